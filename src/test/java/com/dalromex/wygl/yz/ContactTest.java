/*
 * Robolectric tests of the contacts screens: the contacts of a type, a contact's detail (dial,
 * text, like, map), its ratings list and the rating form. Each test logs in the seeded owner
 * through AppHost and drives the screens by taps, launching each intent a screen starts. The setup
 * data is made through the local server's own calls, which call posts as plain JSON.
 * secondPageAgainAfterARefresh holds the paging check the contact list and the ratings list share.
 * It needs a list of exactly 16 rows, of which the first page shows 15.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.dalromex.wygl.yz.AppHost.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Contacts.ContactEvaluateListActivity;
import com.dalromex.wygl.yz.Activities.Contacts.ContactServiceDetailActivity;
import com.dalromex.wygl.yz.Activities.Contacts.ContactTypeListActivity;
import com.dalromex.wygl.yz.Activities.Contacts.ContactsEvaluationActivity;
import com.dalromex.wygl.yz.Activities.Contacts.ShowLBSActivity;
import com.dalromex.wygl.yz.Utils.crypto.PasswordEncoder;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactTest extends AppTestCase {
    /** Posts one property-service call to the local server as another client would; returns its result. */
    static JsonObject call(String sn, String token, String... keyValues) throws Exception {
        // The body holds the token, then each name and value pair. A later pair with the same name
        // overwrites an earlier one. keyValues needs an even length, or keyValues[i + 1] throws.
        Map<String, String> body = new HashMap<>();
        body.put("token", token);
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put(keyValues[i], keyValues[i + 1]);
        }
        // The sn query parameter picks the server's service. setDoOutput makes the request a POST
        // carrying the JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "/zhsq/api/service.do?sn=" + sn).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(new Gson().toJson(body).getBytes("UTF-8"));
        JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
        // Fails the test, with the whole reply as the message, unless the code is "0".
        assertEquals(reply.toString(), "0", reply.get("code").getAsString());
        // A result that is missing or is not an object gives an empty object, so callers can chain
        // get on it.
        return reply.has("result") && reply.get("result").isJsonObject() ? reply.getAsJsonObject("result") : new JsonObject();
    }

    /** Registers a new user through the server's own calls and returns its token. */
    static String newUser(String mobile, String password) throws Exception {
        // The order matters: lastSmsCode reads the code the server recorded for this mobile by the
        // first call. Registration sends the password as given, while login sends it through
        // PasswordEncoder.encode.
        call("PtGetMobileCode", "", "mobile", mobile, "type", "1");
        call("PtRegUser", "", "mobile", mobile, "validcode", AppHost.server().lastSmsCode(mobile), "password", password);
        return call("PtLogin", "", "username", mobile, "password", PasswordEncoder.encode(password), "usertype", "1").get("token").getAsString();
    }

    /** Waits out UiUtils.isFastClick's two seconds (of wall time), which drop a tap that follows another too soon. */
    static void afterFastClickWindow() throws InterruptedException {
        // 2100 ms leaves 100 ms beyond the two-second window.
        Thread.sleep(2100);
    }

    static int rows(ListView list) {
        // Counts only the wrapped adapter's rows, so the header and footer views the list adds are
        // not counted.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Taps the load-more footer, the last row of an XListView. */
    static void loadMore(ListView list) {
        // The last position of the outer adapter is the footer. Clicking its view asks for the
        // next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    /** Loads page 2 of a list of 16 rows, pulls it down, loads page 2 again and is then told the bottom. */
    static void secondPageAgainAfterARefresh(ListView lv, Runnable pullDown) {
        // With pages of 15, the 16th row comes only with page 2. A third load-more must then find
        // nothing and show the bottom toast. A refresh that left the page index or the end flag
        // behind would keep the second load-more from bringing row 16 back.
        AppHost.waitUntil("the first page", () -> rows(lv) == 15);
        loadMore(lv);
        AppHost.waitUntil("the second page", () -> rows(lv) == 16);
        pullDown.run();
        AppHost.waitUntil("the first page again", () -> rows(lv) == 15);
        loadMore(lv);
        AppHost.waitUntil("the second page again", () -> rows(lv) == 16);
        loadMore(lv);
        assertEquals(lv.getContext().getString(R.string.txt_has_been_to_the_bottom_no_content), ShadowToast.getTextOfLatestToast());
    }

    /** A text of a row of a list with one header row. */
    static String rowText(ListView list, int row, int id) {
        // row + 1 steps over the single header row. id names a TextView inside the row's view.
        return ((TextView) list.getAdapter().getView(row + 1, null, list).findViewById(id)).getText().toString();
    }

    /** The contacts of the owner's first contact type, as the contacts book starts that screen. */
    private static ContactTypeListActivity contactsOfFirstType(int added) throws Exception {
        // Logging the owner in first makes UserPrefs.getToken return its token for the type query.
        AppHost.mainOfOwner();
        JsonArray types = call("PtGetContactTypes", UserPrefs.getToken()).getAsJsonArray("list");
        String typeId = types.get(0).getAsJsonObject().get("id").getAsString();
        // Phone numbers are 1370000 followed by the four-digit index, e.g. i = 3 gives
        // 13700000003.
        for (int i = 0; i < added; i++) AppHost.server().addContact(typeId, "维修" + i, String.format("1370000%04d", i));
        // Opens the list with the contactTypeId extra, the one the contacts book puts.
        return AppHost.launch(new Intent(STApplication.getContext(), ContactTypeListActivity.class).putExtra("contactTypeId", typeId));
    }

    private static ContactServiceDetailActivity openContact(ContactTypeListActivity list, int row) {
        ListView lv = (ListView) list.findViewById(R.id.lv_contact);
        AppHost.waitUntil("the contacts", () -> rows(lv) > 0);
        // Positions count the header row, so contact row 0 is at position 1.
        lv.performItemClick(lv, row + 1, row + 1);
        ContactServiceDetailActivity detail = AppHost.launch(AppHost.nextStarted(list));
        // The detail screen counts as loaded once the phone number shows.
        AppHost.waitUntil("the contact detail", () -> text(detail, R.id.tv_phoneNumber).length() > 0);
        return detail;
    }

    @Test
    public void contactsOfATypeLoadTheirSecondPageAgainAfterARefresh() throws Exception {
        // Adding 14 to the first type must make the 16 rows the paging helper needs.
        ContactTypeListActivity list = contactsOfFirstType(14);
        secondPageAgainAfterARefresh((ListView) list.findViewById(R.id.lv_contact), list::onRefresh);
    }

    @Test
    public void contactDetailCallsTextsLikesAndShowsTheMap() throws Exception {
        ContactServiceDetailActivity detail = openContact(contactsOfFirstType(0), 1);
        String phone = text(detail, R.id.tv_phoneNumber);
        detail.findViewById(R.id.ll_tel).performClick();
        // Without the call permission granted the dialer opens with the number; with it the call starts.
        assertEquals(Intent.ACTION_DIAL, AppHost.nextStarted(detail).getAction());
        // Granting the permission on the application's shadow changes the next tap's result from
        // dialing to calling.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.ll_tel).performClick();
        Intent call = AppHost.nextStarted(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
        detail.findViewById(R.id.ll_mes).performClick();
        Intent sms = AppHost.nextStarted(detail);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + phone, sms.getDataString());

        TextView likes = (TextView) detail.findViewById(R.id.tv_like_number);
        String before = likes.getText().toString();
        detail.findViewById(R.id.iv_like).performClick();
        // A first tap on the like icon raises the count by one, and a second tap brings it back to
        // the value read before.
        AppHost.waitUntil("the new like count", () -> !before.equals(likes.getText().toString()));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(likes.getText().toString()));
        detail.findViewById(R.id.iv_like).performClick();
        AppHost.waitUntil("the like taken back", () -> before.equals(likes.getText().toString()));

        detail.findViewById(R.id.iv_address).performClick();
        Intent map = AppHost.nextStarted(detail);
        assertEquals(ShowLBSActivity.class.getName(), map.getComponent().getClassName());
        // The map screen must stay open once launched.
        assertFalse(AppHost.launch(map).isFinishing());
    }

    @Test
    public void ratingsOfAContactLoadTheirSecondPageAgainAfterARefresh() throws Exception {
        ContactTypeListActivity list = contactsOfFirstType(0);
        ContactServiceDetailActivity detail = openContact(list, 0);
        String contactId = detail.getIntent().getStringExtra("contactId");
        // Each of the 16 ratings comes from its own new user, mobiles 13500000000 to 13500000015,
        // since a user may rate a contact only once (as the last test checks).
        for (int i = 0; i < 16; i++) {
            String token = newUser(String.format("1350000%04d", i), "rate1234");
            // Level 4, with a distinct text per rating and marked anonymous.
            call("PtSubmitContactRated", token, "contactId", contactId, "ratedLevel", "4", "ratedContent", "好" + i, "isAnonymous", "1");
        }
        detail.findViewById(R.id.rl_service).performClick();
        ContactEvaluateListActivity ratings = AppHost.launch(AppHost.nextStarted(detail));
        secondPageAgainAfterARefresh((ListView) ratings.findViewById(R.id.lvContactEvaluate), ratings::onRefresh);
    }

    @Test
    public void ratingAContactRefusesEmptyTextAndThenOnlyOnce() throws Exception {
        ContactTypeListActivity list = contactsOfFirstType(0);
        ContactServiceDetailActivity detail = openContact(list, 1);
        detail.findViewById(R.id.iv_write).performClick();
        ContactsEvaluationActivity rate = AppHost.launch(AppHost.nextStarted(detail));
        // Confirming before any text is entered must be refused with a toast.
        rate.findViewById(R.id.btnConfirm).performClick();
        assertEquals(rate.getString(R.string.txt_evaluate_content_not_empty), ShadowToast.getTextOfLatestToast());

        tapStar(rate.findViewById(R.id.starBar), 5);
        ((EditText) rate.findViewById(R.id.et_content)).setText("上门及时");
        rate.findViewById(R.id.btnConfirm).performClick();
        // A successful submission finishes the rating screen.
        AppHost.waitUntil("the rating", rate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.rl_service).performClick();
        ContactEvaluateListActivity ratings = AppHost.launch(AppHost.nextStarted(detail));
        ListView lv = (ListView) ratings.findViewById(R.id.lvContactEvaluate);
        // One row means this rating is the only one this contact has, and it shows its five stars.
        AppHost.waitUntil("the rating in the list", () -> rows(lv) == 1);
        assertEquals("5星", rowText(lv, 0, R.id.tvRecordValue));

        // Opened again from the same list, the contact must refuse a second rating by this owner
        // as soon as the write icon is tapped.
        ContactServiceDetailActivity again = openContact(list, 1);
        again.findViewById(R.id.iv_write).performClick();
        assertEquals(again.getString(R.string.txt_can_not_comment_again), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the middle of a StarBar's star (1 to 5): its 20dp stars stand 5dp apart. */
    static void tapStar(View bar, int star) {
        // Each star takes 20dp plus a 5dp gap, 25dp in all, and its middle lies 10dp in. For star
        // 5 that is 4 * 25 + 10 = 110dp, which at density 1.5 is 165px.
        float x = ((star - 1) * 25 + 10) * bar.getResources().getDisplayMetrics().density;
        // A down and an up at the same point make one tap. The y of 5px lies inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }
}
