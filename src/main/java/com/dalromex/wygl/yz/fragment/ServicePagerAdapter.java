/*
 * Serves pages from the service fragment's labelFragments and titles from its labels list, reading
 * both on every call. The two lists must therefore match in length and order.
 */
package com.dalromex.wygl.yz.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One service goods page per label, titled with the label's name.
 */
class ServicePagerAdapter extends FragmentPagerAdapter {
    final ServiceMainFragment fragment;

    ServicePagerAdapter(ServiceMainFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for positions that have no fragment yet.
        return fragment.labelFragments.get(position);
    }

    @Override
    public int getCount() {
        return fragment.labelFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The count comes from labelFragments, so labels must have at least as many entries.
        return fragment.labels.get(position).getName();
    }
}
