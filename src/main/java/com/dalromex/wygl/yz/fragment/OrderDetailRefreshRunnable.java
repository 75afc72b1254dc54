/*
 * Runs on the UI thread after a delay and reloads the order detail only if the fragment is still
 * attached.
 */
package com.dalromex.wygl.yz.fragment;

/**
 * Reloads the goods order detail page.
 */
class OrderDetailRefreshRunnable implements Runnable {
    final OrderDetailFragment fragment;

    OrderDetailRefreshRunnable(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A detached fragment returns null here, so nothing loads.
        if (fragment.getActivity() != null) {
            fragment.loadOrderDetail();
        }
    }
}
