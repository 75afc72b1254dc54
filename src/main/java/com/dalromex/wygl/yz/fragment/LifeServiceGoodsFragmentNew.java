/*
 * Shows paged service goods for one label in an XRecyclerView, using the "labelId" argument.
 * Tapping an appointment button opens the life-service detail page. On the first lazyLoad that
 * finds the fragment loaded and visible, it sets up the views, sets the loading listener and calls
 * refreshData. refreshData clears the adapter and asks for page 1, and onLoadMore asks for the
 * next page until hasNoMore is set. Both post the label, region, page and an empty goodsName to
 * the search-by-label endpoint, and separate callbacks handle the responses.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceDetailNewActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.adapter.mall.OnAppointmentClickListener;
import com.dalromex.wygl.yz.adapter.mall.ServiceGoodsAdapter;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyGoodsView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LifeServiceGoodsFragmentNew extends BaseFragment implements OnAppointmentClickListener {

    XRecyclerView recyclerView;
    private String labelId;
    EmptyGoodsView emptyView;
    ServiceGoodsAdapter adapter;
    boolean hasNoMore;
    /**
     * Rows asked for in each request. Pages are counted from 1 because pageIndex is
     * pre-incremented.
     */
    private int pageSize=15;
    int pageIndex = 0;
    List<ServiceGoodsResponse.Result.Goods> goods;

    public static LifeServiceGoodsFragmentNew newInstance(String labelId){
        LifeServiceGoodsFragmentNew fragment = new LifeServiceGoodsFragmentNew();
        Bundle args = new Bundle();
        args.putString("labelId", labelId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        emptyView = (EmptyGoodsView) findViewById(R.id.emptyGoodsView);
        recyclerView = (XRecyclerView) findViewById(R.id.recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The progress styles are numeric constants passed straight to XRecyclerView.
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.getDefaultFootView().setNoMoreHint("没有更多数据了");

        // The adapter is built with this same goods list instance.
        goods = new ArrayList<ServiceGoodsResponse.Result.Goods>();
        adapter = new ServiceGoodsAdapter(getContext(), goods);
        adapter.setOnAppointmentClickListener(this);
        adapter.setOnItemClickListener(new LifeServiceGoodsItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        recyclerView.setLoadingListener(new LifeServiceRefreshListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_life_service_goods_new;
    }

    @Override
    public void onAppointmentClick(int position) {
        Logger.debug("onAppointmentClick  "+position);
        // Looks up the tapped item by the position the adapter reports. The local variable hides
        // the goods field.
        ServiceGoodsResponse.Result.Goods goods = (ServiceGoodsResponse.Result.Goods) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), LifeServiceDetailNewActivity.class);
        intent.putExtra("id", goods.getId());
        startActivity(intent);
    }

    @Override
    public void initViews() {
        loaded=true;
        lazyLoad();
    }

    public void finishRefreshDelayed() {
        // A Handler created here posts to the looper of the calling thread, and
        // LifeServiceReloadTask runs after 800 ms.
        new Handler().postDelayed(new LifeServiceReloadTask(this), 800);
    }

    public void onLoadMore() {
        // Once hasNoMore is set, the footer switches to its no-more hint instead of sending a
        // request. Example: after pages 1 and 2, the next call asks for page 3.
        if(hasNoMore){
            recyclerView.setNoMore(true);
        }else{
            param.put("labelId", labelId);
            param.put("regionId", UserPrefs.getRegionId());
            param.put("pageSize", ""+pageSize);
            param.put("pageIndex", ""+(++pageIndex));
            param.put("goodsName", "");
            title=new Gson().toJson(param);
            NetworkApi.postJson(getActivity(), ServerConfig.searchGoodsByLabelUrl, title, new LifeServiceGoodsLoadMoreCallback(this));
        }
    }

    @Override
    public void lazyLoad() {
        // The order matters: refreshData calls adapter.clear, so setupViews must create the
        // adapter first. needRefresh keeps this setup from running again.
        if(loaded&&visibleToUser&&!needRefresh){
            labelId = getArguments().getString("labelId");
            setupViews();
            initListeners();
            refreshData();
            needRefresh=true;
        }
    }

    public void refreshData() {
        // Clears the old rows and resets paging, so a refresh always asks for page 1 and allows
        // paging again.
        adapter.clear();
        pageIndex = 0;
        hasNoMore = false;
        param.put("pageSize", ""+pageSize);
        param.put("pageIndex", ""+(++pageIndex));
        param.put("labelId", labelId);
        param.put("regionId", UserPrefs.getRegionId());
        param.put("goodsName", "");
        title=new Gson().toJson(param);
        Logger.debug("paramJsonString   "+title);

        NetworkApi.postJson(getActivity(), ServerConfig.searchGoodsByLabelUrl, title,
                new LifeServiceGoodsRefreshCallback(this));
    }
}
