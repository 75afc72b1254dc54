/*
 * Returning true consumes each group click, so the ExpandableListView this listener is set on
 * never expands or collapses a group when the user taps its header.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.view.View;
import android.widget.ExpandableListView;

class PropertyBillDetailRefreshGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final PropertyBillDetailRefreshActivity activity;

    PropertyBillDetailRefreshGroupClickListener(PropertyBillDetailRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return true;
    }
}
