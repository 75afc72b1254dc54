/*
 * Handles the reply to a verification-code request during registration. Success starts
 * RegisterActivity's countdown, and generic and merchant errors both show the server's message as
 * a toast.
 */
package com.dalromex.wygl.yz.Activities;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.GetMobileCodeResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class RegisterMobileCodeCallback extends ResponseCallback<GetMobileCodeResponse> {
    final RegisterActivity activity;

    RegisterMobileCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetMobileCodeResponse responseBase) {
        handleMobileCodeResponse(responseBase);
    }

    public void handleMobileCodeResponse(GetMobileCodeResponse response) {
        // Starting here means the button countdown begins only after the server has accepted the
        // code request.
        activity.startCountdown();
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
