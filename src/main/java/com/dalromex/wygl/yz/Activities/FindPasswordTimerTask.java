/*
 * Timer tick for the find-password countdown: each run adds one to the activity's elapsed-seconds
 * counter and posts message 1 to the activity's handler.
 */
package com.dalromex.wygl.yz.Activities;

import java.util.TimerTask;

class FindPasswordTimerTask extends TimerTask {
    final FindPasswordActivity activity;

    FindPasswordTimerTask(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds++;
        activity.handler.sendEmptyMessage(1);
    }
}
