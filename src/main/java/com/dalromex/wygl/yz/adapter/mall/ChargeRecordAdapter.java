/*
 * Lists coupons exchanged with points in the shared record row, showing the coupon name as title,
 * the creation time and the points spent.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.apply.mall.IntegralRecordResponse.IntegralRecordResult.ApsMemberIntegrals;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Coupons exchanged with points: coupon name, exchange time and the points paid.
 */
public class ChargeRecordAdapter extends DataListAdapter<ApsMemberIntegrals> {

    public ChargeRecordAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        ApsMemberIntegrals record = items.get(position);
        holder.titleText.setText(record.getCouponName());
        holder.showTime(record.getCreateTime(), "yyyy-MM-dd HH:mm");
        // Points are shown as spent, with a leading minus, so a point value of 50 reads "-50".
        holder.valueText.setText("-" + record.getPoint());
        return holder.itemView;
    }
}
