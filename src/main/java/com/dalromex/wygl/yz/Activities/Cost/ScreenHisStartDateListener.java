/*
 * Stores the start date picked in ScreenHisActivity. leftTime gets the parsed start time and
 * leftTimeText the formatted date. A non-zero leftTime is what ScreenHisEndDateListener requires
 * before it accepts an end date.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.dalromex.wygl.yz.Utils.DateUtils3;
import com.dalromex.wygl.yz.Utils.Logger;

class ScreenHisStartDateListener implements OnTimeSelectListener {

    final ScreenHisActivity activity;

    ScreenHisStartDateListener(ScreenHisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(String date) {
        Logger.debug("leftDate  " + date);
        activity.leftTime = DateUtils3.parseStartTime(date);
        activity.leftTimeText.setText(DateUtils3.formatDate(date));
    }
}
