/*
 * Base for typed network callbacks. A subclass must handle success with a ResponseBase subtype and
 * a general error message, and may override four specific error hooks that do nothing by default.
 * getTClass exposes the concrete response class at runtime.
 */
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
        // A callback may extend a subclass that names the type (NewStringCallback), so the type
        // is taken from the nearest superclass that has a type argument.
        Class<?> type = getClass();
        // Some class in the chain must name T. For a raw subclass, the walk passes
        // ResponseCallback to Object, whose generic superclass is null, then getSuperclass returns
        // null and the next check throws NullPointerException.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        Class<T> entityClass = (Class<T>)((ParameterizedType)type
                .getGenericSuperclass()).getActualTypeArguments()[0];
        return entityClass;
    }
}
