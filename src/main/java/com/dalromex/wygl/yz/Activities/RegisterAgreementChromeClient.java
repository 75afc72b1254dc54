/*
 * Web chrome client that drives the agreement page's progress bar from load progress. The bar is
 * shown while progress is below 100 and removed from the layout at 100.
 */
package com.dalromex.wygl.yz.Activities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RegisterAgreementChromeClient extends WebChromeClient {
    final RegisterAgreementActivity activity;

    RegisterAgreementChromeClient(RegisterAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress < 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
        // The value is set on every call, including at 100, so the bar always reflects the latest
        // progress.
        activity.progressBar.setProgress(newProgress);
    }
}
