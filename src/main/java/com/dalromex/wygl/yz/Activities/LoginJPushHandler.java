/*
 * Handler for LoginActivity that applies push alias and tag requests posted to it as messages.
 * Code 1001 carries the alias string and 1002 the tag set, and both are sent with the activity's
 * aliasCallback so the result is reported back. Any other code is only logged.
 */
package com.dalromex.wygl.yz.Activities;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.dalromex.wygl.yz.Utils.Logger;

import java.util.Set;

class LoginJPushHandler extends Handler {
    final LoginActivity activity;

    LoginJPushHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1001:
                Logger.debug("Set alias in handler.");
                JPushInterface.setAlias(activity.getApplicationContext(), (String) msg.obj, activity.aliasCallback);
                break;
            case 1002:
                Logger.debug("Set tags in handler.");
                // This cast is unchecked: obj must be the Set<String> that was posted with code
                // 1002.
                JPushInterface.setTags(activity.getApplicationContext(), (Set<String>) msg.obj, activity.aliasCallback);
                break;
            default:
                Logger.info("Unhandled msg - " + msg.what);
                break;
        }
    }
}
