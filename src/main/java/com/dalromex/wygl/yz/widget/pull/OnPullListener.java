/*
 * Two-direction refresh callback. PullToRefreshBase calls onPullDownToRefresh or onPullUpToRefresh
 * depending on which edge the released drag was pulled from.
 */
package com.dalromex.wygl.yz.widget.pull;

import android.view.View;

/**
 * Listener for both pull directions: down at the top of the list, up at its end. Setting it turns
 * on pulling up.
 */
public interface OnPullListener<V extends View> {

    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
