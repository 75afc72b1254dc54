/*
 * Maps one page of comments on a goods item: ResultBean holds the item's average commentStar, the
 * page's OrderPraisesBean entries and the paging ints. Each comment has its own star mark, so the
 * header average and the per-comment marks come from different fields, and all of them are
 * strings.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the comments on a goods item, with its average star mark.
 */
public class GoodsPraiseResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A string, so parse before drawing stars, e.g. Float.parseFloat("4.5"); a null value
         * throws NullPointerException and a non-numeric one NumberFormatException.
         */
        private String commentStar;
        private List<OrderPraisesBean> orderPraises;
        /**
         * Plain ints, so a reply missing either key reads as 0.
         */
        private int totalPage;
        private int pageIndex;

        public String getCommentStar() {
            return commentStar;
        }

        public void setCommentStar(String commentStar) {
            this.commentStar = commentStar;
        }

        public List<OrderPraisesBean> getOrderPraises() {
            return orderPraises;
        }

        public void setOrderPraises(List<OrderPraisesBean> orderPraises) {
            this.orderPraises = orderPraises;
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
         * One comment: the member (hidden when isAnonymous is "1"), the text, the star mark and
         * the time in epoch milliseconds.
         */
        public static class OrderPraisesBean {
            private String id;
            /**
             * Compare with the literal first, as in "1".equals(isAnonymous), so a null flag counts
             * as not anonymous instead of throwing.
             */
            private String isAnonymous;
            private String memberName;
            private String serviceCommentContent;
            /**
             * This comment's own star mark, separate from the average commentStar and also parsed
             * from text.
             */
            private String serviceCommentStar;
            /**
             * Epoch milliseconds as a long; reads as 0 when missing, so check before formatting.
             */
            private long serviceCommentTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsAnonymous() {
                return isAnonymous;
            }

            public void setIsAnonymous(String isAnonymous) {
                this.isAnonymous = isAnonymous;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getServiceCommentContent() {
                return serviceCommentContent;
            }

            public void setServiceCommentContent(String serviceCommentContent) {
                this.serviceCommentContent = serviceCommentContent;
            }

            public String getServiceCommentStar() {
                return serviceCommentStar;
            }

            public void setServiceCommentStar(String serviceCommentStar) {
                this.serviceCommentStar = serviceCommentStar;
            }

            public long getServiceCommentTime() {
                return serviceCommentTime;
            }

            public void setServiceCommentTime(long serviceCommentTime) {
                this.serviceCommentTime = serviceCommentTime;
            }
        }
    }
}
