/*
 * Handler for SuggestDetailActivity that turns message 1 into re-enabling item clicks through the
 * static canClickItem flag.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class DetailHandler extends Handler {
    /**
     * Weak, so a pending message does not keep a closed activity in memory; if the activity was
     * collected, the message is dropped.
     */
    private final WeakReference<SuggestDetailActivity> activityRef;

    public DetailHandler(SuggestDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        SuggestDetailActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                // 启用点击
                SuggestDetailActivity.canClickItem = true;
                break;
        }
    }
}
