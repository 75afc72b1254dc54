/*
 * Handles a month picked in the history bill time picker: parses it into the activity's beginMonth
 * and writes its formatted form into the left month label.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.dalromex.wygl.yz.Utils.DateUtils3;

class HistoryBillDateListener implements OnTimeSelectListener {
    final CostHistoryBillActivity activity;

    HistoryBillDateListener(CostHistoryBillActivity costHistoryBillActivity) {

        activity = costHistoryBillActivity;
    }

    @Override
    public void onTimeSelect(String date) {
        activity.beginMonth = DateUtils3.parseYearMonth(date);


        activity.leftMonthText.setText(DateUtils3.formatYearMonth(date));
    }
}
