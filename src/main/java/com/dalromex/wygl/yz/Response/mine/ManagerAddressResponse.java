/*
 * Carries the reply listing the user's delivery addresses: ResponseBase's status fields, then a
 * result wrapping a list of address records. Each record holds the recipient, phone, province,
 * city and district, street detail, postal code and a tag. Both the wrapper and the records are
 * Serializable, so a single address can travel inside an Intent; callers read result, then list,
 * then pick one record.
 */
package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the user's delivery addresses.
 */
public class ManagerAddressResponse extends ResponseBase {
    /**
     * Null until set; check it before asking for the list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Serializable so that the whole result, not only a single address, can be written; that works
     * only while the list it holds and its ListBean entries are serializable too.
     */
    public static class ResultBean implements Serializable {
        /**
         * Null until set, so check for null before iterating; a missing list and an empty one look
         * different here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One address. Serializable because it is passed back as the "addressBean" extra.
         */
        public static class ListBean implements Serializable {
            /**
             * The address's own id; regionId below is a separate value, so keep the two apart when
             * choosing which one to send.
             */
            private String id;
            private String regionId;
            private String name;
            /**
             * Phone and postal code are kept as strings, so leading zeros survive unchanged.
             */
            private String mobile;
            private String province;
            private String city;
            private String district;
            private String detailAddress;
            private String zipCode;
            /**
             * Any field added to this record must itself be serializable, or writing the record
             * into an Intent fails at run time with NotSerializableException.
             */
            private String addressTag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRegionId() {
                return regionId;
            }

            public void setRegionId(String regionId) {
                this.regionId = regionId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getZipCode() {
                return zipCode;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }

            public String getAddressTag() {
                return addressTag;
            }

            public void setAddressTag(String addressTag) {
                this.addressTag = addressTag;
            }
        }
    }
}
