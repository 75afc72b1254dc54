/*
 * On a pull, it writes the current date and time into the refresh header's last-updated label. It
 * then asks the mall fragment to reload its shop list. The refresh header stays open until
 * something calls onRefreshComplete.
 */
package com.dalromex.wygl.yz.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dalromex.wygl.yz.widget.pull.OnPullRefreshListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshBase;

/**
 * Pull-to-refresh of the mall home page: stamps the update time and reloads the shop list.
 */
class PullRefreshListener implements OnPullRefreshListener<ListView> {
    final ShoppingMallFragment fragment;

    PullRefreshListener(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The flags ask for both date and time in abbreviated form, formatted with the activity's
        // locale settings.
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The label is set first, so it already shows while the reload runs.
        fragment.loadShopList();
    }
}
