/*
 * Validates and applies the end date picked in ScreenHisActivity. The date is accepted only when a
 * start time is already set and the parsed end time is later than it. Otherwise a toast is shown
 * and both rightTime and its text keep their previous values.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.dalromex.wygl.yz.Utils.DateUtils3;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.Utils.ToastUtils;

class ScreenHisEndDateListener implements OnTimeSelectListener {

    final ScreenHisActivity activity;

    ScreenHisEndDateListener(ScreenHisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(String date) {
        Logger.debug("rightDate  " + date);

        long rightTime = DateUtils3.parseEndTime(date);
        // A leftTime of 0 means no start has been picked yet. An equal end is also rejected: with
        // leftTime 1000 and a parsed end of 1000, the toast is shown.
        if (activity.leftTime == 0 || rightTime <= activity.leftTime) {
            ToastUtils.showToast(activity.context, "结束时间需大于开始时间");
        } else {
            activity.rightTimeText.setText(DateUtils3.formatDate(date));
            activity.rightTime = rightTime;
        }
    }
}
