/* Part of the backend stand-in (see BackendServer): the user's saved routes and addresses. */
package com.sytero.user.host.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Routes are kept only in the signed-in user's in-memory list, and each gets a new Store.nextId as
 * its id. An unknown route_id makes delete or edit end with a Failure.
 */
class RouteApi {
    private static final String[] ROUTE = {"title", "start_local", "start_address", "start_longitude", "start_latitude",
            "end_local", "end_address", "end_longitude", "end_latitude"};

    static void register(BackendServer server) {
        Store store = server.store;
        // Member/1016-1019: list, add, delete and edit a route.
        server.on("Member", "1016", call -> HomeApi.list(call.user().routes));
        server.on("Member", "1017", call -> {
            List<JsonObject> routes = call.user().routes;
            JsonObject route = route(call, new JsonObject());
            route.addProperty("id", store.nextId());
            routes.add(route);
            return route;
        });
        server.on("Member", "1018", call -> {
            Store.User user = call.user();
            user.routes.remove(find(user.routes, call.str("route_id")));
            return null;
        });
        server.on("Member", "1019", call -> {
            Store.User user = call.user();
            return route(call, find(user.routes, call.str("route_id")));
        });
    }

    /** Fills a route from the request, which must name it and both of its ends. */
    private static JsonObject route(Call call, JsonObject route) throws BackendServer.Failure {
        call.need("title", "请输入路线名称");
        call.need("start_local", "请选择装货地址");
        call.need("end_local", "请选择卸货地址");
        for (String key : ROUTE) {
            route.addProperty(key, call.str(key));
        }
        return route;
    }

    private static JsonObject find(List<JsonObject> routes, String id) throws BackendServer.Failure {
        for (JsonObject route : routes) {
            if (route.get("id").getAsString().equals(id)) {
                return route;
            }
        }
        throw new BackendServer.Failure("路线不存在");
    }
}
