/*
 * Receives the page of uploaded files for a repair detail screen and shows them in the activity's
 * attachment grid, writing straight into the activity's attachments field, grid and adapter.
 * Errors change nothing.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.repair.PageUploadFilesResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class AttachmentsCallback extends ResponseCallback<PageUploadFilesResponse> {

    final RepairDetailActivity activity;

    AttachmentsCallback(RepairDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PageUploadFilesResponse response) {
        handleAttachments(response);
    }

    @Override
    public void onError(String msg) {
    }

    public void handleAttachments(PageUploadFilesResponse response) {
        activity.attachments = response.getResult().getList();
        // An empty list still replaces activity.attachments but leaves the grid's visibility and
        // the adapter's data as they were.
        if (activity.attachments.size() > 0) {
            activity.gvAttachments.setVisibility(View.VISIBLE);
            activity.attachmentAdapter.setData(activity.attachments);
            activity.attachmentAdapter.notifyDataSetChanged();
        }
    }
}
