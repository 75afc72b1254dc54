/*
 * Fills each swipe menu with one delete item: a red background, a width of 70dp converted for the
 * screen, and the localized delete title in white at size 12.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.widget.swipemenulistview.SwipeMenu;
import com.dalromex.wygl.yz.widget.swipemenulistview.SwipeMenuCreator;
import com.dalromex.wygl.yz.widget.swipemenulistview.SwipeMenuItem;

class SwipeMenuCreatorImpl implements SwipeMenuCreator {
    final CommunityHouseInfoActivity activity;
    SwipeMenuCreatorImpl(CommunityHouseInfoActivity activity) {
        this.activity=activity;
    }
    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(
                0xF9, 0x3F, 0x25)));
        deleteItem.setWidth(AppUtils.dp2px(STApplication.getInstance(), 70.0F));
        deleteItem.setTitle(AppUtils.getString2(R.string.txt_delete));
        deleteItem.setTitleColor(Color.WHITE);
        deleteItem.setTitleSize(12);
        // Only one item is added, so menu index 0 is the delete item.
        menu.addMenuItem(deleteItem);
    }
}
