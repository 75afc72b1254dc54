package com.dalromex.wygl.yz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Apply.order.ServiceOrderUseCouponActivity;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.SearchMerchantResponse;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The host's part for the mall, order and points tests: screens started with their callers' extras, what they show. */
final class MallHost {
    private MallHost() {
    }

    /** Logs the seeded owner in (a fresh session each time) and returns its main screen. */
    static Activity owner() {
        return AppHost.mainOfOwner();
    }

    /** Starts a screen as the host does, with the extras (name, value pairs) its caller puts. */
    static <T extends Activity> T start(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else if (v instanceof Long) intent.putExtra((String) extras[i], (Long) v);
            else if (v instanceof java.io.Serializable && !(v instanceof String)) intent.putExtra((String) extras[i], (java.io.Serializable) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        return AppHost.launch(intent);
    }

    /** Starts the screen the given one asks for next (waiting for a reply if need be), checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        AppHost.waitUntil(expected.getSimpleName() + " to start", () -> (started[0] = AppHost.nextStarted(from)) != null);
        Intent intent = started[0];
        if ( !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return AppHost.launch(intent);
    }

    /** Every text shown under a view, one line each. */
    static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The texts of one row of a list, as its adapter draws it. */
    static String row(AdapterView<?> list, int position) {
        Adapter adapter = list.getAdapter();
        return text(adapter.getView(position, null, list));
    }

    static int count(AdapterView<?> list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        AppHost.waitUntil(what, condition);
    }

    /** Waits for a toast after the given count and returns its text. */
    static String toastAfter(int before) {
        AppHost.waitUntil("a toast", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    static int toasts() {
        return ShadowToast.shownToastCount();
    }

    /** Taps the OK button of the dialog shown last and returns the dialog's texts. */
    static String confirm() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = text(dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        return shown;
    }

    /** Picks a usable coupon by its name for an order screen, from the coupon list its voucher row opens. */
    static void useCoupon(Activity submit, String name) {
        submit.findViewById(R.id.llVouchers).performClick();
        ServiceOrderUseCouponActivity coupons = next(submit, ServiceOrderUseCouponActivity.class);
        ListView list = (ListView) coupons.findViewById(R.id.listView);
        waitFor("the usable coupons", () -> count(list) > 0);
        int row = 0;
        while (!row(list, row).startsWith(name + "\n")) row++;
        list.performItemClick(list, row, row);
        shadowOf(submit).receiveResult(coupons.getIntent(), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
    }

    /**
     * Has the server refuse a list's next page (its address turned to an unknown sn, which the
     * server answers with its error code), then asks for the page again and waits until it shows.
     */
    static void refusedPageComesOnTheNextTry(String address, Consumer<String> setAddress, Runnable loadMore, BooleanSupplier shown) {
        setAddress.accept(address.replace("sn=", "sn=Unknown"));
        int toasts = toasts();
        loadMore.run();
        String toast = toastAfter(toasts);
        if (!"unknown sn".equals(toast)) throw new AssertionError("expected the refusal, shown: " + toast);
        setAddress.accept(address);
        loadMore.run();
        waitFor("the refused page", shown);
    }

    /** A request of the app's own network layer, for a test's setup; fails on an error reply. */
    static <T extends ResponseBase> T call(Activity from, String url, String json, final Class<T> type) {
        final AtomicReference<Object> out = new AtomicReference<>();
        NetworkApi.postJson(from, url, json, new ResponseCallback<T>() {
            @Override
            public Class<T> getTClass() {
                return type;
            }

            @Override
            public void onSuccess(T result) {
                out.set(result);
            }

            @Override
            public void onError(String message) {
                out.set("error " + message);
            }

            @Override
            public void onMerchantError(String message) {
                out.set(message);
            }

            @Override
            public void onCommonError(String message) {
                out.set(message);
            }
        });
        AppHost.waitUntil("the reply of " + url, () -> out.get() != null);
        if (out.get() instanceof String) throw new AssertionError(url + ": " + out.get());
        return type.cast(out.get());
    }

    /** The id of the shop (of the owner's region) whose name holds the given words. */
    static String shopId(Activity from, String name) {
        return call(from, ServerConfig.searchMerchantUrl, "{\"merchantName\":\"" + name + "\"}", SearchMerchantResponse.class)
                .getResult().getMerchants().get(0).getId();
    }

    /** Sets the quantity of a goods of the shop in the owner's cart, after emptying that cart. */
    static void cartOf(Activity from, String merchantId, String goodsId, int quantity) {
        String shop = "{\"merchantId\":\"" + merchantId + "\"";
        call(from, ServerConfig.delCartsUrl, shop + "}", ResponseBase.class);
        if (quantity > 0)
            call(from, ServerConfig.saveCartUrl, shop + ",\"goodsId\":\"" + goodsId + "\",\"quantity\":\"" + quantity + "\"}",
                    ResponseBase.class);
    }

    /** The owner's orders, newest first. */
    static List<PageOrderResponse.ResultBean.OrdersBean> orders(Activity from) {
        return call(from, ServerConfig.getPageOrderUrl, "{\"pageSize\":\"50\",\"pageIndex\":\"1\"}", PageOrderResponse.class)
                .getResult().getOrders();
    }

    /** The newest of the owner's orders of a shop in a status. */
    static PageOrderResponse.ResultBean.OrdersBean order(Activity from, String merchantName, String status) {
        for (PageOrderResponse.ResultBean.OrdersBean o : orders(from))
            if (o.getMerchantName().equals(merchantName) && o.getStatus().equals(status)) return o;
        throw new AssertionError("no order of " + merchantName + " in status " + status);
    }
}
