/*
 * Handler that sets ShopQualificationActivity's static canOpenPhoto flag back to true on message
 * 1. It holds the activity through a weak reference, so pending messages do not keep a finished
 * activity in memory. Once the activity has been collected, messages are dropped without effect.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class QualificationHandler extends Handler {

    private final WeakReference<ShopQualificationActivity> activityRef;

    public QualificationHandler(ShopQualificationActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ShopQualificationActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 1:
                    // Message 1 lets a photo open again after openBigPhoto has cleared the flag.
                    ShopQualificationActivity.canOpenPhoto = true;
                    break;
                default:
                    break;
            }
        }
    }
}
