/*
 * Supplies a plain ExpandableListView, built from the same attributes, as the view
 * PullToRefreshBase wraps, and adds no loading row.
 */
package com.dalromex.wygl.yz.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Pull-to-refresh ExpandableListView. No rows are added to the list, so its group positions are
 * the adapter's.
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        ExpandableListView listView = new ExpandableListView(context, attrs);
        // Uses the platform list id, so code that looks up android.R.id.list finds this view.
        listView.setId(android.R.id.list);
        return listView;
    }
}
