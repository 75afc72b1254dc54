/*
 * Deletes depth first, emptying each folder before removing it, because a folder with content
 * can't be deleted. Failures are ignored.
 */
package com.dalromex.wygl.yz.Utils;

import java.io.File;

/**
 * Deletes a file or a folder with all it holds.
 */
public class FileUtils {
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
