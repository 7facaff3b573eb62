// Server stand-in: works (backend.example) — lists with filter and paging, highlight, search, detail, units by
// branch/group/id, categories, regions, place names, favourites, the user's registrations on units and groups
// (create, register, cancel, confirm), My work, work history and full-time registration. See Works.java for the
// tables and the userWork statuses.
//
// Refusals (error.code, as RawToEntityJobExceptionMapper reads them):
//   1001 the user already holds the unit / the record is not in a state for this action ("state has changed")
//   1002 the unit is full            1003 the work is closed or the unit has started/been cancelled
//   1005 the work needs all its open units registered together
//   1008 the user has confirmed another unit at the same time
//   1014 work, unit, group or record not found (or not the caller's)
//   4001 favourite already set / not found
// List filter (v7/v4 pagination, highlight): workCategoryIDs, lat+lng+radius (metres to the nearest branch),
// workingHoursID (unit length: 1 up to 4 h, 2 over 4 to 6 h, 3 over 6 to 8 h, 4 over 8 h), isVerifiedByDaywork,
// page (from 1) and perPage (body; or query page/limit); highlighted works first, then nearest (with a position) or soonest.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class WorkRoutes {
    private static final String B = Hosts.BACKEND;

    private WorkRoutes() {}

    static void register(Router router) {
        // ---- lists ----
        router.post(B, "v7/work/pagination", call -> Api.items(list(call, call.uid(), false)));
        router.post(B, "v4/work/pagination", call -> Api.items(list(call, null, false)));
        router.post(B, "v2/work/highlight", call -> Api.items(list(call, call.uid(), true)));
        router.post(B, "v2/work/search", WorkRoutes::search);
        router.get(B, "v2/workcategory/list/{lang}", call -> {
            String lang = Api.lang(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : call.store().table("workCategories").all()) out.add(Api.localized(row, lang));
            return Api.items(out);
        });
        router.get(B, "region/{lang}", call -> {
            String lang = Api.lang(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : call.store().table("regions").all()) out.add(Api.localized(row, lang));
            return Api.items(out);
        });
        router.post(B, "v2/googleapi/geocode", WorkRoutes::geocode);

        // ---- one work ----
        router.post(B, "v4/work/detail", call -> detail(call, call.uid()));
        router.post(B, "v4/work/moredetail", call -> detail(call, Api.uid(call)));
        router.get(B, "workunit/branch/userwork2/{workId}/{branchId}/{lang}", WorkRoutes::unitsOfBranch);
        router.get(B, "workunit/userwork/{workUnitId}/{lang}", call -> {
            JsonObject unit = Works.unitRow(call, Api.pathInt(call, "workUnitId"));
            if (unit == null) throw Api.fail(1014, "work unit not found");
            int unitId = Api.i(unit, "workUnitID", 0);
            return Api.item(Works.workItem(call, Works.work(call, Api.i(unit, "workID", 0)), call.uid(), Api.lang(call),
                    u -> Api.i(u, "workUnitID", 0) == unitId, null));
        });
        router.get(B, "workunit/workgroup/userwork/{workGroupId}/{lang}", call -> {
            int groupId = Api.pathInt(call, "workGroupId");
            JsonObject group = call.store().table("workGroups").find("workGroupID", groupId);
            if (group == null) throw Api.fail(1014, "work group not found");
            return Api.item(Works.workItem(call, Works.work(call, Api.i(group, "workID", 0)), call.uid(), Api.lang(call),
                    u -> Api.i(u, "workGroupID", -1) == groupId, null));
        });
        router.post(B, "v4/workunit/by-array", call -> {
            JsonObject body = call.jsonObject();
            Set<Integer> unitIds = new HashSet<>(Api.ints(body, "workUnitIDs"));
            Set<Integer> groupIds = new HashSet<>(Api.ints(body, "workGroupIDs"));
            Predicate<JsonObject> wanted = u -> unitIds.contains(Api.i(u, "workUnitID", 0)) || groupIds.contains(Api.i(u, "workGroupID", -1));
            List<JsonObject> units = call.store().table("workUnits").filter(wanted);
            if (units.isEmpty()) throw Api.fail(1014, "work units not found");
            JsonObject work = Works.work(call, Api.i(units.get(0), "workID", 0));
            return Api.item(Works.workItem(call, work, call.uid(), Api.lang(call), wanted, null));
        });

        // ---- favourites ----
        router.get(B, "v4/workfavorite/list/{lang}", call -> {
            String uid = Api.uid(call);
            String lang = Api.lang(call);
            List<JsonObject> favorites = call.store().table("favorites").where("userID", uid);
            favorites.sort(Comparator.comparing((JsonObject f) -> Api.str(f, "createdAt", "")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : favorites) {
                JsonObject work = Works.work(call, Api.i(f, "workID", 0));
                if (work != null) out.add(Works.workItem(call, work, uid, lang, u -> Works.unitOpen(call, u), null));
            }
            return Api.items(out);
        });
        router.post(B, "workfavorite/create", call -> {
            String uid = Api.uid(call);
            int workId = Api.requireInt(call.jsonObject(), "workID");
            if (Works.work(call, workId) == null) throw Api.fail(1014, "work not found");
            if (Works.favoriteOf(call, uid, workId) != null) throw Api.fail(4001, "work is already a favourite");
            Store.Table t = call.store().table("favorites");
            JsonObject row = new JsonObject();
            row.addProperty("workFavoriteID", t.nextId("workFavoriteID"));
            row.addProperty("userID", uid);
            row.addProperty("workID", workId);
            row.addProperty("createdAt", Api.now());
            t.insert(row);
            return Api.ok("favourite added");
        });
        router.post(B, "workfavorite/delete", call -> {
            String uid = Api.uid(call);
            int id = Api.requireInt(call.jsonObject(), "workFavoriteId");
            int n = call.store().table("favorites").removeIf(f -> Api.i(f, "workFavoriteID", -1) == id && uid.equals(Api.str(f, "userID", null)));
            if (n == 0) throw Api.fail(4001, "favourite not found");
            return Api.ok("favourite removed");
        });

        // ---- the user's units ----
        router.post(B, "userwork/unit/create", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject work = existingWork(call, Api.requireInt(body, "workID"));
            List<JsonObject> units = new ArrayList<>();
            for (int unitId : Api.ints(body, "workUnitIDs")) {
                JsonObject unit = Works.unitRow(call, unitId);
                if (unit == null || Api.i(unit, "workID", -1) != Api.i(work, "workID", 0)) throw Api.fail(1014, "work unit " + unitId + " not found");
                units.add(unit);
            }
            if (units.isEmpty()) throw Api.fail(1014, "no work unit given");
            createAll(call, uid, work, units);
            return Api.ok("registered");
        });
        router.post(B, "userwork/group/create", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject work = existingWork(call, Api.requireInt(body, "workID"));
            List<JsonObject> units = new ArrayList<>();
            for (int groupId : Api.ints(body, "workGroupIDs")) {
                List<JsonObject> ofGroup = unitsOfGroup(call, groupId);
                if (ofGroup.isEmpty() || Api.i(ofGroup.get(0), "workID", -1) != Api.i(work, "workID", 0)) {
                    throw Api.fail(1014, "work group " + groupId + " not found");
                }
                units.addAll(ofGroup);
            }
            if (units.isEmpty()) throw Api.fail(1014, "no work group given");
            createAll(call, uid, work, units);
            return Api.ok("registered");
        });
        router.post(B, "userwork/unit/changestatus/userregistered", call -> {
            String uid = Api.uid(call);
            JsonObject uw = Works.ownUserWork(call, uid, Api.requireInt(call.jsonObject(), "userWorkID"));
            registerAgain(call, uid, java.util.Collections.singletonList(uw));
            return Api.ok("registered");
        });
        router.post(B, "userwork/group/changestatus/userregistered", call -> {
            String uid = Api.uid(call);
            registerAgain(call, uid, groupRecords(call, uid, Api.requireInt(call.jsonObject(), "workGroupID")));
            return Api.ok("registered");
        });
        router.post(B, "userwork/unit/changestatus/notregistered", call -> {
            String uid = Api.uid(call);
            JsonObject uw = Works.ownUserWork(call, uid, Api.requireInt(call.jsonObject(), "userWorkID"));
            cancel(call, java.util.Collections.singletonList(uw));
            return Api.ok("cancelled");
        });
        router.post(B, "userwork/group/changestatus/notregistered", call -> {
            String uid = Api.uid(call);
            cancel(call, groupRecords(call, uid, Api.requireInt(call.jsonObject(), "workGroupID")));
            return Api.ok("cancelled");
        });
        router.post(B, "userwork/unit/changestatus/userconfirmed", call -> {
            String uid = Api.uid(call);
            JsonObject uw = Works.ownUserWork(call, uid, Api.requireInt(call.jsonObject(), "userWorkID"));
            confirm(call, uid, java.util.Collections.singletonList(uw));
            return Api.ok("confirmed");
        });
        router.post(B, "userwork/group/changestatus/userconfirmed", call -> {
            String uid = Api.uid(call);
            confirm(call, uid, groupRecords(call, uid, Api.requireInt(call.jsonObject(), "workGroupID")));
            return Api.ok("confirmed");
        });

        // ---- My work, history ----
        router.get(B, "userwork/mywork2/{lang}", WorkRoutes::myWork);
        router.post(B, "v4/work/history", WorkRoutes::history);

        // ---- full-time ----
        router.post(B, "v4/full-time/register", call -> {
            String uid = Api.uid(call);
            int unitId = Api.requireInt(call.jsonObject(), "fullTimeUnitID");
            JsonObject unit = call.store().table("fullTimeUnits").find("fullTimeID", unitId);
            if (unit == null) throw Api.fail(1014, "full-time unit not found");
            JsonObject work = Works.work(call, Api.i(unit, "workID", 0));
            if (work == null || Works.closed(work)) throw Api.fail(1003, "this work is closed");
            JsonObject reg = FullTime.registrationOfUnit(call, uid, unitId);
            if (reg != null && FullTime.ACTIVE.contains(Api.i(reg, "fullTimeStatusID", 0))) throw Api.fail(1001, "already registered");
            Store.Table t = call.store().table("fullTimeRegistrations");
            JsonObject row = new JsonObject();
            row.addProperty("fullTimeRegistrationID", t.nextId("fullTimeRegistrationID"));
            row.addProperty("uid", uid);
            row.addProperty("fullTimeUnitID", unitId);
            row.addProperty("workID", Api.i(unit, "workID", 0));
            row.addProperty("fullTimeStatusID", 2);
            row.addProperty("createdAt", Api.now());
            t.insert(row);
            return Api.ok("registered");
        });
        router.post(B, "v4/full-time/unregister", call -> {
            String uid = Api.uid(call);
            int unitId = Api.requireInt(call.jsonObject(), "fullTimeUnitID");
            JsonObject reg = FullTime.registrationOfUnit(call, uid, unitId);
            if (reg == null || Api.i(reg, "fullTimeStatusID", 0) != 2) throw Api.fail(1001, "no waiting application to withdraw");
            call.store().table("fullTimeRegistrations").update("fullTimeRegistrationID", Api.i(reg, "fullTimeRegistrationID", 0),
                    r -> r.addProperty("fullTimeStatusID", 1));
            return Api.ok("unregistered");
        });
        router.post(B, "v4/full-time/mywork/{lang}", call -> {
            String uid = call.uid();
            String lang = Api.lang(call);
            List<JsonObject> out = new ArrayList<>();
            if (uid != null) {
                for (JsonObject reg : call.store().table("fullTimeRegistrations").where("uid", uid)) {
                    if (!FullTime.ACTIVE.contains(Api.i(reg, "fullTimeStatusID", 0))) continue;
                    JsonObject work = Works.work(call, Api.i(reg, "workID", 0));
                    if (work != null) out.add(Works.workItem(call, work, uid, lang, null, null));
                }
            }
            return Api.items(out);
        });
    }

    // ---- lists ----

    private static List<JsonObject> list(Call call, String uid, boolean highlightOnly) {
        JsonObject f = call.jsonObject();
        String lang = Api.lang(call);
        Set<Integer> categories = new HashSet<>(Api.ints(f, "workCategoryIDs"));
        Double lat = Api.dbl(f, "lat");
        Double lng = Api.dbl(f, "lng");
        Integer radius = Api.integer(f, "radius");
        Integer hours = Api.integer(f, "workingHoursID");
        boolean verifiedOnly = Api.bool(f, "isVerifiedByDaywork");
        double[] near = lat != null && lng != null ? new double[]{lat, lng} : null;

        List<JsonObject> works = new ArrayList<>();
        for (JsonObject work : call.store().table("works").all()) {
            if (Works.closed(work)) continue;
            if (highlightOnly && !Api.bool(work, "highlightWork")) continue;
            if (!categories.isEmpty() && !categories.contains(Api.i(work, "workCategoryID", 0))) continue;
            if (verifiedOnly && !Api.bool(work, "isVerifiedByDaywork")) continue;
            boolean fullTime = Api.i(work, "workPeriodID", 1) == 2;
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject unit : Works.unitsOfWork(call, Api.i(work, "workID", 0))) if (Works.unitOpen(call, unit)) open.add(unit);
            if (!fullTime && open.isEmpty()) continue;
            if (hours != null && !fullTime) {
                boolean any = false;
                for (JsonObject unit : open) any |= hoursBucket(Works.durationHours(unit)) == hours;
                if (!any) continue;
            }
            if (near != null && radius != null && radius > 0) {
                Integer d = Works.distance(call, work, lat, lng);
                if (d == null || d > radius) continue;
            }
            works.add(work);
        }
        Map<Integer, Integer> distances = new LinkedHashMap<>();
        if (near != null) {
            for (JsonObject w : works) {
                Integer d = Works.distance(call, w, lat, lng);
                distances.put(Api.i(w, "workID", 0), d == null ? Integer.MAX_VALUE : d);
            }
        }
        works.sort(Comparator.comparing((JsonObject w) -> !Api.bool(w, "highlightWork"))
                .thenComparing(w -> near == null ? 0 : distances.get(Api.i(w, "workID", 0)))
                .thenComparing(w -> firstStart(call, w))
                .thenComparing(w -> Api.i(w, "workID", 0)));
        List<JsonObject> page = Api.page(works, Api.pageNumber(call, f), Api.pageSize(call, f, 20));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject work : page) out.add(Works.workItem(call, work, uid, lang, u -> Works.unitOpen(call, u), near));
        return out;
    }

    static int hoursBucket(double hours) {
        if (hours <= 4) return 1;
        if (hours <= 6) return 2;
        if (hours <= 8) return 3;
        return 4;
    }

    private static String firstStart(Call call, JsonObject work) {
        String min = "9999";
        for (JsonObject unit : Works.unitsOfWork(call, Api.i(work, "workID", 0))) {
            if (Works.unitOpen(call, unit)) {
                String s = Api.str(unit, "startDatetime", "9999");
                if (s.compareTo(min) < 0) min = s;
            }
        }
        return min;
    }

    private static Object search(Call call) {
        JsonObject body = call.jsonObject();
        String lang = Api.lang(call);
        String text = Api.str(body, "searchText", "").trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        if (text.isEmpty()) return Api.items(out);
        for (JsonObject work : call.store().table("works").all()) {
            if (Works.closed(work)) continue;
            JsonObject company = call.store().table("companies").find("companyID", Api.i(work, "companyID", 0));
            JsonObject category = call.store().table("workCategories").find("workCategoryID", Api.i(work, "workCategoryID", 0));
            boolean workMatches = matches(text, Api.str(work, "name", null), Api.str(Api.obj(work, "_en"), "name", null),
                    company == null ? null : Api.str(company, "name", null), company == null ? null : Api.str(Api.obj(company, "_en"), "name", null),
                    category == null ? null : Api.str(category, "nameTH", null), category == null ? null : Api.str(category, "nameEN", null));
            JsonObject trWork = Api.tr(work, lang);
            for (int branchId : Works.branchIds(work)) {
                JsonObject branch = call.store().table("branches").find("branchID", branchId);
                if (branch == null) continue;
                if (!workMatches && !matches(text, Api.str(branch, "name", null), Api.str(Api.obj(branch, "_en"), "name", null))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("branchName", Api.str(Api.tr(branch, lang), "name", ""));
                item.addProperty("picture", company == null ? null : Api.str(company, "picture", null));
                item.addProperty("workID", Api.i(work, "workID", 0));
                item.addProperty("branchID", branchId);
                item.addProperty("workName", Api.str(trWork, "name", ""));
                item.addProperty("isVerifiedByDaywork", Api.bool(work, "isVerifiedByDaywork"));
                out.add(item);
            }
        }
        return Api.items(out);
    }

    private static boolean matches(String text, String... values) {
        for (String v : values) if (v != null && v.toLowerCase().contains(text)) return true;
        return false;
    }

    private static Object geocode(Call call) {
        JsonObject body = call.jsonObject();
        Double lat = Api.dbl(body, "lat");
        Double lng = Api.dbl(body, "lng");
        if (lat == null || lng == null) throw Api.fail(400, "lat and lng are required");
        String lang = Api.lang(call);
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        List<JsonObject> candidates = new ArrayList<>(call.store().table("places").all());
        candidates.addAll(call.store().table("branches").all());
        for (JsonObject place : candidates) {
            Double pLat = Api.dbl(place, "lat");
            Double pLng = Api.dbl(place, "lng");
            if (pLat == null || pLng == null) continue;
            double d = Api.metres(lat, lng, pLat, pLng);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        JsonObject item = new JsonObject();
        if (best != null && bestDistance <= 2000) {
            JsonObject tr = Api.tr(best, lang);
            item.addProperty("name", Api.str(tr, "name", ""));
            item.addProperty("address", Api.str(tr, "address", ""));
        } else {
            item.addProperty("name", "");
            item.addProperty("address", String.format(java.util.Locale.ROOT, "%.5f, %.5f", lat, lng));
        }
        return Api.item(item);
    }

    // ---- one work ----

    private static JsonObject existingWork(Call call, int workId) {
        JsonObject work = Works.work(call, workId);
        if (work == null) throw Api.fail(1014, "work " + workId + " not found");
        return work;
    }

    private static Object detail(Call call, String uid) {
        JsonObject body = call.jsonObject();
        JsonObject work = existingWork(call, Api.requireInt(body, "workID"));
        Integer branchId = Api.integer(body, "branchID");
        Predicate<JsonObject> units = u -> (Works.unitOpen(call, u) || (uid != null && Works.userWorkOn(call, uid, Api.i(u, "workUnitID", 0)) != null))
                && (branchId == null || Api.i(u, "branchID", -1) == branchId);
        return Api.item(Works.workItem(call, work, uid, Api.lang(call), units, null));
    }

    private static Object unitsOfBranch(Call call) {
        String uid = call.uid();
        int workId = Api.pathInt(call, "workId");
        int branchId = Api.pathInt(call, "branchId");
        existingWork(call, workId);
        String lang = Api.lang(call);
        JsonArray units = new JsonArray();
        for (JsonObject unit : Works.unitsOfWork(call, workId)) {
            if (Api.i(unit, "branchID", -1) != branchId) continue;
            boolean mine = uid != null && Works.userWorkOn(call, uid, Api.i(unit, "workUnitID", 0)) != null;
            Instant end = Api.instant(unit, "endDatetime");
            boolean current = end != null && end.isAfter(Instant.now());
            if (!mine && !(current && !Api.bool(unit, "isCancelled"))) continue;
            JsonObject raw = Works.unitRaw(call, unit, uid, lang);
            // The app lists only registrable units: one the user holds stays listed (to cancel or
            // confirm it) while it has not started.
            if (mine && Works.unitOpen(call, unit)) raw.addProperty("registrable", true);
            units.add(raw);
        }
        JsonObject item = new JsonObject();
        item.addProperty("registrable", Works.branchRegistrable(call, workId, branchId, uid));
        item.add("workUnits", units);
        return Api.item(item);
    }

    // ---- registration rules ----

    private static List<JsonObject> unitsOfGroup(Call call, int groupId) {
        List<JsonObject> units = call.store().table("workUnits").where("workGroupID", groupId);
        units.sort(Comparator.comparing((JsonObject u) -> Api.str(u, "startDatetime", "")));
        return units;
    }

    /** The caller's records on the group's units; a refusal 1014 when there are none. */
    private static List<JsonObject> groupRecords(Call call, String uid, int groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject unit : unitsOfGroup(call, groupId)) {
            JsonObject uw = Works.userWorkOn(call, uid, Api.i(unit, "workUnitID", 0));
            if (uw != null) out.add(uw);
        }
        if (out.isEmpty()) throw Api.fail(1014, "no record on work group " + groupId);
        return out;
    }

    /** Refuses when the user may not take a seat of the unit now. */
    private static void checkSeat(Call call, String uid, JsonObject unit) {
        if (!Works.unitOpen(call, unit)) throw Api.fail(1003, "this work unit is closed");
        int unitId = Api.i(unit, "workUnitID", 0);
        JsonObject existing = Works.userWorkOn(call, uid, unitId);
        if (existing != null && !Works.MAY_REGISTER.contains(Api.i(existing, "workStatusID", 0))) {
            throw Api.fail(1001, "already registered for work unit " + unitId);
        }
        if (Works.unitFull(call, unit)) throw Api.fail(1002, "work unit " + unitId + " is full");
    }

    /** Refuses when another unit the user confirmed overlaps this one. */
    private static void checkOverlap(Call call, String uid, JsonObject unit) {
        Instant start = Api.instant(unit, "startDatetime");
        Instant end = Api.instant(unit, "endDatetime");
        int unitId = Api.i(unit, "workUnitID", 0);
        for (JsonObject uw : Works.userWorks(call, uid)) {
            if (Api.i(uw, "workStatusID", 0) != 5 || Api.i(uw, "workUnitID", 0) == unitId) continue;
            JsonObject other = Works.unitRow(call, Api.i(uw, "workUnitID", 0));
            Instant oStart = Api.instant(other, "startDatetime");
            Instant oEnd = Api.instant(other, "endDatetime");
            if (start != null && end != null && oStart != null && oEnd != null && start.isBefore(oEnd) && oStart.isBefore(end)) {
                throw Api.fail(1008, "you have confirmed another work at that time");
            }
        }
    }

    private static void createAll(Call call, String uid, JsonObject work, List<JsonObject> units) {
        if (Works.closed(work)) throw Api.fail(1003, "this work is closed");
        if (Api.bool(work, "requiredAllUnit")) {
            Set<Integer> asked = new HashSet<>();
            for (JsonObject u : units) asked.add(Api.i(u, "workUnitID", 0));
            for (JsonObject u : Works.unitsOfWork(call, Api.i(work, "workID", 0))) {
                if (Works.unitOpen(call, u) && !asked.contains(Api.i(u, "workUnitID", 0))) {
                    throw Api.fail(1005, "this work needs all its units registered together");
                }
            }
        }
        for (JsonObject unit : units) {
            checkSeat(call, uid, unit);
            checkOverlap(call, uid, unit);
        }
        Store.Table t = call.store().table("userWorks");
        for (JsonObject unit : units) {
            int unitId = Api.i(unit, "workUnitID", 0);
            JsonObject existing = Works.userWorkOn(call, uid, unitId);
            if (existing != null) {
                Works.setStatus(call, Api.i(existing, "userWorkID", 0), 2);
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("userWorkID", t.nextId("userWorkID"));
            row.addProperty("uid", uid);
            row.addProperty("workUnitID", unitId);
            row.addProperty("workID", Api.i(unit, "workID", 0));
            if (Api.has(unit, "workGroupID")) row.add("workGroupID", unit.get("workGroupID"));
            row.addProperty("workStatusID", 2);
            row.addProperty("checkedInStatus", false);
            row.addProperty("checkedOutStatus", false);
            row.addProperty("createdAt", Api.now());
            t.insert(row);
        }
    }

    private static void registerAgain(Call call, String uid, List<JsonObject> records) {
        for (JsonObject uw : records) {
            if (!Works.MAY_REGISTER.contains(Api.i(uw, "workStatusID", 0))) throw Api.fail(1001, "this record cannot be registered again");
            JsonObject unit = Works.unitRow(call, Api.i(uw, "workUnitID", 0));
            if (!Works.unitOpen(call, unit)) throw Api.fail(1003, "this work unit is closed");
            if (Works.unitFull(call, unit)) throw Api.fail(1002, "this work unit is full");
            checkOverlap(call, uid, unit);
        }
        for (JsonObject uw : records) Works.setStatus(call, Api.i(uw, "userWorkID", 0), 2);
    }

    private static void cancel(Call call, List<JsonObject> records) {
        for (JsonObject uw : records) {
            int status = Api.i(uw, "workStatusID", 0);
            if (status != 2 && status != 3 && status != 9 && status != 10) throw Api.fail(1001, "this record cannot be cancelled");
        }
        for (JsonObject uw : records) {
            call.store().table("userWorks").update("userWorkID", Api.i(uw, "userWorkID", 0), r -> {
                r.addProperty("workStatusID", 1);
                r.addProperty("cancelledRemark", "cancelled by the worker");
                r.addProperty("updatedAt", Api.now());
            });
        }
    }

    private static void confirm(Call call, String uid, List<JsonObject> records) {
        for (JsonObject uw : records) {
            if (Api.i(uw, "workStatusID", 0) != 3) throw Api.fail(1001, "this record is not waiting for confirmation");
            JsonObject unit = Works.unitRow(call, Api.i(uw, "workUnitID", 0));
            Instant start = Api.instant(unit, "startDatetime");
            if (Api.bool(unit, "isCancelled") || start == null || !start.isAfter(Instant.now())) throw Api.fail(1003, "this work unit is closed");
            checkOverlap(call, uid, unit);
        }
        for (JsonObject uw : records) Works.setStatus(call, Api.i(uw, "userWorkID", 0), 5);
    }

    // ---- My work, history ----

    private static Object myWork(Call call) {
        String uid = call.uid();
        String lang = Api.lang(call);
        List<JsonObject> out = new ArrayList<>();
        if (uid == null) return Api.items(out);
        Instant now = Instant.now();
        Set<Integer> unitIds = new HashSet<>();
        Map<Integer, Boolean> workIds = new LinkedHashMap<>();
        List<JsonObject> records = Works.userWorks(call, uid);
        records.sort(Comparator.comparing((JsonObject uw) -> {
            JsonObject unit = Works.unitRow(call, Api.i(uw, "workUnitID", 0));
            return unit == null ? "" : Api.str(unit, "startDatetime", "");
        }));
        for (JsonObject uw : records) {
            JsonObject unit = Works.unitRow(call, Api.i(uw, "workUnitID", 0));
            if (unit == null) continue;
            int status = Api.i(uw, "workStatusID", 0);
            Instant end = Api.instant(unit, "endDatetime");
            boolean inProgress = status == 2 || status == 3 || status == 9 || status == 10 || (status == 5 && !Api.bool(uw, "checkedOutStatus"));
            if (inProgress || (end != null && end.isAfter(now))) {
                unitIds.add(Api.i(unit, "workUnitID", 0));
                workIds.put(Api.i(unit, "workID", 0), true);
            }
        }
        for (int workId : workIds.keySet()) {
            JsonObject work = Works.work(call, workId);
            if (work != null) out.add(Works.workItem(call, work, uid, lang, u -> unitIds.contains(Api.i(u, "workUnitID", 0)), null));
        }
        return Api.items(out);
    }

    private static Object history(Call call) {
        String uid = call.uid();
        JsonObject body = call.jsonObject();
        String lang = Api.lang(call);
        List<JsonObject> out = new ArrayList<>();
        if (uid == null) return Api.items(out);
        int period = Api.i(body, "workPeriodID", 1);
        Instant from = Api.instant(body, "startDatetime");
        Instant to = Api.instant(body, "endDatetime");
        // the app sends its days as midnight UTC of their dates: both ends are whole days in its zone (Bangkok)
        if (from != null) from = from.atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(Data.ZONE).toInstant();
        if (to != null) to = to.atZone(ZoneOffset.UTC).toLocalDate().plusDays(1).atStartOfDay(Data.ZONE).toInstant().minusNanos(1);
        if (period == 2) {
            for (JsonObject reg : call.store().table("fullTimeRegistrations").where("uid", uid)) {
                JsonObject unit = call.store().table("fullTimeUnits").find("fullTimeID", Api.i(reg, "fullTimeUnitID", 0));
                JsonObject work = Works.work(call, Api.i(reg, "workID", 0));
                if (unit == null || work == null) continue;
                List<JsonObject> clockings = call.store().table("fullTimeClockings").where("fullTimeRegistrationID", Api.i(reg, "fullTimeRegistrationID", 0));
                clockings.sort(Comparator.comparing(c -> Api.i(c, "fullTimeClockingID", 0)));
                for (JsonObject in : clockings) {
                    if (Api.i(in, "checkedInOutType", 0) != 1) continue;
                    Instant at = Api.instant(in, "checkedInOutAt");
                    if (at == null || (from != null && at.isBefore(from)) || (to != null && at.isAfter(to))) continue;
                    JsonObject outClock = null;
                    for (JsonObject c : clockings) {
                        if (Api.i(c, "checkedInOutType", 0) == 2 && Api.i(c, "referTo", -1) == Api.i(in, "fullTimeClockingID", 0)) outClock = c;
                    }
                    JsonObject h = historyBase(call, work, lang);
                    h.addProperty("workUnitID", 0);
                    h.addProperty("userWorkID", Api.i(in, "fullTimeClockingID", 0));
                    h.addProperty("workStatusID", Api.i(reg, "fullTimeStatusID", 0));
                    h.addProperty("checkedInAt", Api.str(in, "checkedInOutAt", null));
                    h.addProperty("checkedOutAt", outClock == null ? null : Api.str(outClock, "checkedInOutAt", null));
                    java.time.LocalTime shiftStart = FullTime.localTime(unit, "startTime");
                    java.time.LocalTime shiftEnd = FullTime.localTime(unit, "endTime");
                    h.addProperty("startTime", shiftStart == null ? Api.str(in, "checkedInOutAt", "") : FullTime.onDayOf(at, shiftStart));
                    h.addProperty("endTime", shiftEnd == null ? Api.str(in, "checkedInOutAt", "") : FullTime.onDayOf(at, shiftEnd));
                    h.add("fullTimeUnit", FullTime.unitRaw(call, unit, lang));
                    h.addProperty("createdAt", Api.str(in, "checkedInOutAt", Api.now()));
                    out.add(h);
                }
            }
        } else {
            for (JsonObject uw : Works.userWorks(call, uid)) {
                JsonObject unit = Works.unitRow(call, Api.i(uw, "workUnitID", 0));
                JsonObject work = unit == null ? null : Works.work(call, Api.i(unit, "workID", 0));
                if (work == null) continue;
                Instant start = Api.instant(unit, "startDatetime");
                if (start == null || (from != null && start.isBefore(from)) || (to != null && start.isAfter(to))) continue;
                JsonObject h = historyBase(call, work, lang);
                h.addProperty("workUnitID", Api.i(unit, "workUnitID", 0));
                h.addProperty("userWorkID", Api.i(uw, "userWorkID", 0));
                h.addProperty("workStatusID", Api.i(uw, "workStatusID", 0));
                h.addProperty("checkedInAt", Api.str(uw, "checkedInTime", null));
                h.addProperty("checkedOutAt", Api.str(uw, "checkedOutTime", null));
                h.addProperty("startTime", Api.str(unit, "startDatetime", ""));
                h.addProperty("endTime", Api.str(unit, "endDatetime", ""));
                h.add("workUnit", Works.unitRaw(call, unit, uid, lang));
                Integer branchId = Api.integer(unit, "branchID");
                JsonObject branch = branchId == null ? null : Works.branch(call, branchId, Api.i(work, "workID", 0), lang);
                if (branch != null) h.add("branch", branch);
                h.addProperty("createdAt", Api.str(uw, "createdAt", Api.now()));
                if (Api.has(unit, "lat")) h.add("lat", unit.get("lat"));
                if (Api.has(unit, "lng")) h.add("lng", unit.get("lng"));
                out.add(h);
            }
        }
        out.sort(Comparator.comparing((JsonObject h) -> Api.str(h, "startTime", "")));
        return Api.items(out);
    }

    private static JsonObject historyBase(Call call, JsonObject work, String lang) {
        JsonObject tr = Api.tr(work, lang);
        JsonObject company = Works.company(call, Api.i(work, "companyID", 0), lang);
        JsonObject h = new JsonObject();
        h.addProperty("workID", Api.i(work, "workID", 0));
        h.addProperty("workPeriodID", Api.i(work, "workPeriodID", 1));
        h.addProperty("name", Api.str(tr, "name", ""));
        h.addProperty("companyPicture", company == null ? "" : Api.str(company, "picture", ""));
        if (Api.has(work, "workAtID")) h.add("workAtID", work.get("workAtID"));
        h.addProperty("isVerifiedByDaywork", Api.bool(work, "isVerifiedByDaywork"));
        return h;
    }
}
