/*
 * Handles the reply to a like submission for ContactServiceDetailActivity. A success hands the
 * reply to a ZanCountUpdater posted through AppUtils.runOnUiThread, so the view is changed on the
 * UI thread. Errors are ignored, leaving the shown count as it was.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.notice.SubmitContactZanResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class ZanSubmitCallback extends ResponseCallback<SubmitContactZanResponse> {
    final ContactServiceDetailActivity activity;

    ZanSubmitCallback(ContactServiceDetailActivity activity2) {
        activity = activity2;
    }

    public void onZanSubmitted(SubmitContactZanResponse response) {
        AppUtils.runOnUiThread(new ZanCountUpdater(this, response));
    }

    @Override
    public void onSuccess(SubmitContactZanResponse baseRes) {
        onZanSubmitted(baseRes);
    }

    @Override
    public void onError(String errorMsg) {
    }
}
