/*
 * Carries the reply to a zan submission: the base response plus a Result with a single int
 * zanCount that reads 0 when unset, and getResult stays null until setResult is called.
 */
package com.dalromex.wygl.yz.Response.notice;

import com.dalromex.wygl.yz.Response.ResponseBase;

public class SubmitContactZanResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {
        private int zanCount;

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }
    }
}
