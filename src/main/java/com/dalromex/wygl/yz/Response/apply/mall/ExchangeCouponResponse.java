/*
 * Carries only the coupon's exchange status after an exchange attempt; the inherited code tells
 * whether the exchange went through, and result stays null when the reply has none.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

/**
 * Reply to exchanging points for a coupon: the coupon's new exchange state.
 */
public class ExchangeCouponResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
