/*
 * Runs with no layout of its own. onCreate starts the picker, onActivityResult receives the chosen
 * image, and cropToFile decodes, crops, scales and writes it. The result goes back to the caller
 * and the activity finishes without a closing animation.
 */
package com.dalromex.wygl.yz.uphead;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks the new avatar: opens the system picker for an image (ACTION_GET_CONTENT), crops the
 * picked image to a centred square, saves it as a JPEG in the cache folder and returns its file
 * path as extra "path". Cancelling returns no data.
 */
public class PicCutActivity extends Activity {
    /**
     * Checked in onActivityResult so results for other requests are ignored.
     */
    static final int REQUEST_PICK = 100;
    /**
     * Longest allowed side of the saved square, in pixels.
     */
    static final int MAX_SIZE = 480;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the picker is already open and its result still
        // arrives here.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests leave the activity open.
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // A cancelled picker or a missing Uri ends with RESULT_CANCELED and no data.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String path = cropToFile(data.getData());
        // Decoding or writing failed: a toast is shown and the result is cancelled.
        if (path == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("path", path);
            setResult(RESULT_OK, result);
        }
        finish();
        // Called after finish so that no closing animation plays.
        overridePendingTransition(0, 0);
    }

    /**
     * Decodes the picked image, crops the largest centred square, scales it to at most MAX_SIZE
     * pixels a side and writes it to the cache folder. Returns the file's path, or null when the
     * image cannot be read.
     */
    String cropToFile(Uri uri) {
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // A null stream and undecodable data both give a null bitmap, which is handled below.
            source = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (source == null) {
            return null;
        }
        // Example: a 1200×800 image gives side 800, x 200 and y 0. The middle 800×800 is kept and
        // then scaled down to 480×480.
        int side = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - side) / 2;
        int y = (source.getHeight() - side) / 2;
        Bitmap square = Bitmap.createBitmap(source, x, y, side, side);
        if (side > MAX_SIZE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
        }
        // The timestamp gives each save a new name, so earlier files stay in the cache folder.
        File file = new File(getCacheDir(), "head_photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90; the stream is closed by try-with-resources.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
