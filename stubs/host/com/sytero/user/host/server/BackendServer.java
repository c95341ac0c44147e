/*
 * Stand-in for the app's backend (the real server is not available here): a small HTTP server on
 * the JDK's own com.sun.net.httpserver. It answers the app's module/code requests (POST /api,
 * body {"module","code","data"}) from its in-memory state, seeded from stubs/host/seed.json, and
 * replies {"code":200,"msg","data"} or a failure code with its message. Uploads (POST /upload,
 * multipart) are kept in memory and served back under /files/; the documents of the config are
 * pages under /docs/.
 */
package com.sytero.user.host.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class BackendServer {

    /** One request's body and the user its token names. */
    public interface Handler {
        Object handle(Call call) throws Failure;
    }

    /** A request that the server refuses, with the message the app shows. */
    public static class Failure extends Exception {
        final int code;

        public Failure(String message) {
            this(400, message);
        }

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    private BackendServer() throws IOException {
        store = new Store(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api", this::api);
        http.createContext("/upload", this::upload);
        http.createContext("/files/", ex -> reply(ex, 200, "application/octet-stream",
                files.get(ex.getRequestURI().getPath().substring("/files/".length()))));
        http.createContext("/docs/", this::doc);
        ConfigApi.register(this);
        AccountApi.register(this);
        MineApi.register(this);
        HomeApi.register(this);
        RouteApi.register(this);
        UnitApi.register(this);
        WalletApi.register(this);
        DraftApi.register(this);
        InvoiceApi.register(this);
        FavouriteApi.register(this);
        OrderApi.register(this);
    }

    /** Starts a server with fresh state on a free localhost port. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app's server setting points at. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** Keeps a file, made on first use, to be served under /files/, and returns its address. */
    String file(String name, Supplier<byte[]> content) {
        files.computeIfAbsent(name, n -> content.get());
        return url() + "files/" + name;
    }

    void on(String module, String code, Handler handler) {
        handlers.put(module + "/" + code, handler);
    }

    private void api(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            JsonObject message = JsonParser.parseString(read(ex.getRequestBody())).getAsJsonObject();
            String key = message.get("module").getAsString() + "/" + message.get("code").getAsString();
            Handler handler = handlers.get(key);
            if (handler == null) {
                throw new Failure(404, "未知接口 " + key);
            }
            JsonElement data = message.get("data");
            Object result = handler.handle(new Call(store, data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject()));
            reply.addProperty("code", 200);
            reply.addProperty("msg", "成功");
            reply.add("data", gson.toJsonTree(result == null ? new JsonObject() : result));
        } catch (Failure f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 400);
            reply.addProperty("msg", "请求有误");
        }
        reply(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A multipart form: each file part is kept and its address returned in upload_list. */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBytes(ex.getRequestBody());
        Multipart form = new Multipart(type, body);
        JsonObject reply = new JsonObject();
        if (store.userByToken(form.fields.get("access_token")) == null) {
            reply.addProperty("code", 401);
            reply.addProperty("msg", "请先登录");
        } else {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (Map.Entry<String, byte[]> file : form.files.entrySet()) {
                String name = System.nanoTime() + "-" + file.getKey();
                files.put(name, file.getValue());
                list.add(url() + "files/" + name);
            }
            JsonObject data = new JsonObject();
            data.add("upload_list", list);
            reply.addProperty("code", 200);
            reply.addProperty("msg", "上传成功");
            reply.add("data", data);
        }
        reply(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void doc(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/docs/".length()).replace(".html", "");
        String title = store.docTitle(key);
        byte[] page = title == null ? null : ("<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
        reply(ex, page == null ? 404 : 200, "text/html; charset=utf-8", page);
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (body == null) {
            status = 404;
            body = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
