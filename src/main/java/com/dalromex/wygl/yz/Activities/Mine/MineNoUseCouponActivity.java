/*
 * Lists the user's coupons with status "4", ten per page, with the adapter set by
 * setUsable(false). Refresh and load-more post the same filters to the my-coupons endpoint: the
 * region from UserPrefs, status "4", and blank useType, merchantId and amount. They differ only in
 * page number and callback. The title-bar text opens the coupon-rule web page.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.WebViewActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MineCouponResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.coupon.CouponListAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

public class MineNoUseCouponActivity extends BaseTwoActivity implements
        View.OnClickListener, XListViewListener {


    /**
     * Set to this in onCreate; used as the context for the rule-page intent.
     */
    Context context;

    CouponListAdapter couponAdapter;

    List<MineCouponResponse.CouponResult.ApsMemberCoupons> coupons;

    @BindView(R.id.emptyCoupon)
    LinearLayout emptyCoupon;
    @BindView(R.id.listView)
    XListView listView;
    private int pageSize = 10;//每页总数
    int pageIndex = 0;//当前页数
    /**
     * Cleared on refresh; while true, onLoadMore only ends the load state and shows a toast.
     */
    boolean noMoreData = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_no_use_coupon);
        // Binding comes before initView, which uses listView.
        ButterKnife.bind(this);
        context = this;
        initView();

        loadCoupons();
    }

    private void initView() {
        setTitleText(AppUtils.getString2(R.string.txt_no_usable_coupon));
        settingText.setText(AppUtils.getString2(R.string.txt_use_rule));
        settingText.setOnClickListener(this);
        settingText.setVisibility(View.VISIBLE);

        couponAdapter = new CouponListAdapter();
        // The same adapter class serves MyCouponActivity, which passes true.
        couponAdapter.setUsable(false);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        // Pull gestures on the list call onRefresh and onLoadMore on this activity.
        listView.setXListViewListener(this);
        listView.setAdapter(couponAdapter);

    }

    private void loadCoupons() {
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // A refresh always starts over: pageIndex is sent as "1", for example with pageSize "10"
        // and status "4".
        pageIndex = 0;
        noMoreData = false;
        param.put("regionId", UserPrefs.getRegionId());
        param.put("status", "4");
        param.put("useType", "");
        param.put("merchantId", "");
        param.put("amount", "");
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageIndex", String.valueOf(++pageIndex));
        String json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getMyCouponsUrl,
                json, false, false, new MineNoUseCouponLoadCallback(this));
    }

    @Override
    public void onLoadMore() {
        if (!noMoreData) {
            // Every filter is put again, so load-more carries the same filters as the refresh.
            param.put("regionId", UserPrefs.getRegionId());
            param.put("status", "4");
            param.put("useType", "");
            param.put("merchantId", "");
            param.put("amount", "");
            param.put("pageSize", String.valueOf(pageSize));
            // Pre-increment moves to the next page, so the first load-more after a refresh sends
            // "2".
            param.put("pageIndex", String.valueOf(++pageIndex));
            String json = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog(this, ServerConfig.getMyCouponsUrl,
                    json, false, false, new MineNoUseCouponLoadMoreCallback(this));
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_tv:
                // Only the view with id set_tv opens the rule page, built from restH5Url plus
                // "CouponUseRule" and passed to WebViewActivity as adUrl.
                String adUrl = ServerConfig.restH5Url + "CouponUseRule";
                startActivity(new Intent(context, WebViewActivity.class).putExtra("adUrl", adUrl));
                break;
        }
    }
}
