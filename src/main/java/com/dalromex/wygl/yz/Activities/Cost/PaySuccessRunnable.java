/*
 * Shows the payment-success toast, then closes the pay activity with RESULT_OK and payBackCode 0
 * for the caller to read.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.app.Activity;
import android.content.Intent;

import com.dalromex.wygl.yz.Utils.ToastUtils;

class PaySuccessRunnable implements Runnable {
    final OneKeyPayStatusForwarder callback;

    PaySuccessRunnable(OneKeyPayStatusForwarder oneKeyPayStatusForwarder) {

        callback = oneKeyPayStatusForwarder;
    }

    @Override
    public void run() {
        ToastUtils.showToast(callback.activity, "支付成功");

        Intent intent = new Intent();
        intent.putExtra("payBackCode", 0);
        // The result has to be set before finish so the caller receives it.
        callback.activity.setResult(Activity.RESULT_OK, intent);
        callback.activity.finish();
    }
}
