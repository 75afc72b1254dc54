/*
 * Tracks page changes on ShopStoryActivity's ViewPager, saving the selected page and showing the
 * bottom bar only on the first page.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalromex.wygl.yz.net.ServerConfig;

class ShopPageChangeListener implements ViewPager.OnPageChangeListener {
    final ShopStoryActivity activity;

    ShopPageChangeListener(ShopStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // The selected index is kept in static ServerConfig.initialCount. Page 0 shows llBottom,
        // and any other page hides it.
        ServerConfig.initialCount = i;
        if (i == 0) {
            activity.llBottom.setVisibility(View.VISIBLE);
        } else {
            activity.llBottom.setVisibility(View.GONE);
        }
    }
}
