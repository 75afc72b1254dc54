/*
 * Puts the order's state fragment in the container and, separately, asks for the refund detail of
 * the same order. RefundDetailCallback hands the result to showRefund, which fills the four refund
 * texts.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.RefundsDetailResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.fragment.OrderStateFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * Refund of an order (extra "orderId"): the refund's amount, reason, detail and state loaded from
 * GetRefundsDetail, above the order's state page.
 */
public class RefundDetailActivity extends BaseTwoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        setTitleText(AppUtils.getString2(R.string.txt_refund_detail));
        String orderId = getIntent().getStringExtra("orderId");
        // Only on first creation: after a recreate the fragment manager restores the fragment
        // itself, and replacing again would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContainer, OrderStateFragment.newInstance(orderId))
                    .commit();
        }
        // param and titleString come from BaseTwoActivity; the order id is added to param, and the
        // resulting JSON is what gets posted.
        param.put("orderId", orderId);
        titleString = new Gson().toJson(param);
        // Sent on every create, including after a recreate, so the refund texts are loaded again
        // each time.
        NetworkApi.postJsonWithDialog(this, ServerConfig.getRefundsDetailUrl, titleString, false, false, new RefundDetailCallback(this));
    }

    /**
     * Called from RefundDetailCallback.onSuccess with a non-null refund. The money goes through
     * formatTwoDecimalString before it is placed in its string resource. A status of "2" picks the
     * cancelled-order text, and any other value picks the plain refund-done text.
     */
    void showRefund(RefundsDetailResponse.ResultBean refund) {
        ((TextView) findViewById(R.id.tvRefundMoney)).setText(AppUtils.getFormattedString(R.string.ask_refund_money,
                UiUtils.formatTwoDecimalString(refund.getRefundMoney())));
        ((TextView) findViewById(R.id.tvRefundReason)).setText(AppUtils.getFormattedString(R.string.ask_refund_reason, refund.getReason()));
        ((TextView) findViewById(R.id.tvRefundDetail)).setText(AppUtils.getFormattedString(R.string.ask_refund_detail, refund.getDetail()));
        ((TextView) findViewById(R.id.tvRefundState)).setText("2".equals(refund.getStatus())
                ? R.string.txt_refund_done_order_cancelled : R.string.txt_refund_done);
    }
}
