/*
 * Handles a pick in the service home page's region dropdown. It looks up the picked row in the
 * fragment's pagerAdapter. Only if that name differs from the one in UserPrefs does it update the
 * label and switch the region.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ItemSelectListener;
import com.dalromex.wygl.yz.net.UserPrefs;

/**
 * Switches to the region picked on the service home page.
 */
class ServiceRegionSelectListener implements ItemSelectListener {
    final ServiceRegionClickListener click;

    ServiceRegionSelectListener(ServiceRegionClickListener click) {
        this.click = click;
    }

    @Override
    public void onItemSelected(int position) {
        // The cast relies on the adapter holding region list beans, which the click listener fills
        // from getRegionList.
        MyRegionHouseResponse.ResultBean.ListBean item = (MyRegionHouseResponse.ResultBean.ListBean) click.fragment.pagerAdapter.getItem(position);
        // Picking the region that is already current does nothing.
        if (!item.getName().equals(UserPrefs.getRegionName())) {
            click.fragment.regionNameText.setText(item.getName());
            AppUtils.switchRegion(item, click.fragment.getActivity());
        }
    }
}
