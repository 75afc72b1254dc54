/*
 * Receives the result of setting the push alias and tags for LoginActivity. Code 0 is logged as
 * success, 6002 (timeout) schedules both requests again, and any other code is only logged as an
 * error.
 */
package com.dalromex.wygl.yz.Activities;

import cn.jpush.android.api.TagAliasCallback;

import com.dalromex.wygl.yz.Utils.Logger;

import java.util.Set;

class JPushTagAliasCallback implements TagAliasCallback {
    final LoginActivity activity;

    JPushTagAliasCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        switch (code) {
            case 0:
                Logger.debug("Set tag and alias success");
                break;
            case 6002:
                Logger.debug("Failed to set alias and tags due to timeout. Try again after 60s.");
                // Both requests are retried after 1000 * 60 = 60000 ms, through the activity
                // handler's message codes 1001 (alias) and 1002 (tags).
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 1000 * 60);
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1002, tags), 1000 * 60);
                break;
            default:
                Logger.errorMessage("Failed with errorCode = " + code);
        }
    }
}
