/*
 * Supplies one text row per string to a popup or list. setData swaps in the list, and getView
 * inflates item_text only for a fresh view, then rewrites just the text of each row.
 */
package com.dalromex.wygl.yz.adapter.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

import java.util.ArrayList;

/**
 * Text rows of a "more" popup menu (e.g. 历史账单 / 缴费记录).
 */
public class BillTypeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty, so getCount returns 0 before setData is ever called.
     */
    private ArrayList<String> items = new ArrayList<>();

    public BillTypeAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<String> items) {
        // The caller's list is kept by reference, and a null list becomes an empty one so getCount
        // never throws. setData does not notify, so callers must call notifyDataSetChanged
        // afterwards.
        this.items = items != null ? items : new ArrayList<String>();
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
        // The id is the position itself, so a row's id changes when the rows before it change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated layout, and only its text is rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvItemText)).setText(items.get(position));
        return convertView;
    }
}
