/*
 * Submits a new repair. It uploads each selected attachment and then, only if every upload
 * returned a response, posts the form fields as JSON to the save-post endpoint with a
 * SavePostCallback. It shares results with the fragment through uploadSucceeded, saveSucceeded,
 * uploadFiles and requestParams, which SaveUploadInfoRunnable later reads. A failed upload sends
 * code 3 to the fragment's uiHandler.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.os.Message;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.Utils.upload.Attachment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.HashMap;

class RepairSubmitRunnable implements Runnable {

    final RepairAddFragment fragment;

    RepairSubmitRunnable(RepairAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Both flags are reset to true and uploadFiles is emptied, so a previous submit does not
        // carry over.
        fragment.uploadSucceeded = true;
        fragment.saveSucceeded = true;
        fragment.uploadFiles.clear();
        // Each upload returns before the next starts; a null response clears the flag, but the
        // loop still tries the rest.
        for (Attachment attachment : fragment.selectedAttachments) {
            UploadFileResponse fileResponse = NetworkApi.uploadFile(fragment.getContext(), attachment);
            if (fileResponse != null) {
                fragment.uploadFiles.add(fileResponse);
            } else {
                fragment.uploadSucceeded = false;
            }
        }

        if (fragment.uploadSucceeded) {
            fragment.requestParams = new HashMap<>();
            fragment.requestParams.put("regionId", UserPrefs.getRegionId());
            fragment.requestParams.put("postAreaType", fragment.postAreaType + "");
            fragment.requestParams.put("houseId", fragment.houseId);
            fragment.requestParams.put("postContent", fragment.repairContent);
            fragment.requestParams.put("isQuick", fragment.isQuick + "");
            fragment.requestParams.put("appointmentDate", fragment.appointmentDate);
            fragment.requestParams.put("contactPhone", fragment.phoneNumber);
            String jsonString = new Gson().toJson(fragment.requestParams);
            NetworkApi.postJson(fragment.getActivity(), ServerConfig.saveMyPostUrl, jsonString, new SavePostCallback(this));
        } else {
            Message message = new Message();
            message.what = 3;
            fragment.uiHandler.sendMessage(message);
        }
    }
}
