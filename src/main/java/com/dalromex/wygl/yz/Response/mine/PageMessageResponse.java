/*
 * Holds one page of the user's messages: ResponseBase's status fields, a result with the page's
 * messages, the total page count and the page number. Each message carries an id, a title, a send
 * time and a read status. Message sits beside Result rather than inside it, so both are reached as
 * PageMessageResponse.Message and PageMessageResponse.Result.
 */
package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the user's messages. readStatus is 1 for unread and 2 for read.
 */
public class PageMessageResponse extends ResponseBase {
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
        private List<Message> list;
        /**
         * Both stay 0 when never set, so a caller paging until pageNum reaches totalPageCount
         * finds nothing more to load.
         */
        private int totalPageCount;
        private int pageNum;

        public List<Message> getList() {
            return list;
        }

        public void setList(List<Message> list) {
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

    public static class Message {
        private String messageId;
        private String title;
        /**
         * Epoch milliseconds; 0 when never set, which a date formatter would show as the epoch
         * start.
         */
        private long sendTime;
        /**
         * Defaults to 0 when never set, which is neither 1 nor 2, so tests should compare against
         * 1 or 2 explicitly rather than treat anything that is not 1 as read.
         */
        private int readStatus;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }
}
