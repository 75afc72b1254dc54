/*
 * Detail page for a coupon exchanged with points. The coupon id from the intent is sent to the
 * coupon-detail URL, and showCouponDetail fills the views while storing the type, name and status.
 * updateChargeButton labels the exchange button from that status. A tap goes through
 * CouponActionClickListener and then a confirmation dialog whose positive button calls
 * exchangeCoupon, which posts the same coupon id to the exchange URL.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.CouponDetailResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.CommonDialogBuilder;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

public class IntegralChargeDetailActivity extends BaseTwoActivity {
    /**
     * Type "3" shows only the validity period. Type "2" shows validity plus the price and limit
     * rows. Any other type shows only price and limit.
     */
    String couponType;

    /**
     * Must be non-null before updateChargeButton runs, because a switch on a null String throws
     * NullPointerException.
     */
    String couponStatus;

    /** Points the coupon costs, from the loaded detail. */
    String points;

    /** Name of the coupon shown, named in the exchange message. */
    String couponName;

    private String couponId;

    Context context;

    @BindView(R.id.tvUseLimit)
    TextView tvUseLimit;
    @BindView(R.id.llLimit)
    LinearLayout llLimit;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.ivCouponDetail)
    ImageView ivCouponDetail;
    @BindView(R.id.tvCouponType)
    TextView tvCouponType;
    @BindView(R.id.tvJifen)
    TextView tvJifen;
    @BindView(R.id.tvFaceValue)
    TextView tvFaceValue;
    @BindView(R.id.tvFullMoney)
    TextView tvFullMoney;
    @BindView(R.id.tvUseDirection)
    TextView tvUseDirection;
    @BindView(R.id.tvUseCommunity)
    TextView tvUseCommunity;


    @BindView(R.id.tvCharge)
    TextView tvCharge;
    @BindView(R.id.rlValidityTime)
    RelativeLayout rlValidityTime;
    @BindView(R.id.tvValidityTime)
    TextView tvValidityTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_detail);
        // Binding must follow setContentView so that the annotated ids resolve in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        setTitleText(AppUtils.getString2(R.string.txt_goods_detail));

        // Read before loadCouponDetail, which sends it; exchangeCoupon later sends it again.
        couponId = getIntent().getStringExtra("couponId");
        bindListeners();
        //加载详情页数据
        loadCouponDetail();
    }

    /**
     * 展示优惠券详情
     */
    void showCouponDetail(CouponDetailResponse.Result result) {
        //图片展示
        GlideImageLoader2.loadSpxqImage(ivCouponDetail, result.getCouponImage());
        tvCouponType.setText(result.getName());
        couponName = result.getName();
        tvJifen.setText(result.getPoint());
        couponType = result.getType();
        // A null type throws here, so the response must carry a type.
        if (couponType.equals("3")) {
            showValidityTime(result);

        } else {

            if (couponType.equals("2")) {
                showValidityTime(result);
            }

            // The price, full-amount and usage-limit rows are shown only for types other than "3".
            llMoney.setVisibility(View.VISIBLE);
            llLimit.setVisibility(View.VISIBLE);

            tvUseDirection.setText(result.getUseRule());
            // Price and threshold amount are placed into HTML string templates, so their markup is
            // rendered as styled text.
            tvFaceValue.setText(Html.fromHtml(String.format(AppUtils.getString2(R.string.ask_html_coupon_price), result.getPrice())));
            tvFullMoney.setText(Html.fromHtml(String.format(AppUtils.getString2(R.string.ask_html_coupon_amount), result.getAmount())));

            tvUseLimit.setText(result.getUseTypeNames());
        }

        tvUseCommunity.setText(result.getUseRegions());
        // Status is stored first because updateChargeButton reads the field rather than taking a
        // parameter.
        couponStatus = result.getStatus();
        updateChargeButton();
    }

    /**
     * 显示有效时间
     */
    private void showValidityTime(CouponDetailResponse.Result result) {
        rlValidityTime.setVisibility(View.VISIBLE);
        // Begin and end times are each formatted by DateUtils2.formatDate and joined by a
        // two-argument template.
        tvValidityTime.setText(String.format(AppUtils.getString2(R.string.ask_one_2_two), DateUtils2.formatDate(result.getUseBeginTime()), DateUtils2.formatDate(result.getUseEndTime())));
    }


    private void bindListeners() {
        tvCharge.setOnClickListener(new CouponActionClickListener(this));
    }

    /**
     * 展示兑换对话框
     */
    final void showExchangeDialog() {
        ExchangeConfirmListener exchangeConfirmListener = new ExchangeConfirmListener(this);
        CommonDialogBuilder mDialogBuilder = new CommonDialogBuilder(context);
        // The HTML template is converted and then turned back to a plain string, so only its text,
        // with the coupon name, reaches the dialog.
        mDialogBuilder.setMessage(Html.fromHtml(String.format(AppUtils.getString2(R.string.ask_html_exchange_coupon), couponName)).toString());
        mDialogBuilder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
        mDialogBuilder.setPositiveButton(AppUtils.getString2(R.string.txt_confirm), exchangeConfirmListener);
        Dialog dialog = mDialogBuilder.create(2, 1);
        dialog.setCancelable(false);
        dialog.show();
    }

    final void exchangeCoupon() {
        // param is shared with loadCouponDetail, so this puts the same couponId again before
        // serializing.
        param.put("couponId", couponId);
        String json = new Gson().toJson(param);

        NetworkApi.postJsonWithDialog(this, ServerConfig.exchangeCouponUrl, json, false, false, new ExchangeCallback(this));
    }


    private void loadCouponDetail() {
        param.put("couponId",couponId);
        String json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getCouponDetailUrl, json, false, false, new CouponDetailCallback(this));
    }



    /**
     * 更新兑换按钮的显示状态
     */
    final void updateChargeButton() {

        // Status "2", "3" or "4" labels the button and turns off clicks. Any other value shows the
        // exchange label with the blue background and leaves clickability unchanged.
        switch (couponStatus) {
            case "2":
                tvCharge.setText(AppUtils.getString2(R.string.txt_has_robbed));
                tvCharge.setClickable(false);
                break;
            case "3":
                tvCharge.setText(AppUtils.getString2(R.string.txt_has_expired));
                tvCharge.setClickable(false);
                break;
            case "4":
                tvCharge.setText(AppUtils.getString2(R.string.txt_has_not_yet_started));
                tvCharge.setClickable(false);
                break;
            default:
                tvCharge.setText(AppUtils.getString2(R.string.txt_immediately_change));
                tvCharge.setBackgroundResource(R.drawable.shape_blue_blue_5);
                break;
        }
    }
}
