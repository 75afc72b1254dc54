/*
 * Builds the home screen: a pull-to-refresh list whose header holds a banner carousel and shortcut
 * tiles, under a title bar with the region name and a message area. onCreateView wires the views,
 * shows any banner URLs cached in UserPrefs at once, then requests fresh block images, the message
 * count and the notice page. Those requests share the params field, which loadBlocks replaces and
 * the others reuse, so loadBlocks must run first. A broadcast receiver follows region switches and
 * updates, and door-opening events reach the handler through DoorStateListener.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Configuration.GlideImageLoader;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Response.notice.PageNoticeResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.RegionAdapter;
import com.dalromex.wygl.yz.adapter.notice.NoticeAdapter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.banner.Banner;
import com.dalromex.wygl.yz.widget.banner.listener.BannerClickListener;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;
import com.izhihuicheng.api.lling.LLingOpenDoorHandler;
import com.izhihuicheng.api.lling.LLingOpenDoorStateListener;

import org.xutils.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyMainFragment extends Fragment implements BannerClickListener {


    /**
     * Null until loadBlocks creates it; loadNotices and loadBanners then send or extend this same
     * map.
     */
    private Map<String, String> params;
    /**
     * JSON of the last body built by loadBanners or loadNotices.
     */
    private String lastRequestBody;
    PullToRefreshListView refreshListView;
    private ListView listView;
    private LinearLayout headerView;
    private LinearLayout regionSwitchLayout;

    TextView messageCountView;
    ImageView noticeMoreIcon;
    TextView regionNameView;
    ImageView switchRegionIcon;
    private Banner banner;

    private List<String> blockImages = new ArrayList<>();
    List<BannerResponse.Banner> banners = new ArrayList<>();
    List<PageNoticeResponse.Notice> notices;
    NoticeAdapter noticeAdapter;
    DropdownPopup dropdownPopup;
    RegionAdapter regionAdapter;

    ApplyRegionReceiver regionChangeReceiver;
    /**
     * Receives the message codes that DoorStateListener sends.
     */
    Handler handler = new DoorOpenHandler(this);
    private LLingOpenDoorStateListener doorStateListener = new DoorStateListener(this);

    /**
     * Needs headerView and regionSwitchLayout to exist, so onCreateView calls it only after
     * inflating and finding them.
     */
    private void bindClicks() {
        regionSwitchLayout.setOnClickListener(new RegionSwitchClick(this));






        RelativeLayout rlBill = (RelativeLayout) headerView.findViewById(R.id.rlBill);
        rlBill.setOnClickListener(new PropertyBillClick(this));




        RelativeLayout rlRepair = (RelativeLayout) headerView.findViewById(R.id.rlRepair);
        rlRepair.setOnClickListener(new RepairClick(this));


        RelativeLayout rlOpenDoor = (RelativeLayout) headerView.findViewById(R.id.rlOpenDoor);
        rlOpenDoor.setOnClickListener(new OwnerPassQrClick(this));



        RelativeLayout rlVisitor = (RelativeLayout) headerView.findViewById(R.id.rlVisitor);
        rlVisitor.setOnClickListener(new VisitorTrafficClick(this));

    }



    final void openDoor(String sn, int openType) {
        // A local map, so the shared params field is left untouched.
        Map<String, Object> params = new HashMap<>();
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("regionId", UserPrefs.getRegionId());
        param.put("deviceCode", sn);
        param.put("openTime", System.currentTimeMillis());
        param.put("openType", openType);
        list.add(param);
        // Yields a body like {"list":[{"regionId":…,"deviceCode":sn,"openTime":epoch
        // millis,"openType":openType}]} holding one entry.
        params.put("list", list);
        String json = new Gson().toJson(params);

        NetworkApi.postJsonWithDialog(getActivity(),
                ServerConfig.saveOwnerKeyLogUrl,
                json,
                false,
                false,
                new ApplyRefreshCallback(this));
    }

    @Override
    public void onBannerClick(int position) {
        // Only an empty list is guarded; position is used directly as the index into banners.
        if (banners.size() == 0) return;
        UiUtils.openWebView(banners.get(position).getAdUrl(), getActivity());
    }

    final void loadBanners() {
        // Adds page 1, size 15 and an empty filter to the shared map, which still holds regionId
        // and block from loadBlocks, so block is sent too.
        params.put("regionId", UserPrefs.getRegionId());
        params.put("pageSize", "15");
        params.put("pageIndex", "1");
        params.put("filter", "");
        lastRequestBody = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(getActivity(),
                ServerConfig.getNoticesUrl,
                lastRequestBody,
                true,
                false,
                new ApplyNoticeCallback(this));
    }


    final void loadBlockImages() {
        // Block 3 is the value used for this header banner.
        loadBlocks(banner, blockImages, 3);
    }

    private void loadNotices() {
        // Sends the shared map as it stands: on the first call from onCreateView that is only
        // regionId and block, while from onResume it also has the paging keys that loadBanners
        // added.
        lastRequestBody = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(getActivity(),
                ServerConfig.unReadMsgCountUrl,
                lastRequestBody,
                false,
                false,
                new UnreadMsgCountCallback2(this));
    }

    public void loadBlocks(final Banner banner, final List<String> blockImages, final int block) {
        // A new map replaces the shared one, so keys added by loadBanners are gone until it runs
        // again.
        params = new HashMap<>();
        params.put("regionId", UserPrefs.getRegionId());
        params.put("block", "" + block);
        // For block 3 this is {"regionId":…,"block":"3"}.
        String jsonBody = new Gson().toJson(params);
        Logger.debug("jsonBody  " + jsonBody);

        BannerLoadTask bannerLoadTask = new BannerLoadTask(this, jsonBody, banner, blockImages, block);
        // The request and its banner update run in BannerLoadTask, posted to the UI thread.
        AppUtils.runOnUiThread(bannerLoadTask);
    }

    private void registerRegionReceiver() {
        // One receiver handles both the switch and the update region actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalromex.wygl.yz.switch.region");
        intentFilter.addAction("com.dalromex.wygl.yz.update.region");
        regionChangeReceiver = new ApplyRegionReceiver(this);
        getActivity().registerReceiver(regionChangeReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_main_new_two, container, false);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.ptrListView);
        headerView = (LinearLayout) View.inflate(getContext(), R.layout.inflate_apply_headerview, null);


        RelativeLayout rlMessage = (RelativeLayout) view.findViewById(R.id.rl_message);






        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(AppUtils.getString2(R.string.app_name));

        messageCountView = (TextView) view.findViewById(R.id.tvNum);
        noticeMoreIcon = (ImageView) view.findViewById(R.id.ivNoticeMore);
        regionNameView = (TextView) view.findViewById(R.id.tvRegionName);
        // Shows the stored region name before any request returns.
        regionNameView.setText(UserPrefs.getRegionName());
        switchRegionIcon = (ImageView) view.findViewById(R.id.ivSwitchRegion);
        regionSwitchLayout = (LinearLayout) view.findViewById(R.id.llSwitch);





        banner = (Banner) headerView.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);

        String[] urls;
        String applyBanner = UserPrefs.getCostBanner();
        // Cleared first so a re-created view does not append the cached URLs a second time.
        blockImages.clear();
        // An empty cached value waits for the fetch; otherwise "a.jpg,b.jpg" splits into two
        // images that show at once, and the fetch follows in both cases.
        if (applyBanner.equals("")) {
            loadBlockImages();
        } else {
            urls = applyBanner.split(",");
            Collections.addAll(blockImages, urls);
            banner.setImages(blockImages);
            loadBlockImages();
        }
        banner.setOnBannerClickListener(this);
        banner.start();

        // Lets xUtils bind any annotated fields against the inflated view.
        x.view().inject(view);
        listView = refreshListView.getRefreshableView();
        listView.addHeaderView(headerView);
        listView.setDividerHeight(0);
        listView.setSelector(android.R.color.transparent);
        refreshListView.setOnRefreshListener(new ApplyPullRefreshListener(this));
        UiUtils.setRefreshLabels(refreshListView);

        // Made before the item listener and the requests below, which may use it.
        notices = new ArrayList<>();
        refreshListView.setOnItemClickListener(new NoticeItemClickListener(this));
        rlMessage.setOnClickListener(new ApplyMessageClick(this));
        bindClicks();
        // Runs after loadBlockImages above has created params, which loadNotices serializes.
        loadNotices();
        loadBanners();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a second onActivityCreated on the same instance from registering a
        // second receiver.
        if (regionChangeReceiver == null) {
            registerRegionReceiver();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no receiver was ever registered.
        if (regionChangeReceiver != null) {
            getActivity().unregisterReceiver(regionChangeReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the message count again each time the fragment resumes.
        loadNotices();
        com.a.b.b.a_2.a(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        com.a.b.b.a_2.a(getActivity());
        // The handler's setter is static, so the last fragment to start gets the door events.
        LLingOpenDoorHandler.setOpenDoorStateListener(doorStateListener);
    }





}
