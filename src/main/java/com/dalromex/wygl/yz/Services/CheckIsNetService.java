/*
 * Runs as a started service that tracks whether the network is available. onCreate registers a
 * connectivity receiver, each start and each broadcast recompute availability through
 * NetworkUtils, and onDestroy removes the receiver.
 */
package com.dalromex.wygl.yz.Services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.dalromex.wygl.yz.Utils.NetworkUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.net.UserPrefs;

/**
 * Watches the network, keeps its state in UserPrefs.setNetWorkAble and posts "NETWORK_YES" or
 * "NETWORK_NO" on RxBus at start and on every change, for the screens that show a network bar.
 */
public class CheckIsNetService extends Service {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            postState();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered in onCreate and removed in onDestroy, so exactly one registration exists
        // while the service lives.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        postState();
        // START_STICKY asks the system to recreate the service after it is killed; the intent may
        // then be null, which does no harm because it is not read.
        return START_STICKY;
    }

    private void postState() {
        boolean able = NetworkUtils.isNetworkAvailable(this);
        // The preference is written before the post, so a subscriber that reads UserPrefs when the
        // event arrives gets the new value.
        UserPrefs.setNetWorkAble(able);
        RxBus.getInstance().post(able ? "NETWORK_YES" : "NETWORK_NO");
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered: clients can only start and stop the service.
        return null;
    }
}
