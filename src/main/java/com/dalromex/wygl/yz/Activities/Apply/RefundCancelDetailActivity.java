package com.dalromex.wygl.yz.Activities.Apply;

/**
 * The same refund detail, opened for an order the refund cancelled (status 9, extra "orderId").
 */
public class RefundCancelDetailActivity extends RefundDetailActivity {
}
