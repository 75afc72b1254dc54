/*
 * Fixed three-page adapter for a shop screen. getItem builds a new fragment for each position, all
 * using the same merchant id. TITLES supplies both the page count and the tab labels, so the two
 * stay in step.
 */
package com.dalromex.wygl.yz.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalromex.wygl.yz.fragment.EvaluationFragment;
import com.dalromex.wygl.yz.fragment.GoodsFragment;
import com.dalromex.wygl.yz.fragment.ShopDetailFragment;

/**
 * The three pages of a goods shop: its goods ("商品"), its ratings ("评价") and its details
 * ("商家"). Type 5 tells the rating and detail pages that the shop sells goods.
 */
public class ShopPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"商品", "评价", "商家"};
    /**
     * Passed to EvaluationFragment and ShopDetailFragment only; GoodsFragment gets just the
     * merchant id.
     */
    private static final int TYPE_GOODS_SHOP = 5;

    private final String merchantId;

    public ShopPagerAdapter(FragmentManager fm, String merchantId) {
        super(fm);
        this.merchantId = merchantId;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return GoodsFragment.newInstance(merchantId);
            case 1:
                return EvaluationFragment.newInstance(TYPE_GOODS_SHOP, merchantId);
            // Covers position 2; any other position not listed would also get the detail page.
            default:
                return ShopDetailFragment.newInstance(TYPE_GOODS_SHOP, merchantId);
        }
    }

    @Override
    public int getCount() {
        // Adding a page means adding a title here and a case in getItem.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
