/*
 * Writes a bitmap into the app's cache folder under the name plus the suffix and returns that
 * file. It returns null when the bitmap is null or writing fails.
 */
package com.dalromex.wygl.yz.Utils;

import android.graphics.Bitmap;

import com.dalromex.wygl.yz.STApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a temporary file in the app's cache, as PNG or JPEG after the suffix.
 */
public class BitmapSaver {
    public static File saveBitmap(Bitmap bitmap, String name, String suffix) {
        if (bitmap == null) {
            return null;
        }
        // An existing file of the same name is overwritten, so reusing a name replaces the earlier
        // image.
        File file = new File(STApplication.getContext().getCacheDir(), name + suffix);
        // Only the exact suffix ".png" gives PNG; ".PNG", ".jpg" or any other suffix gives JPEG.
        Bitmap.CompressFormat format = ".png".equals(suffix) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 90 applies to JPEG only, since PNG is lossless and ignores it.
            bitmap.compress(format, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
