// Server stand-in: attendance on backend.example — check-in/out of a confirmed unit and the extra detail asked
// afterwards, full-time clocking, overtime (OT) requests and leave requests.
//
// Check-in is open from one hour before the unit's start until its end, only for a confirmed record (status 5);
// check-out needs the check-in. The answer's additionalInfoRequired is true when the worker is more than 500 m
// from the unit, checks in more than 15 minutes late or checks out more than 15 minutes early (the app then asks
// for a reason, sent to informAdditionalInfo). Refusals (RawToEntityJobExceptionMapper): 1014 record not the
// caller's, 1006 not confirmed / outside the check-in window / photo required but missing / full-time
// registration not working, 1001 already checked in/out or clocking out of order. A check-in also posts a
// "check_in" system message to the work's group chat.
// Full-time clocking needs a working registration: fullTimeStatusID 3, as the app reads it (1 not applied,
// 2 applied and waiting, 3 working, 4 ended, 5 rejected).
// OT (table userOTs; otStatusID as the app reads it: 1 requesting, 2 approved, 3 rejected, 4 completed, 5 expired;
// a cancelled request goes back to 0, no request): one open request per record, on a confirmed record of a work
// with overtime; update and delete only while requesting. Leave (table workLeaves; workLeaveStatusID 1 discarded, 2 requesting, 3 approved, 4 rejected;
// workLeaveTypeID 1 personal, 2 sick): one requesting/approved leave per record, else 9002
// (RawToEntityWorkLeaveExceptionMapper: "a leave for this unit exists"); update and discard only while requesting.
package standin.server;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;

final class AttendanceRoutes {
    private static final String B = Hosts.BACKEND;

    private AttendanceRoutes() {}

    static void register(Router router) {
        router.post(B, "userwork/checkedin", call -> checkInOut(call, true));
        router.post(B, "userwork/checkedout", call -> checkInOut(call, false));
        router.post(B, "v2/userwork/informAdditionalInfo/checkin", call -> moreDetail(call, "checkedInInfo", "checkedInStatus"));
        router.post(B, "v2/userwork/informAdditionalInfo/checkout", call -> moreDetail(call, "checkedOutInfo", "checkedOutStatus"));
        router.post(B, "v4/full-time/clocking", AttendanceRoutes::clocking);
        router.post(B, "v4/full-time/inform-additional-info", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            int id = Api.requireInt(body, "fullTimeClockingID");
            JsonObject clocking = call.store().table("fullTimeClockings").find("fullTimeClockingID", id);
            if (clocking == null || !uid.equals(Api.str(clocking, "uid", null))) throw Api.fail(1014, "clocking not found");
            String info = Api.str(body, "checkedInOutInfo", "");
            call.store().table("fullTimeClockings").update("fullTimeClockingID", id, r -> r.addProperty("info", info));
            return Api.ok("detail saved");
        });

        // ---- OT ----
        router.post(B, "v3/userot/create", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject uw = Works.ownUserWork(call, uid, Api.requireInt(body, "userWorkID"));
            if (Api.i(uw, "workStatusID", 0) != 5) throw Api.fail(1006, "overtime needs a confirmed work unit");
            JsonObject work = Works.work(call, Api.i(uw, "workID", 0));
            if (work != null && Api.has(work, "overtime") && !Api.bool(work, "overtime")) throw Api.fail(1007, "this work has no overtime");
            checkPeriod(body);
            int userWorkId = Api.i(uw, "userWorkID", 0);
            for (JsonObject ot : call.store().table("userOTs").where("userWorkID", userWorkId)) {
                int s = Api.i(ot, "otStatusID", 0);
                if (s == 1 || s == 2) throw Api.fail(1001, "an overtime request for this work unit exists");
            }
            Store.Table t = call.store().table("userOTs");
            JsonObject row = new JsonObject();
            row.addProperty("userOtID", t.nextId("userOtID"));
            row.addProperty("uid", uid);
            row.addProperty("userWorkID", userWorkId);
            copyOt(body, row);
            row.addProperty("otStatusID", 1);
            row.addProperty("latestUpdateAt", Api.now());
            t.insert(row);
            return Api.ok("overtime requested");
        });
        router.post(B, "v3/userot/update", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject ot = ownOt(call, uid, Api.requireInt(body, "userOtID"));
            if (Api.i(ot, "otStatusID", 0) != 1) throw Api.fail(1001, "only a pending overtime request can be changed");
            checkPeriod(body);
            call.store().table("userOTs").update("userOtID", Api.i(ot, "userOtID", 0), r -> {
                copyOt(body, r);
                r.addProperty("latestUpdateAt", Api.now());
            });
            return Api.ok("overtime updated");
        });
        router.post(B, "v3/userot/delete", call -> {
            String uid = Api.uid(call);
            JsonObject ot = ownOt(call, uid, Api.requireInt(call.jsonObject(), "id"));
            if (Api.i(ot, "otStatusID", 0) != 1) throw Api.fail(1001, "only a pending overtime request can be cancelled");
            call.store().table("userOTs").update("userOtID", Api.i(ot, "userOtID", 0), r -> {
                r.addProperty("otStatusID", 0);
                r.addProperty("latestUpdateAt", Api.now());
            });
            return Api.ok("overtime cancelled");
        });

        // ---- leave ----
        router.post(B, "v5/workleave/check-requested", call -> {
            String uid = Api.uid(call);
            JsonObject uw = Works.ownUserWork(call, uid, Api.requireInt(call.jsonObject(), "userWorkID"));
            checkNoOpenLeave(call, Api.i(uw, "userWorkID", 0));
            return Api.ok("no leave requested");
        });
        router.post(B, "v5/workleave/create", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject uw = Works.ownUserWork(call, uid, Api.requireInt(body, "userWorkID"));
            if (Api.i(uw, "workStatusID", 0) != 5) throw Api.fail(1006, "a leave needs a confirmed work unit");
            int userWorkId = Api.i(uw, "userWorkID", 0);
            checkNoOpenLeave(call, userWorkId);
            checkLeave(body);
            Store.Table t = call.store().table("workLeaves");
            JsonObject row = new JsonObject();
            row.addProperty("userWorkLeaveID", t.nextId("userWorkLeaveID"));
            row.addProperty("uid", uid);
            row.addProperty("userWorkID", userWorkId);
            row.addProperty("workUnitID", Api.i(uw, "workUnitID", 0));
            if (Api.has(uw, "workGroupID")) row.add("workGroupID", uw.get("workGroupID"));
            row.addProperty("workID", Api.i(uw, "workID", 0));
            copyLeave(body, row);
            row.addProperty("workLeaveStatusID", 2);
            row.addProperty("coinsDeducted", 0);
            row.addProperty("updatedAt", Api.now());
            t.insert(row);
            return Api.ok("leave requested");
        });
        router.post(B, "v5/workleave/update", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject leave = ownLeave(call, uid, Api.requireInt(body, "userWorkLeaveID"));
            if (Api.i(leave, "workLeaveStatusID", 0) != 2) throw Api.fail(1001, "only a requesting leave can be changed");
            checkLeave(body);
            call.store().table("workLeaves").update("userWorkLeaveID", Api.i(leave, "userWorkLeaveID", 0), r -> {
                copyLeave(body, r);
                r.addProperty("updatedAt", Api.now());
            });
            return Api.ok("leave updated");
        });
        router.post(B, "v5/workleave/discard", call -> {
            String uid = Api.uid(call);
            JsonObject leave = ownLeave(call, uid, Api.requireInt(call.jsonObject(), "userWorkLeaveID"));
            if (Api.i(leave, "workLeaveStatusID", 0) != 2) throw Api.fail(1001, "only a requesting leave can be discarded");
            call.store().table("workLeaves").update("userWorkLeaveID", Api.i(leave, "userWorkLeaveID", 0), r -> {
                r.addProperty("workLeaveStatusID", 1);
                r.addProperty("discardedRemark", "discarded by the worker");
                r.addProperty("updatedAt", Api.now());
            });
            return Api.ok("leave discarded");
        });
    }

    // ---- check-in/out ----

    private static Object checkInOut(Call call, boolean in) {
        String uid = Api.uid(call);
        JsonObject body = call.jsonObject();
        JsonObject uw = Works.ownUserWork(call, uid, Api.requireInt(body, "userWorkID"));
        if (Api.i(uw, "workStatusID", 0) != 5) throw Api.fail(1006, "the work unit is not confirmed");
        JsonObject unit = Works.unitRow(call, Api.i(uw, "workUnitID", 0));
        JsonObject work = Works.work(call, Api.i(uw, "workID", 0));
        Instant start = Api.instant(unit, "startDatetime");
        Instant end = Api.instant(unit, "endDatetime");
        Instant now = Instant.now();
        String prefix = in ? "checkedIn" : "checkedOut";
        String image = Api.str(body, prefix + "ImageUrl", null);
        Double lat = Api.dbl(body, prefix + "Lat");
        Double lng = Api.dbl(body, prefix + "Lng");
        boolean warn = false;
        if (in) {
            if (Api.bool(uw, "checkedInStatus")) throw Api.fail(1001, "already checked in");
            if (start == null || end == null || now.isBefore(start.minusSeconds(3600)) || now.isAfter(end)) {
                throw Api.fail(1006, "check-in opens one hour before the start and closes at the end");
            }
            warn = now.isAfter(start.plusSeconds(15 * 60));
        } else {
            if (!Api.bool(uw, "checkedInStatus")) throw Api.fail(1006, "check in first");
            if (Api.bool(uw, "checkedOutStatus")) throw Api.fail(1001, "already checked out");
            warn = end != null && now.isBefore(end.minusSeconds(15 * 60));
        }
        if (work != null && Api.bool(work, "imageRequired") && (image == null || image.isEmpty())) throw Api.fail(1006, "a photo is required");
        Double uLat = Api.dbl(unit, "lat");
        Double uLng = Api.dbl(unit, "lng");
        if (lat != null && lng != null && uLat != null && uLng != null && Api.metres(lat, lng, uLat, uLng) > 500) warn = true;
        String time = Api.now();
        boolean additional = warn;
        call.store().table("userWorks").update("userWorkID", Api.i(uw, "userWorkID", 0), r -> {
            r.addProperty(prefix + "Status", true);
            r.addProperty(prefix + "Time", time);
            if (lat != null) r.addProperty(prefix + "Lat", lat);
            if (lng != null) r.addProperty(prefix + "Lng", lng);
            if (image != null) r.addProperty(prefix + "ImageUrl", image);
            r.addProperty(prefix + "InfoRequired", additional);
        });
        if (in) announceCheckIn(call, uid, Api.i(uw, "workID", 0), time);
        JsonObject item = new JsonObject();
        item.addProperty("checkedInCheckedOutTime", time);
        item.addProperty("additionalInfoRequired", additional);
        return Api.item(item);
    }

    /** A check-in shows in the work's group chat as a system message. */
    private static void announceCheckIn(Call call, String uid, int workId, String time) {
        String name = Users.displayName(call, uid);
        for (JsonObject channel : call.store().table("chatGroupChannels").where("workID", workId)) {
            JsonObject m = new JsonObject();
            m.addProperty("chat_group_channel_id", Api.i(channel, "chatGroupChannelID", 0));
            m.addProperty("work_id", workId);
            m.addProperty("x_request_id", "check-in-" + uid + "-" + time);
            m.addProperty("message", name + " เช็คอินแล้ว");
            m.addProperty("message_type", "text");
            m.addProperty("sender_role", "system");
            m.addProperty("system_type", "check_in");
            m.addProperty("sender_name", name);
            m.addProperty("user_id", uid);
            m.addProperty("created_at", time);
            m.addProperty("checked_in_at", time);
            call.store().table("chatGroupMessages").insert(m);
        }
    }

    private static Object moreDetail(Call call, String field, String doneFlag) {
        String uid = Api.uid(call);
        JsonObject body = call.jsonObject();
        JsonObject uw = Works.ownUserWork(call, uid, Api.requireInt(body, "userWorkID"));
        if (!Api.bool(uw, doneFlag)) throw Api.fail(1006, "nothing to explain yet");
        String info = Api.str(body, field, "");
        call.store().table("userWorks").update("userWorkID", Api.i(uw, "userWorkID", 0), r -> r.addProperty(field, info));
        return Api.ok("detail saved");
    }

    // ---- full-time clocking ----

    private static Object clocking(Call call) {
        String uid = Api.uid(call);
        JsonObject body = call.jsonObject();
        int regId = Api.requireInt(body, "fullTimeRegistrationID");
        int type = Api.requireInt(body, "checkedInOutType");
        JsonObject reg = call.store().table("fullTimeRegistrations").find("fullTimeRegistrationID", regId);
        if (reg == null || !uid.equals(Api.str(reg, "uid", null))) throw Api.fail(1014, "registration not found");
        if (Api.i(reg, "fullTimeStatusID", 0) != 3) throw Api.fail(1006, "this full-time job has not started for you");
        JsonObject unit = call.store().table("fullTimeUnits").find("fullTimeID", Api.i(reg, "fullTimeUnitID", 0));
        String image = Api.str(body, "checkedInOutImage", null);
        if (unit != null && Api.bool(unit, "imageRequired") && (image == null || image.isEmpty())) throw Api.fail(1006, "a photo is required");
        JsonObject last = FullTime.lastClocking(call, regId);
        Integer referTo = Api.integer(body, "referTo");
        if (type == 1) {
            if (last != null && Api.i(last, "checkedInOutType", 2) == 1) throw Api.fail(1001, "already clocked in");
        } else if (type == 2) {
            if (last == null || Api.i(last, "checkedInOutType", 2) != 1) throw Api.fail(1001, "clock in first");
            if (referTo != null && referTo != Api.i(last, "fullTimeClockingID", 0)) throw Api.fail(1001, "that clock-in is not the open one");
            referTo = Api.i(last, "fullTimeClockingID", 0);
        } else {
            throw Api.fail(400, "checkedInOutType must be 1 or 2");
        }
        boolean warn = false;
        if (unit != null) {
            LocalTime shift = FullTime.localTime(unit, type == 1 ? "startTime" : "endTime");
            if (shift != null) {
                Instant planned = LocalDate.now(Data.ZONE).atTime(shift).atZone(Data.ZONE).toInstant();
                warn = type == 1 ? Instant.now().isAfter(planned.plusSeconds(15 * 60)) : Instant.now().isBefore(planned.minusSeconds(15 * 60));
            }
            Double lat = Api.dbl(body, "checkedInOutLat");
            Double lng = Api.dbl(body, "checkedInOutLng");
            Double uLat = Api.dbl(unit, "lat");
            Double uLng = Api.dbl(unit, "lng");
            if (lat != null && lng != null && uLat != null && uLng != null && Api.metres(lat, lng, uLat, uLng) > 500) warn = true;
        }
        Store.Table t = call.store().table("fullTimeClockings");
        JsonObject row = new JsonObject();
        long id = t.nextId("fullTimeClockingID");
        String time = Api.now();
        row.addProperty("fullTimeClockingID", id);
        row.addProperty("uid", uid);
        row.addProperty("fullTimeRegistrationID", regId);
        row.addProperty("checkedInOutType", type);
        row.addProperty("checkedInOutAt", time);
        if (image != null) row.addProperty("checkedInOutImage", image);
        if (Api.has(body, "checkedInOutLat")) row.add("checkedInOutLat", body.get("checkedInOutLat"));
        if (Api.has(body, "checkedInOutLng")) row.add("checkedInOutLng", body.get("checkedInOutLng"));
        if (referTo != null && type == 2) row.addProperty("referTo", referTo);
        row.addProperty("additionalInfoRequired", warn);
        t.insert(row);
        JsonObject item = new JsonObject();
        item.addProperty("fullTimeClockingID", id);
        item.addProperty("checkedInCheckedOutTime", time);
        item.addProperty("additionalInfoRequired", warn);
        return Api.item(item);
    }

    // ---- OT and leave helpers ----

    private static void checkPeriod(JsonObject body) {
        Instant start = Api.instant(body, "startDatetime");
        Instant end = Api.instant(body, "endDatetime");
        if (start == null || end == null || !end.isAfter(start)) throw Api.fail(1009, "the overtime must end after it starts");
    }

    private static void copyOt(JsonObject body, JsonObject row) {
        for (String f : new String[]{"startDatetime", "endDatetime", "imageUrl", "remark"}) {
            if (Api.has(body, f)) row.add(f, body.get(f).deepCopy());
        }
    }

    private static JsonObject ownOt(Call call, String uid, int id) {
        JsonObject ot = call.store().table("userOTs").find("userOtID", id);
        if (ot == null || !uid.equals(Api.str(ot, "uid", null))) throw Api.fail(1014, "overtime request not found");
        return ot;
    }

    private static void checkNoOpenLeave(Call call, int userWorkId) {
        for (JsonObject leave : call.store().table("workLeaves").where("userWorkID", userWorkId)) {
            int s = Api.i(leave, "workLeaveStatusID", 0);
            if (s == 2 || s == 3) throw Api.fail(9002, "a leave for this work unit exists");
        }
    }

    private static void checkLeave(JsonObject body) {
        Integer type = Api.integer(body, "workLeaveTypeID");
        if (type == null || (type != 1 && type != 2)) throw Api.fail(9001, "choose a personal or sick leave");
        Instant start = Api.instant(body, "workLeaveStart");
        Instant end = Api.instant(body, "workLeaveEnd");
        if (!Api.bool(body, "wholeTime") && (start == null || end == null || !end.isAfter(start))) {
            throw Api.fail(9001, "the leave must end after it starts");
        }
    }

    private static void copyLeave(JsonObject body, JsonObject row) {
        for (String f : new String[]{"workLeaveTypeID", "workLeaveStart", "workLeaveEnd", "wholeTime", "requestingRemark", "imageUrl"}) {
            if (Api.has(body, f)) row.add(f, body.get(f).deepCopy());
        }
    }

    private static JsonObject ownLeave(Call call, String uid, int id) {
        JsonObject leave = call.store().table("workLeaves").find("userWorkLeaveID", id);
        if (leave == null || !uid.equals(Api.str(leave, "uid", null))) throw Api.fail(1014, "leave not found");
        return leave;
    }
}
