/*
 * Opens the server's about page in a WebView. The layout and the toolbar title come from the two
 * overrides that BaseToolbarActivity asks for. No WebSettings are changed, so the WebView keeps
 * its defaults, such as JavaScript being off.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * 产品介绍：shows the server's about page.
 */
public class ProductIntroActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = (WebView) findViewById(R.id.webView);
        // Links open inside this page instead of leaving for a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ServerConfig.aboutUrl);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_product_intro;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_product_introduction);
    }
}
