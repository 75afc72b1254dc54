/*
 * Turns the JSON text of an xUtils request into a ResponseBase and routes it to a ResponseCallback
 * by result code, using the held Activity for re-login, forced logout and toasts. Codes "1008",
 * "1012", "1013", "1090" and "3000" each take their own branch, and any other failure code gets
 * onCommonError plus a toast. Parse failures, transport errors and exceptions thrown by the
 * listener itself all end in listener.onError.
 */
package com.dalromex.wygl.yz.net;

import android.app.Activity;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.Logger;

import org.xutils.common.Callback;

/**
 * 根据请求的返回数据或状态处理需要的业务逻辑
 */
final class ActivityResponseCallback implements Callback.CommonCallback<String> {
    final Activity activity; //传进来的参数要在构造函数中先赋值给成员变量，以便后面使用
    final ResponseCallback listener;

    ActivityResponseCallback(ResponseCallback responseListener, Activity activity) {
        this.listener = responseListener;
        this.activity = activity;
    }


    @Override
    public void onSuccess(String result) {

        try {
            Logger.debug("result" + result);
            // Parses into whatever class the listener reports, so that class must extend
            // ResponseBase or the cast throws and the catch below reports it through onError.
            ResponseBase baseResponse = (ResponseBase) new Gson().fromJson(result, listener.getTClass());  //泛型的方式

            // A null or empty result makes Gson return null, so this call throws and the catch
            // reports it through onError.
            if (baseResponse.isSuccessful()) {
                listener.onSuccess(baseResponse);
            } else if ("1008".equals(baseResponse.getCode())) {  //token失效
                Logger.debug("token失效，请求接口============");
                // The listener gets no callback here; recovery is left to autoRelogin, and code
                // "1090" below likewise only calls forceLogout.
                NetworkApi.autoRelogin(activity);
            } else if ("1012".equals(baseResponse.getCode())) { //该用户不存在
                AppUtils.runOnUiThread(new UserNotExistToast(this));
                listener.onUserNotExist(baseResponse.getMsg());
            } else if ("1013".equals(baseResponse.getCode())) { //登录密码错误
                listener.onPasswordError(baseResponse.getMsg());
            } else if ("1090".equals(baseResponse.getCode())) {
                NetworkApi.forceLogout(activity);
            } else if ("3000".equals(baseResponse.getCode())) {
                listener.onMerchantError(baseResponse.getMsg());
            } else {
                listener.onCommonError(baseResponse.getMsg());
                // onCommonError runs first; the queued toast then shows the server message only if
                // it is non-empty.
                AppUtils.runOnUiThread(new ShowCommonErrorToast(this, baseResponse));

            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        listener.onError(ex.getLocalizedMessage());
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }




}
