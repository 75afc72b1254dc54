package com.dalromex.wygl.yz.Activities.Apply.repair;

import com.dalromex.wygl.yz.Utils.DateUtils2;

/**
 * Turns the picker's dot-separated date and time into dashes, e.g. "2020.01.05 15:30" into
 * "2020-01-05 15:30", and keeps it, time included, as the appointment.
 */
class DatePickListener implements com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener {

    final DealTypeListener dealTypeListener;

    DatePickListener(DealTypeListener dealTypeListener) {
        this.dealTypeListener = dealTypeListener;
    }

    @Override
    public void onTimeSelect(String dateStr) {
        String realDateStr = dateStr.replace(".", "-");
        // Stores the parsed value as a string for the request payload.
        dealTypeListener.fragment.appointmentDate = DateUtils2.parseDate(realDateStr) + "";
        dealTypeListener.fragment.appointmentTimeText.setText(realDateStr);
    }
}
