/*
 * Opens the detail screen for a tapped bill row in the monthly-bill expandable list: it takes the
 * child item from the activity's adapter and sends it to CostMonthlyBillItemDetailActivity.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse;

class MonthlyBillChildClickListener implements ExpandableListView.OnChildClickListener {

    final CostMonthlyBillActivity activity;

    MonthlyBillChildClickListener(CostMonthlyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition,
                                int childPosition, long id) {
        MonthlyBillsResponse.MonthlyBill child = (MonthlyBillsResponse.MonthlyBill) activity.adapter.getChild(groupPosition, childPosition);
        Intent intent = new Intent(activity, CostMonthlyBillItemDetailActivity.class);
        // Passing the object as an extra requires MonthlyBill to be Serializable or Parcelable,
        // and the detail screen reads it back under the key "monthlyBill".
        intent.putExtra("monthlyBill", child);
        activity.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
