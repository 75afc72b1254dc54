/*
 * Drives both pull gestures of the static pullListView on IntegralDetailActivity. Each direction
 * first stores its direction in activity.isLoading, then stamps the loading header with the
 * current date and time. It then updates the labels for that direction through UiUtils. Finally it
 * asks the activity to reload with onRefresh on a pull down, or to fetch more with onLoadMore on a
 * pull up.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.widget.pull.OnPullListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshBase;

class IntegralDetailRefreshListener implements OnPullListener<ListView> {
    final IntegralDetailActivity activity;

    IntegralDetailRefreshListener(IntegralDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // true marks pull-down; it must be set before setRefreshLabelsForDirection below, which
        // receives it to choose the labels.
        activity.isLoading = true;
        // Builds an abbreviated date plus time in the device locale, used as the last-updated
        // text.
        String label = DateUtils.formatDateTime(
                activity.activityContext,
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        UiUtils.setRefreshLabelsForDirection(IntegralDetailActivity.pullListView, activity.isLoading);
        activity.onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // false marks pull-up loading, which fetches the next page through onLoadMore.
        activity.isLoading = false;
        String label = DateUtils.formatDateTime(
                activity.activityContext,
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        UiUtils.setRefreshLabelsForDirection(IntegralDetailActivity.pullListView, activity.isLoading);
        activity.onLoadMore();
    }
}
