package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopListActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopStoryActivity;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceStoreActivity;
import com.dalromex.wygl.yz.Configuration.GlideImageLoaderTwo;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;
import com.dalromex.wygl.yz.Response.apply.mall.ShopHomeResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.RegionAdapter;
import com.dalromex.wygl.yz.adapter.mall.ShopHomeAdapter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.banner.Banner;
import com.dalromex.wygl.yz.widget.banner.listener.BannerClickListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;

import org.xutils.x;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模块名：       商城模块
 * 类说明：       商城模块主页
 */

public class ShoppingMallFragment extends Fragment implements View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, BannerClickListener {

    /**
     * Home page of the mall: a banner and entry header on top of a paged, pull-to-refresh shop
     * list.
     */
    PullToRefreshListView listView;
    private ScrollView headerView;
    private ListView listContent;
    private Banner banner;
    TextView regionNameView, messageCountView;
    private LinearLayout switchRegionLayout, orderLayout;
    private RelativeLayout searchLayout, messageLayout;

    private Map<String, String> requestParams;
    private String requestJson;//json的请求体
    ShopHomeAdapter shopAdapter;

    ImageView switchRegionIcon, noticeMoreIcon, goTopIcon;
    boolean showGoTop;
    TextView recommendView;
    MallRegionReceiver regionReceiver;

    private int pageSize = 15;
    private int pageIndex = 0;

    private List<String> regionBlocks = new ArrayList<>();
    List<BannerResponse.Banner> banners = new ArrayList<>();
    List<AllServiceLabelResponse.ResultBean> serviceLabels;

    RegionAdapter dataHelper;
    DropdownPopup loadingHelper;

    /**
     * Order matters: initBanner runs loadBlock, which creates requestParams; loadServiceLabels,
     * loadShopType and loadShopList all write into that same map afterwards, so moving them above
     * initBanner would use a null map.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_contacts_main, container, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.ptrListView);
        headerView = (ScrollView) View.inflate(getContext(), R.layout.inflate_o2o_headerview, null);
        regionNameView = (TextView) view.findViewById(R.id.tvRegionName);
        regionNameView.setText(UserPrefs.getRegionName());

        switchRegionIcon = (ImageView) view.findViewById(R.id.ivSwitchRegion);
        switchRegionLayout = (LinearLayout) view.findViewById(R.id.llSwitch);
        orderLayout = (LinearLayout) view.findViewById(R.id.llOrder);
        messageLayout = (RelativeLayout) view.findViewById(R.id.rl_message);
        searchLayout = (RelativeLayout) view.findViewById(R.id.rlSearch);
        messageCountView = (TextView) view.findViewById(R.id.tvNum);

        noticeMoreIcon = (ImageView) view.findViewById(R.id.ivNoticeMore);
        banner = (Banner) headerView.findViewById(R.id.banner);
        recommendView = (TextView) headerView.findViewById(R.id.tvRecommend);
        switchRegionLayout.setOnClickListener(new MallRegionClickListener(this));

        x.view().inject(view);

        listContent = listView.getRefreshableView();
        // The header is added as a list row, so adapter positions are shifted from list positions
        // (see onItemClick).
        listContent.addHeaderView(headerView);
        listContent.setDividerHeight(0);
        listContent.setSelector(android.R.color.transparent);
        listView.setOnRefreshListener(new PullRefreshListener(this));

        UiUtils.setRefreshLabels(listView);
        goTopIcon = (ImageView) view.findViewById(R.id.ivGoTop);
        goTopIcon.setOnClickListener(this);

        listView.setOnScrollListener(this);
        initBanner();
        loadServiceLabels();
        loadShopType();
        initHeaderClicks();

        listView.setOnItemClickListener(this);

        loadShopList();

        return view;
    }

    /**
     * 设置二级页面
     */
    private void initHeaderClicks() {
        LinearLayout waterLayout = (LinearLayout) headerView.findViewById(R.id.ll_water);
        LinearLayout integralLayout = (LinearLayout) headerView.findViewById(R.id.ll_points_change);
        waterLayout.setOnClickListener(new OpenDrinkWaterListener(this));
        integralLayout.setOnClickListener(new OpenIntegralMallListener(this));

        ImageView imHotel = (ImageView) headerView.findViewById(R.id.imblsc);
        imHotel.setOnClickListener(new MallTabZeroClick(this));

        ImageView imHealth = (ImageView) headerView.findViewById(R.id.imscsg);
        imHealth.setOnClickListener(new MallTabOneClick(this));

        ImageView imBeauty = (ImageView) headerView.findViewById(R.id.immsyl);
        imBeauty.setOnClickListener(new MallTabTwoClick(this));

        // 查看交易消息
        messageLayout.setOnClickListener(new MallMessageClick(this));

        // 查看交易订单
        orderLayout.setOnClickListener(new MallOrderClick(this));

        // 点击进去打开搜索
        searchLayout.setOnClickListener(new OpenMainSearchListener(this));
    }

    /**
     * Cached banner URLs from the preferences are shown at once when present; fresh ones are
     * requested either way. An empty cached string skips setImages.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoaderTwo());
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);

        String bannerStr = UserPrefs.getContactBanner();
        regionBlocks.clear();
        if (bannerStr.equals("")) {
            loadBanners();
        } else {
            String[] blocks = bannerStr.split(",");
            Collections.addAll(regionBlocks, blocks);
            banner.setImages(regionBlocks);
            loadBanners();
        }

        banner.setOnBannerClickListener(this);//点击监听
        banner.start();
    }

    /**
     * 打开商家分页列表页面
     */
    final void openShopList(int flag) {
        // Passes the loaded label list; if the labels have not arrived yet, it is null.
        Intent i = new Intent(getContext(), ShopListActivity.class);
        i.putExtra("index", flag);
        i.putExtra("label", (Serializable) serviceLabels);
        startActivity(i);
    }


    /**
     * Adds shop_type to the shared requestParams, so later requests built from that map send it
     * too.
     */
    final void loadShopType() {
        requestParams.put("shop_type","1");//1 商品
        requestJson = new Gson().toJson(requestParams);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getAllServiceLabelUrl, requestJson, false, false, new MallLabelCallback(this));
    }

    /**
     * 加载商家列表数据
     */
    final void loadShopList() {
        // Always asks for page 1: pageIndex is reset to 0 and then pre-incremented, so the request
        // carries "1" and pageSize "15".
        pageIndex=0;//每次加载数据，数据量从头开始
        requestParams.put("regionId", UserPrefs.getRegionId());
        requestParams.put("pageSize", pageSize + "");
        requestParams.put("pageIndex", ++pageIndex + "");
        requestJson = new Gson().toJson(requestParams);

        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getShopHomeUrl, requestJson, false, false, new ShopHomeCallback(this));
    }

    /**
     * 加载广告栏数据
     */
    final void loadBanners() {
        loadBlock(banner, regionBlocks, 4);
    }

    /**
     * The method name suggests labels, but it calls the unread-message-count URL using the shared
     * params. onResume calls it again to refresh the count.
     */
    private void loadServiceLabels() {
        requestJson = new Gson().toJson(requestParams);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.unReadMsgCountUrl, requestJson, false, false, new UnreadCountCallback(this));
    }

    private void registerRegionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalromex.wygl.yz.switch.region");
        filter.addAction("com.dalromex.wygl.yz.update.region");
        regionReceiver = new MallRegionReceiver(this);
        getActivity().registerReceiver(regionReceiver, filter);
    }

    /**
     * 点击滚动Banner后打开网页
     */
    @Override
    public void onBannerClick(int position) {
        // Does nothing until banner data has arrived; position is assumed to be inside banners.
        if (banners.size() != 0)//已经获取到数据
            UiUtils.openWebView(banners.get(position).getAdUrl(), getActivity());
    }

    /**
     * 加载广告数据获取
     *
     * @param banner 滚动栏对象
     * @param blocks 网络请求获得的图片地址
     */
    public void loadBlock(final Banner banner, final List<String> blocks, int blockIndex) {
        // Replaces requestParams with a new map holding only regionId and block, and values added
        // earlier are lost. The runnable does the loading.
        requestParams = new HashMap<>();
        requestParams.put("regionId", UserPrefs.getRegionId());
        requestParams.put("block", blockIndex + "");
        final String requestJson = new Gson().toJson(requestParams);

        AppUtils.runOnUiThread(new MallBannerLoadRunnable(this,requestJson,banner,blocks,blockIndex));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy; the null check there covers the case
        // where registration never happened.
        if (regionReceiver == null)
            registerRegionReceiver();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivGoTop:
                listContent.smoothScrollToPosition(0);
                break;
        }
    }


    /**
     * 销毁当前的内容页面，同时解除广播
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (regionReceiver != null)
            getActivity().unregisterReceiver(regionReceiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Offset by 2 to skip the refresh header row and headerView; a shop type of "1" opens the
        // goods store, and any other type opens the service store.
        if (!shopAdapter.isEmptyData()) {
            ShopHomeResponse.ResultBean.ShopHomesBean shopHomesBean = (ShopHomeResponse.ResultBean.ShopHomesBean) shopAdapter.getItem(position - 2);
            //跳转到商家详情页面
            if (shopHomesBean.getShopType().equals("1")){
                startActivity(
                        new Intent(getContext(), ShopStoryActivity.class)
                                .putExtra("merchantId", shopHomesBean.getId()));
            }else {
                startActivity(
                        new Intent(getContext(), LifeServiceStoreActivity.class)
                                .putExtra("merchantId", shopHomesBean.getId()));

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        loadServiceLabels();
    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the very top the button fades out; it fades back in only when the list is scrolled
        // fully to the bottom.
        if (showGoTop) {
            if (firstVisibleItem == 0) {
                final View first = listContent.getChildAt(0);
                if (null != first && first.getTop() == 0) {
                    goTopIcon.animate().alpha(0).setDuration(500).setListener(new HideAnimatorListener(this));
                }
            } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                final View lastItem = listContent.getChildAt(listContent.getChildCount() - 1);
                if (null != lastItem && lastItem.getBottom() == listContent.getHeight()) {
                    goTopIcon.setAlpha(0);
                    goTopIcon.setVisibility(View.VISIBLE);
                    goTopIcon.animate().alpha(1).setDuration(500).setListener(null);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

}
