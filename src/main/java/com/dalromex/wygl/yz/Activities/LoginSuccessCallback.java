/*
 * First step of login: on a successful reply it saves the login flag, phone number, password and
 * token, then requests the user's region and house list, which LoadRegionHousesCallback handles.
 * That next callback reads this object's activity and phone fields. A wrong password shows a
 * toast, an unknown user clears the saved credentials, and other errors show a network-error
 * toast.
 */
package com.dalromex.wygl.yz.Activities;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.LoginResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.HashMap;

class LoginSuccessCallback extends ResponseCallback<LoginResponse> {
    final LoginActivity activity;
    final String phone;
    final String password;

    LoginSuccessCallback(LoginActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onSuccess(LoginResponse responseBase) {
        handleLoginResponse(responseBase);
    }

    public void handleLoginResponse(LoginResponse response) {
        // 登录成功，设置静态字段
        UserPrefs.setLogin(true);
        UserPrefs.setUserNameForContext(activity, phone);
        UserPrefs.setPassword(activity, password);

        // The token is kept in ServerConfig and also persisted through UserPrefs.
        ServerConfig.userToken = response.getResult().getToken();
        UserPrefs.setToken(response.getResult().getToken());

        // 请求用户的小区房屋列表
        activity.configParams = new HashMap<String, String>();
        activity.configParams.put("regionId", "");
        Gson gson = new Gson();
        String jsonData = gson.toJson(activity.configParams);
        NetworkApi.postJsonWithDialog(activity, ServerConfig.myRegionHouseUrl, jsonData,
                false, false, new LoadRegionHousesCallback(this));
    }

    @Override
    public void onError(String errorMsg) {
        activity.showToast(AppUtils.getString2(R.string.txt_net_error));
    }

    @Override
    public void onPasswordError(String errorMsg) {
        super.onPasswordError(errorMsg);
        activity.showToast("密码错误");
    }

    @Override
    public void onUserNotExist(String errorMsg) {
        super.onUserNotExist(errorMsg);
        // After the base handling, both stored credentials are overwritten with empty strings.
        UserPrefs.setUserNameForContext(activity, "");
        UserPrefs.setPassword(activity, "");
    }
}
