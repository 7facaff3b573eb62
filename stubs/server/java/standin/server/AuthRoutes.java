// Server stand-in: accounts on backend.example — the user profile (create, get, update: start-up info, personal
// info, profile picture), LINE token exchange, FCM token removal, the companies a user follows, the blacklist
// state, dialing codes and phone number OTP.
//
// users (table): one row per uid ("user_id"), the UserRaw fields. v2/user/get answers {success:false} for a uid
// never created (the app then creates it). "points" is the coin balance (ProfileRoutes), "work_completed_count"
// the user's completed units and "android_app_version" the app version of AppConfigRoutes.
// Refusals: v2/user/update 3001 user not created, 3003 referral code unknown (the app's LoginRequiredException,
// shown as "referral code not correct"; valid codes: table referralCodes); removefcmtoken 3001.
// countries (table): dialingCode in digits only ("66"), as the app compares and shows it after a "+".
// OTP (table otps): sendnumber keeps a 4-digit code (the app's code field takes 4) for 5 minutes under a fresh publicNumber (a test reads the code
// with StandInServer.store().table("otps").find("publicNumber", ...)); 2001 phone number invalid, 2002 number
// verified by another user, 2004 country unknown. verifynumber: 2003 code wrong, used or expired (the app shows
// "code wrong or expired"); on success the user's phone_number and otp_verified are set.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import standin.StandIns;

final class AuthRoutes {
    private static final String B = Hosts.BACKEND;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Fields of a user row the app may set through user/create and v2/user/update. */
    private static final String[] USER_FIELDS = {"prefix", "first_name", "last_name", "email", "gender", "phone_number",
            "image_url", "birth_date", "address", "education", "is_first", "fcm_token", "ios", "android", "ios_version",
            "android_version", "nick_name", "line_id", "referral_code", "current_language"};

    private AuthRoutes() {}

    static void register(Router router) {
        router.post(B, "user/create", call -> {
            String uid = Api.uid(call);
            Store.Table users = call.store().table("users");
            if (users.find("user_id", uid) != null) return Api.legacy(false, "User already exists", null);
            JsonObject body = call.jsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("user_id", uid);
            copyFields(body, row);
            if (!Api.has(row, "gender")) row.addProperty("gender", "other");
            if (!Api.has(row, "is_first")) row.addProperty("is_first", true);
            row.addProperty("otp_verified", false);
            row.addProperty("rating", 0.0);
            row.addProperty("created_at", Api.now());
            row.addProperty("updated_at", Api.now());
            users.insert(row);
            return Api.legacy(true, "User created", null);
        });
        router.get(B, "v2/user/get", call -> {
            String uid = Api.uid(call);
            JsonObject row = Users.profile(call, uid);
            if (row == null) return Api.legacy(false, "User not found", null);
            return Api.legacy(true, "success", userRaw(call, row));
        });
        router.post(B, "v2/user/update", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            if (Users.profile(call, uid) == null) throw Api.fail(3001, "user not found");
            String referral = Api.str(body, "referral_code", null);
            if (referral != null && !referral.trim().isEmpty()
                    && call.store().table("referralCodes").find("code", referral.trim().toUpperCase()) == null) {
                throw Api.fail(3003, "referral code not correct");
            }
            call.store().table("users").update("user_id", uid, row -> {
                copyFields(body, row);
                if (Api.has(body, "first_name")) row.addProperty("is_first", false);
                row.addProperty("updated_at", Api.now());
            });
            return Api.ok("user updated");
        });
        router.post(B, "user/removefcmtoken", call -> {
            String uid = Api.uid(call);
            int n = call.store().table("users").update("user_id", uid, row -> row.remove("fcm_token"));
            if (n == 0) throw Api.fail(3001, "user not found");
            return Api.ok("fcm token removed");
        });
        router.post(B, "line/verify", call -> {
            JsonObject body = call.jsonObject();
            String token = Api.str(body, "access_token", "");
            String lineId = Api.str(body, "id", "");
            Map<String, String> line = StandIns.lineUser();
            // Any non-empty token passes unless StandIns.lineUser() names this same id with a
            // different access token, so with no LINE user set every sign-in is accepted; a real
            // LINE token check refuses a token that LINE did not issue.
            boolean known = line == null || !lineId.equals(line.get("userId")) || token.equals(line.get("accessToken"));
            JsonObject out = Api.legacy(!token.isEmpty() && !lineId.isEmpty() && known, "", null);
            if (!Api.bool(out, "success")) {
                out.addProperty("message", "LINE access token is not valid");
                return out;
            }
            out.addProperty("message", "verified");
            out.addProperty("custom_token", StandIns.customTokenFor("line-" + lineId));
            return out;
        });
        router.get(B, "topiccompany/", call -> {
            String uid = Api.uid(call);
            Set<Integer> companies = new LinkedHashSet<>();
            for (JsonObject uw : Works.userWorks(call, uid)) {
                if (!Works.HOLDS_SEAT.contains(Api.i(uw, "workStatusID", 0))) continue;
                JsonObject work = Works.work(call, Api.i(uw, "workID", 0));
                if (work != null) companies.add(Api.i(work, "companyID", 0));
            }
            JsonArray items = new JsonArray();
            for (int id : companies) {
                JsonObject c = Works.company(call, id, "th");
                if (c != null) items.add(c);
            }
            return Api.items(items);
        });
        router.get(B, "v7/user/blacklist-detail", call -> {
            String uid = Api.uid(call);
            JsonObject row = call.store().table("blacklists").find("userID", uid);
            JsonObject item = new JsonObject();
            item.addProperty("userID", uid);
            if (row == null) {
                item.addProperty("blacklistStatusID", 1);
                item.addProperty("blacklistStatusName", "ปกติ");
                item.add("userBlackLists", new JsonArray());
            } else {
                item.addProperty("blacklistStatusID", Api.i(row, "blacklistStatusID", 1));
                item.addProperty("blacklistStatusName", Api.str(row, "blacklistStatusName", ""));
                item.add("userBlackLists", Api.arr(row, "userBlackLists").deepCopy());
            }
            return Api.item(item);
        });

        // ---- phone number ----
        router.get(B, "v6/dialing-code/list", call -> {
            Api.uid(call);
            return Api.items(Api.array(call.store().table("countries").all()));
        });
        router.post(B, "phonenumber/sendnumber", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject country = call.store().table("countries").find("countryID", Api.i(body, "countryID", -1));
            if (country == null) throw Api.fail(2004, "country not supported");
            String digits = Api.str(body, "phoneNumber", "").replaceAll("[^0-9]", "");
            if (digits.startsWith("0")) digits = digits.substring(1);
            if (digits.length() < 8 || digits.length() > 10) throw Api.fail(2001, "phone number is not valid");
            String phone = "+" + Api.str(country, "dialingCode", "66") + digits;
            for (JsonObject other : call.store().table("users").where("phone_number", phone)) {
                if (!uid.equals(Api.str(other, "user_id", null)) && Api.bool(other, "otp_verified")) {
                    throw Api.fail(2002, "this phone number is used by another account");
                }
            }
            String publicNumber = UUID.randomUUID().toString();
            JsonObject row = new JsonObject();
            row.addProperty("publicNumber", publicNumber);
            row.addProperty("uid", uid);
            row.addProperty("phoneNumber", phone);
            row.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
            row.addProperty("expiresAt", Instant.now().plusSeconds(300).toString());
            row.addProperty("used", false);
            call.store().table("otps").insert(row);
            JsonObject item = new JsonObject();
            item.addProperty("publicNumber", publicNumber);
            return Api.item(item);
        });
        router.post(B, "phonenumber/verifynumber", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            String publicNumber = Api.str(body, "publicNumber", "");
            JsonObject otp = call.store().table("otps").find("publicNumber", publicNumber);
            Instant expires = otp == null ? null : Api.instant(otp, "expiresAt");
            if (otp == null || !uid.equals(Api.str(otp, "uid", null)) || Api.bool(otp, "used")
                    || expires == null || Instant.now().isAfter(expires)
                    || !Api.str(otp, "code", "").equals(Api.str(body, "verifyNumber", "").trim())) {
                throw Api.fail(2003, "the code is wrong or expired");
            }
            call.store().table("otps").update("publicNumber", publicNumber, r -> r.addProperty("used", true));
            String phone = Api.str(otp, "phoneNumber", "");
            call.store().table("users").update("user_id", uid, r -> {
                r.addProperty("phone_number", phone);
                r.addProperty("otp_verified", true);
                r.addProperty("updated_at", Api.now());
            });
            JsonObject item = new JsonObject();
            item.addProperty("publicNumber", publicNumber);
            return Api.item(item);
        });
    }

    private static void copyFields(JsonObject body, JsonObject row) {
        for (String f : USER_FIELDS) {
            if (body.has(f)) {
                JsonElement v = body.get(f);
                if (v.isJsonNull()) row.remove(f);
                else row.add(f, v.deepCopy());
            }
        }
    }

    /** The UserRaw shape of a user row. */
    static JsonObject userRaw(Call call, JsonObject row) {
        JsonObject out = Api.clean(row);
        String uid = Api.str(row, "user_id", "");
        out.addProperty("points", (int) Math.floor(ProfileRoutes.balance(call, uid)));
        int completed = 0;
        for (JsonObject uw : Works.userWorks(call, uid)) if (Api.i(uw, "workStatusID", 0) == 6) completed++;
        out.addProperty("work_completed_count", completed);
        out.addProperty("android_app_version", AppConfigRoutes.appVersion(call));
        if (!Api.has(out, "rating")) out.addProperty("rating", 0.0);
        if (!Api.has(out, "gender")) out.addProperty("gender", "other");
        return out;
    }
}
