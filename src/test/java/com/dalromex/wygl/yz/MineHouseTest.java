/*
 * Robolectric tests that walk the owner's house screens in the order a user reaches them. One test
 * opens the houses list from the third tab of the main screen, adds a house through the search,
 * phone and SMS-code screens, then removes it with the row's swipe menu. The other test binds the
 * owner from the owner-information screen. Each activity is launched from the intent its
 * predecessor started, and results of screens started for a result are handed back by hand. SMS
 * codes are read from AppHost.server(), and a code known to differ from the real one is always
 * tried first so the refusal is checked too.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.dalromex.wygl.yz.AppHost.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Activities.Mine.AddHouseNewActivity;
import com.dalromex.wygl.yz.Activities.Mine.AddHouseSmsCheckActivity;
import com.dalromex.wygl.yz.Activities.Mine.BindOwnerActivity;
import com.dalromex.wygl.yz.Activities.Mine.BindOwnerCheckCodeActivity;
import com.dalromex.wygl.yz.Activities.Mine.CommunityHouseInfoActivity;
import com.dalromex.wygl.yz.Activities.Mine.OwnerInformationActivity;
import com.dalromex.wygl.yz.Activities.Mine.SearchHouseActivity;
import com.dalromex.wygl.yz.widget.swipemenulistview.SwipeMenuListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineHouseTest extends AppTestCase {
    /**
     * Selects tab index 2, then idles the main looper so the tab's views exist before rlHouse is
     * looked up. The houses activity is then launched from the intent that click started.
     */
    private static CommunityHouseInfoActivity housesFromMineTab() {
        MainActivity main = AppHost.mainOfOwner();
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rlHouse).performClick();
        return AppHost.launch(AppHost.nextStarted(main));
    }

    /** The house codes listed under the first community of the houses screen. */
    private static List<String> houseCodes(CommunityHouseInfoActivity houses) {
        SwipeMenuListView codes = houseList(houses);
        List<String> out = new ArrayList<>();
        // Rows are built through the adapter with a null convertView, so every call inflates fresh
        // views and the result does not depend on which rows are laid out on screen.
        for (int i = 0; i < codes.getAdapter().getCount(); i++) {
            out.add(((TextView) codes.getAdapter().getView(i, null, codes).findViewById(R.id.tvItemText)).getText().toString());
        }
        return out;
    }

    /**
     * Only adapter row 0 is ever inflated, so every helper here sees the first community and the
     * house list nested inside its row.
     */
    private static View regionRow(CommunityHouseInfoActivity houses) {
        ListView regions = (ListView) houses.findViewById(R.id.listView);
        return regions.getAdapter().getView(0, null, regions);
    }

    private static SwipeMenuListView houseList(CommunityHouseInfoActivity houses) {
        return (SwipeMenuListView) regionRow(houses).findViewById(R.id.lvHouses);
    }

    @Test
    public void houseIsBoundWithItsOwnersSmsCodeAndUnbound() throws Exception {
        CommunityHouseInfoActivity houses = housesFromMineTab();
        // The owner starts with one house, so the later counts of 2 and then 1 show that one house
        // was added and that same house was removed.
        assertEquals(1, houseCodes(houses).size());
        regionRow(houses).findViewById(R.id.tvAddHouse).performClick();
        AddHouseNewActivity add = AppHost.launch(AppHost.nextStarted(houses));

        add.findViewById(R.id.rlHouse).performClick();
        Intent searchIntent = AppHost.nextStarted(add);
        SearchHouseActivity search = AppHost.launch(searchIntent);
        type(search, R.id.etSearchKey, "102");
        ListView found = (ListView) search.findViewById(R.id.listView);
        // The search result arrives asynchronously, so the test polls until the adapter exists and
        // holds exactly the one match for the key 102.
        AppHost.waitUntil("the found house", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        ContactTest.afterFastClickWindow();
        found.performItemClick(found, 0, 0);
        // Robolectric does not route a result back by itself, so the search screen's result intent
        // is delivered to add against the same intent that started the search.
        org.robolectric.Shadows.shadowOf(add).receiveResult(searchIntent, Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(search).getResultIntent());
        assertEquals("1栋-1单元-102", ((TextView) add.findViewById(R.id.tvHouseCode)).getText().toString());

        type(add, R.id.etPhoneNumber, "13800000002");
        add.findViewById(R.id.btnCommit).performClick();
        // A one-element array lets the polling lambda keep the started intent, because a lambda
        // can only capture effectively final locals.
        Intent[] next = new Intent[1];
        AppHost.waitUntil("the SMS screen", () -> (next[0] = AppHost.nextStarted(add)) != null);
        AddHouseSmsCheckActivity check = AppHost.launch(next[0]);
        String code = AppHost.server().lastSmsCode("13800000002");
        // Picks a code that can never equal the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(check, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        check.findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil("the wrong-code message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(check, R.id.etCode, code);
        check.findViewById(R.id.btnConfirm).performClick();
        // The SMS screen finishing is the sign that the correct code was accepted and the binding
        // request completed.
        AppHost.waitUntil("the binding", check::isFinishing);
        assertEquals("房屋绑定成功", ShadowToast.getTextOfLatestToast());
        // The houses screen refreshes after the binding, so the test polls houseCodes, which
        // re-inflates row 0 on each call, until the new code shows up.
        AppHost.waitUntil("the house in the list", () -> houseCodes(houses).contains("1栋-1单元-102"));
        assertEquals(2, houseCodes(houses).size());

        SwipeMenuListView codes = houseList(houses);
        // The new house's position is looked up rather than assumed, because nothing here fixes
        // the order of the two codes in the list.
        int row = houseCodes(houses).indexOf("1栋-1单元-102");
        // The row is inflated from the adapter instead of being swiped; child 1 of a swipe row is
        // the menu, so clicking its first child has the same effect as the menu tap.
        ViewGroup swipeRow = (ViewGroup) codes.getAdapter().getView(row, null, codes);
        ((ViewGroup) swipeRow.getChildAt(1)).getChildAt(0).performClick(); // the row's "delete" menu button
        // Deleting asks for confirmation first, and the unbinding only starts after btn_ok in that
        // dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.waitUntil("the unbinding", () -> houseCodes(houses).size() == 1);
        assertFalse(houseCodes(houses).contains("1栋-1单元-102"));
    }

    @Test
    public void ownerInformationShowsTheHouseAndBindingTheOwnerRefusesAWrongCode() {
        // The returned main screen is discarded; the call is made for the owner session it leaves
        // behind before OwnerInformationActivity is started directly.
        AppHost.mainOfOwner();
        OwnerInformationActivity info = AppHost.launch(new Intent(STApplication.getContext(), OwnerInformationActivity.class));
        TextView owner = (TextView) info.findViewById(R.id.tvOwnerName);
        AppHost.waitUntil("the owner", () -> owner.getText().length() > 0);
        assertEquals("张业主", owner.getText().toString());
        assertEquals("1栋-1单元-101", ((TextView) info.findViewById(R.id.tvHouseCode)).getText().toString());
        // The load-failure view staying GONE confirms that the shown owner and house came from a
        // successful load.
        assertEquals(View.GONE, info.findViewById(R.id.loadFailView).getVisibility());

        info.findViewById(R.id.btnBind).performClick();
        BindOwnerActivity bind = AppHost.launch(AppHost.nextStarted(info));
        type(bind, R.id.et_id_number, "430104198005010011");
        bind.findViewById(R.id.btn_next_step).performClick();
        Intent[] next = new Intent[1];
        AppHost.waitUntil("the code screen", () -> (next[0] = AppHost.nextStarted(bind)) != null);
        BindOwnerCheckCodeActivity check = AppHost.launch(next[0]);
        // The code is read for 13800000001 although only an ID number was typed, so the SMS is
        // expected to go to the phone already on the owner's record.
        String code = AppHost.server().lastSmsCode("13800000001");
        type(check, R.id.etCheckCode, code.equals("000000") ? "111111" : "000000");
        check.findViewById(R.id.btn_next_step).performClick();
        AppHost.waitUntil("the wrong-code message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        // Moves the main looper's clock on by three seconds before the retry, so any delayed tasks
        // posted by the refused attempt have run first.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        type(check, R.id.etCheckCode, code);
        check.findViewById(R.id.btn_next_step).performClick();
        AppHost.waitUntil("the binding", check::isFinishing);
        assertEquals("业主信息绑定成功", ShadowToast.getTextOfLatestToast());
    }
}
