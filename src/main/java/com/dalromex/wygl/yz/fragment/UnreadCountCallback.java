/*
 * Binds the unread badge to the mall page: the fragment's messageCountView holds the number, and
 * noticeMoreIcon marks counts over 99.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the unread message badge on the mall home page.
 */
class UnreadCountCallback extends UnreadBadgeCallback {
    final ShoppingMallFragment fragment;

    UnreadCountCallback(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    TextView countView() {
        return fragment.messageCountView;
    }

    @Override
    View moreView() {
        return fragment.noticeMoreIcon;
    }
}
