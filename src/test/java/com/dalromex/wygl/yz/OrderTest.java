package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.dalromex.wygl.yz.Activities.Apply.order.CustomerServiceActivity;
import com.dalromex.wygl.yz.Activities.Apply.order.MyOrderActivity;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse.ResultBean.OrdersBean;
import com.dalromex.wygl.yz.fragment.AllOrderFragment;
import com.dalromex.wygl.yz.fragment.ToBeUsedOrderFragment;
import com.dalromex.wygl.yz.fragment.ToEvaluateOrderFragment;
import com.dalromex.wygl.yz.net.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /** The order list of one tab of My orders, once loaded. */
    static ListView ordersOf(MyOrderActivity orders, Class<? extends Fragment> tab) {
        MallHost.idle();
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) {
                ListView list = (ListView) f.getView().findViewById(R.id.listView);
                MallHost.waitFor("the orders of " + tab.getSimpleName(), () -> MallHost.count(list) > 2);
                return list;
            }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The row (after the list's header) that names the shop. */
    static int rowOf(ListView list, String shop) {
        for (int i = 1; i < MallHost.count(list) - 1; i++) if (MallHost.row(list, i).startsWith(shop + "\n")) return i;
        throw new AssertionError("no order of " + shop);
    }

    /** Taps the action button (pay, use, rate) of an order row. */
    static void act(ListView list, int row) {
        View action = list.getAdapter().getView(row, null, list).findViewById(R.id.tvRecordAction);
        assertTrue(action.getVisibility() == View.VISIBLE);
        action.performClick();
    }

    static GoodsOrderDetailActivity goodsOrder(String id) {
        GoodsOrderDetailActivity detail = MallHost.start(GoodsOrderDetailActivity.class, "id", id);
        MallHost.waitFor("the order's state", () -> MallHost.text(detail, R.id.tvOrderState).length() > 1);
        return detail;
    }

    static String state(Activity detail) {
        return MallHost.text(detail, R.id.tvOrderState).trim();
    }

    @Test
    public void myOrdersListAllOrdersAndTheOnesToUse() {
        MallHost.owner();
        MyOrderActivity orders = MallHost.start(MyOrderActivity.class, "index", 0);
        ListView all = ordersOf(orders, AllOrderFragment.class);
        assertTrue(MallHost.count(all) >= 2 + 5);
        orders.findViewById(R.id.ivDsy).performClick();
        ListView toUse = ordersOf(orders, ToBeUsedOrderFragment.class);
        assertTrue(MallHost.row(toUse, rowOf(toUse, "洁家家政")).contains("日常保洁 2小时 x1"));
        all.performItemClick(all, rowOf(all, "洁家家政"), 0);
        MallHost.next(orders, ServiceOrderDetailActivity.class);
    }

    @Test
    public void couponCodesOfAServiceOrderShowAsQrCodes() {
        MallHost.owner();
        MyOrderActivity orders = MallHost.start(MyOrderActivity.class, "index", 2);
        ListView toUse = ordersOf(orders, ToBeUsedOrderFragment.class);
        act(toUse, rowOf(toUse, "洁家家政"));
        CouponCodeActivity codes = MallHost.next(orders, CouponCodeActivity.class);
        assertEquals("日常保洁 2小时", MallHost.text(codes, R.id.tvGoodsName).trim());
        ListView list = (ListView) codes.findViewById(R.id.lvCode);
        String row = MallHost.row(list, 0);
        assertTrue(row, row.matches("\\d{4} \\d{4} \\d{4}\n未使用\n"));
        list.performItemClick(list, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serviceOrderDetailShowsTheBookedService() {
        Activity main = MallHost.owner();
        ServiceOrderDetailActivity detail = MallHost.start(ServiceOrderDetailActivity.class, "id",
                MallHost.order(main, "洁家家政", "4").getId());
        MallHost.waitFor("the order", () -> MallHost.text(detail, R.id.tvGoodsName).contains("日常保洁"));
        assertEquals("阳光花园1栋1单元101", MallHost.text(detail, R.id.tvServiceAddress).replaceAll(".*岳麓区", "").trim());
        assertEquals("￥80.00", MallHost.text(detail, R.id.tvTotalMoney).trim());
        assertTrue(MallHost.text(detail, R.id.tvOrderId).startsWith("DD"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llCoupon).getVisibility());
        detail.findViewById(R.id.llUseCoupon).performClick();
        assertEquals(1, MallHost.next(detail, CouponCodeActivity.class).<ListView>findViewById(R.id.lvCode).getAdapter().getCount());
    }

    @Test
    public void orderStateAndDetailOfAFinishedOrder() {
        Activity main = MallHost.owner();
        OrdersBean rated = MallHost.orders(main).stream().filter(o -> o.getGoodsName().equals("巧克力饼干")).findFirst().get();
        GoodsOrderDetailActivity detail = goodsOrder(rated.getId());
        assertEquals(detail.getString(R.string.txt_order_completed), state(detail));
        assertEquals(MallShopTest.SHOP, MallHost.text(detail, R.id.tvShopName).trim());
        assertEquals("￥27.80", MallHost.text(detail, R.id.tvTotalMoney).trim());
        ((ViewPager) detail.findViewById(R.id.viewpagerOrder)).setCurrentItem(1);
        MallHost.waitFor("the order's detail", () -> MallHost.text(detail, R.id.tvOrderNum).trim().equals(rated.getOrderNo()));
        assertEquals("在线支付", MallHost.text(detail, R.id.tvPayWay).trim());
        assertTrue(MallHost.text(detail, R.id.tvAddress).endsWith("阳光花园1栋1单元101\n"));
    }
}
