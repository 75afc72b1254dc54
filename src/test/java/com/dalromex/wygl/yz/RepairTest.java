/*
 * Robolectric tests of repairs started from the home tab: reporting one with an area, an
 * appointment time and a picked image; a failed send; refusal once the network is gone; paging my
 * repairs after a refresh; retrying a failed page; withdrawing a repair; the detail with its
 * attachment served by the server; and rating a finished repair. repairs opens the list screen
 * from the owner's main screen, tests wait with AppHost.waitUntil, and results are read from
 * toasts, dialogs and views. newRepair creates repairs directly on the server through post, so
 * list tests can control how many pages exist.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dalromex.wygl.yz.AppHost.wheels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.dalromex.wygl.yz.Activities.Apply.repair.RepairDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.repair.RepairEvaluationActivity;
import com.dalromex.wygl.yz.Activities.Apply.repair.RepairMainActivity;
import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Response.apply.repair.PagePostResponse;
import com.dalromex.wygl.yz.Services.CheckIsNetService;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.StarBar;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Repairs from the home tab's entry: report, my repairs, withdraw, detail and rating. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest extends AppTestCase {
    /**
     * The owner's phone number, typed as the contact phone and sent in the repairs that newRepair
     * creates.
     */
    static final String OWNER = "13800000001";

    // ------------------------------------------------------------ helpers (also used by other test classes)

    /** The owner's main screen, with the network watcher started as Android starts the app's service. */
    static MainActivity ownerOnline() {
        MainActivity main = AppHost.mainOfOwner();
        // Robolectric does not start the app's services, so the network watcher is created and
        // given a start command here, with flags 0 and start id 1.
        Robolectric.buildService(CheckIsNetService.class).create().startCommand(0, 1);
        return main;
    }

    static String lastToast() {
        // String.valueOf turns a missing toast into the text "null", so equality checks never
        // throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The rows of an XListView's adapter (without its header and footer). */
    static int rows(ListView list) {
        // A list with no adapter counts as 0 rows; otherwise the header and footer views are
        // subtracted from the adapter's count.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Drags the list down from its top and lets go, as a pull-down refresh. */
    static void pullDown(View list) {
        // Every event uses the same time t; only the positions change.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Fifteen moves from y 60 to 900 in steps of 60, dragging 890 pixels below the touch-down
        // point.
        for (int y = 60; y <= 900; y += 60) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 900, 0));
    }

    /** Taps the list's load-more footer. */
    static void tapLoadMore(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // The last adapter position is the load-more footer, and clicking a fresh footer view
        // starts the next page.
        adapter.getView(adapter.getCount() - 1, null, list).performClick();
    }

    /** Loads pages until the list tells that it reached the bottom. */
    static void loadToTheBottom(ListView list) {
        String bottom = text(R.string.txt_has_been_to_the_bottom_no_content);
        // Clears old toasts so that an earlier bottom message does not end the loop at once.
        ShadowToast.reset();
        // At most five pages are loaded, stopping early once the bottom toast appears.
        for (int i = 0; i < 5 && !bottom.equals(ShadowToast.getTextOfLatestToast()); i++) {
            int before = rows(list);
            tapLoadMore(list);
            // Each round ends when rows have grown or the bottom toast has shown, whichever comes
            // first.
            AppHost.waitUntil("a further page or the bottom", () -> rows(list) > before || bottom.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** Refreshes (pull down) and loads one more page: the list must then hold more than one page. */
    static void refreshAndLoadMore(ListView list, int pageSize) {
        pullDown(list);
        // Exactly pageSize rows after the refresh means the list was reset to page 1 rather than
        // added to.
        AppHost.waitUntil("page 1 after the refresh", () -> rows(list) == pageSize);
        tapLoadMore(list);
        AppHost.waitUntil("page 2 after the refresh", () -> rows(list) > pageSize);
    }

    /** Sends a request as the logged-in owner, straight to the server (data a test needs). */
    static String post(String url, String json) {
        try {
            // The token is appended with "&", so the given URL must already carry a query string.
            HttpURLConnection c = (HttpURLConnection) new URL(url + "&token=" + UserPrefs.getToken()).openConnection();
            c.setDoOutput(true);
            // The JSON body is written as UTF-8, since the content is in Chinese.
            c.getOutputStream().write(json.getBytes("UTF-8"));
            String reply = read(c.getInputStream());
            // The reply must report code 0, or the test fails with the reply as its message.
            assertTrue(reply, reply.contains("\"code\":\"0\""));
            return reply;
        } catch (java.io.IOException e) {
            // I/O failures fail the test instead of being declared.
            throw new AssertionError(e);
        }
    }

    static String read(InputStream in) {
        // The \A delimiter makes next() return the whole stream as one token; an empty stream
        // yields "".
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    static void pickOption(int position) {
        // The options shown are the latest popup window, whose content view is a ListView.
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.performItemClick(options, position, position);
    }

    /** Returns a picked gallery image to the screen that asked for it, as the gallery would. */
    static void pickImage(Activity screen) throws Exception {
        // The screen must have started a content-picking request for a result.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(screen.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40×30 PNG is written to the cache directory to stand for the gallery photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's URI is handed back as the data of a successful result to the same request.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The address Glide was given for the first thumbnail of an attachment grid; it must serve the image. */
    static String thumbnailAddress(GridView grid) throws Exception {
        View cell = grid.getAdapter().getView(0, null, grid);
        // The image view's tag holds the Glide request that is loading it.
        Object request = cell.findViewById(R.id.ivAttachment).getTag();
        // The request's private model field holds the address it loads, read through reflection.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        String address = String.valueOf(model.get(request));
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        // The address must answer 200 with a PNG body, proving that the server serves the image.
        assertEquals(address, 200, c.getResponseCode());
        assertEquals("image/png", c.getContentType());
        return address;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = AppHost.nextStarted(from);
        // The next started intent must target the expected class; it is then launched as a screen
        // of that type.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppHost.launch(next);
    }

    // ------------------------------------------------------------ this class

    static RepairMainActivity repairs() {
        MainActivity main = ownerOnline();
        main.findViewById(R.id.rlRepair).performClick();
        return next(main, RepairMainActivity.class);
    }

    static XListView loadedList(Activity screen, int id) {
        XListView list = (XListView) screen.findViewById(id);
        // Waits until the list holds at least one row beyond its header and footer.
        AppHost.waitUntil("the list", () -> rows(list) > 0);
        return list;
    }

    /** The list position (header counted) of the row whose content is this. */
    static int rowOf(XListView list, String content) {
        // Positions run from 1 to rows because the header sits at 0; -1 is returned when no row
        // has this content.
        for (int i = 1; i <= rows(list); i++) {
            if (content.equals(((PagePostResponse.Post) list.getItemAtPosition(i)).getPostContent())) {
                return i;
            }
        }
        return -1;
    }

    static String newRepair(String content) {
        return post(ServerConfig.saveMyPostUrl, "{\"regionId\":\"" + UserPrefs.getRegionId() + "\",\"postAreaType\":\"2\",\"postContent\":\""
                + content + "\",\"isQuick\":\"1\",\"contactPhone\":\"" + OWNER + "\"}");
    }

    @Test
    public void reportWithAnAttachmentAndAnAppointmentIsListedAndKeepsItsTime() throws Exception {
        RepairMainActivity repairs = repairs();
        // The first option of the area popup is skipped, and the second is picked.
        repairs.findViewById(R.id.rl_area).performClick();
        pickOption(1);
        repairs.findViewById(R.id.rl_time).performClick();
        // The second time option opens a date-and-time picker dialog.
        pickOption(1);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // Setting wheel 3 to 15 and wheel 4 to 30 must give an appointment ending in " 15:30".
        wheels.get(3).setValue(15);
        wheels.get(4).setValue(30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView time = (TextView) repairs.findViewById(R.id.tv_appointment_time);
        AppHost.waitUntil("the picked time", () -> time.getText().length() > 0);
        String appointment = time.getText().toString();
        assertTrue(appointment, appointment.endsWith(" 15:30"));
        ((EditText) repairs.findViewById(R.id.et_phone_number)).setText(OWNER);
        // Submitting with no content is refused with a toast.
        repairs.findViewById(R.id.btnCommit).performClick();
        assertEquals(text(R.string.txt_repair_content_not_empty), lastToast());

        // nanoTime makes the content unique, so rowOf finds only this report.
        String content = "二单元楼道灯忽明忽暗，请检修" + System.nanoTime();
        ((EditText) repairs.findViewById(R.id.et_repair_content)).setText(content);
        repairs.findViewById(R.id.imgPic).performClick();
        // Returns a gallery image for the attachment request that the tap started.
        pickImage(repairs);
        repairs.findViewById(R.id.btnCommit).performClick();
        AppHost.waitUntil("the saved report", () -> text(R.string.txt_repair_success).equals(lastToast()));
        XListView list = (XListView) repairs.findViewById(R.id.lvRepair);
        // The saved report appears as the newest row, at position 1.
        AppHost.waitUntil("the new row", () -> rowOf(list, content) == 1);

        list.performItemClick(list, 1, 1);
        RepairDetailActivity detail = next(repairs, RepairDetailActivity.class);
        TextView shown = (TextView) detail.findViewById(R.id.tvAppointmentDate);
        // The detail screen must show the same appointment text that was picked.
        AppHost.waitUntil("the appointment", () -> appointment.equals(shown.getText().toString()));
        GridView grid = (GridView) detail.findViewById(R.id.gvAttachments);
        AppHost.waitUntil("its attachment", () -> grid.getAdapter().getCount() == 1);
    }

    @Test
    public void aReportThatFailedToSendClosesTheLoadingDialogAndTellsSo() {
        RepairMainActivity repairs = repairs();
        repairs.findViewById(R.id.rl_area).performClick();
        pickOption(1);
        repairs.findViewById(R.id.rl_time).performClick();
        pickOption(0);
        ((EditText) repairs.findViewById(R.id.et_phone_number)).setText(OWNER);
        ((EditText) repairs.findViewById(R.id.et_repair_content)).setText("二单元楼道灯忽明忽暗，请检修");
        // Port 1 on the local host refuses connections, so the send fails.
        ServerConfig.saveMyPostUrl = "http://127.0.0.1:1/";
        repairs.findViewById(R.id.btnCommit).performClick();
        AppHost.waitUntil("the failure", () -> text(R.string.txt_repair_fail).equals(lastToast()));
        // After the failure, the loading dialog must be closed as well as the toast shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void submitIsRefusedOnceTheWatcherSeesTheNetworkGo() {
        RepairMainActivity repairs = repairs();
        ConnectivityManager manager = (ConnectivityManager) repairs.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the broadcast tells the watcher that the connection is gone.
        shadowOf(manager).setActiveNetworkInfo(null);
        repairs.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        repairs.findViewById(R.id.btnCommit).performClick();
        assertEquals(text(R.string.txt_net_error), lastToast());
    }

    @Test
    public void myRepairsPageAgainAfterARefresh() {
        XListView list = loadedList(repairs(), R.id.lvRepair);
        // Loading every existing page first makes the refresh responsible for resetting the
        // paging.
        loadToTheBottom(list);
        // Fifteen new repairs make sure that more than one page exists after the refresh.
        for (int i = 0; i < 15; i++) {
            newRepair("小区健身器材第" + i + "处松动，请检修");
        }
        refreshAndLoadMore(list, 15);
    }

    @Test
    public void aPageThatFailedToLoadComesOnTheNextTry() {
        XListView list = loadedList(repairs(), R.id.lvRepair);
        for (int i = 0; i < 15; i++) {
            newRepair("小区健身器材第" + i + "处松动，请检修");
        }
        pullDown(list);
        AppHost.waitUntil("page 1", () -> rows(list) == 15);
        // The address is saved so that it can be restored for the retry.
        String address = ServerConfig.getMyPostsUrl;
        ServerConfig.getMyPostsUrl = "http://127.0.0.1:1/";
        tapLoadMore(list);
        View spinner = list.findViewById(R.id.xlistview_footer_progress);
        // A failed page hides the footer's spinner, which is taken as the sign that loading ended.
        AppHost.waitUntil("the failed page", () -> spinner.getVisibility() == View.GONE);
        ServerConfig.getMyPostsUrl = address;
        tapLoadMore(list);
        // The retry after the address is restored must bring page 2.
        AppHost.waitUntil("page 2", () -> rows(list) > 15);
    }

    @Test
    public void withdrawnRepairLeavesTheList() {
        String content = "楼下垃圾桶破损，请更换" + System.nanoTime();
        XListView list = loadedList(repairs(), R.id.lvRepair);
        newRepair(content);
        pullDown(list);
        AppHost.waitUntil("the new row", () -> rowOf(list, content) == 1);
        // Clicks the withdraw button on a fresh view of row 1, then confirms in the dialog.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tvRepairCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.waitUntil("the withdrawal", () -> text(R.string.txt_backout_success).equals(lastToast()));
        // The row leaves the list right after the withdrawal, before any refresh.
        assertEquals(-1, rowOf(list, content));
        pullDown(list);
        // After a refresh the repair is still gone while other rows remain.
        AppHost.waitUntil("the refreshed list", () -> rowOf(list, content) == -1 && rows(list) > 0);
    }

    @Test
    public void detailShowsTheRepairAndLoadsItsAttachmentFromTheServer() throws Exception {
        RepairMainActivity repairs = repairs();
        XListView list = loadedList(repairs, R.id.lvRepair);
        // A seeded repair with one attachment and an assigned repairer.
        String content = "3栋门口路灯不亮，晚上出行不便。";
        int row = rowOf(list, content);
        list.performItemClick(list, row, row);
        RepairDetailActivity detail = next(repairs, RepairDetailActivity.class);
        GridView grid = (GridView) detail.findViewById(R.id.gvAttachments);
        AppHost.waitUntil("its attachment", () -> grid.getAdapter().getCount() == 1);
        assertEquals(content, ((TextView) detail.findViewById(R.id.tvPostContent)).getText().toString());
        // The state line names the assigned repairer.
        assertTrue(((TextView) detail.findViewById(R.id.tvRepairState)).getText().toString().contains("王师傅"));
        // The thumbnail's address must be under the upload path of the image server and must
        // actually serve the image.
        assertTrue(thumbnailAddress(grid).startsWith(GlideImageLoader2.downloadUrl + "upload/"));
    }

    @Test
    public void finishedRepairIsRatedFromItsDetail() {
        RepairMainActivity repairs = repairs();
        XListView list = loadedList(repairs, R.id.lvRepair);
        // A seeded finished repair, which can be rated.
        int row = rowOf(list, "厨房水龙头漏水，需要更换阀芯。");
        list.performItemClick(list, row, row);
        RepairDetailActivity detail = next(repairs, RepairDetailActivity.class);
        View rate = detail.findViewById(R.id.btnCommit);
        // The rate button is inside rlBtnCommit, which becomes visible once the detail has loaded.
        AppHost.waitUntil("the rate button", () -> detail.findViewById(R.id.rlBtnCommit).getVisibility() == View.VISIBLE);
        rate.performClick();
        RepairEvaluationActivity evaluation = next(detail, RepairEvaluationActivity.class);
        long t = SystemClock.uptimeMillis();
        // A down event at x 5000, far past the bar's end, selects five stars and fills the text
        // box with the matching praise.
        evaluation.findViewById(R.id.starBar).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5000, 5, 0));
        assertEquals("很满意，5星好评", ((EditText) evaluation.findViewById(R.id.et_content)).getText().toString());
        ((EditText) evaluation.findViewById(R.id.et_content)).setText("师傅很专业");
        evaluation.findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil("the rating", () -> text(R.string.txt_evaluate_success).equals(lastToast()));
        // After rating, the detail shows its rating block with the five stars and the text that
        // was sent.
        AppHost.waitUntil("the rated detail", () -> detail.findViewById(R.id.llEevaluation).getVisibility() == View.VISIBLE);
        assertEquals(5f, ((StarBar) detail.findViewById(R.id.starBar)).getStarMark(), 0f);
        assertEquals("师傅很专业", ((TextView) detail.findViewById(R.id.tvRatingContent)).getText().toString());
        AppHost.waitUntil("the evaluation to close", evaluation::isFinishing);
    }
}
