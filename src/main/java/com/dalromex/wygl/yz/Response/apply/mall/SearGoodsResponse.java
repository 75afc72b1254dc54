/*
 * Carries one page of goods found by a search: the response wraps a ResultBean holding the goods
 * list, the page count and the current page index. Each GoodsBean carries its merchant's id and
 * name alongside the goods fields. All values are stored and returned as set.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the goods found by a search.
 */
public class SearGoodsResponse extends ResponseBase {
    /**
     * Null until set; check it before reaching the goods list.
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
         * Stored and returned by reference; an unset list is null rather than empty.
         */
        private List<GoodsBean> goods;
        /**
         * The page fields are ints that default to 0; nothing here checks that pageIndex lies
         * within totalPage.
         */
        private int totalPage;
        private int pageIndex;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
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
         * One goods item found, with its merchant; price is a decimal string.
         */
        public static class GoodsBean {
            private String id;
            private String merchantId;
            private String merchantName;
            private String name;
            private String goodPic;
            /**
             * A decimal string such as "12.50"; new BigDecimal("12.50") keeps it exact, while
             * Double.parseDouble brings binary rounding into totals.
             */
            private String price;
            /**
             * The monthly order count is also text, so "9" sorts after "10" as a string; parse it
             * before ranking goods by sales.
             */
            private String monthOrder;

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
        }
    }
}
