/*
 * Second level of the property bill detail grouping: one date string with a group amount, a
 * checked flag and the unpaid payments from the payments response for that date.
 */
package com.dalromex.wygl.yz.Entities;

import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse.NoPayment;

import java.util.ArrayList;

public class PropertyBillDetailSecondBean {
    private String date;
    private double groupMoney;
    /**
     * Stays null until setNoPaymentArrayList is called, so readers must handle null.
     */
    private ArrayList<NoPayment> noPaymentArrayList;
    /**
     * Separate from the first-level bean's flag; nothing here keeps the two in step.
     */
    private boolean isCheck;

    public String getDate() {
        return date;
    }

    public double getGroupMoney() {
        return groupMoney;
    }

    public ArrayList<NoPayment> getNoPaymentArrayList() {
        return noPaymentArrayList;
    }
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGroupMoney(double groupMoney) {
        this.groupMoney = groupMoney;
    }

    public void setNoPaymentArrayList(ArrayList<NoPayment> noPaymentArrayList) {
        this.noPaymentArrayList = noPaymentArrayList;
    }
}
