/*
 * Lists merchants for one label in a paged pull-to-refresh list and opens a merchant's story
 * screen on tap; the label id comes from the fragment arguments. Setup is deferred: initViews
 * marks the view loaded, and lazyLoad builds the list and fetches page 1 only once the fragment is
 * also visible and needRefresh is still false. onRefresh and onLoadMore post the same JSON body
 * built in the shared param map; they differ only in pageIndex and in the callback.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopStoryActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.mall.MerchantLabelAdapter;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyMallView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

public class ConvenientSupermarketFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListViewListener {

    XListView listView;

    EmptyMallView emptyView;

    List<ServiceShopResponse.ServiceShop.MerchantLabelsBean> merchantLabels;

    private String labelId;

    /**
     * pageIndex holds the last page requested. It starts at 0 and is raised before each request,
     * so the first request sends 1.
     */
    private int pageSize = 10;

    int pageIndex = 0;

    boolean hasNoMore = false;

    MerchantLabelAdapter adapter;

    public static ConvenientSupermarketFragment newInstance(String id) {
        ConvenientSupermarketFragment fragment = new ConvenientSupermarketFragment();
        Bundle b = new Bundle();
        b.putString("labelId", id);
        fragment.setArguments(b);
        return fragment;
    }

    private void initXListView() {
        emptyView = (EmptyMallView) findViewById(R.id.emptyMallView);
        listView = (XListView) findViewById(R.id.listView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Pull-to-load is enabled, but its footer starts hidden.
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        adapter = new MerchantLabelAdapter();
        listView.setAdapter(adapter);
    }

    private void loadFirstPage() {
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_convenient_supermarket;
    }

    @Override
    public void onRefresh() {
        // Resets paging so the request below sends pageIndex 1 (0 raised once), and later loads
        // continue from there.
        pageIndex = 0;
        hasNoMore = false;
        // param is shared with the base class and reused, so every key is written again on each
        // request. merchantId is always sent as an empty string.
        param.put("merchantId", "");
        param.put("regionId", UserPrefs.getRegionId());
        param.put("labelId", labelId);
        param.put("pageSize", pageSize + "");
        param.put("pageIndex", (++pageIndex) + "");
        title = new Gson().toJson(param);
        NetworkApi.postJson(getActivity(), ServerConfig.getServiceShopUrl, title, new ConvenientShopCallback(this));
    }

    @Override
    public void initViews() {
        loaded = true;
        lazyLoad();
    }

    @Override
    public void onLoadMore() {
        // hasNoMore is set by the callbacks at the last page and cleared by onRefresh.
        if (!hasNoMore) {
            param.put("merchantId", "");
            param.put("regionId", UserPrefs.getRegionId());
            param.put("labelId", labelId);
            param.put("pageSize", pageSize + "");
            // After page 1, the first load-more sends 2, then 3, and so on. pageIndex is raised
            // before the request whatever its outcome.
            param.put("pageIndex", (++pageIndex) + "");
            title = new Gson().toJson(param);
            NetworkApi.postJson(getActivity(), ServerConfig.getServiceShopUrl, title, new SupermarketMoreCallback(this));
        } else {
            // At the end the load is stopped at once, and the user is told there is nothing more.
            listView.stopLoadMore();
            listView.setmFootViewText();
            showToast(getContext(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content));
        }
    }

    @Override
    public void lazyLoad() {
        // Setting needRefresh to true below makes later calls with the same flags skip this setup,
        // so the list is built and page 1 fetched once.
        if (loaded && visibleToUser && !needRefresh) {
            labelId = getArguments().getString("labelId");
            initXListView();
            loadFirstPage();
            needRefresh = true;
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The adapter index is one less than the list position, so list position 1 opens the
        // adapter's first merchant.
        ServiceShopResponse.ServiceShop.MerchantLabelsBean labels = (ServiceShopResponse.ServiceShop.MerchantLabelsBean) adapter.getItem(position - 1);
        Intent intent = new Intent(getContext(), ShopStoryActivity.class);
        intent.putExtra("merchantId", labels.getId());
        startActivity(intent);
    }

}
