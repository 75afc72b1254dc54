/*
 * Backs a list of plain strings, one TextView row each, for a list view or picker dialog. setData
 * swaps the list it holds, and getView reuses a row the list view hands back, inflating item_text
 * only when there is none.
 */
package com.dalromex.wygl.yz.adapter.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

import java.util.ArrayList;

/**
 * Plain text rows for the list-picker dialogs (visit purposes, share channels, ...).
 * {@link #getItem(int)} returns the row's String.
 */
public class PurposeAdapter extends BaseAdapter {
    /**
     * Never null, since it starts empty and setData turns null into a new empty list, so getCount
     * and getView need no null checks.
     */
    private ArrayList<String> data = new ArrayList<>();

    public PurposeAdapter() {
    }

    public void setData(ArrayList<String> data) {
        // Keeps the caller's list itself, not a copy, and does not call notifyDataSetChanged, so a
        // shown list redraws only when told.
        this.data = data != null ? data : new ArrayList<String>();
    }

    public ArrayList<String> getData() {
        return data;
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
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false so the list view, not the inflater, adds the row to
            // parent.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvItemText)).setText(data.get(position));
        return convertView;
    }
}
