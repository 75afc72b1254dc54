/*
 * Chooses between returning a result and a plain close, using the activity's from field as read at
 * click time.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;

import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * The header back button does what the back key does: in choose mode the previously chosen address
 * goes back to the caller, otherwise the screen just closes.
 */
class BackClickListener implements View.OnClickListener {
    final AddressManagerActivity activity;

    BackClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only FROM_CHOOSE_ADDRESS calls finishWithResult; every other from value just finishes.
        if (activity.from == ServerConfig.FROM_CHOOSE_ADDRESS) {
            activity.finishWithResult();
        } else {
            activity.finish();
        }
    }
}
