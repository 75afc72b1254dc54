/*
 * Pull-to-refresh listener for ServiceGoodsCommentsActivity: pulling down reloads the first page
 * and pulling up loads the next page. For either direction it records the direction in isPullDown,
 * stamps the refresh view with the current date and time, starts the load, and then sets the
 * labels on the activity's static pullListView for that direction.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.widget.pull.OnPullListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshBase;

class GoodsCommentsPullListener implements OnPullListener<ListView> {
    final ServiceGoodsCommentsActivity activity;

    GoodsCommentsPullListener(ServiceGoodsCommentsActivity contactServiceGoodCommActivity) {
        activity = contactServiceGoodCommActivity;
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.isPullDown = true; // 载入要求的是最新的
        // Abbreviated date and time in the device locale, shown as the last-updated text.
        String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // 更新下拉刷新 更新时间
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // isPullDown is already true when loadFirstPage runs and when the labels are set from it.
        activity.loadFirstPage();
        UiUtils.setRefreshLabelsForDirection(ServiceGoodsCommentsActivity.pullListView, activity.isPullDown);
    }

    /**
     * 上拉加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.isPullDown = false; // 上拉要载入更多
        String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // 更新上拉刷新 更新时间
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Here isPullDown is false, so the labels are set for the pull-up direction.
        activity.loadNextPage();
        UiUtils.setRefreshLabelsForDirection(ServiceGoodsCommentsActivity.pullListView, activity.isPullDown);
    }
}
