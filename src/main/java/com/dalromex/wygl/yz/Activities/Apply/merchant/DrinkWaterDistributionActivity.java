/*
 * Shows a paged, pull-to-refresh list of merchants for one label in the user's region, and opens a
 * shop page when a row is tapped. onCreate reads labelId from the intent and sets up the XListView
 * with this activity as its refresh, load-more and item-click listener. It then loads the first
 * page through onRefresh. Each request serializes the inherited param map to JSON and posts it to
 * the service-shop endpoint; DrinkWaterRefreshCallback and DrinkWaterLoadMoreCallback handle the
 * two kinds of reply. pageIndex and noMoreData hold the paging state shared by these steps.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.adapter.mall.MerchantLabelAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

public class DrinkWaterDistributionActivity extends BaseTwoActivity implements AdapterView.OnItemClickListener, XListViewListener {
    @BindView(R.id.listView)
    XListView listView;
    Context activity;
    /**
     * The number of the last page requested; 0 means none yet, so the first request sends 1.
     */
    int pageIndex = 0;
    private int pageSize = 10;
    /**
     * onRefresh resets this to false; while it is true, onLoadMore sends no request.
     */
    boolean noMoreData = false;
    private String labelId;
    List<ServiceShopResponse.ServiceShop.MerchantLabelsBean> merchantLabels;
    MerchantLabelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drink_water);
        ButterKnife.bind(this);
        activity = this;
        labelId = getIntent().getStringExtra("labelId");
        initListView();
        loadInitialData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is offset by the list header
        ServiceShopResponse.ServiceShop.MerchantLabelsBean serviceShop = (ServiceShopResponse.ServiceShop.MerchantLabelsBean) adapter.getItem(position - 1);
        // The selected item's id is passed to the shop page as merchantId.
        startActivity(new Intent(activity, ShopStoryActivity.class).putExtra("merchantId", serviceShop.getId()));
    }

    private void initListView() {
        setTitleText(AppUtils.getString2(R.string.txt_water));
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        adapter = new MerchantLabelAdapter();
        listView.setAdapter(adapter);
    }

    private void loadInitialData() {
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Resetting to 0 and then pre-incrementing always sends pageIndex "1"; after pages 1 to 3
        // were loaded, a refresh asks for page 1 again.
        pageIndex = 0;
        noMoreData = false;
        // merchantId is sent empty, so the label and region choose the shops.
        param.put("merchantId", "");
        param.put("regionId", UserPrefs.getRegionId());
        param.put("labelId", labelId);
        param.put("pageSize", pageSize + "");
        param.put("pageIndex", ++pageIndex + "");
        titleString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) activity, ServerConfig.getServiceShopUrl, titleString, false, false, new DrinkWaterRefreshCallback(this));
    }

    @Override
    public void onLoadMore() {
        if (!noMoreData) {
            param.put("merchantId", "");
            param.put("regionId", UserPrefs.getRegionId());
            param.put("labelId", labelId);
            param.put("pageSize", pageSize + "");
            // pageIndex rises before the reply arrives: after a refresh (page 1), the first
            // load-more asks for page 2.
            param.put("pageIndex", ++pageIndex + "");
            titleString = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog((Activity) activity, ServerConfig.getServiceShopUrl, titleString, false, false, new DrinkWaterLoadMoreCallback(this));
        } else {
            // At the end of the data, the footer is stopped and relabelled and a toast is shown,
            // with no request.
            listView.stopLoadMore();
            listView.setmFootViewText();
            ToastUtils.showToast(activity, AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content));
        }
    }
}
