/*
 * Group click handler for an expandable list that always returns true, which tells the list the
 * click was consumed, so tapping a group header never expands or collapses it.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.view.View;
import android.widget.ExpandableListView;

class HistoryBillGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final HistoryBillActivity activity;

    HistoryBillGroupClickListener(HistoryBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
