/*
 * Applies a picked month to PaymentRecordsActivity as the start of the records range. It stores
 * the parsed start time in beginMonth and shows the formatted date in the left-hand month text.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.dalromex.wygl.yz.Utils.DateUtils3;

class PaymentRecordsStartDateListener implements OnTimeSelectListener {

    final PaymentRecordsActivity activity;

    PaymentRecordsStartDateListener(PaymentRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(String date) {
        activity.beginMonth = DateUtils3.parseStartTime(date);
        activity.leftMonthText.setText(DateUtils3.formatDate(date));
    }
}
