/*
 * Describes one uploaded file: its name, stored path and size, the object it belongs to by type
 * and id, a description and a thumbnail path. Every field is plain and independent; nothing here
 * checks one value or derives it from another.
 */
package com.dalromex.wygl.yz.Entities;

/**
 * 功能：上传文件后保存的文件信息（文件名、路径、大小、所属对象、缩略图）
 **/
public class UploadSaveInfo {

    private String fileName;//文件名
    private String path;//保存路径
    /**
     * A long, so sizes beyond the int range still fit. It is 0 until set.
     */
    private long fileSize;//文件大小
    /**
     * objectType is an int code and objectId a string; what the codes mean is not given here.
     */
    private int objectType;//所属对象类型
    private String objectId;//所属对象ID
    private String description;//描述
    private String thumbPath;//缩略图路径

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
