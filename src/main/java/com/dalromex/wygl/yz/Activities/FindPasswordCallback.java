/*
 * Handles the server's reply to a find-password request for FindPasswordActivity. A successful
 * reply starts the activity's countdown, while generic and merchant errors both show the server's
 * message as a toast.
 */
package com.dalromex.wygl.yz.Activities;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.net.ResponseCallback;

class FindPasswordCallback extends ResponseCallback<CommonResponse> {
    final FindPasswordActivity activity;

    FindPasswordCallback(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse responseBase) {
        handleCommonResponse(responseBase);
    }

    public void handleCommonResponse(CommonResponse response) {
        // This runs only on success, so the countdown begins only after the server has accepted
        // the request.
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
