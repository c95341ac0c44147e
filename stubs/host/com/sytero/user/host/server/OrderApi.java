/*
 * Part of the backend stand-in (see BackendServer): paying an order, the order lists, tracking,
 * cancelling and rating, the drivers' profiles and favourites. The payment service's notice and the
 * driver's app are the tests' own calls (paid, advance). Besides the fields Order/1012 stores, an
 * order here gets pay_type, paid_at, driver_id and the driver's position, the arrival and loading
 * times, order_imgs, cancel_reason and comment.
 */
package com.sytero.user.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Each handler that register adds looks up an order JsonObject in store.orders and reads or
 * changes it in place, so any later call sees the change. The only things that set an order's
 * status are status() and the callers of status(): place sets "1", pay sets "2" for Order/1013 or
 * paid, advance raises it by one from "2" up to "7", and Order/1018 sets "-1". paid_at and a
 * comment's time come from System.nanoTime. The "latest first" sorts therefore compare those
 * nanoTime values and mean nothing across separate JVM runs.
 */
public class OrderApi {
    private static final String[][] STATUS = {{"-1", "已取消"}, {"1", "待支付"}, {"2", "等待司机接单"},
            {"3", "司机正在赶来"}, {"4", "司机装货中"}, {"5", "运输途中"}, {"6", "司机卸货中"}, {"7", "已完成"}};

    static void register(BackendServer server) {
        Store store = server.store;
        JsonObject rules = store.seed.getAsJsonObject("order_rules");

        // Order/1013: start paying an unpaid order by WeChat (1) or Alipay (2), confirmed by the
        // payment service's notice (paid); with nothing to pay it is paid at once.
        server.on("Order", "1013", call -> {
            JsonObject order = own(store, call);
            if (!"1".equals(str(order, "status"))) {
                throw new BackendServer.Failure("订单已支付");
            }
            int type = call.num("pay_type");
            if (type != 1 && type != 2) {
                throw new BackendServer.Failure("请选择支付方式");
            }
            String sn = str(order, "order_sn");
            JsonObject reply = new JsonObject();
            reply.addProperty("order_sn", sn);
            reply.addProperty("pay_type", String.valueOf(type));
            if (new BigDecimal(str(order, "money")).signum() == 0) {
                order.addProperty("pay_type", "0");
                pay(order);
                reply.addProperty("need_pay", 0);
                return reply;
            }
            order.addProperty("pay_type", String.valueOf(type));
            reply.addProperty("need_pay", 1);
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            if (type == 1) {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
                wx.addProperty("partnerid", "1000000001");
                wx.addProperty("prepayid", "wx" + time + sn);
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.addProperty("timestamp", time);
                wx.addProperty("sign", sign(wx.toString()));
                reply.add("wx", wx);
            } else {
                JsonObject biz = new JsonObject();
                biz.addProperty("out_trade_no", sn);
                biz.addProperty("total_amount", str(order, "money"));
                biz.addProperty("subject", str(order, "car_title"));
                String info = "app_id=2021000000000001&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                        + "&method=alipay.trade.app.pay&timestamp=" + time;
                reply.addProperty("alipay", info + "&sign=" + sign(info));
            }
            return reply;
        });
        // Order/1014: a page of the user's paid orders of one tab (1 ongoing, 2 finished, 3
        // cancelled), the latest paid first.
        server.on("Order", "1014", call -> {
            Store.User user = call.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : store.orders.values()) {
                if (user.uid.equals(str(o, "uid")) && tab(str(o, "status")) == call.num("tag")) {
                    mine.add(o);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("paid_at").getAsLong()).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : HomeApi.page(mine, call)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"order_sn", "car_title", "status_str"}) {
                    row.add(key, o.get(key));
                }
                row.addProperty("type_str", "2".equals(str(o, "use_type")) ? "预约" : "实时");
                row.addProperty("use_time", useTime(o));
                row.add("start", o.getAsJsonObject("start").get("local"));
                row.add("end", o.getAsJsonObject("end").get("local"));
                rows.add(row);
            }
            return HomeApi.list(rows);
        });
        // Order/1015: the order as the tracking, finished and cancelled screens show it.
        server.on("Order", "1015", call -> {
            JsonObject order = own(store, call);
            String status = str(order, "status");
            JsonObject info = new JsonObject();
            for (String key : new String[]{"order_sn", "status", "status_str", "car_title", "money", "all_money", "coupon_money"}) {
                info.add(key, order.get(key));
            }
            info.addProperty("use_time", useTime(order));
            info.add("start", order.get("start"));
            info.add("end", order.get("end"));
            info.addProperty("can_cancel", cancellable(status) ? "1" : "0");
            info.addProperty("can_evaluate", "7".equals(status) && !order.has("comment") ? "1" : "0");
            info.add("detail", order.has("detail") ? order.get("detail") : new JsonArray());
            info.add("order_imgs", order.has("order_imgs") ? order.get("order_imgs") : new JsonArray());
            boolean paid = new BigDecimal(str(order, "money")).signum() > 0;
            info.addProperty("pay_str", "1".equals(status) ? "待支付" : !"-1".equals(status) ? "已支付" : paid ? "已退款" : "已取消");
            info.addProperty("pay_desc", "-1".equals(status) && paid ? "费用已原路退回" : payType(str(order, "pay_type")));
            info.addProperty("push_num", String.valueOf(store.seed.getAsJsonArray("drivers").size()));
            info.addProperty("wait_free", rules.get("wait_free").getAsInt() + "分钟");
            info.addProperty("arrive_start_time", order.has("arrive_start_time") ? str(order, "arrive_start_time") : "0");
            info.addProperty("arrive_end_time", order.has("arrive_end_time") ? str(order, "arrive_end_time") : "0");
            info.addProperty("service_tel", store.seed.getAsJsonObject("config").get("tel").getAsString());
            info.add("order_cancel_free_time", rules.get("cancel_free_time"));
            info.add("driver", driverOf(server, order));
            return info;
        });
        // Order/1016: what polling follows: the status, the driver's position, and the waiting-fee
        // rules, to be shown (can_alert) once when the driver starts loading and once when he has
        // loaded.
        server.on("Order", "1016", call -> {
            JsonObject order = own(store, call);
            String status = str(order, "status");
            JsonObject driver = driverOf(server, order);
            JsonObject change = new JsonObject();
            change.addProperty("status", status);
            change.add("car_title", order.get("car_title"));
            change.addProperty("push_num", String.valueOf(store.seed.getAsJsonArray("drivers").size()));
            change.add("latitude", driver.get("latitude"));
            change.add("longitude", driver.get("longitude"));
            boolean alert = ("4".equals(status) || "5".equals(status)) && !order.has("alerted_" + status);
            order.addProperty("alerted_" + status, true);
            change.addProperty("can_alert", alert ? 1 : 0);
            int free = rules.get("wait_free").getAsInt();
            if (order.has("loaded_at")) {
                long minutes = (order.get("loaded_at").getAsLong() - order.get("arrive_start_time").getAsLong() + 59) / 60;
                change.addProperty("all_time", minutes + "分钟");
                change.addProperty("over_time", minutes > free ? (minutes - free) + "分钟" : "");
            }
            change.addProperty("wait_free", free + "分钟");
            change.addProperty("wait_str", rules.get("wait_str").getAsString() + free + "分钟");
            change.add("limit_str", rules.get("limit_str"));
            change.add("wait_price", rules.get("wait_price"));
            change.add("wait_price_desc", rules.get("wait_price_desc"));
            return change;
        });
        // Order/1017: the order's fee breakdown.
        server.on("Order", "1017", call -> {
            JsonObject order = own(store, call);
            JsonObject fees = new JsonObject();
            fees.addProperty("url", store.docUrl("extra_expense_description"));
            fees.add("money", order.get("money"));
            fees.add("car_title", order.get("car_title"));
            fees.addProperty("str", "全程约" + str(order, "distance") + "公里");
            fees.add("status_str", order.get("status_str"));
            JsonArray detail = new JsonArray();
            detail.add(fee("车费", str(order, "all_money"), str(order, "car_title")));
            if (new BigDecimal(str(order, "coupon_money")).signum() > 0) {
                detail.add(fee("优惠券", "-" + str(order, "coupon_money"), "已抵扣"));
            }
            fees.add("detail", detail);
            return fees;
        });
        // Order/1018: cancel, for a reason, an order no driver has started loading; paid money
        // goes back.
        server.on("Order", "1018", call -> {
            JsonObject order = own(store, call);
            if (!cancellable(str(order, "status"))) {
                throw new BackendServer.Failure("订单当前状态不可取消");
            }
            JsonObject reason = find(store.seed.getAsJsonArray("cancel_reasons"), "id", call.str("cancel_id"));
            if (reason == null) {
                throw new BackendServer.Failure("请选择取消原因");
            }
            order.add("cancel_reason", reason.get("title"));
            status(order, "-1");
            return null;
        });
        // Order/1019: rate the driver of a finished order once: 1-5 stars and a text, or a
        // complaint (type "1", which needs the text and is not shown on the driver's profile).
        server.on("Order", "1019", call -> {
            JsonObject order = own(store, call);
            if (!"7".equals(str(order, "status"))) {
                throw new BackendServer.Failure("订单未完成");
            }
            if (order.has("comment")) {
                throw new BackendServer.Failure("该订单已评价");
            }
            if (!call.str("star").matches("[1-5]")) {
                throw new BackendServer.Failure("请选择评分");
            }
            if ("1".equals(call.str("type")) && call.str("content").trim().isEmpty()) {
                throw new BackendServer.Failure("请输入投诉内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("star", call.num("star"));
            comment.addProperty("content", call.str("content").trim());
            comment.addProperty("type", "1".equals(call.str("type")) ? "1" : "0");
            comment.addProperty("time", System.nanoTime());
            order.add("comment", comment);
            return null;
        });
        // Utils/1012: the cancel reasons, the default one marked by display_order "1".
        server.on("Utils", "1012", call -> {
            List<JsonObject> reasons = new ArrayList<>();
            store.seed.getAsJsonArray("cancel_reasons").forEach(e -> reasons.add(e.getAsJsonObject()));
            return HomeApi.list(reasons);
        });
        // Utils/1013: a driver's profile, and whether he is one of the user's favourites.
        server.on("Utils", "1013", call -> {
            Store.User user = call.user();
            JsonObject driver = driver(store, call.str("driver_id"));
            JsonObject info = new JsonObject();
            info.addProperty("avatar", HomeApi.image(server, str(driver, "avatar")));
            info.add("real_name", driver.get("real_name"));
            info.addProperty("order", String.valueOf(driver.get("orders").getAsInt() + finished(store, driver)));
            info.addProperty("score", score(comments(store, driver)));
            info.addProperty("is_collection", user.favouriteDrivers.contains(str(driver, "driver_id")) ? 1 : 0);
            JsonArray images = new JsonArray();
            driver.getAsJsonArray("car_img").forEach(e -> images.add(HomeApi.image(server, e.getAsString())));
            info.add("car_img", images);
            JsonArray rows = new JsonArray();
            rows.add(line("车牌号", str(driver, "car_number")));
            rows.add(line("车型", str(driver, "car")));
            rows.add(line("驾龄", str(driver, "work_age") + "年"));
            info.add("info", rows);
            return info;
        });
        // Utils/1014: a page of a driver's comments, the newest first.
        server.on("Utils", "1014", call -> HomeApi.list(HomeApi.page(comments(store, driver(store, call.str("driver_id"))), call)));
        // Utils/1015: add (do 1) or remove (do 0) a favourite driver.
        server.on("Utils", "1015", call -> {
            Store.User user = call.user();
            String id = str(driver(store, call.str("driver_id")), "driver_id");
            if (call.num("do") == 1) {
                if (user.favouriteDrivers.contains(id)) {
                    throw new BackendServer.Failure("已收藏该司机");
                }
                user.favouriteDrivers.add(0, id);
            } else if (!user.favouriteDrivers.remove(id)) {
                throw new BackendServer.Failure("未收藏该司机");
            }
            return null;
        });
    }

    /** A test's own shortcut: an unpaid order of the user, in the shape Order/1012 stores it. */
    public static String place(BackendServer server, Store.User user, String money) {
        JsonObject order = new JsonObject();
        String sn = "D" + server.store.nextId();
        order.addProperty("order_sn", sn);
        order.addProperty("uid", user.uid);
        order.addProperty("car_title", "小面包车");
        order.add("start", spot("人民广场", "黄浦区人民大道200号", "31.2304", "121.4737"));
        order.add("end", spot("虹桥火车站", "闵行区申贵路1500号", "31.1940", "121.3200"));
        order.addProperty("use_type", "1");
        order.addProperty("contact_mobile", user.mobile);
        order.addProperty("priority_driver", "");
        order.addProperty("money", money);
        order.addProperty("all_money", money);
        order.addProperty("coupon_money", "0.00");
        order.addProperty("distance", "17.6");
        JsonArray detail = new JsonArray();
        detail.add(line("用车时间", "立即用车"));
        detail.add(line("跟车人数", "0人"));
        order.add("detail", detail);
        status(order, "1");
        server.store.orders.put(sn, order);
        return sn;
    }

    /** The payment service's notice that an unpaid order has been paid. */
    public static void paid(BackendServer server, String orderSn) {
        JsonObject order = server.store.orders.get(orderSn);
        if (!"1".equals(str(order, "status"))) {
            throw new IllegalStateException("order " + orderSn + " is not waiting for its payment");
        }
        pay(order);
    }

    /**
     * What the driver's app does next with an order: accept it (its first priority driver, else
     * the first one), arrive at the loading place, leave loaded, arrive at the unloading place,
     * finish; the driver's position and the photos follow.
     */
    public static void advance(BackendServer server, String orderSn) {
        JsonObject order = server.store.orders.get(orderSn);
        JsonObject start = order.getAsJsonObject("start");
        JsonObject end = order.getAsJsonObject("end");
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        switch (str(order, "status")) {
            case "2":
                String priority = str(order, "priority_driver").split(",")[0];
                String id = priority.isEmpty() ? str(server.store.seed.getAsJsonArray("drivers").get(0).getAsJsonObject(), "driver_id") : priority;
                order.addProperty("driver_id", id);
                at(order, start.get("latitude").getAsDouble() + 0.02, start.get("longitude").getAsDouble() + 0.02);
                break;
            case "3":
                order.addProperty("arrive_start_time", now);
                at(order, start.get("latitude").getAsDouble(), start.get("longitude").getAsDouble());
                break;
            case "4":
                order.addProperty("loaded_at", now);
                photo(server, order, "loaded");
                at(order, (start.get("latitude").getAsDouble() + end.get("latitude").getAsDouble()) / 2,
                        (start.get("longitude").getAsDouble() + end.get("longitude").getAsDouble()) / 2);
                break;
            case "5":
                order.addProperty("arrive_end_time", now);
                at(order, end.get("latitude").getAsDouble(), end.get("longitude").getAsDouble());
                break;
            case "6":
                photo(server, order, "unloaded");
                break;
            default:
                throw new IllegalStateException("order " + orderSn + " can't move on from " + str(order, "status"));
        }
        status(order, String.valueOf(Integer.parseInt(str(order, "status")) + 1));
    }

    private static void pay(JsonObject order) {
        order.addProperty("paid_at", System.nanoTime());
        status(order, "2");
    }

    private static void status(JsonObject order, String status) {
        order.addProperty("status", status);
        for (String[] s : STATUS) {
            if (s[0].equals(status)) {
                order.addProperty("status_str", s[1]);
            }
        }
    }

    /** The orders tab an order is listed in; 0 for an unpaid one. */
    private static int tab(String status) {
        return "-1".equals(status) ? 3 : "7".equals(status) ? 2 : status.matches("[2-6]") ? 1 : 0;
    }

    /** An order can be cancelled until the driver has arrived to load. */
    private static boolean cancellable(String status) {
        return "2".equals(status) || "3".equals(status);
    }

    private static JsonObject own(Store store, Call call) throws BackendServer.Failure {
        Store.User user = call.user();
        JsonObject order = store.orders.get(call.str("order_sn"));
        if (order == null || !user.uid.equals(str(order, "uid"))) {
            throw new BackendServer.Failure("订单不存在");
        }
        return order;
    }

    /** The order's driver as the order screens read it; id "0" (at the loading place) before one accepts. */
    private static JsonObject driverOf(BackendServer server, JsonObject order) {
        JsonObject d = new JsonObject();
        if (!order.has("driver_id")) {
            d.addProperty("id", "0");
            d.add("latitude", order.getAsJsonObject("start").get("latitude"));
            d.add("longitude", order.getAsJsonObject("start").get("longitude"));
            return d;
        }
        JsonObject driver = find(server.store.seed.getAsJsonArray("drivers"), "driver_id", str(order, "driver_id"));
        d.add("id", driver.get("driver_id"));
        for (String key : new String[]{"real_name", "mobile", "car_number"}) {
            d.add(key, driver.get(key));
        }
        String mobile = str(driver, "mobile");
        d.addProperty("star_mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
        d.addProperty("avatar", HomeApi.image(server, str(driver, "avatar")));
        d.addProperty("score", score(comments(server.store, driver)));
        d.add("latitude", order.get("driver_latitude"));
        d.add("longitude", order.get("driver_longitude"));
        return d;
    }

    private static JsonObject driver(Store store, String id) throws BackendServer.Failure {
        JsonObject driver = find(store.seed.getAsJsonArray("drivers"), "driver_id", id);
        if (driver == null) {
            throw new BackendServer.Failure("司机不存在");
        }
        return driver;
    }

    /** A driver's public comments: the users' ratings, the newest first, then the earlier ones. */
    private static List<JsonObject> comments(Store store, JsonObject driver) {
        List<JsonObject> rated = new ArrayList<>();
        for (JsonObject o : store.orders.values()) {
            if (str(driver, "driver_id").equals(str(o, "driver_id")) && o.has("comment")
                    && "0".equals(str(o.getAsJsonObject("comment"), "type"))) {
                rated.add(o.getAsJsonObject("comment"));
            }
        }
        rated.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rated) {
            JsonObject shown = new JsonObject();
            shown.add("star", c.get("star"));
            shown.add("content", c.get("content"));
            list.add(shown);
        }
        driver.getAsJsonArray("comments").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static String score(List<JsonObject> comments) {
        double sum = 0;
        for (JsonObject c : comments) {
            sum += c.get("star").getAsDouble();
        }
        return String.format("%.1f", comments.isEmpty() ? 5 : sum / comments.size());
    }

    private static int finished(Store store, JsonObject driver) {
        int n = 0;
        for (JsonObject o : store.orders.values()) {
            n += str(driver, "driver_id").equals(str(o, "driver_id")) && "7".equals(str(o, "status")) ? 1 : 0;
        }
        return n;
    }


    private static String useTime(JsonObject order) {
        String time = str(order, "use_time");
        if (time.matches("\\d+")) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time) * 1000));
        }
        return time.isEmpty() ? "立即用车" : time;
    }

    private static String payType(String type) {
        return "1".equals(type) ? "微信支付" : "2".equals(type) ? "支付宝支付" : "0".equals(type) ? "无需支付" : "";
    }

    private static void at(JsonObject order, double lat, double lng) {
        order.addProperty("driver_latitude", String.format("%.6f", lat));
        order.addProperty("driver_longitude", String.format("%.6f", lng));
    }

    private static void photo(BackendServer server, JsonObject order, String what) {
        if (!order.has("order_imgs")) {
            order.add("order_imgs", new JsonArray());
        }
        order.getAsJsonArray("order_imgs").add(HomeApi.image(server, str(order, "order_sn") + "-" + what + ".png"));
    }

    /** A {title, desc} line; with a money, a fee line. */
    private static JsonObject line(String title, String desc) {
        JsonObject line = new JsonObject();
        line.addProperty("title", title);
        line.addProperty("desc", desc);
        return line;
    }

    private static JsonObject fee(String title, String money, String desc) {
        JsonObject line = line(title, desc);
        line.addProperty("money", money);
        return line;
    }

    private static JsonObject spot(String local, String address, String lat, String lng) {
        JsonObject p = new JsonObject();
        p.addProperty("local", local);
        p.addProperty("address", address);
        p.addProperty("floor", "");
        p.addProperty("latitude", lat);
        p.addProperty("longitude", lng);
        p.addProperty("contact_man", "张先生");
        p.addProperty("contact_mobile", "13900000000");
        return p;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * Gives the lowercase, zero-padded 32-digit hex MD5 of the text alone, with no merchant key.
     * Both wx.sign and the sign on the alipay string only have the form of a signature. WeChat Pay
     * instead signs the sorted key=value pairs with the merchant's key, and Alipay app payments
     * carry an RSA signature.
     */
    private static String sign(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
