/*
 * Pull listener for an EvaluationFragment's list: pulling down reloads from the start, and pulling
 * up fetches the next page. Both directions first record the direction in fragment.pending. They
 * then stamp the loading header with the current abbreviated date and time and update the
 * direction-specific labels before starting the load.
 */
package com.dalromex.wygl.yz.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.widget.pull.OnPullListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshBase;

class PraiseRefreshListener implements OnPullListener<ListView> {

    final EvaluationFragment fragment;
    PraiseRefreshListener(EvaluationFragment f){
        this.fragment = f;
    }
    /**
     * 下拉
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // true marks a pull-down refresh; it must be assigned before setRefreshLabelsForDirection
        // receives fragment.pending below.
        fragment.pending = true;
        String label = DateUtils.formatDateTime(fragment.getActivity(), System
                .currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        UiUtils.setRefreshLabelsForDirection(fragment.listView, fragment.pending);

        fragment.refreshData();
    }

    /**
     * 上拉
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // false marks a pull-up load; like the pull-down path, it is set before the labels are
        // updated, so they match this direction.
        fragment.pending = false;
        String label = DateUtils.formatDateTime(fragment.getActivity(), System
                .currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        UiUtils.setRefreshLabelsForDirection(fragment.listView, fragment.pending);

        fragment.loadNextPage();
    }
}
