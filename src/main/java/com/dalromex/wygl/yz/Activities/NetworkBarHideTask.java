/*
 * Runnable, posted by LoginNetworkListener to the UI thread, that hides the login screen's network
 * warning bar while keeping its layout space.
 */
package com.dalromex.wygl.yz.Activities;

import android.view.View;

class NetworkBarHideTask implements Runnable {
    final LoginNetworkListener listener;

    NetworkBarHideTask(LoginNetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.netWarnView.setVisibility(View.INVISIBLE);
    }
}
