/*
 * Handles the password-reset reply for FindPasswordActivity. On success it stops the countdown if
 * there is one, tells the user the new password will arrive by SMS, and closes the screen.
 * Merchant errors show the server's message.
 */
package com.dalromex.wygl.yz.Activities;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class ResetPasswordCallback extends ResponseCallback<CommonResponse> {
    final FindPasswordActivity activity;

    ResetPasswordCallback(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse responseBase) {
        handleResetSuccess(responseBase);
    }

    public void handleResetSuccess(CommonResponse response) {
        // A null timer is skipped; cancelling an existing one stops its ticks before the activity
        // finishes.
        if (activity.countdownTimer != null)
            activity.countdownTimer.cancel();
        ToastUtils.showToast(activity, "新密码会以短信形式发送到手机");
        activity.finish();
    }

    @Override
    public void onError(String errorMsg) {}

    @Override
    public void onMerchantError(String errorMsg) {
        activity.showToast(errorMsg);
    }
}
