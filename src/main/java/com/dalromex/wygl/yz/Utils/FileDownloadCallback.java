/*
 * Finishes a file download started for an AttachmentOpener: the loading dialog is closed on
 * success and on error, and on success the saved file's path is passed on to be opened.
 */
package com.dalromex.wygl.yz.Utils;

import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.net.SimpleCallback;

import java.io.File;

class FileDownloadCallback extends SimpleCallback<File> {
    final AttachmentOpener listener;
    final  LoadingDialog progressDialog;
    FileDownloadCallback(AttachmentOpener listener, LoadingDialog progressDialog) {
        this.listener = listener;
        this.progressDialog = progressDialog;
    }
    /**
     * Only delegates to SimpleCallback; the dialog shows no progress.
     */
    @Override public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
    }
    @Override public void onSuccess(File result) {
        super.onSuccess(result);
        progressDialog.dismiss();
        listener.openFile(result.getPath());
    }
    @Override public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        // On error no file is opened; only the dialog closes.
        progressDialog.dismiss();
    }
}
