/* Part of the backend stand-in (see BackendServer): the companies ("units") a user orders for. */
package com.sytero.user.host.server;

import com.google.gson.JsonObject;

class UnitApi {
    private static final String[] FIELDS = {"company", "legal_person", "credit_code", "name", "mobile", "address", "license"};

    static void register(BackendServer server) {
        Store store = server.store;
        // Member/1029: the user's companies.
        server.on("Member", "1029", call -> HomeApi.list(call.user().units));
        // Member/1030: add one; the reply carries its id.
        server.on("Member", "1030", call -> {
            Store.User user = call.user();
            JsonObject unit = fill(call, new JsonObject());
            unit.addProperty("id", store.nextId());
            user.units.add(unit);
            return unit;
        });
        // Member/1032: edit one.
        server.on("Member", "1032", call -> {
            Store.User user = call.user();
            JsonObject unit = find(user, call.str("unit_id"));
            if (unit == null) {
                throw new BackendServer.Failure("单位不存在");
            }
            return fill(call, unit);
        });
    }

    /** The user's company with this id, or null. */
    static JsonObject find(Store.User user, String id) {
        return user.units.stream().filter(u -> u.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private static JsonObject fill(Call call, JsonObject unit) throws BackendServer.Failure {
        call.need("company", "请输入公司名称");
        call.need("license", "请上传营业执照扫描件");
        for (String key : FIELDS) {
            unit.addProperty(key, call.str(key));
        }
        return unit;
    }
}
