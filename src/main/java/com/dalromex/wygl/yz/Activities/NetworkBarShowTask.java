/*
 * Runnable, posted by LoginNetworkListener to the UI thread, that makes the login screen's network
 * warning bar visible.
 */
package com.dalromex.wygl.yz.Activities;

import android.view.View;

class NetworkBarShowTask implements Runnable {
    final LoginNetworkListener listener;

    NetworkBarShowTask(LoginNetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.netWarnView.setVisibility(View.VISIBLE);
    }
}
