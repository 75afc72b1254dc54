/*
 * Represents one day on a service calendar, holding the day alone and the full year-month-day as
 * separate strings, plus a selection flag.
 */
package com.dalromex.wygl.yz.Entities;

/**
 * 功能：服务日历专用时间
 **/
public class ServiceMonthDayDate {
    private String date;//仅日期
    /**
     * Not derived from date, so both must be set separately to stay consistent.
     */
    private String year_month_day;//年月日
    private boolean isSelect;//是否被选中

    public String getDate() {
        return date;
    }
    public String getYear_month_day() {
        return year_month_day;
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
    public void setYear_month_day(String year_month_day) {
        this.year_month_day = year_month_day;
    }
}
