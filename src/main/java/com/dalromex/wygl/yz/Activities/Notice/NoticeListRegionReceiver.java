/*
 * A receiver that NoticeListFragment registers for the region-switch action; it calls onRefresh on
 * that fragment.
 */
package com.dalromex.wygl.yz.Activities.Notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the notice list when the current region is switched.
 */
class NoticeListRegionReceiver extends BroadcastReceiver {
    final NoticeListFragment fragment;

    NoticeListRegionReceiver(NoticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listView check skips broadcasts that arrive before the fragment's view exists, since
        // the reply to onRefresh updates listView.
        if ("com.dalromex.wygl.yz.switch.region".equals(intent.getAction()) && fragment.listView != null) {
            fragment.onRefresh();
        }
    }
}
