/*
 * Supplies the two pages of the repair screen: position 0 is the RepairAddFragment form and every
 * other position is the RepairListFragment. Each fragment is created once and cached in the
 * activity's fields, so later calls return the same instance.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalromex.wygl.yz.base.BaseFragment;

class RepairMainPagerAdapter extends FragmentPagerAdapter {

    final RepairMainActivity activity;

    RepairMainPagerAdapter(RepairMainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public BaseFragment getFragment(int position) {
        BaseFragment baseFragment;
        if (position == 0) {
            if (activity.addFragment == null) {
                activity.addFragment = new RepairAddFragment();
            }
            baseFragment = activity.addFragment;
        } else {
            if (activity.listFragment == null) {
                activity.listFragment = new RepairListFragment();
            }
            baseFragment = activity.listFragment;
        }
        return baseFragment;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two branches in getFragment.
        return 2;
    }
}
