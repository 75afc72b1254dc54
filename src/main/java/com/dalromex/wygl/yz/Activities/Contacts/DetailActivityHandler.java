/*
 * Receives messages on the detail activity's handler and, for message code 1, sets the activity's
 * static photoClickAllowed flag back to true. The activity is held weakly, so a message that
 * arrives after the activity is collected is dropped.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class DetailActivityHandler extends Handler {
    private final WeakReference<LifeServiceDetailNewActivity> activityRef;


    public DetailActivityHandler(LifeServiceDetailNewActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        LifeServiceDetailNewActivity activity = this.activityRef.get();
        if (activity != null) {
            switch (message.what) {
                case 1:
                    LifeServiceDetailNewActivity.photoClickAllowed = true;
                    return;
                default:
                    return;
            }
        }
    }

}
