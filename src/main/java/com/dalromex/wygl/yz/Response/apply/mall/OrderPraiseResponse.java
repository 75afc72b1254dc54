/*
 * Carries one page of a merchant's customer reviews. A ResultBean holds merchant summary fields,
 * paging counters and a list of OrderPraisesBean entries, one per review. All members are plain
 * fields with pass-through getters and setters, and nothing computes ratings or checks the paging.
 * Unset reference fields stay null, while unset int and long fields read as 0.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

public class OrderPraiseResponse extends ResponseBase {

    /**
     * Null until setResult runs, so check it before reading any summary or review.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String avtarImage;
        private String merchantArrivedTime;
        private String merchantCommentStar;
        private String merchantGoodPraise;
        private String merchantName;
        /**
         * Can be null if never set. getOrderPraises returns this same list rather than a copy, so
         * changes made through it show up here.
         */
        private List<OrderPraisesBean> orderPraises;
        /**
         * pageIndex, total and totalPage are primitive ints, so a result with no paging data reads
         * 0 for all three. Nothing keeps pageIndex within totalPage, so a caller loading further
         * pages compares them itself.
         */
        private int pageIndex;
        private int total;
        private int totalPage;

        public String getAvtarImage() {
            return avtarImage;
        }

        public String getMerchantArrivedTime() {
            return merchantArrivedTime;
        }

        public String getMerchantCommentStar() {
            return merchantCommentStar;
        }

        public String getMerchantGoodPraise() {
            return merchantGoodPraise;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public List<OrderPraisesBean> getOrderPraises() {
            return orderPraises;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setAvtarImage(String avtarImage) {
            this.avtarImage = avtarImage;
        }

        public void setMerchantArrivedTime(String merchantArrivedTime) {
            this.merchantArrivedTime = merchantArrivedTime;
        }

        public void setMerchantCommentStar(String merchantCommentStar) {
            this.merchantCommentStar = merchantCommentStar;
        }

        public void setMerchantGoodPraise(String merchantGoodPraise) {
            this.merchantGoodPraise = merchantGoodPraise;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setOrderPraises(List<OrderPraisesBean> orderPraises) {
            this.orderPraises = orderPraises;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class OrderPraisesBean {
            /**
             * Typed Object, so it holds whatever value was set, such as text, a number or null.
             * Cast only after an instanceof check, or a ClassCastException follows.
             */
            private Object id;
            /**
             * A String rather than a boolean, so callers compare its text instead of testing it
             * directly.
             */
            private String isAnonymous;
            private String memberName;
            private String periodTime;
            private String serviceCommentContent;
            private String serviceCommentStar;
            /**
             * A primitive long that reads 0 when never set. It holds the number exactly as given,
             * and any conversion to a date is left to callers.
             */
            private long serviceCommentTime;

            public Object getId() {
                return id;
            }

            public String getIsAnonymous() {
                return isAnonymous;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getPeriodTime() {
                return periodTime;
            }

            public String getServiceCommentContent() {
                return serviceCommentContent;
            }

            public String getServiceCommentStar() {
                return serviceCommentStar;
            }

            public long getServiceCommentTime() {
                return serviceCommentTime;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setIsAnonymous(String isAnonymous) {
                this.isAnonymous = isAnonymous;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setPeriodTime(String periodTime) {
                this.periodTime = periodTime;
            }

            public void setServiceCommentContent(String serviceCommentContent) {
                this.serviceCommentContent = serviceCommentContent;
            }

            public void setServiceCommentStar(String serviceCommentStar) {
                this.serviceCommentStar = serviceCommentStar;
            }

            public void setServiceCommentTime(long serviceCommentTime) {
                this.serviceCommentTime = serviceCommentTime;
            }
        }
    }
}
