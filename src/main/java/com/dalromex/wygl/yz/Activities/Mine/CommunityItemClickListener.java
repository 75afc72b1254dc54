/*
 * Click handler for the community list that keeps one region flagged as selected, then redraws
 * through the adapter.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dalromex.wygl.yz.R;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {final ChooseCommunityActivity activity;
    CommunityItemClickListener(ChooseCommunityActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.hasSelection=true;
        ImageView iv= (ImageView) view.findViewById(R.id.iv_select);
        iv.setImageResource(R.mipmap.icon_choose);
        // AreaRegionsCallback sets canSelectRegion true with index -1, so the first tap has
        // nothing to unmark. Later taps unmark the previous index, so tapping 2 then 5 leaves only
        // 5 flagged.
        if(activity.canSelectRegion){
            activity.canSelectRegion = false;
        }else{
            activity.regionList.get(activity.selectedRegionIndex).setSelect(false);
        }
        activity.regionList.get(position).setSelect(true);
        activity.selectedRegionIndex = position;
        activity.regionAdapter.notifyDataSetChanged();

    }
}
