// Server stand-in: the user's money and documents — banks, the user's bank accounts (create, update, check,
// delete, search a bank by the name read from a bank book), coins (balance, transactions, withdraw and its cancel),
// the user's certificates (ID card: create, update, check, delete), Thai addresses (province, district,
// sub-district, search), and the document reader on scanner.example (ID card, bank book).
//
// Tables: banks, userBanks (per uid; bankStatusID 1 approved, 2 pending, 3 rejected; a new or changed account is
// pending until a test approves it), pointTransactions (per uid, "*" templates copied for each user;
// pointTransactionTypeID 1 coins received, 2 withdrawal; pointTransactionStatusID 1 completed, 2 requested,
// 3 rejected), certificates, userCertificates (per uid; certificate_status_id 1 verifying, 2 approved, 3 rejected),
// provinces, districts, subDistricts, scannerDocuments.
// Balance = received (completed) - withdrawn (completed or requested).
// Refusals: userbank 6001 account number invalid, 6002 account already added, 6003 account used by a requested
// withdrawal (RawToEntityBankErrorMapper: "failed to remove bank info"), 6004 account not found;
// withdraw 5001 a withdrawal is already requested, 5002 amount not positive, 5003 more coins than held,
// 5004 bank account not the caller's or not approved; cancel 5005 no such requested withdrawal;
// certificates 8001 an approved ID card cannot be removed, 8002 the certificate already exists, 8003 an approved
// one cannot be edited, 8004 not found.
// Document reader (multipart part "image"): the image's SHA-256 picks the row of scannerDocuments with that
// "imageSha256" and "kind" ("idcard" / "bankbook"), else the kind's row with "default": true. Refusals come as
// HTTP 500 with the error body the app parses: 1001 no ID card found, 1002 no bank book found, 1003 no image,
// 1005 not a PNG/JPEG image.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ProfileRoutes {
    private static final String B = Hosts.BACKEND;

    private ProfileRoutes() {}

    static void register(Router router) {
        // ---- banks ----
        router.get(B, "bank/{lang}", call -> {
            String lang = Api.lang(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject bank : call.store().table("banks").all()) out.add(bankRaw(bank, lang));
            return Api.items(out);
        });
        router.post(B, "v6/bank/search/by-name", call -> {
            Api.uid(call);
            String name = normalize(Api.str(call.jsonObject(), "name", ""));
            if (name.isEmpty()) throw Api.fail(6005, "bank name is empty");
            for (JsonObject bank : call.store().table("banks").all()) {
                List<String> names = new ArrayList<>();
                names.add(Api.str(bank, "nameTH", ""));
                names.add(Api.str(bank, "nameEN", ""));
                for (com.google.gson.JsonElement a : Api.arr(bank, "aliases")) names.add(a.getAsString());
                for (String n : names) {
                    String nn = normalize(n);
                    if (nn.equals(name)) return Api.item(bankRaw(bank, "th"));
                }
            }
            throw Api.fail(6005, "no bank with that name");
        });
        router.get(B, "userbank/", call -> {
            String uid = Api.uid(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ub : userBanks(call, uid)) out.add(userBankRaw(call, ub));
            return Api.items(out);
        });
        router.post(B, "userbank/create", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            checkAccount(call, uid, body, null);
            Store.Table t = call.store().table("userBanks");
            JsonObject row = new JsonObject();
            row.addProperty("userBankID", t.nextId("userBankID"));
            row.addProperty("uid", uid);
            copyAccount(body, row);
            row.addProperty("bankStatusID", 2);
            row.addProperty("createdAt", Api.now());
            t.insert(row);
            JsonObject data = Api.data("bank account added");
            JsonArray items = new JsonArray();
            items.add(accountItem(row));
            data.add("items", items);
            return Api.envelope(data);
        });
        router.post(B, "userbank/update", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject ub = ownBank(call, uid, Api.requireInt(body, "userBankID"));
            checkNotInWithdrawal(call, uid, Api.i(ub, "userBankID", 0));
            if (!Api.has(body, "bankAccountNumber")) return Api.ok("bank account can be updated");
            checkAccount(call, uid, body, Api.i(ub, "userBankID", 0));
            call.store().table("userBanks").update("userBankID", Api.i(ub, "userBankID", 0), r -> {
                copyAccount(body, r);
                r.addProperty("bankStatusID", 2);
                r.remove("rejectedRemark");
            });
            return Api.ok("bank account updated");
        });
        router.post(B, "userbank/delete", call -> {
            String uid = Api.uid(call);
            JsonObject ub = ownBank(call, uid, Api.requireInt(call.jsonObject(), "userBankID"));
            int id = Api.i(ub, "userBankID", 0);
            checkNotInWithdrawal(call, uid, id);
            call.store().table("userBanks").remove("userBankID", id);
            ub.addProperty("deletedAt", Api.now());
            JsonObject data = Api.data("bank account removed");
            JsonArray items = new JsonArray();
            items.add(accountItem(ub));
            data.add("items", items);
            return Api.envelope(data);
        });

        // ---- coins ----
        router.get(B, "pointtransaction/summary", call -> {
            String uid = Api.uid(call);
            double[] sums = sums(call, uid);
            JsonObject item = new JsonObject();
            item.addProperty("deposit", (int) sums[0]);
            item.addProperty("withdraw", (int) sums[1]);
            item.addProperty("total", sums[0] - sums[1]);
            return Api.item(item);
        });
        router.get(B, "v2/pointtransaction/all/{lang}", call -> {
            String uid = Api.uid(call);
            String lang = Api.lang(call);
            List<JsonObject> rows = transactions(call, uid);
            rows.sort(Comparator.comparing((JsonObject r) -> Api.str(r, "updatedAt", "")).thenComparing(r -> Api.i(r, "pointTransactionID", 0)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows) out.add(transactionRaw(call, r, lang));
            return Api.items(out);
        });
        router.post(B, "pointtransaction/withdraw/request", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            int points = Api.i(body, "points", 0);
            int bankId = Api.i(body, "userBankID", -1);
            JsonObject ub = null;
            for (JsonObject b : userBanks(call, uid)) if (Api.i(b, "userBankID", 0) == bankId) ub = b;
            if (ub == null || Api.i(ub, "bankStatusID", 0) != 1) throw Api.fail(5004, "the bank account is not approved");
            for (JsonObject t : transactions(call, uid)) {
                if (Api.i(t, "pointTransactionTypeID", 0) == 2 && Api.i(t, "pointTransactionStatusID", 0) == 2) {
                    throw Api.fail(5001, "a withdrawal is already requested");
                }
            }
            if (points <= 0) throw Api.fail(5002, "the amount must be more than zero");
            if (points > balance(call, uid)) throw Api.fail(5003, "not enough coins to withdraw");
            Store.Table t = call.store().table("pointTransactions");
            String now = Api.now();
            JsonObject row = new JsonObject();
            row.addProperty("pointTransactionID", t.nextId("pointTransactionID"));
            row.addProperty("uid", uid);
            row.addProperty("pointTransactionTypeID", 2);
            row.addProperty("pointTransactionStatusID", 2);
            row.addProperty("points", points);
            row.addProperty("pay", (double) points);
            row.addProperty("userBankID", bankId);
            row.addProperty("description", "ถอนเหรียญ");
            row.addProperty("requestedAt", now);
            row.addProperty("createdAt", now);
            row.addProperty("updatedAt", now);
            t.insert(row);
            return Api.ok("withdrawal requested");
        });
        router.post(B, "pointtransaction/withdraw/cancel", call -> {
            String uid = Api.uid(call);
            int id = Api.i(call.jsonObject(), "pointTransactionID", -1);
            transactions(call, uid);
            int n = call.store().table("pointTransactions").removeIf(r -> Api.i(r, "pointTransactionID", 0) == id
                    && uid.equals(Api.str(r, "uid", null)) && Api.i(r, "pointTransactionTypeID", 0) == 2
                    && Api.i(r, "pointTransactionStatusID", 0) == 2);
            if (n == 0) throw Api.fail(5005, "withdrawal request not found");
            return Api.ok("withdrawal cancelled");
        });

        // ---- certificates ----
        router.get(B, "v2/user/certificate/get/{lang}", call -> {
            String uid = Api.uid(call);
            String lang = Api.lang(call);
            JsonArray model = new JsonArray();
            for (JsonObject c : call.store().table("userCertificates").where("uid", uid)) model.add(certificateRaw(call, c, lang));
            return Api.legacy(true, "success", model);
        });
        router.post(B, "v2/user/certificate/create", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            int certId = Api.requireInt(body, "certificate_id");
            if (call.store().table("certificates").find("certificate_id", certId) == null) throw Api.fail(8004, "no such certificate");
            if (ownCertificate(call, uid, certId) != null) throw Api.fail(8002, "you already have this certificate");
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            copyCertificate(body, row);
            row.addProperty("certificate_status_id", 1);
            row.addProperty("created_at", Api.now());
            call.store().table("userCertificates").insert(row);
            return Api.ok("certificate sent for verification");
        });
        router.post(B, "v2/user/certificate/update", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            int certId = Api.requireInt(body, "certificate_id");
            JsonObject existing = ownCertificate(call, uid, certId);
            if (existing == null) throw Api.fail(8004, "certificate not found");
            if (Api.i(existing, "certificate_status_id", 0) == 2) throw Api.fail(8003, "an approved certificate cannot be edited");
            if (!Api.has(body, "certificate_status_id")) return Api.ok("certificate can be updated");
            call.store().table("userCertificates").updateIf(r -> isCertificate(r, uid, certId), r -> {
                copyCertificate(body, r);
                r.addProperty("certificate_status_id", 1);
                r.remove("verification_note");
                r.addProperty("updated_at", Api.now());
            });
            return Api.ok("certificate sent for verification");
        });
        router.post(B, "v2/user/certificate/delete", call -> {
            String uid = Api.uid(call);
            int certId = Api.requireInt(call.jsonObject(), "certificate_id");
            JsonObject existing = ownCertificate(call, uid, certId);
            if (existing == null) throw Api.fail(8004, "certificate not found");
            if (Api.i(existing, "certificate_status_id", 0) == 2) throw Api.fail(8001, "an approved ID card cannot be removed");
            call.store().table("userCertificates").removeIf(r -> isCertificate(r, uid, certId));
            return Api.ok("certificate removed");
        });

        // ---- addresses ----
        router.get(B, "v3/country/province/list/{lang}", call -> {
            String lang = Api.lang(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : call.store().table("provinces").all()) out.add(place(p, "provinceID", lang));
            return Api.items(out);
        });
        router.get(B, "v3/country/district/list/{provinceId}/province/{lang}", call -> {
            String lang = Api.lang(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : call.store().table("districts").where("provinceID", Api.pathInt(call, "provinceId"))) {
                out.add(place(d, "districtID", lang));
            }
            return Api.items(out);
        });
        router.get(B, "v3/country/subdistrict/list/{districtId}/district/{lang}", call -> {
            String lang = Api.lang(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : call.store().table("subDistricts").where("districtID", Api.pathInt(call, "districtId"))) {
                out.add(place(s, "subDistrictID", lang));
            }
            return Api.items(out);
        });
        router.post(B, "v3/country/search", call -> {
            JsonObject body = call.jsonObject();
            String lang = Api.lang(call);
            String text = Api.str(body, "searchText", "").trim().toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            if (text.isEmpty()) return Api.items(out);
            for (JsonObject s : call.store().table("subDistricts").all()) {
                JsonObject d = call.store().table("districts").find("districtID", Api.i(s, "districtID", 0));
                JsonObject p = d == null ? null : call.store().table("provinces").find("provinceID", Api.i(d, "provinceID", 0));
                if (d == null || p == null) continue;
                // every word of the text ("<sub-district> <district>", as the app sends a scanned card's) must match
                boolean hit = true;
                for (String word : text.split("\\s+")) {
                    boolean wordHit = Api.str(s, "zipcode", "").startsWith(word);
                    for (JsonObject row : new JsonObject[]{s, d, p}) {
                        wordHit |= Api.str(row, "nameTH", "").toLowerCase().contains(word) || Api.str(row, "nameEN", "").toLowerCase().contains(word);
                    }
                    hit &= wordHit;
                }
                if (!hit) continue;
                JsonObject a = new JsonObject();
                a.addProperty("zipcode", Api.str(s, "zipcode", ""));
                a.addProperty("street", "");
                a.add("province", place(p, "provinceID", lang));
                a.add("district", place(d, "districtID", lang));
                a.add("subDistrict", place(s, "subDistrictID", lang));
                out.add(a);
                if (out.size() >= 20) break;
            }
            return Api.items(out);
        });

        // ---- document reader ----
        router.post(Hosts.SCANNER, "validate/certificate", call -> scan(call, "idcard", 1001));
        router.post(Hosts.SCANNER, "validate/bank", call -> scan(call, "bankbook", 1002));
    }

    // ---- banks ----

    private static String normalize(String name) {
        return name.toLowerCase().replace("ธนาคาร", "").replace("bank", "").replace("จำกัด", "").replace("(มหาชน)", "")
                .replaceAll("[\\s.,()]", "");
    }

    static JsonObject bankRaw(JsonObject bank, String lang) {
        JsonObject out = Api.localized(bank, lang);
        out.remove("aliases");
        return out;
    }

    static List<JsonObject> userBanks(Call call, String uid) {
        return call.store().table("userBanks").where("uid", uid);
    }

    static JsonObject userBankRaw(Call call, JsonObject ub) {
        JsonObject out = Api.clean(ub);
        JsonObject bank = call.store().table("banks").find("bankID", Api.i(ub, "bankID", 0));
        out.add("bank", bank == null ? JsonNull.INSTANCE : bankRaw(bank, "th"));
        if (!Api.has(out, "bankImageURL")) out.addProperty("bankImageURL", (String) null);
        return out;
    }

    private static JsonObject accountItem(JsonObject row) {
        return Api.pick(row, "bankAccountNumber", "bankHolderName", "bankID", "createdAt", "deletedAt", "userBankID");
    }

    private static JsonObject ownBank(Call call, String uid, int id) {
        for (JsonObject b : userBanks(call, uid)) if (Api.i(b, "userBankID", 0) == id) return b;
        throw Api.fail(6004, "bank account not found");
    }

    private static void checkAccount(Call call, String uid, JsonObject body, Integer self) {
        if (call.store().table("banks").find("bankID", Api.i(body, "bankID", -1)) == null) throw Api.fail(6001, "choose a bank");
        String number = Api.str(body, "bankAccountNumber", "").replaceAll("[^0-9]", "");
        if (number.length() < 10 || number.length() > 15) throw Api.fail(6001, "the account number is not valid");
        if (Api.str(body, "bankHolderName", "").trim().isEmpty()) throw Api.fail(6001, "the account holder's name is required");
        for (JsonObject b : userBanks(call, uid)) {
            if ((self == null || Api.i(b, "userBankID", 0) != self)
                    && Api.str(b, "bankAccountNumber", "").replaceAll("[^0-9]", "").equals(number)
                    && Api.i(b, "bankID", 0) == Api.i(body, "bankID", -1)) {
                throw Api.fail(6002, "this account is already added");
            }
        }
    }

    private static void copyAccount(JsonObject body, JsonObject row) {
        for (String f : new String[]{"bankAccountNumber", "bankHolderName", "bankID", "bankImageURL"}) {
            if (Api.has(body, f)) row.add(f, body.get(f).deepCopy());
        }
    }

    private static void checkNotInWithdrawal(Call call, String uid, int userBankId) {
        for (JsonObject t : transactions(call, uid)) {
            if (Api.i(t, "pointTransactionTypeID", 0) == 2 && Api.i(t, "pointTransactionStatusID", 0) == 2
                    && Api.i(t, "userBankID", -1) == userBankId) {
                throw Api.fail(6003, "this bank account is used by a requested withdrawal");
            }
        }
    }

    // ---- coins ----

    static List<JsonObject> transactions(Call call, String uid) {
        return Users.rows(call, "pointTransactions", "pointTransactionID", uid);
    }

    /** [received, withdrawn] coins. */
    static double[] sums(Call call, String uid) {
        double in = 0;
        double out = 0;
        for (JsonObject t : transactions(call, uid)) {
            int type = Api.i(t, "pointTransactionTypeID", 0);
            int status = Api.i(t, "pointTransactionStatusID", 0);
            double points = Api.dbl(t, "points") == null ? 0 : Api.dbl(t, "points");
            if (type == 1 && status == 1) in += points;
            if (type == 2 && (status == 1 || status == 2)) out += points;
        }
        return new double[]{in, out};
    }

    static double balance(Call call, String uid) {
        double[] s = sums(call, uid);
        return s[0] - s[1];
    }

    private static JsonObject transactionRaw(Call call, JsonObject t, String lang) {
        JsonObject out = Api.clean(t);
        Integer bankId = Api.integer(t, "userBankID");
        JsonObject ub = null;
        if (bankId != null) {
            for (JsonObject b : userBanks(call, Api.str(t, "uid", ""))) if (Api.i(b, "userBankID", 0) == bankId) ub = b;
        }
        out.add("userBank", ub == null ? JsonNull.INSTANCE : userBankRaw(call, ub));
        Integer unitId = Api.integer(t, "workUnitID");
        JsonObject unit = unitId == null ? null : Works.unitRow(call, unitId);
        if (unit != null && !Api.has(out, "workInPointTransaction")) {
            JsonObject work = Works.work(call, Api.i(unit, "workID", 0));
            JsonObject branch = call.store().table("branches").find("branchID", Api.i(unit, "branchID", 0));
            JsonObject w = new JsonObject();
            w.addProperty("name", work == null ? "" : Api.str(Api.tr(work, lang), "name", ""));
            w.addProperty("branch", branch == null ? "" : Api.str(Api.tr(branch, lang), "name", ""));
            w.addProperty("startDatetime", Api.str(unit, "startDatetime", null));
            w.addProperty("endDatetime", Api.str(unit, "endDatetime", null));
            w.addProperty("createdAt", Api.str(unit, "createdAt", null));
            w.addProperty("point", Api.i(unit, "point", 0));
            w.addProperty("bonusPoint", Api.i(unit, "bonusPoint", 0));
            w.addProperty("pointRefID", Api.i(unit, "pointRefID", 1));
            out.add("workInPointTransaction", w);
        }
        return out;
    }

    // ---- certificates ----

    private static JsonObject ownCertificate(Call call, String uid, int certId) {
        List<JsonObject> found = call.store().table("userCertificates").filter(r -> isCertificate(r, uid, certId));
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean isCertificate(JsonObject row, String uid, int certId) {
        return uid.equals(Api.str(row, "uid", null)) && Api.i(row, "certificate_id", -1) == certId;
    }

    private static void copyCertificate(JsonObject body, JsonObject row) {
        for (String f : new String[]{"certificate_id", "prefix", "first_name", "last_name", "citizen_id", "primary_image_url",
                "birth_date", "card_expired_date", "street", "zipcode", "province_id", "district_id", "sub_district_id"}) {
            if (body.has(f)) row.add(f, body.get(f).deepCopy());
        }
    }

    private static JsonObject certificateRaw(Call call, JsonObject c, String lang) {
        JsonObject out = Api.clean(c);
        out.remove("province_id");
        out.remove("district_id");
        out.remove("sub_district_id");
        JsonObject cert = call.store().table("certificates").find("certificate_id", Api.i(c, "certificate_id", 0));
        out.add("certificate", cert == null ? JsonNull.INSTANCE : Api.clean(cert));
        JsonObject p = call.store().table("provinces").find("provinceID", Api.i(c, "province_id", -1));
        JsonObject d = call.store().table("districts").find("districtID", Api.i(c, "district_id", -1));
        JsonObject s = call.store().table("subDistricts").find("subDistrictID", Api.i(c, "sub_district_id", -1));
        out.add("province", p == null ? JsonNull.INSTANCE : place(p, "provinceID", lang));
        out.add("district", d == null ? JsonNull.INSTANCE : place(d, "districtID", lang));
        out.add("sub_district", s == null ? JsonNull.INSTANCE : place(s, "subDistrictID", lang));
        return out;
    }

    /** {<idField>, name} of a province, district or sub-district. */
    static JsonObject place(JsonObject row, String idField, String lang) {
        JsonObject out = new JsonObject();
        out.addProperty(idField, Api.i(row, idField, 0));
        out.addProperty("name", Api.name(row, lang));
        return out;
    }

    // ---- document reader ----

    private static Reply scan(Call call, String kind, int notFound) throws Exception {
        byte[] image = Multipart.part(call, "image");
        if (image == null || image.length == 0) return scanError(1003, "no image attached");
        boolean png = image.length > 8 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
        boolean jpeg = image.length > 3 && (image[0] & 0xff) == 0xFF && (image[1] & 0xff) == 0xD8;
        if (!png && !jpeg) return scanError(1005, "the image format is not supported");
        StringBuilder sha = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(image)) sha.append(String.format("%02x", b));
        JsonObject found = null;
        JsonObject fallback = null;
        for (JsonObject doc : call.store().table("scannerDocuments").where("kind", kind)) {
            if (sha.toString().equalsIgnoreCase(Api.str(doc, "imageSha256", ""))) found = doc;
            if (Api.bool(doc, "default") && fallback == null) fallback = doc;
        }
        if (found == null) found = fallback;
        if (found == null) return scanError(notFound, "idcard".equals(kind) ? "no ID card found in the image" : "no bank book found in the image");
        return Reply.json(Api.item(Api.obj(found, "fields").deepCopy()));
    }

    private static Reply scanError(int code, String message) {
        return Reply.json(500, Api.failure(code, message));
    }

    /** multipart/form-data bodies. */
    static final class Multipart {
        private Multipart() {}

        /** The bytes of the named part, or null. */
        static byte[] part(Call call, String name) {
            String type = call.header("Content-Type");
            if (type == null || !type.toLowerCase().startsWith("multipart/")) return null;
            String boundary = null;
            for (String p : type.split(";")) {
                p = p.trim();
                if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) return null;
            byte[] body = call.bodyBytes();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return null;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) return null;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headerEnd + 4);
                if (next < 0) return null;
                if (headers.contains("name=\"" + name + "\"")) {
                    byte[] out = new byte[next - (headerEnd + 4)];
                    System.arraycopy(body, headerEnd + 4, out, 0, out.length);
                    return out;
                }
                pos = next + 2;
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
