/*
 * Holds the state shared by the app's Robolectric tests: one LocalServer, restarted and reseeded
 * whenever Robolectric hands a test a new application, and the app pointed at it through a system
 * property. Tests call server() first, either directly or through mainOfOwner. They then turn each
 * intent the app asked to start, read with nextStarted, into a live screen with launch. Server
 * replies arrive on the main looper, so waitUntil and settle run that looper in 20 ms slices, with
 * real sleeps between them, while the server answers on its own threads in wall time. settle ends
 * every test by draining late replies and removing the test's windows.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.LoginActivity;
import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.net.ServerConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * The host's part for tests: the local server, seeded anew for each test with the app pointed at
 * it, activities started the way Android would start them, and waiting for replies on the main looper.
 */
public final class AppHost {
    /**
     * The running server, kept from one test to the next so a restart can reuse its port; it is
     * null until the first server() call, and while it is null settle has no server to wait for.
     */
    private static LocalServer server;
    /**
     * The Robolectric application the server was last seeded for; an identity comparison with the
     * current application tells server() that a new test has begun.
     */
    private static Object application;

    private AppHost() {
    }

    public static synchronized LocalServer server() {
        // A freshly seeded server for each test (each has its own application), on the same port.
        if (server == null || application != RuntimeEnvironment.getApplication()) {
            // The first start passes 0; each later restart passes the previous server's port, so
            // the address given to the app stays the same from test to test.
            int port = server == null ? 0 : server.port();
            if (server != null) {
                // Must come before start, which opens the new server on the same port.
                server.stop();
            }
            server = LocalServer.start(port);
            application = RuntimeEnvironment.getApplication();
            // A new process: no tap of an earlier test counts against UiUtils.isFastClick.
            ReflectionHelpers.setStaticField(UiUtils.class, "lastClickTime", 0L);
            // Set before setEnvironment below, which forms the app's addresses again from this
            // property.
            System.setProperty("wygl.server", server.baseUrl());
        }
        // Forms the app's addresses again from the setting, whenever ServerConfig was loaded.
        ServerConfig.setEnvironment("");
        // Within one test, repeated calls return the same server without reseeding it.
        return server;
    }

    /** Creates, starts and resumes the activity that an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name a component; its class name is resolved here, and a name that
            // doesn't resolve becomes an AssertionError, so the test fails.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            // setup() drives the activity through create, start, postCreate, resume and visible,
            // in that order.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted(Activity from) {
        // Each call consumes the start it returns, so a second call gives the one after it, or
        // null.
        return shadowOf(from).getNextStartedActivity();
    }

    public static LoginActivity loginScreen() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isNetWork", true));
    }

    /** Logs in from the login screen and returns the next screen the app asked for, or null. */
    public static Intent logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.txtUserName)).setText(user);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        // Toasts are counted before the tap, so a refusal, which shows a toast instead of opening
        // a screen, also ends the wait.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btnLogin).performClick();
        // A one-element array lets the lambda keep the intent it consumed, because the lambda can
        // only capture an effectively final variable.
        final Intent[] next = new Intent[1];
        waitUntil("the login reply", () -> (next[0] = nextStarted(login)) != null || ShadowToast.shownToastCount() > toasts);
        // Null when the login ended in a toast rather than a new screen.
        return next[0];
    }

    /** The main screen of the seeded owner, logged in from the login screen. */
    public static MainActivity mainOfOwner() {
        // Makes sure this test's server is running and the app points at it before the login
        // screen starts.
        server();
        ServerConfig.defaultIndex = -1; // a new process: no tab to restore

        // launch needs the intent that logIn returns, so a login that only shows a toast ends this
        // call with an exception.
        return launch(logIn(loginScreen(), "13800000001", "123456"));
    }

    /** Types a text into a field of the screen. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The text a view of the screen shows. */
    public static String text(Activity screen, int id) {
        // Also serves buttons and edit fields, since both are TextViews; a view of any other type
        // throws ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every number wheel under a view, in order. */
    public static List<NumberPicker> wheels(View view, List<NumberPicker> into) {
        // Depth-first with children in index order, so the wheels come out in layout order; a
        // NumberPicker's own children are not searched. into is returned so calls can be chained.
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Ends a test: runs the main looper until the server has been quiet for a moment (three seconds
     * at most), so that replies still on their way reach this test's screens and not the next
     * test's start, then closes the test's windows.
     */
    public static void settle() {
        // The deadline is measured in wall-clock time, not on Robolectric's looper clock.
        long end = System.currentTimeMillis() + 3000;
        // Ends as soon as the server reports 300 ms of quiet, or at the deadline, and at once if
        // no server was ever started.
        while (server != null && !server.quietFor(300) && System.currentTimeMillis() < end) {
            // Moves the paused looper's clock forward 20 ms and runs every task that falls due,
            // including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The real sleep gives the server's threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // One last idle runs whatever the final replies posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The test's windows close, so a late update of their views (a decoded image, say) asks
        // the next test's start for no drawing.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            // Passing true removes each root view at once rather than posting the removal.
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The limit is ten seconds of wall time; a condition that never holds ends in fail, naming
        // what was awaited.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The looper runs before each check, so even a condition that already holds costs one
            // 20 ms slice of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }
}
