/*
 * Stand-in for the Alipay SDK (billing service, not usable here): nothing is ever paid. payV2
 * answers resultStatus "6001" (user cancelled) unless a test has called setResultStatus(); with
 * "9000" the result string echoes the orderInfo. Synchronous, like the real call.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Test hook: the status the next payV2 calls answer with; null restores "6001". */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? "6001" : status;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        if ("9000".equals(status)) {
            // This echoes orderInfo, whereas Alipay answers with its own signed response.
            map.put("result", orderInfo == null ? "" : orderInfo);
            map.put("memo", "");
        } else {
            map.put("result", "");
            map.put("memo", "6001".equals(status) ? "用户取消" : "支付未完成");
        }
        return map;
    }
}
