/*
 * Loads the current region's notices page by page into an XListView. onRefresh and onLoadMore post
 * a JSON request built by buildRequest, and each NoticeListCallback hands its page to showPage.
 * showPage keeps notices, pageIndex and noMoreData in step with what the list shows. A
 * region-switch broadcast is registered once in onActivityCreated and removed in onDestroy, and
 * each switch triggers a fresh first page.
 */
package com.dalromex.wygl.yz.Activities.Notice;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.notice.PageNoticeResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.notice.NoticeAdapter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the notices tab: the notices of the current region (block 1), 15 a page, pulled
 * down to refresh and up to load the next page. A row opens the notice's detail page.
 */
public class NoticeListFragment extends Fragment implements XListViewListener {
    /**
     * Used both as the requested page size and, in showPage, as the size below which a page counts
     * as the last one.
     */
    static final int PAGE_SIZE = 15;

    XListView listView;
    NoticeAdapter adapter;
    List<PageNoticeResponse.Notice> notices = new ArrayList<>();
    /**
     * The number of pages now in the list. It is 0 before the first reply and 1 after a refresh,
     * and the next load-more asks for pageIndex + 1.
     */
    int pageIndex = 0;
    /**
     * Set once a page comes back short or empty; while it is set, onLoadMore sends nothing.
     */
    boolean noMoreData;
    NoticeListRegionReceiver regionReceiver;
    /**
     * One map is reused for every request. Each call overwrites all five keys, so no value from an
     * earlier request survives.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_list, container, false);
        listView = (XListView) view.findViewById(R.id.listView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        adapter = new NoticeAdapter(notices);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NoticeListItemClickListener(this));
        // The first page is requested every time the view is created, so a recreated view starts
        // again from page 1.
        onRefresh();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A region switch reloads the first page of the new region's notices.
        if (regionReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dalromex.wygl.yz.switch.region");
            regionReceiver = new NoticeListRegionReceiver(this);
            getActivity().registerReceiver(regionReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (regionReceiver != null) {
            getActivity().unregisterReceiver(regionReceiver);
        }
    }

    private String buildRequest(int page) {
        // The region id is read on every call, so after a switch the next request already uses the
        // new region. block is always "1" and filter is always empty.
        params.put("regionId", UserPrefs.getRegionId());
        params.put("block", "1");
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("pageIndex", String.valueOf(page));
        params.put("filter", "");
        return new Gson().toJson(params);
    }

    @Override
    public void onRefresh() {
        // Cleared before the request, so a pull-down makes load-more possible again even after the
        // list had reached its end.
        noMoreData = false;
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getNoticesUrl, buildRequest(1), false, false, new NoticeListCallback(this, false));
    }

    @Override
    public void onLoadMore() {
        if (!noMoreData) {
            // Asks for the page after the last one shown; after a refresh pageIndex is 1, so this
            // requests page 2.
            NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getNoticesUrl, buildRequest(pageIndex + 1), false, false, new NoticeListCallback(this, true));
        } else {
            // With no more data, no request is sent: the footer spinner stops, the footer text
            // changes, and a toast says the bottom was reached.
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts one page into the list: the first page replaces the rows, a later one is appended. A
     * page shorter than PAGE_SIZE is the last one.
     */
    void showPage(List<PageNoticeResponse.Notice> page, boolean append) {
        // A refresh resets pageIndex to 0 here, so the increment below leaves it at 1, matching
        // the page that was requested.
        if (!append) {
            notices.clear();
            pageIndex = 0;
        }
        if (page != null) {
            notices.addAll(page);
        }
        // Counted even for a null page, which also ends paging on the next line.
        pageIndex++;
        // Example with PAGE_SIZE 15: a page of 15 leaves load-more open, while a page of 7, of 0
        // or a null page sets noMoreData. A final page of exactly 15 still allows one more
        // request, and a short or empty reply to it then sets the flag.
        noMoreData = page == null || page.size() < PAGE_SIZE;
        adapter.notifyDataSetChanged();
        stopLoading();
    }

    /**
     * Stops both spinners, because the same call ends either a refresh or a load-more.
     */
    void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }
}
