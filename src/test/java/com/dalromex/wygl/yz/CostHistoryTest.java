/*
 * Drives the cost screens through Robolectric and checks what they list against the bills the test
 * server seeds. The unpaid bills' more menu leads to bill history (item 0) and payment records
 * (item 1). Each list is checked after a house or a month range is picked. fromBillMenu and
 * pickMonth are the shared steps: the first opens the popup menu and hands back the intent it
 * started, and the second turns the two wheels of the month dialog, checking the label before and
 * after. One test binds a second house and makes two payments first, so that the older history
 * screen and the per-house record filter see payments from both houses. Lists fill only after the
 * server answers, so each test waits on a condition before it asserts.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Cost.CostHistoryBillActivity;
import com.dalromex.wygl.yz.Activities.Cost.CostMonthlyBillActivity;
import com.dalromex.wygl.yz.Activities.Cost.HistoryBillActivity;
import com.dalromex.wygl.yz.Activities.Cost.PaymentRecordsActivity;
import com.dalromex.wygl.yz.Activities.Cost.PropertyBillDetailRefreshActivity;
import com.dalromex.wygl.yz.Activities.Cost.PropertyBillRefreshActivity;
import com.dalromex.wygl.yz.Activities.Cost.ScreenHisActivity;
import com.dalromex.wygl.yz.Entities.MonthlyBillFirstBean;
import com.dalromex.wygl.yz.Entities.MonthlyBillSecondBean;
import com.dalromex.wygl.yz.Entities.PropertyBillDetailFirstBean;
import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse.MonthlyBill;
import com.dalromex.wygl.yz.Response.cost.PaymentRecordResponse;
import com.dalromex.wygl.yz.Utils.crypto.PasswordEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Payment records and bill history with their filters, the older history screen, monthly bills and a bill's detail. */
@RunWith(RobolectricTestRunner.class)
public class CostHistoryTest extends AppTestCase {

    /** A screen of the unpaid bills' more menu. */
    static Intent fromBillMenu(PropertyBillRefreshActivity bills, int item) {
        // Tapping ivMore shows a popup, and the application's latest popup window is taken to be
        // that menu. No other popup may open between the click and the lookup.
        bills.findViewById(R.id.ivMore).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The position and the id passed are both the item index, so 0 opens bill history and 1
        // opens payment records in these tests.
        menu.performItemClick(menu, item, item);
        // The requested screen is not started here; its intent is returned so the caller can
        // launch it or inspect it.
        return AppHost.nextStarted(bills);
    }

    /** Opens a month picker, checks it opens at the month its label shows, picks the given "yyyy-MM" month. */
    private static void pickMonth(Activity screen, int row, TextView label, String month) {
        screen.findViewById(row).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds one layout whose first two children are the year wheel
        // and the month wheel, in that order. The casts fail if that layout changes.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        NumberPicker year = (NumberPicker) wheels.getChildAt(0);
        NumberPicker monthWheel = (NumberPicker) wheels.getChildAt(1);
        // Before anything is changed, the wheels must show the label's month. The month is
        // zero-padded by %02d, so a month wheel at 3 formats as "03".
        assertEquals(label.getText().toString(), String.format("%d-%02d", year.getValue(), monthWheel.getValue()));
        // The month string is "yyyy-MM", so characters 0 to 3 are the year and characters 5 to 6
        // are the month.
        year.setValue(Integer.parseInt(month.substring(0, 4)));
        monthWheel.setValue(Integer.parseInt(month.substring(5, 7)));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the OK click, so the label is updated
        // before the last check reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(month, label.getText().toString());
    }

    /**
     * Returns true when some group of the records list has exactly the given number of pay-detail
     * rows. A list whose adapter is still null counts as having none, so this can be polled while
     * the screen loads.
     */
    private static boolean hasRecordOfDetails(ExpandableListView list, int details) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
            // Groups are cast to PaymentRecordResponse.ResultBean, so this works only on the
            // payment-records adapter.
            if (((PaymentRecordResponse.ResultBean) adapter.getGroup(g)).getPayDetailList().size() == details) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void paymentRecordsFilterByHouseAndMonths() {
        PaymentRecordsActivity records = AppHost.launch(fromBillMenu(BillTest.bills(), 1));
        ExpandableListView list = (ExpandableListView) records.findViewById(R.id.lv_history_cost_query);
        // The seeded payment shows up as a record with four details.
        AppHost.waitUntil("the payment records", () -> hasRecordOfDetails(list, 4));

        records.findViewById(R.id.llHouse).performClick();
        ListView houses = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // House row 0 must be 101, and the label must show its code.
        houses.performItemClick(houses, 0, 0);
        assertEquals("1栋-1单元-101", ((TextView) records.findViewById(R.id.tvHouse)).getText().toString());
        // The right label is read as the current month. Setting the left (start) month to the same
        // value narrows the range to one month.
        String thisMonth = ((TextView) records.findViewById(R.id.tv_right_month)).getText().toString();
        pickMonth(records, R.id.rl_left_select, (TextView) records.findViewById(R.id.tv_left_month), thisMonth);
        records.findViewById(R.id.tv_query).performClick();
        // Either the empty view shows or the four-detail record is gone, since that seeded record
        // falls outside a one-month range.
        AppHost.waitUntil("only this month's records", () -> records.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE
                || !hasRecordOfDetails(list, 4));
    }

    @Test
    public void billHistoryShowsMonthsByHouseAndItsFilterNarrowsThem() {
        HistoryBillActivity history = AppHost.launch(fromBillMenu(BillTest.bills(), 0));
        ExpandableListView list = (ExpandableListView) history.findViewById(R.id.lvHistoryBill);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The seeded bills give four month groups.
        AppHost.waitUntil("the bill history", () -> adapter.getGroupCount() == 4);
        String later = null;
        // Checks each group for three things. Dates must be strictly descending as strings. The
        // first house's group money must equal the sum of its bills' real amounts, within 0.001.
        // Each group must hold two bills.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            MonthlyBillFirstBean month = (MonthlyBillFirstBean) adapter.getGroup(g);
            // later holds the previous group's date, which must sort after this group's date, so
            // the newest month comes first.
            assertTrue(later == null || later.compareTo(month.getDate()) > 0);
            later = month.getDate();
            MonthlyBillSecondBean house = month.getMonthlyBillSecondBeenData().get(0);
            double money = 0;
            for (MonthlyBill bill : house.getMonthlyBills()) {
                money += bill.getRealAmount();
            }
            assertEquals(money, house.getGroupMoney(), 0.001);
            assertEquals(2, house.getMonthlyBills().size());
        }
        // The last group, the oldest month, must be marked settled.
        assertTrue(((MonthlyBillFirstBean) adapter.getGroup(3)).getMonthlyBillSecondBeenData().get(0).isSettle());

        history.findViewById(R.id.tvRight).performClick();
        // The filter intent is kept because receiveResult must be given the same request.
        Intent filter = AppHost.nextStarted(history);
        ScreenHisActivity screen = AppHost.launch(filter);
        String thisMonth = ((TextView) screen.findViewById(R.id.tvRightTime)).getText().toString();
        pickMonth(screen, R.id.llLeftTime, (TextView) screen.findViewById(R.id.tvLeftTime), thisMonth);
        screen.findViewById(R.id.tvScreen).performClick();
        // Tapping tvScreen must finish the filter screen once its result is set.
        assertTrue(screen.isFinishing());
        // The filter's result intent is handed to history by hand with RESULT_OK, because the two
        // activities were launched separately.
        shadowOf(history).receiveResult(filter, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Once the start month equals the current month, only one month group is left.
        AppHost.waitUntil("this month's bills", () -> adapter.getGroupCount() == 1);
    }

    @Test
    public void olderHistoryScreenShowsEveryPaymentOfTwoHousesAndEachHousesRecordsItsPart() throws Exception {
        // Logs in through the raw API, binds house 102 and confirms the binding with the SMS code
        // the test server recorded. The account then holds two houses.
        String token = ContactTest.call("PtLogin", "", "username", "13800000001", "password", PasswordEncoder.encode("123456"),
                "usertype", "1").get("token").getAsString();
        String house = ContactTest.call("PtBindHouse", token, "houseCode", "1栋-1单元-102").get("houseId").getAsString();
        ContactTest.call("PtBindHouseCheck", token, "houseId", house, "validCode", AppHost.server().lastSmsCode("13800000002"));
        // After the seeded payment of 101's two oldest months: 101's newest month, then all else of 101 and 102 at once.
        PropertyBillRefreshActivity bills = BillTest.bills();
        // llDetail opens the per-house bill detail.
        bills.findViewById(R.id.llDetail).performClick();
        PropertyBillDetailRefreshActivity detail = AppHost.launch(AppHost.nextStarted(bills));
        ExpandableListView months = BillTest.pullList(detail, R.id.expandList).getRefreshableView();
        // The order of the house groups is not assumed. House 101's index is found by its code,
        // and any other code puts 101 at index 1.
        int of101 = "1栋-1单元-101".equals(((PropertyBillDetailFirstBean) months.getExpandableListAdapter().getGroup(0)).getHouseCode()) ? 0 : 1;
        // Ticks the first month row of 101, the month the comment above pays first.
        months.getExpandableListAdapter().getChildView(of101, 0, false, null, months).findViewById(R.id.cbCheck).performClick();
        detail.findViewById(R.id.tv_pay_cost).performClick();
        PayTest.payWithAlipay(detail, AppHost.nextStarted(detail));
        // After that payment, ten unpaid bills must be left for the one-key payment.
        AppHost.waitUntil("the bills left", () -> PayTest.unpaidIds(bills).size() == 10);
        // One-key pay settles all remaining bills of both houses in a single payment.
        bills.findViewById(R.id.tv_one_key_to_pay).performClick();
        PayTest.payWithAlipay(bills, AppHost.nextStarted(bills));

        CostHistoryBillActivity history = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CostHistoryBillActivity.class));
        ExpandableListView list = (ExpandableListView) history.findViewById(R.id.lv_history_cost_query);
        AppHost.waitUntil("the payments", () -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The payments fall into three groups.
        assertEquals(3, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(2)); // the oldest month's two payments: the seeded one and 102's part of the last
        // The last group is the oldest one, the group whose two payments are counted above.
        View day = adapter.getGroupView(adapter.getGroupCount() - 1, true, null, list);
        // The day title must not begin with 1970, which a zero time value would format to.
        assertFalse(((TextView) day.findViewById(R.id.tvGroupTitle)).getText().toString().startsWith("1970"));
        View bill = adapter.getChildView(adapter.getGroupCount() - 1, 0, false, null, list);
        assertEquals("物业服务费、公摊水电费", ((TextView) bill.findViewById(R.id.tvFeeItem)).getText().toString());
        // The bill row must show a real amount, not a zero one.
        assertFalse(((TextView) bill.findViewById(R.id.tvBillAmount)).getText().toString().equals("￥0.00"));

        // The same bills screen's menu is reused to reach payment records.
        PaymentRecordsActivity records = AppHost.launch(fromBillMenu(bills, 1));
        records.findViewById(R.id.llHouse).performClick();
        ListView houses = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 1 of the house popup is house 102.
        houses.performItemClick(houses, 1, 1);
        assertEquals("1栋-1单元-102", ((TextView) records.findViewById(R.id.tvHouse)).getText().toString());
        records.findViewById(R.id.tv_query).performClick();
        ExpandableListView paid = (ExpandableListView) records.findViewById(R.id.lv_history_cost_query);
        // 102's part of the one-key payment shows as a record with eight details.
        AppHost.waitUntil("102's part of the last payment", () -> hasRecordOfDetails(paid, 8));
    }

    @Test
    public void monthlyBillsGroupEveryBillByMonthAndOpenTheirDetail() {
        // The owner's main screen is brought up first; the monthly screen is then launched
        // directly rather than from a menu.
        AppHost.mainOfOwner();
        CostMonthlyBillActivity monthly = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), CostMonthlyBillActivity.class));
        ExpandableListView list = (ExpandableListView) monthly.findViewById(R.id.lv_month_cost_query);
        AppHost.waitUntil("the monthly bills", () -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Four months, each holding two bills.
        assertEquals(4, adapter.getGroupCount());
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            assertEquals(2, adapter.getChildrenCount(g));
        }

        // The first bill of the first month is kept, to compare with what its detail shows.
        MonthlyBill first = (MonthlyBill) adapter.getChild(0, 0);
        // Flat position 1 is the row after group 0's header, which is its first bill while the
        // group is expanded.
        list.performItemClick(adapter.getChildView(0, 0, false, null, list), 1, 0);
        Activity detail = AppHost.launch(AppHost.nextStarted(monthly));
        // The total is expected as String.valueOf of the double, so an amount of 120 must show as
        // "120.0".
        assertEquals(String.valueOf(first.getRealAmount()), ((TextView) detail.findViewById(R.id.tvTotal)).getText().toString());
        assertEquals(first.getHouseCode(), ((TextView) detail.findViewById(R.id.tvHouseCode)).getText().toString());
    }
}
