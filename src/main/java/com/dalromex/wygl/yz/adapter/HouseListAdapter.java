/*
 * Holds a house list and shows each house code in a one-text row. Unlike DataListAdapter, it keeps
 * the caller's list itself, so changes to that list show up at the next notifyDataSetChanged. The
 * caller must trigger that call after setHouseList.
 */
package com.dalromex.wygl.yz.adapter;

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
 * Rows of the house picker popup: the house code of each house of one region.
 */
public class HouseListAdapter extends BaseAdapter {
    /**
     * Never null, because setHouseList swaps in an empty list for null.
     */
    private List<MyRegionHouseResponse.ResultBean.ListBean.HouseListBean> houses = new ArrayList<>();

    public HouseListAdapter() {
    }

    public void setHouseList(List<MyRegionHouseResponse.ResultBean.ListBean.HouseListBean> houses) {
        this.houses = houses != null ? houses : new ArrayList<MyRegionHouseResponse.ResultBean.ListBean.HouseListBean>();
    }

    /** Same as {@link #setHouseList(List)}. */
    public void setData(List<MyRegionHouseResponse.ResultBean.ListBean.HouseListBean> houses) {
        setHouseList(houses);
    }

    public List<MyRegionHouseResponse.ResultBean.ListBean.HouseListBean> getData() {
        // Returns the held list, not a copy, so a caller can change the adapter's rows through it.
        return houses;
    }

    @Override
    public int getCount() {
        return houses.size();
    }

    @Override
    public Object getItem(int position) {
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row view is inflated only when there is none to recycle, and the code text is
            // bound again every time.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        }
        TextView codeText = (TextView) convertView.findViewById(R.id.tvItemText);
        codeText.setText(houses.get(position).getHouseCode());
        return convertView;
    }
}
