/*
 * Carries the list of coupons on offer: the response wraps one result, and that result wraps only
 * the coupon list, with no paging fields. Values are stored and returned as set, without copying
 * or checks.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * Reply listing the coupons offered in the points mall.
 */
public class OnlineCouponsResponse extends ResponseBase {
    private OnlineCouponsResult result;

    public OnlineCouponsResult getResult() {
        return result;
    }

    public void setResult(OnlineCouponsResult result) {
        this.result = result;
    }

    public static class OnlineCouponsResult {
        /**
         * Null until set; iterate only after a null check, because an unset list and an empty
         * offer are different states here.
         */
        private List<ApsCoupons> apsCoupons;

        public List<ApsCoupons> getApsCoupons() {
            return apsCoupons;
        }

        public void setApsCoupons(List<ApsCoupons> apsCoupons) {
            this.apsCoupons = apsCoupons;
        }

        /**
         * One coupon on offer: its id, picture, name and the points it costs.
         */
        public static class ApsCoupons {
            private String id;
            private String couponImage;
            private String name;
            /**
             * The cost in points is text, so "100" must be parsed before it can be compared with a
             * member's balance.
             */
            private String point;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCouponImage() {
                return couponImage;
            }

            public void setCouponImage(String couponImage) {
                this.couponImage = couponImage;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }
        }
    }
}
