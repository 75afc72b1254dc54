/*
 * Single refresh callback, which PullToRefreshBase calls for every released pull.
 */
package com.dalromex.wygl.yz.widget.pull;

import android.view.View;

/**
 * Called when the user pulls the list down far enough and lets go.
 */
public interface OnPullRefreshListener<V extends View> {

    void onRefresh(PullToRefreshBase<V> refreshView);
}
