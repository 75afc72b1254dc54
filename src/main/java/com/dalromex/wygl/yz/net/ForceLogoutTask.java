/*
 * Runs on the UI thread when the server reports the user logged in on another device. It toasts
 * the notice, closes every tracked activity and opens the login screen with the isClearJPush extra
 * set.
 */
package com.dalromex.wygl.yz.net;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.dalromex.wygl.yz.Activities.LoginActivity;
import com.dalromex.wygl.yz.Utils.ActivityLifecycleManager;

final class ForceLogoutTask implements Runnable {

    final Activity activity;

    ForceLogoutTask(Activity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "该用户在其他设备登录，请重新登录", Toast.LENGTH_SHORT).show();
        // Tears down the activities tracked by the lifecycle manager before the login screen is
        // launched.
        ActivityLifecycleManager.getInstance().finishAll();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isClearJPush", true);
        // The held activity starts the login intent first and is only finished afterwards.
        activity.startActivity(intent);
        activity.finish();
    }
}
