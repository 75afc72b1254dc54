/*
 * Models the reply that opens a refund as nested beans: the outer object holds a result, the
 * result holds a refunds object, and that carries two independent lists, coupons and reasons.
 * Nothing here validates or fills anything. Every field starts null and stays null until its
 * setter runs, so a caller walking getResult().getRefunds().getCoupon() must test each level.
 */
package com.dalromex.wygl.yz.Response.apply.order;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * Reply to opening a refund: the order's coupons that can be refunded and the reasons the user may
 * choose from.
 */
public class GoMemberRefundResponse extends ResponseBase {
    /**
     * Null until setResult runs; every list below is reached only through it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private RefundsBean refunds;

        public RefundsBean getRefunds() {
            return refunds;
        }

        public void setRefunds(RefundsBean refunds) {
            this.refunds = refunds;
        }

        public static class RefundsBean {
            /**
             * The getter returns this very list, not a copy, so a caller that adds to or clears it
             * changes the bean.
             */
            private List<CouponBean> coupon;
            /**
             * Independent of coupon: nothing here keeps the two lists the same length or pairs
             * their positions.
             */
            private List<ReasonBean> reason;

            public List<CouponBean> getCoupon() {
                return coupon;
            }

            public void setCoupon(List<CouponBean> coupon) {
                this.coupon = coupon;
            }

            public List<ReasonBean> getReason() {
                return reason;
            }

            public void setReason(List<ReasonBean> reason) {
                this.reason = reason;
            }

            /**
             * One refundable coupon: its id, its code and its value (a decimal string).
             */
            public static class CouponBean {
                private String id;
                private String code;
                /**
                 * A string, not a number, so any sum or comparison needs parsing first, e.g.
                 * "5.00" through new BigDecimal before adding.
                 */
                private String money;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }
            }

            /**
             * One refund reason: the text shown and the code submitted.
             */
            public static class ReasonBean {
                private String text;
                private String code;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }
    }
}
