/*
 * Lists merchants for one label in the current region, ten per page. newInstance stores the label
 * id in the arguments, and lazyLoad reads it, builds the list and requests page one once the views
 * exist and the fragment is visible. Refresh and load-more both serialise the param map to JSON in
 * title and post it to the service-shop endpoint. Replies go to VegetablesShopCallback or
 * VegetablesLabelCallback respectively.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopStoryActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse.ServiceShop;
import com.dalromex.wygl.yz.STApplication;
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

public class VegetablesFruitFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        XListViewListener {
    XListView listView;
    MerchantLabelAdapter adapter;
    EmptyMallView emptyView;

    private int pageSize = 10;
    /**
     * Holds the last page number requested; it is pre-incremented when each request is built, so
     * the first request sends 1.
     */
    int pageIndex = 0;
    /**
     * Cleared by onRefresh; while it is true, onLoadMore sends nothing and only shows the
     * bottom-reached toast.
     */
    boolean hasNoMore = false;

    List<ServiceShop.MerchantLabelsBean> merchantLabels;
    private String labelId;

    /**
     * Puts the label id in the arguments bundle, which survives the system recreating the
     * fragment; lazyLoad reads it back.
     */
    public static VegetablesFruitFragment newInstance(String labelId) {
        VegetablesFruitFragment fragment = new VegetablesFruitFragment();
        Bundle args = new Bundle();
        args.putString("labelId", labelId);

        fragment.setArguments(args);

        return fragment;
    }

    private void initListView() {
        emptyView = (EmptyMallView) findViewById(R.id.emptyMallView);
        listView = (XListView) findViewById(R.id.listView);

        //pull to refresh, load more.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);

        //item click
        listView.setOnItemClickListener(this);

        adapter = new MerchantLabelAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * 加载服务数据
     */
    private void loadData() {
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vegetable_fruit;
    }

    @Override
    public void onRefresh() {
        // Resets paging to 0 so the pre-increment below sends pageIndex "1". For example, after
        // pages 1 to 3 have loaded, a refresh still asks for page 1.
        pageIndex = 0;
        hasNoMore = false;

        // param and title are not declared here and are shared with onLoadMore, so every key is
        // rewritten before each request.
        param.put("merchantId", "");
        param.put("regionId", UserPrefs.getRegionId());//小区ID
        param.put("labelId", labelId);
        param.put("pageSize", pageSize + "");
        param.put("pageIndex", ++pageIndex + "");

        title = new Gson().toJson(param);
        NetworkApi.postJson(getActivity(), ServerConfig.getServiceShopUrl, title,
                new VegetablesShopCallback(this));
    }

    @Override
    public void initViews() {
        loaded = true;
        lazyLoad();
    }

    @Override
    public void onLoadMore() {
        // Builds the same body as onRefresh but with the next page number, so pageIndex 1 becomes
        // 2; the reply goes to VegetablesLabelCallback instead.
        if (!hasNoMore) {
            param.put("merchantId", "");
            param.put("regionId", UserPrefs.getRegionId());//小区ID
            param.put("labelId", labelId);
            param.put("pageSize", pageSize + "");
            param.put("pageIndex", ++pageIndex + "");

            title = new Gson().toJson(param);
            NetworkApi.postJson(getActivity(), ServerConfig.getServiceShopUrl, title,
                    new VegetablesLabelCallback(this));
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void lazyLoad() {
        // Runs setup once, after initViews has set loaded and the fragment is visible. labelId
        // must be read before loadData, because onRefresh puts it into the request.
        if (loaded && visibleToUser && !needRefresh) {
            labelId = getArguments().getString("labelId");
            initListView();
            loadData();
            needRefresh = true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one from the list position, so tapping position 1 opens the merchant at
        // adapter index 0.
        ServiceShop.MerchantLabelsBean merchantLabelsBean = (ServiceShop.MerchantLabelsBean) adapter.getItem(position - 1);
        startActivity(new Intent(getContext(), ShopStoryActivity.class)
                .putExtra("merchantId", merchantLabelsBean.getId()));
    }

}
