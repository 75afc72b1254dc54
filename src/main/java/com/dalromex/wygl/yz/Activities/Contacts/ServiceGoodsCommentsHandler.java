/*
 * Handler for ServiceGoodsCommentsActivity. On message 1 it completes the refresh of the static
 * pullListView and shows a string resource as a toast. Other codes do nothing, and so does any
 * message that arrives after the activity has been collected.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.os.Handler;
import android.os.Message;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;

import java.lang.ref.WeakReference;

// 多使用弱引用, 否则无法回收
class ServiceGoodsCommentsHandler extends Handler {

    private final WeakReference<ServiceGoodsCommentsActivity> activityRef;

    public ServiceGoodsCommentsHandler(ServiceGoodsCommentsActivity contactServiceGoodCommActivity) {
        this.activityRef = new WeakReference<>(contactServiceGoodCommActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        ServiceGoodsCommentsActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 1:
                    ServiceGoodsCommentsActivity.pullListView.onRefreshComplete();
                    // The toast uses the application context, not the activity, and the text is
                    // loaded from resources at the moment the message is handled.
                    String bottom = AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content);
                    ToastUtils.showToast(
                            STApplication.getAppContext(),
                            bottom);
                    break;
                default:
                    break;
            }
        }
    }
}
