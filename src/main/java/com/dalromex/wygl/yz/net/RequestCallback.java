/*
 * Turns the raw JSON reply of an asynchronous post into calls on a ResponseCallback. It parses the
 * body into the callback's own response class, forwards successes and routes known failure codes
 * to re-login, forced logout or dedicated hooks. It also owns the optional loading dialog and
 * dismisses it on finish, error or cancel, but only when showDialog is true.
 */
package com.dalromex.wygl.yz.net;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.Logger;

import org.xutils.common.Callback;

final class RequestCallback implements Callback.CommonCallback<String> {

    final ResponseCallback callback;
    final Activity activity;
    final Boolean showDialog;
    final Dialog dialog;

    RequestCallback(ResponseCallback pCallback, Activity pContext, Boolean pShowDialog, Dialog pDialog) {
        this.callback = pCallback;
        this.activity = pContext;
        this.showDialog = pShowDialog;
        this.dialog = pDialog;
    }

    @Override
    public void onFinished() {
        if (showDialog)
            dialog.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        try {
            Logger.debug("result" + result);
            // getTClass supplies the concrete ResponseBase subclass, so onSuccess receives, for
            // example, a LoginResponse rather than the base type. A null or unparsable body throws
            // and ends in the catch, which calls onError.
            ResponseBase responseBase = (ResponseBase) new Gson().fromJson(result, callback.getTClass());
            if (responseBase.isSuccessful()) {
                callback.onSuccess(responseBase);
            } else if ("1008".equals(responseBase.getCode())) { // token was expired
                NetworkApi.autoRelogin(activity);
            } else if ("1012".equals(responseBase.getCode())) { // 用户不存在
                AppUtils.runOnUiThread(new UserNotFoundToastTask(this));
                callback.onUserNotExist(responseBase.getMsg());
            } else if ("1090".equals(responseBase.getCode())) { // 用户在其他设备登录
                NetworkApi.forceLogout(activity);
            } else if ("1013".equals(responseBase.getCode())) { // 密码错误
                callback.onPasswordError(responseBase.getMsg());
            } else if ("3000".equals(responseBase.getCode())) { // 商户错误
                callback.onMerchantError(responseBase.getMsg());
            } else {
                // An empty code triggers neither the hook nor the toast, while any other unlisted
                // code triggers both.
                if (!"".equals(responseBase.getCode())) {
                    callback.onCommonError(responseBase.getMsg());
                    AppUtils.runOnUiThread(new CommonErrorToastTask(this, responseBase));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        // The error is logged and the dialog closed only for dialog requests, whereas onError
        // below runs for every request.
        if (showDialog) {
            NetworkApi.showRequestError(activity, throwable);
            dialog.dismiss();
        }

        callback.onError(throwable.getLocalizedMessage());
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
        // Cancellation calls no callback method and only closes the dialog.
        if (showDialog)
            dialog.dismiss();
    }
}
