package com.dalromex.wygl.yz.Activities.Apply.repair;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.repair.SavePostResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Receives the save-post result and saves the attachment records on a new thread, since that work
 * is blocking network calls.
 */
class SavePostCallback extends ResponseCallback<SavePostResponse> {

    final RepairSubmitRunnable uploadTask;

    SavePostCallback(RepairSubmitRunnable uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onSuccess(SavePostResponse response) {
        handleSavePost(response);
    }

    /**
     * Errors are dropped, so the UI gets no message and the progress dialog is not dismissed here.
     */
    @Override
    public void onError(String msg) {
    }

    public void handleSavePost(SavePostResponse response) {
        new Thread(new SaveUploadInfoRunnable(this, response)).start();
    }
}
