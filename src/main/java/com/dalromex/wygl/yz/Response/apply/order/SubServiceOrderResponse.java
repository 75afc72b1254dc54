/*
 * Carries the id and amount of a just-submitted order in a nested result, with plain getters and
 * setters and no checks.
 */
package com.dalromex.wygl.yz.Response.apply.order;

import com.dalromex.wygl.yz.Response.ResponseBase;

/**
 * Reply to submitting an order: the new order's id and the amount to pay (a decimal string).
 */
public class SubServiceOrderResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        /**
         * A string, so it must be parsed before arithmetic, e.g. new BigDecimal("18.00"); null
         * when never set.
         */
        private String amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
