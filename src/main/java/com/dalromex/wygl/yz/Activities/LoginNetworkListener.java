/*
 * Reacts to network-state events for LoginActivity. The string NETWORK_NO clears isNetWork and
 * shows the warning bar, NETWORK_YES sets it and hides the bar, and any other value is ignored.
 */
package com.dalromex.wygl.yz.Activities;

import com.dalromex.wygl.yz.Utils.AppUtils;

import rx.functions.Action1;

class LoginNetworkListener implements Action1 {
    final LoginActivity activity;

    LoginNetworkListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleNetworkState((String) o);
    }

    public void handleNetworkState(String state) {
        if ("NETWORK_NO".equals(state)) {
            activity.isNetWork = false;
            // The bar is changed through runOnUiThread, so it does not matter which thread
            // delivers the event.
            AppUtils.runOnUiThread(new NetworkBarShowTask(this));
        } else if ("NETWORK_YES".equals(state)) {
            activity.isNetWork = true;
            AppUtils.runOnUiThread(new NetworkBarHideTask(this));
        }
    }
}
