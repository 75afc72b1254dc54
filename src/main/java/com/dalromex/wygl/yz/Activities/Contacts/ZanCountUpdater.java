/*
 * Runnable that writes the like count from a submission reply into the activity's likeCountView,
 * reaching the activity through the ZanSubmitCallback that created it.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.notice.SubmitContactZanResponse;

class ZanCountUpdater implements Runnable {
    final SubmitContactZanResponse response;
    final ZanSubmitCallback callback;

    ZanCountUpdater(ZanSubmitCallback zanSubmitCallback, SubmitContactZanResponse submitContactZanResponse) {
        callback = zanSubmitCallback;
        response = submitContactZanResponse;
    }

    @Override
    public void run() {
        // The count is passed as the argument to a format string taken from resources.
        callback.activity.likeCountView.setText(String.format(AppUtils.getString2(R.string.ask_no_content), response.getResult().getZanCount()));
    }
}
