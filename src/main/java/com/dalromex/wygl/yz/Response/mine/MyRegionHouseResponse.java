/*
 * Describes the user's regions with the houses bound in each, as a three-level tree: result, then
 * a list of regions, then each region's list of houses. Every level is Serializable, so a region
 * can be written out together with its houses. STApplication stores a list of these ListBean
 * records as shared state, so changing this shape affects every reader of that list.
 */
package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the user's regions (communities), each with the houses bound there.
 */
public class MyRegionHouseResponse extends ResponseBase {
    /**
     * Null until set; check it before reaching the region list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Serializable all the way down: writing a region also writes its houseList, so every nested
     * class and field type must stay serializable.
     */
    public static class ResultBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One region: its id, the id of the property organisation managing it, its name and
         * place, and the houses the user has there.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String orgId;
            private String name;
            private String province;
            private String city;
            private String district;
            /**
             * Null until set; treat null and empty alike before counting or iterating, for example
             * when showing how many houses a region has.
             */
            private List<HouseListBean> houseList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public List<HouseListBean> getHouseList() {
                return houseList;
            }

            public void setHouseList(List<HouseListBean> houseList) {
                this.houseList = houseList;
            }

            /**
             * One bound house: the binding id, the house id, its code (e.g. building-unit-room)
             * and the floor code used by the visitor pass.
             */
            public static class HouseListBean implements Serializable {
                /**
                 * id and houseId are different values, one for the binding and one for the house,
                 * so an action on the binding and one on the house must not swap them.
                 */
                private String id;
                private String houseId;
                private String houseCode;
                /**
                 * Kept as a string, so any leading zeros or separators in the code survive
                 * unchanged.
                 */
                private String floorCode;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getHouseId() {
                    return houseId;
                }

                public void setHouseId(String houseId) {
                    this.houseId = houseId;
                }

                public String getHouseCode() {
                    return houseCode;
                }

                public void setHouseCode(String houseCode) {
                    this.houseCode = houseCode;
                }

                public String getFloorCode() {
                    return floorCode;
                }

                public void setFloorCode(String floorCode) {
                    this.floorCode = floorCode;
                }
            }
        }
    }
}
