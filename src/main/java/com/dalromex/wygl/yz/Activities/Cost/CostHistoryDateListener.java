/*
 * Applies a month picked in the time picker to CostHistoryBillActivity. It stores the parsed end
 * time in endMonth for the later query and shows the formatted date in the right-hand month text.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.dalromex.wygl.yz.Utils.DateUtils3;

class CostHistoryDateListener implements OnTimeSelectListener {

    final CostHistoryBillActivity activity;

    CostHistoryDateListener(CostHistoryBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(String date) {
        activity.endMonth = DateUtils3.parseEndTime(date);
        activity.rightMonthText.setText(DateUtils3.formatDate(date));
    }
}
