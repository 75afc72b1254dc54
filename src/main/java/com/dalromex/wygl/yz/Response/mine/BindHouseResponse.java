/*
 * Carries the reply to binding a house: the inherited base response plus one Result with a house
 * id, an isOwner value, a mobile number and a region id. Callers read getResult and then its
 * getters, and getResult stays null until setResult runs.
 */
package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

public class BindHouseResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {
        private String houseId;
        /**
         * Kept as an int, so it reads 0 when never set; the shown code gives no other value a
         * meaning.
         */
        private int isOwner;
        private String mobile;
        private String regionId;

        public String getHouseId() {
            return houseId;
        }

        public int getIsOwner() {
            return isOwner;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setIsOwner(int isOwner) {
            this.isOwner = isOwner;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }
    }
}
