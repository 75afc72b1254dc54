/*
 * Stores the logged-in user's full name and mobile number from a user-info reply into UserPrefs,
 * on behalf of LoginActivity.
 */
package com.dalromex.wygl.yz.Activities;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.UserInfoResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.UserPrefs;

class UserInfoCallback extends ResponseCallback<UserInfoResponse> {
    final LoginActivity activity;

    UserInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfoResponse responseBase) {
        handleUserInfo(responseBase);
    }

    public void handleUserInfo(UserInfoResponse response) {
        // Each successful reply overwrites both stored values.
        UserPrefs.saveFullName(response.getResult().getFullname());
        UserPrefs.saveMobile(response.getResult().getMobile());
    }

    @Override
    public void onError(String errorMsg) {}
}
