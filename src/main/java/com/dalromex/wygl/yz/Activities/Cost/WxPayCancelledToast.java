/*
 * Runnable that WxPayResultHandler posts to the UI thread for a cancelled payment; it shows the
 * cancel toast on the handler's activity.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.dalromex.wygl.yz.Utils.ToastUtils;

class WxPayCancelledToast implements Runnable {
    final WxPayResultHandler owner;

    WxPayCancelledToast(WxPayResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showToast(owner.activity, "支付取消");
    }
}
