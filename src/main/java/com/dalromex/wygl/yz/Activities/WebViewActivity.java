/*
 * Loads the "adUrl" extra into a WebView.
 */
package com.dalromex.wygl.yz.Activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;

/**
 * Shows the page of a banner or link, given as the extra adUrl.
 */
public class WebViewActivity extends BaseToolbarActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = (WebView) findViewById(R.id.webView);
        // With a WebViewClient set, links open inside this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is used exactly as passed; getStringExtra returns null when the extra is
        // missing.
        webView.loadUrl(getIntent().getStringExtra("adUrl"));
    }
}
