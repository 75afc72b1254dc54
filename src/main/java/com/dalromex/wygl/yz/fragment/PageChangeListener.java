/*
 * Records the selected service label page in the fragment's selectedIndex on every selection; the
 * scroll callbacks do nothing.
 */
package com.dalromex.wygl.yz.fragment;

import android.support.v4.view.ViewPager;

/**
 * Remembers which service label page is shown.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ServiceMainFragment fragment;

    PageChangeListener(ServiceMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only settled selections update the index, never intermediate scroll positions.
        fragment.selectedIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
