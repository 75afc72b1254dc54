/*
 * Intercepts page navigations in the customer service WebView and turns marker words in the URL
 * into native actions. These are dialing the merchant or service number, opening the complaint
 * form, or opening the complaint history. URLs without a marker are left to the WebView to load.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalromex.wygl.yz.Activities.Apply.ComplaintHistoryActivity;
import com.dalromex.wygl.yz.Activities.Apply.ComplaintMerchantActivity;

class CustomerWebViewClient extends WebViewClient {
    final CustomerServiceActivity activity;

    CustomerWebViewClient(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The checks run in this order and the first match wins, so a URL containing both
        // contactMerchant and addComplaint only dials.
        if (url.contains("contactMerchant")) {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.merchantMobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else if (url.contains("contactServer")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.serviceMobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else if (url.contains("addComplaint")) {
            // The complaint screen receives the order fields the activity holds, under these extra
            // keys.
            Intent intent = new Intent(activity, ComplaintMerchantActivity.class);
            intent.putExtra("orderId", activity.orderId);
            intent.putExtra("merchantName", activity.merchantName);
            intent.putExtra("shiShouMoney", activity.shiShouMoney);
            intent.putExtra("createTime", activity.createTime);
            intent.putExtra("goodsPic", activity.goodsPic);
            intent.putExtra("shopType", activity.shopType);
            activity.startActivity(intent);
        } else if (url.contains("viewComplaint")) {
            Intent intent = new Intent(activity, ComplaintHistoryActivity.class);
            activity.startActivity(intent);
        } else {
            return false;
        }
        // Returning true tells the WebView the URL was handled here, so it does not load it.
        return true;
    }
}
