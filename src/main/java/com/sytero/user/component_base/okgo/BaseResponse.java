package com.sytero.user.component_base.okgo;

import com.google.gson.JsonElement;

/**
 * The reply envelope: code 200 carries the result in data; any other code fails with msg.
 */
public class BaseResponse {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private JsonElement data;

    public boolean isSuccess() {
        // Only exactly 200 succeeds. A missing code parses as 0 and fails.
        return code == SUCCESS;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
