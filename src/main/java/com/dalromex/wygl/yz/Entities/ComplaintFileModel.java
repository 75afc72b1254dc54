/*
 * Pairs a file path with an integer file type. The type's values are not defined here, and it
 * defaults to zero.
 */
package com.dalromex.wygl.yz.Entities;

public class ComplaintFileModel {
    private int fileType;
    private String path;

    public int getFileType() {
        return fileType;
    }

    public String getPath() {
        return path;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
