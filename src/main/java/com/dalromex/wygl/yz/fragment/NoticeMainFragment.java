/*
 * Builds the notice screen: a header with the region name and unread count, an ad banner, and a
 * tab strip over a ViewPager of notice pages owned by the child fragment manager. Banner titles
 * cached in UserPrefs as a comma-separated string are shown at once, then refreshBanner asks for
 * block 1 of the current region through a runnable posted to the UI thread. A banner tap opens the
 * ad URL of the bannerList entry at that position. The region broadcast receiver is registered
 * once and released in onDestroy, and the unread count is reloaded on every resume.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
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
import com.dalromex.wygl.yz.Activities.Notice.NoticePagerAdapter;
import com.dalromex.wygl.yz.Configuration.GlideImageLoader;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.RegionAdapter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.PagerSlidingTabStripExtends;
import com.dalromex.wygl.yz.widget.banner.Banner;
import com.dalromex.wygl.yz.widget.banner.listener.BannerClickListener;
import com.dalromex.wygl.yz.widget.nestedscrollview.MyNestedScrollParent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeMainFragment extends Fragment implements BannerClickListener
{
    NoticeRegionReceiver regionReceiver;
    DropdownPopup imageHelper;
    RegionAdapter dialogHelper;
    TextView regionNameView;
    ImageView switchRegionView;
    TextView noticeNumView;
    ImageView noticeMoreView;
    MyNestedScrollParent nestedScrollParent;
    private Banner banner;
    private List<String> bannerTitles = new ArrayList<>();
    /**
     * Null until loadBannerData creates it; loadNoticeCount serializes whatever this holds, which
     * after onCreateView is the regionId and block map from the banner request.
     */
    private Map<String, String> requestParams;
    private String jsonBody;
    /**
     * Filled outside this class; while it is empty, banner taps do nothing.
     */
    List<BannerResponse.Banner> bannerList = new ArrayList<>();

    private void registerRegionReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalromex.wygl.yz.switch.region");
        intentFilter.addAction("com.dalromex.wygl.yz.update.region");
        regionReceiver = new NoticeRegionReceiver(this);
        // Registered on the host activity, so it must be unregistered from that same activity in
        // onDestroy.
        getActivity().registerReceiver(regionReceiver, intentFilter);
    }

    private void loadNoticeCount()
    {
        jsonBody = new Gson().toJson(requestParams);
        // The unread-count request reuses the shared requestParams map, so its body carries the
        // region and block keys from the last banner load.
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.unReadMsgCountUrl, jsonBody, false, false, new NoticeUnreadCallback(this));
    }

    @Override
    public void onBannerClick(int position)
    {
        // Until banner data has arrived, the list is empty and a tap is ignored instead of
        // indexing into it.
        if (bannerList.size() != 0)
        {
            UiUtils.openWebView(bannerList.get(position).getAdUrl(), getActivity());
        }
    }

    /**
     * Always requests block 1; the view set up in onCreateView is passed so the runnable can fill
     * it.
     */
    final void refreshBanner()
    {
        loadBannerData(banner, bannerTitles, 1);
    }

    public void loadBannerData(Banner banner, List<String> bannerTitles, int block)
    {
        // A new map replaces the old one on each call, so stale keys do not carry over between
        // banner loads.
        requestParams = new HashMap<>();
        requestParams.put("regionId", UserPrefs.getRegionId());
        // The block becomes a string through concatenation, e.g. 1 gives "1", so the JSON holds
        // {"regionId": ..., "block": "1"} with string values.
        requestParams.put("block", block + "");
        // This local jsonBody hides the field, so the field keeps the value from the last
        // unread-count request.
        String jsonBody = new Gson().toJson(requestParams);
        AppUtils.runOnUiThread(new NoticeBannerRunnable(this, jsonBody, banner, bannerTitles, block));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (regionReceiver == null)
        {
            registerRegionReceiver();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_notice_main_new, container, false);
        nestedScrollParent = (MyNestedScrollParent) view.findViewById(R.id.nestedScroll);

        ViewPager contentPager = view.findViewById(R.id.viewpagerNotice);
        // The child fragment manager scopes the notice pages to this fragment's lifecycle.
        contentPager.setAdapter(new NoticePagerAdapter(getChildFragmentManager()));

        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(AppUtils.getString2(R.string.title_notice_propaganda));

        noticeNumView = view.findViewById(R.id.tvNum);
        noticeMoreView = view.findViewById(R.id.ivNoticeMore);
        regionNameView = view.findViewById(R.id.tvRegionName);
        regionNameView.setText(UserPrefs.getRegionName());
        switchRegionView = view.findViewById(R.id.ivSwitchRegion);

        LinearLayout switchRegionButton = view.findViewById(R.id.llSwitch);
        switchRegionButton.setOnClickListener(new NoticeRegionPickClickListener(this));

        PagerSlidingTabStripExtends pagerSlidingTabStripExtends = view.findViewById(R.id.tabsNotice);
        // The page-change listener receives the pager itself, and it is attached before
        // setViewPager links the strip to the pager.
        pagerSlidingTabStripExtends.setOnPageChangeListener(new NoticePageChangeListener(this, contentPager));
        pagerSlidingTabStripExtends.setViewPager(contentPager);

        banner = (Banner) view.findViewById(R.id.banner);
        x.view().inject(view);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        String savedBannerTitles = UserPrefs.getNoticeBanner();
        // bannerTitles is a field that outlives the view, so it is cleared before refilling to
        // avoid duplicates when the view is recreated.
        bannerTitles.clear();
        // Both branches call refreshBanner; a cached value only decides whether stored titles
        // appear before the server reply.
        if (savedBannerTitles.equals(""))
        {
            refreshBanner();
        } else
        {
            // A cached value such as "a.jpg,b.jpg" splits into two entries, which become the
            // banner images straight away.
            String[] titles = savedBannerTitles.split(",");
            Collections.addAll(bannerTitles, titles);
            banner.setImages(bannerTitles);
            refreshBanner();
        }
        // Started after the images and style are set; the click listener is attached right after.
        banner.start();
        banner.setOnBannerClickListener(this);
        loadNoticeCount();

        RelativeLayout messageLayout = view.findViewById(R.id.rl_message);
        messageLayout.setOnClickListener(new NoticeMessageClickListener(this));
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (regionReceiver != null)
        {
            getActivity().unregisterReceiver(regionReceiver);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        loadNoticeCount();
    }

}
