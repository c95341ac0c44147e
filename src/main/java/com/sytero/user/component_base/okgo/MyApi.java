package com.sytero.user.component_base.okgo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request message: which module and code is called, with its JSON body.
 */
public class MyApi {
    /**
     * Stateless, so one shared instance is enough.
     */
    private static final MyApi INSTANCE = new MyApi();

    public static MyApi getInstance() {
        return INSTANCE;
    }

    public String generateMessage(String module, String code, JSONObject data) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("module", module);
        message.put("code", code);
        // JSONObject.put with null removes the key, so a null data leaves the message without
        // "data".
        message.put("data", data);
        return message.toString();
    }
}
