/*
 * Pull-to-refresh listener for PropertyBillDetailRefreshActivity. Each pull wraps a
 * PropertyBillDetailRefreshTask and hands it to AppUtils.runOnUiThread; that task requests the
 * bills again and resets the shown total to zero.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.widget.ExpandableListView;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.widget.pull.OnPullRefreshListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshBase;

class PropertyBillDetailRefreshListener implements OnPullRefreshListener<ExpandableListView> {

    final PropertyBillDetailRefreshActivity activity;

    PropertyBillDetailRefreshListener(PropertyBillDetailRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        AppUtils.runOnUiThread(new PropertyBillDetailRefreshTask(this));
    }
}
