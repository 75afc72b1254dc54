/*
 * Re-enables PropertyBillDetailRefreshActivity's static payCostText when a message with what = 1
 * arrives. The activity is held weakly so a queued message does not keep it alive, and messages
 * arriving after it has been collected are ignored.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PropertyBillDetailRefreshHandler extends Handler {

    private final WeakReference<PropertyBillDetailRefreshActivity> activityRef;

    public PropertyBillDetailRefreshHandler(PropertyBillDetailRefreshActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        PropertyBillDetailRefreshActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        switch (msg.what) {
            case 1:
                PropertyBillDetailRefreshActivity.payCostText.setClickable(true);
                break;
            default:
                break;
        }
    }
}
