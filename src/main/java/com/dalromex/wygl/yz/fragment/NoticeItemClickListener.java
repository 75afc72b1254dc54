/*
 * Handles taps on the apply main fragment's notice list by opening the notice detail page for the
 * tapped notice, identified by its id.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalromex.wygl.yz.Activities.Notice.Notice1H5DetailActivity;
import com.dalromex.wygl.yz.Response.notice.PageNoticeResponse;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final ApplyMainFragment fragment;
    NoticeItemClickListener(ApplyMainFragment applymainfragment) {
        fragment = applymainfragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the adapter shows its empty view, because then no notice backs
        // the tapped row.
        if (!fragment.noticeAdapter.isShowingEmptyView()) {
            // list positions are offset by two rows ahead of the notices
            PageNoticeResponse.Notice notice = fragment.notices.get(position - 2);
            Intent intent = new Intent(fragment.getContext(), Notice1H5DetailActivity.class);
            // Only the notice id is passed on, under the noticeId key.
            intent.putExtra("noticeId", notice.getNoticeId());
            fragment.startActivity(intent);
        }
    }
}
