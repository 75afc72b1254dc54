/*
 * Carries one culture article: the base response plus a CultureDetail with id, title, type,
 * content, url, time, a reprint flag, hasZan and zanCount. Callers get the detail through
 * getResult and read each field by its getter; nothing is computed or checked here.
 */
package com.dalromex.wygl.yz.Response.notice;

import com.dalromex.wygl.yz.Response.ResponseBase;

public class GetCultureDetailResponse extends ResponseBase {
    private CultureDetail result;

    public CultureDetail getResult() {
        return result;
    }

    public void setResult(CultureDetail result) {
        this.result = result;
    }

    public class CultureDetail {
        /**
         * An int, so an unset value reads 0; the shown code defines no other values.
         */
        private int isReprint;
        private String cultureContent;
        private String cultureId;
        /**
         * A boxed Long, unlike the int fields, so it can be null when absent; assigning
         * getCultureTime to a long unboxes it and throws NullPointerException on null.
         */
        private Long cultureTime;
        private String cultureTitle;
        private String cultureType;
        private String cultureUrl;
        /**
         * An int that reads 0 when unset; the shown code gives it no other meaning.
         */
        private int hasZan;
        /**
         * A stored count, not derived from hasZan; setting one leaves the other unchanged.
         */
        private int zanCount;

        public int getIsReprint() {
            return isReprint;
        }

        public void setIsReprint(int isReprint) {
            this.isReprint = isReprint;
        }

        public String getCultureContent() {
            return cultureContent;
        }

        public String getCultureId() {
            return cultureId;
        }

        public Long getCultureTime() {
            return cultureTime;
        }

        public String getCultureTitle() {
            return cultureTitle;
        }

        public String getCultureType() {
            return cultureType;
        }

        public String getCultureUrl() {
            return cultureUrl;
        }

        public void setCultureContent(String cultureContent) {
            this.cultureContent = cultureContent;
        }

        public void setCultureId(String cultureId) {
            this.cultureId = cultureId;
        }

        public void setCultureTime(Long cultureTime) {
            this.cultureTime = cultureTime;
        }

        public void setCultureTitle(String cultureTitle) {
            this.cultureTitle = cultureTitle;
        }

        public void setCultureType(String cultureType) {
            this.cultureType = cultureType;
        }

        public void setCultureUrl(String cultureUrl) {
            this.cultureUrl = cultureUrl;
        }

        public int getHasZan() {
            return hasZan;
        }

        public void setHasZan(int hasZan) {
            this.hasZan = hasZan;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }
    }
}
