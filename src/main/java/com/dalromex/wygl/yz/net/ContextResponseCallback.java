/*
 * Parses the JSON text of an xUtils request into a ResponseBase for a plain Context and dispatches
 * it: success goes to handler.onSuccess, code "1008" triggers NetworkApi.autoRelogin, and every
 * other failure code gets at most a toast of the server message, without notifying the handler.
 * Parse and transport errors reach handler.onError.
 */
package com.dalromex.wygl.yz.net;

import android.content.Context;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.Logger;

import org.xutils.common.Callback;

/**
 * 上下文响应回调
 *
 */
final class ContextResponseCallback implements Callback.CommonCallback<String> {
    final ResponseCallback handler;
    final Context context;

    ContextResponseCallback(ResponseCallback responseHandler, Context context) {
        this.handler = responseHandler;
        this.context = context;
    }


    @Override
    public void onSuccess(String result) {
        try {
            Logger.info("result" + result);
            // The listener's class must extend ResponseBase; a wrong type or bad JSON is caught
            // below and reported to the handler as an error.
            ResponseBase baseResponse = (ResponseBase) new Gson().fromJson(result, handler.getTClass()); //泛型的方式

            // If result is null or empty, Gson yields null and this line throws into the catch
            // below.
            if (baseResponse.isSuccessful()) {
                handler.onSuccess(baseResponse);
            } else if ("1008".equals(baseResponse.getCode())) {  //token失效
                NetworkApi.autoRelogin(context);
            } else {
                // The handler is not called on this path; only the toast is posted to the UI
                // thread.
                AppUtils.runOnUiThread(new ShowResponseMessageToast(this, baseResponse));
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.onError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        handler.onError(ex.getLocalizedMessage());
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
