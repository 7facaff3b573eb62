// Server stand-in: the user's resume on backend.example — every v2/v6 resume page (get and update: work
// experience, skills, languages, education, job interests, photos, videos, characters, preferred districts, more
// info, certificates), the districts of a province, the progress/conclusion and the v5 preview.
//
// Table resumes: one row per uid holding what the pages saved (skillIDs, rsLanguages, rsEducations,
// careerHistories + noExperience, rsCertificates + noCertificate, rsImages, rsVideos, rsAdditionalInfos,
// characterIDs, districtIDs, workCategoryIDs). Reference tables: skills, languages, educationLevels, characters,
// workCategories, provinces, districts, certificateCompanies. A GET answers every choice with isSelected from the
// saved row, so what a page saves comes back.
// Progress: ten parts (rsProgressiveTypeID 1 work experience, 2 skills, 3 languages, 4 education, 5 job interests,
// 6 photos/videos, 7 characters, 8 districts, 9 more info, 10 certificates), percent = done parts x 10.
// Refusals: 7001 an id that is not a choice of the page, 3001 preview of a user never created.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

final class ResumeRoutes {
    private static final String B = Hosts.BACKEND;
    private static final String[][] PARTS = {
            {"ประสบการณ์ทำงาน", "Work experience"}, {"ทักษะ", "Skills"}, {"ภาษา", "Languages"}, {"การศึกษา", "Education"},
            {"งานที่สนใจ", "Job interests"}, {"รูปภาพและวิดีโอ", "Photos and videos"}, {"ลักษณะนิสัย", "Characters"},
            {"พื้นที่ที่สะดวกทำงาน", "Preferred districts"}, {"ข้อมูลเพิ่มเติม", "More information"}, {"ใบรับรอง", "Certificates"}};

    private ResumeRoutes() {}

    static void register(Router router) {
        // ---- work experience ----
        router.get(B, "v2/resume/careerhistory/list", call -> {
            JsonObject r = resume(call, Api.uid(call));
            JsonObject item = new JsonObject();
            item.addProperty("noExperience", Api.bool(r, "noExperience"));
            item.add("rsCareerHistories", Api.arr(r, "careerHistories"));
            return Api.item(item);
        });
        router.post(B, "v2/resume/careerhistory/update", call -> {
            JsonObject body = Api.safeBody(call);
            save(call, r -> {
                boolean none = Api.bool(body, "noExperience");
                r.addProperty("noExperience", none);
                r.add("careerHistories", none ? new JsonArray() : Api.arr(body, "rsCareerhistories").deepCopy());
            });
            return Api.ok("work experience saved");
        });

        // ---- skills, characters, job interests ----
        router.get(B, "v2/resume/skill/list/{lang}", call -> choices(call, "skills", "skillID", "skillIDs"));
        router.post(B, "v2/resume/skill/update", call -> saveIds(call, "skills", "skillID", "skillIDs", "skillIDs"));
        router.get(B, "v2/resume/character/list/{lang}", call -> choices(call, "characters", "characterID", "characterIDs"));
        router.post(B, "v2/resume/character/update", call -> saveIds(call, "characters", "characterID", "characterIDs", "characterIDs"));
        router.get(B, "v2/resume/interesting/list/{lang}", call -> choices(call, "workCategories", "workCategoryID", "workCategoryIDs"));
        router.post(B, "v2/resume/interesting/update", call -> saveIds(call, "workCategories", "workCategoryID", "workCategoryIDs", "workCategoryIDs"));

        // ---- languages ----
        router.get(B, "v2/resume/language/list/{lang}", call -> {
            String lang = Api.lang(call);
            JsonObject r = resume(call, Api.uid(call));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject language : call.store().table("languages").all()) {
                int id = Api.i(language, "languageID", 0);
                JsonObject container = new JsonObject();
                container.addProperty("languageID", id);
                container.addProperty("name", Api.name(language, lang));
                JsonArray mine = new JsonArray();
                for (JsonElement e : Api.arr(r, "rsLanguages")) {
                    JsonObject l = e.getAsJsonObject();
                    if (Api.i(l, "languageID", -1) != id) continue;
                    JsonObject copy = Api.pick(l, "languageID", "listening", "speaking", "reading", "writing");
                    JsonObject name = new JsonObject();
                    name.addProperty("name", Api.name(language, lang));
                    copy.add("language", name);
                    mine.add(copy);
                }
                container.add("rsLanguages", mine);
                out.add(container);
            }
            return Api.items(out);
        });
        router.post(B, "v2/resume/language/update", call -> {
            JsonObject body = Api.safeBody(call);
            JsonArray languages = new JsonArray();
            for (JsonElement e : Api.arr(body, "rsLanguages")) {
                JsonObject l = e.getAsJsonObject();
                int id = Api.i(l, "languageID", -1);
                if (call.store().table("languages").find("languageID", id) == null) throw Api.fail(7001, "unknown language " + id);
                languages.add(Api.pick(l, "languageID", "listening", "speaking", "reading", "writing"));
            }
            save(call, r -> r.add("rsLanguages", languages));
            return Api.ok("languages saved");
        });

        // ---- education ----
        router.get(B, "v2/resume/education/list/{lang}", call -> {
            String lang = Api.lang(call);
            JsonObject r = resume(call, Api.uid(call));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject level : call.store().table("educationLevels").all()) {
                int id = Api.i(level, "educationLevelID", 0);
                JsonObject container = new JsonObject();
                container.addProperty("educationLevelID", id);
                container.addProperty("name", Api.name(level, lang));
                JsonArray mine = new JsonArray();
                for (JsonElement e : Api.arr(r, "rsEducations")) {
                    if (Api.i(e.getAsJsonObject(), "educationLevelID", -1) == id) mine.add(e.deepCopy());
                }
                container.add("rsEducations", mine);
                out.add(container);
            }
            return Api.items(out);
        });
        router.post(B, "v2/resume/education/update", call -> {
            JsonObject body = Api.safeBody(call);
            JsonArray educations = new JsonArray();
            for (JsonElement e : Api.arr(body, "rsEducations")) {
                JsonObject ed = e.getAsJsonObject();
                int id = Api.i(ed, "educationLevelID", -1);
                if (call.store().table("educationLevels").find("educationLevelID", id) == null) throw Api.fail(7001, "unknown education level " + id);
                educations.add(Api.pick(ed, "educationLevelID", "major", "university"));
            }
            save(call, r -> r.add("rsEducations", educations));
            return Api.ok("education saved");
        });

        // ---- photos, videos, more info ----
        router.get(B, "v2/resume/image/list", call -> Api.items(Api.arr(resume(call, Api.uid(call)), "rsImages")));
        router.post(B, "v2/resume/image/update", call -> {
            JsonObject body = Api.safeBody(call);
            JsonArray images = new JsonArray();
            for (JsonElement e : Api.arr(body, "rsImages")) {
                JsonObject p = e.getAsJsonObject();
                if (Api.has(p, "url")) images.add(Api.pick(p, "url", "imageIndex"));
            }
            save(call, r -> r.add("rsImages", images));
            return Api.ok("photos saved");
        });
        router.get(B, "v2/resume/video/list", call -> Api.items(Api.arr(resume(call, Api.uid(call)), "rsVideos")));
        router.post(B, "v2/resume/video/update", call -> {
            JsonObject body = Api.safeBody(call);
            JsonArray videos = new JsonArray();
            for (JsonElement e : Api.arr(body, "rsVideos")) {
                JsonObject v = e.getAsJsonObject();
                if (Api.has(v, "url")) videos.add(Api.pick(v, "url"));
            }
            save(call, r -> r.add("rsVideos", videos));
            return Api.ok("videos saved");
        });
        router.get(B, "v2/resume/additionalinfo/list", call -> Api.items(Api.arr(resume(call, Api.uid(call)), "rsAdditionalInfos")));
        router.post(B, "v2/resume/additionalinfo/update", call -> {
            JsonObject body = Api.safeBody(call);
            JsonArray infos = new JsonArray();
            for (JsonElement e : Api.arr(body, "rsAdditionalInfos")) infos.add(Api.pick(e.getAsJsonObject(), "information", "fileName", "isFileUrl"));
            save(call, r -> r.add("rsAdditionalInfos", infos));
            return Api.ok("more information saved");
        });

        // ---- districts ----
        router.get(B, "v2/resume/province/list/{lang}", call -> {
            String lang = Api.lang(call);
            Set<Integer> selected = new HashSet<>(Api.ints(resume(call, Api.uid(call)), "districtIDs"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : call.store().table("provinces").all()) {
                JsonObject province = new JsonObject();
                int id = Api.i(p, "provinceID", 0);
                province.addProperty("provinceID", id);
                province.addProperty("name", Api.name(p, lang));
                JsonArray districts = new JsonArray();
                for (JsonObject d : call.store().table("districts").where("provinceID", id)) {
                    if (selected.contains(Api.i(d, "districtID", 0))) districts.add(district(d, true, lang));
                }
                province.add("districts", districts);
                out.add(province);
            }
            return Api.items(out);
        });
        router.get(B, "v2/district/{provinceId}/province/{lang}", call -> {
            String lang = Api.lang(call);
            Set<Integer> selected = new HashSet<>(Api.ints(resume(call, Api.uid(call)), "districtIDs"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : call.store().table("districts").where("provinceID", Api.pathInt(call, "provinceId"))) {
                out.add(district(d, selected.contains(Api.i(d, "districtID", 0)), lang));
            }
            return Api.items(out);
        });
        router.post(B, "v2/resume/district/update", call -> saveIds(call, "districts", "districtID", "districtIDs", "districtIDs"));

        // ---- certificates ----
        router.get(B, "v6/resume/certificate/list", call -> {
            JsonObject r = resume(call, Api.uid(call));
            JsonObject item = new JsonObject();
            item.addProperty("noExperience", Api.bool(r, "noCertificate"));
            item.add("rsCertificates", Api.arr(r, "rsCertificates"));
            return Api.item(item);
        });
        router.post(B, "v6/resume/certificate/update", call -> {
            String uid = Api.uid(call);
            JsonObject body = Api.safeBody(call);
            boolean none = Api.bool(body, "noExperience");
            JsonArray certificates = new JsonArray();
            int nextId = 1;
            for (JsonElement e : Api.arr(resume(call, uid), "rsCertificates")) nextId = Math.max(nextId, Api.i(e.getAsJsonObject(), "id", 0) + 1);
            if (!none) {
                for (JsonElement e : Api.arr(body, "rsCertificates")) {
                    JsonObject c = Api.pick(e.getAsJsonObject(), "id", "certificateCompanyID", "courseID", "createdAt", "curriculum",
                            "description", "imageUrl", "issuer", "title");
                    if (!Api.has(c, "id")) c.addProperty("id", nextId++);
                    if (!Api.has(c, "createdAt")) c.addProperty("createdAt", Api.now());
                    c.addProperty("userID", uid);
                    Integer companyId = Api.integer(c, "certificateCompanyID");
                    JsonObject company = companyId == null ? null : call.store().table("certificateCompanies").find("id", companyId);
                    if (companyId != null && company == null) throw Api.fail(7001, "unknown certificate company " + companyId);
                    if (company != null) c.add("certificateCompany", Api.clean(company));
                    certificates.add(c);
                }
            }
            save(call, r -> {
                r.addProperty("noCertificate", none);
                r.add("rsCertificates", certificates);
            });
            return Api.ok("certificates saved");
        });

        // ---- progress and preview ----
        router.get(B, "v6/resume/progressive/{lang}", call -> {
            String lang = Api.lang(call);
            JsonObject r = resume(call, Api.uid(call));
            boolean[] done = {
                    Api.bool(r, "noExperience") || Api.arr(r, "careerHistories").size() > 0,
                    !Api.ints(r, "skillIDs").isEmpty(),
                    Api.arr(r, "rsLanguages").size() > 0,
                    Api.arr(r, "rsEducations").size() > 0,
                    !Api.ints(r, "workCategoryIDs").isEmpty(),
                    Api.arr(r, "rsImages").size() > 0 || Api.arr(r, "rsVideos").size() > 0,
                    !Api.ints(r, "characterIDs").isEmpty(),
                    !Api.ints(r, "districtIDs").isEmpty(),
                    Api.arr(r, "rsAdditionalInfos").size() > 0,
                    Api.bool(r, "noCertificate") || Api.arr(r, "rsCertificates").size() > 0};
            JsonArray types = new JsonArray();
            int count = 0;
            for (int i = 0; i < PARTS.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("rsProgressiveTypeID", i + 1);
                t.addProperty("name", "en".equals(lang) ? PARTS[i][1] : PARTS[i][0]);
                t.addProperty("isDone", done[i]);
                types.add(t);
                if (done[i]) count++;
            }
            double percent = count * 100.0 / PARTS.length;
            JsonObject item = new JsonObject();
            item.addProperty("percent", percent);
            item.addProperty("description", "en".equals(lang) ? "Your resume is " + (int) percent + "% complete"
                    : "ประวัติของคุณสมบูรณ์ " + (int) percent + "%");
            item.add("rsProgressiveTypes", types);
            return Api.item(item);
        });
        router.post(B, "v5/resume/detail", call -> {
            String uid = Api.uid(call);
            JsonObject user = Users.profile(call, uid);
            if (user == null) throw Api.fail(3001, "user not found");
            JsonObject r = resume(call, uid);
            JsonObject item = Api.pick(user, "user_id", "first_name", "last_name", "nick_name", "email", "gender", "phone_number",
                    "image_url", "birth_date", "otp_verified", "is_first", "fcm_token", "android", "ios_version", "android_version",
                    "current_language", "line_id", "referral_code");
            item.addProperty("created_at", Api.str(user, "created_at", Api.now()));
            item.addProperty("updated_at", Api.str(user, "updated_at", Api.now()));
            item.add("rsCareerHistories", Api.arr(r, "careerHistories"));
            JsonArray languages = new JsonArray();
            int n = 1;
            for (JsonElement e : Api.arr(r, "rsLanguages")) {
                JsonObject l = Api.pick(e.getAsJsonObject(), "languageID", "listening", "speaking", "reading", "writing");
                l.addProperty("rsLanguageID", n++);
                l.addProperty("userID", uid);
                JsonObject language = call.store().table("languages").find("languageID", Api.i(l, "languageID", 0));
                l.add("language", language == null ? new JsonObject() : Api.pick(language, "languageID", "nameTH", "nameEN"));
                languages.add(l);
            }
            item.add("rsLanguages", languages);
            JsonArray educations = new JsonArray();
            n = 1;
            for (JsonElement e : Api.arr(r, "rsEducations")) {
                JsonObject ed = Api.pick(e.getAsJsonObject(), "educationLevelID", "university", "major");
                ed.addProperty("reEducationID", n++);
                ed.addProperty("userID", uid);
                JsonObject level = call.store().table("educationLevels").find("educationLevelID", Api.i(ed, "educationLevelID", 0));
                ed.add("educationLevel", level == null ? new JsonObject() : Api.pick(level, "educationLevelID", "nameTH", "nameEN"));
                educations.add(ed);
            }
            item.add("rsEducations", educations);
            return Api.item(item);
        });
    }

    // ---- the resume row ----

    /** The user's saved resume (an empty one before the first save). */
    static JsonObject resume(Call call, String uid) {
        JsonObject r = call.store().table("resumes").find("uid", uid);
        if (r != null) return r;
        JsonObject empty = new JsonObject();
        empty.addProperty("uid", uid);
        return empty;
    }

    private static void save(Call call, Consumer<JsonObject> change) {
        String uid = Api.uid(call);
        synchronized (call.store()) {
            JsonObject r = resume(call, uid);
            change.accept(r);
            r.addProperty("updatedAt", Api.now());
            call.store().table("resumes").upsert("uid", uid, r);
        }
    }

    /** Every row of the reference table as {<idField>, name, isSelected}. */
    private static Object choices(Call call, String table, String idField, String savedField) {
        String lang = Api.lang(call);
        Set<Integer> selected = new HashSet<>(Api.ints(resume(call, Api.uid(call)), savedField));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : call.store().table(table).all()) {
            JsonObject c = new JsonObject();
            int id = Api.i(row, idField, 0);
            c.addProperty(idField, id);
            c.addProperty("name", Api.name(row, lang));
            c.addProperty("isSelected", selected.contains(id));
            out.add(c);
        }
        return Api.items(out);
    }

    private static Object saveIds(Call call, String table, String idField, String bodyField, String savedField) {
        List<Integer> ids = new ArrayList<>(new java.util.LinkedHashSet<>(Api.ints(Api.safeBody(call), bodyField)));
        for (int id : ids) {
            if (call.store().table(table).find(idField, id) == null) throw Api.fail(7001, "unknown " + idField + " " + id);
        }
        save(call, r -> r.add(savedField, Api.intArray(ids)));
        return Api.ok("saved");
    }

    private static JsonObject district(JsonObject d, boolean selected, String lang) {
        JsonObject out = new JsonObject();
        out.addProperty("districtID", Api.i(d, "districtID", 0));
        out.addProperty("name", Api.name(d, lang));
        out.addProperty("isSelected", selected);
        return out;
    }
}
