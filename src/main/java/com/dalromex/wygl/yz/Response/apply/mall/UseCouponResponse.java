/*
 * Carries the coupons usable for an order: the response wraps a Result with a count and the coupon
 * list, each stored as given. counts is a separate int, not derived from the list, so it can
 * disagree with coupons.size() if it was set that way. Code that shows one and iterates the other
 * should choose between them on purpose.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * The member's coupons usable for an order amount at a merchant, and how many there are.
 */
public class UseCouponResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private int counts;
        /**
         * Shared by reference; null until set.
         */
        private List<UseCoupon> coupons;

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public List<UseCoupon> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<UseCoupon> coupons) {
            this.coupons = coupons;
        }

        /**
         * One usable coupon: its id, name, value (price) and the order amount it needs (amount),
         * and its validity period in epoch milliseconds.
         */
        public static class UseCoupon {
            private String id;
            private String name;
            /**
             * The value is a double while amount is text, so checking an order of 50 against an
             * amount of "30" needs Double.parseDouble("30") first, giving 50 ≥ 30.
             */
            private double price;
            private String amount;
            /**
             * Both bounds are epoch milliseconds that default to 0; nothing here compares them
             * with the current time or with each other.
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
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
