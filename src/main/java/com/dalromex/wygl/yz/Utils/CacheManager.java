/*
 * Reports and clears the app's caches through one shared instance. The size is summed over every
 * file under the cache folder, clearing memory goes to Glide, and clearing the disk deletes that
 * folder through FileUtils.
 */
package com.dalromex.wygl.yz.Utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The app's cache as the About screen shows and clears it: the image cache and the cache folder.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public String getCacheSize(Context context) {
        long bytes = size(context.getCacheDir());
        // Bytes become megabytes with two decimals; for example, 1572864 bytes gives "1.50M".
        return String.format("%.2fM", bytes / 1024f / 1024f);
    }

    public void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    public void clearDiskCache(Context context) {
        FileUtils.deleteFile(context.getCacheDir());
    }

    private long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles is null for a plain file, which ends the recursion with that file's
            // length; a missing path counts as 0.
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
