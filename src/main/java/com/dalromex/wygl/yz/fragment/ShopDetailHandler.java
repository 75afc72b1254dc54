/*
 * Handles messages on the looper of the thread that created it. Message code 1 sets the fragment's
 * canOpenPhoto flag back to true; other codes are ignored.
 */
package com.dalromex.wygl.yz.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Lets the merchant detail page open a photo viewer again once the delay after the last one has
 * passed (message 1).
 */
class ShopDetailHandler extends Handler {
    final ShopDetailFragment fragment;

    ShopDetailHandler(ShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The base Handler does nothing with the message itself.
        super.handleMessage(msg);
        if (msg.what == 1) {
            fragment.canOpenPhoto = true;
        }
    }
}
