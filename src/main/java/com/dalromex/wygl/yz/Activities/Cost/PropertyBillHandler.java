/*
 * Re-enables PropertyBillActivity's static payButton when a message with what = 1 arrives. A weak
 * reference keeps pending messages from holding the activity alive, and messages are ignored once
 * it is gone.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PropertyBillHandler extends Handler {

    private final WeakReference<PropertyBillActivity> activityRef;

    public PropertyBillHandler(PropertyBillActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        PropertyBillActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        switch (msg.what) {
            case 1:
                PropertyBillActivity.payButton.setClickable(true);
                break;
            default:
                break;
        }
    }
}
