/*
 * Holds a coupon's id, text and amount, all kept as strings, together with a checked flag for
 * selection. The constructor sets the three strings and leaves the flag for setCheck.
 */
package com.dalromex.wygl.yz.Entities;

public class CouponCheckModel {
    /**
     * The constructor does not set this, so every new instance starts unchecked.
     */
    private boolean isCheck;
    private String coupon;
    private String id;
    private String money;

    public CouponCheckModel(String id,String coupon,String money){
        this.coupon=coupon;
        this.id=id;
        this.money=money;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
