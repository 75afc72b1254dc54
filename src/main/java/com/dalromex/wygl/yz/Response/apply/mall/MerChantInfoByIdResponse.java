/*
 * Carries one merchant's shop details for display: the response wraps a single ResultBean whose
 * fields are stored and returned exactly as set. There is no logic, validation or derived value
 * here. Any check, such as whether the shop is open now or whether an order reaches the delivery
 * minimum, has to be made by the caller from these raw fields.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

/**
 * Reply with one merchant's shop information.
 */
public class MerChantInfoByIdResponse extends ResponseBase {
    /**
     * Null until set; callers must check it before reading any shop field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The shop's two opening periods are times of day in milliseconds (0 = no second period);
     * deliveryAmount is the minimum order for delivery; shopBusinessStatus "1" = open;
     * distributionType "1" = the shop delivers itself; shop_intro_img and shop_envir_img are
     * comma-separated lists of picture paths.
     */
    public static class ResultBean {
        private String id;
        private String merchantName;
        private String description;
        private String avatarImage;
        private String mobile;
        private String detailAddress;
        /**
         * Coordinates are plain doubles with no range check; an unset value reads as 0.0, which is
         * a real point on the map rather than a missing one.
         */
        private double longitude;
        private double latitude;
        private String notice;
        private String distributionType;
        /**
         * Kept as a double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
         * Compare an order total against this with a tolerance or through BigDecimal.
         */
        private double deliveryAmount;
        /**
         * Under the class note's reading, 9:00 is 9 × 3,600,000 = 32,400,000 ms and 21:00 is
         * 75,600,000 ms; nothing here checks that a begin time comes before its end.
         */
        private long shopTimeOneBegin;
        private long shopTimeOneEnd;
        /**
         * Both second-period fields default to 0, so an instance that never received them looks
         * the same as one whose second period is recorded as 0.
         */
        private long shopTimeTwoBegin;
        private long shopTimeTwoEnd;
        /**
         * A String code, so test it with "1".equals(shopBusinessStatus), which also copes with
         * null; == on strings compares references, not text.
         */
        private String shopBusinessStatus;
        /**
         * The underscore names are kept in the accessors too, which gives the bean property the
         * name shop_intro_img; renaming the accessors to camel case would change the property name
         * that any name-based mapping sees.
         */
        private String shop_intro_img;
        /**
         * Splitting "a.jpg,b.jpg" on "," gives two paths; a null value must be checked first,
         * since calling split on it throws NullPointerException.
         */
        private String shop_envir_img;
        private String shopLicenseImage;
        private String shopHealthImage;
        private String shopLicenseNo;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAvatarImage() {
            return avatarImage;
        }

        public void setAvatarImage(String avatarImage) {
            this.avatarImage = avatarImage;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(String distributionType) {
            this.distributionType = distributionType;
        }

        public double getDeliveryAmount() {
            return deliveryAmount;
        }

        public void setDeliveryAmount(double deliveryAmount) {
            this.deliveryAmount = deliveryAmount;
        }

        public long getShopTimeOneBegin() {
            return shopTimeOneBegin;
        }

        public void setShopTimeOneBegin(long shopTimeOneBegin) {
            this.shopTimeOneBegin = shopTimeOneBegin;
        }

        public long getShopTimeOneEnd() {
            return shopTimeOneEnd;
        }

        public void setShopTimeOneEnd(long shopTimeOneEnd) {
            this.shopTimeOneEnd = shopTimeOneEnd;
        }

        public long getShopTimeTwoBegin() {
            return shopTimeTwoBegin;
        }

        public void setShopTimeTwoBegin(long shopTimeTwoBegin) {
            this.shopTimeTwoBegin = shopTimeTwoBegin;
        }

        public long getShopTimeTwoEnd() {
            return shopTimeTwoEnd;
        }

        public void setShopTimeTwoEnd(long shopTimeTwoEnd) {
            this.shopTimeTwoEnd = shopTimeTwoEnd;
        }

        public String getShopBusinessStatus() {
            return shopBusinessStatus;
        }

        public void setShopBusinessStatus(String shopBusinessStatus) {
            this.shopBusinessStatus = shopBusinessStatus;
        }

        public String getShop_intro_img() {
            return shop_intro_img;
        }

        public void setShop_intro_img(String shop_intro_img) {
            this.shop_intro_img = shop_intro_img;
        }

        public String getShop_envir_img() {
            return shop_envir_img;
        }

        public void setShop_envir_img(String shop_envir_img) {
            this.shop_envir_img = shop_envir_img;
        }

        public String getShopLicenseImage() {
            return shopLicenseImage;
        }

        public void setShopLicenseImage(String shopLicenseImage) {
            this.shopLicenseImage = shopLicenseImage;
        }

        public String getShopHealthImage() {
            return shopHealthImage;
        }

        public void setShopHealthImage(String shopHealthImage) {
            this.shopHealthImage = shopHealthImage;
        }

        public String getShopLicenseNo() {
            return shopLicenseNo;
        }

        public void setShopLicenseNo(String shopLicenseNo) {
            this.shopLicenseNo = shopLicenseNo;
        }
    }
}
