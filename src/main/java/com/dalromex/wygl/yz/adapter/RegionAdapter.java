/*
 * Shows the name of each region in a one-text row. It keeps the caller's list rather than a copy
 * and never notifies the list view itself, so the caller calls notifyDataSetChanged after setData.
 */
package com.dalromex.wygl.yz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the region (community) switch popup: one region name per row.
 */
public class RegionAdapter extends BaseAdapter {
    /**
     * Kept for inflating the row views.
     */
    private final Context context;
    private List<MyRegionHouseResponse.ResultBean.ListBean> regions = new ArrayList<>();

    public RegionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MyRegionHouseResponse.ResultBean.ListBean> regions) {
        // Null becomes a new empty list, so getCount never fails.
        this.regions = regions != null ? regions : new ArrayList<MyRegionHouseResponse.ResultBean.ListBean>();
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows skip inflation, and the name is set on every bind so a recycled row
            // never keeps another region's name.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.tvItemText);
        nameText.setText(regions.get(position).getName());
        return convertView;
    }
}
