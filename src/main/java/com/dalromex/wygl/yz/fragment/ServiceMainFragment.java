/*
 * Builds the life-services home page: a region header, a banner carousel and a tab strip over a
 * ViewPager with one LifeServiceGoodsFragmentNew per service label. onCreateView binds views,
 * starts the banner, requests labels through ServiceLabelCallback and attaches listeners;
 * setupPager turns the labels list into pages. Region broadcasts are registered once in
 * onActivityCreated and removed in onDestroy, and refreshData reloads banners and posts
 * RefreshPagesRunnable. Requests share requestParams, which loadBannerData replaces with a new map
 * on each call.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Configuration.GlideImageLoaderTwo;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;
import com.dalromex.wygl.yz.adapter.RegionAdapter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.widget.PagerSlidingTabStripExtends;
import com.dalromex.wygl.yz.widget.banner.Banner;
import com.dalromex.wygl.yz.widget.banner.listener.BannerClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生活服务首页
 */
public class ServiceMainFragment extends Fragment implements BannerClickListener {
    TextView regionNameText;
    ImageView switchRegionIcon;
    private LinearLayout switchRegionLayout;
    private LinearLayout orderLayout;
    private RelativeLayout searchLayout;
    ViewPager contentPager;
    DropdownPopup regionHelper;
    RegionAdapter pagerAdapter;
    public String requestBody;
    Map<String, String> requestParams;
    PagerSlidingTabStripExtends tabStrip;
    Banner banner;
    /**
     * Banner image URLs, first filled from the comma-separated cache in UserPrefs and then handed
     * to loadBannerData.
     */
    List<String> bannerUrls = new ArrayList<>();
    /**
     * Read by onBannerClick to find the link for the tapped position.
     */
    List<BannerResponse.Banner> banners = new ArrayList<>();
    List<AllServiceLabelResponse.ResultBean> labels;
    /**
     * One page per label, in the same order as labels; filled by setupPager.
     */
    List<LifeServiceGoodsFragmentNew> labelFragments;
    int selectedIndex = 0;
    RegionBroadcastReceiver regionReceiver;
    Handler handler = new BannerHandler(this);


    final void refreshData() {
        loadBanners();
        // Banners are requested first, then the page refresh is posted to the UI thread with this
        // fragment.
        AppUtils.runOnUiThread(new RefreshPagesRunnable(this));
    }

    /**
     * 获取云端服务标签列表
     */
    private void requestServiceLabels() {
        // requestParams is first created in loadBannerData, which initBanner calls, so this must
        // run after initBanner or put fails on a null map.
        requestParams.put("shop_type", "2");
        requestBody = new Gson().toJson(requestParams);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getAllServiceLabelUrl, requestBody, false, false, new ServiceLabelCallback(this));
    }

    /**
     * 为每个标签创建页面并绑定到ViewPager
     */
    final void setupPager() {
        // Example: three labels give three pages, each created with its label's id; the list is
        // appended to, not cleared.
        for (int i = 0; i < labels.size(); i++) {
            labelFragments.add(LifeServiceGoodsFragmentNew.newInstance(labels.get(i).getId()));
        }
        // ServicePagerAdapter gets this fragment and the child fragment manager, so the pages are
        // children of this fragment; the tab strip then follows the pager.
        contentPager.setAdapter(new ServicePagerAdapter(this, getChildFragmentManager()));
        tabStrip.setViewPager(contentPager);
    }

    /**
     * 给各个控件绑定点击事件
     */
    private void bindListeners() {
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
        orderLayout.setOnClickListener(new OpenOrderListener(this));
        searchLayout.setOnClickListener(new OpenSearchServiceGoodsListener(this));
    }

    /**
     * 初始化广告轮播
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoaderTwo());
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);//设置指示器的位置
        // The cache holds URLs separated by commas, so "a,b" gives two entries; with an empty
        // cache nothing is shown from cache and only loadBanners is called.
        String url = UserPrefs.getApplyBanner();
        // Cleared first so a second call does not keep old URLs.
        bannerUrls.clear();
        if (url.equals("")) {
            loadBanners();
        } else {
            String[] bannerUrlsCached = url.split(",");
            Collections.addAll(bannerUrls, bannerUrlsCached);
            banner.setImages(bannerUrls);
            loadBanners();
        }
        banner.setOnBannerClickListener(this);
        banner.start();
    } // initBanner

    private void loadBanners() {
        // This page always requests block id 2, passing the shared banner view and URL list.
        loadBannerData(banner, bannerUrls, 2);
    }

    /**
     * 注册地区切换的广播接收器
     */
    private void registerRegionReceiver() {
        IntentFilter filter = new IntentFilter();
        // Both actions go to the same receiver, which holds this fragment.
        filter.addAction("com.dalromex.wygl.yz.switch.region");
        filter.addAction("com.dalromex.wygl.yz.update.region");
        regionReceiver = new RegionBroadcastReceiver(this);
        getActivity().registerReceiver(regionReceiver, filter);
    }

    @Override
    public void onBannerClick(int position) {
        // position indexes banners, so with an empty list a click does nothing.
        if (banners.size() != 0) {
            UiUtils.openWebView(banners.get(position).getAdUrl(), getActivity());
        }
    }

    /**
     * @param banner  banner view
     * @param list    图片地址列表
     * @param blockId 当前广告在云端的区块Id
     */
    public void loadBannerData(final Banner banner, final List<String> list, final int blockId) {
        // A new map replaces requestParams on every call, holding the region id and the block id
        // as a string, so block 2 becomes "2".
        requestParams = new HashMap<>();
        requestParams.put("regionId", UserPrefs.getRegionId());
        requestParams.put("block", blockId + "");
        final String request = new Gson().toJson(requestParams);
        // The JSON body, banner view, list and block id are handed to BannerLoadRunnable2, which
        // is posted to the UI thread.
        AppUtils.runOnUiThread(new BannerLoadRunnable2(this, request, banner, list, blockId));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers only once per instance even if onActivityCreated runs again.
        if (regionReceiver == null) {
            registerRegionReceiver();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_service_main, container, false);
        regionNameText = (TextView) root.findViewById(R.id.tvRegionName);
        regionNameText.setText(UserPrefs.getRegionName());
        switchRegionIcon = (ImageView) root.findViewById(R.id.ivSwitchRegion);
        switchRegionLayout = (LinearLayout) root.findViewById(R.id.llSwitch);
        orderLayout = (LinearLayout) root.findViewById(R.id.llOrder);
        searchLayout = (RelativeLayout) root.findViewById(R.id.rlSearch);
        banner = (Banner) root.findViewById(R.id.banner);
        tabStrip = (PagerSlidingTabStripExtends) root.findViewById(R.id.id_stickynavlayout_indicator);
        // Both lists exist before the label request is sent, so they are ready when the response
        // arrives.
        labels = new ArrayList<>();
        labelFragments = new ArrayList<>();
        contentPager = (ViewPager) root.findViewById(R.id.id_stickynavlayout_viewpager);
        switchRegionLayout.setOnClickListener(new ServiceRegionClickListener(this));
        initBanner();
        requestServiceLabels();
        bindListeners();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (regionReceiver != null) {
            // Pairs with the registration made in registerRegionReceiver.
            getActivity().unregisterReceiver(regionReceiver);
        }
    }
}
