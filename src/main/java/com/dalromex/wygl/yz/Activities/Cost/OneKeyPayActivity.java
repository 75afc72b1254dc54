/*
 * Shows a summary of the bills passed in, keeps exactly one of two payment ticks set, and on pay
 * builds a JSON order that PaymentHelper submits for the chosen channel. onCreate must run first:
 * it reads the extras, binds the views, creates the helper with its Alipay result listener and
 * subscribes to Integer events on RxBus. The pay click reads billIdList and the ticks that
 * onCreate prepared. onDestroy ends the RxBus subscription, so events no longer reach a closed
 * page.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * The earlier one-key pay page: the bills to pay (extra "billIdList", total in "totalCost"), one
 * tick for Alipay or WeChat, and a pay button. Alipay answers through OneKeyPayStatusForwarder,
 * WeChat through an Integer code on RxBus (WxPayResultHandler).
 */
public class OneKeyPayActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.ivBillIcon)
    CircleImageView ivBillIcon;
    @BindView(R.id.tvBillNumber)
    TextView tvBillNumber;
    @BindView(R.id.tvBillName)
    TextView tvBillName;
    @BindView(R.id.ckAliPay)
    CheckBox ckAliPay;
    @BindView(R.id.llAliPay)
    LinearLayout llAliPay;
    @BindView(R.id.ckWxPay)
    CheckBox ckWxPay;
    @BindView(R.id.llWxPay)
    LinearLayout llWxPay;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.rl_container)
    LinearLayout rlContainer;

    /**
     * Never null after onCreate; an absent extra becomes an empty list, which the pay click turns
     * away.
     */
    private ArrayList<String> billIdList;
    private PaymentHelper paymentHelper;
    /**
     * The RxBus subscription for WeChat results; it lives until onDestroy unsubscribes it.
     */
    private Subscription subscription;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_one_key_pay);
        ButterKnife.bind(this);

        // Unchecked cast: the extra is taken to hold a list of bill id strings.
        billIdList = (ArrayList<String>) getIntent().getSerializableExtra("billIdList");
        if (billIdList == null) {
            billIdList = new ArrayList<>();
        }
        // A missing total shows as ￥0.00; the amount is only displayed and is never put in the
        // order body.
        double totalCost = getIntent().getDoubleExtra("totalCost", 0d);
        // With 3 bills the title is the region name followed by 物业账单（3笔）.
        tvBillName.setText(UserPrefs.getRegionName() + " 物业账单（" + billIdList.size() + "笔）");
        // Rounds to two decimals in the default locale's format, so 123.456 shows as ￥123.46.
        tvBillNumber.setText(String.format("￥%.2f", totalCost));

        paymentHelper = new PaymentHelper();
        // Alipay outcomes come back through this listener, which holds this activity.
        paymentHelper.setResultListener(new OneKeyPayStatusForwarder(this));
        // The filter is only on the Integer type, so any Integer posted on the bus reaches the
        // handler while this page is alive.
        subscription = RxBus.getInstance().toObservable(Integer.class).subscribe(new WxPayResultHandler(this));

        // Alipay is ticked by default, so a pay click with no choice made pays by Alipay.
        ckAliPay.setChecked(true);
        ckWxPay.setChecked(false);
        llAliPay.setOnClickListener(this);
        llWxPay.setOnClickListener(this);
        btnPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two rows act as a radio group: each click sets its own tick and clears the other.
        switch (v.getId()) {
            case R.id.llAliPay:
                ckAliPay.setChecked(true);
                ckWxPay.setChecked(false);
                break;
            case R.id.llWxPay:
                ckAliPay.setChecked(false);
                ckWxPay.setChecked(true);
                break;
            case R.id.btnPay:
                // Stops before any request is built when there are no bills, including when the
                // extra was missing.
                if (billIdList.isEmpty()) {
                    ToastUtils.showToast(this, "请选择要付款的账单");
                    return;
                }
                // WeChat is chosen whenever the Alipay tick is clear; the same string goes to the
                // helper and into the body.
                String payType = ckAliPay.isChecked() ? "alipay" : "wxpay";
                // The body serializes to an object with regionId, billIdList as a JSON array of
                // ids, and payType, for example payType "alipay".
                Map<String, Object> body = new HashMap<>();
                body.put("regionId", UserPrefs.getRegionId());
                body.put("billIdList", billIdList);
                body.put("payType", payType);
                paymentHelper.submitPayOrder(this, payType, new Gson().toJson(body));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate ended before reaching the subscribe call.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
