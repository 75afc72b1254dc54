/*
 * Walks through the app's start and prints what each screen shows, beginning with the local
 * server's base URL. Robolectric builds and sets up the launcher. AppHost.nextStarted then gives
 * the intent the current screen started, and AppHost.launch turns that intent into the next
 * screen. The walk ends when no intent was started. Each screen's view tree is printed through
 * print, which visits only visible views.
 */
package com.dalromex.wygl.yz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the local server, then the launcher as Android would start it, and each
 * screen the app goes on to open, printed with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample extends AppTestCase {
    @Test
    public void start() {
        // AppHost.server() is reached before the launcher is built, so the server is in place
        // before the first screen runs.
        System.out.println("server: " + AppHost.server().baseUrl());
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Each pass asks the screen just opened for the intent it started. A null result ends the
        // loop, so the last screen printed is the first one that starts nothing.
        for (Intent next = AppHost.nextStarted(screen); next != null; next = AppHost.nextStarted(screen)) {
            screen = AppHost.launch(next);
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Depth-first walk. The visibility check returns before the ViewGroup branch, so a GONE or
     * INVISIBLE group hides its whole subtree. The indent is passed down unchanged, which makes
     * the output one flat list rather than a nested one.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint part is added only when getHint() is non-null, so a TextView without a hint
            // prints just its text.
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() != null ? " hint \"" + text.getHint() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
