/*
 * Handles the reply to the silent re-login sent by NetworkApi.autoRelogin. On success it stores
 * the new token in ServerConfig.userToken and UserPrefs, and later requests read it from
 * UserPrefs. Errors and unknown-user replies are ignored.
 */
package com.dalromex.wygl.yz.net;

import com.dalromex.wygl.yz.Response.LoginResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;

final class LoginCallback extends ResponseCallback<LoginResponse> {

    @Override
    public void onSuccess(LoginResponse pResponseBase) {
        saveLoginToken(pResponseBase);
    }


    @Override
    public void onError(String pMessage) {

    }

    @Override
    public void onUserNotExist(String pMsg) {

    }

    public void saveLoginToken(final LoginResponse pResponse) {
        ServerConfig.userToken = pResponse.getResult().getToken();
        UserPrefs.setToken(pResponse.getResult().getToken());
    }

}
