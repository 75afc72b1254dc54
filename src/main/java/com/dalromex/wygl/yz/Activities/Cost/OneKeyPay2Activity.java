/*
 * A bottom sheet that pays the bills listed in the "billIdList" extra, for the total passed in
 * "totalCost", through WeChat or Alipay. onCreate binds the views, reads the extras, and sets up
 * two ways back for the result. PaymentHelper reports to PayCallbackListener, and an RxBus
 * subscription for Integer events feeds PayResultHandler2. Tapping a channel sends the region, the
 * bill ids and the channel to PaymentHelper.submitPayOrder. Cancel, a tap on the outer container,
 * or any finish closes the sheet with a fade.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Bottom sheet that pays the bills in extra "billIdList" (total in extra "totalCost") with WeChat
 * or Alipay. The server turns the bills into a pay order; PaymentHelper hands it to the chosen
 * channel. Alipay answers through PayCallbackListener, WeChat through an Integer code on RxBus
 * (PayResultHandler2). On success the result carries payBackCode 0 and the sheet closes.
 */
public class OneKeyPay2Activity extends Activity implements View.OnClickListener {

    @BindView(R.id.tvwxpay)
    TextView tvwxpay;
    @BindView(R.id.rlWXPay)
    RelativeLayout rlWXPay;
    @BindView(R.id.tvalipay)
    TextView tvalipay;
    @BindView(R.id.rlAliPay)
    RelativeLayout rlAliPay;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    /**
     * Never null after onCreate; a missing extra becomes an empty list, which is still sent.
     */
    private ArrayList<String> billIdList;
    /**
     * Only shown on the two buttons, never sent to the server; a missing extra shows 0.00.
     */
    private double totalCost;
    private PaymentHelper paymentHelper;
    /**
     * Held so that onDestroy can cut the RxBus link; without that, later Integer events would
     * still reach this destroyed activity.
     */
    private Subscription subscription;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_one_key_pay2);
        // Must come after setContentView, because the annotated fields are looked up in that
        // layout.
        ButterKnife.bind(this);

        billIdList = (ArrayList<String>) getIntent().getSerializableExtra("billIdList");
        if (billIdList == null) {
            billIdList = new ArrayList<>();
        }
        totalCost = getIntent().getDoubleExtra("totalCost", 0d);
        // %.2f rounds to two decimals; e.g. 150.456 shows as 150.46.
        tvwxpay.setText(String.format("微信支付 ￥%.2f", totalCost));
        tvalipay.setText(String.format("支付宝支付 ￥%.2f", totalCost));

        paymentHelper = new PaymentHelper();
        paymentHelper.setResultListener(new PayCallbackListener(this));
        // Listens for every Integer on the bus, not only payment codes; PayResultHandler2 has to
        // tell them apart.
        subscription = RxBus.getInstance().toObservable(Integer.class).subscribe(new PayResultHandler2(this));

        rlWXPay.setOnClickListener(this);
        rlAliPay.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        rlContainer.setOnClickListener(this);
    }

    /**
     * Asks the server for a pay order of the chosen bills in the given channel.
     */
    private void pay(String payType) {
        Map<String, Object> body = new HashMap<>();
        body.put("regionId", UserPrefs.getRegionId());
        // The list is put in as a list, so Gson writes it as a JSON array of ids.
        body.put("billIdList", billIdList);
        // The same channel string goes both in the body and as a separate argument to
        // submitPayOrder.
        body.put("payType", payType);
        paymentHelper.submitPayOrder(this, payType, new Gson().toJson(body));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlWXPay:
                pay("wxpay");
                break;
            case R.id.rlAliPay:
                pay("alipay");
                break;
            case R.id.btn_cancel:
            // rl_container is the outer area, so tapping outside the sheet closes it like cancel.
            case R.id.rl_container:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The fade runs on every way of closing, including finish calls from the result handlers.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate reached the subscribe call.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
