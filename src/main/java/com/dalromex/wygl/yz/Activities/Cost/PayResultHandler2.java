/*
 * Handles an integer payment result delivered through an RxJava Action1 for OneKeyPay2Activity.
 * Code 0 shows a success toast, returns RESULT_OK with payBackCode 0 and finishes the screen; -2
 * and -1 post cancel and failure toasts to the UI thread.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.app.Activity;
import android.content.Intent;

import com.dalromex.wygl.yz.Utils.ToastUtils;

import rx.functions.Action1;

class PayResultHandler2 implements Action1<Integer> {

    final OneKeyPay2Activity activity;

    PayResultHandler2(OneKeyPay2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Integer integer) {
        onPayResult(integer);
    }

    public void onPayResult(Integer result) {
        // Switching on the boxed Integer unboxes it, so a null result throws NullPointerException,
        // and any code other than 0, -1 or -2 does nothing.
        switch (result) {
            case 0:
                // 成功
                ToastUtils.showToast(activity, "支付成功");
                Intent intent = new Intent();
                intent.putExtra("payBackCode", 0);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case -2:
                // 取消
                activity.runOnUiThread(new PayCancelledToast(this));
                break;
            case -1:
                // 失败
                activity.runOnUiThread(new PayFailedToast(this));
                break;
        }
    }

}
