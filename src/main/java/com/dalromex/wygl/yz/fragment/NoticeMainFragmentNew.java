/*
 * Builds the notice screen with a header showing the region name and unread count, an ad banner,
 * and a tab strip over a ViewPager of notice pages owned by the child fragment manager. Banner
 * titles cached in UserPrefs as a comma-separated string are displayed first, then refreshBanner
 * asks for block 1 of the current region through a runnable posted to the UI thread. Tapping a
 * banner opens the ad URL of the bannerList entry at that index. The region broadcast receiver is
 * registered once and unregistered in onDestroy, and the unread count is refreshed on each resume.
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

import org.xutils.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeMainFragmentNew extends Fragment implements BannerClickListener
{
    NoticeNewRegionReceiver regionReceiver;
    DropdownPopup imageHelper;
    RegionAdapter dialogHelper;
    TextView regionNameView;
    ImageView switchRegionView;
    TextView noticeNumView;
    ImageView noticeMoreView;
    /**
     * Kept as a field rather than a local so other code that holds this fragment can reach the
     * pager after onCreateView.
     */
    ViewPager contentPager;
    private Banner banner;
    private List<String> bannerTitles = new ArrayList<>();
    /**
     * Null until loadBannerData assigns a map; loadNoticeCount serializes whatever it holds, which
     * after onCreateView is the banner request's region and block.
     */
    private Map<String, String> requestParams;
    private String jsonBody;
    /**
     * Populated outside this class; while empty, onBannerClick does nothing.
     */
    List<BannerResponse.Banner> bannerList = new ArrayList<>();

    private void registerRegionReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalromex.wygl.yz.switch.region");
        intentFilter.addAction("com.dalromex.wygl.yz.update.region");
        regionReceiver = new NoticeNewRegionReceiver(this);
        // The receiver is registered on the host activity and has to be unregistered from it in
        // onDestroy.
        getActivity().registerReceiver(regionReceiver, intentFilter);
    }

    private void loadNoticeCount()
    {
        jsonBody = new Gson().toJson(requestParams);
        // The unread-count request shares requestParams, so its body contains the keys from the
        // last banner load.
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.unReadMsgCountUrl, jsonBody, false, false, new NoticeNewUnreadCallback(this));
    }

    @Override
    public void onBannerClick(int position)
    {
        // An empty list means no banner data yet, and the tap is dropped instead of indexing into
        // it.
        if (bannerList.size() != 0)
        {
            UiUtils.openWebView(bannerList.get(position).getAdUrl(), getActivity());
        }
    }

    /**
     * Always requests block 1 and passes the view's banner and title list on to the runnable.
     */
    final void refreshBanner()
    {
        loadBannerData(banner, bannerTitles, 1);
    }

    public void loadBannerData(Banner banner, List<String> bannerTitles, int block)
    {
        // A fresh map on every call keeps keys from an earlier banner load out of this request.
        requestParams = new HashMap<>();
        requestParams.put("regionId", UserPrefs.getRegionId());
        // Concatenation makes the block a string, e.g. 1 becomes "1", so the body sends "block" as
        // a string value.
        requestParams.put("block", block + "");
        // This local jsonBody hides the field; the field still holds the last unread-count body.
        String jsonBody = new Gson().toJson(requestParams);
        AppUtils.runOnUiThread(new NoticeNewBannerRunnable(this, jsonBody, banner, bannerTitles, block));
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
        View view = inflater.inflate(R.layout.fragment_notice_main_new2, container, false);

        contentPager = view.findViewById(R.id.id_stickynavlayout_viewpager);
        contentPager.setAdapter(new NoticePagerAdapter(getChildFragmentManager()));

        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(AppUtils.getString2(R.string.title_notice_propaganda));

        noticeNumView = view.findViewById(R.id.tvNum);
        noticeMoreView = view.findViewById(R.id.ivNoticeMore);
        regionNameView = view.findViewById(R.id.tvRegionName);
        regionNameView.setText(UserPrefs.getRegionName());
        switchRegionView = view.findViewById(R.id.ivSwitchRegion);

        LinearLayout switchRegionButton = view.findViewById(R.id.llSwitch);
        switchRegionButton.setOnClickListener(new NoticeNewRegionPickClickListener(this));

        PagerSlidingTabStripExtends pagerSlidingTabStripExtends = view.findViewById(R.id.id_stickynavlayout_indicator);

        // The strip is linked to the pager first, and the page-change listener is set afterwards.
        pagerSlidingTabStripExtends.setViewPager(contentPager);
        pagerSlidingTabStripExtends.setOnPageChangeListener(new NewNoticeTabPageChangeListener(this));


        banner = (Banner) view.findViewById(R.id.banner);
        x.view().inject(view);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        String savedBannerTitles = UserPrefs.getNoticeBanner();
        // bannerTitles outlives the view, so it is cleared before refilling to avoid repeating
        // entries when the view is rebuilt.
        bannerTitles.clear();
        // refreshBanner runs in both branches; a non-empty cache only lets stored titles show
        // before the server reply.
        if (savedBannerTitles.equals(""))
        {
            refreshBanner();
        } else
        {
            // For example, "a.jpg,b.jpg" yields two entries, which are handed to the banner at
            // once.
            String[] titles = savedBannerTitles.split(",");
            Collections.addAll(bannerTitles, titles);
            banner.setImages(bannerTitles);
            refreshBanner();
        }
        // The click listener is attached before the banner starts cycling, then the unread count
        // is requested.
        banner.setOnBannerClickListener(this);
        banner.start();
        loadNoticeCount();

        RelativeLayout messageLayout = view.findViewById(R.id.rl_message);
        messageLayout.setOnClickListener(new NoticeNewMessageClickListener(this));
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
