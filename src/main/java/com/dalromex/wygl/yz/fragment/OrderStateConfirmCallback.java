/*
 * Handles the confirm-receipt response. On success, it shows a toast and reloads the order detail
 * so the state page is redrawn. A merchant error becomes a toast and a plain error is ignored.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Confirms the receipt of a goods order, then reloads its state.
 */
class OrderStateConfirmCallback extends ResponseCallback<CommonResponse> {
    final OrderStateFragment fragment;

    OrderStateConfirmCallback(OrderStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // The response body is not read; reaching onSuccess alone counts as confirmation.
        ToastUtils.showToast(fragment.getContext(), "确认收货成功");
        // Runs at once, without the delay used by the event-driven reloads.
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
