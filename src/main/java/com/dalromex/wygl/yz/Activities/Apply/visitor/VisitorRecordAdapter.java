/*
 * Adapter that keeps its own copy of the door-opening records and fills one row each with the
 * visitor name, house code and the begin-to-end time range.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.visitor.VisitorRecordResponse;
import com.dalromex.wygl.yz.Utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per door-opening record: visitor, house and the pass window.
 */
class VisitorRecordAdapter extends BaseAdapter {

    /**
     * The adapter owns this list: callers hand in a list, and its contents are copied in.
     */
    private final List<VisitorRecordResponse.VisitorRecord> data = new ArrayList<>();

    void setData(List<VisitorRecordResponse.VisitorRecord> list) {
        // The guard covers the case where the adapter's own list is passed in. Without it, clear
        // would empty that list before addAll, and every row would be lost.
        if (list != data) {
            data.clear();
            data.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change whenever the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and each row's texts are set again every time. The inflated
        // row must contain tvVisitorName, tvHouse and tvTime.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_record, parent, false);
        }
        VisitorRecordResponse.VisitorRecord record = data.get(position);
        ((TextView) convertView.findViewById(R.id.tvVisitorName)).setText(record.getVisitorName());
        ((TextView) convertView.findViewById(R.id.tvHouse)).setText(record.getHouseCode());
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(DateUtils2.formatDateTime(record.getKeyBeginTime())
                + " 至 " + DateUtils2.formatDateTime(record.getKeyEndTime()));
        return convertView;
    }
}
