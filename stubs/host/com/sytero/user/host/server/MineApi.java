/* Part of the backend stand-in (see BackendServer): the mine tab's calls (profile, account, addresses, notices, help, feedback). */
package com.sytero.user.host.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MineApi {

    static void register(BackendServer server) {
        Store store = server.store;

        // Utils/1004: the service number and the help pages.
        server.on("Utils", "1004", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("tel", store.seed.getAsJsonObject("config").get("tel").getAsString());
            JsonArray data = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("help")) {
                JsonObject item = new JsonObject();
                item.addProperty("title", store.docTitle(e.getAsString()));
                item.addProperty("url", store.docUrl(e.getAsString()));
                data.add(item);
            }
            reply.add("data", data);
            return reply;
        });
        // Member/1008: the mine tab's entries.
        server.on("Member", "1008", call -> {
            call.user();
            return store.seed.getAsJsonObject("mine");
        });
        // Member/1009: the profile, with the phone masked.
        server.on("Member", "1009", call -> {
            Store.User user = call.user();
            JsonObject info = new JsonObject();
            info.addProperty("mobile_star", user.mobile.substring(0, 3) + "****" + user.mobile.substring(7));
            info.addProperty("nickname", user.nickname);
            info.addProperty("sex", user.sex);
            info.addProperty("avatar", user.avatar);
            info.addProperty("real_name", user.real_name);
            info.addProperty("id_num", user.id_num);
            return info;
        });
        // Member/1010: one profile field, by type.
        server.on("Member", "1010", call -> {
            Store.User user = call.user();
            String value = call.str("value").trim();
            switch (call.str("type")) {
                case "nickname":
                    if (value.isEmpty() || value.length() > 16) {
                        throw new BackendServer.Failure("昵称为1到16个字");
                    }
                    user.nickname = value;
                    break;
                case "sex":
                    if (!value.matches("[12]")) {
                        throw new BackendServer.Failure("请选择性别");
                    }
                    user.sex = value;
                    break;
                case "avatar":
                    user.avatar = call.need("value", "请上传头像");
                    break;
                default:
                    throw new BackendServer.Failure("参数错误");
            }
            return null;
        });
        // Member/1011: the real name and ID number.
        server.on("Member", "1011", call -> {
            Store.User user = call.user();
            String name = call.str("real_name").trim();
            String id = call.str("id_num").trim().toUpperCase();
            if (name.length() < 2) {
                throw new BackendServer.Failure("真实姓名至少为两位");
            }
            if (!id.matches("^\\d{17}[\\dX]$")) {
                throw new BackendServer.Failure("身份证号码格式错误");
            }
            user.real_name = name;
            user.id_num = id;
            return null;
        });
        // Member/1012: a new phone, with the code sent to it.
        server.on("Member", "1012", call -> {
            Store.User user = call.user();
            String mobile = AccountApi.mobile(call);
            AccountApi.useCode(store, mobile, call);
            if (!store.changeMobile(user, mobile)) {
                throw new BackendServer.Failure("该手机号已注册");
            }
            return null;
        });
        // Member/1013: cancels the account. Member/1014: logs out.
        server.on("Member", "1013", call -> {
            store.destroy(call.user());
            return null;
        });
        server.on("Member", "1014", call -> {
            store.signOut(call.user());
            return null;
        });
        // Member/1020-1023: the saved addresses (list, add, delete, edit).
        server.on("Member", "1020", call -> HomeApi.list(call.user().addresses));
        server.on("Member", "1021", call -> {
            JsonObject address = address(call);
            address.addProperty("id", store.nextId());
            call.user().addresses.add(0, address);
            return null;
        });
        server.on("Member", "1022", call -> {
            Store.User user = call.user();
            user.addresses.remove(find(user, call.str("address_id")));
            return null;
        });
        server.on("Member", "1023", call -> {
            Store.User user = call.user();
            JsonObject old = find(user, call.str("address_id"));
            JsonObject address = address(call);
            address.add("id", old.get("id"));
            user.addresses.set(user.addresses.indexOf(old), address);
            return null;
        });
        // Member/1033: feedback, type 1 suggestion, 2 complaint, 3 other; cert an uploaded image.
        server.on("Member", "1033", call -> {
            Store.User user = call.user();
            if (call.num("type") < 1 || call.num("type") > 3) {
                throw new BackendServer.Failure("请选择反馈类型");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("type", call.num("type"));
            feedback.addProperty("content", call.need("content", "请输入反馈内容"));
            feedback.addProperty("cert", call.str("cert"));
            user.feedback.add(feedback);
            return null;
        });
        // Notice/1001: how many notices are unread.
        server.on("Notice", "1001", call -> {
            Store.User user = call.user();
            int unread = 0;
            for (JsonElement e : store.seed.getAsJsonArray("notices")) {
                unread += user.readNotices.contains(e.getAsJsonObject().get("id").getAsString()) ? 0 : 1;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("unread", unread);
            return reply;
        });
        // Notice/1002: a page of notices, newest first.
        server.on("Notice", "1002", call -> {
            call.user();
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("notices")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.remove("detail");
                notices.add(item);
            }
            return HomeApi.list(HomeApi.page(notices, call));
        });
        // Notice/1003: one notice, which is then read.
        server.on("Notice", "1003", call -> {
            Store.User user = call.user();
            for (JsonElement e : store.seed.getAsJsonArray("notices")) {
                JsonObject notice = e.getAsJsonObject();
                if (notice.get("id").getAsString().equals(call.str("notice_id"))) {
                    user.readNotices.add(call.str("notice_id"));
                    return notice;
                }
            }
            throw new BackendServer.Failure("消息不存在");
        });
    }

    /** The fields of an address being saved; it needs a place with its coordinates. */
    private static JsonObject address(Call call) throws BackendServer.Failure {
        call.user();
        JsonObject address = new JsonObject();
        for (String key : new String[]{"local", "address", "floor", "contact_man", "contact_mobile", "longitude", "latitude"}) {
            address.addProperty(key, call.str(key));
        }
        call.need("local", "请选择地址");
        try {
            Double.parseDouble(call.str("longitude"));
            Double.parseDouble(call.str("latitude"));
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure("请选择地址");
        }
        return address;
    }

    private static JsonObject find(Store.User user, String id) throws BackendServer.Failure {
        for (JsonObject address : user.addresses) {
            if (address.get("id").getAsString().equals(id)) {
                return address;
            }
        }
        throw new BackendServer.Failure("地址不存在");
    }
}
