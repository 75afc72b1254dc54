/*
 * On each page selection, moves the pager passed to the constructor to that page unless it is
 * already there. Scroll and state callbacks do nothing.
 */
package com.dalromex.wygl.yz.fragment;

import android.support.v4.view.ViewPager;

/**
 * Page-change listener of the older notices fragment's tab strip; it keeps the pager shown on the
 * tab the user picked.
 */
class NoticePageChangeListener implements ViewPager.OnPageChangeListener {
    final NoticeMainFragment fragment;
    final ViewPager pager;

    NoticePageChangeListener(NoticeMainFragment fragment, ViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The check skips setCurrentItem when the pager already shows the page; e.g. a selection
        // of page 2 with page 2 current does nothing.
        if (pager.getCurrentItem() != position) {
            // This moves the stored pager, which may differ from the one that raised the event.
            pager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
