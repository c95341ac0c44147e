package com.sytero.user.pay.alipay;

import java.util.Map;

/**
 * The outcome of an Alipay payment, read from the Map that PayTask.payV2 returns. resultStatus
 * "9000" means paid; any other value (cancelled, failed, pending) is not a success.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null, and so does a missing key. Compare with
        // "9000".equals(...) so that null counts as not paid.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
