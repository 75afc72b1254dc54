/*
 * Handles the end-month choice from a time picker: it stores the converted end value in the
 * monthly-bill screen's endMonth and shows a display form of the same string in the right-hand
 * label.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.dalromex.wygl.yz.Utils.DateUtils3;

class EndMonthSelectListener implements OnTimeSelectListener {

    final CostMonthlyBillActivity activity;

    EndMonthSelectListener(CostMonthlyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(String time) {
        activity.endMonth = DateUtils3.toEndMonth(time);
        activity.rightMonthText.setText(DateUtils3.toDisplayMonth(time));
    }
}
