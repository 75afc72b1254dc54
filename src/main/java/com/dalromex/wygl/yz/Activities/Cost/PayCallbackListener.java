/*
 * Moves the pay-result callbacks of OneKeyPay2Activity onto the UI thread: success posts a
 * runnable that finishes the screen with a result, and failure posts a toast.
 */
package com.dalromex.wygl.yz.Activities.Cost;

class PayCallbackListener implements PayResultListener {

    final OneKeyPay2Activity activity;

    PayCallbackListener(OneKeyPay2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess() {
        activity.runOnUiThread(new PaySuccessToast(this));
    }

    @Override
    public void onPayFailure() {
        activity.runOnUiThread(new PayFailureToast(this));
    }

}
