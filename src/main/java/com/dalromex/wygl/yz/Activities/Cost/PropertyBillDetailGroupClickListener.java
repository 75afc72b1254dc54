/*
 * Returning true marks each group click as handled, so the ExpandableListView this listener is set
 * on does not expand or collapse a group when it is tapped.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.view.View;
import android.widget.ExpandableListView;

class PropertyBillDetailGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final PropertyBillDetailActivity activity;

    PropertyBillDetailGroupClickListener(PropertyBillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return true;
    }
}
