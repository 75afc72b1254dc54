/*
 * Checks the first-start path end to end. The launcher opens GuideUI, whose skip view stays GONE
 * until the last of its three pages. Tapping it starts LoginActivity with isNetWork true, and that
 * screen holds the login and registration controls. A second launcher, built later in the same
 * test with nothing reset in between, must go straight to LoginActivity. The test therefore
 * depends on state left by the first run.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalromex.wygl.yz.Activities.GuideUI;
import com.dalromex.wygl.yz.Activities.LauncherActivity;
import com.dalromex.wygl.yz.Activities.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase {
    @Before
    public void setUp() {
        // Only touches AppHost.server(), so the server is reached before any launcher is built in
        // the test.
        AppHost.server();
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageLeadsToLoginAndLaterStartsGoStraightToLogin() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent guideIntent = AppHost.nextStarted(launcher);
        assertEquals(GuideUI.class.getName(), guideIntent.getComponent().getClassName());

        GuideUI guide = AppHost.launch(guideIntent);
        View skip = guide.findViewById(R.id.tv_experience);
        assertEquals(View.GONE, skip.getVisibility());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // Pages are counted from 0, so index 2 is the last of the three pages; only there must the
        // skip view turn VISIBLE.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();

        Intent loginIntent = AppHost.nextStarted(guide);
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertTrue(loginIntent.getBooleanExtra("isNetWork", false));
        LoginActivity login = AppHost.launch(loginIntent);
        for (int id : new int[]{R.id.txtUserName, R.id.txtPassword, R.id.btnLogin, R.id.btnRegister, R.id.btnForgetPassword}) {
            assertNotNull(login.findViewById(id));
        }

        // No state is cleared after the first walk, so this launcher sees a later start and must
        // skip the guide.
        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = AppHost.nextStarted(second);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNetWork", false));
    }
}
