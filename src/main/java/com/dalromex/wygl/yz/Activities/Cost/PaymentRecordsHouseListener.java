/*
 * Applies a house picked from the popup list. It reads the item at that index from houseAdapter,
 * shows its house code, stores its id in houseId and closes the popup. The cast assumes the
 * adapter holds HouseListBean items.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.Utils.ItemSelectListener;

class PaymentRecordsHouseListener implements ItemSelectListener {

    final PaymentRecordsActivity activity;

    PaymentRecordsHouseListener(PaymentRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        MyRegionHouseResponse.ResultBean.ListBean.HouseListBean item =
                (MyRegionHouseResponse.ResultBean.ListBean.HouseListBean) activity.houseAdapter.getItem(index);
        activity.houseText.setText(item.getHouseCode());
        activity.houseId = item.getId();
        activity.housePopup.dismiss();
    }
}
