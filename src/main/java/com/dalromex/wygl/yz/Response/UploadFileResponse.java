/*
 * Describes one uploaded file as the server reports it. Because the reply is an array of these,
 * each element has its own code and msg and can be checked with isSuccessful() on its own.
 */
package com.dalromex.wygl.yz.Response;

/**
 * One entry of the upload reply (a JSON array): the stored name, the original name, the size and
 * the thumbnail name of an uploaded file, with code and msg.
 */
public class UploadFileResponse extends ResponseBase {
    private String currentName;
    private String saveName;
    /**
     * A primitive long, so an entry without a size reads as 0 rather than null and cannot be told
     * apart from an empty file.
     */
    private long fileSize;
    private String thumbName;

    public String getCurrentName() {
        return currentName;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getThumbName() {
        return thumbName;
    }

    public void setThumbName(String thumbName) {
        this.thumbName = thumbName;
    }
}
