/*
 * Copies the three string fields out of a payment result map by key, so callers read named getters
 * instead of doing map lookups. A null map or a missing key leaves the matching field null, and
 * keys other than the three are ignored. toString lists all three for logging.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import java.util.Map;

/**
 * The Map Alipay's PayTask.payV2 returns, read by key: "resultStatus" ("9000" means paid),
 * "result" and "memo".
 */
class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            } else if ("memo".equals(key)) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
