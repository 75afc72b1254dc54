/*
 * Searches service goods by name in the user's region and lists them in a paged XListView with
 * pull-to-refresh. ButterKnife fills the annotated view fields in onCreate, before initViews
 * configures the list and adapter. searchGoods posts page one, onRefresh repeats it, and
 * onLoadMore posts later pages. Each request fills the inherited param map with an empty labelId,
 * serialises it with Gson and posts it through NetworkApi.postJson with a callback holding this
 * activity. Taps from the list or from the adapter's own listener open the same detail screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceDetailNewActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.KeyboardUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.adapter.merchant.ServiceGoodsListener;
import com.dalromex.wygl.yz.adapter.merchant.ServiceGoodsSearchAdapter;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyGoodsView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

public class SearchServiceGoodsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        ServiceGoodsListener, XListViewListener {


    @BindView(R.id.etSearchKey)
    EditText etSearchKey;
    @BindView(R.id.ivSc)
    ImageView ivSc;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.listView)
    XListView listView;
    @BindView(R.id.emptyGoodsView)
    EmptyGoodsView emptyGoodsView;
    @BindView(R.id.root)
    RelativeLayout root;
    List<ServiceGoodsResponse.Result.Goods> goodsList;
    Context context;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSc:
                etSearchKey.setText("");
                break;
            case R.id.tvCancel:
                KeyboardUtils.hideKeyboardForView(etSearchKey, getApplicationContext());
                finish();
                break;
            default:
                break;
        }
    }

    private int pageSize = 10;//每页10条数据
    /**
     * Last page requested. searchGoods resets it to 0 and pre-increments it to 1, and each
     * onLoadMore pre-increments again, giving 2 on the first load-more.
     */
    int pageIndex = 0;
    /**
     * onLoadMore checks it to stop paging; this class only ever clears it, in searchGoods.
     */
    boolean isLastPage = false;
    ServiceGoodsSearchAdapter adapter;
    /**
     * Starts empty and is the name used by onRefresh and onLoadMore; searchGoods does not assign
     * it, because its parameter shadows the field.
     */
    String keyword = "";


    /**
     * Paging is reset before the request so that each search starts at page 1. The param map is
     * reused between calls, so each key is written again.
     */
    void searchGoods(String keyword) {
        pageIndex = 0;
        isLastPage = false;
        param.put("pageSize", pageSize + "");//每页10条数据
        param.put("pageIndex", (++pageIndex) + "");//第一页
        param.put("labelId", "");
        param.put("regionId", UserPrefs.getRegionId());
        param.put("goodsName", keyword);
        actionName = new Gson().toJson(param);
        NetworkApi.postJson((Activity) context, ServerConfig.searchGoodsByLabelUrl, actionName, new GoodsLoadCallback(this));
    }

    private void initViews() {
        // Unlike the other search screens, pull-to-refresh is on here and runs onRefresh.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        adapter = new ServiceGoodsSearchAdapter();
        // The adapter reports goods taps through onGoodsClick, alongside the list's own item
        // clicks.
        adapter.setServiceGoodsListener(this);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        ivSc.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // textWatcher is declared further down, but field initialisers run before onCreate, so it
        // is already set here.
        etSearchKey.addTextChangedListener(textWatcher);
        etSearchKey.setOnKeyListener(new SearchServiceGoodsKeyListener(this));
    }

    private TextWatcher textWatcher = new SearchTextWatcher(this);

    @Override
    public void onRefresh() {
        // Reissues the page-one search using the keyword field, which also resets paging.
        searchGoods(keyword);
    }

    @Override
    public void onGoodsClick(int position) {
        // Uses the position exactly as the adapter reports it, with no offset, unlike onItemClick.
        ServiceGoodsResponse.Result.Goods goods = (ServiceGoodsResponse.Result.Goods) adapter.getItem(position);
        Intent intent = new Intent(context, LifeServiceDetailNewActivity.class);
        intent.putExtra("id", goods.getId());
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Once the last page is known, no request is sent: the footer stops loading and a toast
        // says there is nothing more.
        if (!isLastPage) {
            param.put("labelId", "");
            param.put("regionId", UserPrefs.getRegionId());
            param.put("pageSize", pageSize + "");//每页10条数据
            param.put("pageIndex", (++pageIndex) + "");
            param.put("goodsName", keyword);
            actionName = new Gson().toJson(param);
            NetworkApi.postJson((Activity) context, ServerConfig.searchGoodsByLabelUrl, actionName, new MoreGoodsLoadCallback(this));
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            ToastUtils.showToast(context, AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_service_goods);
        // Must follow setContentView so the views exist, and must precede initViews, which uses
        // listView.
        ButterKnife.bind(this);
        AppUtils.initStatusBar(this);
        context = this;
        initViews();
        // root comes from ButterKnife here, not from findViewById.
        setupUI(root);
        bindListeners();

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The adapter index is the list position minus one, so a tap at position 1 reads adapter
        // item 0.
        ServiceGoodsResponse.Result.Goods goods = (ServiceGoodsResponse.Result.Goods) adapter.getItem(position - 1);
        Intent intent = new Intent(context, LifeServiceDetailNewActivity.class);
        intent.putExtra("id", goods.getId());
        startActivity(intent);
    }
}
