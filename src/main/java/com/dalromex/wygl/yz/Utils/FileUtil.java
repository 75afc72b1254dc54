/*
 * Checks through one shared instance whether a path names an existing plain file. Null paths and
 * folders give false.
 */
package com.dalromex.wygl.yz.Utils;

import java.io.File;

/**
 * File checks for the photo cropper.
 */
public class FileUtil {
    private static final FileUtil INSTANCE = new FileUtil();

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    public boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }
}
