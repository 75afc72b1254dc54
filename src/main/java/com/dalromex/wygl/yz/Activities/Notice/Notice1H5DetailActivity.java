/*
 * Loads one notice's h5 page with JavaScript and DOM storage turned on, building the address from
 * the "noticeId" extra. The back key walks the page's own history before it closes the screen, and
 * the WebView is destroyed when the screen goes.
 */
package com.dalromex.wygl.yz.Activities.Notice;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * Detail of one notice, shown as the server's h5 page for it. Started with extra "noticeId"; the
 * page is the h5 view "Notice" of the property server, like the other appH5Url pages.
 */
public class Notice1H5DetailActivity extends BaseToolbarActivity {
    /**
     * Kept as a field so that onBackPressed and onDestroy can reach the view.
     */
    WebView webView;

    /**
     * Appends the id to appH5Url, and a null id becomes an empty value rather than the text
     * "null". Example: id 42 gives appH5Url + "Notice&noticeId=42", and null gives appH5Url +
     * "Notice&noticeId=".
     */
    static String buildUrl(String noticeId) {
        return ServerConfig.appH5Url + "Notice&noticeId=" + (noticeId == null ? "" : noticeId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links inside the notice stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(buildUrl(getIntent().getStringExtra("noticeId")));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_notice_h5_detail;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_notice_detail_title);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView; the screen closes only when no
        // history is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen that is destroyed before onCreate has found the view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
