/*
 * Tests the one-key pay flow. A bill screen opens the pay sheet with the ids of the bills to pay,
 * the sheet asks Alipay, and the result is checked by reloading the bill list and, after a
 * payment, the payment records. unpaidIds reads the bill ids out of the bill list's adapter, so a
 * test can compare the list before and after paying. payWithAlipay sets the next Alipay answer to
 * paid, taps the Alipay row, waits for the sheet to close and replays its result into the screen
 * that opened it.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.alipay.sdk.app.PayTask;
import com.dalromex.wygl.yz.Activities.Cost.OneKeyPay2Activity;
import com.dalromex.wygl.yz.Activities.Cost.PaymentRecordsActivity;
import com.dalromex.wygl.yz.Activities.Cost.PropertyBillDetailRefreshActivity;
import com.dalromex.wygl.yz.Activities.Cost.PropertyBillRefreshActivity;
import com.dalromex.wygl.yz.Entities.PropertyBillDetailFirstBean;
import com.dalromex.wygl.yz.Entities.PropertyBillDetailSecondBean;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse.NoPayment;
import com.dalromex.wygl.yz.Response.cost.PaymentRecordResponse;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** One-key pay: Alipay answers cancelled and the bills stay; paid (set by the test) and they leave for the payment records. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTestCase {

    /**
     * Returns the ids group by group and then child by child, in adapter order, so two calls are
     * equal only when the same bills show in the same order. Every child is cast to NoPayment, so
     * a child of any other type fails with ClassCastException.
     */
    static List<String> unpaidIds(PropertyBillRefreshActivity bills) {
        ExpandableListView list = BillTest.pullList(bills, R.id.expandLvPropertyBill).getRefreshableView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> ids = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                ids.add(((NoPayment) adapter.getChild(g, c)).getId());
            }
        }
        return ids;
    }

    /** Pays on the sheet the intent opens, Alipay answering paid, and hands the sheet's result to its caller. */
    static OneKeyPay2Activity payWithAlipay(Activity caller, Intent pay) {
        OneKeyPay2Activity sheet = AppHost.launch(pay);
        // Must come before the tap. Only this call makes the next Alipay answer paid; without it
        // the sheet gets the cancelled answer, as in the first test.
        PayTask.payNextOrder();
        sheet.findViewById(R.id.rlAliPay).performClick();
        // The answer arrives asynchronously, and the sheet closing is the sign that it was a
        // payment.
        AppHost.waitUntil("the paid answer", sheet::isFinishing);
        // Robolectric does not pass a closed screen's result back to its caller, so the sheet's
        // result intent is replayed into the caller with RESULT_OK and the request intent.
        shadowOf(caller).receiveResult(pay, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        return sheet;
    }

    @Test
    public void cancelledAlipayLeavesTheBillsUnpaid() {
        PropertyBillRefreshActivity bills = BillTest.bills();
        List<String> before = unpaidIds(bills);
        bills.findViewById(R.id.tv_one_key_to_pay).performClick();
        Intent pay = AppHost.nextStarted(bills);
        // The one-key button sends every unpaid bill, in the order the list shows them.
        assertEquals(before, pay.getStringArrayListExtra("billIdList"));
        OneKeyPay2Activity sheet = AppHost.launch(pay);
        sheet.findViewById(R.id.rlAliPay).performClick();
        // The failure toast is the only outward sign of the cancelled answer, and the sheet stays
        // open.
        AppHost.waitUntil("the pay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isFinishing());

        // Reloading from the server makes the check cover the server's state, not only the list
        // the screen already holds.
        BillTest.pullDown(BillTest.pullList(bills, R.id.expandLvPropertyBill));
        AppHost.waitUntil("the reloaded bills", () -> !BillTest.pullList(bills, R.id.expandLvPropertyBill).isRefreshing());
        assertEquals(before, unpaidIds(bills));
    }

    @Test
    public void paidMonthLeavesTheUnpaidBillsForThePaymentRecords() {
        PropertyBillRefreshActivity bills = BillTest.bills();
        bills.findViewById(R.id.llDetail).performClick();
        PropertyBillDetailRefreshActivity detail = AppHost.launch(AppHost.nextStarted(bills));
        ExpandableListView list = BillTest.pullList(detail, R.id.expandList).getRefreshableView();
        // Builds the row view for group 0, child 0 and taps its checkbox, which ticks the first
        // month of the first house.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.cbCheck).performClick();
        // The bills of the ticked month are exactly what the pay intent has to carry.
        PropertyBillDetailSecondBean month = ((PropertyBillDetailFirstBean) list.getExpandableListAdapter().getGroup(0))
                .getPropertyBillDetailSecondBeenData().get(0);
        List<String> paid = new ArrayList<>();
        for (NoPayment bill : month.getNoPaymentArrayList()) {
            paid.add(bill.getId());
        }

        detail.findViewById(R.id.tv_pay_cost).performClick();
        Intent pay = AppHost.nextStarted(detail);
        assertEquals(paid, pay.getStringArrayListExtra("billIdList"));
        OneKeyPay2Activity sheet = payWithAlipay(detail, pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // Polls until the reloaded list is not empty and has neither of the month's first two
        // bills. This expects the month to hold at least two bills; with fewer, get(1) throws.
        AppHost.waitUntil("the unpaid bills without the paid month", () -> {
            List<String> left = unpaidIds(bills);
            return !left.isEmpty() && !left.contains(paid.get(0)) && !left.contains(paid.get(1));
        });

        // Opens the payment records through option 1 of the bill screen's menu, as built by
        // CostHistoryTest.fromBillMenu.
        PaymentRecordsActivity records = AppHost.launch(CostHistoryTest.fromBillMenu(bills, 1));
        ExpandableListView recordList = (ExpandableListView) records.findViewById(R.id.lv_history_cost_query);
        AppHost.waitUntil("the payment of that month", () -> {
            ExpandableListAdapter adapter = recordList.getExpandableListAdapter();
            // The adapter is null until the records load, so the loop checks for null and the wait
            // polls again.
            for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
                PaymentRecordResponse.ResultBean record = (PaymentRecordResponse.ResultBean) adapter.getGroup(g);
                // A record matches when it has as many details as bills were paid and its first
                // detail's remark is the month's date. For example, a month of 3 bills matches a
                // record of 3 details whose first remark is that month's date.
                if (record.getPayDetailList().size() == paid.size()
                        && month.getDate().equals(record.getPayDetailList().get(0).getRemark())) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(records.findViewById(R.id.emptyView).getVisibility() != android.view.View.VISIBLE);
    }

    /** Ticks a month of the first house and returns the id of its first bill. */
    private static String tickMonth(ExpandableListView list, int month) {
        // Month is a 0-based child index of group 0. The checkbox is clicked on a view freshly
        // built by the adapter, and the first bill of that month is returned.
        list.getExpandableListAdapter().getChildView(0, month, false, null, list).findViewById(R.id.cbCheck).performClick();
        return ((PropertyBillDetailSecondBean) list.getExpandableListAdapter().getChild(0, month)).getNoPaymentArrayList().get(0).getId();
    }

    @Test
    public void aMonthTickedBeforeARefreshIsNotPaid() {
        PropertyBillRefreshActivity bills = BillTest.bills();
        bills.findViewById(R.id.llDetail).performClick();
        PropertyBillDetailRefreshActivity detail = AppHost.launch(AppHost.nextStarted(bills));
        PullToRefreshExpandableListView pull = BillTest.pullList(detail, R.id.expandList);
        ExpandableListView list = pull.getRefreshableView();
        // Ticked before the reload, so it must not reach the pay intent afterwards.
        String stale = tickMonth(list, 0);
        BillTest.pullDown(pull);
        AppHost.waitUntil("the reloaded detail", () -> !pull.isRefreshing());

        String paid = tickMonth(list, 1);
        detail.findViewById(R.id.tv_pay_cost).performClick();
        Intent pay = AppHost.nextStarted(detail);
        assertFalse(pay.getStringArrayListExtra("billIdList").contains(stale));
        payWithAlipay(detail, pay);
        AppHost.waitUntil("the unpaid bills without the paid month", () -> !unpaidIds(bills).contains(paid));
        // The stale month's bill stays unpaid on the server after the other month is paid.
        assertTrue(unpaidIds(bills).contains(stale));
    }
}
