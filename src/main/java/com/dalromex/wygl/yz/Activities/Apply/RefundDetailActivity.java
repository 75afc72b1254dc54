package com.dalromex.wygl.yz.Activities.Apply;

import android.os.Bundle;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.fragment.OrderStateFragment;

/**
 * Refund progress of an order (extra "orderId"): the order's state page, which shows where the
 * refund stands.
 */
public class RefundDetailActivity extends BaseTwoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        setTitleText(getTitleRes());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContainer, OrderStateFragment.newInstance(getIntent().getStringExtra("orderId")))
                    .commit();
        }
    }

    String getTitleRes() {
        return "退款详情";
    }
}
