/*
 * Searches merchants by name within the user's region and shows them in a paged XListView.
 * onCreate looks up the views, then attaches a text watcher and key listener that each receive
 * this activity. searchMalls resets paging and posts page one, and reaching the list end posts the
 * next page for the same name. Each request fills the inherited param map, serialises it with Gson
 * into actionName and posts it through NetworkApi with a callback holding this activity. Tapping a
 * result opens one of two store screens, chosen by the merchant's shop type.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceStoreActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.SearchMerchantResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.KeyboardUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.adapter.mall.MallSearchAdapter;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyMallView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

public class SearchMallActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {

    private View rootView;
    private int pageSize = 10;//每页10条数据
    /**
     * Last page requested. searchMalls resets it to 0 and pre-increments it to 1, and each
     * onLoadMore pre-increments again, giving 2, 3 and so on.
     */
    int pageIndex = 0;
    /**
     * onLoadMore checks it to stop paging; this class only ever clears it, in searchMalls.
     */
    boolean isLastPage = false;
    EditText et;
    ImageView ivSc;
    private TextView tv;
    XListView listView;
    EmptyMallView emptyView;
    /**
     * Kept by searchMalls so that later pages query the same merchant name.
     */
    String keyword;
    List<SearchMerchantResponse.ResultBean.MerchantsBean> mallList;
    MallSearchAdapter adapter;
    Context mContext;

    private TextWatcher textWatcher = new SearchMallTextWatcher(this);

    /**
     * Paging is reset before the request so that a new name always starts at page 1. The param map
     * is reused between calls, so each key is written again; no merchantId key is set here.
     */
    final void searchMalls(String keyword) {
        pageIndex = 0;
        isLastPage = false;
        this.keyword = keyword;
        param.put("regionId", UserPrefs.getRegionId());
        param.put("merchantName", keyword);
        param.put("pageSize", pageSize + "");//每页10条数据
        param.put("pageIndex", (++pageIndex) + "");//第一页
        actionName = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) mContext, ServerConfig.searchMerchantUrl, actionName, false, false,
                new SearchMallCallback(this));
    }

    private void initViews() {
        rootView = findViewById(R.id.root);
        et = (EditText) findViewById(R.id.etSearchKey);
        ivSc = (ImageView) findViewById(R.id.ivSc);
        tv = (TextView) findViewById(R.id.tvCancel);
        emptyView = (EmptyMallView) findViewById(R.id.emptyMallView);
        listView = (XListView) findViewById(R.id.listView);

        // Only loading further pages is enabled; pull-to-refresh is off, which matches the empty
        // onRefresh.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        adapter = new MallSearchAdapter();
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        ivSc.setOnClickListener(this);
        tv.setOnClickListener(this);
        et.addTextChangedListener(textWatcher);
        et.setOnKeyListener(new SearchMallKeyListener(this));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Once the last page is known, no request is sent: the footer stops loading and a toast
        // reports there is nothing more.
        if (!isLastPage) {
            param.put("regionId", UserPrefs.getRegionId());
            param.put("merchantName", keyword);
            param.put("pageSize", pageSize + "");//每页10条数据
            // Advances the page before sending, for example from 1 to 2 on the first load-more.
            param.put("pageIndex", (++pageIndex) + "");
            actionName = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog((Activity) mContext, ServerConfig.searchMerchantUrl, actionName, false, false,
                    new SearchMallPageCallback(this));
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            ToastUtils.showToast(mContext, AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSc:
                // setText notifies attached TextWatchers, so clearing the box also reaches
                // SearchMallTextWatcher.
                et.setText("");
                break;
            case R.id.tvCancel:
                KeyboardUtils.hideKeyboardForView(et, getApplicationContext());
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mall_name);
        AppUtils.initStatusBar(this);
        // Assigned before any request, because each request casts it to Activity for NetworkApi.
        mContext = this;
        initViews();
        setupUI(rootView);
        bindListeners();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is the list position minus one, so a tap at position 1 reads adapter
        // item 0.
        SearchMerchantResponse.ResultBean.MerchantsBean mall = (SearchMerchantResponse.ResultBean.MerchantsBean) adapter.getItem(position - 1);
        // A shop type of exactly "1" opens ShopStoryActivity; any other value opens
        // LifeServiceStoreActivity. Both receive the merchant id.
        if (mall.getShopType().equals("1")) {
            startActivity(new Intent(mContext, ShopStoryActivity.class).putExtra("merchantId", mall.getId()));
        } else {
            startActivity(new Intent(mContext, LifeServiceStoreActivity.class).putExtra("merchantId", mall.getId()));
        }
    }
}
