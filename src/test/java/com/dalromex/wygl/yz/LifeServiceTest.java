/*
 * Robolectric tests of the life-service screens: the services page with its labels and merchants,
 * a label's merchant list, a merchant's store, the new and older service detail, booking with a
 * coupon, and a service's comments. The private helpers build on each other: servicesPage logs in
 * the owner, cleaningStore taps the cleaning merchant's row on that page, and
 * cleaningServiceDetail taps the store's first service. Each step launches the intent the previous
 * screen started and waits for its data. Setup orders and ratings go through MallHost, which uses
 * the app's own network layer and reads screens' texts.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Apply.order.ServiceOrderSubmitActivity;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceDetailActivity;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceDetailNewActivity;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServicePageActivity;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceStoreActivity;
import com.dalromex.wygl.yz.Activities.Contacts.LifeTypeListActivity;
import com.dalromex.wygl.yz.Activities.Contacts.ServiceGoodsCommentsActivity;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse.ResultBean.OrdersBean;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifeServiceTest extends AppTestCase {
    /**
     * The toast a list shows when no further page is left; tests compare it with the latest toast.
     */
    private static final String BOTTOM_TOAST = "已到底部，木有内容啦";

    /** The row titles of a list (header rows, if any, have no title). */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows without a tvRecordTitle view, such as headers, are skipped. The returned
            // indices therefore count titled rows only.
            TextView title = (TextView) adapter.getView(i, null, list).findViewById(R.id.tvRecordTitle);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    /** Pulls the list up past its end, as a finger would. */
    private static void pullUp(PullToRefreshListView pull) {
        ListView list = pull.getRefreshableView();
        // Selecting the last row and idling the main looper puts the list at its end before the
        // pull, which the pull view needs to start a load-more.
        list.setSelection(list.getCount() - 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The finger moves up from y 900 to 200, 700 pixels in all. The down and first move go
        // through onInterceptTouchEvent so the view takes the drag. The later moves and the up go
        // to its onTouchEvent.
        float[] ys = {900, 860, 850, 200};
        pull.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        pull.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        for (int i = 2; i < ys.length; i++) {
            pull.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        pull.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
    }

    private static LifeServicePageActivity servicesPage() {
        // Logs the owner in first so the page loads with its session.
        AppHost.mainOfOwner();
        return AppHost.launch(new Intent(STApplication.getContext(), LifeServicePageActivity.class));
    }

    /** The store page of the cleaning merchant, from its row on the services page. */
    private static LifeServiceStoreActivity cleaningStore() {
        LifeServicePageActivity page = servicesPage();
        ListView rows = ((PullToRefreshListView) page.findViewById(R.id.ptrListView)).getRefreshableView();
        AppHost.waitUntil("the merchants", () -> titles(rows).contains("洁家家政"));
        int row = titles(rows).indexOf("洁家家政");
        // Adds the header count back to the title index to get the adapter position. It then taps
        // the row's action view rather than the row itself.
        rows.getAdapter().getView(row + rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tvRecordAction).performClick();
        LifeServiceStoreActivity store = AppHost.launch(AppHost.nextStarted(page));
        // The store counts as loaded once its shop name shows the merchant's name.
        AppHost.waitUntil("the store", () -> "洁家家政".equals(((TextView) store.findViewById(R.id.tvShopName)).getText().toString()));
        return store;
    }

    @Test
    public void servicesPageShowsLabelsAndMerchantsByNameAndFindsItsLastPage() {
        LifeServicePageActivity page = servicesPage();
        GridView labels = (GridView) page.findViewById(R.id.gvServiceLabel);
        AppHost.waitUntil("the labels", () -> labels.getAdapter().getCount() == 3);
        PullToRefreshListView pull = (PullToRefreshListView) page.findViewById(R.id.ptrListView);
        // Six merchants show by their own names. 快修家电 is a merchant, while 家电维修 is a label name
        // and must not appear as a row.
        AppHost.waitUntil("the merchants", () -> titles(pull.getRefreshableView()).size() == 6);
        assertTrue(titles(pull.getRefreshableView()).contains("快修家电"));
        assertFalse(titles(pull.getRefreshableView()).contains("家电维修"));

        // Pulling up after the last page must show the bottom toast and leave the six rows as they
        // were, with none added again.
        pullUp(pull);
        AppHost.waitUntil("the bottom message", () -> BOTTOM_TOAST.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, titles(pull.getRefreshableView()).size());
    }

    @Test
    public void aLabelListsItsMerchantsAndOpensTheirStore() {
        LifeServicePageActivity page = servicesPage();
        GridView labels = (GridView) page.findViewById(R.id.gvServiceLabel);
        AppHost.waitUntil("the labels", () -> labels.getAdapter().getCount() == 3);
        // The GridView has no header, so position 1 is the second label.
        labels.performItemClick(labels, 1, 1); // 家电维修
        LifeTypeListActivity label = AppHost.launch(AppHost.nextStarted(page));
        ListView rows = (ListView) label.findViewById(R.id.listView);
        AppHost.waitUntil("the label's merchants", () -> titles(rows).size() == 1);
        assertEquals("快修家电", titles(rows).get(0));
        // Position 1 is the first merchant after the list's header row.
        rows.performItemClick(rows, 1, 1);
        Intent store = AppHost.nextStarted(label);
        assertEquals(LifeServiceStoreActivity.class.getName(), store.getComponent().getClassName());
        // The store is opened with a non-empty merchantId extra.
        assertFalse(store.getStringExtra("merchantId").isEmpty());
    }

    /** The detail of the cleaning store's first service, from its row in the store's list. */
    private static LifeServiceDetailNewActivity cleaningServiceDetail() {
        LifeServiceStoreActivity store = cleaningStore();
        ListView goods = (ListView) store.findViewById(R.id.xListView);
        // The count includes the list's header and footer rows besides the services, so 2 + 2
        // waits for at least two services.
        AppHost.waitUntil("the services", () -> goods.getAdapter() != null && goods.getAdapter().getCount() >= 2 + 2);
        // Position 1, after the header, is the store's first service.
        goods.performItemClick(goods, 1, 1);
        LifeServiceDetailNewActivity detail = AppHost.launch(AppHost.nextStarted(store));
        TextView name = (TextView) detail.findViewById(R.id.tvServiceType);
        AppHost.waitUntil("the service detail", () -> name.getText().length() > 0);
        return detail;
    }

    @Test
    public void storeListsItsServicesAndTheDetailBooksAndShowsComments() {
        LifeServiceDetailNewActivity detail = cleaningServiceDetail();
        Intent open = detail.getIntent();
        TextView name = (TextView) detail.findViewById(R.id.tvServiceType);
        assertEquals("洁家家政", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());

        detail.findViewById(R.id.tvAppointment).performClick();
        Intent book = AppHost.nextStarted(detail);
        assertEquals(ServiceOrderSubmitActivity.class.getName(), book.getComponent().getClassName());
        // Booking passes the service's id as goodsId and the first slot, 08:00, as beginTime.
        assertEquals(open.getStringExtra("id"), book.getStringExtra("goodsId"));
        assertEquals("08:00", book.getStringExtra("beginTime"));

        // The owner's booked cleaning is done and rated 4 through the server's own call.
        String order = MallHost.order(detail, "洁家家政", "4").getId();
        // Run on the order before the rating call posts its rating.
        AppHost.server().useCodes(order);
        MallHost.call(detail, ServerConfig.orderPraiseUrl, "{\"orderId\":\"" + order + "\",\"serviceCommentStar\":\"4\","
                + "\"serviceCommentContent\":\"打扫得很干净\"}", ResponseBase.class);
        detail.findViewById(R.id.btnAllComment).performClick();
        ServiceGoodsCommentsActivity comments = AppHost.launch(AppHost.nextStarted(detail));
        assertEquals(name.getText().toString(), ((TextView) comments.findViewById(R.id.tvName)).getText().toString());
        TextView grade = (TextView) comments.findViewById(R.id.tvGrade);
        // The rating of 4 shows as the grade 4.0.
        AppHost.waitUntil("the grade", () -> grade.getText().toString().equals("4.0"));
        ListView reviews = ((PullToRefreshListView) comments.findViewById(R.id.ptrListView)).getRefreshableView();
        // The first row after the headers holds the comment, which the text helper ends with a
        // newline.
        assertTrue(MallHost.row(reviews, reviews.getHeaderViewsCount()).contains("打扫得很干净\n"));
    }

    @Test
    public void aBookingPaysTheFullPriceForMoreServicesAfterACouponWasPicked() {
        LifeServiceDetailNewActivity detail = cleaningServiceDetail();
        detail.findViewById(R.id.tvAppointment).performClick();
        ServiceOrderSubmitActivity submit = AppHost.launch(AppHost.nextStarted(detail));
        MallHost.waitFor("the address", () -> MallHost.text(submit, R.id.tvAddress).contains("阳光花园"));
        MallHost.useCoupon(submit, "满30减5");
        // 75.00 is one service at 80.00 less the coupon's 5.00.
        assertEquals("￥75.00", MallHost.text(submit, R.id.tvReallyPayMoney).trim());
        submit.findViewById(R.id.ivAdd).performClick();
        // Adding a second service gives 2 * 80.00 = 160.00, with no deduction for the coupon
        // picked before.
        assertEquals("￥160.00", MallHost.text(submit, R.id.tvReallyPayMoney).trim());

        submit.findViewById(R.id.rlAppointmentTime).performClick();
        ListView slots = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listHourMin);
        // The last row of the hour list is the latest slot, which must show as 18:00.
        slots.performItemClick(slots, slots.getCount() - 1, 0);
        assertTrue(MallHost.text(submit, R.id.tvAppointmentTime).endsWith(" 18:00\n"));
        submit.findViewById(R.id.tvSettlement).performClick();
        // Taps OK on the dialog the settlement opened.
        MallHost.confirm();
        MallHost.waitFor("the booked order", () -> MallHost.orders(submit).get(0).getMerchantName().equals("洁家家政"));
        OrdersBean booked = MallHost.orders(submit).get(0);
        // Status and amount are joined into one assertion, so a failure shows both: status 1 at
        // the full 160.00.
        assertEquals("1 160.00", booked.getStatus() + " " + booked.getAmount());
    }

    @Test
    public void olderServiceDetailShowsTheServiceAndDialsTheMerchant() {
        LifeServiceStoreActivity store = cleaningStore();
        ListView goods = (ListView) store.findViewById(R.id.xListView);
        AppHost.waitUntil("the services", () -> goods.getAdapter() != null && goods.getAdapter().getCount() >= 2 + 2);
        goods.performItemClick(goods, 1, 1);
        // Takes the id from the intent meant for the new detail, so that the older detail opens
        // the same service.
        String id = AppHost.nextStarted(store).getStringExtra("id");
        LifeServiceDetailActivity detail = AppHost.launch(new Intent(store, LifeServiceDetailActivity.class).putExtra("id", id));
        TextView name = (TextView) detail.findViewById(R.id.tvServiceType);
        AppHost.waitUntil("the service detail", () -> name.getText().length() > 0);
        assertEquals("洁家家政", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        detail.findViewById(R.id.ivTel).performClick();
        Intent dial = AppHost.nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the merchant's tel: number.
        assertTrue(dial.getDataString().startsWith("tel:0731-8800"));
    }

    @Test
    public void olderServiceDetailThatFailedToLoadIgnoresTheBookingTap() {
        AppHost.mainOfOwner();
        // The toast count taken before launching lets the wait see the failure's toast as a new
        // one.
        int toasts = ShadowToast.shownToastCount();
        // The id "0" makes the detail's load fail, which shows a toast.
        LifeServiceDetailActivity detail = AppHost.launch(new Intent(STApplication.getContext(), LifeServiceDetailActivity.class).putExtra("id", "0"));
        AppHost.waitUntil("the failed detail", () -> ShadowToast.shownToastCount() > toasts);
        detail.findViewById(R.id.tvAppointment).performClick();
        // After the failed load, a booking tap must start no screen.
        assertNull(AppHost.nextStarted(detail));
    }
}
