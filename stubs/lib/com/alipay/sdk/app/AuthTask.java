/*
 * Stand-in for the Alipay SDK (billing service, not usable here): nothing is ever authorised.
 * authV2 answers resultStatus "6001" (user cancelled) unless a test has called setResult(); with
 * "9000" the result is "success=<resultCode is 200>&result_code=<resultCode>&auth_code=<authCode>&user_id=<id>".
 * Synchronous, like the real call.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static volatile String[] answer = {"6001", null, null};

    public AuthTask(Activity activity) {
    }

    /** Test hook: what the next authV2 calls answer; a null resultStatus restores "6001". */
    public static void setResult(String resultStatus, String resultCode, String authCode) {
        answer = new String[] {resultStatus == null ? "6001" : resultStatus, resultCode, authCode};
    }

    /**
     * authInfo, isShowLoading and the activity are ignored here; the answer comes only from
     * setResult.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String[] a = answer;
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", a[0]);
        if ("9000".equals(a[0])) {
            String code = a[1] == null ? "200" : a[1];
            String authCode = a[2] == null ? "" : a[2];
            // user_id is derived from the auth code so the same code always names the same user.
            String userId = String.format("2088%012d", Math.abs((long) authCode.hashCode()));
            map.put("result", "success=" + "200".equals(code) + "&result_code=" + code
                    + "&auth_code=" + authCode + "&user_id=" + userId);
            map.put("memo", "");
        } else {
            map.put("result", "");
            map.put("memo", "6001".equals(a[0]) ? "用户取消" : "授权未完成");
        }
        return map;
    }
}
