package com.dalromex.wygl.yz.Activities.Apply.suggest;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.repair.SaveAdviceResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Receives the result of saving the entry, then records each uploaded file against the new entry's
 * id on a separate thread.
 */
class SaveAdviceCallback extends ResponseCallback<SaveAdviceResponse> {
    final UploadTask uploadTask;

    SaveAdviceCallback(UploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onSuccess(final SaveAdviceResponse response) {
        handleSaveResponse(response);
    }

    public void handleSaveResponse(SaveAdviceResponse response) {
        SaveAdviceTask task = new SaveAdviceTask(this, response);
        new Thread(task).start();
    }

    /**
     * On error message 2 goes to the handler, which closes the loading dialog started by message 4
     * and shows the failure.
     */
    @Override
    public void onError(String errorMessage) {
        uploadTask.fragment.handler.sendEmptyMessage(2);
    }
}
