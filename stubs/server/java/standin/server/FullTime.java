// Server stand-in: full-time jobs. A works row with "workPeriodID": 2 names its "fullTimeUnitID" (table
// fullTimeUnits). A user's registration (table fullTimeRegistrations) has fullTimeStatusID as the app reads it
// (RawToEntityFullTimeUnitMapper, BranchDetailMapper, WorkDetailFragment): 1 not applied (withdrawn; may apply),
// 2 applied and waiting for the company (may withdraw), 3 working (may clock in/out), 4 ended, 5 rejected;
// clockings (table fullTimeClockings) have checkedInOutType 1 in, 2 out. A unit's startTime/endTime are RFC 3339 instants whose Bangkok time of day is the
// shift (the app reads them as instants).
package standin.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;

final class FullTime {
    /** Registration statuses that hold the job: applied and waiting, working. */
    static final List<Integer> ACTIVE = Arrays.asList(2, 3);

    private FullTime() {}

    /** The user's latest registration for the full-time unit, or null. */
    static JsonObject registrationOfUnit(Call call, String uid, int fullTimeUnitId) {
        JsonObject found = null;
        for (JsonObject r : call.store().table("fullTimeRegistrations").where("fullTimeUnitID", fullTimeUnitId)) {
            if (uid.equals(Api.str(r, "uid", null))
                    && (found == null || Api.i(r, "fullTimeRegistrationID", 0) > Api.i(found, "fullTimeRegistrationID", 0))) {
                found = r;
            }
        }
        return found;
    }

    static JsonObject lastClocking(Call call, int registrationId) {
        return Works.latest(call.store().table("fullTimeClockings").where("fullTimeRegistrationID", registrationId), "fullTimeClockingID");
    }

    /** The FullTimeRegistration shape, with the last clocking. */
    static JsonObject registrationRaw(Call call, JsonObject reg) {
        JsonObject out = new JsonObject();
        int id = Api.i(reg, "fullTimeRegistrationID", 0);
        out.addProperty("fullTimeStatusID", Api.i(reg, "fullTimeStatusID", 1));
        out.addProperty("fullTimeRegistrationID", id);
        JsonObject last = lastClocking(call, id);
        if (last == null) {
            out.add("fullTimeClocking", JsonNull.INSTANCE);
        } else {
            JsonObject clocking = new JsonObject();
            clocking.addProperty("checkedInOutType", Api.i(last, "checkedInOutType", 2));
            clocking.addProperty("fullTimeClockingID", Api.i(last, "fullTimeClockingID", 0));
            out.add("fullTimeClocking", clocking);
        }
        return out;
    }

    /** The Bangkok wall-clock time of a unit's "startTime"/"endTime" (an RFC 3339 instant or "HH:mm"), or null. */
    static java.time.LocalTime localTime(JsonObject unit, String field) {
        String text = Api.str(unit, field, null);
        if (text == null) return null;
        java.time.Instant instant = Api.instant(text);
        if (instant != null) return instant.atZone(Data.ZONE).toLocalTime();
        try {
            return java.time.LocalTime.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** That wall-clock time on the Bangkok day of `day`, as RFC 3339 UTC. */
    static String onDayOf(java.time.Instant day, java.time.LocalTime time) {
        return day.atZone(Data.ZONE).toLocalDate().atTime(time).atZone(Data.ZONE).toInstant().toString();
    }

    /** The FullTimeUnitRaw shape. */
    static JsonObject unitRaw(Call call, JsonObject unit, String lang) {
        JsonObject out = Api.clean(unit);
        out.addProperty("locationName", "en".equals(lang) ? Api.str(unit, "locationNameEN", "") : Api.str(unit, "locationNameTH", ""));
        Integer branchId = Api.integer(unit, "branchID");
        JsonObject branch = branchId == null ? null : Works.branch(call, branchId, Api.i(unit, "workID", 0), lang);
        out.add("branch", branch == null ? JsonNull.INSTANCE : branch);
        return out;
    }
}
