/*
 * Wraps a single points value, kept as a string, which is set in the constructor and can be
 * replaced through its setter.
 */
package com.dalromex.wygl.yz.Entities;

public class IntegralModel {
    private String jifen;

    public IntegralModel(String jifen) {
        this.jifen = jifen;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }
}
