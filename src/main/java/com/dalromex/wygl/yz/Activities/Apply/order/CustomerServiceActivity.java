/*
 * Shows a customer service web page inside the app. onCreate binds the container and progress bar,
 * and copies contact and order details from the launching intent into fields. initViews then
 * creates a WebView in code and adds it to the container, turning on wide viewport, overview mode,
 * zoom and JavaScript. It attaches chrome and page clients built from this activity, then loads a
 * path under the H5 base URL.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.ServerConfig;

public class CustomerServiceActivity extends BaseTwoActivity {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.pro_loading)
    ProgressBar proLoading;

    private WebView webView;

    /**
     * 客服电话
     */
    String serviceMobile;
    String merchantMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.customer_service);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        serviceMobile = intent.getStringExtra("serviceMobile");
        merchantMobile = intent.getStringExtra("merchantMobile");
        orderId = intent.getStringExtra("orderId");
        merchantName = intent.getStringExtra("merchantName");
        shiShouMoney = intent.getStringExtra("shiShouMoney");
        goodsPic = intent.getStringExtra("goodsPic");
        // Missing extras default to 0 for createTime and shopType, and to null for the string
        // fields.
        createTime = intent.getLongExtra("createTime", 0);
        shopType = intent.getIntExtra("shopType", 0);
        initViews();
    }

    String orderId;
    String merchantName;
    String shiShouMoney;
    String goodsPic;
    /**
     * 下单时间
     */
    long createTime;
    int shopType;


    private void initViews() {
        setTitleText(AppUtils.getString2(R.string.txt_customer_service));

        // The WebView is made in code with the application context and placed in llContent,
        // instead of being declared in the layout.
        webView = new WebView(getApplicationContext());
        llContent.addView(webView);

        // The bar starts at zero; the chrome client created below is given this activity.
        proLoading.setProgress(0);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);


        // An ARGB value of 0 is fully transparent, so the container's background shows through.
        webView.setBackgroundColor(0);
        webView.setWebChromeClient(new CustomerWebChromeClient(this));
        webView.setWebViewClient(new CustomerWebViewClient(this));
        // The page URL is the configured restH5Url with "CustomerServe" appended.
        String url = ServerConfig.restH5Url + "CustomerServe";
        webView.loadUrl(url);
    }


}
