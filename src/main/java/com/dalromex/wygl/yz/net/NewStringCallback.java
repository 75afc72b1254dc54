/*
 * Adapts the single-argument ResponseCallback to a three-argument onSuccess. It calls onAfter
 * after success and after each of the three error callbacks, so callers have one place to end
 * loading states.
 */
package com.dalromex.wygl.yz.net;

import com.dalromex.wygl.yz.Response.AppResponse;

import okhttp3.Call;

/**
 * A reply callback in the older form: onSuccess gets the reply with the call (none here) and its
 * return value, and onAfter runs once the request has ended, whatever the outcome.
 */
public abstract class NewStringCallback extends ResponseCallback<AppResponse> {
    public abstract void onSuccess(AppResponse response, Call call, Object ret);

    public void onAfter() {
    }

    @Override
    public final void onSuccess(AppResponse response) {
        onSuccess(response, null, null);
        onAfter();
    }

    @Override
    public void onError(String message) {
        onAfter();
    }

    @Override
    public void onMerchantError(String message) {
        onAfter();
    }

    @Override
    public void onCommonError(String message) {
        onAfter();
    }
}
