/*
 * Updates the get-code button of FindPasswordActivity on each countdown message, reading the
 * activity's countdownSeconds, getCodeButton and countdownTimer directly.
 */
package com.dalromex.wygl.yz.Activities;

import android.os.Handler;
import android.os.Message;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;

class FindPasswordHandler extends Handler {
    final FindPasswordActivity activity;

    FindPasswordHandler(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 1 is handled; every other message is ignored.
        switch (msg.what) {
            case 1:
                // At 60 the countdown is over: the button is enabled again, shows the send text,
                // and the timer is cancelled.
                if (activity.countdownSeconds == 60) {
                    activity.getCodeButton.setClickable(true);
                    activity.getCodeButton.setText(AppUtils.getString2(R.string.txt_send_code_str));
                    activity.countdownTimer.cancel();
                } else {
                    // Otherwise the button stays disabled and shows 60 minus countdownSeconds, so
                    // at 15 it shows 45.
                    activity.getCodeButton.setClickable(false);
                    activity.getCodeButton.setText(String.format(AppUtils.getString2(
                            R.string.ask_second), 60 - activity.countdownSeconds));
                }
                break;
        }
    }
}
