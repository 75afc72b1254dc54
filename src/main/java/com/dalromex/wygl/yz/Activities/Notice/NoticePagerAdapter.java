/*
 * Feeds the notices tab's pager one page for each entry in titles, so one title gives one page.
 */
package com.dalromex.wygl.yz.Activities.Notice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;

/**
 * Pages of the notices tab. The tab shows one list: the notices of the current region, paged from
 * the server.
 */
public class NoticePagerAdapter extends FragmentPagerAdapter {
    private final int[] titles = {R.string.txt_notice_page_title};

    public NoticePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // position is not read: every page is a new NoticeListFragment, so adding a title adds
        // another copy of the same list.
        return new NoticeListFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position indexes titles, so it must stay below getCount().
        return AppUtils.getString2(titles[position]);
    }
}
