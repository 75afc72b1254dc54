/*
 * Takes the response to a paged notice request for the apply main fragment. It copies up to two
 * notices into the fragment's shared notices list and binds them to the fragment's pull-to-refresh
 * list. Both success and error end the refresh animation.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.notice.PageNoticeResponse;
import com.dalromex.wygl.yz.adapter.notice.NoticeAdapter;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

class ApplyNoticeCallback extends ResponseCallback<PageNoticeResponse> {
    final ApplyMainFragment fragment;
    ApplyNoticeCallback(ApplyMainFragment applymainfragment) {
        fragment = applymainfragment;
    }

    public void onError(String message) {
        // On failure the notices list is not cleared, so rows from the last good response stay
        // visible.
        fragment.refreshListView.onRefreshComplete();
    }

    public void onSuccess(PageNoticeResponse responseBase) {
        showNotices(responseBase);
    }

    public void showNotices(PageNoticeResponse response) {
        fragment.notices.clear();
        List<PageNoticeResponse.Notice> list = response.getResult().getList();
        // show at most the first two notices
        if ((list != null) && (list.size() > 0)) {
            if (list.size()>1) {
                fragment.notices.add(list.get(0));
                fragment.notices.add(list.get(1));
            } else {
                fragment.notices.add(list.get(0));
            }
        }
        // A new adapter is built and set on every success, so an empty or null list still replaces
        // the old rows with nothing.
        fragment.noticeAdapter = new NoticeAdapter(fragment.notices);
        fragment.refreshListView.setAdapter(fragment.noticeAdapter);
        fragment.noticeAdapter.notifyDataSetChanged();
        fragment.refreshListView.onRefreshComplete();
    }
}
