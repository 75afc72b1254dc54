/*
 * Click handler for the district column that keeps one district highlighted. It stores the
 * district's text on the activity, then asks the activity to load the regions for it.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

/**
 *
 * 选择区域
 * */

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {final ChooseCommunityActivity activity;
    ProvinceItemClickListener(ChooseCommunityActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row is coloured straight away, before the adapter redraw applies the same
        // colours from the flags.
        TextView tvtitle =  (TextView) view.findViewById(R.id.tvTitle);
        tvtitle.setTextColor(activity.getResources().getColor(R.color.color_blue));
        tvtitle.setBackgroundColor(activity.getResources().getColor(R.color.white));
        // The first tap has no previous index to unmark; later taps clear the flag at
        // selectedAreaIndex.
        if(activity.canSelectArea){
            activity.canSelectArea = false;
        }else{
            activity.areaModles.get(activity.selectedAreaIndex).setSelect(false);
        }
        activity.areaModles.get(position).setSelect(true);
        activity.selectedAreaIndex = position;
        activity.areaAdapter.notifyDataSetChanged();
        activity.district=activity.areaModles.get(position).getText();
        activity.loadRegions();
    }
}
