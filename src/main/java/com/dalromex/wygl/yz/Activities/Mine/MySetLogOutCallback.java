/*
 * Ends the session after a successful log-out reply. It sets ServerConfig.loggedOut, clears the
 * login flag and the stored password, and finishes every activity tracked by
 * ActivityLifecycleManager. It then opens LoginActivity with isNetWork and isClearJPush set to
 * true and finishes this activity. onError has no body.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;

import com.dalromex.wygl.yz.Activities.LoginActivity;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.ActivityLifecycleManager;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

class MySetLogOutCallback extends ResponseCallback<CommonResponse> {
    final MySetActivity activity;

    MySetLogOutCallback(MySetActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse base) {
        onLogOutSuccess(base);
    }

    public void onLogOutSuccess(CommonResponse response) {
        ServerConfig.loggedOut = true;
        UserPrefs.setLogin(false);
        // The stored password is overwritten with an empty string instead of being removed.
        UserPrefs.setPassword(activity.context, "");
        // This runs before startActivity, so the login screen is launched after the tracked
        // activities have been told to finish.
        ActivityLifecycleManager.getInstance().finishAll();
        Intent i = new Intent(activity.context, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("isNetWork", true);
        i.putExtra("isClearJPush", true);
        activity.startActivity(i);
        // The settings activity is finished explicitly as well, in case the manager's sweep does
        // not cover it.
        activity.finish();

    }

    @Override
    public void onError(String message) {

    }
}
