/*
 * Mirrors the customer service WebView's load progress in the activity's proLoading bar.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CustomerWebChromeClient extends WebChromeClient {
    final CustomerServiceActivity activity;

    CustomerWebChromeClient(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Below 100 the bar is shown, and at exactly 100 it is hidden. In both cases it then
        // receives the value, so a progress of 40 shows the bar filled to 40.
        if (newProgress < 100) {
            activity.proLoading.setVisibility(View.VISIBLE);
        } else if (newProgress == 100) {
            activity.proLoading.setVisibility(View.GONE);
        }
        activity.proLoading.setProgress(newProgress);
    }
}
