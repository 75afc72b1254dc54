/*
 * Applies a picked month to PaymentRecordsActivity as the end of the records range. It stores the
 * parsed end time in endMonth for the next query and shows the formatted date in the right-hand
 * text.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.dalromex.wygl.yz.Utils.DateUtils3;

class PaymentRecordsEndDateListener implements OnTimeSelectListener {

    final PaymentRecordsActivity activity;

    PaymentRecordsEndDateListener(PaymentRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(String date) {
        activity.endMonth = DateUtils3.parseEndTime(date);
        activity.rightMonthText.setText(DateUtils3.formatDate(date));
    }
}
