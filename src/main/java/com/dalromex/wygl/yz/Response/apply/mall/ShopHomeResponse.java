/*
 * Carries one page of a shop listing. A ResultBean holds paging counters and a list of
 * ShopHomesBean entries, one per shop. Every member is a plain field with a pass-through getter
 * and setter, and nothing filters, sorts or checks the entries. The paging ints default to 0, and
 * every shop field is a String that defaults to null.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

public class ShopHomeResponse extends ResponseBase {

    /**
     * Null until setResult is called, so callers check it before reading the page.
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
         * Nothing checks pageIndex against totalPage, or total against the size of the list. A
         * caller paging onward compares them itself, and an unset response reads 0 for each.
         */
        private int pageIndex;
        /**
         * Can be null if never set. The getter returns this same list, so edits made through it
         * change the page held here.
         */
        private List<ShopHomesBean> shopHomes;
        private int total;
        private int totalPage;

        public int getPageIndex() {
            return pageIndex;
        }

        public List<ShopHomesBean> getShopHomes() {
            return shopHomes;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setShopHomes(List<ShopHomesBean> shopHomes) {
            this.shopHomes = shopHomes;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * All money, time and count figures in a shop entry are text, so arithmetic or ordering
         * needs parsing first. As strings, "5.0" and "5" are unequal even though they are the same
         * amount.
         */
        public static class ShopHomesBean {
            private String avatarImage;
            private String averageTime;
            private String deliveryAmount;
            private String discountAmount;
            private String discountCost;
            private String distributionCost;
            /**
             * The only identifier on a shop entry, and nothing here enforces that it is unique
             * across the list.
             */
            private String id;
            private String merchantName;
            private String monthOrder;
            private String shopType;

            public String getAvatarImage() {
                return avatarImage;
            }

            public String getAverageTime() {
                return averageTime;
            }

            public String getDeliveryAmount() {
                return deliveryAmount;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public String getDiscountCost() {
                return discountCost;
            }

            public String getDistributionCost() {
                return distributionCost;
            }

            public String getId() {
                return id;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMonthOrder() {
                return monthOrder;
            }

            public String getShopType() {
                return shopType;
            }

            public void setAvatarImage(String avatarImage) {
                this.avatarImage = avatarImage;
            }

            public void setAverageTime(String averageTime) {
                this.averageTime = averageTime;
            }

            public void setDeliveryAmount(String deliveryAmount) {
                this.deliveryAmount = deliveryAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setDiscountCost(String discountCost) {
                this.discountCost = discountCost;
            }

            public void setDistributionCost(String distributionCost) {
                this.distributionCost = distributionCost;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setMonthOrder(String monthOrder) {
                this.monthOrder = monthOrder;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }
        }
    }
}
