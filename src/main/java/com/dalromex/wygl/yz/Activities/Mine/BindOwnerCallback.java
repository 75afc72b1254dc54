/*
 * Answers the bind-owner request for BindOwnerCheckCodeActivity. Success shows a toast and
 * finishes; a merchant error shows the server message and keeps the screen open for another try.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * The owner is bound: a toast, and this screen closes.
 */
class BindOwnerCallback extends ResponseCallback<CommonResponse> {
    final BindOwnerCheckCodeActivity activity;

    BindOwnerCallback(BindOwnerCheckCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        activity.showToast("业主信息绑定成功");
        activity.finish();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onMerchantError(String message) {
        activity.showToast(message);
    }
}
