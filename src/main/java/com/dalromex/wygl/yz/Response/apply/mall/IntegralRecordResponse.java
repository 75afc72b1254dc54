/*
 * Holds one page of points-exchange records as a plain mutable holder: the response carries a
 * single result, and that result carries the page's records plus the page count and page index.
 * Nothing is computed here. Every setter stores its argument as given and every getter hands back
 * that same reference or value, so a caller reaching the records goes through getResult() and then
 * getApsMemberIntegrals(), checking each step for null.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the member's coupon exchanges (points spent).
 */
public class IntegralRecordResponse extends ResponseBase {
    /**
     * Stays null until setResult is called; no constructor is declared, so a fresh instance has no
     * result.
     */
    private IntegralRecordResult result;

    public IntegralRecordResult getResult() {
        return result;
    }

    public void setResult(IntegralRecordResult result) {
        this.result = result;
    }

    public static class IntegralRecordResult {
        /**
         * The list reference is stored and returned without copying, so changes made through the
         * getter's list show up in this object.
         */
        private List<ApsMemberIntegrals> apsMemberIntegrals;
        /**
         * Both page ints default to 0, so a result whose paging was never set reads as page 0 of 0
         * pages.
         */
        private int totalPage;
        private int pageIndex;

        public List<ApsMemberIntegrals> getApsMemberIntegrals() {
            return apsMemberIntegrals;
        }

        public void setApsMemberIntegrals(List<ApsMemberIntegrals> apsMemberIntegrals) {
            this.apsMemberIntegrals = apsMemberIntegrals;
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
         * One exchange: the coupon got, the points spent and the time in epoch milliseconds.
         */
        public static class ApsMemberIntegrals {
            private String id;
            private String couponId;
            private String couponName;
            /**
             * Points are kept as text, so parse them before adding: "20" and "30" give 50 only
             * after Integer.parseInt, while string concatenation gives "2030".
             */
            private String point;
            private long createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
