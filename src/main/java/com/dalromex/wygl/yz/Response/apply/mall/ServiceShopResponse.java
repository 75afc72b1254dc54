/*
 * Carries one page of merchants under a service label: the response wraps a ServiceShop with the
 * merchant list, an overall total and the page values. Each MerchantLabelsBean holds the shop's
 * label name, figures and status codes as strings, just as set. No field is derived from another;
 * the total and the page count are stored separately, and nothing keeps them consistent.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the merchants under a service label.
 */
public class ServiceShopResponse extends ResponseBase {
    /**
     * Null until set; here the result type is named ServiceShop rather than Result or ResultBean.
     */
    private ServiceShop result;

    public ServiceShop getResult() {
        return result;
    }

    public void setResult(ServiceShop result) {
        this.result = result;
    }

    public static class ServiceShop {
        /**
         * The list is not copied, so the caller and this object share it; it is null if never set.
         */
        private List<MerchantLabelsBean> merchantLabels;
        /**
         * total and totalPage are independent ints. With 23 items at 10 per page a caller would
         * expect totalPage 3 (23/10 rounded up), but this class computes nothing and keeps
         * whatever was set.
         */
        private int total;
        private int totalPage;
        private int pageIndex;

        public List<MerchantLabelsBean> getMerchantLabels() {
            return merchantLabels;
        }

        public void setMerchantLabels(List<MerchantLabelsBean> merchantLabels) {
            this.merchantLabels = merchantLabels;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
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
         * One merchant of the label. labelName is the name the store screen shows; money amounts
         * are decimal strings.
         */
        public static class MerchantLabelsBean {
            private String id;
            /**
             * Set apart from merchantName and not derived from it, so the two can differ; choose
             * the field on purpose.
             */
            private String labelName;
            private String merchantName;
            private String avatarImage;
            private String description;
            /**
             * Order count and average time are text too; parse them before sorting, since "9"
             * sorts after "10" as a string.
             */
            private String monthOrder;
            private String averageTime;
            /**
             * Money values are decimal strings; parsing "15.5" and "3" with BigDecimal and adding
             * them gives 18.5, while string concatenation gives "15.53".
             */
            private String deliveryAmount;
            private String distributionCost;
            /**
             * shopType and shopBusinessStatus are codes kept as text; test them with
             * "1".equals(value) so that a null stays on the false branch rather than throwing.
             */
            private String shopType;
            private String shopBusinessStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getShopBusinessStatus() {
                return shopBusinessStatus;
            }

            public void setShopBusinessStatus(String shopBusinessStatus) {
                this.shopBusinessStatus = shopBusinessStatus;
            }
        }
    }
}
