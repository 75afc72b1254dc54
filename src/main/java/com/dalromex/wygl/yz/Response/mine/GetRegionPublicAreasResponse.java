/*
 * Carries the public areas of a region: the base response plus a List of RegionPublicAreas
 * entries, each with a name, number, id and remark. The getter hands back the stored list
 * reference itself, so changes made through getResult show up in this response.
 */
package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;
import java.util.List;

public class GetRegionPublicAreasResponse extends ResponseBase {
    /**
     * Null until setResult runs, so code that iterates it has to check for null first.
     */
    private List<RegionPublicAreas> result;

    public List<RegionPublicAreas> getResult() {
        return result;
    }

    public void setResult(List<RegionPublicAreas> result) {
        this.result = result;
    }

    public class RegionPublicAreas implements Serializable {
        private String areaName;
        /**
         * An int, so an entry whose number was never set reads 0.
         */
        private int areaNo;
        private String id;
        private String remark;

        public String getAreaName() {
            return areaName;
        }

        public int getAreaNo() {
            return areaNo;
        }

        public String getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setAreaNo(int areaNo) {
            this.areaNo = areaNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
