/*
 * Applies a house picked from a popup list: it reads the adapter item at the chosen position,
 * copies its code into the label and houseStr, stores its id in houseId, then closes the popup.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.Utils.ItemSelectListener;

class HouseSelectListener implements ItemSelectListener {

    final ScreenHisActivity activity;

    HouseSelectListener(ScreenHisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        MyRegionHouseResponse.ResultBean.ListBean.HouseListBean listBean;
        // The cast requires the adapter to hold HouseListBean items.
        listBean = (MyRegionHouseResponse.ResultBean.ListBean.HouseListBean) activity.houseAdapter.getItem(position);
        activity.houseText.setText(listBean.getHouseCode());
        activity.houseStr = listBean.getHouseCode();
        activity.houseId = listBean.getId();
        activity.housePopup.dismiss();
    }
}
