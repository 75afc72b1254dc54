/*
 * Opens Notice1H5DetailActivity for the notice that NoticeCallback last stored on the
 * CostMainFragment, passing that notice's id as the noticeId extra.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Notice.Notice1H5DetailActivity;

class NoticeClickListener implements View.OnClickListener {

    final CostMainFragment fragment;

    NoticeClickListener(CostMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), Notice1H5DetailActivity.class);
        // fragment.notice is set only after a non-empty notice page has arrived.
        intent.putExtra("noticeId", fragment.notice.getNoticeId());
        fragment.startActivity(intent);
    }
}
