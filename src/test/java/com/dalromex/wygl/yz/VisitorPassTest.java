/*
 * Exercises visitor passes through the UI, starting each time from AppHost.mainOfOwner. fill picks
 * a house from a popup, a purpose from a dialog and two times from wheel pickers. issue confirms
 * the form and returns the intent for the QR screen. history and detail then walk from that QR
 * screen to the pass history and a pass's detail, where rowOf finds a pass by visitor name. Door
 * scans are made straight on the server through scanPassKey, which lets the records tests run
 * without the app acting as a door.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dalromex.wygl.yz.AppHost.text;
import static com.dalromex.wygl.yz.AppHost.wheels;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Apply.visitor.VisitorHistoryRecordActivity;
import com.dalromex.wygl.yz.Activities.Apply.visitor.VisitorQRCodeActivity;
import com.dalromex.wygl.yz.Activities.Apply.visitor.VisitorsRecordListActivity;
import com.dalromex.wygl.yz.Activities.Apply.visitor.VisitorsTrafficActivity;
import com.dalromex.wygl.yz.Activities.Apply.visitor.VisitorsTrafficDetailActivity;
import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Entities.VisitorQrcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Visitor passes: issuing one with its QR, the history, a pass's detail, share, door records, delete; the owner's pass. */
@RunWith(RobolectricTestRunner.class)
public class VisitorPassTest extends AppTestCase {

    /**
     * Tapping rlVisitor on the owner's main screen starts the pass form, which is then launched.
     */
    private static VisitorsTrafficActivity form() {
        MainActivity main = AppHost.mainOfOwner();
        main.findViewById(R.id.rlVisitor).performClick();
        return AppHost.launch(AppHost.nextStarted(main));
    }

    /** Opens a time row's picker, moves a wheel (0 year ... 3 hour) forward, sets the minute and confirms. */
    private static void pickTime(Activity form, int row, int wheel, int later, int minute) {
        // Tapping a time row opens an AlertDialog, taken as the latest dialog shown.
        form.findViewById(row).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are collected in view order, so index 0 is the year, 3 is the hour and 4 is
        // the minute.
        wheels(picker.getWindow().getDecorView(), wheels);
        NumberPicker moved = wheels.get(wheel);
        // Math.min keeps the wheel within range instead of rolling over: a wheel at its maximum
        // with later 1 stays at its maximum.
        moved.setValue(Math.min(moved.getValue() + later, moved.getMaxValue()));
        wheels.get(4).setValue(minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the confirm button before the caller
        // checks the form or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the form for a visitor (two uses, from this hour to the next) and confirms. */
    private static void fill(VisitorsTrafficActivity form, String name) {
        form.findViewById(R.id.rlHouse).performClick();
        ListView houses = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picks the first house from the popup window's list.
        houses.performItemClick(houses, 0, 0);
        ((EditText) form.findViewById(R.id.etFloorNum)).setText("1");
        ((EditText) form.findViewById(R.id.etName)).setText(name);
        ((EditText) form.findViewById(R.id.etPhone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.etUseTime)).setText("2");
        form.findViewById(R.id.rlVisitPurpose).performClick();
        ListView purposes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Picks the first visit purpose from the dialog's list.
        purposes.performItemClick(purposes, 0, 0);
        pickTime(form, R.id.rlStartTime, 3, 0, 0);
        // The start is set to this hour at minute 0, and the end one hour step later at minute 59:
        // for example 14:00 to 15:59.
        pickTime(form, R.id.rlEndTime, 3, 1, 59);
        // Confirming with an empty name is refused with a toast, which the tests use to fill the
        // form without issuing a pass.
        form.findViewById(R.id.btnConfirm).performClick();
    }

    /** Issues a pass from the form and returns the QR screen the app opened. */
    private static Intent issue(String name) {
        VisitorsTrafficActivity form = form();
        fill(form, name);
        // peekNextStartedActivity looks without removing the intent, so nextStarted below still
        // returns it.
        AppHost.waitUntil("the pass", () -> shadowOf(form).peekNextStartedActivity() != null);
        // The form must finish itself once the pass is issued.
        assertTrue(form.isFinishing());
        return AppHost.nextStarted(form);
    }

    /** The pass history, opened from the QR screen of a new pass, once it lists that visitor. */
    private static VisitorHistoryRecordActivity historyWith(String name) {
        return history(issue(name), name);
    }

    /**
     * The QR screen's tvKeyRecord opens the pass history. The history loads from the server, so
     * the test waits until the name appears.
     */
    private static VisitorHistoryRecordActivity history(Intent qrScreen, String name) {
        VisitorQRCodeActivity qr = AppHost.launch(qrScreen);
        qr.findViewById(R.id.tvKeyRecord).performClick();
        VisitorHistoryRecordActivity history = AppHost.launch(AppHost.nextStarted(qr));
        AppHost.waitUntil("the history", () -> rowOf(history, name) >= 0);
        return history;
    }

    /**
     * Counts from 0 and skips any row that is not a VisitorQrcode. The result is -1 when no pass
     * has that visitor name.
     */
    private static int rowOf(VisitorHistoryRecordActivity history, String name) {
        ListView list = (ListView) history.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof VisitorQrcode && name.equals(((VisitorQrcode) row).getVisitorName())) {
                return i;
            }
        }
        return -1;
    }

    private static VisitorsTrafficDetailActivity detail(VisitorHistoryRecordActivity history, String name) {
        ListView list = (ListView) history.findViewById(R.id.listView);
        // Callers reach this only after history has waited for the name, so the position is never
        // -1.
        list.performItemClick(list, rowOf(history, name), 0);
        return AppHost.launch(AppHost.nextStarted(history));
    }

    @Test
    public void issuingAPassShowsItsQrAndAMissingNameIsRefused() {
        VisitorsTrafficActivity form = form();
        // An empty name must be refused with a toast and start nothing.
        fill(form, "");
        assertEquals("访客姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted(form));

        Intent qr = issue("王访客");
        assertEquals(VisitorQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        // The issued pass's qrcode extra must begin with "VQ:".
        assertTrue(qr.getStringExtra("qrcode").startsWith("VQ:"));
        VisitorQRCodeActivity screen = AppHost.launch(qr);
        assertNotNull(((ImageView) screen.findViewById(R.id.ivQRCode)).getDrawable());
    }

    @Test
    public void anEndTimeMoreThan68HoursAfterTheStartIsRefusedAndTheEarlierOneKept() {
        VisitorsTrafficActivity form = form();
        // fill with an empty name leaves every other field set but issues nothing, so the end time
        // kept here is the valid one.
        fill(form, "");
        String end = text(form, R.id.tvEndTime);
        // Moving the year wheel a step puts the end far more than 68 hours after the start, and
        // the pick is refused at once.
        pickTime(form, R.id.rlEndTime, 0, 1, 59);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_error_time_limitation), ShadowToast.getTextOfLatestToast());
        AppHost.type(form, R.id.etName, "郑访客");
        form.findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil("the pass", () -> shadowOf(form).peekNextStartedActivity() != null);
        // The issued pass's end time must equal the one read before the refused pick, so the
        // refusal did not change the form.
        assertEquals(end, text(detail(history(AppHost.nextStarted(form), "郑访客"), "郑访客"), R.id.tvEndTime));
    }

    @Test
    public void aStartPickedAgainAfterTheEndIsRefusedOnConfirm() {
        VisitorsTrafficActivity form = form();
        fill(form, "");
        // The start moves a year step later, past the end. Unlike the end pick, this is not
        // refused at pick time, only on confirm.
        pickTime(form, R.id.rlStartTime, 0, 1, 0);
        AppHost.type(form, R.id.etName, "钱访客");
        form.findViewById(R.id.btnConfirm).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_error_time_limitation), ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal.
        assertFalse(form.isFinishing());
    }

    @Test
    public void historyListsThePassAndItsDetailShowsIt() {
        VisitorsTrafficDetailActivity detail = detail(historyWith("李访客"), "李访客");
        assertEquals("李访客", text(detail, R.id.tvName));
        assertEquals("13912345678", text(detail, R.id.tvPhoneNumber));
        // The use count comes from the "2" typed into etUseTime by fill.
        assertTrue(text(detail, R.id.tvUseTime).startsWith("2"));
        assertNotNull(((ImageView) detail.findViewById(R.id.ivQRCode)).getDrawable());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rlShare).getVisibility());
    }

    @Test
    public void sharingAPassBySmsSendsItsLink() {
        VisitorsTrafficDetailActivity detail = detail(historyWith("赵访客"), "赵访客");
        detail.findViewById(R.id.rlShare).performClick();
        ListView channels = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (int i = 0; i < channels.getAdapter().getCount(); i++) {
            // Taps the channel whose list item equals "短信".
            if ("短信".equals(channels.getAdapter().getItem(i))) {
                channels.performItemClick(channels, i, i);
            }
        }
        Intent sms = AppHost.nextStarted(detail);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS body must carry the pass link with its qrcode=VQ: key.
        assertTrue(sms.getStringExtra("sms_body").contains("qrcode=VQ:"));
    }

    @Test
    public void doorScansOfAPassAreItsRecordsUseItUpAndOutliveIt() {
        Intent qr = issue("周访客");
        String key = qr.getStringExtra("qrcode");
        // Two scans at different doors are accepted, but a third is refused. fill set two uses, so
        // the pass is used up after two scans.
        assertTrue(AppHost.server().scanPassKey("DOOR-1001-1", key));
        assertTrue(AppHost.server().scanPassKey("DOOR-1001-2", key));
        assertFalse(AppHost.server().scanPassKey("DOOR-1001-1", key));

        VisitorsTrafficDetailActivity detail = detail(history(qr, "周访客"), "周访客");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvOneMore).getVisibility());
        detail.findViewById(R.id.rlVisitorRecord).performClick();
        Intent recordsOfPass = AppHost.nextStarted(detail);
        VisitorsRecordListActivity records = AppHost.launch(recordsOfPass);
        ListView list = (ListView) records.findViewById(R.id.listView);
        // Only the two accepted scans become records, so the list must settle at exactly 2.
        AppHost.waitUntil("the door records", () -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, records.findViewById(R.id.tvEmpty).getVisibility());
        String record = recordRow(list);
        // The row must begin with the visitor name and the house "1栋-1单元-101". The 1970 check
        // rejects a time shown from a zero timestamp.
        assertTrue(record, record.startsWith("周访客 1栋-1单元-101 ") && !record.contains("1970"));

        // Deleting the pass needs the confirm dialog's btn_ok as well as functionBtn.
        detail.findViewById(R.id.functionBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.waitUntil("the deleted pass", detail::isFinishing);
        // The records intent saved before the deletion is launched again, and it must still list
        // the same two records.
        ListView kept = (ListView) AppHost.launch(recordsOfPass).findViewById(R.id.listView);
        AppHost.waitUntil("the records of the deleted pass", () -> kept.getAdapter().getCount() == 2);
        assertEquals(record, recordRow(kept));
    }

    /** The visitor, house and window that a door record's first row shows. */
    private static String recordRow(ListView list) {
        // Passing a null convertView makes the adapter build a fresh row to read from.
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(R.id.tvVisitorName)).getText() + " " + ((TextView) row.findViewById(R.id.tvHouse)).getText()
                + " " + ((TextView) row.findViewById(R.id.tvTime)).getText();
    }

    @Test
    public void deletingAPassTakesItOutOfTheHistory() {
        VisitorHistoryRecordActivity history = historyWith("吴访客");
        VisitorsTrafficDetailActivity detail = detail(history, "吴访客");
        detail.findViewById(R.id.functionBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        AppHost.waitUntil("the deleted pass", detail::isFinishing);
        // The history opened before the deletion must drop the pass, so it reloads once the detail
        // closes.
        AppHost.waitUntil("the history without it", () -> rowOf(history, "吴访客") < 0);
    }

    @Test
    public void ownerPassShowsAQrCode() {
        MainActivity main = AppHost.mainOfOwner();
        // rlOpenDoor opens the owner's own pass screen.
        main.findViewById(R.id.rlOpenDoor).performClick();
        Activity pass = AppHost.launch(AppHost.nextStarted(main));
        ImageView qr = (ImageView) pass.findViewById(R.id.ivQRCode);
        // The QR drawable appears only after the screen loads, so the test waits for it instead of
        // checking at once.
        AppHost.waitUntil("the owner's QR code", () -> qr.getDrawable() != null);
    }
}
