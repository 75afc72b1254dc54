/*
 * Reloads the repair detail when it receives the repair action that EvaluationCallback broadcasts
 * after an evaluation.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RepairRefreshReceiver extends BroadcastReceiver {

    final RepairDetailActivity activity;

    RepairRefreshReceiver(RepairDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first, so an intent with a null action is ignored instead of
        // throwing.
        if ("com.dalromex.wygl.yz.activity.repair".equals(intent.getAction())) {
            activity.loadDetail();
        }
    }
}
