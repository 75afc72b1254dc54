/*
 * Handles a pull on the apply main fragment's list: it stamps the current time as the last-updated
 * label and then reloads the banners.
 */
package com.dalromex.wygl.yz.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dalromex.wygl.yz.widget.pull.OnPullRefreshListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshBase;

class ApplyPullRefreshListener implements OnPullRefreshListener<ListView> {
    final ApplyMainFragment fragment;
    ApplyPullRefreshListener(ApplyMainFragment applymainfragment) {
        fragment = applymainfragment;
    }

    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String str = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), 524305);
        // The label is set before the reload starts, so it records when the pull began, not when
        // new data arrived.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(str);
        fragment.loadBanners();
    }
}
