/*
 * Shows the automatically issued coupons in the coupon dialog with the same RecordRowHolder row as
 * the coupon list, but with no footer and no fading. It declares no setter of its own, so data
 * comes in through the base class.
 */
package com.dalromex.wygl.yz.adapter.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.mine.GetAutoCouponResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;
import com.dalromex.wygl.yz.adapter.coupon.CouponDates;
import com.dalromex.wygl.yz.adapter.mall.RecordRowHolder;

/**
 * Coupons handed out automatically, as listed in the coupon dialog: name, condition, validity and
 * value.
 */
public class CouponAdapter3 extends DataListAdapter<GetAutoCouponResponse.ResultBean.ApsCouponsBean> {

    public CouponAdapter3() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        GetAutoCouponResponse.ResultBean.ApsCouponsBean coupon = items.get(position);
        holder.titleText.setText(coupon.getName());
        String amount = coupon.getAmount();
        // A null, empty or "0" amount gives the no-threshold text; any other amount gives the
        // minimum-spend text.
        holder.showSub(amount != null && amount.length() > 0 && !"0".equals(amount) ? "满" + amount + "元可用" : "无门槛");
        // Empty when the coupon has no end time.
        holder.showTime(CouponDates.period(coupon.getUseBeginTime(), coupon.getUseEndTime()));
        holder.valueText.setText("￥" + coupon.getPrice());
        return holder.itemView;
    }
}
