/*
 * Groups monthly bills from the cost response under one house code and community, with a group
 * amount and a settled flag. It sits under a date in the first-level bean, which gives a nesting
 * of date, then house, then bill.
 */
package com.dalromex.wygl.yz.Entities;

import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse.MonthlyBill;

import java.util.ArrayList;

public class MonthlyBillSecondBean {
    private String houseCode;
    private String community;
    private boolean isSettle;
    /**
     * Stored as given and not computed from monthlyBills, so callers must keep the two consistent.
     */
    private double groupMoney;
    /**
     * Null until setMonthlyBills is called, and held by reference after that.
     */
    private ArrayList<MonthlyBill> monthlyBills;

    public String getCommunity() {
        return community;
    }

    public double getGroupMoney() {
        return groupMoney;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public ArrayList<MonthlyBill> getMonthlyBills() {
        return monthlyBills;
    }

    public boolean isSettle() {
        return isSettle;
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

    public void setMonthlyBills(ArrayList<MonthlyBill> monthlyBills) {
        this.monthlyBills = monthlyBills;
    }

    public void setSettle(boolean settle) {
        isSettle = settle;
    }
}
