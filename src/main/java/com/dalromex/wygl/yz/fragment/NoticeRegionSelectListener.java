/*
 * Handles a pick in the older notices fragment's region dropdown. It looks up the picked row in
 * the fragment's dialogHelper adapter. Only if that name differs from the one in UserPrefs does it
 * update the label and pass the bean to AppUtils.switchRegion.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ItemSelectListener;
import com.dalromex.wygl.yz.net.UserPrefs;

/**
 * Switches to the region picked on the older notices fragment.
 */
class NoticeRegionSelectListener implements ItemSelectListener {
    final NoticeRegionPickClickListener click;

    NoticeRegionSelectListener(NoticeRegionPickClickListener click) {
        this.click = click;
    }

    @Override
    public void onItemSelected(int position) {
        // The cast relies on the adapter holding region list beans, which the pick listener
        // ensures by filling it from getRegionList.
        MyRegionHouseResponse.ResultBean.ListBean item = (MyRegionHouseResponse.ResultBean.ListBean) click.fragment.dialogHelper.getItem(position);
        // Picking the region already current does nothing.
        if (!item.getName().equals(UserPrefs.getRegionName())) {
            click.fragment.regionNameView.setText(item.getName());
            AppUtils.switchRegion(item, click.fragment.getActivity());
        }
    }
}
