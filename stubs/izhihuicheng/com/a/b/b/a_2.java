// Stand-in for an obfuscated vendor class (com.a.b.b, name as the app calls it) of unknown origin:
// ApplyMainFragment, the only screen using the LLing door SDK, hands it the activity on start and
// on resume, so it is kept with that SDK's stand-in. No device or service exists here; it only
// keeps the last activity it was given.
package com.a.b.b;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class a_2 {
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    public static void a(Activity current) {
        activity = new WeakReference<>(current);
    }
}
