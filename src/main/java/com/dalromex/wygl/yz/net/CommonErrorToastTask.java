/*
 * Shows a server reply's message as a short toast on the RequestCallback's activity.
 * RequestCallback posts it to the UI thread for reply codes it does not handle by name.
 */
package com.dalromex.wygl.yz.net;

import android.widget.Toast;

import com.dalromex.wygl.yz.Response.ResponseBase;

class CommonErrorToastTask implements Runnable {
    final RequestCallback requestCallback;
    final ResponseBase responseBase;

    CommonErrorToastTask(RequestCallback pRequestCallback, ResponseBase pResponseBase) {
        this.requestCallback = pRequestCallback;
        this.responseBase = pResponseBase;
    }

    @Override
    public void run() {
        // An empty message shows no toast at all.
        if (!responseBase.msg.equals(""))
            Toast.makeText(requestCallback.activity, responseBase.msg, Toast.LENGTH_SHORT).show();
    }
}
