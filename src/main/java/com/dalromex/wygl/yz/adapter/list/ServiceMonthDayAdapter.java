/*
 * Lists bookable days as text rows, one per item's date string. The item whose isSelect is true is
 * drawn in the accent colour and the rest in the main text colour.
 */
package com.dalromex.wygl.yz.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalromex.wygl.yz.Entities.ServiceMonthDayDate;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Days that can be booked for a service. The selected row is highlighted.
 */
public class ServiceMonthDayAdapter extends DataListAdapter<ServiceMonthDayDate> {

    public ServiceMonthDayAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        }
        ServiceMonthDayDate item = items.get(position);
        TextView text = (TextView) convertView.findViewById(R.id.tvItemText);
        text.setText(item.getDate());
        // Colour is set on every bind, because a recycled row may still carry the accent colour of
        // a previously selected item.
        text.setTextColor(parent.getContext().getResources().getColor(
                item.isSelect() ? R.color.adp_text_accent : R.color.adp_text_main));
        return convertView;
    }
}
