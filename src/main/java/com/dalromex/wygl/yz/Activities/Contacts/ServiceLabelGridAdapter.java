/*
 * Adapts the service labels for a grid of plain centred text cells built in code, with no layout
 * file. setList copies the given labels into the adapter's own list and does not notify. The
 * caller must call notifyDataSetChanged afterwards.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The service labels of the life services home, one name per grid cell.
 */
class ServiceLabelGridAdapter extends BaseAdapter {

    private final List<AllServiceLabelResponse.ResultBean> list = new ArrayList<>();

    void setList(List<AllServiceLabelResponse.ResultBean> labels) {
        list.clear();
        // A null list leaves the grid empty rather than failing.
        if (labels != null) {
            list.addAll(labels);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Styling is applied only to new cells; recycled cells keep it, and only their text is
        // reset.
        if (textView == null) {
            textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            // Padding is in pixels and text size in scaled pixels, so the vertical spacing does
            // not scale with the text.
            textView.setPadding(0, 24, 0, 24);
            textView.setTextColor(0xFF333333);
            textView.setTextSize(14);
        }
        textView.setText(list.get(position).getName());
        return textView;
    }
}
