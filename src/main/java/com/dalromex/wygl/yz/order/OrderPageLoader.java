package com.dalromex.wygl.yz.order;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.adapter.order.OrderListAdapter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance (one per order tab) keeps its own page counter, end-of-data flag and listener; only
 * the parameter map is shared, and every call fills all its keys before sending.
 */
public class OrderPageLoader {
    private static Map<String, String> params = new HashMap<>();
    private static String paramJson;
    private static int pageSize = 15;
    int pageIndex = 0;
    boolean noMoreData;

    public OrderPageListener orderPageListener;
    public void resetLoadState() {
        noMoreData = false;
    }

    public void loadPage(Context context,
                         OrderListAdapter adapter,
                         int pageType,
                         String orderStatus,
                         String replayStatus,
                         String isUsed,
                         String refund) {
        // page type 1 starts again from the first page
        if (pageType == 1) {
            // Reset to 0 because the next line pre-increments; the first request then asks for
            // page 1.
            pageIndex = 0;
        }
        params.put("pageSize", "" + pageSize);
        // Pre-increment: each call advances this loader's counter before sending, e.g. 0 becomes 1,
        // then 2 on the next load-more.
        params.put("pageIndex", "" + ++pageIndex);
        params.put("orderStatus", orderStatus);
        params.put("replayStatus", replayStatus);
        params.put("isUsed", isUsed);
        params.put("refund", refund);
        paramJson = new Gson().toJson(params);
        Logger.debug("paramJsonString   " + paramJson);
        // The cast assumes the context is an Activity; any other Context throws ClassCastException
        // here.
        NetworkApi.postJson((Activity) context, ServerConfig.getPageOrderUrl, paramJson, new OrderPageCallback(this, pageType, adapter));
    }

    /**
     * The listener that receives this loader's results.
     */
    public void setListener(OrderPageListener listener) {
        orderPageListener = listener;
    }
}
