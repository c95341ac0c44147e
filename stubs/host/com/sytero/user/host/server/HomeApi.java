/* Part of the backend stand-in (see BackendServer): the home tab's cities, vehicles, home info and promotion, and the order draft. */
package com.sytero.user.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

class HomeApi {
    /** A city is found for a point at most this far from its centre. */
    private static final double CITY_RADIUS_KM = 100;

    static void register(BackendServer server) {
        Store store = server.store;
        JsonObject home = store.seed.getAsJsonObject("home");
        JsonArray cities = store.seed.getAsJsonArray("cities");
        JsonArray cars = store.seed.getAsJsonArray("cars");

        // Utils/1006: the city of a point, the nearest served one.
        server.on("Utils", "1006", call -> {
            double lng = Double.parseDouble(call.need("longitude", "定位失败"));
            double lat = Double.parseDouble(call.need("latitude", "定位失败"));
            JsonObject best = null;
            double bestKm = CITY_RADIUS_KM;
            for (JsonElement e : cities) {
                JsonObject c = e.getAsJsonObject();
                double km = km(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
                if (km <= bestKm) {
                    best = c;
                    bestKm = km;
                }
            }
            if (best == null) {
                throw new BackendServer.Failure("当前城市暂未开通服务");
            }
            JsonObject city = new JsonObject();
            city.add("city", best.get("title"));
            city.add("city_id", best.get("id"));
            return city;
        });
        // Utils/1007: the served cities, in the order of their short names (the A-Z list).
        server.on("Utils", "1007", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : cities) {
                JsonObject c = new JsonObject();
                for (String key : new String[]{"id", "title", "short_name"}) {
                    c.add(key, e.getAsJsonObject().get(key));
                }
                list.add(c);
            }
            list.sort(Comparator.comparing(c -> c.get("short_name").getAsString()));
            return list(list);
        });
        // Utils/1008: the home info; the promotion pops up until this user has claimed it, and
        // unit tells whether the user has a company yet.
        server.on("Utils", "1008", call -> {
            Store.User user = store.userByToken(call.str("access_token"));
            JsonObject info = new JsonObject();
            info.add("tel", home.get("tel"));
            info.addProperty("image1", image(server, home.get("image1").getAsString()));
            info.addProperty("image2", image(server, home.get("image2").getAsString()));
            info.addProperty("unit", user == null || user.units.isEmpty() ? "0" : "1");
            JsonObject activity = home.getAsJsonObject("activity");
            JsonObject a = new JsonObject();
            a.add("id", activity.get("id"));
            a.addProperty("img", image(server, activity.get("img").getAsString()));
            a.addProperty("alert", user != null && user.claimed.contains(activity.get("id").getAsString()) ? 0 : 1);
            info.add("activity", a);
            return info;
        });
        // Utils/1009: the vehicles of one category.
        server.on("Utils", "1009", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : cars) {
                JsonObject car = e.getAsJsonObject();
                if (car.get("type").getAsInt() == call.num("type")) {
                    JsonObject c = new JsonObject();
                    for (String key : new String[]{"car_id", "title", "load", "lwh", "volume", "car_spec"}) {
                        c.add(key, car.get(key));
                    }
                    c.addProperty("img", image(server, car.get("img").getAsString()));
                    list.add(c);
                }
            }
            return list(list);
        });
        // Utils/1010: one vehicle's images, sizes and uses.
        server.on("Utils", "1010", call -> {
            JsonObject car = car(cars, call.str("car_id"));
            JsonObject info = new JsonObject();
            info.add("title", car.get("title"));
            JsonArray images = new JsonArray();
            for (JsonElement name : car.getAsJsonArray("images")) {
                images.add(image(server, name.getAsString()));
            }
            info.add("images", images);
            info.add("content", car.get("content"));
            info.add("consult", car.get("consult"));
            return info;
        });
        // Utils/1016: claim the promotion, once per user.
        server.on("Utils", "1016", call -> {
            Store.User user = call.user();
            String id = call.str("activity_id");
            if (!id.equals(home.getAsJsonObject("activity").get("id").getAsString())) {
                throw new BackendServer.Failure("活动不存在");
            }
            if (!user.claimed.add(id)) {
                throw new BackendServer.Failure("您已领取过该活动");
            }
            return null;
        });
        // Order/1001: an order draft from the chosen vehicle, specs, both ends, distance and company.
        server.on("Order", "1001", call -> {
            Store.User user = call.user();
            JsonObject car = car(cars, call.str("car_id"));
            if (car.get("type").getAsInt() != call.num("type")) {
                throw new BackendServer.Failure("车型不存在");
            }
            place(call.data.get("start"), "请输入发货地址");
            place(call.data.get("end"), "请输入卸货地址");
            JsonArray specs = call.data.has("car_spec") ? call.data.getAsJsonArray("car_spec") : new JsonArray();
            List<String> offered = new ArrayList<>();
            car.getAsJsonArray("car_spec").forEach(o -> offered.add(o.getAsJsonObject().get("car_spec_id").getAsString()));
            for (JsonElement spec : specs) {
                if (!offered.contains(spec.getAsJsonObject().get("car_spec_id").getAsString())) {
                    throw new BackendServer.Failure("车厢类型有误");
                }
            }
            String unitId = call.str("unit_id");
            if (!unitId.isEmpty() && UnitApi.find(user, unitId) == null) {
                throw new BackendServer.Failure("单位不存在");
            }
            JsonObject draft = call.data.deepCopy();
            draft.remove("access_token");
            String id = "T" + store.nextId();
            draft.addProperty("temporary_id", id);
            draft.addProperty("uid", user.uid);
            store.drafts.put(id, draft);
            JsonObject reply = new JsonObject();
            reply.addProperty("temporary_id", id);
            return reply;
        });
    }

    /** The page of a list that the call asks for (page from 1, page_size). */
    static List<JsonObject> page(List<JsonObject> all, Call call) {
        int size = Math.max(1, call.num("page_size"));
        int from = (Math.max(1, call.num("page")) - 1) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /** A list reply as the list beans read it: {"data": [...]}. */
    static JsonObject list(Collection<JsonObject> items) {
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    static JsonObject car(JsonArray cars, String id) throws BackendServer.Failure {
        for (JsonElement e : cars) {
            if (e.getAsJsonObject().get("car_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure("车型不存在");
    }

    private static void place(JsonElement place, String message) throws BackendServer.Failure {
        if (place == null || !place.isJsonObject()) {
            throw new BackendServer.Failure(message);
        }
        for (String key : new String[]{"local", "longitude", "latitude"}) {
            JsonElement v = place.getAsJsonObject().get(key);
            if (v == null || v.isJsonNull() || v.getAsString().trim().isEmpty()) {
                throw new BackendServer.Failure(message);
            }
        }
    }

    /** The address of a seed image, served by this server: a small plain PNG made on first use. */
    static String image(BackendServer server, String name) {
        return server.file(name, () -> {
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f);
            BufferedImage img = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 48; x++) {
                for (int y = 0; y < 32; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
