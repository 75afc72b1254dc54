/*
 * Robolectric tests of the points mall: exchanging coupons for points, the rules that refuse an
 * exchange, the paged exchange records and the points history. mall opens the mall as the owner
 * and waits for the coupon grid and the balance. coupon opens one coupon's detail by its name, and
 * couponId reads a coupon's id from the grid's adapter so that the server can be called directly
 * through OrderTest.refused.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.ListView;

import com.dalromex.wygl.yz.Activities.Apply.merchant.IntegralChargeDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.IntegralChargeRecordActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.IntegralDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.IntegralMallActivity;
import com.dalromex.wygl.yz.net.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsTest extends AppTestCase {
    static IntegralMallActivity mall() {
        MallHost.owner();
        IntegralMallActivity mall = MallHost.start(IntegralMallActivity.class);
        AdapterView<?> grid = (AdapterView<?>) mall.findViewById(R.id.gridView);
        // Exactly five coupons must be in the grid and the balance must be above zero before any
        // test compares against it.
        MallHost.waitFor("the coupons and the points", () -> MallHost.count(grid) == 5 && points(mall) > 0);
        return mall;
    }

    static int points(IntegralMallActivity mall) {
        String shown = MallHost.text(mall, R.id.tvNumber).trim();
        // An empty label counts as 0, so a wait can poll before the balance arrives without
        // hitting a parse error.
        return shown.isEmpty() ? 0 : Integer.parseInt(shown);
    }

    /** The detail of a coupon of the points mall, opened from its grid. */
    static IntegralChargeDetailActivity coupon(IntegralMallActivity mall, String name) {
        AdapterView<?> grid = (AdapterView<?>) mall.findViewById(R.id.gridView);
        int i = 0;
        while (!MallHost.row(grid, i).startsWith(name + "\n")) i++;
        // Both the position and the id passed are the cell index.
        grid.performItemClick(grid, i, i);
        IntegralChargeDetailActivity detail = MallHost.next(mall, IntegralChargeDetailActivity.class);
        // The exchange button receives its label once the detail has loaded.
        MallHost.waitFor("the coupon's detail", () -> MallHost.text(detail, R.id.tvCharge).trim().length() > 0);
        assertEquals(name, MallHost.text(detail, R.id.tvCouponType).trim());
        return detail;
    }

    @Test
    public void pointsMallExchangesACouponAndRefusesOneOfTooManyPoints() {
        IntegralMallActivity mall = mall();
        int before = points(mall);
        IntegralChargeDetailActivity dear = coupon(mall, "满50减10");
        int toasts = MallHost.toasts();
        dear.findViewById(R.id.tvCharge).performClick();
        // The owner has too few points for this coupon, so the tap is refused.
        assertEquals("您的积分不足，无法兑换", MallHost.toastAfter(toasts));

        IntegralChargeDetailActivity cheap = coupon(mall, "满20减2");
        // This coupon costs 30 points.
        assertEquals("30", MallHost.text(cheap, R.id.tvJifen).trim());
        cheap.findViewById(R.id.tvCharge).performClick();
        // Exchanging asks for confirmation first; MallHost.confirm returns the dialog's text.
        assertTrue(MallHost.confirm().contains("确定兑换满20减2吗？"));
        assertEquals("兑换成功，可在\"我的抵用券\"中查看", MallHost.toastAfter(toasts + 1));
        // The balance in the mall must drop by exactly the 30 points spent.
        MallHost.waitFor("the points left", () -> points(mall) == before - 30);
        // A second exchange of the same coupon is refused because the per-owner limit has been
        // reached.
        cheap.findViewById(R.id.tvCharge).performClick();
        assertEquals("您已达到该券的领取上限", MallHost.toastAfter(toasts + 2));

        mall.findViewById(R.id.llChargeRecord).performClick();
        IntegralChargeRecordActivity records = MallHost.next(mall, IntegralChargeRecordActivity.class);
        ListView rows = (ListView) records.findViewById(R.id.listView);
        MallHost.waitFor("the exchange records", () -> MallHost.count(rows) > 2);
        // Row 1, after the header, is the newest record: the coupon that was exchanged, ending
        // with −30.
        assertTrue(MallHost.row(rows, 1).startsWith("满20减2\n"));
        assertTrue(MallHost.row(rows, 1).endsWith("-30\n"));
    }

    @Test
    public void anExchangeRecordOfPageOneOpensItsOwnCouponAfterPageTwo() {
        IntegralMallActivity mall = mall();
        // One record of one coupon, then ten of another, so eleven records make two pages of ten.
        AppHost.server().addExchangeRecords("13800000001", "满50减10", 1);
        AppHost.server().addExchangeRecords("13800000001", "满10减1", 10);
        mall.findViewById(R.id.llChargeRecord).performClick();
        IntegralChargeRecordActivity records = MallHost.next(mall, IntegralChargeRecordActivity.class);
        ListView rows = (ListView) records.findViewById(R.id.listView);
        MallHost.waitFor("the first page", () -> ContactTest.rows(rows) == 10);
        ContactTest.loadMore(rows);
        // Page 2 adds the one remaining record.
        MallHost.waitFor("the second page", () -> ContactTest.rows(rows) == 11);
        // After page 2 has loaded, row 1 must still open the coupon of that row, which is the
        // coupon added ten times.
        rows.performItemClick(rows, 1, 1);
        IntegralChargeDetailActivity detail = MallHost.next(records, IntegralChargeDetailActivity.class);
        MallHost.waitFor("the coupon's detail", () -> MallHost.text(detail, R.id.tvCharge).trim().length() > 0);
        assertEquals("满10减1", MallHost.text(detail, R.id.tvCouponType).trim());
    }

    @Test
    public void anExchangeRecordsPageTheServerRefusedComesOnTheNextTry() {
        IntegralMallActivity mall = mall();
        // Eleven records, so there is a second page to load.
        AppHost.server().addExchangeRecords("13800000001", "满10减1", 11);
        mall.findViewById(R.id.llChargeRecord).performClick();
        IntegralChargeRecordActivity records = MallHost.next(mall, IntegralChargeRecordActivity.class);
        ListView rows = (ListView) records.findViewById(R.id.listView);
        MallHost.waitFor("the first page", () -> ContactTest.rows(rows) == 10);
        // Passes the records address, a setter for it, the load-more action and the check that
        // rows beyond the first 10 arrived.
        MallHost.refusedPageComesOnTheNextTry(ServerConfig.getMemberCouponRecordUrl, url -> ServerConfig.getMemberCouponRecordUrl = url,
                () -> ContactTest.loadMore(rows), () -> ContactTest.rows(rows) > 10);
    }

    @Test
    public void pointsRecordsListWhatEarnedAndSpentThem() {
        IntegralMallActivity mall = mall();
        int points = points(mall);
        mall.findViewById(R.id.llIntegral).performClick();
        IntegralDetailActivity records = MallHost.next(mall, IntegralDetailActivity.class);
        // The points screen shows the same balance as the mall.
        assertEquals("" + points, MallHost.text(records, R.id.tvIntegralNumber).trim());
        ListView rows = MallShopTest.list(records.getWindow().getDecorView());
        MallHost.waitFor("the points records", () -> MallHost.count(rows) > 3);
        // The last row is the oldest record: the 100 points given at registration.
        String last = MallHost.row(rows, MallHost.count(rows) - 1);
        assertTrue(last, last.startsWith("注册赠送\n") && last.endsWith("100\n"));
    }

    @Test
    public void exchangeRulesShowAndEnforceSoldOutAndTheLimit() {
        IntegralMallActivity mall = mall();
        IntegralChargeDetailActivity soldOut = coupon(mall, "无门槛3元");
        // A sold-out coupon's button shows the sold-out label and cannot be clicked.
        assertEquals("已抢光", MallHost.text(soldOut, R.id.tvCharge).trim());
        assertFalse(soldOut.findViewById(R.id.tvCharge).isClickable());
        IntegralChargeDetailActivity owned = coupon(mall, "满30减5");
        int toasts = MallHost.toasts();
        owned.findViewById(R.id.tvCharge).performClick();
        // A coupon the owner already holds is at its limit.
        assertEquals("您已达到该券的领取上限", MallHost.toastAfter(toasts));
        // The server itself must also refuse each of the three coupons, each with its own reason,
        // without relying on the screen's checks.
        for (String[] c : new String[][]{{"无门槛3元", "已兑完"}, {"满30减5", "已达兑换上限"}, {"满50减10", "积分不足"}})
            OrderTest.refused(mall, ServerConfig.exchangeCouponUrl, "{\"couponId\":\"" + couponId(mall, c[0]) + "\"}", c[1]);
    }

    static String couponId(IntegralMallActivity mall, String name) {
        AdapterView<?> grid = (AdapterView<?>) mall.findViewById(R.id.gridView);
        for (int i = 0; i < MallHost.count(grid); i++)
            if (MallHost.row(grid, i).startsWith(name + "\n"))
                return ((com.dalromex.wygl.yz.Response.apply.mall.OnlineCouponsResponse.OnlineCouponsResult.ApsCoupons)
                        grid.getAdapter().getItem(i)).getId();
        // The message is the name of the coupon that was not found.
        throw new AssertionError(name);
    }
}
