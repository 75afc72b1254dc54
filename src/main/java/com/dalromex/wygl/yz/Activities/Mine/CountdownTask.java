/*
 * Timer tick that counts seconds up on AddHouseSmsCheckActivity and posts message 1, so that
 * SmsCheckHandler updates the resend label.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final AddHouseSmsCheckActivity activity;
    CountdownTask(AddHouseSmsCheckActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.countdownSeconds++;
        activity.handler.sendEmptyMessage(1);
    }
}
