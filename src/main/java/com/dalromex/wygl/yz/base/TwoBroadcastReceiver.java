/*
 * Receiver registered by BaseTwoActivity.setInitBroadcast that forwards matching broadcasts to
 * doGetBroadcast.
 */
package com.dalromex.wygl.yz.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TwoBroadcastReceiver extends BroadcastReceiver {
    final BaseTwoActivity activity;

    TwoBroadcastReceiver(BaseTwoActivity baseTwoActivity) {
        this.activity = baseTwoActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on actionName copes with intents whose action is null.
        if (activity.actionName.equals(intent.getAction())) {
            activity.doGetBroadcast();
        }
    }
}
