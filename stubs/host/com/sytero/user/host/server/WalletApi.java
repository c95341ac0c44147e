/* Part of the backend stand-in (see BackendServer): the wallet's calls (balance, bindings, withdrawals, bills, invited users, coupons), the favourite drivers and the driver recruitment. */
package com.sytero.user.host.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class WalletApi {

    static void register(BackendServer server) {
        Store store = server.store;

        // Wallet/1001: the balance. Wallet/1002: the balance and which accounts are bound.
        server.on("Wallet", "1001", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("money", DraftApi.text(call.user().balance));
            return reply;
        });
        server.on("Wallet", "1002", call -> {
            Store.User user = call.user();
            JsonObject reply = new JsonObject();
            reply.addProperty("money", DraftApi.text(user.balance));
            reply.addProperty("wechat_status", user.wechat.isEmpty() ? 0 : 1);
            reply.addProperty("alipay_status", user.alipay.isEmpty() ? 0 : 1);
            return reply;
        });
        // Wallet/1003: binds the WeChat account signed in to. Wallet/1012 then 1004: Alipay's auth
        // string, then the auth code Alipay gave for it.
        server.on("Wallet", "1003", call -> {
            Store.User user = call.user();
            user.wechat = call.need("openid", "微信授权失败");
            return null;
        });
        server.on("Wallet", "1012", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("alipay_auth_info", "apiname=com.alipay.account.auth&biz_type=openservice&target_id="
                    + call.user().uid + "&sign_type=RSA2");
            return reply;
        });
        server.on("Wallet", "1004", call -> {
            Store.User user = call.user();
            user.alipay = call.need("code", "支付宝授权失败");
            return null;
        });
        // Wallet/1005: a withdrawal (type 1 WeChat, 2 Alipay) to a bound account, within the balance;
        // it waits to be processed (status 0) and shows in the bills at once.
        server.on("Wallet", "1005", call -> {
            Store.User user = call.user();
            String title;
            if (call.num("type") == 1) {
                title = "提现到微信";
                if (user.wechat.isEmpty()) {
                    throw new BackendServer.Failure("请先绑定微信");
                }
            } else if (call.num("type") == 2) {
                title = "提现到支付宝";
                if (user.alipay.isEmpty()) {
                    throw new BackendServer.Failure("请先绑定支付宝");
                }
            } else {
                throw new BackendServer.Failure("请选择提现方式");
            }
            BigDecimal money;
            try {
                money = new BigDecimal(call.str("money").trim());
            } catch (NumberFormatException e) {
                money = BigDecimal.ZERO;
            }
            if (money.signum() <= 0 || money.scale() > 2) {
                throw new BackendServer.Failure("请输入正确的提现金额");
            }
            synchronized (user) {
                if (money.compareTo(user.balance) > 0) {
                    throw new BackendServer.Failure("可提现余额不足");
                }
                user.balance = user.balance.subtract(money);
            }
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            JsonObject cash = new JsonObject();
            cash.addProperty("title", title);
            cash.addProperty("money", DraftApi.text(money));
            cash.addProperty("create_time", now);
            cash.addProperty("status", 0);
            user.withdrawals.add(0, cash);
            JsonObject bill = new JsonObject();
            bill.addProperty("extra", title);
            bill.addProperty("money", "-" + DraftApi.text(money));
            bill.addProperty("create_time", now);
            user.bills.add(0, bill);
            return null;
        });
        // Wallet/1006-1008: a page of withdrawals, of bill lines, of invited users.
        server.on("Wallet", "1006", call -> HomeApi.list(HomeApi.page(call.user().withdrawals, call)));
        server.on("Wallet", "1007", call -> HomeApi.list(HomeApi.page(call.user().bills, call)));
        server.on("Wallet", "1008", call -> HomeApi.list(HomeApi.page(call.user().subs, call)));
        // Wallet/1009: the coupons still valid on their end day; Wallet/1010: those past it.
        server.on("Wallet", "1009", call -> coupons(call.user(), true));
        server.on("Wallet", "1010", call -> coupons(call.user(), false));
        // Member/1035: the driver recruitment notice, with the page where drivers sign up.
        server.on("Member", "1035", call -> {
            call.user();
            JsonObject recruit = store.seed.getAsJsonObject("recruit").deepCopy();
            recruit.addProperty("url", store.docUrl(recruit.remove("doc").getAsString()));
            return recruit;
        });
    }

    private static JsonObject coupons(Store.User user, boolean valid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : user.coupons) {
            if (DraftApi.expired(coupon) != valid) {
                list.add(coupon);
            }
        }
        return HomeApi.list(list);
    }
}
