/*
 * Handles the menu choice in PropertyBillRefreshActivity. Position 0 opens HistoryBillActivity,
 * position 1 opens PaymentRecordsActivity, and any other position is ignored. The intents are
 * built from the activity's own context field.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.content.Intent;

import com.dalromex.wygl.yz.Utils.ItemSelectListener;

class PropertyBillRefreshMenuListener implements ItemSelectListener {

    final PropertyBillRefreshActivity activity;

    PropertyBillRefreshMenuListener(PropertyBillRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        if (position == 0) {
            Intent intent = new Intent(activity.context, HistoryBillActivity.class);
            activity.startActivity(intent);
        } else if (position == 1) {
            Intent intent = new Intent(activity.context, PaymentRecordsActivity.class);
            activity.startActivity(intent);
        }
    }
}
