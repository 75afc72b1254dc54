/*
 * Base of every reply class here: code and msg are shared by all subclasses, and isSuccessful()
 * only compares code with the success string.
 */
package com.dalromex.wygl.yz.Response;

/**
 * Envelope of every reply: {"code":..., "msg":..., "result":...}. Subclasses add the result.
 * "0" is the success code.
 */
public class ResponseBase {
    public String code;
    public String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The literal comes first, so a reply without code (null) yields false instead of throwing;
     * values such as "00" or " 0" also count as failure.
     */
    public boolean isSuccessful() {
        return "0".equals(code);
    }
}
