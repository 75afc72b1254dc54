/*
 * Handles a pick in the region dropdown. It looks up the chosen region in the apply main
 * fragment's region adapter and, if its name differs from the stored one, relabels the view and
 * switches to that region.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ItemSelectListener;
import com.dalromex.wygl.yz.net.UserPrefs;

class RegionItemSelectListener implements ItemSelectListener {
    final RegionSwitchClick click;
    RegionItemSelectListener(RegionSwitchClick regionswitchclick) {
        click = regionswitchclick;
    }

    public void onItemSelected(int position) {
        MyRegionHouseResponse.ResultBean.ListBean item = (MyRegionHouseResponse.ResultBean.ListBean) click.fragment.regionAdapter.getItem(position);
        // Picking the current region again does nothing; the match is made by name.
        if (!item.getName().equals(UserPrefs.getRegionName())) {
            click.fragment.regionNameView.setText(item.getName());
            AppUtils.switchRegion(item, click.fragment.getActivity());
        }
    }
}
