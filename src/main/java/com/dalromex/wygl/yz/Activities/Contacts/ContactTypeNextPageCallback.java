/*
 * Handles later pages of contacts by type. Each successful page is appended to the adapter and the
 * last page sets hasNoMore; both success and error stop the refresh and load-more indicators.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.PageContactsByTypeResponse;
import com.dalromex.wygl.yz.Response.apply.mall.PageContactsByTypeResponse.Result;
import com.dalromex.wygl.yz.net.ResponseCallback;

class ContactTypeNextPageCallback extends ResponseCallback<PageContactsByTypeResponse> {
    final ContactTypeListActivity activity;

    ContactTypeNextPageCallback(ContactTypeListActivity contactTypeListActivity) {
        activity = contactTypeListActivity;
    }

    public void showNextPage(PageContactsByTypeResponse response) {
        Result result = response.getResult();
        // contactList is overwritten with only this page's rows, while the adapter keeps the
        // earlier pages through appendData.
        activity.contactList = result.getList();
        activity.adapter.appendData(activity.contactList);
        activity.adapter.notifyDataSetChanged();

        // Same last-page test as for the first page: pageNum equal to totalPageCount, e.g. 4 of 4,
        // sets hasNoMore.
        if ((result.getTotalPageCount()) == result.getPageNum()) {
            activity.hasNoMore = true;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    @Override
    public void onSuccess(PageContactsByTypeResponse baseRes) {
        showNextPage(baseRes);
    }

    /**
     * A failed next page moves the page counter back and stops the indicators; the rows already
     * shown stay.
     */
    @Override
    public void onError(String errorMsg) {
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
