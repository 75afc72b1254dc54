/*
 * Each pick method starts a system activity from a fragment with one of three request codes. The
 * fragment's result is then passed to getAttachment, which uses the code to decide how to read the
 * result and what suffix to store it with. Gallery images and videos are copied from their content
 * Uri into the cache, while camera photos arrive as a bitmap and are saved through BitmapSaver.
 */
package com.dalromex.wygl.yz.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.dalromex.wygl.yz.Utils.upload.Attachment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an attachment for a repair or a suggestion (a gallery image, a photo or a video from the
 * camera) and turns the result into an {@link Attachment} held as a file in the app's cache.
 */
public class AttachmentUtils {
    /**
     * The three distinct codes let getAttachment tell the requests apart; they must differ from
     * any other request code the same fragment uses.
     */
    private static final int REQUEST_PICK_IMAGE = 101;
    private static final int REQUEST_TAKE_PHOTO = 102;
    private static final int REQUEST_TAKE_VIDEO = 103;

    public static void pickImage(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public static void takePhoto(Fragment fragment) {
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    public static void takeVideo(Fragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Limits a recording to 10 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        fragment.startActivityForResult(intent, REQUEST_TAKE_VIDEO);
    }

    public static void recordVideo(Fragment fragment) {
        takeVideo(fragment);
    }

    /** The attachment a pick returned, or null when it was cancelled or not one of these requests. */
    public static Attachment getAttachment(int requestCode, int resultCode, Intent data, Context context) {
        // A cancel or an empty result returns null before the switch, so every branch can assume
        // data is present.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        File file;
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                // The suffix follows the request, not the content: whatever the gallery returns is
                // stored with .jpg, and a recorded video with .mp4.
                file = copy(context, data.getData(), ".jpg");
                break;
            case REQUEST_TAKE_VIDEO:
                file = copy(context, data.getData(), ".mp4");
                break;
            case REQUEST_TAKE_PHOTO:
                // Without an output Uri the camera returns only a small thumbnail bitmap in the
                // "data" extra; a missing extra gives a null bitmap, which is passed on to
                // BitmapSaver.
                Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                file = BitmapSaver.saveBitmap(bitmap, "photo" + System.currentTimeMillis(), ".jpg");
                break;
            default:
                return null;
        }
        // Covers both a failed copy and a failed save, so callers see a single null for every
        // failure.
        if (file == null) {
            return null;
        }
        return new Attachment(file.getName(), file.getAbsolutePath(), System.currentTimeMillis(), 0);
    }

    public static Attachment handleActivityResult(int requestCode, int resultCode, Intent data, Context context) {
        return getAttachment(requestCode, resultCode, data, context);
    }

    private static File copy(Context context, Uri uri, String suffix) {
        if (uri == null) {
            return null;
        }
        // Named by the current millisecond plus the suffix, for example attachment1234.mp4 at time
        // 1234.
        File file = new File(context.getCacheDir(), "attachment" + System.currentTimeMillis() + suffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream and never 0 for a non-empty buffer, so the
            // loop stops only at the end.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
