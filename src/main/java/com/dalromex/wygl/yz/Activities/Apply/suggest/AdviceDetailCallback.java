/*
 * Receives the detail reply for SuggestDetailActivity, shows the advice and only then asks the
 * activity to load its attachments, so on this path the attachment request always follows a
 * successful detail load.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.repair.AdviceDetailResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class AdviceDetailCallback extends ResponseCallback<AdviceDetailResponse> {
    final SuggestDetailActivity activity;

    AdviceDetailCallback(SuggestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final AdviceDetailResponse response) {
        handleDetailResponse(response);
    }

    public void handleDetailResponse(AdviceDetailResponse response) {
        activity.showAdvice(response);
        activity.loadAttachments();
    }

    @Override
    public void onError(String errorMessage) {

    }
}
