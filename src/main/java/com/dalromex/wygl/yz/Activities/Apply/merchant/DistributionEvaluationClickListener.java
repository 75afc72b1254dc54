/*
 * Handles a click in DistributionEvaluationActivity: it posts the "COMMENT_ORDER_NOT_SUCCESS"
 * event on the default RxBus and then finishes the activity.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

import com.dalromex.wygl.yz.Utils.RxBus;

class DistributionEvaluationClickListener implements View.OnClickListener {
    final DistributionEvaluationActivity activity;

    DistributionEvaluationClickListener(DistributionEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RxBus rxBus = RxBus.getDefault();
        rxBus.post("COMMENT_ORDER_NOT_SUCCESS");
        activity.finish();
    }
}
