/*
 * Clickable text span that opens WebViewActivity on the PayRemind page. The page URL is
 * ServerConfig.restH5Url with PayRemind appended, passed under the adUrl extra.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalromex.wygl.yz.Activities.WebViewActivity;
import com.dalromex.wygl.yz.net.ServerConfig;

class PayRemindSpan extends ClickableSpan {
    final ServiceOrderSubmitActivity activity;

    PayRemindSpan(ServiceOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        String adUrl = ServerConfig.restH5Url + "PayRemind";
        activity.startActivity(new Intent(activity.context, WebViewActivity.class).putExtra("adUrl", adUrl));
    }
}
