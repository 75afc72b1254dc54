/*
 * Shows an order's merchant name on GoodsOrderDetailActivity. It reveals the service image once
 * the order status reaches 4. The returned detail is kept in orderDetail, which
 * MerchantDialListener later reads for the phone number.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class GoodsOrderDetailCallback extends ResponseCallback<OrderDetailResponse> {
    final GoodsOrderDetailActivity activity;

    GoodsOrderDetailCallback(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    public void showOrderDetail(OrderDetailResponse response) {
        activity.orderDetail = response.getResult();

        activity.shopNameText.setText(activity.orderDetail.getMerchantName());

        String status = activity.orderDetail.getStatus();
        // A null or empty status is skipped before parsing. For example, "5" parses to 5 and shows
        // the image, while "2" leaves it unchanged. Nothing here hides the image again.
        if (status != null && !status.equals("") && UiUtils.parseIntOrZero(status) >= 4) {
            activity.serviceImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onError(String msg) {
        // do nothing
    }

    @Override
    public void onSuccess(OrderDetailResponse responseBase) {
        showOrderDetail(responseBase);
    }
}
