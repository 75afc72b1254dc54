/*
 * Robolectric tests of the unpaid bills screen and its detail screen, driven by the app's own taps
 * against the seeded local server. bills() logs in as the owner, opens the bills screen from home
 * and waits for its list. The tests then recompute the totals from the adapter's items and compare
 * them with the shown text. pullDown gives the list a size before the drag, and assertAllExpanded
 * checks that the row count equals the groups plus all their children, which holds only when every
 * group is open.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Cost.PropertyBillDetailRefreshActivity;
import com.dalromex.wygl.yz.Activities.Cost.PropertyBillRefreshActivity;
import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Entities.PropertyBillDetailFirstBean;
import com.dalromex.wygl.yz.Entities.PropertyBillDetailSecondBean;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse.NoPayment;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Unpaid bills by house with their total and reload; their detail by house and month with a picked total. */
@RunWith(RobolectricTestRunner.class)
public class BillTest extends AppTestCase {

    /** The unpaid bills screen, opened from home, once its bills are shown. */
    static PropertyBillRefreshActivity bills() {
        // Seeds a fresh server and logs in before the home tile is tapped.
        MainActivity main = AppHost.mainOfOwner();
        main.findViewById(R.id.rlBill).performClick();
        // The tap only records the intent; launch is what actually creates the bills screen.
        PropertyBillRefreshActivity bills = AppHost.launch(AppHost.nextStarted(main));
        ExpandableListView list = pullList(bills, R.id.expandLvPropertyBill).getRefreshableView();
        // The list starts empty, so a first group shows that the bills reply has been applied.
        AppHost.waitUntil("the unpaid bills", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        return bills;
    }

    static PullToRefreshExpandableListView pullList(Activity screen, int id) {
        return (PullToRefreshExpandableListView) screen.findViewById(id);
    }

    /** Drags the list down well past its loading header and lets go, as a finger would. */
    static void pullDown(PullToRefreshExpandableListView list) {
        // The view is measured and laid out at a fixed 480 by 800 px so it has a size before the
        // drag starts.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The drag itself is the one RepairTest uses, applied once the list has its size.
        RepairTest.pullDown(list);
    }

    /** Every group expanded and no group past them, so the list rows are the groups and their children. */
    static void assertAllExpanded(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Index groupCount is one past the last group and must not report as expanded.
        assertFalse(list.isGroupExpanded(adapter.getGroupCount()));
        // Example: two groups holding 3 and 1 bills give 2 + 3 + 1 = 6 rows from getCount.
        int rows = adapter.getGroupCount();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            assertTrue(list.isGroupExpanded(g));
            rows += adapter.getChildrenCount(g);
        }
        assertEquals(rows, list.getCount());
    }

    @Test
    public void unpaidBillsShowByHouseWithTheirTotalAndReloadOnPull() {
        PropertyBillRefreshActivity bills = bills();
        PullToRefreshExpandableListView pull = pullList(bills, R.id.expandLvPropertyBill);
        ExpandableListView list = pull.getRefreshableView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Adds every bill's real amount across all houses, to compare with the shown total.
        double sum = 0;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                NoPayment bill = (NoPayment) adapter.getChild(g, c);
                // Every child carries the house code of its group's first child, so each group
                // holds exactly one house.
                assertEquals(((NoPayment) adapter.getChild(g, 0)).getHouseCode(), bill.getHouseCode());
                sum += bill.getRealAmount();
            }
        }
        assertAllExpanded(list);
        TextView total = (TextView) bills.findViewById(R.id.tv_total_number);
        // The total shows as ￥ followed by UiUtils.formatTwoDecimals of the test's own double sum.
        assertEquals("￥" + UiUtils.formatTwoDecimals(sum), total.getText().toString());

        // Cleared so that the wait below can tell when the reload has written the total again.
        total.setText("");
        pullDown(pull);
        // Refreshing must already be on right after release, before any reply comes back.
        assertTrue(pull.isRefreshing());
        // Both must hold: the total has been written again and the refresh has ended.
        AppHost.waitUntil("the reloaded bills", () -> total.getText().length() > 0 && !pull.isRefreshing());
        assertAllExpanded(list);
        // Reloading unchanged data gives the same total and leaves every group expanded.
        assertEquals("￥" + UiUtils.formatTwoDecimals(sum), total.getText().toString());
    }

    @Test
    public void billDetailGroupsByHouseAndMonthAndTotalsThePickedMonths() {
        PropertyBillRefreshActivity bills = bills();
        bills.findViewById(R.id.llDetail).performClick();
        PropertyBillDetailRefreshActivity detail = AppHost.launch(AppHost.nextStarted(bills));
        // Paying with no bill picked is refused with a toast.
        detail.findViewById(R.id.tv_pay_cost).performClick();
        assertEquals("请选择要付款的账单", ShadowToast.getTextOfLatestToast());

        PullToRefreshExpandableListView pull = pullList(detail, R.id.expandList);
        ExpandableListView list = pull.getRefreshableView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Group 0 is the first house; its children are its months.
        PropertyBillDetailFirstBean house = (PropertyBillDetailFirstBean) adapter.getGroup(0);
        double houseMoney = 0;
        // later holds the previous month's label; each next label must compare smaller, so the
        // months run newest first. Under the zero-padded yyyy年MM月 pattern, string order matches
        // date order.
        String later = null;
        for (PropertyBillDetailSecondBean month : house.getPropertyBillDetailSecondBeenData()) {
            double monthMoney = 0;
            for (NoPayment bill : month.getNoPaymentArrayList()) {
                // Each bill belongs to its month: its date, formatted with the same pattern,
                // equals the month's label.
                assertEquals(month.getDate(), bill.getBillDateString("yyyy年MM月"));
                monthMoney += bill.getRealAmount();
            }
            // The 0.001 tolerance absorbs rounding in the double sums.
            assertEquals(monthMoney, month.getGroupMoney(), 0.001);
            assertTrue(later == null || later.compareTo(month.getDate()) > 0);
            later = month.getDate();
            houseMoney += monthMoney;
        }
        assertEquals(houseMoney, house.getGroupMoney(), 0.001);

        TextView total = (TextView) detail.findViewById(R.id.tv_detail_total_number);
        // Builds a new row view for child 0 of group 0; tapping its checkbox must update the shown
        // total to that month's money.
        View firstMonth = adapter.getChildView(0, 0, false, null, list);
        firstMonth.findViewById(R.id.cbCheck).performClick();
        double picked = house.getPropertyBillDetailSecondBeenData().get(0).getGroupMoney();
        assertEquals("￥" + UiUtils.formatTwoDecimals(picked), total.getText().toString());
        // A second freshly built row for the same month; tapping its checkbox unpicks the month
        // and brings the total back to zero.
        adapter.getChildView(0, 0, false, null, list).findViewById(R.id.cbCheck).performClick();
        assertEquals("￥0.00", total.getText().toString());

        pullDown(pull);
        // Only the end of refreshing is awaited; the groups must come back expanded, and no total
        // is compared after the reload.
        AppHost.waitUntil("the reloaded detail", () -> !pull.isRefreshing());
        assertAllExpanded(list);
    }
}
