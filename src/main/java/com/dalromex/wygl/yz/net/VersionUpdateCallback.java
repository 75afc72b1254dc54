/*
 * Handles the server version response for a CheckUpdateTask: it compares the server version code
 * with the installed one and either opens the download dialog or reports the app is current.
 */
package com.dalromex.wygl.yz.net;

import android.widget.Toast;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.VersionResponse;
import com.dalromex.wygl.yz.Utils.AppInfoUtils;

class VersionUpdateCallback extends ResponseCallback<VersionResponse> {
    final CheckUpdateTask task;

    VersionUpdateCallback(CheckUpdateTask task) {
        this.task = task;
    }


    public void handleVersion(VersionResponse versionResponse) {
        VersionResponse.Result version = versionResponse.getResult();
        String downloadUrl = version.getFilePath();
        String newVersion = version.getVersionContent();
        int newCode = version.getVersionCode();
        int code = AppInfoUtils.getVersionCode(task.owner.context);
        String versionNmer = AppInfoUtils.getVersionName(task.owner.context);

        // Only a strictly higher server code prompts: server 12 against installed 11 opens the
        // dialog; 11 against 11 does not.
        if (newCode > code) {
            task.dialog.dismiss();
            task.owner.showDownloadDialog(newVersion, downloadUrl, version.getNeedUpdate());
        } else {
            // When already current and showResultWhenLatest is false, the loading dialog is not
            // dismissed here.
            if (task.showResultWhenLatest) {
                task.dialog.dismiss();
                Toast.makeText(task.owner.context, "已经是最新版本v" + versionNmer, Toast.LENGTH_SHORT).show();

            }
        }
    }


    @Override
    public void onError(String msg) {
        // Every error gets the same network-unavailable toast, whatever the message.
        task.dialog.dismiss();
        Toast.makeText(task.owner.context, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(VersionResponse responseBase) {
        VersionResponse versionResponse = responseBase;
        handleVersion(versionResponse);
    }

}
