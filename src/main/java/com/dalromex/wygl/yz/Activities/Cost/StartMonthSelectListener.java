/*
 * Handles the start-month choice from a time picker: it stores the converted begin value in the
 * monthly-bill screen's beginMonth and shows a display form of the same string in the left-hand
 * label.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.dalromex.wygl.yz.Utils.DateUtils3;

class StartMonthSelectListener implements OnTimeSelectListener {

    final CostMonthlyBillActivity activity;

    StartMonthSelectListener(CostMonthlyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(String time) {
        activity.beginMonth = DateUtils3.toBeginMonth(time);
        activity.leftMonthText.setText(DateUtils3.toDisplayMonth(time));
    }
}
