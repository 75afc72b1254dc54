/*
 * Handler for the list page activity. On message code 1 it ends the pull-to-refresh animation and
 * shows the txt_has_been_to_the_bottom_no_content string as a toast; other codes do nothing.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.os.Handler;
import android.os.Message;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;

class PageActivityHandler extends Handler {
    /**
     * Held strongly, so a queued message keeps the activity reachable until it is handled.
     */
    final LifeServicePageActivity activity;

    PageActivityHandler(LifeServicePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                this.activity.refreshListView.onRefreshComplete();
                ToastUtils.showToast(this.activity.context, AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content));
            default:
        }
    }
}
