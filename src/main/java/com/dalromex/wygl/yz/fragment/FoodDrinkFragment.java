/*
 * Shows a paged, pull-to-refresh list of merchants for one label, read from the "labelId"
 * argument, and opens a merchant's story page when a row is tapped. The list is built only once,
 * on the first lazyLoad that finds the view loaded and visible. After that, onRefresh and
 * onLoadMore post the shared request parameters as JSON to the service-shop endpoint. Pages are
 * counted from 1, and hasNoMore stops further paging. The responses go to the label callbacks,
 * which receive this fragment.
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
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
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

/**
 * The fragment is its own listener for row taps and for the XListView's pull-to-refresh and
 * load-more gestures.
 */
public class FoodDrinkFragment extends BaseFragment implements AdapterView.OnItemClickListener,XListViewListener {

    XListView listView;
    EmptyMallView emptyView;
    /**
     * Number of rows asked for in each request. It is sent as a string on both the refresh path
     * and the load-more path.
     */
    private int pageSize=10;
    /**
     * Last page number requested. It is reset to 0 and then pre-incremented, so the first request
     * sends page 1.
     */
    int pageIndex=0;
    /**
     * When true, onLoadMore sends no request and only shows the bottom-reached message.
     */
    boolean hasNoMore = false;
    List<ServiceShopResponse.ServiceShop.MerchantLabelsBean> labels;
    MerchantLabelAdapter adapter;
    private String labelId;

    /**
     * Passes the label id through the fragment arguments, so it is still there when the fragment
     * is recreated; lazyLoad reads it back.
     */
    public static FoodDrinkFragment newInstance(String labelId){
        FoodDrinkFragment fragment = new FoodDrinkFragment();
        Bundle args = new Bundle();
        args.putString("labelId", labelId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        emptyView = (EmptyMallView) findViewById(R.id.emptyMallView);
        listView = (XListView) findViewById(R.id.listView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Pull-load is enabled but its footer is hidden at the start.
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        adapter=new MerchantLabelAdapter();
        listView.setAdapter(adapter);
    }

    private void loadFirstPage() {
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_food_drink;
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 before the pre-increment below makes every refresh request page 1 and
        // re-enables paging.
        pageIndex=0;
        hasNoMore=false;
        // An empty merchantId is sent together with the region and label of the current user.
        param.put("merchantId", "");
        param.put("regionId", UserPrefs.getRegionId());
        param.put("labelId", labelId);
        param.put("pageSize", ""+pageSize);
        param.put("pageIndex", "" + (++pageIndex));
        // The filled parameters are serialized into the inherited title field, which becomes the
        // request body.
        title=new Gson().toJson(param);
        NetworkApi.postJson(getActivity(), ServerConfig.getServiceShopUrl, title, new  FoodDrinkLabelsCallback(this));
    }

    @Override
    public void initViews() {
        loaded = true;
        lazyLoad();
    }

    @Override
    public void onLoadMore() {
        // For example, with pageIndex at 1 the next call asks for page 2 with the same label,
        // region and size.
        if(!hasNoMore){
            param.put("merchantId", "");
            param.put("regionId", UserPrefs.getRegionId());
            param.put("labelId", labelId);
            param.put("pageSize", "" + pageSize);
            param.put("pageIndex", "" + (++pageIndex));
            title = new Gson().toJson(param);
            NetworkApi.postJson(getActivity(), ServerConfig.getServiceShopUrl, title, new FoodDrinkLabelsMoreCallback(this));
        }else {
            // Closes the loading footer and tells the user the bottom has been reached instead of
            // sending a request.
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void lazyLoad() {
        // Runs the setup only when the layout is loaded, the page is visible and needRefresh is
        // still false. Setting needRefresh afterwards keeps later visibility changes from building
        // the views and loading again.
        if (loaded && visibleToUser && !needRefresh) {
            labelId = getArguments().getString("labelId");
            setupViews();
            loadFirstPage();
            needRefresh=true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header row, so positions are shifted by one
        ServiceShopResponse.ServiceShop.MerchantLabelsBean merchantLabelsBean=(ServiceShopResponse.ServiceShop.MerchantLabelsBean)adapter.getItem(
                (position-1));
        startActivity(new Intent(getContext(),ShopStoryActivity.class).putExtra("merchantId",merchantLabelsBean.getId()));
    }
}
