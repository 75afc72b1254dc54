/*
 * Runs delayed UI work for IntegralDetailActivity on the thread whose Looper this Handler is
 * created on. Only message code 1 does anything: it ends the pull animation and shows a short
 * toast through the application context.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;

import java.lang.ref.WeakReference;

class IntegralDetailHandler extends Handler {
    /**
     * Held weakly so a queued message does not keep a finished activity alive; once it has been
     * collected, messages are dropped.
     */
    private final WeakReference<IntegralDetailActivity> activityRef;

    public IntegralDetailHandler(IntegralDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        if (activityRef.get() != null) {
            switch (message.what) {
                case 1:
                    IntegralDetailActivity.pullListView.onRefreshComplete();
                    Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
