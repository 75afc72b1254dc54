/*
 * Handles a password-change reply. On success the new password captured at construction is saved,
 * a fixed toast is shown and the activity finishes. A merchant error's text is shown through the
 * activity, and onError has no body.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.UserPrefs;

class UpdatePasswordCallback extends ResponseCallback<CommonResponse> {

    final UpdatePasswordActivity activity;
    final String newPassword;

    UpdatePasswordCallback(UpdatePasswordActivity activity, String newPassword) {
        this.activity = activity;
        this.newPassword = newPassword;
    }

    @Override
    public void onSuccess(CommonResponse base) {
        onPasswordChanged(base);
    }

    public void onPasswordChanged(CommonResponse response) {
        // Saves through the application context, which outlives this activity that is about to
        // finish.
        UserPrefs.setPassword(STApplication.getContext(), newPassword);
        ToastUtils.showToast(this.activity, "密码修改成功");
        this.activity.finish();
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String errorMessage) {
        activity.showToast(errorMessage);
    }
}
