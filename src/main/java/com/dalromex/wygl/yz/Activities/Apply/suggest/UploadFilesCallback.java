/*
 * Fills SuggestDetailActivity's attachment list from an upload-files page reply, storing the list
 * on the activity and handing that same list to its adapter before redrawing.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.repair.PageUploadFilesResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class UploadFilesCallback extends ResponseCallback<PageUploadFilesResponse> {
    final SuggestDetailActivity activity;

    UploadFilesCallback(SuggestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final PageUploadFilesResponse response) {
        handleFilesResponse(response);
    }

    public void handleFilesResponse(PageUploadFilesResponse response) {
        // Replaces the previous list each time, so repeated loads do not pile up entries.
        activity.uploadFiles = response.getResult().getList();
        activity.attachmentAdapter.setList(activity.uploadFiles);
        activity.attachmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMessage) {

    }
}
