/*
 * Models the cart reply: ResultBean holds the list of lines (ApsCartsBean) and the merchant-level
 * money totals, and each line carries its own price, quantity and purchase limits. Money amounts
 * and quantities arrive as strings, so any sum or comparison needs parsing first, for example into
 * BigDecimal to keep cents exact. The limits are ints and read as 0 when the server leaves them
 * out.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * The member's cart at one merchant: its lines and the money totals (all decimal strings).
 */
public class AllCartResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * cartAmount is the goods total, deliveryFee the delivery cost, deliveryAmount the minimum
     * order for delivery, discountCost the shop's reduction, totalAmount the amount before
     * coupons, totalYouhuiMoney all reductions and totalShifuMoney the amount to pay.
     */
    public static class ResultBean {
        /**
         * Null when the key is missing and possibly empty when the cart has no lines; guard both
         * before iterating.
         */
        private List<ApsCartsBean> apsCarts;
        /**
         * All totals are decimal strings, so parse before arithmetic: "12.50" + "3.00" as strings
         * gives "12.503.00", while as BigDecimal it gives 15.50.
         */
        private String cartAmount;
        private String deliveryFee;
        /**
         * A threshold rather than a charge: compare it with cartAmount, e.g. a cartAmount of
         * "18.00" against a deliveryAmount of "20.00" falls 2.00 short.
         */
        private String deliveryAmount;
        private String discountCost;
        private String totalAmount;
        private String totalYouhuiMoney;
        /**
         * Sent as its own string rather than derived here; nothing in this class recomputes it or
         * checks it against the other totals.
         */
        private String totalShifuMoney;

        public List<ApsCartsBean> getApsCarts() {
            return apsCarts;
        }

        public void setApsCarts(List<ApsCartsBean> apsCarts) {
            this.apsCarts = apsCarts;
        }

        public String getCartAmount() {
            return cartAmount;
        }

        public void setCartAmount(String cartAmount) {
            this.cartAmount = cartAmount;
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

        public String getDiscountCost() {
            return discountCost;
        }

        public void setDiscountCost(String discountCost) {
            this.discountCost = discountCost;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalYouhuiMoney() {
            return totalYouhuiMoney;
        }

        public void setTotalYouhuiMoney(String totalYouhuiMoney) {
            this.totalYouhuiMoney = totalYouhuiMoney;
        }

        public String getTotalShifuMoney() {
            return totalShifuMoney;
        }

        public void setTotalShifuMoney(String totalShifuMoney) {
            this.totalShifuMoney = totalShifuMoney;
        }

        /**
         * One cart line: the cart id, the goods and its picture, name and unit price, the quantity
         * (a string), and the purchase limits (singlePersonNum per person, remainCartNum the most
         * that the cart may hold, within stock).
         */
        public static class ApsCartsBean {
            private String id;
            private String goodsId;
            private String goodPic;
            private String name;
            private String price;
            /**
             * A string while the limits are ints, so convert before comparing, e.g.
             * Integer.parseInt("3") against a remainCartNum of 5 leaves room for 2 more; a
             * non-numeric string throws NumberFormatException.
             */
            private String quantity;
            /**
             * Both limits are primitives, so a line missing either key reads as 0 and a direct
             * comparison would treat it as a limit of 0.
             */
            private int singlePersonNum;
            private int remainCartNum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodPic() {
                return goodPic;
            }

            public void setGoodPic(String goodPic) {
                this.goodPic = goodPic;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public int getSinglePersonNum() {
                return singlePersonNum;
            }

            public void setSinglePersonNum(int singlePersonNum) {
                this.singlePersonNum = singlePersonNum;
            }

            public int getRemainCartNum() {
                return remainCartNum;
            }

            public void setRemainCartNum(int remainCartNum) {
                this.remainCartNum = remainCartNum;
            }
        }
    }
}
