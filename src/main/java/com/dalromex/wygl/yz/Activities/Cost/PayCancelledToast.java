/*
 * Runnable that PayResultHandler2 posts to the UI thread for a cancelled payment; it shows the
 * cancel toast on the handler's activity.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.dalromex.wygl.yz.Utils.ToastUtils;

class PayCancelledToast implements Runnable {
    final PayResultHandler2 owner;

    PayCancelledToast(PayResultHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showToast(owner.activity, "支付取消");
    }
}
