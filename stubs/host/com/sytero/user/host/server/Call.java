/* Part of the backend stand-in (see BackendServer): one request's JSON body. */
package com.sytero.user.host.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Call {
    public final JsonObject data;
    private final Store store;

    Call(Store store, JsonObject data) {
        this.store = store;
        this.data = data;
    }

    /** A value as text, "" when absent. */
    public String str(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int num(String key) {
        String s = str(key);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    /** A value that must be given, or the request fails with the message. */
    public String need(String key, String message) throws BackendServer.Failure {
        String s = str(key);
        if (s.trim().isEmpty()) {
            throw new BackendServer.Failure(message);
        }
        return s;
    }

    /** The logged-in user that the access_token names; without one the request fails. */
    public Store.User user() throws BackendServer.Failure {
        Store.User user = store.userByToken(str("access_token"));
        if (user == null) {
            throw new BackendServer.Failure(401, "请先登录");
        }
        return user;
    }
}
