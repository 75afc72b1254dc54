/*
 * Lists the user's coupons with status "2", ten per page, with the adapter set by setUsable(true).
 * Each request sends the region from UserPrefs and blank useType, merchantId and amount. onRefresh
 * restarts at page 1 with MyCouponLoadCallback. onLoadMore asks for the next page with
 * MyCouponLoadMoreCallback until noMoreData is set, and after that it marks the adapter as out of
 * data instead of requesting. The title-bar text opens the coupon-rule page, and the confirm
 * button opens MineNoUseCouponActivity.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.WebViewActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MineCouponResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.coupon.CouponListAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

/**
 * 我的优惠券页
 */
public class MyCouponActivity extends BaseTwoActivity implements
        View.OnClickListener, XListViewListener {

    /**
     * Set to this in onCreate; used as the context for both intents in onClick.
     */
    Context context;

    CouponListAdapter couponAdapter;

    List<MineCouponResponse.CouponResult.ApsMemberCoupons> coupons;

    @BindView(R.id.emptyCoupon)
    LinearLayout emptyCoupon;
    @BindView(R.id.listView)
    XListView listView;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    private int pageSize = 10;//每页总数
    int pageIndex = 0;//当前页数
    /**
     * Cleared by onRefresh; once true, onLoadMore stops sending requests.
     */
    boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupon);
        // Must run before initView, which uses listView and btnConfirm.
        ButterKnife.bind(this);
        context = this;
        initView();
        loadCoupons();
    }

    private void initView() {
        setTitleText(AppUtils.getString2(R.string.txt_my_coupon));
        settingText.setText(AppUtils.getString2(R.string.txt_use_rule));
        settingText.setOnClickListener(this);
        settingText.setVisibility(View.VISIBLE);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        couponAdapter = new CouponListAdapter();
        // true here and false in MineNoUseCouponActivity; one adapter class serves both lists.
        couponAdapter.setUsable(true);
        listView.setAdapter(couponAdapter);
        // This button and settingText both route to onClick, which tells them apart by view id.
        btnConfirm.setOnClickListener(this);
    }

    private void loadCoupons() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Starting from 0 and pre-incrementing sends pageIndex "1", for example with pageSize "10"
        // and status "2".
        pageIndex = 0;
        noMoreData = false;
        param.put("regionId", UserPrefs.getRegionId());
        param.put("status", "2");
        param.put("useType", "");
        param.put("merchantId", "");
        param.put("amount", "");
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageIndex", String.valueOf(++pageIndex));
        String json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getMyCouponsUrl,
                json, false, false, new MyCouponLoadCallback(this));

    }

    @Override
    public void onLoadMore() {
        if (!noMoreData) {
            // All filters are put again, so load-more matches the refresh request.
            param.put("regionId", UserPrefs.getRegionId());
            param.put("status", "2");
            param.put("useType", "");
            param.put("merchantId", "");
            param.put("amount", "");
            param.put("pageSize", String.valueOf(pageSize));
            // Page numbers run 1, 2, 3 and so on. The counter is moved back if a request fails.
            param.put("pageIndex", String.valueOf(++pageIndex));
            String json = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog(this, ServerConfig.getMyCouponsUrl,
                    json, false, false, new MyCouponLoadMoreCallback(this));
        } else {
            // No request is sent. The adapter is told there is no more data and redrawn, so the
            // list itself can show that the end is reached.
            listView.stopLoadMore();
            listView.setmFootViewText();
            couponAdapter.setNoMoreData(true);
            couponAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_tv:
                String adUrl = ServerConfig.restH5Url + "CouponUseRule";
                startActivity(new Intent(context, WebViewActivity.class).putExtra("adUrl", adUrl));
                break;
            // Opens MineNoUseCouponActivity, the list of status "4" coupons.
            case R.id.btnConfirm:
                startActivity(new Intent(context, MineNoUseCouponActivity.class));
                break;

        }
    }
}
