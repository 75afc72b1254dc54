package com.dalromex.wygl.yz.Activities.Cost;

import com.bigkoo.pickerview.j;
import com.dalromex.wygl.yz.Utils.DateUtils3;

/**
 * Picker callback for the end of the month range.
 */
class EndMonthSelectListener implements j {

    final CostMonthlyBillActivity activity;

    EndMonthSelectListener(CostMonthlyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String time) {
        // Stores the range-end form for the query and a separate display form for the label.
        activity.endMonth = DateUtils3.toEndMonth(time);
        activity.rightMonthText.setText(DateUtils3.toDisplayMonth(time));
    }
}
