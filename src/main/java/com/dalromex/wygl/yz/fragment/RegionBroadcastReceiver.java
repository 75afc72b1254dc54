/*
 * Reacts to two broadcast actions for the service home page and ignores all others. On a region
 * switch, it refreshes the name label from UserPrefs and reloads the page through refreshData. On
 * a region list update, it makes the first listed region current through AppUtils.switchRegion.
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

/**
 * Keeps the service home page in step with region broadcasts.
 */
class RegionBroadcastReceiver extends BroadcastReceiver {
    final ServiceMainFragment fragment;

    RegionBroadcastReceiver(ServiceMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means an intent with a null action falls through both
        // branches instead of throwing.
        if ("com.dalromex.wygl.yz.switch.region".equals(intent.getAction())) {
            // The name comes from UserPrefs, not the intent, so the label shows whatever the
            // switch stored.
            fragment.regionNameText.setText(UserPrefs.getRegionName());
            fragment.refreshData();
        } else if ("com.dalromex.wygl.yz.update.region".equals(intent.getAction())) {
            // On an update, the first region becomes current; an empty list changes nothing.
            List<MyRegionHouseResponse.ResultBean.ListBean> list = STApplication.getInstance().getRegionList();
            // A null list is skipped the same way as an empty one; e.g. a list of three regions
            // picks index 0.
            if (list != null && list.size() > 0) {
                MyRegionHouseResponse.ResultBean.ListBean listBean = list.get(0);
                // The label is set straight from the bean, before switchRegion runs.
                fragment.regionNameText.setText(listBean.getName());
                AppUtils.switchRegion(listBean, fragment.getActivity());
            }
        }
    }
}
