/*
 * Adapter for the district column of the community picker. Each row shows an AreaModle's text, in
 * blue on white when its select flag is set, and otherwise in the normal text colour on the
 * province background. The province click listener changes the flags and then calls
 * notifyDataSetChanged on this adapter.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.Entities.AreaModle;
import com.dalromex.wygl.yz.R;

import java.util.ArrayList;

/**
 * 省份列表数据填充
 */

class ProvinceAdapter extends BaseAdapter {
    final ChooseCommunityActivity activity;
    ArrayList<AreaModle> items;
    Context context;

    protected ProvinceAdapter(ChooseCommunityActivity activity, Context context, ArrayList items) {
        this.activity=activity;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView draws no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, because items carry no stable id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_provinces, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) view.findViewById(R.id.tvTitle);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both colours are set in each branch because a recycled row may still carry another row's
        // highlight.
        if(items.get(position).isSelect()){
            viewHolder.title.setTextColor(activity.getResources().getColor(R.color.color_blue));
            viewHolder.title.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }else{
            viewHolder.title.setTextColor(activity.getResources().getColor(R.color.text_color_primary));
            viewHolder.title.setBackgroundColor(activity.getResources().getColor(R.color.bg_province));
        }
        viewHolder.title.setText(items.get(position).getText());
        return view;
    }
}
