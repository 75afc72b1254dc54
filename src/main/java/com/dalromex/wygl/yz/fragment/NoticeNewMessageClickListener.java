/*
 * On each tap, starts MessageNoticeActivity from the notices tab, building the intent from the
 * fragment's context.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Mine.MessageNoticeActivity;

/**
 * Opens the message notice screen from the notices tab.
 */
class NoticeNewMessageClickListener implements View.OnClickListener {
    final NoticeMainFragmentNew fragment;

    NoticeNewMessageClickListener(NoticeMainFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing here ignores repeated taps, so each tap sends its own start request.
        fragment.startActivity(new Intent(fragment.getContext(), MessageNoticeActivity.class));
    }
}
