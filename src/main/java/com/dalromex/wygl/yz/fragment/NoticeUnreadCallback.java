/*
 * Points the badge logic of UnreadBadgeCallback at the older notices fragment by returning the
 * fragment's count view and more view whenever they are asked for.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the unread message badge on the older notices fragment.
 */
class NoticeUnreadCallback extends UnreadBadgeCallback {
    final NoticeMainFragment fragment;

    NoticeUnreadCallback(NoticeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    TextView countView() {
        return fragment.noticeNumView;
    }

    @Override
    View moreView() {
        return fragment.noticeMoreView;
    }
}
