/*
 * Submits the order when the payment dialog is confirmed, through
 * ServiceOrderSubmitActivity.submitOrder and with the two texts given at construction.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.dialog.PaymentConfirmCallback;

class ConfirmCallback implements PaymentConfirmCallback {
    final ServiceOrderSubmitActivity activity;
    final String primaryText;
    final String secondaryText;

    ConfirmCallback(ServiceOrderSubmitActivity activity, String primaryText, String secondaryText) {
        this.activity = activity;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public void onConfirm() {
        // The flag tells whether there is still an amount left to pay
        if (activity.payableAmount > 0) {
            activity.submitOrder(primaryText, secondaryText, true);
        } else {
            // A payableAmount of zero or below takes this branch, so the order is submitted with
            // false.
            activity.submitOrder(primaryText, secondaryText, false);
        }
    }
}
