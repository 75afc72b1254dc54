/*
 * Holds the reply for automatically issued coupons. It carries the common fields from ResponseBase
 * and a result whose list gives each coupon an id, a name, a value, a threshold and a validity
 * window. Nothing here computes anything, so callers read result, then its list, then each
 * coupon's fields.
 */
package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * Reply listing the coupons that were issued to the member automatically.
 */
public class GetAutoCouponResponse extends ResponseBase {
    /**
     * Stays null until set, so a reply without a result leaves getResult returning null; check it
     * before reaching the coupon list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null when never set, which is not the same as an empty list, so iterate only after a
         * null check.
         */
        private List<ApsCouponsBean> apsCoupons;

        public List<ApsCouponsBean> getApsCoupons() {
            return apsCoupons;
        }

        public void setApsCoupons(List<ApsCouponsBean> apsCoupons) {
            this.apsCoupons = apsCoupons;
        }

        /**
         * One issued coupon: its value (price), the order amount it needs (amount) and its
         * validity period in epoch milliseconds.
         */
        public static class ApsCouponsBean {
            private String id;
            private String name;
            /**
             * Kept as text, so comparing a coupon's value or threshold against an order total
             * needs parsing first; a non-numeric string fails at that parse, not here.
             */
            private String price;
            private String amount;
            /**
             * Stays 0 when never set, since a long field defaults to 0, and 0 reads as the epoch
             * start rather than a real bound.
             */
            private long useBeginTime;
            private long useEndTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
        }
    }
}
