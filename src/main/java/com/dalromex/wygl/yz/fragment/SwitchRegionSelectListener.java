/*
 * Handles a pick from the region dropdown. It reads the picked entry back from the fragment's
 * adapter through the click listener that created it. Only when the entry's name differs from the
 * stored region name does it update the page label and ask AppUtils to switch region.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ItemSelectListener;
import com.dalromex.wygl.yz.net.UserPrefs;

/**
 * Switches to the region picked on the cost page.
 */
class SwitchRegionSelectListener implements ItemSelectListener {
    final SwitchRegionClickListener click;

    SwitchRegionSelectListener(SwitchRegionClickListener click) {
        this.click = click;
    }

    @Override
    public void onItemSelected(int position) {
        // The cast expects the adapter to hold the ListBean entries that the application's region
        // list supplies.
        MyRegionHouseResponse.ResultBean.ListBean item = (MyRegionHouseResponse.ResultBean.ListBean) click.fragment.noticeAdapter.getItem(position);
        // Picking the region already stored in UserPrefs does nothing, so no switch happens.
        if (!item.getName().equals(UserPrefs.getRegionName())) {
            click.fragment.regionNameView.setText(item.getName());
            AppUtils.switchRegion(item, click.fragment.getActivity());
        }
    }
}
