package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.os.Message;

import com.dalromex.wygl.yz.Entities.UploadSaveInfo;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.Response.apply.repair.SaveAdviceResponse;
import com.dalromex.wygl.yz.net.NetworkApi;

/**
 * Links each uploaded file to the new entry. Message 1 is sent only if every save succeeded,
 * otherwise message 2 is sent.
 */
class SaveAdviceTask implements Runnable {
    final SaveAdviceCallback callback;
    final SaveAdviceResponse response;

    SaveAdviceTask(SaveAdviceCallback callback, SaveAdviceResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // 保存每个已上传文件的信息
        boolean allSaved = true;
        for (UploadFileResponse item : callback.uploadTask.fragment.uploadedFiles) {
            UploadSaveInfo info = new UploadSaveInfo();
            info.setObjectId(response.getResult().getAdviceId());
            info.setDescription("");
            info.setFileName(item.getCurrentName());
            info.setPath(item.getSaveName());
            // Fixed object type code sent with every file of an entry.
            info.setObjectType(6);
            info.setFileSize(item.getFileSize());
            info.setThumbPath(item.getThumbName());

            // canPickFile stays false once any file fails to save. With no files at all, the value
            // set before this task decides the message.
            allSaved &= NetworkApi.saveUploadInfo(callback.uploadTask.fragment.getContext(), info);
            callback.uploadTask.fragment.canPickFile = allSaved;
        }

        if (callback.uploadTask.fragment.canPickFile) {
            Message message = new Message();
            message.what = 1;
            callback.uploadTask.fragment.handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 2;
            callback.uploadTask.fragment.handler.sendMessage(message);
        }
    }
}
