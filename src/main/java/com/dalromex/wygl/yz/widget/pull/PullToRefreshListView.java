/*
 * Wraps a ListView and adds a hidden LoadingLayout as a non-selectable header row. It registers
 * that row as a start layout so it receives the pull-down labels. On a pull-down refresh the row
 * is shown and the outer header is scrolled away, and onReset hides the row again. Pull-up
 * refreshes keep the base behaviour.
 */
package com.dalromex.wygl.yz.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh ListView. The ListView gets one header row of its own (a loading view shown
 * while a pull-down refresh runs), so the rows the app adds start at list position 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    /**
     * Set in createRefreshableView while the base constructor runs. The field has no initializer,
     * which would otherwise overwrite that value afterwards.
     */
    private LoadingLayout listHeaderLoadingView;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        FrameLayout frame = new FrameLayout(context);
        listHeaderLoadingView = new LoadingLayout(context, true);
        listHeaderLoadingView.setVisibility(View.GONE);
        frame.addView(listHeaderLoadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Not selectable and with no data object, and the adapter's rows follow it at position 1.
        listView.addHeaderView(frame, null, false);
        addStartLoadingLayout(listHeaderLoadingView);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    @Override
    protected void onRefreshing() {
        if (isPullingDown()) {
            // The refreshing row moves into the list so the list can be scrolled meanwhile.
            listHeaderLoadingView.refreshing();
            listHeaderLoadingView.setVisibility(View.VISIBLE);
            getHeaderLayout().refreshing();
            // Jumps to the header row so the refreshing row is in view while the outer layout
            // scrolls back to 0.
            getRefreshableView().setSelection(0);
            smoothScrollTo(0);
        } else {
            super.onRefreshing();
        }
    }

    @Override
    protected void onReset() {
        // Hidden before the base reset scrolls the layout back to 0.
        listHeaderLoadingView.setVisibility(View.GONE);
        listHeaderLoadingView.reset();
        super.onReset();
    }
}
