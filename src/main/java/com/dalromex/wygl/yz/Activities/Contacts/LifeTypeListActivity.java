/*
 * Lists the merchants for the service label passed in the intent, ten per page, in an XListView.
 * onCreate reads the label, sets up the list and adapter, then calls onRefresh to load page 1.
 * onRefresh replaces the adapter's contents through handleFirstPage, while onLoadMore appends
 * through handleNextPage. Both requests share pageIndex and noMoreData and build their JSON body
 * from the inherited param map. Tapping a row or a store opens LifeServiceStoreActivity after
 * saving that item's label name as the store name.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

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
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.adapter.mall.LabelAdapter;
import com.dalromex.wygl.yz.adapter.mall.ServiceItemListener;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyMallView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

public class LifeTypeListActivity extends BaseTwoActivity implements ServiceItemListener, XListViewListener {
    /**
     * ButterKnife.bind assigns this field through LifeTypeListUnbinder, and unbind sets it back to
     * null.
     */
    @BindView(R.id.listView)
    XListView listView;
    Context context;
    @BindView(R.id.emptyMallView)
    EmptyMallView emptyMallView;
    /**
     * Holds only the most recent page from the server; the adapter keeps the full list built up so
     * far.
     */
    List<ServiceShopResponse.ServiceShop.MerchantLabelsBean> merchantLabels;
    LabelAdapter labelAdapter;
    private AllServiceLabelResponse.ResultBean label;
    private int pageSize = 10;
    /**
     * Stays 0 until a request is made. Each request increments it before sending, so the first
     * request sends "1".
     */
    private int pageIndex = 0;
    /**
     * Set on the last page; onRefresh clears it.
     */
    boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_type_list);
        // Must run before initViews16, which uses listView right away.
        ButterKnife.bind(this);
        context = this;
        // Must run before loadFirstPage, because onRefresh calls label.getId(). A missing
        // "serviceLabel" extra leaves label null and makes that call throw.
        readLabelFromIntent();
        initViews16();
        loadFirstPage();
    }

    private void loadFirstPage() {
        onRefresh();
    }

    private void readLabelFromIntent() {
        label = (AllServiceLabelResponse.ResultBean) getIntent().getSerializableExtra("serviceLabel");
    }

    @Override
    public void onServiceClick(String id) {
        // The service id goes to LifeServiceDetailActivity as the "id" extra.
        startActivity(new Intent(context, LifeServiceDetailActivity.class).putExtra("id", id));
    }

    @Override
    public void onStoreClick(int idx) {
        // idx is used directly as the adapter index. Row clicks instead subtract one for the
        // header first.
        openStoreAt(idx);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 and then pre-incrementing below always sends pageIndex "1". Clearing
        // noMoreData lets onLoadMore make requests again.
        pageIndex = 0;
        noMoreData = false;
        // The param map is reused between calls, so each key is overwritten every time and
        // merchantId is always sent as an empty string.
        param.put("merchantId", "");
        param.put("regionId", UserPrefs.getRegionId());
        param.put("labelId", label.getId());
        param.put("pageSize", pageSize + "");
        param.put("pageIndex", (++pageIndex) + "");
        // titleString is an inherited field that holds the JSON body sent to getServiceShopUrl.
        titleString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(
                (Activity) context,
                ServerConfig.getServiceShopUrl,
                titleString,
                false,
                false,
                new ResponseCallback<ServiceShopResponse>() {
                    @Override
                    public void onSuccess(ServiceShopResponse bean) {
                        ServiceShopResponse first_res = bean;
                        handleFirstPage(first_res);
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure pageIndex stays at 1 and noMoreData stays false, so a later
                        // load-more asks for page 2.
                        listView.stopRefresh();
                        ToastUtils.showToast(context, msg);
                    }
                });
    }

    public void handleFirstPage(ServiceShopResponse serviceShopResponse) {
        ServiceShopResponse.ServiceShop result = serviceShopResponse.getResult();
        merchantLabels = result.getMerchantLabels();
        // An empty page shows emptyMallView. A null list would throw on size().
        if (merchantLabels.size() <= 0) {
            emptyMallView.setVisibility(View.VISIBLE);
        } else {
            emptyMallView.setVisibility(View.GONE);
        }

        labelAdapter.setList(merchantLabels);
        labelAdapter.notifyDataSetChanged();
        // The last-page check compares the server's own fields. For example, totalPage 2 and
        // pageIndex 2 set noMoreData, after which onLoadMore stops sending requests.
        if (result.getTotalPage() == result.getPageIndex()) {
            noMoreData = true;
        }
        listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // When noMoreData is set, no request is made; the footer text changes and a toast says the
        // bottom has been reached.
        if (!noMoreData) {
            param.put("merchantId", "");
            param.put("regionId", UserPrefs.getRegionId());
            param.put("labelId", label.getId());
            param.put("pageSize", pageSize + "");
            // Advanced before the request is sent. After page 1 this sends "2". On failure the
            // counter is moved back.
            param.put("pageIndex", (++pageIndex) + "");
            titleString = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog(
                    (Activity) context,
                    ServerConfig.getServiceShopUrl,
                    titleString,
                    false,
                    false,
                    new ResponseCallback<ServiceShopResponse>() {
                        @Override
                        public void onSuccess(ServiceShopResponse bean) {
                            ServiceShopResponse first_res = bean;
                            handleNextPage(first_res);
                        }

                        @Override
                        public void onError(String msg) {
                            pageIndex--;
                            listView.stopRefresh();
                            listView.stopLoadMore();
                            ToastUtils.showToast(context, msg);
                        }
                    });
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            ToastUtils.showToast(context, AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content));
        }
    }

    public void handleNextPage(ServiceShopResponse serviceShopResponse) {
        ServiceShopResponse.ServiceShop result = serviceShopResponse.getResult();
        merchantLabels = result.getMerchantLabels();
        // addList appends this page to the rows already shown. merchantLabels is overwritten with
        // just this page.
        labelAdapter.addList(merchantLabels);
        labelAdapter.notifyDataSetChanged();
        if (result.getTotalPage() == result.getPageIndex()) {
            noMoreData = true;
        }
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    private void initViews16() {
        // The title is the store name that GridItemClickListener saved before opening this screen.
        setTitleText(UserPrefs.getStoreName());
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list has a header row, so positions are shifted by one
                openStoreAt(position - 1);
            }
        });
        // The adapter is created only after the views are bound. Its listener is this activity,
        // which receives onServiceClick and onStoreClick.
        labelAdapter = new LabelAdapter();
        labelAdapter.setListener(this);
        listView.setAdapter(labelAdapter);
    }

    /**
     * Casts the adapter item at position, saves its label name in UserPrefs as the store name, and
     * passes its id to LifeServiceStoreActivity as "merchantId".
     */
    private void openStoreAt(int position) {
        ServiceShopResponse.ServiceShop.MerchantLabelsBean item =
                (ServiceShopResponse.ServiceShop.MerchantLabelsBean) labelAdapter.getItem(position);
        UserPrefs.setStoreName(item.getLabelName());
        startActivity(new Intent(context, LifeServiceStoreActivity.class).putExtra("merchantId", item.getId()));
    }
}
