/*
 * Delayed job posted by UpdateChecker.checkVersion that sends the version request with a
 * VersionUpdateCallback holding this task.
 */
package com.dalromex.wygl.yz.net;

import android.app.Activity;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.dialog.LoadingDialog;

class CheckUpdateTask implements Runnable {
    final boolean showResultWhenLatest;
    final LoadingDialog dialog;
    final UpdateChecker owner;


    CheckUpdateTask(UpdateChecker owner, LoadingDialog dialog, boolean showResultWhenLatest) {
        this.owner = owner;
        this.dialog = dialog;
        this.showResultWhenLatest = showResultWhenLatest;

    }


    @Override
    public void run() {

        // Writes into the owner's shared params map, so the entry stays there for later checks.
        this.owner.params.put("type", "1");

        String json = new Gson().toJson(owner.params);
        // The context is cast to Activity, so UpdateChecker needs an Activity context.
        NetworkApi.postJsonWithDialog((Activity) this.owner.context, ServerConfig.androidLastVerUrl, json, Boolean.valueOf(false), Boolean.valueOf(false), new VersionUpdateCallback(this));


    }
}
