/*
 * Holds one half-hour slot's time text and whether it is selected. date starts null and isSelect
 * starts false until the setters run.
 */
package com.dalromex.wygl.yz.Entities;

/**
 * 功能：服务日历专用时分（半小时时段）
 **/
public class ServiceHourMinDate {
    private String date;//时分，如 "09:30"
    private boolean isSelect;//是否被选中

    public String getDate() {
        return date;
    }
    public boolean isSelect() {
        return isSelect;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
