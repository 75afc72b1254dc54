/*
 * A base list adapter that keeps its rows in one list, which subclasses read in getView. Neither
 * setData nor addData notifies the view, so the caller calls notifyDataSetChanged after changing
 * the rows.
 */
package com.dalromex.wygl.yz.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are replaced with {@link #setData(List)} and extended with
 * {@link #addData(List)} (the next page). The rows are a copy, so later changes to the caller's
 * list show only after it is set again.
 */
public abstract class DataListAdapter<T> extends BaseAdapter {
    protected final List<T> items = new ArrayList<>();

    public void setData(List<T> data) {
        // A null list leaves the adapter empty.
        items.clear();
        addData(data);
    }

    public void addData(List<T> data) {
        if (data != null) {
            items.addAll(data);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it refers to a different row after setData.
        return position;
    }
}
