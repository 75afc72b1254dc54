/*
 * On a tap, starts a copy of the stored intent from the tapped view's context. It adds NEW_TASK
 * when that context is not an Activity, and it ignores launch failures.
 */
package com.dalromex.wygl.yz.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text that starts the given intent (e.g. a call to the phone number it covers).
 */
public class IntentSpan extends ClickableSpan {
    private final Intent intent;

    public IntentSpan(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        // Works on a copy, so the added flag never changes the stored intent used by later taps.
        Intent start = new Intent(intent);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires NEW_TASK.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(start);
        } catch (ActivityNotFoundException | SecurityException e) {
            // Nothing can handle the intent, or the permission it needs is missing.
        }
    }
}
