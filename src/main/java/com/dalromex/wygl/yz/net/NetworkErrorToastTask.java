/*
 * Shows the network-error string as a short toast. postJson posts it to the UI thread when no
 * network is available and then returns without sending.
 */
package com.dalromex.wygl.yz.net;

import android.app.Activity;
import android.widget.Toast;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;

final class NetworkErrorToastTask implements Runnable {

    final Activity activity;

    NetworkErrorToastTask(Activity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, AppUtils.getString2(R.string.txt_net_error), Toast.LENGTH_SHORT).show();
    }
}
