package com.sytero.user.util;

import java.util.Map;

/**
 * The outcome of an Alipay account authorisation, read from the Map that AuthTask.authV2
 * returns (keys resultStatus, result, memo). The result string looks like
 * "success=true&result_code=200&auth_code=XXX&user_id=YYY"; authorisation succeeded only when
 * resultStatus is "9000" and result_code is "200". With removeBrackets, surrounding double quotes
 * are stripped from the parsed values.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Without a result string only resultStatus is set; resultCode and authCode stay null.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // The split is at the first "=", so a value may hold "=" itself: "auth_code=a=b" gives
            // "a=b". A pair with no "=" is skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            // Other keys are ignored, and a repeated key keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    /**
     * Drops at most one quote from each end, so a lone "\"" becomes "".
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
