/*
 * Lists house codes from a query in a plain BaseAdapter, one item_text row per house, with the
 * position as item id. setList swaps in the caller's list object itself rather than copying it.
 */
package com.dalromex.wygl.yz.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.QueryHouseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Search result of houses: one house code per row.
 */
public class HouseAdapter extends BaseAdapter {
    private List<QueryHouseResponse.House> houses = new ArrayList<>();

    public HouseAdapter() {
    }

    public void setList(List<QueryHouseResponse.House> houses) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.houses = houses != null ? houses : new ArrayList<QueryHouseResponse.House>();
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
        // Ids are positions, so they stay the same only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvItemText)).setText(houses.get(position).getCode());
        return convertView;
    }
}
