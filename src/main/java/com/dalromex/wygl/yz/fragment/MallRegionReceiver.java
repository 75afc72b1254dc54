/*
 * Keeps the shopping mall fragment in step with region changes. A switch broadcast relabels the
 * region from stored preferences, then reloads banners, shop types and the shop list. An update
 * broadcast takes the first region from the application's list, shows its name and switches to it.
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

class MallRegionReceiver extends BroadcastReceiver {
    final ShoppingMallFragment fragment;

    MallRegionReceiver(ShoppingMallFragment shoppingmallfragment) {
        fragment = shoppingmallfragment;
    }

    public void onReceive(Context context, Intent intent) {
        if ("com.dalromex.wygl.yz.switch.region".equals(intent.getAction())) {
            fragment.regionNameView.setText(UserPrefs.getRegionName());
            fragment.loadBanners();
            fragment.loadShopType();
            fragment.loadShopList();
        } else if ("com.dalromex.wygl.yz.update.region".equals(intent.getAction())) {
            List list = STApplication.getInstance().getRegionList();
            // With an empty region list, nothing changes.
            if (list.size() > 0) {
                MyRegionHouseResponse.ResultBean.ListBean listbean = (MyRegionHouseResponse.ResultBean.ListBean)list.get(0);
                fragment.regionNameView.setText(listbean.getName());
                AppUtils.switchRegion(listbean, fragment.getActivity());
            }
        }
    }
}
