/*
 * Handles the first registration check. After a successful reply it validates the phone input and,
 * if the number is valid, asks RegisterActivity to request the verification code. A merchant error
 * is shown as an already-registered message.
 */
package com.dalromex.wygl.yz.Activities;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class RegisterSendCodeCallback extends ResponseCallback<CommonResponse> {
    final RegisterActivity activity;

    RegisterSendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse responseBase) {
        handleSendCodeResponse(responseBase);
    }

    public void handleSendCodeResponse(CommonResponse response) {
        // The trimmed phone number is stored on the activity before any check, so it is set even
        // when invalid. Empty input shows a cannot-be-empty toast, and a bad format shows an
        // incorrect-number toast.
        activity.mobile = activity.phoneInput.getText().toString().trim();
        if (activity.mobile.isEmpty()) { // 手机号是空的
            activity.showToast("手机号不能为空");
        } else {
            if (!UiUtils.isPhoneNumber(activity.mobile)) { // 手机号格式不对
                activity.showToast("手机号不正确");
            } else {
                activity.requestMobileCode();
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.showToast(errorMsg);
    }

    @Override
    public void onMerchantError(String errorMsg) {
        activity.showToast("该用户已注册");
    }
}
