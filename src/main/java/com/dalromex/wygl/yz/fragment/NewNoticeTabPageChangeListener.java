/*
 * Satisfies the pager's page-change contract for the notices tab with three empty callbacks, so
 * dragging, selecting or settling a page runs no code here.
 */
package com.dalromex.wygl.yz.fragment;

import android.support.v4.view.ViewPager;

/**
 * Page-change listener of the notices tab strip; the strip itself moves the indicator, so nothing
 * else changes on a page switch.
 */
class NewNoticeTabPageChangeListener implements ViewPager.OnPageChangeListener {
    final NoticeMainFragmentNew fragment;

    NewNoticeTabPageChangeListener(NoticeMainFragmentNew fragment) {
        this.fragment = fragment;
    }

    /**
     * Called many times during a drag; it is left empty, so no work runs per frame.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
