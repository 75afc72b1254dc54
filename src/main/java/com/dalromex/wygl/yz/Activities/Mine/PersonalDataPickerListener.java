/*
 * When a date is picked, birthday is set to DateUtils3.parseDayStart(date) turned into text by
 * string concatenation. The label shows the same date with its separators normalised and
 * surrounding spaces trimmed.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.dalromex.wygl.yz.Utils.DateUtils3;

class PersonalDataPickerListener implements OnTimeSelectListener {
    final PersonalDataActivity activity;

    PersonalDataPickerListener(PersonalDataActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onTimeSelect(String date) {
        activity.birthday = "" + DateUtils3.parseDayStart(date);
        activity.birthDayView.setText(DateUtils3.normalizeDateSeparator(date).trim());
    }
}
