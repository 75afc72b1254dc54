// Stand-in for the status bar tint library (com.statusbar.tint): it draws no tint view, it only
// keeps the state the app sets.
package com.statusbar.tint;

import android.app.Activity;

public class StatusBarTintHelper {
    private final Activity activity;
    private boolean statusBarTintEnabled;
    private int statusBarTintResource;

    public StatusBarTintHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setStatusBarTintResource(int resId) {
        statusBarTintResource = resId;
    }
}
