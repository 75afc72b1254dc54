/*
 * Handles the first page of contacts by type for ContactTypeListActivity, writing straight into
 * the activity's shared fields: contactList, adapter, emptyView, hasNoMore and listView. A success
 * replaces the adapter rows, and both success and error stop the list's refresh and load-more
 * indicators.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.PageContactsByTypeResponse;
import com.dalromex.wygl.yz.Response.apply.mall.PageContactsByTypeResponse.Result;
import com.dalromex.wygl.yz.net.ResponseCallback;

class ContactTypeFirstPageCallback extends ResponseCallback<PageContactsByTypeResponse> {
    final ContactTypeListActivity activity;

    ContactTypeFirstPageCallback(ContactTypeListActivity contactTypeListActivity) {
        activity = contactTypeListActivity;
    }

    public void showFirstPage(PageContactsByTypeResponse response) {
        Result result = response.getResult();
        activity.loadFailView.setVisibility(View.GONE);
        activity.contactList = result.getList();
        // An empty page shows the empty view and leaves the adapter untouched; a non-empty page
        // replaces all rows and hides the empty view.
        if (activity.contactList.size() != 0) {
            activity.adapter.replaceData(activity.contactList);
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }

        // Marks the last page, e.g. pageNum 3 of totalPageCount 3 sets hasNoMore; nothing here
        // sets it back to false.
        if ((result.getTotalPageCount()) == result.getPageNum()) {
            activity.hasNoMore = true;
        }

        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();

    }

    @Override
    public void onSuccess(PageContactsByTypeResponse baseRes) {
        showFirstPage(baseRes);
    }

    @Override
    public void onError(String errorMsg) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.loadFailView.setVisibility(View.VISIBLE);
    }
}
