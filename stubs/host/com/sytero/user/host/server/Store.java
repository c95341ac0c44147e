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
        public final String mobile;
        public String token;
        /** Saved routes, addresses and companies, each as the app reads it; promotions claimed. */
        public final List<JsonObject> routes = new CopyOnWriteArrayList<>();
        public final List<JsonObject> addresses = new CopyOnWriteArrayList<>();
        public final List<JsonObject> units = new CopyOnWriteArrayList<>();
        public final Set<String> claimed = ConcurrentHashMap.newKeySet();

        User(String uid, String mobile) {
            this.uid = uid;
            this.mobile = mobile;
        }
    }

    public final JsonObject seed;
    /** Order drafts by temporary_id: everything the app sent, with the uid and temporary_id. */
    public final Map<String, JsonObject> drafts = new ConcurrentHashMap<>();
    final BackendServer server;
    private final AtomicInteger ids = new AtomicInteger(100);
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, User> byMobile = new ConcurrentHashMap<>();

    Store(BackendServer server) throws IOException {
        this.server = server;
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/host/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Logs a user in by mobile (made on first use) with a new token; the old token stops working. */
    public synchronized User signIn(String mobile) {
        User user = byMobile.computeIfAbsent(mobile, m -> new User(String.valueOf(10000 + byMobile.size()), m));
        if (user.token != null) {
            byToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return user;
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
