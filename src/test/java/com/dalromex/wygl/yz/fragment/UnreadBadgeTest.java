/*
 * Checks the home tab's unread badge against three counts with no network involved. It finds the
 * ApplyMainFragment among MainActivity's fragments and passes each count to
 * UnreadMsgCountCallback2.onSuccess as a parsed reply. After each count it reads the visibility of
 * the count view and the more icon.
 */
package com.dalromex.wygl.yz.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.AppHost;
import com.dalromex.wygl.yz.AppTestCase;
import com.dalromex.wygl.yz.Response.mine.UnReadMsgCountResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's unread badge: hidden at 0, the number up to 99, only the "more" mark above. */
@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeTest extends AppTestCase {
    private static void show(ApplyMainFragment home, int count) {
        // The count goes into the JSON unquoted, so show(home, 100) parses "count":100 as a number
        // while code stays the string "0".
        UnReadMsgCountResponse reply = new Gson().fromJson("{\"code\":\"0\",\"msg\":\"\",\"result\":{\"count\":" + count + "}}", UnReadMsgCountResponse.class);
        new UnreadMsgCountCallback2(home).onSuccess(reply);
    }

    @Test
    public void badgeFollowsTheCount() {
        MainActivity main = AppHost.mainOfOwner();
        // The loop keeps the last ApplyMainFragment it finds. If none is attached, home stays null
        // and the test fails with a NullPointerException by the first assertion at the latest.
        ApplyMainFragment home = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplyMainFragment) {
                home = (ApplyMainFragment) f;
            }
        }
        // 0, 99 and 100 sit on both edges of the rule. Each step changes at least one view from
        // the step before, so a view left as it was fails an assertion.
        show(home, 0);
        assertEquals(View.GONE, home.messageCountView.getVisibility());
        assertEquals(View.GONE, home.noticeMoreIcon.getVisibility());
        show(home, 99);
        assertEquals(View.VISIBLE, home.messageCountView.getVisibility());
        assertEquals(View.GONE, home.noticeMoreIcon.getVisibility());
        show(home, 100);
        assertEquals(View.GONE, home.messageCountView.getVisibility());
        assertEquals(View.VISIBLE, home.noticeMoreIcon.getVisibility());
    }
}
