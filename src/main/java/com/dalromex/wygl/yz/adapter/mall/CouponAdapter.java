/*
 * Lists the points mall's coupons in the shared record row: picture, coupon name, and the point
 * cost with "积分" appended, so a cost of 200 reads "200积分".
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.apply.mall.OnlineCouponsResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Coupons offered in the points mall: picture, name and the points they cost.
 */
public class CouponAdapter extends DataListAdapter<OnlineCouponsResponse.OnlineCouponsResult.ApsCoupons> {

    public CouponAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        OnlineCouponsResponse.OnlineCouponsResult.ApsCoupons coupon = items.get(position);
        // Picture, title and value are set on every bind, because the holder may come from a
        // recycled row.
        holder.showPicture(coupon.getCouponImage());
        holder.titleText.setText(coupon.getName());
        holder.valueText.setText(coupon.getPoint() + "积分");
        return holder.itemView;
    }
}
