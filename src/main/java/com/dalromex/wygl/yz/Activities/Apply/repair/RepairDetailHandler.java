/*
 * Sets RepairDetailActivity's static sDebounce flag back to true when a code 1 message arrives,
 * holding the activity only weakly.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class RepairDetailHandler extends Handler {

    private final WeakReference<RepairDetailActivity> activityRef;

    public RepairDetailHandler(RepairDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        RepairDetailActivity activity = activityRef.get();
        // Once the activity has been collected, messages are dropped and sDebounce stays as it
        // was.
        if (activity != null) {
            switch (msg.what) {
                case 1:
                    RepairDetailActivity.sDebounce = true;
                    break;
                default:
                    break;
            }
        }
    }
}
