/* Part of the backend stand-in (see BackendServer): the users and the seed data it starts from. */
package com.sytero.user.host.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

    public static class User {
        public final String uid;
        public String mobile;
        public String token;
        String pushId;
        /** Profile (Member/1009-1011); sex "1" male, "2" female, "0" unset. */
        public String nickname = "";
        public String sex = "0";
        public String avatar = "";
        public String real_name = "";
        public String id_num = "";
        /** Saved addresses (Member/1020-1023), feedback sent (Member/1033), notices read (Notice/1003). */
        public final List<JsonObject> addresses = new CopyOnWriteArrayList<>();
        public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
        public final Set<String> readNotices = ConcurrentHashMap.newKeySet();
        /** Saved routes and companies, each as the app reads it; promotions claimed. */
        public final List<JsonObject> routes = new CopyOnWriteArrayList<>();
        public final List<JsonObject> units = new CopyOnWriteArrayList<>();
        public final Set<String> claimed = ConcurrentHashMap.newKeySet();
        /** Favourite drivers' ids (Utils/1015). */
        public final List<String> favourites = new CopyOnWriteArrayList<>();

        User(String uid, String mobile) {
            this.uid = uid;
            this.mobile = mobile;
        }
    }

    public final JsonObject seed;
    /** Order drafts by temporary_id: everything the app sent, with the uid and temporary_id. */
    public final Map<String, JsonObject> drafts = new ConcurrentHashMap<>();
    /**
     * Orders by order_sn, made from a draft when it is submitted (Order/1012), in the shape the
     * order screens read (OrderInfoBean's fields: order_sn, uid, status, status_str, use_time,
     * car_title, start/end {local, address, floor, longitude, latitude, contact_man,
     * contact_mobile}, money, all_money, coupon_money, detail[], ...); status "1" until paid.
     */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    final BackendServer server;
    private final AtomicInteger ids = new AtomicInteger(100);
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, User> byMobile = new ConcurrentHashMap<>();
    /** The SMS code last sent to each mobile (Utils/1001), until it is used. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private int nextUid = 10000;

    Store(BackendServer server) throws IOException {
        this.server = server;
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/host/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Logs a user in by mobile (made on first use) with a new token; the old token stops working. */
    public synchronized User signIn(String mobile) {
        User user = byMobile.computeIfAbsent(mobile, m -> new User(String.valueOf(nextUid++), m));
        if (user.token != null) {
            byToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return user;
    }

    /** Ends the user's login: the token stops working. */
    synchronized void signOut(User user) {
        if (user.token != null) {
            byToken.remove(user.token);
            user.token = null;
        }
    }

    /** Cancels the account: logged out, and the mobile is free for a new account. */
    synchronized void destroy(User user) {
        signOut(user);
        byMobile.remove(user.mobile);
    }

    /** Moves the user to another mobile; false when that mobile has an account already. */
    synchronized boolean changeMobile(User user, String mobile) {
        if (byMobile.containsKey(mobile)) {
            return false;
        }
        byMobile.remove(user.mobile);
        user.mobile = mobile;
        byMobile.put(mobile, user);
        return true;
    }

    /** A new id for anything the users add. */
    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    User userByToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    String docTitle(String key) {
        return seed.getAsJsonObject("docs").has(key) ? seed.getAsJsonObject("docs").get(key).getAsString() : null;
    }

    /** The address of a document page of the config. */
    String docUrl(String key) {
        return server.url() + "docs/" + key + ".html";
    }
}
