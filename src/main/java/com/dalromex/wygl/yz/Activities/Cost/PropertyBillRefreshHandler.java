/*
 * Re-enables PropertyBillRefreshActivity's static payButton when a message with what = 1 arrives.
 * The activity is held only weakly so queued messages cannot keep it alive, and messages that
 * arrive after it is collected are ignored.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PropertyBillRefreshHandler extends Handler {

    private final WeakReference<PropertyBillRefreshActivity> activityRef;

    public PropertyBillRefreshHandler(PropertyBillRefreshActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        PropertyBillRefreshActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        switch (msg.what) {
            case 1:
                PropertyBillRefreshActivity.payButton.setClickable(true);
                break;
            default:
                break;
        }
    }
}
