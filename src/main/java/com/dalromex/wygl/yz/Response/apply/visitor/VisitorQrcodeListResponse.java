/*
 * Models one page of visitor passes: the result wraps a list of VisitorQrcode items with the total
 * page count and the current page number. Ints read 0 when unset; the list reads null.
 */
package com.dalromex.wygl.yz.Response.apply.visitor;

import com.dalromex.wygl.yz.Entities.VisitorQrcode;
import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the visitor passes the user has issued.
 */
public class VisitorQrcodeListResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Holds the shared VisitorQrcode type directly rather than a nested bean, so the getter
         * returns the same objects other code may edit.
         */
        private List<VisitorQrcode> list;
        private int totalPageCount;
        private int pageNum;

        public List<VisitorQrcode> getList() {
            return list;
        }

        public void setList(List<VisitorQrcode> list) {
            this.list = list;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
