/*
 * Timer tick for the registration countdown: each run adds one elapsed second and posts message 1
 * to the activity's handler.
 */
package com.dalromex.wygl.yz.Activities;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {
    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds++;
        activity.handler.sendEmptyMessage(1);
    }
}
