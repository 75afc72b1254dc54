/*
 * Runnable that PayCallbackListener posts to the UI thread on payment failure; it shows the
 * failure toast on the listener's activity.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.dalromex.wygl.yz.Utils.ToastUtils;

class PayFailureToast implements Runnable {
    final PayCallbackListener owner;

    PayFailureToast(PayCallbackListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showToast(owner.activity, "支付失败");
    }
}
