// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no Alipay here, so every order answers "6001" (cancelled,
// unpaid) unless a test sets the next answer with setNextResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;
    private static String lastOrder;

    public PayTask(Activity activity) {
    }

    /** For tests: the answer to the next payV2 (null: the user cancels). */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    /** For tests: the order string of the last payV2. */
    public static synchronized String getLastOrder() {
        return lastOrder;
    }

    /** Answers with resultStatus, result and memo, as Alipay does. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            lastOrder = orderInfo;
            Map<String, String> result = nextResult;
            nextResult = null;
            if (result != null) {
                return new HashMap<>(result);
            }
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "cancelled");
        return cancelled;
    }
}
