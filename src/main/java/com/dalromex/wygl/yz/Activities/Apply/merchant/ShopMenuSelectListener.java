/*
 * Handles the shop screen's menu. Item 0 opens OrderActivity, and item 1 returns to MainActivity
 * and closes the shop screen.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.Intent;

import com.dalromex.wygl.yz.Activities.Apply.order.OrderActivity;
import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Utils.ItemSelectListener;
import com.dalromex.wygl.yz.net.ServerConfig;

class ShopMenuSelectListener implements ItemSelectListener {
    final ShopStoryActivity activity;

    ShopMenuSelectListener(ShopStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        if (position == 0) {
            activity.startActivity(new Intent(activity.context, OrderActivity.class));
        } else if (position == 1) {
            // defaultIndex is set before MainActivity starts so the value is already in place when
            // it launches. Positions other than 0 and 1 do nothing.
            ServerConfig.defaultIndex = 3;
            activity.startActivity(new Intent(activity.context, MainActivity.class));
            activity.finish();
        }
    }
}
