/*
 * Pull-to-refresh listener for PropertyBillRefreshActivity. Each pull wraps a new
 * PropertyBillRefreshTask and hands it to AppUtils.runOnUiThread, and that task calls
 * requestBills(false) on the activity.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.widget.ExpandableListView;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.widget.pull.OnPullRefreshListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshBase;

class PropertyBillRefreshListener implements OnPullRefreshListener<ExpandableListView> {

    final PropertyBillRefreshActivity activity;

    PropertyBillRefreshListener(PropertyBillRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        AppUtils.runOnUiThread(new PropertyBillRefreshTask(this));
    }
}
