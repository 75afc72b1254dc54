/*
 * Carries the version check under the inherited code and msg: Result pairs the newest versionCode
 * with its notes and download filePath, and needUpdate marks whether the update is forced.
 */
package com.dalromex.wygl.yz.Response;

/**
 * Reply to the version check: the newest version code, its notes, the download path and whether
 * the update is forced (needUpdate).
 */
public class VersionResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private String filePath;
        private String versionContent;
        /**
         * An int, so a reply missing versionCode reads as 0 rather than failing.
         */
        private int versionCode;
        /**
         * Held as an int flag rather than a boolean, so read it by comparing with the server's
         * values; a missing key reads as 0.
         */
        private int needUpdate;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getVersionContent() {
            return versionContent;
        }

        public void setVersionContent(String versionContent) {
            this.versionContent = versionContent;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public int getNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(int needUpdate) {
            this.needUpdate = needUpdate;
        }
    }
}
