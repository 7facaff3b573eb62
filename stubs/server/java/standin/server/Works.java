// Server stand-in: works, their branches, units and groups, and the user's records on them (userWorks), put
// together in the shapes the app reads (WorkItem, WorkUnit, UserWork, Branch, WorkHistoryRaw of data/work).
//
// Tables (data/tables/*.json): companies, branches, works (one row per job post; "branchIDs", "closed",
// "_en" are the stand-in's own), workBranches, workGroups, workUnits (startDatetime/endDatetime use
// {{date:...}}), workCategories, regions, fullTimeUnits; per user: userWorks, userOTs, workLeaves, favorites,
// fullTimeRegistrations, fullTimeClockings.
//
// A userWork's workStatusID: 1 not registered (cancelled by the user), 2 registered (waiting for the company's
// approval), 3 approved (waiting for the user's confirmation), 4 rejected (may register again), 5 confirmed
// (check in/out), 6 completed, 7 failed, 8 closed by the company, 9 waiting for an interview, 10 reserved.
// Statuses 2, 3, 5, 6, 9, 10 hold a seat of the unit.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class Works {
    static final List<Integer> HOLDS_SEAT = Arrays.asList(2, 3, 5, 6, 9, 10);
    /** Statuses from which the user may register (again). */
    static final List<Integer> MAY_REGISTER = Arrays.asList(1, 4, 8);

    private Works() {}

    // ---- reference rows ----

    static JsonObject work(Call call, int workId) {
        return call.store().table("works").find("workID", workId);
    }

    static JsonObject unitRow(Call call, int workUnitId) {
        return call.store().table("workUnits").find("workUnitID", workUnitId);
    }

    static List<JsonObject> unitsOfWork(Call call, int workId) {
        List<JsonObject> units = call.store().table("workUnits").where("workID", workId);
        units.sort(Comparator.comparing((JsonObject u) -> Api.str(u, "startDatetime", "")).thenComparing(u -> Api.i(u, "workUnitID", 0)));
        return units;
    }

    static JsonObject company(Call call, int companyId, String lang) {
        JsonObject row = call.store().table("companies").find("companyID", companyId);
        return row == null ? null : Api.tr(row, lang);
    }

    static JsonObject region(Call call, Integer regionId, String lang) {
        if (regionId == null) return null;
        JsonObject row = call.store().table("regions").find("regionID", regionId);
        return row == null ? null : Api.localized(row, lang);
    }

    static JsonObject category(Call call, int categoryId, String lang) {
        JsonObject row = call.store().table("workCategories").find("workCategoryID", categoryId);
        return row == null ? null : Api.localized(row, lang);
    }

    /** The Branch shape, with its workBranch for this work (when the work is at that branch). */
    static JsonObject branch(Call call, int branchId, Integer workId, String lang) {
        JsonObject row = call.store().table("branches").find("branchID", branchId);
        if (row == null) return null;
        JsonObject out = Api.tr(row, lang);
        if (workId != null) {
            for (JsonObject wb : call.store().table("workBranches").where("workID", workId)) {
                if (Api.i(wb, "BranchID", -1) == branchId) {
                    JsonObject workBranch = Api.clean(wb);
                    workBranch.addProperty("registrable", branchRegistrable(call, workId, branchId, null));
                    out.add("workBranch", workBranch);
                }
            }
        }
        return out;
    }

    static List<Integer> branchIds(JsonObject work) {
        return Api.ints(work, "branchIDs");
    }

    static Integer workBranchId(Call call, int workId, int branchId) {
        for (JsonObject wb : call.store().table("workBranches").where("workID", workId)) {
            if (Api.i(wb, "BranchID", -1) == branchId) return Api.i(wb, "workBranchID", 0);
        }
        return null;
    }

    // ---- seats and registration ----

    static boolean closed(JsonObject work) {
        return Api.bool(work, "closed");
    }

    static int seatsTaken(Call call, int workUnitId) {
        int n = 0;
        for (JsonObject uw : call.store().table("userWorks").where("workUnitID", workUnitId)) {
            if (HOLDS_SEAT.contains(Api.i(uw, "workStatusID", 0))) n++;
        }
        return n;
    }

    /** The unit takes registrations now: not cancelled, not started, registration opened, work open. */
    static boolean unitOpen(Call call, JsonObject unit) {
        JsonObject work = work(call, Api.i(unit, "workID", 0));
        if (work == null || closed(work) || Api.bool(unit, "isCancelled")) return false;
        Instant now = Instant.now();
        Instant start = Api.instant(unit, "startDatetime");
        if (start == null || !start.isAfter(now)) return false;
        Instant opens = Api.instant(unit, "registrableDatetime");
        return opens == null || !opens.isAfter(now);
    }

    static boolean unitFull(Call call, JsonObject unit) {
        return seatsTaken(call, Api.i(unit, "workUnitID", 0)) >= Api.i(unit, "seat", 0);
    }

    /** The user may take a seat of the unit now. */
    static boolean unitRegistrable(Call call, JsonObject unit, String uid) {
        if (!unitOpen(call, unit) || unitFull(call, unit)) return false;
        if (uid == null) return true;
        JsonObject uw = userWorkOn(call, uid, Api.i(unit, "workUnitID", 0));
        return uw == null || MAY_REGISTER.contains(Api.i(uw, "workStatusID", 0));
    }

    static boolean branchRegistrable(Call call, int workId, int branchId, String uid) {
        for (JsonObject unit : unitsOfWork(call, workId)) {
            if (Api.i(unit, "branchID", -1) == branchId && unitRegistrable(call, unit, uid)) return true;
        }
        return false;
    }

    static boolean workRegistrable(Call call, JsonObject work, String uid) {
        if (closed(work)) return false;
        // A full-time work stays open while it hires: the user's registration picks the detail's action
        // (apply, withdraw, working...), which the app shows only on a registrable work.
        if (Api.i(work, "workPeriodID", 1) == 2) return true;
        for (JsonObject unit : unitsOfWork(call, Api.i(work, "workID", 0))) {
            if (unitRegistrable(call, unit, uid)) return true;
        }
        return false;
    }

    // ---- the user's records ----

    /** The user's latest record on the unit, or null. */
    static JsonObject userWorkOn(Call call, String uid, int workUnitId) {
        JsonObject found = null;
        for (JsonObject uw : call.store().table("userWorks").where("workUnitID", workUnitId)) {
            if (uid.equals(Api.str(uw, "uid", null)) && (found == null || Api.i(uw, "userWorkID", 0) > Api.i(found, "userWorkID", 0))) {
                found = uw;
            }
        }
        return found;
    }

    /** The user's own record by id; a refusal 1014 (job info not found) when it is not theirs. */
    static JsonObject ownUserWork(Call call, String uid, int userWorkId) {
        JsonObject uw = call.store().table("userWorks").find("userWorkID", userWorkId);
        if (uw == null || !uid.equals(Api.str(uw, "uid", null))) throw Api.fail(1014, "user work " + userWorkId + " not found");
        return uw;
    }

    static List<JsonObject> userWorks(Call call, String uid) {
        return call.store().table("userWorks").where("uid", uid);
    }

    static void setStatus(Call call, int userWorkId, int status) {
        String now = Api.now();
        call.store().table("userWorks").update("userWorkID", userWorkId, row -> {
            row.addProperty("workStatusID", status);
            row.addProperty("updatedAt", now);
        });
    }

    /** The UserWork shape, with its OT request and leave. */
    static JsonObject userWorkRaw(Call call, JsonObject uw, boolean withUnit, String lang) {
        JsonObject out = Api.pick(uw, "checkedInLat", "checkedInLng", "checkedInTime", "checkedOutLat", "checkedOutLng",
                "checkedOutTime", "createdAt", "rejectedRemark", "userWorkID", "workStatusID", "workUnitID", "failedRemark",
                "cancelledRemark", "interviewDatetime");
        out.addProperty("checkedInStatus", Api.bool(uw, "checkedInStatus"));
        out.addProperty("checkedOutStatus", Api.bool(uw, "checkedOutStatus"));
        int id = Api.i(uw, "userWorkID", 0);
        JsonObject ot = latest(call.store().table("userOTs").where("userWorkID", id), "userOtID");
        out.add("userOT", ot == null ? JsonNull.INSTANCE : Api.clean(ot));
        JsonObject leave = latest(call.store().table("workLeaves").where("userWorkID", id), "userWorkLeaveID");
        out.add("userWorkLeave", leave == null ? JsonNull.INSTANCE : leaveRaw(leave));
        if (withUnit) {
            JsonObject unit = unitRow(call, Api.i(uw, "workUnitID", 0));
            if (unit != null) out.add("workUnit", unitRaw(call, unit, null, lang));
        }
        return out;
    }

    static JsonObject leaveRaw(JsonObject leave) {
        JsonObject out = Api.clean(leave);
        for (String f : new String[]{"requestingRemark", "discardedRemark", "rejectedRemark", "imageUrl", "workLeaveStart", "workLeaveEnd", "updatedAt"}) {
            if (!Api.has(out, f)) out.addProperty(f, "");
        }
        if (!Api.has(out, "coinsDeducted")) out.addProperty("coinsDeducted", 0);
        if (!Api.has(out, "wholeTime")) out.addProperty("wholeTime", false);
        out.remove("userID");
        return out;
    }

    static JsonObject latest(List<JsonObject> rows, String idField) {
        JsonObject found = null;
        for (JsonObject r : rows) if (found == null || Api.i(r, idField, 0) > Api.i(found, idField, 0)) found = r;
        return found;
    }

    // ---- units ----

    /** The WorkUnit shape; userWork is the uid's record on it (none for guests). */
    static JsonObject unitRaw(Call call, JsonObject unit, String uid, String lang) {
        JsonObject out = Api.tr(unit, lang);
        int unitId = Api.i(unit, "workUnitID", 0);
        int workId = Api.i(unit, "workID", 0);
        out.add("region", orNull(region(call, Api.integer(unit, "regionID"), lang)));
        Integer groupId = Api.integer(unit, "workGroupID");
        JsonObject group = groupId == null ? null : call.store().table("workGroups").find("workGroupID", groupId);
        out.add("workGroup", group == null ? JsonNull.INSTANCE : Api.tr(group, lang));
        Integer branchId = Api.integer(unit, "branchID");
        out.add("branch", branchId == null ? JsonNull.INSTANCE : orNull(branch(call, branchId, workId, lang)));
        if (!Api.has(out, "workBranchID") && branchId != null) {
            Integer wb = workBranchId(call, workId, branchId);
            if (wb != null) out.addProperty("workBranchID", wb);
        }
        out.addProperty("registrable", unitRegistrable(call, unit, uid));
        out.addProperty("isCancelled", Api.bool(unit, "isCancelled"));
        if (!Api.has(out, "updatedAt")) out.addProperty("updatedAt", Api.str(unit, "createdAt", Api.now()));
        JsonObject uw = uid == null ? null : userWorkOn(call, uid, unitId);
        out.add("userWork", uw == null ? JsonNull.INSTANCE : userWorkRaw(call, uw, false, lang));
        return out;
    }

    private static com.google.gson.JsonElement orNull(JsonObject o) {
        return o == null ? JsonNull.INSTANCE : o;
    }

    // ---- works ----

    /**
     * The WorkItem shape. units: which of the work's units to include (null = none); uid: the caller (null for
     * guests); near: [lat, lng] to measure the distance from, or null.
     */
    static JsonObject workItem(Call call, JsonObject work, String uid, String lang, Predicate<JsonObject> units, double[] near) {
        int workId = Api.i(work, "workID", 0);
        JsonObject out = Api.tr(work, lang);
        out.remove("branchIDs");
        out.remove("closed");
        int companyId = Api.i(work, "companyID", 0);
        out.add("company", orNull(company(call, companyId, lang)));
        out.add("workCategory", orNull(category(call, Api.i(work, "workCategoryID", 0), lang)));
        JsonArray branches = new JsonArray();
        for (int branchId : branchIds(work)) {
            JsonObject b = branch(call, branchId, workId, lang);
            if (b != null) branches.add(b);
        }
        out.add("branches", branches);
        out.addProperty("hasOperation", branches.size() > 0 && Api.bool(branches.get(0).getAsJsonObject(), "hasOperation"));

        List<JsonObject> all = unitsOfWork(call, workId);
        JsonArray unitArray = new JsonArray();
        if (units != null) {
            for (JsonObject unit : all) if (units.test(unit)) unitArray.add(unitRaw(call, unit, uid, lang));
        }
        out.add("workUnits", unitArray);

        // Summary of the upcoming units
        String min = null;
        String max = null;
        int seats = 0;
        double minPoint = Double.MAX_VALUE;
        double maxPoint = 0;
        double hours = 0;
        for (JsonObject unit : all) {
            if (!unitOpen(call, unit)) continue;
            String start = Api.str(unit, "startDatetime", null);
            String end = Api.str(unit, "endDatetime", null);
            if (start != null && (min == null || start.compareTo(min) < 0)) min = start;
            if (end != null && (max == null || end.compareTo(max) > 0)) max = end;
            seats += Api.i(unit, "seat", 0);
            double point = Api.dbl(unit, "point") == null ? 0 : Api.dbl(unit, "point");
            minPoint = Math.min(minPoint, point);
            maxPoint = Math.max(maxPoint, point);
            hours = Math.max(hours, durationHours(unit));
        }
        if (!Api.has(out, "minDateTime")) out.addProperty("minDateTime", min);
        if (!Api.has(out, "maxDateTime")) out.addProperty("maxDateTime", max);
        if (!Api.has(out, "totalSeat") && seats > 0) out.addProperty("totalSeat", String.valueOf(seats));
        if (!Api.has(out, "estimatePoint") && maxPoint > 0) {
            out.addProperty("estimatePoint", minPoint == maxPoint ? fmt(maxPoint) : fmt(minPoint) + "-" + fmt(maxPoint));
        }
        if (!Api.has(out, "estimateHours") && hours > 0) out.addProperty("estimateHours", fmt(hours));

        JsonObject favorite = uid == null ? null : favoriteOf(call, uid, workId);
        out.add("workFavorite", favorite == null ? JsonNull.INSTANCE : Api.clean(favorite));
        out.addProperty("registrable", workRegistrable(call, work, uid));
        if (Api.i(work, "workPeriodID", 1) == 2) {
            JsonObject reg = uid == null ? null : FullTime.registrationOfUnit(call, uid, Api.i(work, "fullTimeUnitID", 0));
            out.add("fullTimeRegistration", reg == null ? JsonNull.INSTANCE : FullTime.registrationRaw(call, reg));
        }
        if (near != null) {
            Integer distance = distance(call, work, near[0], near[1]);
            if (distance != null) out.addProperty("distance", distance);
        }
        if (!Api.has(out, "imageRequired")) out.addProperty("imageRequired", false);
        if (!Api.has(out, "highlightWork")) out.addProperty("highlightWork", false);
        if (!Api.has(out, "requiredAllUnit")) out.addProperty("requiredAllUnit", false);
        return out;
    }

    static JsonObject favoriteOf(Call call, String uid, int workId) {
        for (JsonObject f : call.store().table("favorites").where("workID", workId)) {
            if (uid.equals(Api.str(f, "userID", null))) return f;
        }
        return null;
    }

    /** Metres from the point to the work's nearest branch, or null when no branch has a position. */
    static Integer distance(Call call, JsonObject work, double lat, double lng) {
        Double best = null;
        for (int branchId : branchIds(work)) {
            JsonObject b = call.store().table("branches").find("branchID", branchId);
            Double bLat = Api.dbl(b, "lat");
            Double bLng = Api.dbl(b, "lng");
            if (bLat == null || bLng == null) continue;
            double d = Api.metres(lat, lng, bLat, bLng);
            if (best == null || d < best) best = d;
        }
        return best == null ? null : (int) Math.round(best);
    }

    static double durationHours(JsonObject unit) {
        Instant start = Api.instant(unit, "startDatetime");
        Instant end = Api.instant(unit, "endDatetime");
        return start == null || end == null ? 0 : (end.getEpochSecond() - start.getEpochSecond()) / 3600.0;
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** The units the user holds or held, newest first. */
    static List<JsonObject> unitsOfUser(Call call, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject uw : userWorks(call, uid)) {
            JsonObject unit = unitRow(call, Api.i(uw, "workUnitID", 0));
            if (unit != null) out.add(unit);
        }
        return out;
    }
}
