/*
 * Carries one message: the base response plus a Result with content, id, type, sender name, title
 * and two timestamps. Besides plain accessors, Result can render readTime or sendTime as text
 * using a SimpleDateFormat pattern chosen by the caller.
 */
package com.dalromex.wygl.yz.Response.notice;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageDetailResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {
        private String messageContent;
        private String messageID;
        private long messageType;
        /**
         * A primitive long, so a time that was never set is 0 and formats as the epoch start.
         */
        private long readTime;
        private String sendName;
        private long sendTime;
        private String title;

        public String getMessageContent() {
            return messageContent;
        }

        public String getMessageID() {
            return messageID;
        }

        public long getMessageType() {
            return messageType;
        }

        public long getReadTime() {
            return readTime;
        }

        /**
         * Treats readTime as milliseconds since the epoch and formats it in the JVM default time
         * zone and locale, building a new formatter on each call. With readTime 0, pattern "yyyy"
         * and a UTC default zone, it returns "1970". An invalid pattern throws
         * IllegalArgumentException.
         */
        public String getReadTimeString(String pattern) {
            Date date = new Date(readTime);
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(date);
        }


        public String getSendName() {
            return sendName;
        }

        public long getSendTime() {
            return sendTime;
        }


        /**
         * Same steps as getReadTimeString but on sendTime; for example, sendTime 86400000 with
         * "yyyy-MM-dd" in UTC gives "1970-01-02".
         */
        public String getSendTimeString(String pattern) {
            Date date = new Date(sendTime);
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(date);
        }

        public String getTitle() {
            return title;
        }


        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public void setMessageID(String messageID) {
            this.messageID = messageID;
        }

        public void setMessageType(long messageType) {
            this.messageType = messageType;
        }

        public void setReadTime(long readTime) {
            this.readTime = readTime;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }
}
