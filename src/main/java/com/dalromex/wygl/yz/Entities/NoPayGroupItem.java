/*
 * Holds a group of unpaid entries: a data string, an amount string and a list of bill strings. The
 * constructor sets all three, and the checked flag starts false.
 */
package com.dalromex.wygl.yz.Entities;

import java.util.List;

public class NoPayGroupItem {
    private String data,money;
    /**
     * Kept by reference, so changes to the caller's list show up here.
     */
    private List<String> billList;
    private boolean isChecked;

    public NoPayGroupItem(String data,String money,List<String> billList){
        this.data=data;
        this.money=money;
        this.billList=billList;
    }

    public List<String> getBillList() {
        return billList;
    }

    public String getData() {
        return data;
    }

    public String getMoney() {
        return money;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBillList(List<String> billList) {
        this.billList = billList;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
