/* Part of the backend stand-in (see BackendServer): the user's favourite drivers (Member/1024), from the seed's "drivers". */
package com.sytero.user.host.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class FavouriteApi {
    /** Drivers' speed for the time to reach a point. */
    private static final double KM_PER_HOUR = 30;

    static void register(BackendServer server) {
        // Member/1024: the favourites, nearest first; with car_id (and car_spec "1,3") only those
        // who drive that vehicle (with one of those specs). Without a location (0) the distance is
        // unknown.
        server.on("Member", "1024", call -> {
            double lat = call.str("latitude").isEmpty() ? 0 : Double.parseDouble(call.str("latitude"));
            double lng = call.str("longitude").isEmpty() ? 0 : Double.parseDouble(call.str("longitude"));
            double[] at = lat == 0 || lng == 0 ? null : new double[]{lat, lng};
            List<String> specs = call.str("car_spec").isEmpty() ? Collections.emptyList() : Arrays.asList(call.str("car_spec").split(","));
            return HomeApi.list(drivers(server, call.user(), at, call.str("car_id"), specs));
        });
    }

    /** The user's favourites that suit the vehicle (any when carId is empty), with their distance from a point (lat, lng) if given (else null). */
    static List<JsonObject> drivers(BackendServer server, Store.User user, double[] at, String carId, List<String> specs) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.store.seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            String id = d.get("driver_id").getAsString();
            if (!user.favouriteDrivers.contains(id) || !carId.isEmpty() && !carId.equals(d.get("car_id").getAsString())
                    || !specs.isEmpty() && !specs.contains(d.get("car_spec_id").getAsString())) {
                continue;
            }
            JsonObject driver = new JsonObject();
            for (String key : new String[]{"driver_id", "name", "work_age", "car", "length", "width", "height", "is_work"}) {
                driver.add(key, d.get(key));
            }
            driver.addProperty("avatar", HomeApi.image(server, "driver" + id + ".png"));
            double km = at == null ? 0 : HomeApi.km(at[0], at[1], d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble());
            driver.addProperty("km", km);
            driver.addProperty("distance", at == null ? "未知" : String.format("%.1f公里", km));
            driver.addProperty("duration", at == null ? "未知" : Math.max(1, Math.round(km / KM_PER_HOUR * 60)) + "分钟");
            list.add(driver);
        }
        list.sort(Comparator.comparingDouble(o -> o.get("km").getAsDouble()));
        list.forEach(o -> o.remove("km"));
        return list;
    }
}
