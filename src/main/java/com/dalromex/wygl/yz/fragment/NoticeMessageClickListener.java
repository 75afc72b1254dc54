/*
 * On each tap, starts MessageNoticeActivity from the older notices fragment, building the intent
 * from the fragment's context.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Mine.MessageNoticeActivity;

/**
 * Opens the message notice screen from the older notices fragment.
 */
class NoticeMessageClickListener implements View.OnClickListener {
    final NoticeMainFragment fragment;

    NoticeMessageClickListener(NoticeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing here ignores repeated taps, so each tap sends its own start request.
        fragment.startActivity(new Intent(fragment.getContext(), MessageNoticeActivity.class));
    }
}
