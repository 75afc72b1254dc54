/*
 * Carries one page of merchants found by a search: the response wraps a ResultBean with the
 * merchants list, the page count and the page index. Each MerchantsBean holds the merchant's
 * figures as strings exactly as received, counts and money included, so any comparison, sort or
 * sum needs parsing first. Nothing here computes or validates.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the merchants found by a search.
 */
public class SearchMerchantResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The same list object is stored and returned; it is null until set.
         */
        private List<MerchantsBean> merchants;
        /**
         * Both ints default to 0 and are not checked against each other.
         */
        private int totalPage;
        private int pageIndex;

        public List<MerchantsBean> getMerchants() {
            return merchants;
        }

        public void setMerchants(List<MerchantsBean> merchants) {
            this.merchants = merchants;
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
         * One merchant found. shopType "1" is a goods shop, anything else a service shop; money
         * amounts are decimal strings.
         */
        public static class MerchantsBean {
            private String id;
            private String merchantName;
            private String avatarImage;
            /**
             * Compare with "1".equals(shopType) so that a null value goes to the other branch
             * instead of throwing; a value such as " 1" with a space also counts as not "1".
             */
            private String shopType;
            private String monthOrder;
            /**
             * Kept as text with no unit in the code; parse it before sorting by it.
             */
            private String averageTime;
            /**
             * Both money fields are decimal strings; parsing "20" and "5" with new BigDecimal and
             * adding them gives exactly 25, while string concatenation gives "205".
             */
            private String deliveryAmount;
            private String distributionCost;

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

            public String getAvatarImage() {
                return avatarImage;
            }

            public void setAvatarImage(String avatarImage) {
                this.avatarImage = avatarImage;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getMonthOrder() {
                return monthOrder;
            }

            public void setMonthOrder(String monthOrder) {
                this.monthOrder = monthOrder;
            }

            public String getAverageTime() {
                return averageTime;
            }

            public void setAverageTime(String averageTime) {
                this.averageTime = averageTime;
            }

            public String getDeliveryAmount() {
                return deliveryAmount;
            }

            public void setDeliveryAmount(String deliveryAmount) {
                this.deliveryAmount = deliveryAmount;
            }

            public String getDistributionCost() {
                return distributionCost;
            }

            public void setDistributionCost(String distributionCost) {
                this.distributionCost = distributionCost;
            }
        }
    }
}
