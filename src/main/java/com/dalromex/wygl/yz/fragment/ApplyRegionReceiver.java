/*
 * Keeps the apply main fragment in step with region changes. A switch broadcast relabels the
 * region from stored preferences and reloads block images and banners, in that order. An update
 * broadcast takes the first entry of the application's region list, shows its name and switches to
 * it.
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

class ApplyRegionReceiver extends BroadcastReceiver {
    final ApplyMainFragment fragment;
    ApplyRegionReceiver(ApplyMainFragment applymainfragment) {
        fragment = applymainfragment;
    }

    public void onReceive(Context context, Intent intent) {
        if ("com.dalromex.wygl.yz.switch.region".equals(intent.getAction())) {
            fragment.regionNameView.setText(UserPrefs.getRegionName());
            fragment.loadBlockImages();
            fragment.loadBanners();
        } else if ("com.dalromex.wygl.yz.update.region".equals(intent.getAction())) {
            List list = STApplication.getInstance().getRegionList();
            // With an empty region list, the label and the current region stay as they were.
            if (list.size() > 0) {
                MyRegionHouseResponse.ResultBean.ListBean listbean = (MyRegionHouseResponse.ResultBean.ListBean)list.get(0);
                fragment.regionNameView.setText(listbean.getName());
                AppUtils.switchRegion(listbean, fragment.getActivity());
            }
        }
    }
}
