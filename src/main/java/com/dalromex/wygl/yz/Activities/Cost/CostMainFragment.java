/*
 * Builds the fee home tab: a banner carousel plus four entry buttons, each with its own listener
 * object. onCreateView shows any banner image URLs cached in SessionUtil at once. It then always
 * requests fresh banners through loadBanners, which hands the work to BannerLoadCallback. A banner
 * tap looks up the matching entry in banners and opens its ad URL in WebViewActivity.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.WebViewActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.net.SessionUtil;
import com.dalromex.wygl.yz.util.LogUtils;
import com.dalromex.wygl.yz.util.ResourceUtils;
import com.dalromex.wygl.yz.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CostMainFragment extends Fragment implements OnBannerClickListener {

    private Map<String, String> requestParams;
    private Banner banner;
    /**
     * URLs the banner shows. onCreateView clears and refills it from the cached comma list, and it
     * is also passed to BannerLoadCallback.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Nothing in this class adds to it. OnBannerClick reads it, so taps do nothing until it holds
     * entries.
     */
    List<BannerResponse.Banner> banners = new ArrayList<>();

    private void refreshBanners() {
        // The block value 3 is used for every banner request from this tab.
        loadBanners(banner, imageUrls, 3);
    }

    @Override
    public void OnBannerClick(int position) {
        LogUtils.debug(position + "");
        // A click before the banner response has filled banners is ignored.
        if (position > banners.size()) {
            return;
        }
        // Positions are taken as starting at 1: position 1 opens banners.get(0), and with three
        // banners, position 3 opens the last one.
        BannerResponse.Banner bannerItem = banners.get(position - 1);
        String adUrl = bannerItem.getAdUrl();
        Intent intent = new Intent(this.getActivity(), WebViewActivity.class);
        intent.putExtra("adUrl", adUrl);
        startActivity(intent);
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public CostMainFragment() {
    }

    // 网络请求轮播图
    public void loadBanners(Banner banner, List<String> imageList, int block) {
        this.requestParams = new HashMap<String, String>();
        requestParams.put("orgId", SessionUtil.getOrgId());
        requestParams.put("block", block + "");

        String requestBody = new Gson().toJson(requestParams);
        ResourceUtils.execute(new BannerLoadCallback(this, requestBody, banner, imageList, block));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        // 生成这个页面的碎片
        View view = inflater.inflate(R.layout.fragment_cost_main, container, false);
        // 找到banner
        banner = (Banner) view.findViewById(R.id.banner);
        // xUtils 视图注入
        org.xutils.h.e().a(view);
        // 设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // 轮播样式
        banner.setBannerStyle(1);
        // 指示器位置
        banner.setIndicatorGravity(6);

        String bannersJson = SessionUtil.getBannerUrls();
        // imageUrls outlives the view, so it is emptied before refilling; otherwise a recreated
        // view would add duplicates.
        imageUrls.clear();
        if (bannersJson == null || bannersJson.equals("")) {
            refreshBanners();
        } else {
            // The cache is one comma-separated string, so "u1,u2" becomes two entries.
            String[] urls = bannersJson.split(",");
            for (int i = 0; i < urls.length; i++) {
                imageUrls.add(urls[i]);
            }
            banner.setImages(imageUrls);
            // Cached images are shown at once, and a fresh request runs anyway. With no cache,
            // only the request fills the banner.
            refreshBanners();
        }
        banner.start(); // 加载完图片就开始播放

        banner.setOnBannerClickListener(this);
        //------------------------------------Banner----------------------------------------------

        // 获得当前选项卡控件的所有子控件
        // 当前欠款 按钮
        LinearLayout current = (LinearLayout) view.findViewById(R.id.ll_current_no_pay);
        // Each listener object receives this fragment.
        current.setOnClickListener(new CurrentNoPayClickListener(this));
        // 账单查询 按钮
        LinearLayout monthly = (LinearLayout) view.findViewById(R.id.ll_monthly_bills);
        monthly.setOnClickListener(new MonthlyBillsClickListener(this));
        // 历史账单 按钮
        LinearLayout history = (LinearLayout) view.findViewById(R.id.ll_bills_history);
        history.setOnClickListener(new BillsHistoryClickListener(this));

        // 投资理财 按钮
        LinearLayout finance = (LinearLayout) view.findViewById(R.id.ll_gqb);
        finance.setOnClickListener(new FinanceClickListener(this));

        return view;
    }

}
