/*
 * Supplies two pages for one goods order, both created with the same order id. Position 0 builds
 * the state fragment and every other position builds the detail fragment. The page count and the
 * titles both come from TITLES, so adding a page means adding a title and a branch in getItem.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalromex.wygl.yz.fragment.OrderDetailFragment;
import com.dalromex.wygl.yz.fragment.OrderStateFragment;

/**
 * The two pages of a goods order: its state ("订单状态") and its details ("订单详情").
 */
public class GoodsOrderPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"订单状态", "订单详情"};

    private final String orderId;

    public GoodsOrderPagerAdapter(FragmentManager fm, String orderId) {
        super(fm);
        this.orderId = orderId;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return OrderStateFragment.newInstance(orderId);
        }
        return OrderDetailFragment.newInstance(orderId);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie within TITLES. The pager only asks for 0 and 1 here, because getCount
        // returns the array's length.
        return TITLES[position];
    }
}
