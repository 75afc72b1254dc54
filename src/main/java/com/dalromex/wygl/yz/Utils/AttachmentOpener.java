/*
 * Serves taps on single attachments, built with the current activity and the full attachment list.
 * A photo tap gathers every photo path so the viewer can page through them. Other taps open a
 * local file or a cached download, or ask before downloading. downloadFile saves into the cache
 * under the name localFile gives, so the next tap finds it.
 */
package com.dalromex.wygl.yz.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.dalromex.wygl.yz.Activities.Apply.ShowBigPhotoActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.repair.PageUploadFilesResponse;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.widget.sampleVideo.VideoPreviewActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the attachments of a repair or a suggestion: photos in the big-photo viewer with all the
 * photos beside them, other files (videos) from the app's cache, downloaded first after the user
 * agrees.
 */
public class AttachmentOpener {
    private final Activity activity;
    private final List<PageUploadFilesResponse.UploadFile> attachments;

    public AttachmentOpener(Activity activity, PageUploadFilesResponse.UploadFile item, List<PageUploadFilesResponse.UploadFile> attachments) {
        this.activity = activity;
        this.attachments = attachments;
    }

    public void openPhoto(String path) {
        // Keeps only photos, in list order, so the viewer's pages follow the list; the tapped path
        // goes separately as bigPhotoUrl. The attachment list must not be null here, since it is
        // iterated.
        ArrayList<String> photos = new ArrayList<>();
        for (PageUploadFilesResponse.UploadFile file : attachments) {
            if (file.getFileType() == PageUploadFilesResponse.TYPE_PHOTO) {
                photos.add(file.getPath());
            }
        }
        Intent intent = new Intent(activity, ShowBigPhotoActivity.class);
        intent.putExtra("bigPhotoUrl", path);
        intent.putExtra("listPhotoPath", (Serializable) photos);
        intent.putExtra("from", 2);
        activity.startActivity(intent);
    }

    public void openVideo(String path) {
        openFile(path);
    }

    /** Opens a local file, or the cached copy of a server file, asking to download it first. */
    public void openFile(String path) {
        // A path that already names a file on the device is used as is; anything else is treated
        // as a server path and mapped to its cached copy.
        File local = new File(path).isFile() ? new File(path) : localFile(path);
        // A cache hit skips the prompt: after one download of files/clip.mp4, the next tap opens
        // the cached clip.mp4 at once.
        if (local.isFile()) {
            activity.startActivity(new Intent(activity, VideoPreviewActivity.class).putExtra("path", local.getPath()));
            return;
        }
        // Inflated with a null parent because the dialog supplies its own window.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_download_confirm, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        final DialogInterface.OnClickListener okListener = new OkClickListener(this, path);
        ((Button) view.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, then the listener runs with the OK button's id as
                // its which value.
                okListener.onClick(dialog, R.id.btn_ok);
            }
        });
        dialog.show();
    }

    public void downloadFile(String url) {
        LoadingDialog dialog = new LoadingDialogBuilder(activity).setMessage("正在下载中...").create();
        dialog.show();
        // The target path comes from localFile, the same mapping openFile checks, so a finished
        // download is found by the next tap; the callback receives this opener and the loading
        // dialog.
        NetworkApi.downloadFile(url, localFile(url).getPath(), new FileDownloadCallback(this, dialog));
    }

    private File localFile(String url) {
        // Keeps only the text after the last slash, so files/a/clip.mp4 becomes clip.mp4; with no
        // slash, lastIndexOf gives -1 and the whole string is kept. Two paths ending in the same
        // name share one cache file.
        return new File(activity.getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
    }
}
