/*
 * Routes on the UserPrefs.isShowGuideUI flag and then finishes itself, so pressing back on the
 * next screen does not return here.
 */
package com.dalromex.wygl.yz.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalromex.wygl.yz.net.UserPrefs;

/**
 * The launcher: the guide on the first start, the login screen after it.
 */
public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login screen opens when isShowGuideUI returns true, and GuideUI opens when it
        // returns false.
        if (UserPrefs.isShowGuideUI(this)) {
            startActivity(new Intent(this, LoginActivity.class).putExtra("isNetWork", true));
        } else {
            startActivity(new Intent(this, GuideUI.class));
        }
        finish();
    }
}
