/*
 * Row adapter over the DataListAdapter items. Each row shows the tick state, code and money of a
 * CouponCheckModel. A tap asks the listener to flip the state; the row does not flip it itself.
 */
package com.dalromex.wygl.yz.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Entities.CouponCheckModel;
import com.dalromex.wygl.yz.adapter.DataListAdapter;
import com.dalromex.wygl.yz.adapter.mall.RecordRowHolder;

/**
 * Coupon codes of an order that can be refunded, each with a tick box; tapping a row ticks or
 * unticks it and tells the {@link CouponCheckListener}, which keeps the check state.
 */
public class CouponAdapter2 extends DataListAdapter<CouponCheckModel> {
    private CouponCheckListener listener;

    public CouponAdapter2() {
    }

    public void setListener(CouponCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        // Final so the click handler reads the model bound to this position.
        final CouponCheckModel coupon = items.get(position);
        holder.showChecked(coupon.isCheck());
        holder.titleText.setText(coupon.getCoupon());
        holder.valueText.setText("￥" + coupon.getMoney());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing, because the adapter itself never changes
                // isCheck.
                if (listener == null) {
                    return;
                }
                // The current state picks the call: ticked rows report unchecked and unticked rows
                // report checked. The adapter changes no state, so the tick shown updates only
                // after the listener changes the model and the list is redrawn.
                if (coupon.isCheck()) {
                    listener.onCouponUnchecked(position);
                } else {
                    listener.onCouponChecked(position);
                }
            }
        });
        return holder.itemView;
    }
}
