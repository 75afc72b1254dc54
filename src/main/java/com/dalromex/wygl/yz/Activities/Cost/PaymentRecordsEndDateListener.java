package com.dalromex.wygl.yz.Activities.Cost;

import com.bigkoo.pickerview.j;
import com.dalromex.wygl.yz.Utils.DateUtils3;

/**
 * Date picker callback that sets the end of the payment-record range.
 */
class PaymentRecordsEndDateListener implements j {

    final PaymentRecordsActivity activity;

    PaymentRecordsEndDateListener(PaymentRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String date) {
        // Unlike the history screen, the end date is not checked against the start date here.
        activity.endMonth = DateUtils3.parseEndTime(date);
        activity.rightMonthText.setText(DateUtils3.formatDate(date));
    }
}
