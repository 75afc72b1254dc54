/*
 * A plain holder for two cart values. Both start at 0 and change only through the setters, and
 * nothing here links the count to the amount.
 */
package com.dalromex.wygl.yz.Entities;

/**
 * 功能：购物车变化通知（RxBus 传递的商品数量与总金额）
 **/
public class GwcPostModel {
    private int quantity;//购物车商品数量
    private double totalAmount;//购物车总金额

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
