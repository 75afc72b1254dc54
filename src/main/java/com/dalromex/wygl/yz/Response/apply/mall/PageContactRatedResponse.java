/*
 * Carries one page of ratings for an entry: the response holds a Result with the ratings list and
 * the paging counters. Each ContactRated item is a static class nested directly in the response.
 * Fields are stored as given, with no checks and no copying.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the ratings of a contacts book entry.
 */
public class PageContactRatedResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Null until set; the getter hands back the same list object, so sorting it in place
         * reorders this response too.
         */
        private List<ContactRated> list;
        /**
         * Both counters default to 0 when unset, and no relation between them is enforced.
         */
        private int totalPageCount;
        private int pageNum;

        public List<ContactRated> getList() {
            return list;
        }

        public void setList(List<ContactRated> list) {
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
     * One rating: who gave it, the stars (ratedLevel), the text and the time in epoch
     * milliseconds.
     */
    public static class ContactRated {
        private String ratedId;
        private String memberName;
        /**
         * Any int is accepted, including negatives; a rating that was never set reads as 0.
         */
        private int ratedLevel;
        private String ratedInfo;
        /**
         * A long because epoch milliseconds run into the trillions, far past Integer.MAX_VALUE
         * (2,147,483,647); new java.util.Date(ratedTime) turns it into a date.
         */
        private long ratedTime;

        public String getRatedId() {
            return ratedId;
        }

        public void setRatedId(String ratedId) {
            this.ratedId = ratedId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public int getRatedLevel() {
            return ratedLevel;
        }

        public void setRatedLevel(int ratedLevel) {
            this.ratedLevel = ratedLevel;
        }

        public String getRatedInfo() {
            return ratedInfo;
        }

        public void setRatedInfo(String ratedInfo) {
            this.ratedInfo = ratedInfo;
        }

        public long getRatedTime() {
            return ratedTime;
        }

        public void setRatedTime(long ratedTime) {
            this.ratedTime = ratedTime;
        }
    }
}
