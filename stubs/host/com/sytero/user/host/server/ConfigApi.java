/* Part of the backend stand-in (see BackendServer): the global config. */
package com.sytero.user.host.server;

import com.google.gson.JsonObject;

import java.util.Map;

class ConfigApi {

    static void register(BackendServer server) {
        Store store = server.store;
        // Utils/1003: the global config, with each document as a page of this server; with a
        // "mobile" it is the promotion-code check.
        server.on("Utils", "1003", call -> {
            if (call.data.has("mobile")) {
                return AccountApi.promoCode(store, call);
            }
            JsonObject config = store.seed.getAsJsonObject("config").deepCopy();
            for (Map.Entry<String, ?> doc : store.seed.getAsJsonObject("docs").entrySet()) {
                config.addProperty(doc.getKey(), store.docUrl(doc.getKey()));
            }
            return config;
        });
    }
}
