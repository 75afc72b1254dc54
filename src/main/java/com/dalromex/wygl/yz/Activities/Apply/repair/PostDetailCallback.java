/*
 * Handles the repair detail response by binding it to RepairDetailActivity and then requesting its
 * attachments.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.repair.PostDetailResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class PostDetailCallback extends ResponseCallback<PostDetailResponse> {

    final RepairDetailActivity activity;

    PostDetailCallback(RepairDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PostDetailResponse response) {
        handleDetail(response);
    }

    @Override
    public void onError(String msg) {
    }

    public void handleDetail(PostDetailResponse response) {
        activity.bindDetail(response);
        // Attachments are requested only after the detail is bound; an error does neither and
        // leaves the screen as it was.
        activity.loadAttachments();
    }
}
