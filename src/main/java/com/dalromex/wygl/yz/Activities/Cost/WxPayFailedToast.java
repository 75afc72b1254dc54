/*
 * Runnable that WxPayResultHandler posts to the UI thread for a failed payment; it shows the
 * failure toast on the handler's activity.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.dalromex.wygl.yz.Utils.ToastUtils;

class WxPayFailedToast implements Runnable {
    final WxPayResultHandler owner;

    WxPayFailedToast(WxPayResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showToast(owner.activity, "支付失败");
    }
}
