/*
 * Carries one page of contacts-book entries: the response holds a Result with the entries and the
 * paging counters. Each Contacts entry is a static class nested directly in the response. Every
 * field is stored and returned as set, with no validation and no derived value.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the contacts book entries of a category.
 */
public class PageContactsByTypeResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * The list is shared, not copied, between setter, field and getter; it is null until set.
         */
        private List<Contacts> list;
        /**
         * Because the defaults are 0, an unset counter and a real zero cannot be told apart.
         */
        private int totalPageCount;
        private int pageNum;

        public List<Contacts> getList() {
            return list;
        }

        public void setList(List<Contacts> list) {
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
     * One entry: the service, the person to call and the like count.
     */
    public static class Contacts {
        private String contactId;
        private String serviceName;
        private String contactName;
        /**
         * Kept as text, so a leading zero or a separator survives, which a numeric type would
         * drop.
         */
        private String contactPhone;
        private String address;
        /**
         * A plain counter with no lower bound; nothing here changes it when a like is given, so
         * showing a new like means calling setZanCount.
         */
        private int zanCount;

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }
    }
}
