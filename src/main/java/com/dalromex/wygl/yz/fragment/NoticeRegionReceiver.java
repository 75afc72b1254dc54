/*
 * Reacts to two broadcast actions for the older notices fragment and ignores all others. On a
 * region switch, it refreshes the name label from UserPrefs and calls refreshBanner. On a region
 * list update, it makes the first listed region current through AppUtils.switchRegion.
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
 * Keeps the older notices fragment in step with region broadcasts.
 */
class NoticeRegionReceiver extends BroadcastReceiver {
    final NoticeMainFragment fragment;

    NoticeRegionReceiver(NoticeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch shows the new region's name and reloads its banners.
        if ("com.dalromex.wygl.yz.switch.region".equals(intent.getAction())) {
            // The name comes from UserPrefs, not the intent, so the label shows whatever the
            // switch stored.
            fragment.regionNameView.setText(UserPrefs.getRegionName());
            fragment.refreshBanner();
        } else if ("com.dalromex.wygl.yz.update.region".equals(intent.getAction())) {
            // On an update, the first region becomes current; an empty list changes nothing.
            List<MyRegionHouseResponse.ResultBean.ListBean> list = STApplication.getInstance().getRegionList();
            // A null list is skipped the same way as an empty one; e.g. a list of three regions
            // picks index 0.
            if (list != null && list.size() > 0) {
                MyRegionHouseResponse.ResultBean.ListBean listBean = list.get(0);
                // The label is set straight from the bean, before switchRegion runs.
                fragment.regionNameView.setText(listBean.getName());
                AppUtils.switchRegion(listBean, fragment.getActivity());
            }
        }
    }
}
