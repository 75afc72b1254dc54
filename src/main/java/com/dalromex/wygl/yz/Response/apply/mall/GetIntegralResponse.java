/*
 * Wraps the member's point balance as a long under result. A reply without result leaves
 * getResult() null, and one without point reads as 0 rather than as missing.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

/**
 * Reply with the member's point balance.
 */
public class GetIntegralResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private long point;

        public long getPoint() {
            return point;
        }

        public void setPoint(long point) {
            this.point = point;
        }
    }
}
