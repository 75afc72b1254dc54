/*
 * Checks for a newer app version: checkVersion builds a loading dialog, posts a CheckUpdateTask
 * after a delay, and the callback calls showDownloadDialog when the server has a higher version
 * code.
 */
package com.dalromex.wygl.yz.net;

import android.content.Context;
import android.os.Handler;

import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;
import com.dalromex.wygl.yz.dialog.UpdateAppDialog;

import java.util.HashMap;
import java.util.Map;

public class UpdateChecker {
    Map<String, String> params = new HashMap<String, String>();
    Context context;
    private int delayMillis = 0;
    private UpdateAppDialog progressDialog;

    public UpdateChecker(Context context) {
        super();
        this.context = context;
    }

    final void showDownloadDialog(String versionInfo, final String downloadUrl, int flag) {
        progressDialog = new UpdateAppDialog(context, flag, versionInfo, new DownloadAction(this, downloadUrl));
        progressDialog.show();
    }


    public void checkVersion(boolean showResultWhenLatest, boolean showLoading) {
        LoadingDialogBuilder builder = new LoadingDialogBuilder(context);
        builder.setMessage("新版本检测中...");
        // Built even when not shown, because the task and callback hold and dismiss it.
        LoadingDialog dialog = builder.create();
        if (showLoading) {
            dialog.show();
            // Once set, delayMillis stays 2000 for later calls on this instance; on a fresh
            // instance without loading the delay is 0.
            delayMillis = 2000;
        }
        new Handler().postDelayed(new CheckUpdateTask(this, dialog, showResultWhenLatest), delayMillis);

    }


}
