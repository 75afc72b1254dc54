/*
 * Pager adapter that serves the fragments held in ShopListActivity.fragments. It reads the list on
 * every call, so its count and pages follow the list's current contents.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class ShopPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    final ShopListActivity activity;

    public ShopPagerAdapter(ShopListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        // i runs from 0 to one less than getCount.
        return activity.fragments.get(i);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

}
