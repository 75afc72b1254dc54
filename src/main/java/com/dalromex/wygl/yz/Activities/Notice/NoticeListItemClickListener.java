/*
 * Turns a tapped row of the notices list into Notice1H5DetailActivity, passing the notice's id as
 * the "noticeId" extra that screen reads.
 */
package com.dalromex.wygl.yz.Activities.Notice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalromex.wygl.yz.Response.notice.PageNoticeResponse;

/**
 * Opens the detail page of a tapped notice.
 */
class NoticeListItemClickListener implements AdapterView.OnItemClickListener {
    final NoticeListFragment fragment;

    NoticeListItemClickListener(NoticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has a header row, so position 1 is notice 0; the empty row opens nothing.
        int index = position - 1;
        // Taps on the header, on the empty view or past the end of the data are ignored, so the
        // get() below never goes out of range.
        if (fragment.adapter.isShowingEmptyView() || index < 0 || index >= fragment.notices.size()) {
            return;
        }
        PageNoticeResponse.Notice notice = fragment.notices.get(index);
        Intent intent = new Intent(fragment.getContext(), Notice1H5DetailActivity.class);
        intent.putExtra("noticeId", notice.getNoticeId());
        fragment.startActivity(intent);
    }
}
