/*
 * Handler that drives the about-us cache-clearing UI for its activity: message 1 shows the loading
 * dialog, and message 2 hides it, blanks the cache size text and toasts success.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.os.Handler;
import android.os.Message;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;

class AboutUsHandler extends Handler{
    final AboutUsActivity activity;
    AboutUsHandler(AboutUsActivity activity) {
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message code is ignored.
        switch (msg.what) {
            case 1:
                activity.loadingDialog.show();
                break;
            case 2:
                activity.loadingDialog.dismiss();
                activity.cacheNumView.setText("");
                activity.showToast(AppUtils.getString2(R.string.txt_clear_cache_success));
                break;
        }
    }
}
