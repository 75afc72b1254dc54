/*
 * Re-enables PropertyBillDetailActivity's static payButton when a message with what = 1 arrives.
 * The activity is held only weakly, so a pending message does not keep it alive, and messages are
 * ignored once it has been collected.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PropertyBillDetailHandler extends Handler {

    private final WeakReference<PropertyBillDetailActivity> activityRef;

    public PropertyBillDetailHandler(PropertyBillDetailActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        PropertyBillDetailActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        switch (msg.what) {
            case 1:
                PropertyBillDetailActivity.payButton.setClickable(true);
                break;
            default:
                break;
        }
    }
}
