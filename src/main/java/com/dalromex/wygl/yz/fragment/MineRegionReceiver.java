/*
 * Listens for two region broadcasts and keeps the profile tab's region label current. A switch
 * broadcast only copies the saved region name into the label. An update broadcast makes the first
 * region of the application's list current and switches to it. Any other action is ignored.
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
 * Keeps the region name on the profile tab in step with region broadcasts.
 */
class MineRegionReceiver extends BroadcastReceiver {
    final MineMainFragment mineMainFragment;

    MineRegionReceiver(MineMainFragment mineMainFragment) {
        this.mineMainFragment = mineMainFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action strings must match the senders' exactly, and calling equals on the literal
        // also copes with a null action.
        if ("com.dalromex.wygl.yz.switch.region".equals(intent.getAction())) {
            mineMainFragment.regionNameView.setText(UserPrefs.getRegionName());
        } else if ("com.dalromex.wygl.yz.update.region".equals(intent.getAction())) {
            // On an update, the first region becomes current; an empty list changes nothing.
            List<MyRegionHouseResponse.ResultBean.ListBean> list = STApplication.getInstance().getRegionList();
            if (list != null && list.size() > 0) {
                MyRegionHouseResponse.ResultBean.ListBean listBean = list.get(0);
                mineMainFragment.regionNameView.setText(listBean.getName());
                // Unlike a switch broadcast, an update changes the current region itself, not only
                // the label.
                AppUtils.switchRegion(listBean, mineMainFragment.getActivity());
            }
        }
    }
}
