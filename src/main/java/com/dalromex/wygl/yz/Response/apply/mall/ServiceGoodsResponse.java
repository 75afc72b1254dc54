/*
 * Carries one page of service goods: the response wraps a Result with the goods list and the
 * paging values. Each Goods item has the same fields as a search hit in SearGoodsResponse, plus a
 * description. Here the page count is named pageTotal, not totalPage as in the sibling responses,
 * so shared code must read it through getPageTotal. Everything is stored and returned unchanged.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of service goods (of a merchant, or found by a search).
 */
public class ServiceGoodsResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Shared by reference; null until set.
         */
        private List<Goods> goods;
        /**
         * An int that defaults to 0; renaming it along with its accessors would also change the
         * bean property name pageTotal.
         */
        private int pageTotal;
        private int pageIndex;

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        /**
         * One service goods item; price is a decimal string.
         */
        public static class Goods {
            private String id;
            private String merchantId;
            private String merchantName;
            private String name;
            private String goodPic;
            private String description;
            /**
             * Price is a decimal string; new BigDecimal("19.90").multiply(new BigDecimal(2)) gives
             * exactly 39.80, where doubles can carry a rounding tail.
             */
            private String price;
            /**
             * Monthly orders are text, so "100" comes before "99" under String.compareTo; parse
             * before sorting.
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
        }
    }
}
