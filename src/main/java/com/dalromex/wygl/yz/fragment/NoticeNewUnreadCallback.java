/*
 * Points the badge logic of UnreadBadgeCallback at the notices tab by returning the fragment's
 * count view and more view whenever they are asked for.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;
import android.widget.TextView;

/**
 * Shows the unread message badge on the notices tab.
 */
class NoticeNewUnreadCallback extends UnreadBadgeCallback {
    final NoticeMainFragmentNew fragment;

    NoticeNewUnreadCallback(NoticeMainFragmentNew fragment) {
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
