/*
 * Holds a coupon's amount and threshold amount as strings, plus its start and end times as longs,
 * all set in the constructor. The class does not check that the start comes before the end, and it
 * does not convert the times.
 */
package com.dalromex.wygl.yz.Entities;

public class MineCouponModel {
    private String money;
    private String fullMoney;
    /**
     * Stored as a raw long; its unit is not fixed here, so readers must agree with whoever builds
     * the object.
     */
    private long startTime;
    private long endTime;

    public MineCouponModel(String money, String fullMoney, long startTime, long endTime) {
        this.money = money;
        this.fullMoney = fullMoney;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public String getMoney() {
        return money;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
