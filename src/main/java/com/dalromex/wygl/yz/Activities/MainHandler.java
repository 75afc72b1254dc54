/*
 * Handler for MainActivity in which every message clears exitPending, whatever its code, so any
 * arriving message ends a pending exit state.
 */
package com.dalromex.wygl.yz.Activities;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.exitPending = false;
    }
}
