/*
 * Handles the server reply for one page of rated contacts on ContactEvaluateListActivity.
 * onSuccess passes the reply to showRatedPage, which puts the page's list into the activity and
 * its adapter, shows or hides the empty view, and ends both list animations. onError shows the
 * load-fail view and ends the refresh and load-more animations, leaving the existing list as it
 * is.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.PageContactRatedResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class ContactRatedCallback extends ResponseCallback<PageContactRatedResponse> {

    final ContactEvaluateListActivity activity;

    ContactRatedCallback(ContactEvaluateListActivity activity) {
        this.activity = activity;
    }

    public void showRatedPage(PageContactRatedResponse pageRated) {
        activity.loadFailView.setVisibility(View.GONE);
        // The page's list replaces ratedList rather than being appended to it, so the adapter
        // shows only the latest page.
        activity.ratedList = pageRated.getResult().getList();
        if (activity.ratedList.size() != 0) {
            activity.adapter.setList(activity.ratedList);
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        // This runs in both branches, so an empty page also clears the adapter and does not leave
        // stale rows behind.
        activity.adapter.setList(activity.ratedList);
        activity.adapter.notifyDataSetChanged();
        // hasNoMore is only ever set to true here and never cleared. For example, totalPageCount 4
        // with pageNum 4 sets it.
        if (pageRated.getResult().getTotalPageCount() == pageRated.getResult().getPageNum()) {
            activity.hasNoMore = true;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    @Override
    public void onError(String msg) {
        activity.loadFailView.setVisibility(View.VISIBLE);
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    @Override
    public void onSuccess(PageContactRatedResponse bean) {
        showRatedPage(bean);
    }
}
