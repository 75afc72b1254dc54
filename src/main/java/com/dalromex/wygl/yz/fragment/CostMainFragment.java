package com.dalromex.wygl.yz.fragment;

import android.annotation.TargetApi;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Configuration.GlideImageLoader;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Response.notice.PageNoticeResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.RegionAdapter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.banner.Banner;
import com.dalromex.wygl.yz.widget.banner.listener.BannerClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缴费主页
 */
public class CostMainFragment extends Fragment implements BannerClickListener {

    /**
     * Banner images come first from the cached comma-separated list, and are then reloaded for
     * block 3 of the current region.
     */
    private Banner banner;

    TextView unreadCountView, noticeTitleView, noticeContentView, noticeDateView, regionNameView;

    RelativeLayout noticeLayout;

    ImageView noticeMoreIcon, switchRegionIcon;

    private List<String> bannerImages = new ArrayList<>();

    private String paramsJson;

    private Map<String, String> params;

    RegionAdapter noticeAdapter;

    PageNoticeResponse.Notice notice;

    DropdownPopup commonHelper;

    RegionChangeReceiver regionReceiver;

    List<BannerResponse.Banner> banners = new ArrayList<>();

    /**
     * Asks for one notice per page with pageIndex set to 15. Writes into the params map made by
     * loadBlockBanner, so it must run after that.
     */
    final void loadNotice() {
        params.put("regionId", UserPrefs.getRegionId());
        params.put("pageSize", "1");
        // The values look swapped next to the keys; the request sends them exactly as written
        // here.
        params.put("pageIndex", 15 + "");
        params.put("filter", "");
        paramsJson = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getNoticesUrl, paramsJson, true, false, new NoticeCallback(this));
    }

    /**
     * Posts whatever the shared params map holds at that moment: region and block on create, plus
     * the notice fields once loadNotice has run.
     */
    private void loadSummary() {
        paramsJson = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.unReadMsgCountUrl, paramsJson, false, false, new BillsCallback(this));
    }

    final void showBanners() {
        loadBlockBanner(banner, bannerImages, 3);
    }

    /**
     * Listens for region switch and region update broadcasts. The matching unregister is in
     * onDestroy.
     */
    private void registerRegionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalromex.wygl.yz.switch.region");
        intentFilter.addAction("com.dalromex.wygl.yz.update.region");
        regionReceiver = new RegionChangeReceiver(this);
        getActivity().registerReceiver(regionReceiver, intentFilter);
    }

    @Override
    public void onBannerClick(final int position) {
        // An empty list guards against clicks before banner data arrives. A position beyond the
        // list's size still throws.
        if (banners.size() != 0) {
            UiUtils.openWebView(banners.get(position).getAdUrl(), getActivity());
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (regionReceiver == null) {
            registerRegionReceiver();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cost_main, container, false);
        RelativeLayout idRl = (RelativeLayout) view.findViewById(R.id.rl_message);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(AppUtils.getString2(R.string.title_prepare_cost));

        unreadCountView = (TextView) view.findViewById(R.id.tvNum);
        noticeMoreIcon = (ImageView) view.findViewById(R.id.ivNoticeMore);
        regionNameView = (TextView) view.findViewById(R.id.tvRegionName);
        regionNameView.setText(UserPrefs.getRegionName());

        switchRegionIcon = (ImageView) view.findViewById(R.id.ivSwitchRegion);

        noticeLayout = (RelativeLayout) view.findViewById(R.id.rlNotice);
        noticeTitleView = (TextView) view.findViewById(R.id.tvNoticeTitle);
        noticeDateView = (TextView) view.findViewById(R.id.tvDate);
        noticeContentView = (TextView) view.findViewById(R.id.tvNoticeContent);


        LinearLayout squareRegionLayout = (LinearLayout) view.findViewById(R.id.llSwitch);
        //切换地点
        squareRegionLayout.setOnClickListener(new SwitchRegionClickListener(this));

        banner = (Banner) view.findViewById(R.id.banner);
        org.xutils.x.view().inject(view);

        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);

        String images = UserPrefs.getCostBanner();
        bannerImages.clear();
        // showBanners runs in both branches, so the block request always starts; this branch only
        // fills the cached images first.
        if ((images != null) && (!images.equals(""))) {
            String[] imgs = images.split(",");
            Collections.addAll(bannerImages, imgs);
            banner.setImages(bannerImages);
            showBanners();
        } else {
            showBanners();
        }
        banner.start();
        banner.setOnBannerClickListener(this);

        LinearLayout billsLayout = (LinearLayout) view.findViewById(R.id.ll_utility_bills);
        billsLayout.setOnClickListener(new UtilityBillsClickListener(this));

        LinearLayout livingLayout = (LinearLayout) view.findViewById(R.id.ll_living_payment);
        livingLayout.setOnClickListener(new LivingPaymentClickListener(this));

        LinearLayout payHistoryLayout = (LinearLayout) view.findViewById(R.id.ll_payment_history);
        payHistoryLayout.setOnClickListener(new PaymentHistoryClickListener(this));

        LinearLayout gqbLayout = (LinearLayout) view.findViewById(R.id.ll_gqb);
        gqbLayout.setOnClickListener(new GqbClickListener(this));

        LinearLayout monitorLayout = (LinearLayout) view.findViewById(R.id.ll_monitor_renewal);
        monitorLayout.setOnClickListener(new MonitorRenewalClickListener(this));


        noticeLayout.setOnClickListener(new NoticeClickListener(this));

        idRl.setOnClickListener(new MessageClickListener(this));

        // Both loads rely on params that showBanners has already created above. Moving them
        // earlier would hit a null map.
        loadSummary();
        loadNotice();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only unregisters when registration in onActivityCreated has happened.
        if (regionReceiver != null) {
            getActivity().unregisterReceiver(regionReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads unread counts each time the page returns to the front; the first call in
        // onCreateView already covers the first showing.
        loadSummary();
    }

    /**
     * Replaces params with a new map holding only region and block. Later calls that share params
     * therefore lose any notice fields.
     */
    public void loadBlockBanner(Banner mBanner, List<String> BannerImages, int block) {
        params = new HashMap<>();
        params.put("regionId", UserPrefs.getRegionId());
        params.put("block", "" + block);
        String json = new Gson().toJson(params);
        AppUtils.runOnUiThread(new BannerLoadRunnable(this, json, mBanner, BannerImages, block));
    }
}
