/*
 * Groups monthly bill entries under one date string, and each instance owns a list of per-house
 * second-level entries. The list is stored by reference and stays null until it is set.
 */
package com.dalromex.wygl.yz.Entities;

import java.util.ArrayList;

public class MonthlyBillFirstBean {
    private String date;
    private ArrayList<MonthlyBillSecondBean> monthlyBillSecondBeenData;

    public String getDate() {
        return date;
    }

    public ArrayList<MonthlyBillSecondBean> getMonthlyBillSecondBeenData() {
        return monthlyBillSecondBeenData;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMonthlyBillSecondBeenData(ArrayList<MonthlyBillSecondBean> monthlyBillSecondBeenData) {
        this.monthlyBillSecondBeenData = monthlyBillSecondBeenData;
    }
}
