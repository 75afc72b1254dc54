package com.dalromex.wygl.yz.Activities.Apply;

/**
 * The same order state page for a refund the user withdrew (extra "orderId").
 */
public class RefundCancelDetailActivity extends RefundDetailActivity {

    @Override
    String getTitleRes() {
        return "退款已撤销";
    }
}
