/*
 * List adapter for usable coupons. setCoupons replaces the backing list, and getView fills a
 * RecordRowHolder row with the name, spending condition, validity period and price.
 */
package com.dalromex.wygl.yz.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalromex.wygl.yz.Response.apply.mall.UseCouponResponse;
import com.dalromex.wygl.yz.adapter.coupon.CouponDates;
import com.dalromex.wygl.yz.adapter.mall.RecordRowHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons that can be used for a service order: name, condition, validity and value.
 */
public class CouponAdapter extends BaseAdapter {
    private List<UseCouponResponse.Result.UseCoupon> coupons = new ArrayList<>();

    public CouponAdapter() {
    }

    public void setCoupons(List<UseCouponResponse.Result.UseCoupon> coupons) {
        // Null becomes an empty list, so getCount needs no check. The given list is kept as is and
        // no refresh is triggered here, so callers call notifyDataSetChanged themselves.
        this.coupons = coupons != null ? coupons : new ArrayList<UseCouponResponse.Result.UseCoupon>();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        UseCouponResponse.Result.UseCoupon coupon = coupons.get(position);
        holder.titleText.setText(coupon.getName());
        String amount = coupon.getAmount();
        // An amount that is null, empty or "0" shows 无门槛; an amount of "50" shows 满50元可用.
        holder.showSub(amount != null && amount.length() > 0 && !"0".equals(amount) ? "满" + amount + "元可用" : "无门槛");
        // The period text comes from CouponDates using the coupon's begin and end times.
        holder.showTime(CouponDates.period(coupon.getUseBeginTime(), coupon.getUseEndTime()));
        // The price is shown with two decimals, e.g. 5.5 appears as ￥5.50.
        holder.valueText.setText(String.format("￥%.2f", coupon.getPrice()));
        return holder.itemView;
    }
}
