/*
 * Dialog click handler that switches the server environment to the address at index which in
 * serverAddresses. It also shows that address as the text of the switch control.
 */
package com.dalromex.wygl.yz.Activities;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.net.ServerConfig;

class LoginRegionClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginRegionClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ServerConfig.setEnvironment(activity.serverAddresses[which]);
        activity.addressSwitch.setText(activity.serverAddresses[which]);
    }
}
