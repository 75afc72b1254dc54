/*
 * Shows the payment-failed toast on the pay activity reached through the forwarder; unlike
 * success, it leaves the activity open.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.dalromex.wygl.yz.Utils.ToastUtils;

class PayFailRunnable implements Runnable {
    final OneKeyPayStatusForwarder callback;

    PayFailRunnable(OneKeyPayStatusForwarder oneKeyPayStatusForwarder) {

        callback = oneKeyPayStatusForwarder;
    }

    @Override
    public void run() {
        ToastUtils.showToast(callback.activity, "支付失败");
    }
}
