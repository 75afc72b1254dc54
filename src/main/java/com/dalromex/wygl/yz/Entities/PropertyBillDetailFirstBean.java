/*
 * Top level of a two-level property bill detail grouping: one community and house code with a
 * group amount, a checked flag, the per-date second-level entries and a list of bill strings. It
 * pairs with the second-level bean, which holds the unpaid payments for each date. Every field is
 * set through setters, so the lists stay null and the flag stays false until then.
 */
package com.dalromex.wygl.yz.Entities;

import java.util.ArrayList;

public class PropertyBillDetailFirstBean {
    private String community;
    private String houseCode;
    /**
     * Set directly and not summed from the second-level entries, so callers must keep it matching
     * their amounts.
     */
    private double groupMoney;
    private ArrayList<PropertyBillDetailSecondBean> propertyBillDetailSecondBeenData;
    private boolean isCheck;
    private ArrayList<String> billList;

    public ArrayList<String> getBillList() {
        return billList;
    }

    public String getCommunity() {
        return community;
    }

    public double getGroupMoney() {
        return groupMoney;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public ArrayList<PropertyBillDetailSecondBean> getPropertyBillDetailSecondBeenData() {
        return propertyBillDetailSecondBeenData;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBillList(ArrayList<String> billList) {
        this.billList = billList;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setGroupMoney(double groupMoney) {
        this.groupMoney = groupMoney;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setPropertyBillDetailSecondBeenData(ArrayList<PropertyBillDetailSecondBean> propertyBillDetailSecondBeenData) {
        this.propertyBillDetailSecondBeenData = propertyBillDetailSecondBeenData;
    }
}
