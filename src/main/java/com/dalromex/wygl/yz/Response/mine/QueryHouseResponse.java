/*
 * Carries the house search reply: ResponseBase's status fields and a result whose list gives each
 * matching house's id and code. House sits beside Result and is reached as
 * QueryHouseResponse.House.
 */
package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * Reply to a house search in a region: the matching houses, each with its id and code.
 */
public class QueryHouseResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Null until set, so check it before showing matches.
         */
        private List<House> list;

        public List<House> getList() {
            return list;
        }

        public void setList(List<House> list) {
            this.list = list;
        }
    }

    public static class House {
        private String houseId;
        /**
         * Named code here, while MyRegionHouseResponse calls a house's code houseCode, so copying
         * between the two needs the names mapped.
         */
        private String code;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
