/*
 * Handles an integer payment result delivered through an RxJava Action1 for OneKeyPayActivity.
 * Code 0 shows a success toast, returns RESULT_OK with payBackCode 0 and finishes the screen; -2
 * and -1 post cancel and failure toasts to the UI thread.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.app.Activity;
import android.content.Intent;

import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.ToastUtils;

import rx.functions.Action1;

class WxPayResultHandler implements Action1<Integer> {

    final OneKeyPayActivity activity;

    WxPayResultHandler(OneKeyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Integer integer) {
        onWxPayResult(integer);
    }

    public void onWxPayResult(Integer result) {
        // This toast runs before the switch, so every result, including unknown codes, shows its
        // raw number through the application context.
        ToastUtils.showToast(STApplication.getContext(), "走了微信回调  " + result);
        // Switching on the boxed Integer unboxes it, so a null result throws NullPointerException,
        // and codes other than 0, -1 or -2 do nothing more.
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
                activity.runOnUiThread(new WxPayCancelledToast(this));
                break;
            case -1:
                // 失败
                activity.runOnUiThread(new WxPayFailedToast(this));
                break;
        }
    }

}
