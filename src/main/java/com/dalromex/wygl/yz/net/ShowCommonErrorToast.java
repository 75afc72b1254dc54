/*
 * Runnable posted to the UI thread by ActivityResponseCallback that shows the server's error
 * message as a short toast on that callback's Activity.
 */
package com.dalromex.wygl.yz.net;

import android.widget.Toast;

import com.dalromex.wygl.yz.Response.ResponseBase;

class ShowCommonErrorToast implements Runnable {
    final ActivityResponseCallback outer;
    final ResponseBase response;

    ShowCommonErrorToast(ActivityResponseCallback outer, ResponseBase response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        // A null or empty msg shows nothing.
        if (response.msg != null && !response.msg.equals("")) {
            Toast.makeText(outer.activity, response.msg, Toast.LENGTH_SHORT).show();
        }
    }
}
