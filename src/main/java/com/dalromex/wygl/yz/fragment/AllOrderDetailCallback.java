/*
 * Receives an order's details and turns them into the extras of a CouponCodeActivity launch from
 * the all-orders page. The goods order details go into a Bundle as a parcelable list. The name,
 * validity date and id go in as plain extras, and "form" is always ServerConfig.payTypeA. A plain
 * error is dropped silently, and a merchant error is shown as a toast.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.dalromex.wygl.yz.Activities.Apply.CouponCodeActivity;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;


/**
 * Opens the coupon code screen of an order to be used, once its details arrive (the "use" button
 * of the all-orders list).
 */
class AllOrderDetailCallback extends ResponseCallback<OrderDetailResponse> {
    final AllOrderFragment fragment;

    AllOrderDetailCallback(AllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OrderDetailResponse response) {
        OrderDetailResponse.ResultBean resultBean = response.getResult();
        Intent intent = new Intent(fragment.getActivity(), CouponCodeActivity.class);
        Bundle bundle = new Bundle();
        // The extra keys are the contract with the receiving screen, so they must stay exactly as
        // spelled, for example "validifyDate" and "form".
        bundle.putParcelableArrayList("goodsOrderDetails", resultBean.getGoodsOrderDetails());
        intent.putExtras(bundle);
        intent.putExtra("goodsName", resultBean.getGoodsName());
        intent.putExtra("validifyDate", resultBean.getValidifyDate());
        intent.putExtra("orderId", resultBean.getId());
        intent.putExtra("form", ServerConfig.payTypeA);
        fragment.startActivity(intent);
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String message) {
        // The server's message is shown as it came, using the fragment's context at reply time.
        ToastUtils.showToast(fragment.getContext(), message);
    }
}
