/*
 * Row adapter over ReFundCheckBoxModel items, showing each reason's name and tick state. A tap
 * only reports the position, leaving the model change and the single-choice rule to the listener.
 */
package com.dalromex.wygl.yz.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Entities.ReFundCheckBoxModel;
import com.dalromex.wygl.yz.adapter.DataListAdapter;
import com.dalromex.wygl.yz.adapter.mall.RecordRowHolder;

/**
 * Refund reasons, each with a tick box; tapping a row tells the {@link ReasonSelectListener},
 * which ticks only that reason.
 */
public class ReasonAdapter extends DataListAdapter<ReFundCheckBoxModel> {
    private ReasonSelectListener listener;

    public ReasonAdapter() {
    }

    public void setListener(ReasonSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        // The click handler does not capture the model; only the position is passed on.
        ReFundCheckBoxModel reason = items.get(position);
        holder.showChecked(reason.isCheck());
        holder.titleText.setText(reason.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored and the tick state stays as drawn.
                if (listener != null) {
                    listener.onReasonSelected(position);
                }
            }
        });
        return holder.itemView;
    }
}
