/*
 * Gives the ViewPager two fragments, building each one lazily and storing it in
 * SuggestMainActivity's addFragment or listFragment field.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalromex.wygl.yz.base.BaseFragment;

/**
 * Supplies the two pages of the advice hub: index 0 is the add form, any other index the list,
 * both for the activity's type (1 complaint, otherwise suggestion).
 */
class TabPagerAdapter extends FragmentPagerAdapter {

    final SuggestMainActivity activity;

    TabPagerAdapter(SuggestMainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // Created once and cached on the activity.
        if (position == 0) {
            // Checking the activity field first means a repeated getItem call for the same page
            // returns the stored instance rather than a new one, and the activity can reach both
            // pages through those fields.
            if (activity.addFragment == null) {
                activity.addFragment = SuggestAddFragment.newInstance(activity.type);
            }
            fragment = activity.addFragment;
        } else {
            if (activity.listFragment == null) {
                activity.listFragment = SuggestListFragment.newInstance(activity.type);
            }
            fragment = activity.listFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two, so only positions 0 and 1 are ever requested.
        return 2;
    }
}
