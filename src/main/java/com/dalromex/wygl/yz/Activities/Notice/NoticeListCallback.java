/*
 * Passes one server reply for the notices list to NoticeListFragment, either as a page to show or
 * as a failure.
 */
package com.dalromex.wygl.yz.Activities.Notice;

import com.dalromex.wygl.yz.Response.notice.PageNoticeResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Hands one page of notices to the list: a refresh replaces the rows, a load-more appends them.
 */
class NoticeListCallback extends ResponseCallback<PageNoticeResponse> {
    final NoticeListFragment fragment;
    /**
     * Fixed for each request: false for a refresh of page 1, true for the next page of a
     * load-more.
     */
    final boolean append;

    NoticeListCallback(NoticeListFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onSuccess(PageNoticeResponse response) {
        // A reply with no result passes a null page, and showPage treats that as the last page.
        fragment.showPage(response.getResult() == null ? null : response.getResult().getList(), append);
    }

    @Override
    public void onError(String message) {
        // A failed request only stops the spinners. The rows and pageIndex stay as they were, so
        // the next pull asks for the same page again.
        fragment.stopLoading();
    }
}
