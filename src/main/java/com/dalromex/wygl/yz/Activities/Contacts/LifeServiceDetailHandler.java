/*
 * Handler for LifeServiceDetailActivity that sets the static canOpenPhoto flag back to true when
 * message 1 arrives, as long as the activity is still reachable.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

// 多使用弱引用, 否则无法回收
class LifeServiceDetailHandler extends Handler {

    /**
     * Once the activity has been collected, get returns null and every message is dropped.
     */
    private final WeakReference<LifeServiceDetailActivity> activityRef;

    public LifeServiceDetailHandler(LifeServiceDetailActivity contactGoodsDetailActivity) {
        this.activityRef = new WeakReference<>(contactGoodsDetailActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        LifeServiceDetailActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 1:
                    LifeServiceDetailActivity.canOpenPhoto = true;
                    break;
            }
        }
    }
}
