/*
 * Reloads the advice shown in SuggestDetailActivity when the suggest broadcast arrives, such as
 * the one EvaluateCallback sends after an evaluation is saved; other actions are ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SuggestDetailReceiver extends BroadcastReceiver {
    final SuggestDetailActivity activity;

    SuggestDetailReceiver(SuggestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.dalromex.wygl.yz.activity.suggest".equals(action)) {
            activity.loadAdvice();
        }
    }
}
