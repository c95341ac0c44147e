/*
 * Part of the backend stand-in (see BackendServer): SMS codes, phone and WeChat logins, binding a
 * phone to a WeChat user, the promotion-code check and the push id. The SMS itself is a service
 * this stands in for: the code is logged instead.
 */
package com.sytero.user.host.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        Store store = server.store;
        Map<String, String> mobileByOpenid = new ConcurrentHashMap<>();
        Map<String, String> openidByTemporaryId = new ConcurrentHashMap<>();
        // Utils/1001: send a code (type 1 login, 2 WeChat bind); a new one replaces the last.
        server.on("Utils", "1001", call -> {
            String mobile = mobile(call);
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            store.codes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": 验证码 " + code);
            return null;
        });
        // Member/1001: phone login with the code last sent to that phone.
        server.on("Member", "1001", call -> {
            String mobile = mobile(call);
            useCode(store, mobile, call);
            return login(store.signIn(mobile));
        });
        // Member/1002: WeChat login; a WeChat user without a phone gets a temporary_id to bind one.
        server.on("Member", "1002", call -> {
            String openid = call.need("openid", "微信授权失败");
            String mobile = mobileByOpenid.get(openid);
            if (mobile != null) {
                return login(store.signIn(mobile));
            }
            String temporaryId = UUID.randomUUID().toString();
            openidByTemporaryId.put(temporaryId, openid);
            JsonObject reply = new JsonObject();
            reply.addProperty("need_mobile", 1);
            reply.addProperty("temporary_id", temporaryId);
            return reply;
        });
        // Member/1003: bind a phone to the WeChat user of the temporary_id, which logs them in.
        server.on("Member", "1003", call -> {
            String openid = openidByTemporaryId.get(call.str("temporary_id"));
            if (openid == null) {
                throw new BackendServer.Failure("微信登录已失效，请重新登录");
            }
            String mobile = mobile(call);
            useCode(store, mobile, call);
            openidByTemporaryId.remove(call.str("temporary_id"));
            mobileByOpenid.put(openid, mobile);
            return login(store.signIn(mobile));
        });
        // Member/1005: the push registration id of the user's device.
        server.on("Member", "1005", call -> {
            call.user().pushId = call.need("device_tokens", "缺少推送标识");
            return null;
        });
    }

    /** Utils/1003 with "mobile": the promotion code, answered with the name of its owner. */
    static Object promoCode(Store store, Call call) throws BackendServer.Failure {
        JsonObject codes = store.seed.getAsJsonObject("promo_codes");
        String code = call.str("mobile");
        if (!codes.has(code)) {
            throw new BackendServer.Failure("推广码不存在");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("name", codes.get(code).getAsString());
        return reply;
    }

    /** Test hook: the code last sent to a phone and not used yet, as the SMS would show it. */
    public static String sentCode(BackendServer server, String mobile) {
        return server.store.codes.get(mobile);
    }

    /** Test hook: the push id bound for the user of a token. */
    public static String pushId(BackendServer server, String token) {
        return server.store.userByToken(token).pushId;
    }

    /** The call's mobile, which must be a mainland mobile number. */
    static String mobile(Call call) throws BackendServer.Failure {
        String mobile = call.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new BackendServer.Failure("手机号格式不正确");
        }
        return mobile;
    }

    /** Uses up the code last sent to the mobile, which the call must give. */
    static void useCode(Store store, String mobile, Call call) throws BackendServer.Failure {
        String code = call.need("captcha", "请输入验证码");
        if (!store.codes.remove(mobile, code)) {
            throw new BackendServer.Failure("验证码错误或已失效");
        }
    }

    private static JsonObject login(Store.User user) {
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", user.token);
        reply.addProperty("uid", user.uid);
        return reply;
    }
}
