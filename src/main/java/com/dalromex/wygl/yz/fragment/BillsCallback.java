/*
 * Points the badge logic of UnreadBadgeCallback at the cost page's count view and notice-more
 * icon. Both are read from the fragment each time they are asked for.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the unread message badge on the cost page.
 */
class BillsCallback extends UnreadBadgeCallback {
    final CostMainFragment fragment;

    BillsCallback(CostMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    TextView countView() {
        return fragment.unreadCountView;
    }

    @Override
    View moreView() {
        return fragment.noticeMoreIcon;
    }
}
