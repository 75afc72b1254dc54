/*
 * Tests the owner's main screen: switching tabs, the back-key warning, the home tab's banners,
 * notices and badge, the entries that need a bound house, switching community, the mine tab's
 * entries, and the update offer. startedClass launches whatever the main screen asked for, so each
 * check proves the target screen really starts. pickTab changes tabs directly. pagerOf finds the
 * pager inside a Banner so its pages can be counted and tapped.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Apply.repair.RepairMainActivity;
import com.dalromex.wygl.yz.Activities.Apply.visitor.OwnerPassQrActivity;
import com.dalromex.wygl.yz.Activities.Apply.visitor.VisitorsTrafficActivity;
import com.dalromex.wygl.yz.Activities.Cost.PropertyBillRefreshActivity;
import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Activities.Mine.AboutUsActivity;
import com.dalromex.wygl.yz.Activities.Mine.CommunityHouseInfoActivity;
import com.dalromex.wygl.yz.Activities.Mine.MessageNoticeActivity;
import com.dalromex.wygl.yz.Activities.Mine.MySetActivity;
import com.dalromex.wygl.yz.Activities.Notice.Notice1H5DetailActivity;
import com.dalromex.wygl.yz.Activities.WebViewActivity;
import com.dalromex.wygl.yz.dialog.UpdateAppDialog;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.banner.Banner;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTestCase {
    /** The screen the main screen asked for, started as Android would; null if none. */
    private static String startedClass(MainActivity main) {
        // Returns null when the last tap started nothing.
        Intent next = AppHost.nextStarted(main);
        if (next == null) {
            return null;
        }
        // Launching the screen checks that it does not finish at once, for example for lack of an
        // extra it needs.
        assertFalse(AppHost.launch(next).isFinishing());
        return next.getComponent().getClassName();
    }

    private static TabHost tabs(MainActivity main) {
        return (TabHost) main.findViewById(android.R.id.tabhost);
    }

    /** Picks a tab as a tap on its indicator does (Robolectric's TabHost keeps no indicator views). */
    private static void pickTab(MainActivity main, int index) {
        tabs(main).setCurrentTab(index);
        // Idling runs the tab-change work, so the new tab's views are shown before the caller
        // checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewPager pagerOf(Banner banner) {
        // Returns the first ViewPager among the banner's direct children and fails the test if
        // there is none.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }

    @Test
    public void tabsSwitchAndTheFirstBackOnlyWarns() {
        MainActivity main = AppHost.mainOfOwner();
        // The main screen opens on tab 1; the centre image must bring it back there.
        assertEquals(1, tabs(main).getCurrentTab());
        pickTab(main, 0);
        assertTrue(main.findViewById(R.id.id_stickynavlayout_viewpager).isShown());
        // The notice tab saves its banners as a comma-separated list, so two entries mean two
        // banners.
        AppHost.waitUntil("the notice tab's banners", () -> UserPrefs.getNoticeBanner().split(",").length == 2);
        pickTab(main, 2);
        assertTrue(main.findViewById(R.id.tvUserName).isShown());
        main.findViewById(R.id.main_image_center).performClick();
        assertEquals(1, tabs(main).getCurrentTab());

        // The first back press only shows the exit warning and must not finish the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.txt_again_according_to_exit_the_application), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 2100 ms on the looper, a second press must show another toast instead of counting
        // as the confirming press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        int toasts = ShadowToast.shownToastCount();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void homeShowsTheServersBannersNoticesAndBadgeAndOpensThem() {
        MainActivity main = AppHost.mainOfOwner();
        Banner banner = (Banner) main.findViewById(R.id.banner);
        // The banner counts as loaded once its pager holds two pages.
        AppHost.waitUntil("the banners", () -> pagerOf(banner).getAdapter() != null && pagerOf(banner).getAdapter().getCount() == 2);
        assertEquals(2, UserPrefs.getCostBanner().split(",").length);
        ListView notices = ((PullToRefreshListView) main.findViewById(R.id.ptrListView)).getRefreshableView();
        // The notice list must hold four rows before one is opened.
        AppHost.waitUntil("the notices", () -> notices.getAdapter() != null && notices.getAdapter().getCount() == 4);
        TextView badge = (TextView) main.findViewById(R.id.tvNum);
        AppHost.waitUntil("the badge", () -> badge.getVisibility() == View.VISIBLE);
        // The unread badge must show and contain 2.
        assertTrue(badge.getText().toString().contains("2"));

        // Position 2 of the notice list opens a notice's detail with a non-empty noticeId.
        notices.performItemClick(notices, 2, 0);
        Intent detail = AppHost.nextStarted(main);
        AppHost.launch(detail);
        assertEquals(Notice1H5DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getStringExtra("noticeId").isEmpty());

        ViewPager pages = pagerOf(banner);
        ((ViewGroup) pages).getChildAt(0).performClick();
        // Tapping the first banner page opens WebViewActivity with an ad URL.
        Intent web = AppHost.nextStarted(main);
        AppHost.launch(web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("adUrl").contains("view=Ad"));
    }

    @Test
    public void entriesNeedABoundHouseAndSwitchingCommunityChangesThat() {
        MainActivity main = AppHost.mainOfOwner();
        // entries and screens are parallel arrays: tapping entries[i] must start screens[i].
        int[] entries = {R.id.rlBill, R.id.rlRepair, R.id.rlOpenDoor, R.id.rlVisitor};
        Class<?>[] screens = {PropertyBillRefreshActivity.class, RepairMainActivity.class, OwnerPassQrActivity.class, VisitorsTrafficActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), startedClass(main));
        }

        TextView regionName = (TextView) main.findViewById(R.id.tvRegionName);
        String first = UserPrefs.getRegionName();
        main.findViewById(R.id.llSwitch).performClick();
        // The community switcher is taken to be the application's latest popup window; it lists
        // two communities.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView regions = (ListView) popup.getContentView();
        assertEquals(2, regions.getAdapter().getCount());
        // Picks the other community. After idling, the saved region name must change and the label
        // must follow it.
        regions.performItemClick(regions, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.equals(UserPrefs.getRegionName()));
        assertEquals(UserPrefs.getRegionName(), regionName.getText().toString());
        // The bound house now belongs to another community, so every entry must refuse to open.
        assertFalse(UserPrefs.isBindHouseNowCommunity());

        for (int entry : entries) {
            main.findViewById(entry).performClick();
            // Each entry starts nothing and shows the no-bound-house toast instead.
            assertEquals(null, startedClass(main));
            assertEquals(main.getString(R.string.txt_no_bind_house), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void mineTabShowsTheOwnerAndOpensItsEntries() {
        MainActivity main = AppHost.mainOfOwner();
        pickTab(main, 2);
        TextView name = (TextView) main.findViewById(R.id.tvUserName);
        // Waits until the owner's name has loaded before tapping the entries.
        AppHost.waitUntil("the owner's name", () -> name.getText().length() > 0);
        int[] entries = {R.id.rlHouse, R.id.ll_set, R.id.ll_about_us, R.id.rlMessage};
        Class<?>[] screens = {CommunityHouseInfoActivity.class, MySetActivity.class, AboutUsActivity.class, MessageNoticeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), startedClass(main));
        }
    }

    @Test
    public void newerVersionIsOfferedAtStartAndTheSameOneIsReportedLatestFromAbout() {
        MainActivity main = AppHost.mainOfOwner();
        // The update dialog is offered at start; its update button downloads the package.
        AppHost.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.btn_update).performClick();
        // The download must end up at update/update.apk under the app's files dir.
        java.io.File apk = new java.io.File(main.getFilesDir(), "update/update.apk");
        AppHost.waitUntil("the downloaded update", apk::isFile);

        // After publishVersion(1), tapping release notes on the about screen must report the app
        // as the latest version.
        AppHost.server().publishVersion(1);
        AboutUsActivity about = AppHost.launch(new Intent(main, AboutUsActivity.class));
        about.findViewById(R.id.ll_release_notes).performClick();
        AppHost.waitUntil("the latest-version message", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已经是最新版本v"));
        AppHost.server().publishVersion(2);
    }
}
