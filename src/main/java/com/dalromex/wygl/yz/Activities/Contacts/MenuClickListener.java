/*
 * Forwards every click to LifeServiceStoreActivity.showMoreMenu and ignores which view was
 * clicked.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.view.View;

/**
 * 弹出菜单的点击监听
 */
class MenuClickListener implements View.OnClickListener {

    final LifeServiceStoreActivity activity;

    MenuClickListener(LifeServiceStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMoreMenu();
    }
}
