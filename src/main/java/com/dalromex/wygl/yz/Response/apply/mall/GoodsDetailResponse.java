/*
 * Combines three views of one goods item in a single ResultBean: the goods itself (name, pictures,
 * price, validity and usage hours), the merchant that sells it (name, address, phone and map
 * coordinates) and the member's cart at that merchant (this item's cart line, the cart totals and
 * the delivery terms). The delivery fields carry the same meaning as deliveryFee and
 * deliveryAmount in AllCartResponse, so both replies describe the same cart terms.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

/**
 * Reply with one goods item's details, its merchant, and the member's cart state for it at that
 * merchant.
 */
public class GoodsDetailResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Money amounts and quantities are strings as the server sends them; validifyDate is in epoch
     * milliseconds; timeBegion and timeEnd are "HH:mm"; detailPic is a comma-separated list of
     * picture paths.
     */
    public static class ResultBean {
        private String id;
        private String merchantId;
        private String merchantName;
        private String merchantAddress;
        private String merchantMobile;
        /**
         * Coordinates are doubles that default to 0.0 when missing, which is a real point on the
         * map, so a missing location cannot be told apart from 0,0 by value alone.
         */
        private double longtitude;
        private double latitude;
        private String name;
        private String goodPic;
        /**
         * Check for null before splitting: "a.jpg,b.jpg".split(",") gives two picture paths, one
         * per entry.
         */
        private String detailPic;
        private String description;
        /**
         * A string, so parse before multiplying by a quantity, e.g. a price of "12.5" times a
         * cartQuantity of "2" gives 25.0.
         */
        private String price;
        /**
         * A count sent as text; parse it before any numeric use.
         */
        private String monthOrder;
        /**
         * A long, so a missing date reads as 0 and should be checked before it is formatted.
         */
        private long validifyDate;
        /**
         * Fixed-width "HH:mm" strings sort correctly as text, e.g. "09:30".compareTo("18:00") is
         * negative; a window across midnight such as "22:00" to "02:00" has an end that sorts
         * before its begin.
         */
        private String timeBegion;
        private String timeEnd;
        private String useRules;
        private String advice;
        /**
         * cartId and cartQuantity describe only this item's own line in the member's cart.
         */
        private String cartId;
        private String cartQuantity;
        /**
         * Counts every line at the merchant, while cartQuantity counts this item only, e.g. 2 of
         * this item among 5 in the cart.
         */
        private String totalCartQuantity;
        /**
         * Compare it with deliveryAmount after parsing both, e.g. a total of "18.00" against a
         * deliveryAmount of "20.00" is 2.00 short of the delivery threshold.
         */
        private String totalCartAmount;
        private String deliveryFee;
        private String deliveryAmount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantAddress() {
            return merchantAddress;
        }

        public void setMerchantAddress(String merchantAddress) {
            this.merchantAddress = merchantAddress;
        }

        public String getMerchantMobile() {
            return merchantMobile;
        }

        public void setMerchantMobile(String merchantMobile) {
            this.merchantMobile = merchantMobile;
        }

        public double getLongtitude() {
            return longtitude;
        }

        public void setLongtitude(double longtitude) {
            this.longtitude = longtitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoodPic() {
            return goodPic;
        }

        public void setGoodPic(String goodPic) {
            this.goodPic = goodPic;
        }

        public String getDetailPic() {
            return detailPic;
        }

        public void setDetailPic(String detailPic) {
            this.detailPic = detailPic;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMonthOrder() {
            return monthOrder;
        }

        public void setMonthOrder(String monthOrder) {
            this.monthOrder = monthOrder;
        }

        public long getValidifyDate() {
            return validifyDate;
        }

        public void setValidifyDate(long validifyDate) {
            this.validifyDate = validifyDate;
        }

        public String getTimeBegion() {
            return timeBegion;
        }

        public void setTimeBegion(String timeBegion) {
            this.timeBegion = timeBegion;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public void setTimeEnd(String timeEnd) {
            this.timeEnd = timeEnd;
        }

        public String getUseRules() {
            return useRules;
        }

        public void setUseRules(String useRules) {
            this.useRules = useRules;
        }

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getCartQuantity() {
            return cartQuantity;
        }

        public void setCartQuantity(String cartQuantity) {
            this.cartQuantity = cartQuantity;
        }

        public String getTotalCartQuantity() {
            return totalCartQuantity;
        }

        public void setTotalCartQuantity(String totalCartQuantity) {
            this.totalCartQuantity = totalCartQuantity;
        }

        public String getTotalCartAmount() {
            return totalCartAmount;
        }

        public void setTotalCartAmount(String totalCartAmount) {
            this.totalCartAmount = totalCartAmount;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public void setDeliveryFee(String deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public String getDeliveryAmount() {
            return deliveryAmount;
        }

        public void setDeliveryAmount(String deliveryAmount) {
            this.deliveryAmount = deliveryAmount;
        }
    }
}
