/*
 * Models one contacts book entry behind a nested Result: text fields for the service, contact and
 * address, int counters and flags for likes and rating, and doubles for the map position. No
 * method checks or combines values; every getter returns what was set, with strings null and
 * numbers 0 when unset.
 */
package com.dalromex.wygl.yz.Response.contacts;

import com.dalromex.wygl.yz.Response.ResponseBase;

/**
 * Reply with one entry of the contacts book: the service, the person to call, where it is, and the
 * member's like and rating state.
 */
public class ContactDetailResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * hasZan 1 = not liked yet; hasRated 2 = already rated; lon and lat place the address on the
     * map.
     */
    public static class Result {
        /**
         * A string handle for this entry, so compare with equals.
         */
        private String contactId;
        private String serviceName;
        private String contactName;
        private String contactPhone;
        private String address;
        private String serviceInfo;
        /**
         * A plain count, separate from hasZan; nothing here changes it when hasZan changes, so a
         * caller updating the screen after a like must change both.
         */
        private int zanCount;
        /**
         * An int flag that reads 0 when unset, so a missing value does not equal 1 and is not read
         * as not liked yet.
         */
        private int hasZan;
        /**
         * 0 when unset, so a missing value is not taken as already rated.
         */
        private int hasRated;
        /**
         * Doubles default to 0.0, so an entry with no position would sit at lon 0, lat 0 on a map;
         * test for both being zero before placing a marker.
         */
        private double lon;
        private double lat;

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getServiceInfo() {
            return serviceInfo;
        }

        public void setServiceInfo(String serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }

        public int getHasZan() {
            return hasZan;
        }

        public void setHasZan(int hasZan) {
            this.hasZan = hasZan;
        }

        public int getHasRated() {
            return hasRated;
        }

        public void setHasRated(int hasRated) {
            this.hasRated = hasRated;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }
}
