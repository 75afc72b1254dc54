/*
 * Holds a list of live activities, filled on creation and emptied on destruction, and the activity
 * currently resumed. The application registers the single instance, after which finishAll can
 * close every tracked screen at once.
 */
package com.dalromex.wygl.yz.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive and the one in front, so that a logout can finish them all.
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity current;

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void finishAll() {
        // Iterates a copy, so a callback that removes an activity during finish cannot throw
        // ConcurrentModificationException on the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once rather than waiting for each onActivityDestroyed; the later remove calls
        // then find nothing and change nothing.
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is still the current one, so a late pause of an
        // older screen never wipes a newer resumed one.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the reference so the list never holds a destroyed activity.
        activities.remove(activity);
    }
}
