/*
 * Handles the order-detail reply for ServiceOrderDetailActivity by storing the result in
 * orderDetail and then binding it to the views. Merchant errors show a toast, and other errors
 * leave the screen as it was.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * 订单详情
 */
class OrderDetailCallback extends ResponseCallback<OrderDetailResponse> {

    final ServiceOrderDetailActivity activity;

    OrderDetailCallback(ServiceOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderDetailResponse bs) {
        onOrderDetailLoaded(bs);
    }

    public void onOrderDetailLoaded(OrderDetailResponse response) {
        // Stored before binding because other handlers, such as MerchantPhoneClickListener, read
        // orderDetail later.
        activity.orderDetail = response.getResult();
        activity.bindOrderDetail(activity.orderDetail);
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(activity.context, message);
    }

}
