/*
 * Robolectric tests of the resident's orders: the My orders tabs and their separate paging, goods
 * and service order details, submitting a goods order with a coupon, then cancelling, receiving,
 * rating, refunding, complaining, and the state rules the server enforces. Every test begins with
 * MallHost.owner, whose returned screen is used to find seeded orders and to call the server
 * directly. Screens are opened with MallHost.start or reached through MallHost.next, and views are
 * read only after MallHost.waitFor sees the loaded data. The static helpers ordersOf, rowOf, act,
 * goodsOrder, newGoodsOrder, atMidday and refused bundle these steps, and PointsTest reuses
 * refused.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.dalromex.wygl.yz.Activities.Apply.ComplaintHistoryActivity;
import com.dalromex.wygl.yz.Activities.Apply.ComplaintMerchantActivity;
import com.dalromex.wygl.yz.Activities.Apply.CouponCodeActivity;
import com.dalromex.wygl.yz.Activities.Apply.RefundCancelDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.DistributionEvaluationActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.GoodsOrderDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ServiceOrderDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.order.ApplyRefundActivity;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceStoreActivity;
import com.dalromex.wygl.yz.Activities.Apply.order.CustomerServiceActivity;
import com.dalromex.wygl.yz.Activities.Apply.order.GoodsOrderSubmitActivity;
import com.dalromex.wygl.yz.Activities.Apply.order.MyOrderActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopStoryActivity;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.SubServiceOrderResponse;
import com.dalromex.wygl.yz.widget.StarBar;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse.ResultBean.OrdersBean;
import com.dalromex.wygl.yz.fragment.AllOrderFragment;
import com.dalromex.wygl.yz.fragment.ToBeUsedOrderFragment;
import com.dalromex.wygl.yz.fragment.ToEvaluateOrderFragment;
import com.dalromex.wygl.yz.fragment.ToPaymentOrderFragment;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.net.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTestCase {
    /** The order list of one tab of My orders, once loaded. */
    static ListView ordersOf(MyOrderActivity orders, Class<? extends Fragment> tab) {
        // Idles first so that the tab fragments are in the fragment manager before they are
        // searched.
        MallHost.idle();
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) {
                // The fragment's own view is searched because every tab's list is looked up by the
                // same id, listView, so a search of the whole activity could return another tab's
                // list.
                ListView list = (ListView) f.getView().findViewById(R.id.listView);
                // More than 2 means at least one order row besides the header and the load-more
                // footer, which rowOf also treats as part of the count.
                MallHost.waitFor("the orders of " + tab.getSimpleName(), () -> MallHost.count(list) > 2);
                return list;
            }
        // Reached only when no attached fragment is an instance of the requested tab class.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The row (after the list's header) that names the shop. */
    static int rowOf(ListView list, String shop) {
        // Tries positions 1 to count − 2, which skips the header at 0 and the footer at the end;
        // with a count of 7 it tries rows 1 to 5. The row text must begin with the shop name
        // followed by a newline, so a shop whose name merely begins the same way does not match.
        for (int i = 1; i < MallHost.count(list) - 1; i++) if (MallHost.row(list, i).startsWith(shop + "\n")) return i;
        throw new AssertionError("no order of " + shop);
    }

    /** Taps the action button (pay, use, rate) of an order row. */
    static void act(ListView list, int row) {
        // The adapter builds a fresh row view with no recycled view, so the button reflects this
        // order's own state.
        View action = list.getAdapter().getView(row, null, list).findViewById(R.id.tvRecordAction);
        // Fails if the order offers no action, so a hidden button is never clicked without notice.
        assertTrue(action.getVisibility() == View.VISIBLE);
        action.performClick();
    }

    static GoodsOrderDetailActivity goodsOrder(String id) {
        GoodsOrderDetailActivity detail = MallHost.start(GoodsOrderDetailActivity.class, "id", id);
        // The state and the shop name both being longer than one character is taken to mean that
        // the order has loaded.
        MallHost.waitFor("the order", () -> MallHost.text(detail, R.id.tvOrderState).length() > 1
                && MallHost.text(detail, R.id.tvShopName).length() > 1);
        return detail;
    }

    static String state(Activity detail) {
        // Trimmed so the text can be compared directly with the order-state string resources.
        return MallHost.text(detail, R.id.tvOrderState).trim();
    }

    @Test
    public void myOrdersListAllOrdersAndTheOnesToUse() {
        MallHost.owner();
        // Index 0 opens the screen on the all-orders tab.
        MyOrderActivity orders = MallHost.start(MyOrderActivity.class, "index", 0);
        ListView all = ordersOf(orders, AllOrderFragment.class);
        // At least five orders in addition to the header and the footer.
        assertTrue(MallHost.count(all) >= 2 + 5);
        // Switching tabs attaches the to-use fragment; ordersOf then finds that fragment and waits
        // for its rows.
        orders.findViewById(R.id.ivDsy).performClick();
        ListView toUse = ordersOf(orders, ToBeUsedOrderFragment.class);
        // The shop's service order appears among the orders to use, showing its goods,
        // specification and quantity.
        assertTrue(MallHost.row(toUse, rowOf(toUse, "洁家家政")).contains("日常保洁 2小时 x1"));
        // Tapping the same shop's row in the all tab must open the service order screen, not the
        // goods order screen.
        all.performItemClick(all, rowOf(all, "洁家家政"), 0);
        MallHost.next(orders, ServiceOrderDetailActivity.class);
    }

    @Test
    public void couponCodesOfAServiceOrderShowAsQrCodes() {
        MallHost.owner();
        // Index 2 opens the screen directly on the to-use tab.
        MyOrderActivity orders = MallHost.start(MyOrderActivity.class, "index", 2);
        ListView toUse = ordersOf(orders, ToBeUsedOrderFragment.class);
        // On a service order row, the action button opens the order's codes.
        act(toUse, rowOf(toUse, "洁家家政"));
        CouponCodeActivity codes = MallHost.next(orders, CouponCodeActivity.class);
        assertEquals("日常保洁 2小时", MallHost.text(codes, R.id.tvGoodsName).trim());
        ListView list = (ListView) codes.findViewById(R.id.lvCode);
        String row = MallHost.row(list, 0);
        // A code is shown as three groups of four digits, followed by its unused state on the next
        // line.
        assertTrue(row, row.matches("\\d{4} \\d{4} \\d{4}\n未使用\n"));
        // Tapping a code must open a dialog that shows it.
        list.performItemClick(list, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serviceOrderDetailShowsTheBookedService() {
        Activity main = MallHost.owner();
        // MallHost.order selects the seeded order of this shop that has status 4.
        ServiceOrderDetailActivity detail = MallHost.start(ServiceOrderDetailActivity.class, "id",
                MallHost.order(main, "洁家家政", "4").getId());
        MallHost.waitFor("the order", () -> MallHost.text(detail, R.id.tvGoodsName).contains("日常保洁"));
        // Everything up to and including the district name is removed, so only the building and
        // room part is compared.
        assertEquals("阳光花园1栋1单元101", MallHost.text(detail, R.id.tvServiceAddress).replaceAll(".*岳麓区", "").trim());
        assertEquals("￥80.00", MallHost.text(detail, R.id.tvTotalMoney).trim());
        assertTrue(MallHost.text(detail, R.id.tvOrderId).startsWith("DD"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llCoupon).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llEvaluation).getVisibility()); // not finished
        assertEquals(View.GONE, detail.findViewById(R.id.rlRefundDetail).getVisibility()); // no refund
        // The coupon row opens the codes screen, which must list exactly the one code of this
        // order.
        detail.findViewById(R.id.llUseCoupon).performClick();
        assertEquals(1, MallHost.next(detail, CouponCodeActivity.class).<ListView>findViewById(R.id.lvCode).getAdapter().getCount());
    }

    @Test
    public void serviceOrderTapsBeforeItsDetailLoadsDoNothing() {
        Activity main = MallHost.owner();
        ServiceOrderDetailActivity detail = MallHost.start(ServiceOrderDetailActivity.class, "id",
                MallHost.order(main, "洁家家政", "4").getId());
        // These taps happen before the detail has loaded and must start no screen; only the tap
        // after loading should open the shop.
        detail.findViewById(R.id.llGoMall).performClick();
        detail.findViewById(R.id.ivTel).performClick();
        MallHost.waitFor("the order", () -> MallHost.text(detail, R.id.tvGoodsName).contains("日常保洁"));
        detail.findViewById(R.id.llGoMall).performClick();
        MallHost.next(detail, LifeServiceStoreActivity.class);
    }

    @Test
    public void goodsOrderShopRowTappedBeforeTheOrderLoadsDoesNothing() {
        Activity main = MallHost.owner();
        // The seeded order of this shop with status 6, opened without waiting, so the first tap on
        // the shop row comes before the data arrives.
        GoodsOrderDetailActivity detail = MallHost.start(GoodsOrderDetailActivity.class, "id", MallHost.order(main, "鲜果园", "6").getId());
        detail.findViewById(R.id.llGoMall).performClick();
        MallHost.waitFor("the order", () -> MallHost.text(detail, R.id.tvMallName).contains("鲜果园"));
        // Once the shop name is shown, the same tap must open the shop's story page.
        detail.findViewById(R.id.llGoMall).performClick();
        MallHost.next(detail, ShopStoryActivity.class);
    }

    @Test
    public void orderStateAndDetailOfAFinishedOrder() {
        Activity main = MallHost.owner();
        // The seeded finished order for these goods; get() fails the test if no such order exists.
        OrdersBean rated = MallHost.orders(main).stream().filter(o -> o.getGoodsName().equals("巧克力饼干")).findFirst().get();
        GoodsOrderDetailActivity detail = goodsOrder(rated.getId());
        assertEquals(detail.getString(R.string.txt_order_completed), state(detail));
        assertEquals(MallShopTest.SHOP, MallHost.text(detail, R.id.tvShopName).trim());
        assertEquals("￥27.80", MallHost.text(detail, R.id.tvTotalMoney).trim());
        ((ViewPager) detail.findViewById(R.id.viewpagerOrder)).setCurrentItem(1);
        // The detail page of the pager is filled on its own; its order number must match the one
        // in the order list.
        MallHost.waitFor("the order's detail", () -> MallHost.text(detail, R.id.tvOrderNum).trim().equals(rated.getOrderNo()));
        assertEquals("在线支付", MallHost.text(detail, R.id.tvPayWay).trim());
        assertTrue(MallHost.text(detail, R.id.tvAddress).endsWith("阳光花园1栋1单元101\n"));
    }

    /** A new unpaid order of the 24-hour shop, placed as its order screen places one. */
    static String newGoodsOrder(Activity from) {
        // Puts three of the goods in the shop's cart and then calls the order endpoint directly
        // with a receiver and an appointment time of 0, as the submit screen would. It returns the
        // new order's id, and that order stays unpaid, as unpaidOrderIsCancelled checks.
        String shop = MallHost.shopId(from, MallShopTest.SHOP);
        MallHost.cartOf(from, shop, CartTest.goodsId(from, "薯片"), 3);
        return MallHost.call(from, ServerConfig.generateOrderUrl, "{\"merchantId\":\"" + shop + "\",\"receiverAddress\":\"阳光花园1栋1单元101\","
                + "\"receiverMobile\":\"13800000001\",\"receiverPeople\":\"业主\",\"appointmentTime\":\"0\"}",
                SubServiceOrderResponse.class).getResult().getId();
    }

    /** Runs a test at midday: the goods order screen offers delivery 45 minutes ahead on the same day only. */
    static void atMidday(Runnable test) {
        // The old default zone is saved so the finally block can restore it even if the test
        // throws, which keeps later tests on the usual zone.
        TimeZone zone = TimeZone.getDefault();
        // Sets an offset of 12 minus the current UTC hour so that local time becomes 12:mm. At
        // 03:20 UTC the offset is +9 and local time is 12:20; at 20:05 UTC it is −8, giving 12:05.
        // Offsets stay between −11 and +12, which ZoneOffset.ofHours accepts.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        try {
            test.run();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void goodsOrderIsSubmittedWithACoupon() {
        // At midday, delivery 45 minutes ahead still falls on the same day, so the screen offers
        // its default delivery time.
        atMidday(() -> {
            Activity main = MallHost.owner();
            // Four of the goods are placed in the cart before the shop page opens, so its settle
            // button becomes active.
            MallHost.cartOf(main, MallHost.shopId(main, MallShopTest.SHOP), CartTest.goodsId(main, "薯片"), 4);
            ShopStoryActivity shop = MallShopTest.shopPage(main);
            MallHost.waitFor("the settle button", () -> MallHost.text(shop, R.id.tvSettlement).trim().equals("去结算"));
            shop.findViewById(R.id.tvSettlement).performClick();
            GoodsOrderSubmitActivity submit = MallHost.next(shop, GoodsOrderSubmitActivity.class);
            // Waits until the address has loaded and the goods list holds exactly the one product
            // that was put in the cart.
            MallHost.waitFor("the address and the goods", () -> MallHost.text(submit, R.id.tvAddress).contains("阳光花园")
                    && MallHost.count((ListView) submit.findViewById(R.id.listView)) == 1);
            assertEquals("尽快送达", MallHost.text(submit, R.id.tvDeliveryTime).trim());
            MallHost.waitFor("the amount to pay", () -> MallHost.text(submit, R.id.tvReallyPayMoney).trim().equals("￥37.00"));

            // The coupon takes 5.00 off the 37.00 to pay, giving 32.00.
            MallHost.useCoupon(submit, "满30减5");
            assertEquals("-￥5.00", MallHost.text(submit, R.id.tvVouchers).trim());
            assertEquals("￥32.00", MallHost.text(submit, R.id.tvReallyPayMoney).trim());

            submit.findViewById(R.id.tvSettlement).performClick();
            // After submitting, the cart is emptied and the settle button falls back to the shop's
            // minimum-order label.
            MallHost.waitFor("the emptied cart on the shop page", () -> MallHost.text(shop, R.id.tvSettlement).trim().equals("￥20.00起送"));
            // The newest order comes first in the list; it must belong to this shop, have status 1
            // and carry the discounted amount.
            OrdersBean placed = MallHost.orders(main).get(0);
            assertEquals(MallShopTest.SHOP + " 1 32.00", placed.getMerchantName() + " " + placed.getStatus() + " " + placed.getAmount());
        });
    }

    @Test
    public void unpaidOrderIsCancelled() {
        Activity main = MallHost.owner();
        // A fresh order is unpaid, so its left button offers cancellation.
        GoodsOrderDetailActivity detail = goodsOrder(newGoodsOrder(main));
        assertEquals(detail.getString(R.string.txt_to_payment), state(detail));
        assertEquals(detail.getString(R.string.txt_cancel_order), MallHost.text(detail, R.id.btnLeft).trim());
        detail.findViewById(R.id.btnLeft).performClick();
        MallHost.waitFor("the cancelled state", () -> state(detail).equals(detail.getString(R.string.txt_order_has_cancelled)));
        // Once the order is cancelled, the bottom bar holds no text because no button is left.
        assertEquals("", MallHost.text(detail, R.id.llBottom));
    }

    @Test
    public void eachOrderTabPagesOnItsOwn() {
        Activity main = MallHost.owner();
        // Sixteen new unpaid orders, one more than the page size of 15.
        for (int i = 0; i < 16; i++) newGoodsOrder(main);
        MyOrderActivity orders = MallHost.start(MyOrderActivity.class, "index", 0);
        ListView all = ordersOf(orders, AllOrderFragment.class);
        // Page 1 of the all tab holds 15 rows, not counting the header and the footer.
        assertEquals(15, RepairTest.rows(all));
        orders.findViewById(R.id.ivDfk).performClick();
        ListView toPay = ordersOf(orders, ToPaymentOrderFragment.class);
        // The unpaid tab loads its own page 2. A total of 16 rows means exactly the new orders, so
        // no seeded order is unpaid.
        RepairTest.tapLoadMore(toPay);
        MallHost.waitFor("page 2 of the unpaid orders", () -> RepairTest.rows(toPay) == 16);
        // Back on the all tab, its page 2 is loaded separately; 21 rows means the 16 new orders
        // plus five others.
        orders.findViewById(R.id.ivQuanBu).performClick();
        RepairTest.tapLoadMore(all);
        MallHost.waitFor("all 21 orders", () -> RepairTest.rows(all) == 21);
    }

    @Test
    public void anOrderPageTheServerRefusedComesOnTheNextTry() {
        Activity main = MallHost.owner();
        for (int i = 0; i < 16; i++) newGoodsOrder(main);
        MyOrderActivity orders = MallHost.start(MyOrderActivity.class, "index", 0);
        ListView all = ordersOf(orders, AllOrderFragment.class);
        // Passes the page address, a setter for it, the load-more action and the check that all 21
        // rows arrived.
        MallHost.refusedPageComesOnTheNextTry(ServerConfig.getPageOrderUrl, url -> ServerConfig.getPageOrderUrl = url,
                () -> RepairTest.tapLoadMore(all), () -> RepairTest.rows(all) == 21);
    }

    @Test
    public void shippedOrderIsReceivedAndThenOffersARating() {
        Activity main = MallHost.owner();
        // The seeded order of this shop with status 6 is in the shipped state.
        GoodsOrderDetailActivity detail = goodsOrder(MallHost.order(main, "鲜果园", "6").getId());
        assertEquals(detail.getString(R.string.txt_merchant_has_shipped), state(detail));
        assertEquals(detail.getString(R.string.txt_sure_goods_have_deliver), MallHost.text(detail, R.id.btnRight).trim());
        // Confirming receipt moves the order to awaiting a rating, and the left button then offers
        // the rating.
        detail.findViewById(R.id.btnRight).performClick();
        MallHost.waitFor("the received state", () -> state(detail).equals(detail.getString(R.string.txt_to_evaluate_message)));
        assertEquals(detail.getString(R.string.txt_evaluate_the_order), MallHost.text(detail, R.id.btnLeft).trim());
    }

    @Test
    public void finishedOrderIsRated() {
        Activity main = MallHost.owner();
        // Index 3 opens the screen directly on the to-rate tab.
        MyOrderActivity orders = MallHost.start(MyOrderActivity.class, "index", 3);
        ListView toRate = ordersOf(orders, ToEvaluateOrderFragment.class);
        // Position 1 is the first order after the header.
        OrdersBean order = (OrdersBean) toRate.getAdapter().getItem(1);
        act(toRate, 1);
        DistributionEvaluationActivity rate = MallHost.next(orders, DistributionEvaluationActivity.class);
        StarBar stars = (StarBar) rate.findViewById(R.id.starBar);
        // An up event at x 10000, far past the bar's right end, selects the full five stars, shown
        // as 5.0.
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 5, 0));
        assertEquals("5.0", MallHost.text(rate, R.id.tvGrade).trim());
        EditText words = (EditText) rate.findViewById(R.id.etContent);
        words.setText("很好");
        // toastAfter(toasts) reads the first toast shown after this count, and toastAfter(toasts +
        // 1) reads the second.
        int toasts = MallHost.toasts();
        rate.findViewById(R.id.functionBtn).performClick();
        // A two-character text is refused, because the rating text needs at least 15 characters.
        assertEquals("评价内容不能少于15个字", MallHost.toastAfter(toasts));
        words.setText("东西很新鲜，送得也快，包装完好，会再来买的。");
        rate.findViewById(R.id.functionBtn).performClick();
        MallHost.waitFor("the rating to be sent", rate::isFinishing);
        assertEquals("评价成功", MallHost.toastAfter(toasts + 1));
        // Once rated, the order's operation in the list becomes 0.
        for (OrdersBean o : MallHost.orders(main)) if (o.getId().equals(order.getId())) assertEquals(0, o.getOperation());
        // The server must have stored five stars for the order.
        assertEquals("5", MallHost.call(main, ServerConfig.getOrderDetailUrl, "{\"orderId\":\"" + order.getId() + "\"}",
                OrderDetailResponse.class).getResult().getServiceCommentStar());
    }

    @Test
    public void finishedServiceOrderIsRatedFromItsRatingRow() {
        Activity main = MallHost.owner();
        String id = MallHost.order(main, "洁家家政", "4").getId();
        // Marks the order's codes as used on the test server; the rating row should then appear on
        // the detail screen.
        AppHost.server().useCodes(id);
        ServiceOrderDetailActivity detail = MallHost.start(ServiceOrderDetailActivity.class, "id", id);
        MallHost.waitFor("the rating row", () -> detail.findViewById(R.id.llEvaluation).getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.txt_go_evaluate), MallHost.text(detail, R.id.llEvaluation).trim());
        detail.findViewById(R.id.llEvaluation).performClick();
        DistributionEvaluationActivity rate = MallHost.next(detail, DistributionEvaluationActivity.class);
        // Taps the fourth star.
        ContactTest.tapStar(rate.findViewById(R.id.starBar), 4);
        ((EditText) rate.findViewById(R.id.etContent)).setText("阿姨准时上门，打扫得很干净，下次还约她。");
        rate.findViewById(R.id.functionBtn).performClick();
        MallHost.waitFor("the rating to be sent", rate::isFinishing);
        // Robolectric does not pass a finished screen's result back on its own, so the rating
        // screen's result intent is given to the detail screen by hand.
        shadowOf(detail).receiveResult(rate.getIntent(), Activity.RESULT_OK, shadowOf(rate).getResultIntent());
        assertEquals("4", MallHost.text(detail, R.id.tvGrade).trim());
        assertEquals("4", MallHost.call(main, ServerConfig.getOrderDetailUrl, "{\"orderId\":\"" + id + "\"}",
                OrderDetailResponse.class).getResult().getServiceCommentStar());
    }

    @Test
    public void refundOfTheUnusedCodeCancelsTheOrderOnTheRefundAndOrderPages() {
        Activity main = MallHost.owner();
        // The seeded order of this shop with status 4 still has one unused code.
        String id = MallHost.order(main, "快修家电", "4").getId();
        ServiceOrderDetailActivity detail = MallHost.start(ServiceOrderDetailActivity.class, "id", id);
        MallHost.waitFor("the order", () -> MallHost.text(detail, R.id.tvGoodsName).contains("空调清洗"));
        detail.findViewById(R.id.tvApplyRefund).performClick();
        ApplyRefundActivity refund = MallHost.next(detail, ApplyRefundActivity.class);
        ListView codes = (ListView) refund.findViewById(R.id.listView);
        ListView reasons = (ListView) refund.findViewById(R.id.listViewCheckBox);
        // Waits for one refundable code and four refund reasons.
        MallHost.waitFor("the refundable codes", () -> MallHost.count(codes) == 1 && MallHost.count(reasons) == 4);
        int toasts = MallHost.toasts();
        // Applying before a code is chosen is refused with a toast.
        refund.findViewById(R.id.tvApplyRefund).performClick();
        assertEquals("请先选择券码", MallHost.toastAfter(toasts));
        // The code and the first reason are chosen by clicking fresh row views taken from their
        // adapters.
        codes.getAdapter().getView(0, null, codes).performClick();
        reasons.getAdapter().getView(0, null, reasons).performClick();
        // The refund amount for the one code is ￥120.00.
        assertEquals("￥120.00", MallHost.text(refund, R.id.tvRefundMoney).trim());
        refund.findViewById(R.id.tvApplyRefund).performClick();
        MallHost.waitFor("the refund to be sent", refund::isFinishing);
        assertEquals("退款申请提交成功", MallHost.toastAfter(toasts + 1));

        // Back on the detail screen the order reloads: with its code refunded the coupon row is
        // gone and the refund row is shown.
        MallHost.waitFor("the order reloaded without codes to use", () -> detail.findViewById(R.id.llCoupon).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rlRefundDetail).getVisibility());
        detail.findViewById(R.id.rlRefundDetail).performClick();
        RefundCancelDetailActivity page = MallHost.next(detail, RefundCancelDetailActivity.class);
        MallHost.waitFor("the refund's state", () -> state(page).equals(page.getString(R.string.txt_order_has_cancelled)));
        MallHost.waitFor("the refund", () -> MallHost.text(page, R.id.tvRefundMoney).trim().equals("退款金额：￥120.00"));
        assertEquals("退款原因：计划有变，不需要了", MallHost.text(page, R.id.tvRefundReason).trim());
        assertEquals("已退款，订单已取消", MallHost.text(page, R.id.tvRefundState).trim());
        // In the order list the refunded order ends with status 9 and operation 0.
        for (OrdersBean o : MallHost.orders(main)) if (o.getId().equals(id)) assertEquals("9 0", o.getStatus() + " " + o.getOperation());
    }

    @Test
    public void complaintIsSubmittedFromCustomerServiceAndListedInTheHistory() {
        Activity main = MallHost.owner();
        OrdersBean order = MallHost.orders(main).stream().filter(o -> o.getGoodsName().equals("巧克力饼干")).findFirst().get();
        GoodsOrderDetailActivity detail = goodsOrder(order.getId());
        detail.findViewById(R.id.ivService).performClick();
        CustomerServiceActivity service = MallHost.next(detail, CustomerServiceActivity.class);
        // The customer service screen's content is a WebView added as the first child of
        // ll_content.
        WebView page = (WebView) ((ViewGroup) service.findViewById(R.id.ll_content)).getChildAt(0);
        // Simulates a link tapped on the web page by passing its URL, ending in the addComplaint
        // fragment, to the page's client; the app must open the complaint screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ServerConfig.restH5Url + "CustomerServe#addComplaint");
        ComplaintMerchantActivity complaint = MallHost.next(service, ComplaintMerchantActivity.class);
        assertEquals(MallShopTest.SHOP, MallHost.text(complaint, R.id.tvMerchantName).trim());
        int toasts = MallHost.toasts();
        // Submitting with no complaint type chosen is refused.
        complaint.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择投诉类型", MallHost.toastAfter(toasts));
        ((RadioGroup) complaint.findViewById(R.id.rgType)).getChildAt(0).performClick();
        ((EditText) complaint.findViewById(R.id.etContent)).setText("送来的薯片包装破了");
        complaint.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", MallHost.toastAfter(toasts + 1));

        // A second link, ending in the viewComplaint fragment, must open the complaint history.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, ServerConfig.restH5Url + "CustomerServe#viewComplaint");
        ComplaintHistoryActivity history = MallHost.next(service, ComplaintHistoryActivity.class);
        ListView rows = (ListView) history.findViewById(R.id.lvComplaint);
        MallHost.waitFor("the complaints", () -> MallHost.count(rows) > 0);
        // The newest complaint comes first; it names the shop and holds the submitted text.
        assertTrue(MallHost.row(rows, 0).startsWith(MallShopTest.SHOP + "\n"));
        assertTrue(MallHost.row(rows, 0).contains("送来的薯片包装破了"));
    }

    @Test
    public void orderStatesMoveOnlyInOrder() {
        Activity main = MallHost.owner();
        // A new order, which is unpaid.
        String id = newGoodsOrder(main);
        String order = "{\"orderId\":\"" + id + "\"";
        // Confirming receipt (status 8) of an unpaid order is refused.
        refused(main, ServerConfig.updateOrderStatusUrl, order + ",\"orderStatus\":\"8\"}", "订单当前状态不能确认收货");
        // Rating is refused until the order is finished.
        refused(main, ServerConfig.orderPraiseUrl, order + ",\"serviceCommentStar\":\"4\"}", "订单未完成，不能评价");
        // The first cancel succeeds.
        MallHost.call(main, ServerConfig.cancelOrderUrl, order + "}", ResponseBase.class);
        // A second cancel of the same order is refused.
        refused(main, ServerConfig.cancelOrderUrl, order + "}", "商家已接单，不能取消");
        String rated = MallHost.orders(main).stream().filter(o -> o.getGoodsName().equals("巧克力饼干")).findFirst().get().getId();
        // An order that is already rated can be neither rated again nor cancelled.
        refused(main, ServerConfig.orderPraiseUrl, "{\"orderId\":\"" + rated + "\",\"serviceCommentStar\":\"4\"}", "订单已评价");
        refused(main, ServerConfig.cancelOrderUrl, "{\"orderId\":\"" + rated + "\"}", "商家已接单，不能取消");
    }

    /**
     * Expects the server to refuse the request. MallHost.call is relied on to throw an
     * AssertionError whose message ends with the server's reason, and that ending must equal why.
     * If the call returns normally, the request was accepted and the test fails, naming the JSON
     * that was sent. Exceptions of any other type are not caught.
     */
    static void refused(Activity from, String url, String json, String why) {
        try {
            MallHost.call(from, url, json, ResponseBase.class);
        } catch (AssertionError e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith(why));
            return;
        }
        throw new AssertionError("accepted " + json);
    }
}
