/*
 * Maps one page of point history: ResultBean pairs the list of ApsMemberIntegralsBean entries with
 * totalPage and pageIndex, in the same page shape as the complaint and comment replies. Each entry
 * records one change of points with its reason and time.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the member's point changes.
 */
public class IntegralDetailResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null when the reply has no list; check before iterating.
         */
        private List<ApsMemberIntegralsBean> apsMemberIntegrals;
        /**
         * Plain ints, so a reply missing either key reads as 0.
         */
        private int totalPage;
        private int pageIndex;

        public List<ApsMemberIntegralsBean> getApsMemberIntegrals() {
            return apsMemberIntegrals;
        }

        public void setApsMemberIntegrals(List<ApsMemberIntegralsBean> apsMemberIntegrals) {
            this.apsMemberIntegrals = apsMemberIntegrals;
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
         * One point change: what it was for (remark), the signed points as text and the time in
         * epoch milliseconds.
         */
        public static class ApsMemberIntegralsBean {
            private String id;
            private String remark;
            /**
             * Parse before summing: Integer.parseInt accepts a leading minus or plus sign, so
             * "+20" and "-50" add up to -30.
             */
            private String point;
            /**
             * Epoch milliseconds; reads as 0 when missing.
             */
            private long createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
