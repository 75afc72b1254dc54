/*
 * Holds one page of the member's coupons. It has ResponseBase's status fields and a result with
 * the page's coupon list, the total page count and the page index. Each coupon carries two ids, a
 * name, a value, a threshold, a validity window and a status. Comparing pageIndex with totalPage
 * tells a caller whether more pages remain.
 */
package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the coupons the member holds, filtered by status by the request.
 */
public class MineCouponResponse extends ResponseBase {
    private CouponResult result;

    public CouponResult getResult() {
        return result;
    }

    public void setResult(CouponResult result) {
        this.result = result;
    }

    public static class CouponResult {
        /**
         * Null until set; check it before iterating or counting the page's coupons.
         */
        private List<ApsMemberCoupons> apsMemberCoupons;
        /**
         * Both default to 0 when never set, so a reply without paging fields reads as page 0 of 0,
         * and a loop that stops on pageIndex >= totalPage stops at once.
         */
        private int totalPage;
        private int pageIndex;

        public List<ApsMemberCoupons> getApsMemberCoupons() {
            return apsMemberCoupons;
        }

        public void setApsMemberCoupons(List<ApsMemberCoupons> apsMemberCoupons) {
            this.apsMemberCoupons = apsMemberCoupons;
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
         * One held coupon: its value (price), the order amount it needs (amount), its validity
         * period in epoch milliseconds and its status.
         */
        public static class ApsMemberCoupons {
            private String id;
            private String couponId;
            private String name;
            /**
             * Value and threshold are strings; parse them before any arithmetic or comparison,
             * since as text "10" sorts before "9".
             */
            private String price;
            private String amount;
            /**
             * Epoch-millisecond bounds that both stay 0 when never set; comparing
             * System.currentTimeMillis() against them tells whether the coupon is inside its
             * window.
             */
            private long useBeginTime;
            private long useEndTime;
            /**
             * Kept as the raw string from the reply; nothing here maps its values to meanings.
             */
            private String status;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public long getUseBeginTime() {
                return useBeginTime;
            }

            public void setUseBeginTime(long useBeginTime) {
                this.useBeginTime = useBeginTime;
            }

            public long getUseEndTime() {
                return useEndTime;
            }

            public void setUseEndTime(long useEndTime) {
                this.useEndTime = useEndTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
