/*
 * Shows the points mall screen: the member's point total, a grid of online coupons, and links to
 * the point history and charge record screens. onCreate sets window flags and binds views through
 * ButterKnife. It then sends the coupon list request and the point total request, whose replies go
 * to OnlineCouponsCallback and GetIntegralCallback. Finally it subscribes IntegralMallEventAction
 * to String events on RxBus, and that subscription lasts until onDestroy. Both requests serialize
 * the same params map, so the keys one request puts are also sent by the next.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.OnlineCouponsResponse;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.adapter.mall.CouponAdapter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.GridView4Conflict;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class IntegralMallActivity extends Activity implements OnClickListener {
    @BindView(R.id.ivReturn)
    ImageView ivReturn;
    @BindView(R.id.llChargeRecord)
    LinearLayout llChargeRecord;
    @BindView(R.id.llIntegral)
    LinearLayout llIntegral;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.gridView)
    GridView4Conflict gridView;

    Context activityContext;
    long point;
    /**
     * Shared by every request here; loadCoupons fills regionId, pageSize and pageIndex, and those
     * keys stay in the map for later requests.
     */
    public Map<String, String> params = new HashMap<>();
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    CouponAdapter couponAdapter;
    List<OnlineCouponsResponse.OnlineCouponsResult.ApsCoupons> coupons;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A translucent status bar needs API 19 or later, so on older versions the flag is
        // skipped.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_integral_mall);
        // Binding must follow setContentView because the @BindView fields are looked up in the
        // inflated layout, and initView uses them right after.
        ButterKnife.bind(this);
        activityContext = this;

        initView();
        loadCoupons();
        // Runs after loadCoupons, so the point request body also carries the regionId, pageSize
        // "100" and pageIndex "1" already put in params.
        requestPoints();
        subscribeRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the IntegralMallEventAction, which was built with this activity, from getting
        // RxBus events after the activity is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void subscribeRxBus() {
        subscription = RxBus.getInstance()
                .toObservable(String.class)
                .subscribe(new IntegralMallEventAction(this));
    }

    /**
     * Serializes params as they stand at call time; the method has package access, so other
     * classes in this package can trigger a new point request.
     */
    final void requestPoints() {
        //请求我的积分
        NetworkApi.postJsonWithDialog(this, ServerConfig.getIntegralUrl,
                new Gson().toJson(params), false, false, new GetIntegralCallback(this));
    }

    private void initView() {
        ivReturn.setOnClickListener(this);

        llChargeRecord.setOnClickListener(this);
        llIntegral.setOnClickListener(this);
        couponAdapter = new CouponAdapter();
        gridView.setAdapter(couponAdapter);
        gridView.setOnItemClickListener(new CouponItemClickListener(this));
    }

    private void loadCoupons() {
        params.put("regionId", UserPrefs.getRegionId());
        // Asks for one page of up to 100 coupons; this screen has no load-more path.
        params.put("pageSize", "100");
        params.put("pageIndex", "1");
        NetworkApi.postJsonWithDialog((Activity) activityContext, ServerConfig.getOnlineCouponsUrl,
                new Gson().toJson(params), false, false, new OnlineCouponsCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.llIntegral:
                // Passes point as it is at click time; this class never assigns it, so it is 0
                // unless set from outside the class.
                startActivity(new Intent(activityContext, IntegralDetailActivity.class)
                        .putExtra("point", point));
                break;
            case R.id.llChargeRecord:
                startActivity(new Intent(activityContext, IntegralChargeRecordActivity.class));
                break;
        }
    }

}
