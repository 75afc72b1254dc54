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
     * An error reports code 2 to the UI handler, which closes the progress dialog and shows the
     * failure.
     */
    @Override
    public void onError(String msg) {
        uploadTask.fragment.uiHandler.sendEmptyMessage(2);
    }

    public void handleSavePost(SavePostResponse response) {
        new Thread(new SaveUploadInfoRunnable(this, response)).start();
    }
}
