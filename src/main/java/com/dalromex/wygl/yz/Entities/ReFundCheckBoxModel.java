/*
 * Pairs a refund reason's display name and code with a checked flag that is changed only through
 * setCheck. The constructor sets only name and code; all three values stay changeable afterwards.
 */
package com.dalromex.wygl.yz.Entities;

/**
 * Refund reason row with a check state; every new instance starts unchecked.
 */
public class ReFundCheckBoxModel {
    private boolean isCheck;
    private String name;
    private String code;

    public ReFundCheckBoxModel(String name,String code){
        this.name=name;
        this.code=code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
