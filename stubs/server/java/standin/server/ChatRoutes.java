// Server stand-in: chat on backend.example — personal channels (the worker and a work's staff; their messages
// travel through the Realtime Database stand-in, not here) and group chats of works (channels, messages with paging
// and search, announcements and hiding one, read marks, members).
//
// Tables: chatChannels (personal; per uid, one per work, made on first ask; demo-user has the support chat of work 1
// and the chat of work 3), chatGroupChannels
// {chatGroupChannelID, workID, adminIDs, createdAt}, chatGroupMessages (snake_case rows as the socket sends them:
// chat_group_channel_id, x_request_id, message, message_type text|image|file, sender_role user|admin|system,
// system_type for system rows, user_id / daywork_admin_id, sender_name, created_at), chatGroupAnnounces,
// chatGroupAdmins, chatGroupMembers {chatGroupChannelID, userID ("*" = every user), firstName, lastName, imageUrl},
// chatGroupReads and chatGroupHidden (per uid). Besides the member rows, a worker whose unit of the channel's work is
// confirmed or completed (status 5/6) is a member. A socket peer or a test adds messages with
// StandInServer.store().table("chatGroupMessages").insert(...).
// Refusals: 7004 channel not found or the caller not a member.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRoutes {
    private static final String B = Hosts.BACKEND;

    private ChatRoutes() {}

    static void register(Router router) {
        ChatSocket.start();
        // ---- personal channels ----
        router.post(B, "v3/chatpersonal/work/{lang}", call -> {
            String uid = Api.uid(call);
            int workId = Api.requireInt(call.jsonObject(), "workID");
            JsonObject work = Works.work(call, workId);
            if (work == null) throw Api.fail(1014, "work not found");
            JsonObject channel = null;
            for (JsonObject c : call.store().table("chatChannels").where("uid", uid)) {
                if (Api.i(c, "workID", -1) == workId) channel = c;
            }
            if (channel == null) {
                Store.Table t = call.store().table("chatChannels");
                channel = new JsonObject();
                long id = t.nextId("chatChannelID");
                channel.addProperty("chatChannelID", id);
                channel.addProperty("chatPersonalID", id);
                channel.addProperty("chatTypeID", 3);
                channel.addProperty("uid", uid);
                channel.addProperty("workID", workId);
                channel.addProperty("createdAt", Api.now());
                t.insert(channel);
            }
            return Api.item(personalChannel(call, channel, uid, Api.lang(call)));
        });
        router.get(B, "v3/chatpersonal/list/{lang}", call -> {
            String uid = Api.uid(call);
            String lang = Api.lang(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : call.store().table("chatChannels").where("uid", uid)) out.add(personalChannel(call, c, uid, lang));
            return Api.items(out);
        });
        router.post(B, "v4/chatchannel/check-own", call -> {
            String uid = Api.uid(call);
            int id = Api.requireInt(call.jsonObject(), "chatChannelID");
            JsonObject channel = call.store().table("chatChannels").find("chatChannelID", id);
            if (channel == null) throw Api.fail(7004, "chat channel not found");
            JsonObject item = new JsonObject();
            item.addProperty("isOwn", uid.equals(Api.str(channel, "uid", null)));
            return Api.item(item);
        });

        // ---- group chats ----
        router.get(B, "v6/chatgroup/channel/list/{lang}", call -> {
            String uid = Api.uid(call);
            String lang = Api.lang(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject channel : call.store().table("chatGroupChannels").all()) {
                if (isMember(call, channel, uid)) out.add(groupChannel(call, channel, uid, lang));
            }
            out.sort(Comparator.comparing((JsonObject c) -> Api.str(c, "lastMessageAt", Api.str(c, "createdAt", ""))).reversed());
            return Api.items(out);
        });
        router.post(B, "v6/chatgroup/list", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject channel = memberChannel(call, uid, Api.requireInt(body, "chatGroupChannelID"));
            String search = Api.str(body, "searchText", "").trim().toLowerCase();
            List<JsonObject> messages = messagesOf(call, Api.i(channel, "chatGroupChannelID", 0));
            messages.removeIf(m -> !search.isEmpty() && !Api.str(m, "message", "").toLowerCase().contains(search));
            messages.sort(Comparator.comparing((JsonObject m) -> Api.str(m, "created_at", "")).reversed());
            List<JsonObject> page = Api.page(messages, Api.pageNumber(call, body), Api.pageSize(call, body, 20));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : page) {
                JsonObject copy = Api.clean(m);
                if (!Api.has(copy, "work_id")) copy.addProperty("work_id", Api.i(channel, "workID", 0));
                out.add(copy);
            }
            // page 1 holds the newest messages; each page is in time order, as the app puts a page above the ones it has
            java.util.Collections.reverse(out);
            return Api.items(out);
        });
        router.post(B, "v6/chatgroup/announce/list", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject channel = memberChannel(call, uid, Api.requireInt(body, "chatGroupChannelID"));
            int channelId = Api.i(channel, "chatGroupChannelID", 0);
            List<JsonObject> announces = call.store().table("chatGroupAnnounces").where("chatGroupChannelID", channelId);
            announces.sort(Comparator.comparing((JsonObject a) -> Api.str(a, "createdAt", "")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject a : announces) {
                JsonObject admin = call.store().table("chatGroupAdmins").find("id", Api.i(a, "dayworkAdminID", -1));
                JsonObject m = new JsonObject();
                m.addProperty("xRequestID", "announce-" + Api.i(a, "chatGroupAnnounceID", 0));
                m.addProperty("message", Api.str(a, "message", ""));
                m.addProperty("workID", Api.i(channel, "workID", 0));
                m.addProperty("messageType", "text");
                m.add("userID", JsonNull.INSTANCE);
                m.addProperty("senderName", admin == null ? "" : Api.str(admin, "name", ""));
                m.addProperty("senderRole", "system");
                m.addProperty("chatGroupChannelID", channelId);
                m.addProperty("createdAt", Api.str(a, "createdAt", null));
                m.addProperty("dayworkAdminID", Api.i(a, "dayworkAdminID", 0));
                m.addProperty("systemType", "noti");
                m.addProperty("chatGroupAnnounceID", Api.i(a, "chatGroupAnnounceID", 0));
                out.add(m);
            }
            JsonObject item = new JsonObject();
            item.add("announces", out);
            return Api.item(item);
        });
        router.patch(B, "v6/chatgroup/announce/hide", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            int channelId = Api.i(memberChannel(call, uid, Api.requireInt(body, "chatGroupChannelID")), "chatGroupChannelID", 0);
            int announceId = Api.requireInt(body, "chatGroupAnnounceID");
            JsonObject announce = call.store().table("chatGroupAnnounces").find("chatGroupAnnounceID", announceId);
            if (announce == null || Api.i(announce, "chatGroupChannelID", -1) != channelId) throw Api.fail(7004, "announcement not found");
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("chatGroupChannelID", channelId);
            row.addProperty("chatGroupAnnounceID", announceId);
            call.store().table("chatGroupHidden").removeIf(r -> uid.equals(Api.str(r, "uid", null)) && Api.i(r, "chatGroupChannelID", -1) == channelId);
            call.store().table("chatGroupHidden").insert(row);
            return Api.ok("announcement hidden");
        });
        router.patch(B, "v6/chatgroup/channel/user/mark-read/{chat_group_channel_id}", call -> {
            String uid = Api.uid(call);
            int channelId = Api.i(memberChannel(call, uid, Api.pathInt(call, "chat_group_channel_id")), "chatGroupChannelID", 0);
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("chatGroupChannelID", channelId);
            row.addProperty("readAt", Api.now());
            call.store().table("chatGroupReads").removeIf(r -> uid.equals(Api.str(r, "uid", null)) && Api.i(r, "chatGroupChannelID", -1) == channelId);
            call.store().table("chatGroupReads").insert(row);
            return Api.ok("read");
        });
        router.get(B, "v6/chatgroup/channel/user/list/{chat_group_channel_id}", call -> {
            String uid = Api.uid(call);
            JsonObject channel = memberChannel(call, uid, Api.pathInt(call, "chat_group_channel_id"));
            Map<String, JsonObject> users = new LinkedHashMap<>();
            for (String member : memberIds(call, channel, uid)) {
                JsonObject u = new JsonObject();
                u.addProperty("userID", member);
                JsonObject profile = Users.profile(call, member);
                JsonObject row = null;
                for (JsonObject m : call.store().table("chatGroupMembers").where("chatGroupChannelID", Api.i(channel, "chatGroupChannelID", 0))) {
                    if (member.equals(Api.str(m, "userID", null))) row = m;
                }
                u.addProperty("firstName", profile != null ? Api.str(profile, "first_name", "") : Api.str(row, "firstName", ""));
                u.addProperty("lastName", profile != null ? Api.str(profile, "last_name", "") : Api.str(row, "lastName", ""));
                u.addProperty("imageUrl", profile != null ? Api.str(profile, "image_url", "") : Api.str(row, "imageUrl", ""));
                users.put(member, u);
            }
            JsonArray admins = new JsonArray();
            for (int adminId : Api.ints(channel, "adminIDs")) {
                JsonObject admin = call.store().table("chatGroupAdmins").find("id", adminId);
                if (admin != null) admins.add(Api.clean(admin));
            }
            JsonObject item = new JsonObject();
            item.addProperty("count", users.size() + admins.size());
            item.add("users", Api.array(users.values()));
            item.add("admins", admins);
            return Api.item(item);
        });
    }

    // ---- personal ----

    private static JsonObject personalChannel(Call call, JsonObject channel, String uid, String lang) {
        JsonObject out = Api.pick(channel, "chatChannelID", "chatPersonalID", "chatTypeID", "workID");
        JsonObject me = new JsonObject();
        JsonObject profile = Users.profile(call, uid);
        me.addProperty("userID", uid);
        me.addProperty("firstName", Api.str(profile, "first_name", null));
        me.addProperty("lastName", Api.str(profile, "last_name", null));
        me.addProperty("imageUrl", Api.str(profile, "image_url", null));
        out.add("user", me);
        JsonObject work = Works.work(call, Api.i(channel, "workID", 0));
        JsonArray others = new JsonArray();
        if (work != null) {
            JsonObject company = Works.company(call, Api.i(work, "companyID", 0), lang);
            JsonObject staff = new JsonObject();
            staff.addProperty("userID", "company-" + Api.i(work, "companyID", 0));
            staff.addProperty("firstName", company == null ? "" : Api.str(company, "name", ""));
            staff.addProperty("lastName", "");
            staff.addProperty("imageUrl", company == null ? null : Api.str(company, "picture", null));
            others.add(staff);
            out.add("work", Works.workItem(call, work, uid, lang, null, null));
        } else {
            out.add("work", JsonNull.INSTANCE);
        }
        out.add("otherUsers", others);
        return out;
    }

    // ---- groups ----

    private static List<String> memberIds(Call call, JsonObject channel, String uid) {
        List<String> out = new ArrayList<>();
        int channelId = Api.i(channel, "chatGroupChannelID", 0);
        for (JsonObject m : call.store().table("chatGroupMembers").where("chatGroupChannelID", channelId)) {
            String id = Api.str(m, "userID", null);
            if (Users.EVERYONE.equals(id)) id = uid;
            if (id != null && !out.contains(id)) out.add(id);
        }
        int workId = Api.i(channel, "workID", 0);
        for (JsonObject uw : call.store().table("userWorks").where("workID", workId)) {
            int status = Api.i(uw, "workStatusID", 0);
            String id = Api.str(uw, "uid", null);
            if ((status == 5 || status == 6) && id != null && !out.contains(id)) out.add(id);
        }
        return out;
    }

    private static boolean isMember(Call call, JsonObject channel, String uid) {
        return memberIds(call, channel, uid).contains(uid);
    }

    private static JsonObject memberChannel(Call call, String uid, int channelId) {
        JsonObject channel = call.store().table("chatGroupChannels").find("chatGroupChannelID", channelId);
        if (channel == null || !isMember(call, channel, uid)) throw Api.fail(7004, "chat channel not found");
        return channel;
    }

    private static List<JsonObject> messagesOf(Call call, int channelId) {
        return call.store().table("chatGroupMessages").where("chat_group_channel_id", channelId);
    }

    private static JsonObject groupChannel(Call call, JsonObject channel, String uid, String lang) {
        int channelId = Api.i(channel, "chatGroupChannelID", 0);
        JsonObject work = Works.work(call, Api.i(channel, "workID", 0));
        JsonObject out = new JsonObject();
        out.addProperty("chatGroupChannelID", channelId);
        out.addProperty("workID", Api.i(channel, "workID", 0));
        JsonObject trWork = work == null ? new JsonObject() : Api.tr(work, lang);
        out.addProperty("workName", Api.str(trWork, "name", ""));
        String branchName = "";
        if (work != null && !Works.branchIds(work).isEmpty()) {
            JsonObject branch = call.store().table("branches").find("branchID", Works.branchIds(work).get(0));
            if (branch != null) branchName = Api.str(Api.tr(branch, lang), "name", "");
        }
        out.addProperty("branchName", branchName);
        JsonObject company = work == null ? null : Works.company(call, Api.i(work, "companyID", 0), lang);
        out.addProperty("companyPicture", company == null ? null : Api.str(company, "picture", null));
        out.addProperty("isVerifiedByDaywork", work != null && Api.bool(work, "isVerifiedByDaywork"));
        out.addProperty("createdAt", Api.str(channel, "createdAt", Api.now()));
        JsonObject last = null;
        for (JsonObject m : messagesOf(call, channelId)) {
            if (last == null || Api.str(m, "created_at", "").compareTo(Api.str(last, "created_at", "")) > 0) last = m;
        }
        out.addProperty("message", last == null ? "" : Api.str(last, "message", ""));
        out.addProperty("messageType", last == null ? null : Api.str(last, "message_type", "text"));
        out.addProperty("userID", last == null ? null : Api.str(last, "user_id", null));
        if (last != null && Api.has(last, "daywork_admin_id")) out.add("dayworkAdminID", last.get("daywork_admin_id"));
        String lastAt = last == null ? null : Api.str(last, "created_at", null);
        out.addProperty("lastMessageAt", lastAt);
        JsonObject read = null;
        for (JsonObject r : call.store().table("chatGroupReads").where("uid", uid)) {
            if (Api.i(r, "chatGroupChannelID", -1) == channelId) read = r;
        }
        boolean isRead = lastAt == null || uid.equals(Api.str(last, "user_id", null))
                || (read != null && Api.str(read, "readAt", "").compareTo(lastAt) >= 0);
        out.addProperty("isRead", isRead);
        Integer hidden = null;
        for (JsonObject h : call.store().table("chatGroupHidden").where("uid", uid)) {
            if (Api.i(h, "chatGroupChannelID", -1) == channelId) hidden = Api.i(h, "chatGroupAnnounceID", 0);
        }
        out.add("hideAnnounceID", hidden == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(hidden));
        return out;
    }
}
