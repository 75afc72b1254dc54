/*
 * Returns the result of saving a cart as one ResultBean holding the cart id and two amounts, with
 * getters that return the stored values unchanged.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

public class SaveCartResponse extends ResponseBase {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * cartAmount and deliveryFee are primitive doubles, so an unset amount reads 0.0. Doubles
         * hold a value like 0.1 only approximately, so round a sum of the two before showing it.
         */
        private double cartAmount;
        private String cartId;
        private double deliveryFee;

        public double getCartAmount() {
            return cartAmount;
        }

        public String getCartId() {
            return cartId;
        }

        public double getDeliveryFee() {
            return deliveryFee;
        }

        public void setCartAmount(double cartAmount) {
            this.cartAmount = cartAmount;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setDeliveryFee(double deliveryFee) {
            this.deliveryFee = deliveryFee;
        }
    }
}
