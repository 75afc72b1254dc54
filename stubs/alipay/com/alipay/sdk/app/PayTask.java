// Stand-in for the Alipay SDK (com.alipay.sdk): there is no payment service here, so payV2 charges
// nothing and answers at once with the SDK's "cancelled by the user" result (resultStatus 6001):
// the order stays unpaid. Only a test's call to payNextOrder() makes the next order paid: then the
// provider's notice of the paid order goes to the order's notify_url, as Alipay's server sends it,
// and the answer is 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class PayTask {
    private static boolean payNext;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the next order handed to payV2 is paid. */
    public static synchronized void payNextOrder() {
        payNext = true;
    }

    private static synchronized boolean takePayNext() {
        boolean pay = payNext;
        payNext = false;
        return pay;
    }

    /**
     * showLoading and the activity go unused in this stub. The SDK opens its own payment screen
     * from the activity and shows a loading view when showLoading is true.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (takePayNext() && notifyPaid(orderInfo)) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }

    /** Posts the paid notice of the order to its notify_url; true if the merchant's server took it. */
    private static boolean notifyPaid(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                fields.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        if (!fields.containsKey("notify_url") || !fields.containsKey("out_trade_no")) {
            return false;
        }
        try {
            URL url = new URL(URLDecoder.decode(fields.get("notify_url"), "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            String notice = "out_trade_no=" + fields.get("out_trade_no") + "&trade_status=TRADE_SUCCESS"
                    + "&total_amount=" + fields.get("total_amount");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(notice.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream(); Scanner reply = new Scanner(in, "UTF-8")) {
                // The merchant's reply counts as accepted on HTTP 200 with "code":"0" in the body,
                // whereas Alipay's server looks for the plain text success.
                return connection.getResponseCode() == 200 && reply.useDelimiter("\\A").next().contains("\"code\":\"0\"");
            }
        } catch (Exception e) {
            return false;
        }
    }
}
