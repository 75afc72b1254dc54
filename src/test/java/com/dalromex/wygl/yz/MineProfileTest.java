/*
 * Robolectric tests of the Mine tab's profile screens: personal data, the avatar upload through
 * the picture cutter, password change, log-out and the about screen. Every screen is reached by
 * clicking its entry and launching the intent that click started, through open, so each one runs
 * under the session of the main screen it came from. Results of screens started for a result are
 * passed back by hand with receiveResult. Server-side effects are checked by opening a screen
 * again, by logging in again, or by asking the server directly through ContactTest.call.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dalromex.wygl.yz.AppHost.text;
import static com.dalromex.wygl.yz.AppHost.type;
import static com.dalromex.wygl.yz.AppHost.wheels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.LoginActivity;
import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Activities.Mine.AboutUsActivity;
import com.dalromex.wygl.yz.Activities.Mine.MySetActivity;
import com.dalromex.wygl.yz.Activities.Mine.PersonalDataActivity;
import com.dalromex.wygl.yz.Activities.Mine.ProductIntroActivity;
import com.dalromex.wygl.yz.Activities.Mine.UpdatePasswordActivity;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.uphead.PicCutActivity;
import com.dalromex.wygl.yz.Activities.GuideUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MineProfileTest extends AppTestCase {
    /** The Mine tab of a main screen, with the user's info loaded. */
    private static MainActivity mineTab(MainActivity main) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // Idling lets the newly selected tab build its views; the wait on the name then shows the
        // user-info request has finished, so callers click entries on loaded data.
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = (TextView) main.findViewById(R.id.tvUserName);
        AppHost.waitUntil("the user's name", () -> name.getText().length() > 0);
        return main;
    }

    /**
     * The generic return type lets callers assign the launched activity to its own class without a
     * cast; a mismatch fails with a ClassCastException at that assignment.
     */
    private static <T extends Activity> T open(Activity from, int entry) {
        from.findViewById(entry).performClick();
        return AppHost.launch(AppHost.nextStarted(from));
    }

    @Test
    public void personalDataSavesGenderAndBirthdayAndShowsThemAgain() throws Exception {
        MainActivity main = mineTab(AppHost.mainOfOwner());
        PersonalDataActivity data = open(main, R.id.btnUserInfo);
        // The owner starts as 男 born on 1980-05-01, and both values are changed so that the final
        // reads prove a save rather than the starting data.
        assertEquals("男", text(data, R.id.tvSex));
        assertEquals("1980-05-01", text(data, R.id.tvBirthday));

        data.findViewById(R.id.rlSex).performClick();
        // The gender choice is shown as a popup window whose content view is a ListView; clicking
        // item 1 makes the later check expect 女.
        ListView genders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        genders.performItemClick(genders, 1, 1);
        data.findViewById(R.id.rlBirthday).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // wheels gathers the NumberPicker views under the dialog's decor view into the list passed
        // in. The parent of the first one holds the year, month and day pickers in that order, so
        // the values 1990, 2 and 14 give 1990-02-14.
        ViewGroup wheels = (ViewGroup) wheels(picker.getWindow().getDecorView(), new ArrayList<>()).get(0).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(1990);
        ((NumberPicker) wheels.getChildAt(1)).setValue(2);
        ((NumberPicker) wheels.getChildAt(2)).setValue(14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The text is read only after the looper is idled, so any update posted by the positive
        // button's handler has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-02-14", text(data, R.id.tvBirthday));
        data.findViewById(R.id.btnSubmit).performClick();
        // The screen finishes only after the save request returns, so isFinishing marks a
        // completed save.
        AppHost.waitUntil("the saved data", data::isFinishing);
        assertEquals("更新信息成功", ShadowToast.getTextOfLatestToast());

        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // After leaving tab 2, the Mine tab is reloaded through mineTab and a new
        // PersonalDataActivity is opened, so the values it shows are read again instead of coming
        // from the finished screen.
        PersonalDataActivity again = open(mineTab(main), R.id.btnUserInfo);
        assertEquals("女", text(again, R.id.tvSex));
        assertEquals("1990-02-14", text(again, R.id.tvBirthday));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
        MainActivity main = mineTab(AppHost.mainOfOwner());
        // The avatar is read straight from the server before and after the upload, so the check
        // does not depend on how the tab shows the picture.
        String before = ContactTest.call("PtGetUserInfo", UserPrefs.getToken()).get("avatar").getAsString();
        main.findViewById(R.id.userPhoto).performClick();
        Intent cut = AppHost.nextStarted(main);
        PicCutActivity picker = AppHost.launch(cut);
        // PicCutActivity starts a gallery pick for a result right away; the test checks that it
        // asks for ACTION_GET_CONTENT and then answers it itself.
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(main.getCacheDir(), "photo.png");
        // An 80 by 60 blank PNG is written to the cache directory so that the file URI returned to
        // the picker points at a real image.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Once the gallery result arrives the cutter finishes with its own result. That result is
        // then delivered to the main screen against the original cut intent, which starts the
        // upload.
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(cut, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppHost.waitUntil("the upload", () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String after = ContactTest.call("PtGetUserInfo", UserPrefs.getToken()).get("avatar").getAsString();
        assertNotEquals(before, after);
    }

    @Test
    public void passwordChangeRefusesAWrongOldOneAndTheNewOneLogsIn() throws Exception {
        String mobile = "13600000789";
        // A fresh user is created so that changing its password leaves the shared owner used by
        // the other tests unchanged.
        ContactTest.newUser(mobile, "first123");
        ServerConfig.defaultIndex = -1;
        // logIn returns the intent the login screen started, and here that intent is launched as
        // the main screen.
        MainActivity main = mineTab(AppHost.launch(AppHost.logIn(AppHost.loginScreen(), mobile, "first123")));
        MySetActivity settings = open(main, R.id.ll_set);
        UpdatePasswordActivity change = open(settings, R.id.tvUpdate);
        type(change, R.id.etOldPassword, "wrong");
        type(change, R.id.etPassword, "second456");
        type(change, R.id.etPasswordConfirm, "second456");
        // The fast-click wait is repeated before each btnConfirm tap, the second time because the
        // first tap has only just been made.
        ContactTest.afterFastClickWindow();
        change.findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        ContactTest.afterFastClickWindow();
        type(change, R.id.etOldPassword, "first123");
        change.findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil("the change", change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // logIn returns null when the login does not reach a started screen, so the old password
        // must fail and the new one must open MainActivity.
        assertNull(AppHost.logIn(AppHost.loginScreen(), mobile, "first123"));
        assertEquals(MainActivity.class.getName(), AppHost.logIn(AppHost.loginScreen(), mobile, "second456").getComponent().getClassName());
    }

    @Test
    public void logOutAsksFirstAndOpensTheLoginScreen() {
        MySetActivity settings = open(mineTab(AppHost.mainOfOwner()), R.id.ll_set);
        settings.findViewById(R.id.tvLogOut).performClick();
        // Logging out asks for confirmation, and nothing is started until btn_ok in that dialog is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent[] next = new Intent[1];
        AppHost.waitUntil("the login screen", () -> (next[0] = AppHost.nextStarted(settings)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The login intent must carry isClearJPush set to true, and the stored password must be
        // emptied. The last line only proves that the login screen can be built from that intent.
        assertTrue(next[0].getBooleanExtra("isClearJPush", false));
        assertEquals("", UserPrefs.getPassword(settings));
        assertNotNull(AppHost.launch(next[0]).findViewById(R.id.btnLogin));
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsEntries() {
        AboutUsActivity about = open(mineTab(AppHost.mainOfOwner()), R.id.ll_about_us);
        assertTrue(text(about, R.id.tvVersion).startsWith("v"));
        ProductIntroActivity intro = open(about, R.id.ll_product_introduction);
        // The product introduction is a WebView that must have loaded ServerConfig.aboutUrl.
        assertEquals(ServerConfig.aboutUrl, shadowOf((WebView) intro.findViewById(R.id.webView)).getLastLoadedUrl());
        about.findViewById(R.id.ll_welcome_page).performClick();
        Intent guide = AppHost.nextStarted(about);
        assertEquals(GuideUI.class.getName(), guide.getComponent().getClassName());
        // The guide screen is checked through its intent only and is never launched; the intent
        // must carry isFromAboutUs set to true.
        assertTrue(guide.getBooleanExtra("isFromAboutUs", false));
        about.findViewById(R.id.ll_clear_cache).performClick();
        // The toast is read after 1100 ms of simulated main-looper time, so any work posted with a
        // delay up to that long has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(about.getString(R.string.txt_clear_cache_success), ShadowToast.getTextOfLatestToast());
    }
}
