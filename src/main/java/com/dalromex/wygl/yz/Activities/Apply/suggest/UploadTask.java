/*
 * Uploads each attachment of SuggestAddFragment in turn and collects the results in uploadedFiles.
 * It then either posts the advice form as JSON with SaveAdviceCallback or sends message 3 to the
 * fragment's handler. canSubmit is only ever cleared here, so when no upload fails, its value from
 * before the run decides the outcome.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.os.Message;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.Utils.upload.Attachment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class UploadTask implements Runnable {
    final SuggestAddFragment fragment;

    UploadTask(SuggestAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 上传文件
        for (Attachment item : fragment.attachmentItems) {

            //小于10M才上传
            long fileSize = new File(item.getFilePath()).length();
            // The size is in whole megabytes by integer division: 10485759 bytes gives 9 and is
            // uploaded, while 10485760 gives 10 and is skipped without clearing canSubmit.
            long size = fileSize / 1024L / 1024L;
            if (size < 10) {
                UploadFileResponse response = NetworkApi.uploadFile(fragment.getContext(), item);

                if (response != null) {
                    // Failed uploads add nothing, so uploadedFiles holds only files the server
                    // accepted.
                    fragment.uploadedFiles.add(response);
                } else {
                    // 某个文件上传失败，标记为不能提交
                    fragment.canSubmit = false;
                }
            }
        }
        if (fragment.canSubmit) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("orgId", UserPrefs.getOrgId());
            map.put("adviceContent", fragment.adviceInput.getText().toString());
            map.put("contactPhone", fragment.phoneInput.getText().toString());
            map.put("type", "" + fragment.type);

            // 序列化为json
            String requestJson = new Gson().toJson(map);

            // 上传服务器
            NetworkApi.postJson(fragment.getActivity(), ServerConfig.saveMyAdviceUrl, requestJson, new SaveAdviceCallback(this));
        } else {
            Message message = new Message();
            message.what = 3;
            fragment.handler.sendMessage(message);
        }
    }
}
