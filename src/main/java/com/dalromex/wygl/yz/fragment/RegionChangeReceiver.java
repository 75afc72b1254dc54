/*
 * Broadcast receiver that keeps a CostMainFragment in step with the chosen region. A switch.region
 * action reloads the region name, banners and notice for the region already stored in UserPrefs.
 * An update.region action takes the first house from the application's house list, shows its name
 * and switches to it through AppUtils.switchRegion.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.List;

class RegionChangeReceiver extends BroadcastReceiver {
    final CostMainFragment fragment;
    RegionChangeReceiver(CostMainFragment f){
        this.fragment = f;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.dalromex.wygl.yz.switch.region".equals(intent.getAction())) {
            fragment.regionNameView.setText(UserPrefs.getRegionName());
            fragment.showBanners();
            fragment.loadNotice();
        } else if ("com.dalromex.wygl.yz.update.region".equals(intent.getAction())) {
            List<MyRegionHouseResponse.ResultBean.ListBean> houseList = STApplication.getInstance().getHouseList();
            // An empty house list leaves both the shown name and the current region unchanged.
            if (houseList.size() > 0) {
                MyRegionHouseResponse.ResultBean.ListBean house = houseList.get(0);
                fragment.regionNameView.setText(house.getName());
                AppUtils.switchRegion(house, fragment.getActivity());
            }
        }
    }
}
