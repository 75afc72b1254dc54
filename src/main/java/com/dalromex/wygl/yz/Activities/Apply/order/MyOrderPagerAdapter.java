/*
 * Feeds the order pager from the activity's fragments list, so the pages and their order are
 * exactly that list's.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class MyOrderPagerAdapter extends FragmentStatePagerAdapter {
    final MyOrderActivity activity;

    public MyOrderPagerAdapter(MyOrderActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating a new one. position runs from 0 to the
        // list size minus 1.
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
