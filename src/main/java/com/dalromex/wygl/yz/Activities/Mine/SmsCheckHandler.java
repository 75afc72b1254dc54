/*
 * Handles message 1 from CountdownTask and drives the resend label of the SMS check screen. Below
 * 60 elapsed seconds the label is not clickable and shows the seconds left. At exactly 60 the
 * label becomes clickable again, the timer is cancelled and countdownFinished is set.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.os.Handler;
import android.os.Message;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;

class SmsCheckHandler extends Handler {
    final AddHouseSmsCheckActivity activity;
    SmsCheckHandler(AddHouseSmsCheckActivity activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                // 60-second resend countdown, ticked by CountdownTask
                if (activity.countdownSeconds == 60) {
                    activity.resendView.setClickable(true);
                    activity.resendView.setText(AppUtils.getString2(R.string.txt_get_check_code));
                    // Cancelling stops further ticks, so countdownSeconds rests at 60 rather than
                    // passing it.
                    activity.countdownTimer.cancel();
                    activity.countdownFinished = true;
                } else {
                    activity.resendView.setClickable(false);
                    // For example, after 15 ticks the label shows 45.
                    activity.resendView.setText(String.format(AppUtils.getString2(R.string.ask_obtain_get), 60 - activity.countdownSeconds));
                }
                break;
        }
    }
}
