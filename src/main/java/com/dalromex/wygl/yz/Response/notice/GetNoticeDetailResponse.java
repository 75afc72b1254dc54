/*
 * Carries one notice: the base response plus a NoticeDetail with id, title, type, content, url,
 * time, a reprint flag and zanCount. It matches the culture detail reply field for field, except
 * that it has no hasZan value.
 */
package com.dalromex.wygl.yz.Response.notice;

import com.dalromex.wygl.yz.Response.ResponseBase;

public class GetNoticeDetailResponse extends ResponseBase {
    private NoticeDetail result;

    public NoticeDetail getResult() {
        return result;
    }

    public void setResult(NoticeDetail result) {
        this.result = result;
    }

    public class NoticeDetail {
        private int isReprint;
        private String noticeContent;
        private String noticeId;
        /**
         * A boxed Long, so it may be null when missing; getNoticeTime returns that null, and
         * unboxing it into a long throws NullPointerException.
         */
        private Long noticeTime;
        private String noticeTitle;
        private String noticeType;
        private String noticeUrl;
        /**
         * A plain int that stays 0 until setZanCount runs.
         */
        private int zanCount;

        public int getIsReprint() {
            return isReprint;
        }

        public void setIsReprint(int isReprint) {
            this.isReprint = isReprint;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public Long getNoticeTime() {
            return noticeTime;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public void setNoticeTime(Long noticeTime) {
            this.noticeTime = noticeTime;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }
    }
}
