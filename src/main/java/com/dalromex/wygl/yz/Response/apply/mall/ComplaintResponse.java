/*
 * Maps one page of the complaint list: ServiceShop wraps the page's ApsComplaints with totalPage
 * and pageIndex for paging. Each complaint carries its display text and pictures plus three
 * timestamps that fill in as it moves from committed to audited to handled.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's complaints about merchants.
 */
public class ComplaintResponse extends ResponseBase {
    private ServiceShop result;

    public ServiceShop getResult() {
        return result;
    }

    public void setResult(ServiceShop result) {
        this.result = result;
    }

    public static class ServiceShop {
        /**
         * Null when the page has no key for it; check before iterating.
         */
        private List<ApsComplaints> apsComplaints;
        /**
         * Plain ints, so a reply missing either key reads as 0; paging code that compares them
         * must allow for that.
         */
        private int totalPage;
        private int pageIndex;

        public List<ApsComplaints> getApsComplaints() {
            return apsComplaints;
        }

        public void setApsComplaints(List<ApsComplaints> apsComplaints) {
            this.apsComplaints = apsComplaints;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        /**
         * One complaint: its type, text and pictures (comma-separated paths), and the times it was
         * committed, audited and handled (epoch milliseconds, 0 = not yet). Serializable because
         * it is passed to the detail fragments as an argument.
         */
        public static class ApsComplaints implements Serializable {
            private String id;
            private String merchantName;
            private String complaintTypeName;
            private String content;
            /**
             * Check for null before splitting; "a.jpg,b.jpg".split(",") then gives the two paths.
             */
            private String complaintImage;
            private String status;
            /**
             * Check each time for 0 before formatting it: formatting 0 as a date shows the epoch
             * start instead of a blank, e.g. a set commitTime with auditTime 0 is a complaint
             * still waiting for audit.
             */
            private long commitTime;
            private long auditTime;
            /**
             * handleTime stays 0 until the complaint is handled, so a nonzero value implies the
             * earlier stages have times too only as far as the server fills them.
             */
            private long handleTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getComplaintTypeName() {
                return complaintTypeName;
            }

            public void setComplaintTypeName(String complaintTypeName) {
                this.complaintTypeName = complaintTypeName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getComplaintImage() {
                return complaintImage;
            }

            public void setComplaintImage(String complaintImage) {
                this.complaintImage = complaintImage;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public long getCommitTime() {
                return commitTime;
            }

            public void setCommitTime(long commitTime) {
                this.commitTime = commitTime;
            }

            public long getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(long auditTime) {
                this.auditTime = auditTime;
            }

            public long getHandleTime() {
                return handleTime;
            }

            public void setHandleTime(long handleTime) {
                this.handleTime = handleTime;
            }
        }
    }
}
