/*
 * Handles pull-to-refresh on the order list. It stamps the current date and time as the
 * last-updated label, then reloads the first page.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dalromex.wygl.yz.widget.pull.OnPullRefreshListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshBase;

class OrderPullRefreshListener implements OnPullRefreshListener<ListView> {
    final OrderActivity activity;

    OrderPullRefreshListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // FORMAT_ABBREV_ALL shortens month and weekday names, and the text follows the device
        // locale.
        String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The label is set before the load starts, so it shows the time of the pull, not of the
        // reply.
        activity.loadFirstPage();
    }
}
