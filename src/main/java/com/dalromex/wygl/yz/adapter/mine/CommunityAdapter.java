/*
 * Shows each community's name as a single text row in the item_text layout, reusing the recycled
 * view when the list gives one.
 */
package com.dalromex.wygl.yz.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Communities (regions) to choose from: one name per row.
 */
public class CommunityAdapter extends DataListAdapter<MyRegionHouseResponse.ResultBean.ListBean> {

    public CommunityAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvItemText)).setText(items.get(position).getName());
        return convertView;
    }
}
