/*
 * Handles the store screen's popup menu choices. Index 0 opens OrderActivity. Index 1 sets the
 * static ServerConfig.defaultIndex to 3, opens MainActivity and finishes the store screen. Any
 * other index does nothing.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.content.Intent;

import com.dalromex.wygl.yz.Utils.ItemSelectListener;
import com.dalromex.wygl.yz.Activities.Apply.order.OrderActivity;
import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * 弹出菜单选项回调
 */
class MenuCallback implements ItemSelectListener {

    final LifeServiceStoreActivity activity;

    MenuCallback(LifeServiceStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int idx) {
        if (idx == 0) {
            activity.startActivity(new Intent(activity.context, OrderActivity.class));
        } else if (idx == 1) {
            // This is set before MainActivity is started, so the value is already in place when
            // that activity launches.
            ServerConfig.defaultIndex = 3;
            activity.startActivity(new Intent(activity.context, MainActivity.class));
            activity.finish();
        }
    }
}
