/*
 * Holds a delivery time string and its alias, both set in the constructor, plus a selection flag.
 * The flag starts false and changes only through setSelect.
 */
package com.dalromex.wygl.yz.Entities;

public class DeliverTimeBean {
    private String time;
    /**
     * Starts false for every new instance.
     */
    private boolean isSelect;
    private String alias;

    public DeliverTimeBean(String time, String alias) {
        this.time = time;
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
