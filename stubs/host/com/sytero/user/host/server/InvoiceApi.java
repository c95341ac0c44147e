/* Part of the backend stand-in (see BackendServer): the user's invoice titles (Member/1025-1028). */
package com.sytero.user.host.server;

import com.google.gson.JsonObject;

class InvoiceApi {
    private static final String[] FIELDS = {"title", "identity_number", "license_number", "address", "mobile", "bank_name", "bank_card", "email"};

    static void register(BackendServer server) {
        Store store = server.store;
        // Member/1025: the user's titles.
        server.on("Member", "1025", call -> HomeApi.list(call.user().invoiceTitles));
        // Member/1026: add one (type "1" company, "2" personal); the reply carries its id.
        server.on("Member", "1026", call -> {
            Store.User user = call.user();
            JsonObject title = fill(call, new JsonObject());
            title.addProperty("id", store.nextId());
            user.invoiceTitles.add(title);
            return title;
        });
        // Member/1028: edit one.
        server.on("Member", "1028", call -> {
            JsonObject title = find(call.user(), call.str("invoice_title_id"));
            if (title == null) {
                throw new BackendServer.Failure("发票抬头不存在");
            }
            return fill(call, title);
        });
    }

    /** The user's title with this id, or null. */
    static JsonObject find(Store.User user, String id) {
        return user.invoiceTitles.stream().filter(t -> t.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private static JsonObject fill(Call call, JsonObject title) throws BackendServer.Failure {
        if (!"1".equals(call.str("type")) && !"2".equals(call.str("type"))) {
            throw new BackendServer.Failure("抬头类型有误");
        }
        call.need("title", "请填写发票抬头");
        call.need("identity_number", "请填写纳税人识别号");
        title.addProperty("type", call.str("type"));
        for (String key : FIELDS) {
            title.addProperty(key, call.str(key));
        }
        return title;
    }
}
