/*
 * Lists a merchant's service goods in an XListView, using the "merchantId" argument. Tapping a row
 * or its detail button opens the life-service detail page for that item. The first lazyLoad that
 * finds the fragment loaded and visible sets up the views and posts the merchant id to the
 * merchant-goods endpoint. The grouped result is stored by LifeServiceGoodsGroupsCallback and then
 * flattened into one list for the adapter. Pull-to-refresh is turned off, and the refresh and
 * load-more listener methods have empty bodies.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceDetailNewActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.MerchantGoodsResponse;
import com.dalromex.wygl.yz.adapter.mall.LifeServiceGoodsAdapter;
import com.dalromex.wygl.yz.adapter.mall.OnDetailClickListener;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.EmptyGoodsView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

public class LifeServiceGoodsFragment extends BaseFragment  implements AdapterView.OnItemClickListener, OnDetailClickListener,XListViewListener{

    XListView listView;
    EmptyGoodsView emptyView;
    private String merchantId;
    private LifeServiceGoodsAdapter adapter;
    List<MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean> goods;
    /**
     * Groups from the merchant-goods response. flattenGoods reads them in order.
     */
    List<MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean> goodsGroups;

    public static LifeServiceGoodsFragment newInstance(String merchantId){
        LifeServiceGoodsFragment fragment = new LifeServiceGoodsFragment();
        Bundle args = new Bundle();
        args.putString("merchantId", merchantId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        emptyView = (EmptyGoodsView) findViewById(R.id.emptyGoodsView);
        listView = (XListView) findViewById(R.id.xListView);
        // Pull-to-refresh is disabled, pull-load is enabled and its footer starts hidden.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        adapter = new LifeServiceGoodsAdapter();
        adapter.setOnDetailClickListener(this);
        listView.setAdapter(adapter);
    }

    /**
     * The merchant id is serialized with Gson into title and sent with the dialog-showing post.
     */
    private void loadGoods() {
        param.put("merchantId", merchantId);
        title=new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.searchMerchantGoodsUrl, title,false,false,
                new LifeServiceGoodsGroupsCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_life_service_goods;
    }

    @Override
    public void onDetailClick(int position) {
        MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean apsGoodsBean=(MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean)adapter.getItem(position);
        startActivity(new Intent(getActivity(), LifeServiceDetailNewActivity.class)
                .putExtra("id", apsGoodsBean.getId()));
    }

    @Override
    public void initViews() {
        loaded = true;
        lazyLoad();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void lazyLoad() {
        // Setup and loading happen once: needRefresh is set afterwards so later visibility changes
        // skip them.
        if(loaded&&visibleToUser&&!needRefresh){
            merchantId = getArguments().getString("merchantId");
            setupViews();
            loadGoods();
            needRefresh=true;
        }
    }

    /**
     * Appends the goods of every group, in group order, to goods and then redraws the list. goods
     * and goodsGroups must both be non-null before this is called.
     */
    final void flattenGoods() {
        for (MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean group : goodsGroups) {
            for (MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean apsGoodsBean : group.getApsGoods()) {
                goods.add(apsGoodsBean);
            }
        }
        adapter.setGoods(goods);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header row, so positions are shifted by one
        MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean apsGoodsBean=(MerchantGoodsResponse.ResultBean.ApsGoodsGroupsBean.ApsGoodsBean)adapter.getItem(
                position-1);
        startActivity(new Intent(getActivity(), LifeServiceDetailNewActivity.class)
                .putExtra("id", apsGoodsBean.getId()));
    }
}
