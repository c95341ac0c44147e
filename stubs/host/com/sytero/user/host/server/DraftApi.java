/*
 * Part of the backend stand-in (see BackendServer): the order draft's choices and its price
 * (Order/1002-1011), the coupons it can use (Wallet/1011), and the order made from it (Order/1012).
 */
package com.sytero.user.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class DraftApi {

    static void register(BackendServer server) {
        Store store = server.store;
        JsonObject seed = store.seed;
        JsonArray cars = seed.getAsJsonArray("cars");
        /* The contact phone of each user's last order, offered on the next draft. */
        Map<String, String> lastContact = new ConcurrentHashMap<>();

        // Order/1002: the draft as the confirm screen shows it, priced.
        server.on("Order", "1002", call -> {
            Store.User user = call.user();
            JsonObject d = draft(store, call, user);
            Price p = new Price(store, d, user);
            JsonObject car = HomeApi.car(cars, d.get("car_id").getAsString());
            JsonObject r = new JsonObject();
            r.add("car_id", car.get("car_id"));
            r.add("car_title", car.get("title"));
            r.addProperty("car_img", HomeApi.image(server, car.get("img").getAsString()));
            for (String key : new String[]{"car_spec", "start", "end"}) {
                r.add(key, d.get(key));
            }
            r.addProperty("mobile", lastContact.getOrDefault(user.uid, ""));
            r.addProperty("is_extra", 1);
            r.addProperty("is_goods", 1);
            r.addProperty("collection_num", FavouriteApi.drivers(server, user, null, car.get("car_id").getAsString(), specIds(d)).size());
            long usable = user.coupons.stream().filter(c -> usable(c, p.all)).count();
            r.addProperty("coupon_log_id", p.coupon == null ? "0" : p.coupon.get("id").getAsString());
            r.addProperty("coupon_title", p.coupon != null ? p.coupon.get("title").getAsString() + " -¥" + text(p.discount)
                    : usable > 0 ? usable + "张可用" : "暂无可用优惠券");
            r.addProperty("coupon_request_money", text(p.all));
            r.addProperty("invoice_title_num", user.invoiceTitles.size());
            r.addProperty("is_invoice", p.invoiced ? 1 : 0);
            r.addProperty("invoice_money", text(p.tax));
            r.addProperty("invoice_percent", seed.get("invoice_percent").getAsString() + "%");
            r.addProperty("money", text(p.money));
            r.addProperty("all_money", text(p.all));
            return r;
        });
        // Order/1003: the vehicles of the draft's category, each priced for its distance.
        server.on("Order", "1003", call -> {
            JsonObject d = draft(store, call, call.user());
            List<JsonObject> list = new ArrayList<>();
            List<String> chosen = specIds(d);
            for (JsonElement e : cars) {
                JsonObject car = e.getAsJsonObject();
                if (car.get("type").getAsInt() != d.get("type").getAsInt()) {
                    continue;
                }
                boolean current = car.get("car_id").getAsString().equals(d.get("car_id").getAsString());
                JsonObject c = new JsonObject();
                for (String key : new String[]{"car_id", "title", "load", "lwh", "volume"}) {
                    c.add(key, car.get(key));
                }
                c.addProperty("img", HomeApi.image(server, car.get("img").getAsString()));
                c.addProperty("road_money", text(road(seed, car.get("car_id").getAsString(), km(d))));
                c.addProperty("checked", current ? 1 : 0);
                JsonArray specs = new JsonArray();
                for (JsonElement s : car.getAsJsonArray("car_spec")) {
                    JsonObject spec = s.getAsJsonObject().deepCopy();
                    String id = spec.get("car_spec_id").getAsString();
                    spec.addProperty("checked", (current ? chosen.contains(id) : specs.size() == 0) ? 1 : 0);
                    specs.add(spec);
                }
                c.add("car_spec", specs);
                list.add(c);
            }
            return HomeApi.list(list);
        });
        // Order/1004: another vehicle of the category, with the specs chosen for it.
        server.on("Order", "1004", call -> {
            JsonObject d = draft(store, call, call.user());
            JsonObject car = HomeApi.car(cars, call.str("car_id"));
            if (car.get("type").getAsInt() != d.get("type").getAsInt()) {
                throw new BackendServer.Failure("车型不存在");
            }
            JsonArray specs = call.data.has("car_spec") ? call.data.getAsJsonArray("car_spec") : new JsonArray();
            List<String> offered = new ArrayList<>();
            car.getAsJsonArray("car_spec").forEach(o -> offered.add(o.getAsJsonObject().get("car_spec_id").getAsString()));
            for (JsonElement spec : specs) {
                if (!offered.contains(spec.getAsJsonObject().get("car_spec_id").getAsString())) {
                    throw new BackendServer.Failure("车厢类型有误");
                }
            }
            if (specs.size() == 0 && !offered.isEmpty()) {
                throw new BackendServer.Failure("请选择车厢类型");
            }
            d.add("car_id", car.get("car_id"));
            d.add("car_spec", specs);
            return null;
        });
        // Order/1005: the optional services, which are chosen, and the loading help.
        server.on("Order", "1005", call -> {
            JsonObject d = draft(store, call, call.user());
            List<String> chosen = ids(d, "extra_demand");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("services")) {
                JsonObject s = new JsonObject();
                for (String key : new String[]{"id", "title", "desc"}) {
                    s.add(key, e.getAsJsonObject().get(key));
                }
                s.addProperty("checked", chosen.contains(s.get("id").getAsString()) ? 1 : 0);
                list.add(s);
            }
            JsonObject r = HomeApi.list(list);
            r.addProperty("url", store.docUrl("help_price"));
            r.addProperty("is_move", d.has("is_move") ? d.get("is_move").getAsInt() : 0);
            return r;
        });
        // Order/1006: save the services ("1,3,") and the loading help.
        server.on("Order", "1006", call -> {
            JsonObject d = draft(store, call, call.user());
            List<String> offered = new ArrayList<>();
            seed.getAsJsonArray("services").forEach(s -> offered.add(s.getAsJsonObject().get("id").getAsString()));
            JsonObject given = new JsonObject();
            given.addProperty("extra_demand", call.str("extra_demand"));
            if (!offered.containsAll(ids(given, "extra_demand"))) {
                throw new BackendServer.Failure("服务不存在");
            }
            d.addProperty("extra_demand", call.str("extra_demand"));
            d.addProperty("is_move", call.num("is_move") == 1 ? 1 : 0);
            return null;
        });
        // Order/1007: the goods details saved so far, with the packing choices.
        server.on("Order", "1007", call -> {
            JsonObject d = draft(store, call, call.user());
            JsonObject goods = d.has("goods") ? d.getAsJsonObject("goods").deepCopy() : new JsonObject();
            JsonArray packs = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("packs")) {
                JsonObject pack = e.getAsJsonObject().deepCopy();
                pack.addProperty("checked", pack.get("id").equals(goods.get("pack")) ? 1 : 0);
                packs.add(pack);
            }
            goods.add("pack", packs);
            return goods;
        });
        // Order/1008: save the goods: type and packing needed, weight, volume and sizes as given.
        server.on("Order", "1008", call -> {
            JsonObject d = draft(store, call, call.user());
            JsonObject goods = new JsonObject();
            goods.addProperty("goods_type", call.need("goods_type", "请填写货物类型"));
            for (JsonElement e : seed.getAsJsonArray("packs")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.str("pack"))) {
                    goods.add("pack", e.getAsJsonObject().get("id"));
                    goods.add("pack_title", e.getAsJsonObject().get("title"));
                }
            }
            if (!goods.has("pack")) {
                throw new BackendServer.Failure("请选择包装方式");
            }
            for (String key : new String[]{"weight", "volume", "length", "width", "height"}) {
                goods.addProperty(key, call.str(key));
            }
            d.add("goods", goods);
            return null;
        });
        // Order/1009: apply one of the user's coupons ("0" takes it off); it must suit the price.
        server.on("Order", "1009", call -> {
            Store.User user = call.user();
            JsonObject d = draft(store, call, user);
            String id = call.str("coupon_log_id");
            d.remove("coupon_log_id");
            if (id.isEmpty() || "0".equals(id)) {
                return null;
            }
            JsonObject coupon = coupon(user, id);
            if (coupon == null || !usable(coupon, new Price(store, d, user).all)) {
                throw new BackendServer.Failure("该优惠券不可用");
            }
            d.addProperty("coupon_log_id", id);
            return null;
        });
        // Order/1010: invoice the draft to one of the user's titles (is_invoice "1"), or not.
        server.on("Order", "1010", call -> {
            Store.User user = call.user();
            JsonObject d = draft(store, call, user);
            if ("1".equals(call.str("is_invoice"))) {
                if (InvoiceApi.find(user, call.str("invoice_id")) == null) {
                    throw new BackendServer.Failure("发票抬头不存在");
                }
                d.addProperty("invoice_id", call.str("invoice_id"));
            } else {
                d.remove("invoice_id");
            }
            return null;
        });
        // Order/1011: the draft's fee breakdown.
        server.on("Order", "1011", call -> {
            Store.User user = call.user();
            JsonObject d = draft(store, call, user);
            Price p = new Price(store, d, user);
            JsonObject r = new JsonObject();
            r.addProperty("url", store.docUrl("help_price"));
            r.addProperty("money", text(p.money));
            r.add("car_title", HomeApi.car(cars, d.get("car_id").getAsString()).get("title"));
            r.addProperty("str", String.format("全程约%.1f公里", km(d)));
            r.addProperty("status_str", "预估费用");
            r.add("detail", p.lines);
            return r;
        });
        // Order/1012: submit the draft: the order is made, unpaid (status "1"), and the draft is gone.
        server.on("Order", "1012", call -> {
            Store.User user = call.user();
            JsonObject d = draft(store, call, user);
            String mobile = call.need("contact_mobile", "请输入联系电话");
            int useType = call.num("use_type");
            if (useType != 1 && useType != 2) {
                throw new BackendServer.Failure("用车类型有误");
            }
            long time = useType == 1 ? System.currentTimeMillis() : Long.parseLong(call.need("use_time", "请选择用车时间")) * 1000;
            if (call.num("people_num") < 0 || call.num("people_num") > 2) {
                throw new BackendServer.Failure("跟车人数有误");
            }
            for (String driver : ids(call.data, "priority_driver")) {
                if (!user.favouriteDrivers.contains(driver)) {
                    throw new BackendServer.Failure("司机不在收藏中");
                }
            }
            Price p = new Price(store, d, user);
            JsonObject car = HomeApi.car(cars, d.get("car_id").getAsString());
            JsonObject o = new JsonObject();
            String sn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + store.nextId();
            o.addProperty("order_sn", sn);
            o.addProperty("uid", user.uid);
            o.addProperty("status", "1");
            o.addProperty("status_str", "待支付");
            o.add("type", d.get("type"));
            o.add("car_id", car.get("car_id"));
            o.add("car_title", car.get("title"));
            for (String key : new String[]{"car_spec", "start", "end", "unit_id", "goods", "is_move"}) {
                if (d.has(key)) {
                    o.add(key, d.get(key));
                }
            }
            o.addProperty("use_type", String.valueOf(useType));
            o.addProperty("use_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)));
            o.addProperty("people_num", String.valueOf(call.num("people_num")));
            o.addProperty("contact_mobile", mobile);
            o.addProperty("priority_driver", call.str("priority_driver"));
            o.addProperty("note", call.str("note"));
            JsonArray services = new JsonArray();
            for (JsonElement s : seed.getAsJsonArray("services")) {
                if (ids(d, "extra_demand").contains(s.getAsJsonObject().get("id").getAsString())) {
                    services.add(s.getAsJsonObject().get("title"));
                }
            }
            o.add("services", services);
            o.addProperty("money", text(p.money));
            o.addProperty("all_money", text(p.all));
            o.addProperty("coupon_money", text(p.discount));
            if (p.coupon != null) {
                p.coupon.addProperty("status", "1");
                o.add("coupon_log_id", p.coupon.get("id"));
            }
            if (p.invoiced) {
                o.add("invoice_id", d.get("invoice_id"));
                o.addProperty("invoice_money", text(p.tax));
            }
            o.addProperty("distance", String.format("%.1f", km(d)));
            o.add("detail", p.lines);
            o.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            store.orders.put(sn, o);
            store.drafts.remove(d.get("temporary_id").getAsString());
            lastContact.put(user.uid, mobile);
            JsonObject r = new JsonObject();
            r.addProperty("order_sn", sn);
            r.addProperty("money", text(p.money));
            r.addProperty("str", car.get("title").getAsString() + String.format("，全程约%.1f公里", km(d)));
            return r;
        });
        // Wallet/1011: the user's coupons that can and cannot be used for this amount.
        server.on("Wallet", "1011", call -> {
            Store.User user = call.user();
            BigDecimal money = new BigDecimal(call.need("money", "金额有误"));
            JsonArray can = new JsonArray();
            JsonArray not = new JsonArray();
            for (JsonObject c : user.coupons) {
                if ("0".equals(c.get("status").getAsString()) && !expired(c)) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "title", "coupon_money", "min_money", "end_time"}) {
                        item.add(key, c.get(key));
                    }
                    (usable(c, money) ? can : not).add(item);
                }
            }
            JsonObject r = new JsonObject();
            r.add("can", can);
            r.add("not", not);
            return r;
        });
    }

    /** The draft of this call's temporary_id, if it is the user's. */
    private static JsonObject draft(Store store, Call call, Store.User user) throws BackendServer.Failure {
        JsonObject d = store.drafts.get(call.str("temporary_id"));
        if (d == null || !user.uid.equals(d.get("uid").getAsString())) {
            throw new BackendServer.Failure("订单不存在");
        }
        return d;
    }

    /** The comma list under key ("1,3," or "1,3") as ids. */
    private static List<String> ids(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key)) {
            Arrays.stream(o.get(key).getAsString().split(",")).map(String::trim).filter(s -> !s.isEmpty()).forEach(list::add);
        }
        return list;
    }

    private static List<String> specIds(JsonObject d) {
        List<String> ids = new ArrayList<>();
        d.getAsJsonArray("car_spec").forEach(s -> ids.add(s.getAsJsonObject().get("car_spec_id").getAsString()));
        return ids;
    }

    /** The draft's distance in km (the app sends metres). */
    private static double km(JsonObject d) {
        String m = d.has("distance") ? d.get("distance").getAsString() : "";
        return m.isEmpty() ? 0 : Double.parseDouble(m) / 1000;
    }

    /** A vehicle's fare for a distance: its start price, then a price per km past the km it includes. */
    private static BigDecimal road(JsonObject seed, String carId, double km) {
        JsonObject fare = seed.getAsJsonObject("fares").getAsJsonObject(carId);
        double extra = Math.max(0, km - fare.get("start_km").getAsDouble());
        return money(fare.get("start_money").getAsDouble() + extra * fare.get("km_money").getAsDouble());
    }

    private static JsonObject coupon(Store.User user, String id) {
        return user.coupons.stream().filter(c -> c.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    static boolean expired(JsonObject coupon) {
        return LocalDate.parse(coupon.get("end_time").getAsString()).isBefore(LocalDate.now());
    }

    /** An unused, unexpired coupon whose minimum the amount reaches. */
    private static boolean usable(JsonObject coupon, BigDecimal amount) {
        return "0".equals(coupon.get("status").getAsString()) && !expired(coupon)
                && amount.compareTo(new BigDecimal(coupon.get("min_money").getAsString())) >= 0;
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    /** An amount as the app shows it: two decimals. */
    static String text(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The draft's price: the vehicle's fare for the distance, loading help, the chosen services and,
     * when invoiced, the tax on them make all (the price before the coupon); the coupon, if it
     * still suits all, takes its amount off to give money. lines are the fee lines {title, money, desc}.
     */
    static class Price {
        final JsonArray lines = new JsonArray();
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal tax;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal money;
        boolean invoiced;
        JsonObject coupon;

        Price(Store store, JsonObject d, Store.User user) {
            JsonObject seed = store.seed;
            String carId = d.get("car_id").getAsString();
            JsonObject fare = seed.getAsJsonObject("fares").getAsJsonObject(carId);
            double km = km(d);
            double startKm = fare.get("start_km").getAsDouble();
            BigDecimal start = money(fare.get("start_money").getAsDouble());
            add("起步价", start, "含" + fare.get("start_km").getAsString() + "公里");
            if (km > startKm) {
                add("超里程费", road(seed, carId, km).subtract(start),
                        String.format("超出%.1f公里，每公里%s元", km - startKm, fare.get("km_money").getAsString()));
            }
            if (d.has("is_move") && d.get("is_move").getAsInt() == 1) {
                add("装卸费", money(seed.get("move_money").getAsDouble()), "需要装卸");
            }
            List<String> chosen = ids(d, "extra_demand");
            for (JsonElement e : seed.getAsJsonArray("services")) {
                JsonObject s = e.getAsJsonObject();
                if (chosen.contains(s.get("id").getAsString())) {
                    add(s.get("title").getAsString(), money(s.get("money").getAsDouble()), "额外服务");
                }
            }
            tax = all.multiply(seed.get("invoice_percent").getAsBigDecimal()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            invoiced = d.has("invoice_id") && InvoiceApi.find(user, d.get("invoice_id").getAsString()) != null;
            if (invoiced) {
                add("发票税费", tax, "税点" + seed.get("invoice_percent").getAsString() + "%");
            }
            coupon = d.has("coupon_log_id") ? DraftApi.coupon(user, d.get("coupon_log_id").getAsString()) : null;
            if (coupon != null && !usable(coupon, all)) {
                coupon = null;
                d.remove("coupon_log_id");
            }
            if (coupon != null) {
                discount = new BigDecimal(coupon.get("coupon_money").getAsString()).min(all);
                line("优惠券", discount.negate(), coupon.get("title").getAsString());
            }
            money = all.subtract(discount);
        }

        private void add(String title, BigDecimal amount, String desc) {
            all = all.add(amount);
            line(title, amount, desc);
        }

        private void line(String title, BigDecimal amount, String desc) {
            JsonObject line = new JsonObject();
            line.addProperty("title", title);
            line.addProperty("money", text(amount));
            line.addProperty("desc", desc);
            lines.add(line);
        }
    }
}
