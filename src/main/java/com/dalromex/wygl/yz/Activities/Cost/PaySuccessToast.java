/*
 * Success path that PayCallbackListener runs on the UI thread: it shows a toast, returns RESULT_OK
 * with payBackCode 0 to the calling screen, then finishes the activity.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.app.Activity;
import android.content.Intent;

import com.dalromex.wygl.yz.Utils.ToastUtils;

class PaySuccessToast implements Runnable {

    final PayCallbackListener owner;

    PaySuccessToast(PayCallbackListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showToast(owner.activity, "支付成功");
        Intent intent = new Intent();
        intent.putExtra("payBackCode", 0);
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.finish();
    }
}
