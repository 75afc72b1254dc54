package com.dalromex.wygl.yz.net;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.lang.reflect.ParameterizedType;

public abstract class ResponseCallback<T extends ResponseBase> {

    public abstract void onSuccess(T result);
    public abstract void onError(String message);
    public void onUserNotExist(String message) {
    }
    public void onPasswordError(String message) {
    }
    public void onMerchantError(String message) {
    }
    public void onCommonError(String message) {
    }

    public Class<T> getTClass(){
        Class<T> entityClass = (Class<T>)((ParameterizedType)getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        return entityClass;
    }
}
