package com.dalromex.wygl.yz.Activities.Apply.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.bf;

/**
 * Serves pages straight from activity.fragments, so the page count and each position follow that
 * list.
 */
class MyOrderPagerAdapter extends bf {
    final MyOrderActivity activity;

    public MyOrderPagerAdapter(MyOrderActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
