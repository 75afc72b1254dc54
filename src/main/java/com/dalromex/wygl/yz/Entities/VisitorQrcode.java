/*
 * Holds one visitor QR code record: the visitor's name, sex, phone, id number and purpose; the car
 * number and drive flag; the house and region it is for; the key strings; the validity window; the
 * allowed and used counts; and a selection flag. Every field is set through a setter, so a new
 * instance has null strings, zero numbers and a false flag. Because it implements Serializable, an
 * instance can be passed whole, for example as an Android Intent extra or in a Bundle.
 */
package com.dalromex.wygl.yz.Entities;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding or
 * removing fields changes that value, and copies serialized before the change then fail to
 * deserialize.
 */
public class VisitorQrcode implements Serializable {
    private String carNo;
    private int codeId;
    /**
     * No check here keeps usedNumber at or below this value.
     */
    private int effecNumber;
    private int floorNum;
    private String houseCode;
    private String houseId;
    /**
     * Kept as a string rather than a boolean, so callers compare its text; its accepted values are
     * not defined in this class.
     */
    private String isDrive;
    /**
     * The key's begin and end times are raw longs; the class does not check their order or fix
     * their unit.
     */
    private long keyBeginTime;
    private long keyEndTime;
    private String qrcodeKey;
    private String regionId;
    private String regionName;
    private String strKey;
    private int usedNumber;
    private String visitorIdNo;
    private String visitorName;
    private String visitorPurpose;
    private String visitorSex;
    private String visitorTel;
    /**
     * Not transient, so the selection state is serialized along with the record.
     */
    private boolean isSelect;

    public String getCarNo() {
        return carNo;
    }

    public int getCodeId() {
        return codeId;
    }

    public int getEffecNumber() {
        return effecNumber;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getIsDrive() {
        return isDrive;
    }

    public long getKeyBeginTime() {
        return keyBeginTime;
    }

    public long getKeyEndTime() {
        return keyEndTime;
    }

    public String getQrcodeKey() {
        return qrcodeKey;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getStrKey() {
        return strKey;
    }

    public int getUsedNumber() {
        return usedNumber;
    }

    public String getVisitorIdNo() {
        return visitorIdNo;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorPurpose() {
        return visitorPurpose;
    }

    public String getVisitorSex() {
        return visitorSex;
    }

    public String getVisitorTel() {
        return visitorTel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public void setEffecNumber(int effecNumber) {
        this.effecNumber = effecNumber;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setIsDrive(String isDrive) {
        this.isDrive = isDrive;
    }

    public void setKeyBeginTime(long keyBeginTime) {
        this.keyBeginTime = keyBeginTime;
    }

    public void setKeyEndTime(long keyEndTime) {
        this.keyEndTime = keyEndTime;
    }

    public void setQrcodeKey(String qrcodeKey) {
        this.qrcodeKey = qrcodeKey;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStrKey(String strKey) {
        this.strKey = strKey;
    }

    public void setUsedNumber(int usedNumber) {
        this.usedNumber = usedNumber;
    }

    public void setVisitorIdNo(String visitorIdNo) {
        this.visitorIdNo = visitorIdNo;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public void setVisitorPurpose(String visitorPurpose) {
        this.visitorPurpose = visitorPurpose;
    }

    public void setVisitorSex(String visitorSex) {
        this.visitorSex = visitorSex;
    }

    public void setVisitorTel(String visitorTel) {
        this.visitorTel = visitorTel;
    }
}
