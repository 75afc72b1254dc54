/*
 * Extends ResponseBase with one untyped data value, which callers must cast or convert themselves.
 */
package com.dalromex.wygl.yz.Response;

/**
 * Reply whose payload is read as a plain object under "data".
 */
public class AppResponse extends ResponseBase {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
