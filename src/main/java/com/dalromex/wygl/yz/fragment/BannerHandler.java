/*
 * Main-thread handler that calls refreshData on the service home page when message 1 arrives; it
 * ignores every other code.
 */
package com.dalromex.wygl.yz.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Handler of the service home page; message 1 reloads its banners and pages.
 */
class BannerHandler extends Handler {
    final ServiceMainFragment fragment;

    BannerHandler(ServiceMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            fragment.refreshData();
        }
    }
}
