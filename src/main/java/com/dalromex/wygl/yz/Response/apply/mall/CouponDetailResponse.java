/*
 * Holds one coupon from the points mall: Result gives its points price, face value and the order
 * amount it needs, where and how it may be used, and the member's exchange status. Values the
 * server sends as text stay strings, while the validity window is two epoch-millisecond longs that
 * matter only for type "2" and "3" coupons.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

/**
 * Reply with one points-mall coupon's details.
 */
public class CouponDetailResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * type "2" and "3" coupons have a validity period (epoch milliseconds); price is the face
     * value and amount the order amount it needs; status is the member's exchange state for it.
     */
    public static class Result {
        private String id;
        private String couponImage;
        private String name;
        /**
         * A string, while the balance in GetIntegralResponse is a long, so parse before comparing,
         * e.g. Long.parseLong("500") against a balance of 320 leaves the member 180 short.
         */
        private String point;
        private String type;
        private String useRule;
        /**
         * Worked example: a price of "10" with an amount of "100" reads as 10 off an order of at
         * least 100; both must be parsed before any arithmetic.
         */
        private String price;
        private String amount;
        /**
         * Display strings for where and on what the coupon may be used; nothing here parses them.
         */
        private String useTypeNames;
        private String useRegions;
        /**
         * The same kind of value that ExchangeCouponResponse returns after an exchange.
         */
        private String status;
        /**
         * For other types these read as 0 when absent, so check type before formatting, or the
         * screen shows the epoch start as a date.
         */
        private long useBeginTime;
        private long useEndTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponImage() {
            return couponImage;
        }

        public void setCouponImage(String couponImage) {
            this.couponImage = couponImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUseRule() {
            return useRule;
        }

        public void setUseRule(String useRule) {
            this.useRule = useRule;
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

        public String getUseTypeNames() {
            return useTypeNames;
        }

        public void setUseTypeNames(String useTypeNames) {
            this.useTypeNames = useTypeNames;
        }

        public String getUseRegions() {
            return useRegions;
        }

        public void setUseRegions(String useRegions) {
            this.useRegions = useRegions;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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
