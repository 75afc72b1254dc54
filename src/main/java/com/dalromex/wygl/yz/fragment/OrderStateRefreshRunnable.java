/*
 * Runs on the UI thread after a delay and reloads the state page only if the fragment is still
 * attached.
 */
package com.dalromex.wygl.yz.fragment;

/**
 * Reloads the goods order detail of the state page.
 */
class OrderStateRefreshRunnable implements Runnable {
    final OrderStateFragment fragment;

    OrderStateRefreshRunnable(OrderStateFragment fragment) {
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
