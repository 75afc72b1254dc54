/*
 * Shows one service merchant, whose id comes from the "merchantId" Intent extra, and loads its
 * header data from the server in onCreate. StoreInfoCallback receives that answer. The id is also
 * handed to a three-tab ViewPager whose fragments fetch their own data. The title bar's more
 * button lazily builds a dropdown with two entries and routes the choice to MenuCallback. A null
 * extra is passed along unchanged to the request and the fragments.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.adapter.popup.BillTypeAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.fragment.EvaluationFragment;
import com.dalromex.wygl.yz.fragment.LifeServiceGoodsFragment;
import com.dalromex.wygl.yz.fragment.ShopDetailFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.PagerSlidingTabStripExtendsTwo;

import java.util.ArrayList;

/**
 * A service merchant's page (extra "merchantId"): its photo, name and introduction, and three tabs
 * — its services, its ratings and the merchant details. The more-menu opens the orders or goes
 * back to the home screen (MenuCallback).
 */
public class LifeServiceStoreActivity extends BaseTwoActivity {

    /** Merchant type of a service shop, as the evaluation and detail tabs take it. */
    private static final int SERVICE_SHOP = 6;

    /**
     * Assigned in onCreate.
     */
    Context context;
    TextView nameText;
    TextView introduceText;
    ImageView shopPhoto;

    /**
     * Read once from the Intent; no other code here changes it.
     */
    private String merchantId;
    private DropdownPopup popup;
    private BillTypeAdapter menuAdapter;
    /**
     * Filled once in onCreate with the two menu entries; MenuCallback presumably maps a choice by
     * position in this list.
     */
    private final ArrayList<String> menuItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_service_store);
        context = this;
        merchantId = getIntent().getStringExtra("merchantId");
        setTitleText("商家");

        shopPhoto = (ImageView) findViewById(R.id.shopPhoto);
        nameText = (TextView) findViewById(R.id.tvShopName);
        introduceText = (TextView) findViewById(R.id.tvShopIntroduce);
        // moreImage and param come from BaseTwoActivity; the more button is hidden unless a screen
        // turns it on.
        moreImage.setVisibility(View.VISIBLE);
        moreImage.setOnClickListener(new MenuClickListener(this));
        menuItems.add("订单");
        menuItems.add("返回首页");

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpagerShop);
        PagerSlidingTabStripExtendsTwo tabs = (PagerSlidingTabStripExtendsTwo) findViewById(R.id.pagerSliding);
        // A limit of 2 with three pages keeps every tab alive, so switching tabs never reloads a
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new StorePagerAdapter(getSupportFragmentManager(), merchantId));
        tabs.setViewPager(viewPager);

        loadStoreInfo();
    }

    private void loadStoreInfo() {
        // param is a shared map from the base class, so it is cleared first to drop any keys left
        // by an earlier request.
        param.clear();
        param.put("merchantId", merchantId);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getMerchantInfoByIdUrl, new Gson().toJson(param), false, false,
                new StoreInfoCallback(this));
    }

    final void showMoreMenu() {
        // The popup and its adapter are created on first use and reused on every later tap.
        if (popup == null) {
            popup = new DropdownPopup();
        }
        if (menuAdapter == null) {
            menuAdapter = new BillTypeAdapter(this);
        }
        // The data is set again on every call, so changes to menuItems show up the next time the
        // menu opens.
        menuAdapter.setData(menuItems);
        menuAdapter.notifyDataSetChanged();
        popup.show(this, moreImage, menuAdapter);
        // The listener is set after show, and each call replaces it with a fresh MenuCallback.
        popup.setOnItemSelectListener(new MenuCallback(this));
    }

    /**
     * Services, ratings and merchant details of one service shop.
     */
    static class StorePagerAdapter extends FragmentPagerAdapter {

        private final String merchantId;
        /**
         * Its length sets getCount, so the titles and the cases in getItem must stay in step.
         */
        private final String[] titles = {"服务", "评价", "商家"};

        StorePagerAdapter(FragmentManager fm, String merchantId) {
            super(fm);
            this.merchantId = merchantId;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return LifeServiceGoodsFragment.newInstance(merchantId);
                case 1:
                    return EvaluationFragment.newInstance(SERVICE_SHOP, merchantId);
                // Every position from 2 upwards gets the details tab; with getCount at 3 only
                // position 2 gets here.
                default:
                    return ShopDetailFragment.newInstance(SERVICE_SHOP, merchantId);
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
