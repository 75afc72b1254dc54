/*
 * Clickable span for the detail link in PaymentNoticeDialog's message; a tap opens WebViewActivity
 * on the PayRemind page, passed as the adUrl extra.
 */
package com.dalromex.wygl.yz.dialog;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalromex.wygl.yz.Activities.WebViewActivity;
import com.dalromex.wygl.yz.net.ServerConfig;

class DetailSpan extends ClickableSpan {
    final PaymentNoticeDialog dialog;

    DetailSpan(PaymentNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        String url = ServerConfig.restH5Url + "PayRemind";
        Intent intent = new Intent(dialog.context, WebViewActivity.class).putExtra("adUrl", url);
        // Starts the activity through the context the dialog was built with.
        dialog.context.startActivity(intent);
    }
}
