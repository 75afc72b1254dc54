/*
 * Tests the message centre opened from the Mine tab. Paging must stay consistent after a refresh,
 * and reading a new message must mark it read and lower the unread badge. Screens are kept under
 * their ActivityControllers, so a test can pause and resume them as a return to the screen would.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Activities.Mine.MessageDetailActivityNotice;
import com.dalromex.wygl.yz.Activities.Mine.MessageNoticeActivity;
import com.dalromex.wygl.yz.Response.mine.PageMessageResponse;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message centre, reached from the Mine tab, and a message's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTestCase {
    /** The main screen of the seeded owner on its Mine tab, kept under its controller. */
    private static ActivityController<MainActivity> mineTab() {
        AppHost.server();
        ServerConfig.defaultIndex = -1;
        Intent next = AppHost.logIn(AppHost.loginScreen(), RepairTest.OWNER, "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ((TabHost) main.get().findViewById(android.R.id.tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static ActivityController<MessageNoticeActivity> messages(MainActivity main) {
        main.findViewById(R.id.rlMessage).performClick();
        Intent next = AppHost.nextStarted(main);
        // Fails unless tapping the message row started the message centre itself.
        assertEquals(MessageNoticeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MessageNoticeActivity> messages = Robolectric.buildActivity(MessageNoticeActivity.class, next).setup();
        RepairTest.loadedList(messages.get(), R.id.lvNotices);
        return messages;
    }

    @Test
    public void messageCentrePagesAgainAfterARefresh() {
        XListView list = (XListView) messages(mineTab().get()).get().findViewById(R.id.lvNotices);
        RepairTest.loadToTheBottom(list);
        // The row count after loading every page must be the same after a refresh and more paging.
        int all = RepairTest.rows(list);
        RepairTest.refreshAndLoadMore(list, 15);
        assertEquals(all, RepairTest.rows(list));
    }

    @Test
    public void readingANewMessageLowersTheBadge() {
        // The message is sent before login, so it is unread when the badge first loads.
        AppHost.server().sendMessage(RepairTest.OWNER, "停车位续租通知", "地下车位租约本月到期，请及时续租。");
        ActivityController<MainActivity> main = mineTab();
        TextView badge = (TextView) main.get().findViewById(R.id.tv_notice_num);
        AppHost.waitUntil("the badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText().length() > 0);
        // Non-digits are dropped before parsing, so only the badge's number is compared.
        int unread = Integer.parseInt(badge.getText().toString().replaceAll("\\D", ""));

        ActivityController<MessageNoticeActivity> messages = messages(main.get());
        XListView list = (XListView) messages.get().findViewById(R.id.lvNotices);
        // The new message is the first notice, at position 1.
        assertEquals("停车位续租通知", ((PageMessageResponse.Message) list.getItemAtPosition(1)).getTitle());
        list.performItemClick(list, 1, 1);
        MessageDetailActivityNotice detail = RepairTest.next(messages.get(), MessageDetailActivityNotice.class);
        TextView content = (TextView) detail.findViewById(R.id.tvContent);
        AppHost.waitUntil("the message", () -> "地下车位租约本月到期，请及时续租。".equals(content.getText().toString()));

        detail.finish();
        // Pausing and resuming the list after the detail closes must show the message with read
        // status 2.
        messages.pause().resume();
        assertEquals(2, ((PageMessageResponse.Message) list.getItemAtPosition(1)).getReadStatus());
        messages.get().finish();
        main.pause().resume();
        // Resuming the main screen must lower the badge by exactly one, for example from 3 to 2.
        AppHost.waitUntil("the lower badge", () -> badge.getText().toString().replaceAll("\\D", "").equals(String.valueOf(unread - 1)));
    }
}
