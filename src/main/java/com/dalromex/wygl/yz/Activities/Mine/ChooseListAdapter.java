/*
 * Adapter for the community picker that shows each region row's name and a check icon only when
 * the row's select flag is set. The community click listener toggles those flags and then calls
 * notifyDataSetChanged.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.repair.PtAreaRegionsResponse;
import com.dalromex.wygl.yz.base.ListBaseAdapter;

/**
 * 小区列表填充数据
 *
 * */

class ChooseListAdapter extends ListBaseAdapter<PtAreaRegionsResponse.ResultBean.ListBean> {
    final ChooseCommunityActivity activity;
    Context context;

    public ChooseListAdapter(ChooseCommunityActivity activity, Context context) {
        this.activity=activity;
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = convertView;
        // A recycled row already carries its ViewHolder in its tag, so views are looked up only
        // when a new row is inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_choose, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) view.findViewById(R.id.tvTitle);
            viewHolder.selectIcon= (ImageView) view.findViewById(R.id.iv_select);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if(items.get(position).isSelect()){
            viewHolder.selectIcon.setImageResource(R.mipmap.icon_choose);
        }else{
            // Resource 0 clears the image, because a recycled row may still show the check icon
            // from another position.
            viewHolder.selectIcon.setImageResource(0);
        }
        viewHolder.title.setText(items.get(position).getName());
        return view;
    }
}
