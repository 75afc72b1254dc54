/*
 * Turns payment results into UI work on the pay activity: success and failure each post their own
 * runnable through runOnUiThread, so toasts and finishing run on the UI thread.
 */
package com.dalromex.wygl.yz.Activities.Cost;

class OneKeyPayStatusForwarder implements PayResultListener {
    final OneKeyPayActivity activity;

    OneKeyPayStatusForwarder(OneKeyPayActivity oneKeyPayActivity) {

        activity = oneKeyPayActivity;
    }

    @Override
    public void onPaySuccess() {
        activity.runOnUiThread(new PaySuccessRunnable(this));
    }

    @Override
    public void onPayFailure() {
        activity.runOnUiThread(new PayFailRunnable(this));
    }
}
