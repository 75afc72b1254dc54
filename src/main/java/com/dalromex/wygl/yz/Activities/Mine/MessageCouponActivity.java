/*
 * Coupon message screen. onCreate binds the views, posts the param map to the auto-coupon endpoint
 * with AutoCouponCallback, and then attaches a CouponClickListener to the check-detail row.
 * showCouponDialog opens a CouponDialog over the current coupons list.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.GetAutoCouponResponse;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.dialog.CouponDialog;

import java.util.List;

public class MessageCouponActivity extends BaseTwoActivity {

    /**
     * Set to this in onCreate; the request casts it back to Activity.
     */
    Context context;

    List<GetAutoCouponResponse.ResultBean.ApsCouponsBean> coupons;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.llCheckDetail)
    RelativeLayout llCheckDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_coupon);
        // Must run before the click listener is set, since llCheckDetail stays null until Butter
        // Knife binds it.
        ButterKnife.bind(this);
        context = this;
        initViews();
        llCheckDetail.setOnClickListener(new CouponClickListener(this));
    }

    private void initViews() {
        // Only the inherited param map is sent; nothing is added to it here.
        String jsonParam = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getAutoCouponUrl,
                jsonParam, false, false, new AutoCouponCallback(this));
    }

    final void showCouponDialog() {
        // coupons is read at call time, so the dialog shows whatever list was last stored in the
        // field.
        CouponDialog couponDialog = new CouponDialog(context,
                "领福利啦！", coupons);
        couponDialog.show();
    }
}
