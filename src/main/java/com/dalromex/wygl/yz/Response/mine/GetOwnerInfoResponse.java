/*
 * Carries owner details: the base response plus a Result naming the region, the owner and the
 * house code, all as plain strings read back through getters.
 */
package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;

public class GetOwnerInfoResponse extends ResponseBase {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing GetOwnerInfoResponse, and
     * code that constructs one needs that outer object first.
     */
    public class Result implements Serializable {
        private String regionName;
        private String ownerName;
        private String houseCode;

        public String getHouseCode() {
            return houseCode;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
