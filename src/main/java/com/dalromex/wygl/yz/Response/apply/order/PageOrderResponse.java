/*
 * Models one page of the member's order list: the result carries the page's rows plus two page
 * numbers, and each row is a flat OrdersBean with no nested items. Counts and times are
 * primitives, which read 0 when never set, while text and codes are strings that read null.
 * Nothing here loads further pages or checks that pageIndex falls within totalPage; that
 * comparison is left to the caller.
 */
package com.dalromex.wygl.yz.Response.apply.order;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the member's orders.
 */
public class PageOrderResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The same list object the setter stored; it may be empty or null, and an empty page still
         * carries totalPage and pageIndex.
         */
        private List<OrdersBean> orders;
        /**
         * totalPage and pageIndex together tell a caller whether to ask for more. Both read 0 when
         * unset, so a reply missing them makes pageIndex equal totalPage.
         */
        private int totalPage;
        private int pageIndex;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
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
         * One order row. shopType "1" is a goods order, anything else a service order; operation
         * is the action the row's button offers; amount is a decimal string; createTime is in
         * epoch milliseconds.
         */
        public static class OrdersBean {
            private String id;
            private String orderNo;
            private String merchantId;
            private String merchantName;
            private String avatarImage;
            private String goodsName;
            /**
             * int, 0 when unset, unlike amount which is a string.
             */
            private int quantity;
            private String amount;
            /**
             * 0 when unset, which formats as the epoch rather than a blank.
             */
            private long createTime;
            /**
             * status is the code to branch on and statusName the text to show; nothing here keeps
             * the two in step.
             */
            private String status;
            private String statusName;
            /**
             * Compare with "1".equals(shopType): a null shopType then counts as a service order
             * instead of throwing.
             */
            private String shopType;
            /**
             * An int, unlike the string status, so it is compared with ==; 0 when unset.
             */
            private int operation;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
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

            public String getAvatarImage() {
                return avatarImage;
            }

            public void setAvatarImage(String avatarImage) {
                this.avatarImage = avatarImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public int getOperation() {
                return operation;
            }

            public void setOperation(int operation) {
                this.operation = operation;
            }
        }
    }
}
