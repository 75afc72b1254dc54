/*
 * Decodes an image file at a power-of-two sample size, so that it roughly fits a bounding box, and
 * deletes a file by its path.
 */
package com.dalromex.wygl.yz.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes images scaled down to a bounding size before upload, and removes the temporary copies.
 */
public class BitmapUtils {
    public static Bitmap decodeScaledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the width and height into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while a further halving would still leave either side at or above its
        // bound. For example, 4000x3000 against 1000x1000 stops at 4 and gives 1000x750, while
        // 800x600 stays at 1.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap compressImage(String path, int maxWidth, int maxHeight) {
        return decodeScaledBitmap(path, maxWidth, maxHeight);
    }

    public static void deleteImage(String path) {
        File file = new File(path);
        // Folders and missing paths are left alone.
        if (file.isFile()) {
            file.delete();
        }
    }
}
