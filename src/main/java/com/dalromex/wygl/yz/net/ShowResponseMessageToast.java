/*
 * Runnable queued by ContextResponseCallback for the UI thread; it toasts the response message on
 * that callback's Context.
 */
package com.dalromex.wygl.yz.net;

import android.widget.Toast;

import com.dalromex.wygl.yz.Response.ResponseBase;

class ShowResponseMessageToast implements Runnable {
    final ContextResponseCallback outer;
    final ResponseBase response;

    ShowResponseMessageToast(ContextResponseCallback outer, ResponseBase response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        // A null or empty message is skipped, so no blank toast appears.
        if (response.msg != null && !response.msg.equals("")) {
            Toast.makeText(outer.context, response.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
