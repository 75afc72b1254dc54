/*
 * Both calls run on the UI thread during a touch or footer tap; answer them with stopRefresh or
 * stopLoadMore.
 */
package com.dalromex.wygl.yz.widget.xlistview;

/**
 * Callbacks of XListView: pulled down past the header (refresh) and pulled up past the footer or
 * footer tapped (load the next page).
 */
public interface XListViewListener {

    void onRefresh();

    void onLoadMore();
}
