/*
 * Handles replies to the later pages of the contact-rating list. On success it appends the page to
 * ContactEvaluateListActivity's adapter and marks the end of paging. On failure it takes back the
 * page number. In both cases it stops the list's indicators.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.PageContactRatedResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Handles the following pages of contact ratings by adding them to the list.
 */
class ContactRatedNextPageCallback extends ResponseCallback<PageContactRatedResponse> {
    final ContactEvaluateListActivity activity;

    ContactRatedNextPageCallback(ContactEvaluateListActivity contactEvaluateListActivity) {
        activity = contactEvaluateListActivity;
    }

    public void showContactRated(PageContactRatedResponse response) {
        // The page's rows are stored in the activity's ratedList and appended to the adapter, so
        // earlier pages stay on screen.
        activity.ratedList = response.getResult().getList();
        activity.adapter.appendData(activity.ratedList);
        activity.adapter.notifyDataSetChanged();
        // Paging ends when the server's page number equals its total page count; the server values
        // are used, not a local counter.
        if ((response.getResult().getTotalPageCount()) == (response.getResult().getPageNum())) {
            // For example, a total of 4 with pageNum 4 sets hasNoMore, while pageNum 3 leaves it
            // alone. This callback only ever sets the flag and never clears it.
            activity.hasNoMore = true;
        }
        // Both the refresh and the load-more indicators are cleared, since either gesture may have
        // started this request.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    @Override
    public void onSuccess(PageContactRatedResponse baseRes) {
        showContactRated(baseRes);
    }

    @Override
    public void onError(String errorMsg) {
        // A failed page is not counted: pageIndex goes back by one and both indicators stop.
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
