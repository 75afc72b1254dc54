/*
 * Lists the coupons usable on a service order and returns the tapped one to the caller. onCreate
 * reads subtotalMoney and merchantId from the intent and posts them with the region to
 * getPendingUseCouponUrl, and CouponListCallback handles the reply. A tap returns couponId and
 * price with RESULT_OK, which the submit screen reads under request code 12.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.UseCouponResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.ui.adapter.CouponAdapter;

import java.util.List;

/**
 * 优惠券列表
 */

public class ServiceOrderUseCouponActivity extends BaseTwoActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.emptyCoupon)
    LinearLayout emptyCoupon;

    /**
     * onItemClick indexes into this list, so it has to be set before a row is tapped.
     */
    List<UseCouponResponse.Result.UseCoupon> coupons;

    CouponAdapter couponAdapter;
    Context context;


    /**
     * Adds to the inherited param map without clearing it; the subtotal is sent as text, so 75.0
     * goes as "75.0".
     */
    private void requestCoupons(double subtotalMoney,String merchantId) {
        param.put("regionId", UserPrefs.getRegionId());
        param.put("merchantId", merchantId);
        param.put("amounts", "" + subtotalMoney);
        Gson gson = new Gson();
        String toJsonStr = gson.toJson(param);
        Logger.debug("jsonBody   " + toJsonStr);

        NetworkApi.postJsonWithDialog(this, ServerConfig.getPendingUseCouponUrl, toJsonStr, false,false, new CouponListCallback(this));
    }


    /**
     * Needs ButterKnife.bind to have run first, since it uses listView.
     */
    private void initViews() {
        setTitleText(AppUtils.getString2(R.string.txt_my_coupon));
        couponAdapter = new CouponAdapter();

        listView.setAdapter(couponAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order_coupon);
        context = this;
        ButterKnife.bind(this);
        Intent extra = getIntent();
        // A missing subtotal reads as 0, and a missing merchantId as null.
        double subtotalMoney = extra.getDoubleExtra("subtotalMoney",0);
        String merchantId = extra.getStringExtra("merchantId");


        initViews();
        requestCoupons(subtotalMoney,merchantId);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A position equal to the list size is ignored: with three coupons, positions 0 to 2
        // return a result and position 3 does nothing.
        if (i != coupons.size()) {
            UseCouponResponse.Result.UseCoupon useCoupon = coupons.get(i);
            Intent intent = new Intent();
            intent.putExtra("couponId",useCoupon.getId());
            intent.putExtra("price",useCoupon.getPrice());
            setResult(RESULT_OK, intent);
            finish();
        }


    }
}
