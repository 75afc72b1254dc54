/*
 * Delayed task that reloads the to-evaluate order fragment's data, but skips the reload once the
 * fragment is no longer attached to an activity.
 */
package com.dalromex.wygl.yz.fragment;

class CommentOrderRefreshTask
    implements Runnable {

    CommentOrderRefreshTask(CommentOrderSuccessListener commentordersuccesslistener) {
        listener = commentordersuccesslistener;
    }

    public void run()
    {
        if (listener.fragment.getActivity() != null)
            listener.fragment.loadData();
    }

    final CommentOrderSuccessListener listener;
}
