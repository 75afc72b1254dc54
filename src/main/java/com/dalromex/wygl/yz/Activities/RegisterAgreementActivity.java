/*
 * Loads the register agreement from regProtocolUrl into a WebView that has a
 * RegisterAgreementChromeClient built from this activity.
 */
package com.dalromex.wygl.yz.Activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * The user agreement that the register screen links to, loaded from the server's h5 page.
 */
public class RegisterAgreementActivity extends BaseToolbarActivity {
    /**
     * Package-private so the chrome client can reach it through the activity. It is set in
     * onCreate before the chrome client is attached and the page starts loading.
     */
    ProgressBar progressBar;

    @Override
    public int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.txt_register_agreement);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.setWebChromeClient(new RegisterAgreementChromeClient(this));
        webView.loadUrl(ServerConfig.regProtocolUrl);
    }
}
