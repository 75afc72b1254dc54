/*
 * Listens for broadcasts and makes the repair list fragment refresh when the action is either the
 * repair activity action or REPAIR_SUCCESS; any other action is ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RepairReceiver extends BroadcastReceiver {
    final RepairListFragment fragment;

    RepairReceiver(RepairListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.dalromex.wygl.yz.activity.repair".equals(intent.getAction())
            || "REPAIR_SUCCESS".equals(intent.getAction())) {
            fragment.startRefresh();
        }
    }
}
