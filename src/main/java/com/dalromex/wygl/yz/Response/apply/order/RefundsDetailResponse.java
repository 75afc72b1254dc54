/*
 * Holds the refund detail as a result of four strings, read through getters only.
 */
package com.dalromex.wygl.yz.Response.apply.order;

import com.dalromex.wygl.yz.Response.ResponseBase;

/**
 * Reply to GetRefundsDetail: the order's refunded money, the reason's text, the user's detail and
 * the refund's status ("2" when the refund cancelled the order, else "1").
 */
public class RefundsDetailResponse extends ResponseBase {
    /**
     * There is no setter at any level, so these private fields can only be filled from outside by
     * reflection; code cannot build one by hand, for example in a test.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String refundMoney;
        private String reason;
        private String detail;
        private String status;

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getReason() {
            return reason;
        }

        public String getDetail() {
            return detail;
        }

        public String getStatus() {
            return status;
        }
    }
}
