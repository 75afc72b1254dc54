/*
 * Handles the final registration reply. On success it stops the code countdown, shows a success
 * toast and closes the screen; errors show the server's message.
 */
package com.dalromex.wygl.yz.Activities;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.net.ResponseCallback;

class RegisterSubmitCallback extends ResponseCallback<CommonResponse> {
    final RegisterActivity activity;

    RegisterSubmitCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse responseBase) {
        handleRegisterResponse(responseBase);
    }

    public void handleRegisterResponse(CommonResponse response) {
        // The null check lets success proceed even when no timer exists. Cancelling stops ticks
        // that would otherwise keep updating a closed screen.
        if (activity.countdownTimer != null)
            activity.countdownTimer.cancel();
        activity.showToast("注册成功");
        activity.finish();
    }

    @Override
    public void onError(String errorMsg) {
        activity.showToast(errorMsg);
    }

    @Override
    public void onMerchantError(String errorMsg) {
        activity.showToast(errorMsg);
    }
}
