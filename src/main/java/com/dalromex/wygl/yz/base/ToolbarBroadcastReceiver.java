/*
 * Receiver registered by BaseToolbarActivity.setInitBroadcast that forwards matching broadcasts to
 * the activity's doGetBroadcast hook.
 */
package com.dalromex.wygl.yz.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ToolbarBroadcastReceiver extends BroadcastReceiver {
    final BaseToolbarActivity activity;


    ToolbarBroadcastReceiver(BaseToolbarActivity baseToolbarActivity) {
        this.activity = baseToolbarActivity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on actionName copes with intents whose action is null.
        if (activity.actionName.equals(intent.getAction())) {
            activity.doGetBroadcast();
        }
    }
}
