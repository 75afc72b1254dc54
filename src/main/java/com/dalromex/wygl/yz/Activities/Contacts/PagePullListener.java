/*
 * Pull listener for the list page. Pulling down calls refreshMerchants and pulling up calls
 * loadNextPage, and both first stamp the refresh header's last-updated label with the current
 * time.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dalromex.wygl.yz.widget.pull.OnPullListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshBase;

class PagePullListener implements OnPullListener<ListView> {
    final LifeServicePageActivity activity;

    PagePullListener(LifeServicePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Set before the load call, so code reading isRegionSet during this load sees true for a
        // pull-down and false for a pull-up.
        this.activity.isRegionSet = true;
        String label = DateUtils.formatDateTime(this.activity.context, System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        this.activity.refreshMerchants();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.isRegionSet = false;
        String label = DateUtils.formatDateTime(this.activity.context, System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        this.activity.loadNextPage();
    }
}
