/*
 * Shows a goods item's picture and name, taken from intent extras, above a paged list of its
 * comments, fifteen per page, in a pull-to-refresh list with a header view. loadFirstPage resets
 * the counter and hasNoMore, then requests page 1 through GoodsPraiseCallback. loadNextPage
 * requests the next page through GoodsPraiseMoreCallback. When no more pages remain, it instead
 * posts message 1 to the handler after 1000 ms. Pull gestures reach these methods through
 * GoodsCommentsPullListener. The callbacks and the handler work with the fields pageIndex,
 * hasNoMore, adapter and pullListView, which are package-visible.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsPraiseResponse;
import com.dalromex.wygl.yz.adapter.mall.CommentAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.StarBar;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 服务—好评详情
 */

public class ServiceGoodsCommentsActivity extends BaseTwoActivity {

    @BindView(R.id.ivMall)
    RoundedImageView ivMall;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.tvGrade)
    TextView tvGrade;

    /**
     * Static, so it is shared by all instances, and each initListView call reassigns it.
     */
    static PullToRefreshListView pullListView;
    List<GoodsPraiseResponse.ResultBean.OrderPraisesBean> praiseList;

    CommentAdapter adapter;
    private String goodsId = "";
    private int pageSize = 15;
    /**
     * Stays 0 until a request is made. Each request pre-increments it, so page 1 sends "1".
     */
    int pageIndex = 0;
    boolean hasNoMore;
    boolean isPullDown;
    boolean isLoading;
    Context context;
    /**
     * The handler is built with this activity and receives the delayed message that loadNextPage
     * posts when no more pages remain.
     */
    private final ServiceGoodsCommentsHandler handler = new ServiceGoodsCommentsHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_comment);
        // Must run before initViews and initListView, which use ivMall, tvName and starBar.
        ButterKnife.bind(this);
        context = this;

        initViews();
        initListView();
        loadFirstPage();

    }

    private void initViews() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, which overwrites the "" default.
        goodsId = intent.getStringExtra("goodsId");
        String goodsName = intent.getStringExtra("goodsName");
        String goodsPic = intent.getStringExtra("goodsPic");
        GlideImageLoader2.loadFwspImage(ivMall, goodsPic);
        tvName.setText(goodsName);
    }

    private void initListView() {
        setTitleText(AppUtils.getString2(R.string.txt_goods_comment));
        // pullListView is looked up by hand here and is not bound by ButterKnife.
        pullListView = (PullToRefreshListView) findViewById(R.id.ptrListView);
        View header_view = View.inflate(context, R.layout.inflate_service_goods_headerview, null);
        ListView listview = pullListView.getRefreshableView();
        // The header is added before the adapter is set, so list positions include the header row.
        listview.addHeaderView(header_view);
        listview.setDividerHeight(0);
        listview.setSelector(android.R.color.transparent);
        pullListView.setOnRefreshListener(new GoodsCommentsPullListener(this));
        starBar.setIntegerMark(true);
        adapter = new CommentAdapter();
        pullListView.setAdapter(adapter);
    }

    void loadFirstPage() {
        // Clearing hasNoMore lets loadNextPage make requests again after a refresh.
        pageIndex = 0;
        hasNoMore = false;
        param.put("goodsId", goodsId);
        param.put("pageSize", pageSize + "");
        param.put("pageIndex", (++pageIndex) + "");
        titleString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(
                (Activity) context,
                ServerConfig.getOrderPraiseByGoodUrl,
                titleString,
                false,
                false,
                new GoodsPraiseCallback(ServiceGoodsCommentsActivity.this));
    }

    final void loadNextPage() {
        if (!hasNoMore) {
            param.put("goodsId", goodsId);
            param.put("pageSize", pageSize + "");
            param.put("pageIndex", (++pageIndex) + "");
            titleString = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog(
                    (Activity) context,
                    ServerConfig.getOrderPraiseByGoodUrl,
                    titleString,
                    false,
                    false,
                    new GoodsPraiseMoreCallback(ServiceGoodsCommentsActivity.this));
        } else {
            // No request is made here; after one second the handler receives message 1 in its
            // place.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Starts again from page 1, with hasNoMore cleared.
     */
    final void reloadComments() {
        loadFirstPage();
    }
}
