/*
 * Records each uploaded file against the post just saved, then reports the outcome to the add
 * form's uiHandler. It runs on its own thread started by SavePostCallback, reads the fragment's
 * uploadFiles list that RepairSubmitRunnable filled, and folds each record's result into
 * saveSucceeded. Code 1 on success lets RepairAddHandler clear the form; code 2 shows the failure.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.os.Message;

import com.dalromex.wygl.yz.Entities.UploadSaveInfo;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.Response.apply.repair.SavePostResponse;
import com.dalromex.wygl.yz.net.NetworkApi;

class SaveUploadInfoRunnable implements Runnable {

    final SavePostCallback savePostCallback;
    final SavePostResponse response;

    SaveUploadInfoRunnable(SavePostCallback savePostCallback, SavePostResponse response) {
        this.savePostCallback = savePostCallback;
        this.response = response;
    }

    @Override
    public void run() {
        for (UploadFileResponse uploadResponse : savePostCallback.uploadTask.fragment.uploadFiles) {
            UploadSaveInfo info = new UploadSaveInfo();
            // Every record points at the postId returned by the save-post response, and the
            // description is always empty.
            info.setObjectId(response.getResult().getPostId());
            info.setDescription("");
            // The file name comes from the upload response's currentName and the stored path from
            // its saveName.
            info.setFileName(uploadResponse.getCurrentName());
            info.setPath(uploadResponse.getSaveName());
            info.setObjectType(5);
            info.setFileSize(uploadResponse.getFileSize());
            info.setThumbPath(uploadResponse.getThumbName());
            // Each call is combined into the flag, so any failed record makes the whole save fail.
            savePostCallback.uploadTask.fragment.saveSucceeded &= NetworkApi.saveUploadInfo(savePostCallback.uploadTask.fragment.getContext(), info);
        }

        // With no uploaded files the loop never runs and the flag keeps the true that
        // RepairSubmitRunnable set before the uploads.
        if (savePostCallback.uploadTask.fragment.saveSucceeded) {
            Message message = new Message();
            message.what = 1;
            savePostCallback.uploadTask.fragment.uiHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 2;
            savePostCallback.uploadTask.fragment.uiHandler.sendMessage(message);
        }
    }
}
