/*
 * Loads the notice list one page at a time. On success the page is appended to the adapter,
 * noMoreData is set once the last page arrives, and both the refresh and load-more indicators
 * stop. On failure pageIndex steps back by one and both indicators stop.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.PageMessageResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class MessageNoticeListCallback extends ResponseCallback<PageMessageResponse> {
    final MessageNoticeActivity activity;

    MessageNoticeListCallback(MessageNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PageMessageResponse base) {
        showMessages(base);
    }

    public void showMessages(PageMessageResponse response) {
        PageMessageResponse.Result result = response.getResult();
        // messages ends up holding only this page; the adapter keeps the growing list through
        // addList.
        activity.messages = result.getList();
        activity.adapter.addList(activity.messages);
        activity.adapter.notifyDataSetChanged();

        // Equal page number and total page count marks the last page, e.g. page 3 of 3. A refresh
        // clears the flag again.
        if (result.getTotalPageCount() == result.getPageNum()) {
            activity.noMoreData = true;
        }

        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    @Override
    public void onError(String message) {
        // The failed page's index is taken back, e.g. a failed page 4 leaves pageIndex at 3.
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
