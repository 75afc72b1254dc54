/*
 * Holds one page of the region's notices: ResponseBase's status fields, a result with the page's
 * notices, the total page count and the current page number. Each notice carries an id, a title, a
 * type label and a time. Notice sits beside Result rather than inside it and is reached as
 * PageNoticeResponse.Notice.
 */
package com.dalromex.wygl.yz.Response.notice;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the region's notices.
 */
public class PageNoticeResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Null until set; check it before iterating.
         */
        private List<Notice> list;
        /**
         * Both default to 0 when never set, so a caller that loads more while pageNum <
         * totalPageCount loads nothing.
         */
        private int totalPageCount;
        private int pageNum;

        public List<Notice> getList() {
            return list;
        }

        public void setList(List<Notice> list) {
            this.list = list;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /**
     * One notice: its id, title, type label and publication time in epoch milliseconds.
     */
    public static class Notice {
        private String noticeId;
        private String noticeTitle;
        /**
         * Kept as display text; this record has no numeric type code to branch on.
         */
        private String noticeTypeValue;
        /**
         * Stays 0 when never set; sorting notices by this value in descending order puts the
         * newest first.
         */
        private long noticeTime;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeTypeValue() {
            return noticeTypeValue;
        }

        public void setNoticeTypeValue(String noticeTypeValue) {
            this.noticeTypeValue = noticeTypeValue;
        }

        public long getNoticeTime() {
            return noticeTime;
        }

        public void setNoticeTime(long noticeTime) {
            this.noticeTime = noticeTime;
        }
    }
}
