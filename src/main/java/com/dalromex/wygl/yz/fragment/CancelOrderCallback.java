/*
 * Handles the reply to a cancel request on the order state page. On success it posts
 * CANCEL_ORDER_SUCCESS on RxBus, shows a toast and reloads the order detail. Merchant errors are
 * shown as toasts, and other errors are ignored.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Cancels the goods order shown on the state page: tells the order lists, then reloads the state.
 */
class CancelOrderCallback extends ResponseCallback<CommonResponse> {
    final OrderStateFragment fragment;

    CancelOrderCallback(OrderStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // This string is the event key that subscribers match on, so it must stay exactly as
        // written.
        RxBus.getInstance().post("CANCEL_ORDER_SUCCESS");
        ToastUtils.showToast(fragment.getContext(), "订单已取消");
        // Reloads so the page shows the new state from the server instead of editing it locally.
        fragment.loadOrderDetail();
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(fragment.getContext(), message);
    }
}
