/*
 * Wraps the reply to a complaint submission, whose only payload is the complaintsId string inside
 * ResultBean. Both the result and the id stay null until set.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

public class SubmitComplaintResponse extends ResponseBase {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String complaintsId;

        public String getComplaintsId() {
            return complaintsId;
        }

        public void setComplaintsId(String complaintsId) {
            this.complaintsId = complaintsId;
        }
    }
}
