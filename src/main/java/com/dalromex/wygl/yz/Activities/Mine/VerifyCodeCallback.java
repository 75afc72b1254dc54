/*
 * Handles the reply to asking for a fresh SMS code on AddHouseSmsCheckActivity. The response body
 * is never read.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.mine.BindHouseResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * A new code was sent, so the 60-second resend countdown starts again.
 */
class VerifyCodeCallback extends ResponseCallback<BindHouseResponse> {
    final AddHouseSmsCheckActivity activity;

    VerifyCodeCallback(AddHouseSmsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BindHouseResponse response) {
        activity.startCountdown();
    }

    @Override
    public void onError(String message) {

    }

    /**
     * On a refusal only the message is shown, and startCountdown() is not called.
     */
    @Override
    public void onMerchantError(String message) {
        activity.showToast(message);
    }
}
