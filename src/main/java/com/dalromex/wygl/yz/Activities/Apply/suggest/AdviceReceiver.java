/*
 * Calls SuggestListFragment.reload when a broadcast with the suggest action arrives.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the advice list when an evaluation was sent.
 */
class AdviceReceiver extends BroadcastReceiver {

    final SuggestListFragment fragment;

    AdviceReceiver(SuggestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored; comparing with the constant first means a null action is
        // ignored as well.
        if ("com.dalromex.wygl.yz.activity.suggest".equals(intent.getAction())) {
            fragment.reload();
        }
    }
}
