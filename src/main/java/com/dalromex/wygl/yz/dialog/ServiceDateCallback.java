/*
 * Receives the parsed times and date strings from HourClickListener.
 */
package com.dalromex.wygl.yz.dialog;

public interface ServiceDateCallback {
    void onDateTimeSelected(long startTime, long endTime, String date_hour_min, String month_day, String year_month_day);

}
