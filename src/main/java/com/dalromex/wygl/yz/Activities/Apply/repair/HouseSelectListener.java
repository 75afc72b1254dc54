/*
 * When a house is picked from the dropdown, shows its house code, stores its id in
 * fragment.houseId for the submit request, and closes the popup.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.Utils.ItemSelectListener;

class HouseSelectListener implements ItemSelectListener {

    final RepairAddFragment fragment;

    HouseSelectListener(RepairAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        // The adapter item at position must be a HouseListBean, or the cast throws
        // ClassCastException.
        MyRegionHouseResponse.ResultBean.ListBean.HouseListBean houseListBean = (MyRegionHouseResponse.ResultBean.ListBean.HouseListBean) fragment.houseAdapter.getItem(position);
        fragment.houseIdText.setText(houseListBean.getHouseCode());
        fragment.houseId = houseListBean.getId();
        fragment.dropdownPopup.dismiss();
    }
}
