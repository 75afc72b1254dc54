/*
 * Receives the goods order detail for OrderDetailFragment. A non-null result is stored in
 * orderDetail, and then bindOrderDetail redraws the page. A merchant error becomes a toast and a
 * plain error is ignored.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Stores the goods order detail on the detail page and binds it.
 */
class OrderDetailCallback extends ResponseCallback<OrderDetailResponse> {
    final OrderDetailFragment fragment;

    OrderDetailCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OrderDetailResponse response) {
        // A null result leaves the previous orderDetail and the views as they were.
        if (response.getResult() == null) {
            return;
        }
        // Stored before binding, so bindOrderDetail can read it from the fragment.
        fragment.orderDetail = response.getResult();
        fragment.bindOrderDetail();
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(fragment.getContext(), message);
    }
}
