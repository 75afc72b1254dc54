/*
 * Delayed task that reloads the to-payment order fragment's data, but skips the reload when the
 * fragment has no activity, such as after it detaches.
 */
package com.dalromex.wygl.yz.fragment;

class PaymentOrderRefreshTask
    implements Runnable {

    PaymentOrderRefreshTask(PaymentOrderSuccessListener paymentordersuccesslistener) {
        listener = paymentordersuccesslistener;
    }

    public void run()
    {
        if (listener.fragment.getActivity() != null)
            listener.fragment.loadData();
    }

    final PaymentOrderSuccessListener listener;
}
