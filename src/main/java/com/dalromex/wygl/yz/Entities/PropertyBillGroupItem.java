/*
 * Holds a community, house code and amount for one property bill group, all set in the
 * constructor. Unlike the detail beans, it has no selection flag and no bill list.
 */
package com.dalromex.wygl.yz.Entities;

public class PropertyBillGroupItem {
    private String community;
    private String houseCode;
    /**
     * Kept as a double, unlike the string amounts in the coupon classes.
     */
    private double money;

    public PropertyBillGroupItem(String community,String houseCode,double money){
        this.community=community;
        this.houseCode=houseCode;
        this.money=money;
    }

    public String getCommunity() {
        return community;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public double getMoney() {
        return money;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
