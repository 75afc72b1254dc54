/*
 * Routes the refund detail response to its RefundDetailActivity: the result goes to showRefund,
 * and both error kinds go to showToast with their message.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import com.dalromex.wygl.yz.Response.apply.order.RefundsDetailResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class RefundDetailCallback extends ResponseCallback<RefundsDetailResponse> {
    final RefundDetailActivity activity;

    RefundDetailCallback(RefundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RefundsDetailResponse net_response) {
        activity.showRefund(net_response.getResult());
    }

    @Override
    public void onError(String message) {
        // Plain and merchant errors are handled the same way and leave the refund texts unset.
        activity.showToast(message);
    }

    @Override
    public void onMerchantError(String message) {
        activity.showToast(message);
    }
}
