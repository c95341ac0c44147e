/* Part of the backend stand-in (see BackendServer): the users and the seed data it starts from. */
package com.sytero.user.host.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    public static class User {
        public final String uid;
        public final String mobile;
        public String token;
        String pushId;

        User(String uid, String mobile) {
            this.uid = uid;
            this.mobile = mobile;
        }
    }

    public final JsonObject seed;
    final BackendServer server;
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, User> byMobile = new ConcurrentHashMap<>();
    /** The SMS code last sent to each mobile (Utils/1001), until it is used. */
    final Map<String, String> codes = new ConcurrentHashMap<>();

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
