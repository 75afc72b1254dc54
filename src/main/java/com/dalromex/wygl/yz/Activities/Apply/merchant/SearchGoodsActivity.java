/*
 * Searches one merchant's goods by keyword and shows the results in a paged XListView, opening a
 * goods detail screen when an entry is tapped. onCreate reads the merchant id from the launching
 * intent, looks up the views, then attaches a text watcher and key listener that each receive this
 * activity. A new search resets paging and posts page one, and reaching the list end posts the
 * next page with the same keyword and merchant. Each request fills the inherited param map,
 * serialises it with Gson into actionName and posts it through NetworkApi with a callback holding
 * this activity.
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
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.SearGoodsResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.KeyboardUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.adapter.merchant.GoodsSearchAdapter;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyGoodsView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

public class SearchGoodsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {

    private View rootView;
    private int pageSize = 10;//每页10条数据
    /**
     * Last page requested. searchGoods resets it to 0 and pre-increments it to 1, and each
     * onLoadMore pre-increments it again, so the first load-more asks for page 2.
     */
    int pageIndex = 0;
    /**
     * onLoadMore checks it to stop paging; this class only ever clears it, in searchGoods.
     */
    boolean isLastPage = false;
    EditText et;
    ImageView ivSc;
    private TextView tv;
    XListView listView;
    List<SearGoodsResponse.ResultBean.GoodsBean> goodsList;
    EmptyGoodsView emptyView;
    /**
     * Kept by searchGoods so that later pages query the same name.
     */
    String keyword;
    /**
     * Read from the "merchantId" intent extra in onCreate; getStringExtra gives null when the
     * extra is absent.
     */
    private String merchantId;
    GoodsSearchAdapter adapter;
    Context mContext;

    private TextWatcher textWatcher = new SearchGoodsTextWatcher(this);

    /**
     * Paging is reset before the request so that a new keyword always starts at page 1. The param
     * map is reused between calls, so every key is written again here.
     */
    final void searchGoods(String keyword) {
        pageIndex = 0;
        isLastPage = false;
        this.keyword = keyword;
        param.put("regionId", UserPrefs.getRegionId());
        param.put("merchantId", merchantId);
        param.put("name", keyword);
        param.put("pageSize", pageSize + "");//每页10条数据
        param.put("pageIndex", (++pageIndex) + "");//第一页
        actionName = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) mContext, ServerConfig.searchGoodsUrl, actionName, false, false,
                new SearchGoodsCallback(this));
    }

    private void initViews() {
        rootView = findViewById(R.id.root);
        et = (EditText) findViewById(R.id.etSearchKey);
        ivSc = (ImageView) findViewById(R.id.ivSc);
        tv = (TextView) findViewById(R.id.tvCancel);
        emptyView = (EmptyGoodsView) findViewById(R.id.emptyView);
        listView = (XListView) findViewById(R.id.listView);

        // Only loading further pages is enabled; pull-to-refresh stays off, which matches the
        // empty onRefresh.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        adapter = new GoodsSearchAdapter();
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        ivSc.setOnClickListener(this);
        tv.setOnClickListener(this);
        et.addTextChangedListener(textWatcher);
        et.setOnKeyListener(new SearchGoodsKeyListener(this));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Once the last page is known, no request is sent: the footer stops loading and a toast
        // says there is nothing more.
        if (!isLastPage) {
            param.put("regionId", UserPrefs.getRegionId());
            param.put("name", keyword);
            param.put("merchantId", merchantId);
            param.put("pageSize", pageSize + "");//每页10条数据
            param.put("pageIndex", (++pageIndex) + "");
            actionName = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog((Activity) mContext, ServerConfig.searchGoodsUrl, actionName, false, false,
                    new SearchGoodsPageCallback(this));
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
                // SearchGoodsTextWatcher.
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
        setContentView(R.layout.activity_search_goods);
        AppUtils.initStatusBar(this);
        // Assigned before any request, because each request casts it to Activity for NetworkApi.
        mContext = this;
        merchantId = getIntent().getStringExtra("merchantId");
        initViews();
        setupUI(rootView);
        bindListeners();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is the list position minus one, so a tap at position 1 reads adapter
        // item 0.
        SearGoodsResponse.ResultBean.GoodsBean goodsBean = (SearGoodsResponse.ResultBean.GoodsBean) adapter.getItem(position - 1);
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsBean.getId());
        // The merchant id passed on comes from the tapped goods, not from this screen's extra.
        intent.putExtra("merchantId", goodsBean.getMerchantId());
        startActivity(intent);
    }
}
