// Server stand-in: delivery jobs — courier.example (a rider of a shop: job info, clock in/out, the shop's orders,
// claim/cancel/finish an order, riding/standby) and ward.example (a hospital porter: job info, clock in/out, patient
// cases: claim, cancel, prepare with the patient's hospital number, send, finish with a rating, escort cases made
// by the porter and finished by QR code, admin-evaluated cases finished by QR code, report a barcode the app
// could not read, correct a hospital number, log out).
//
// Courier tables: shops, userShops (per uid, "*" template: every user rides for the seeded shop;
// deliveryStatusID 1 standby, 2 riding), courierClockings (per uid, one per Bangkok day, made on first ask; dateRepresent = the day's
// end, i.e. the next Bangkok midnight, as an RFC 3339 instant: the position service reads it so), orders
// (per shop; orderStatusID 1 waiting, 2 claimed, 3 on the way (riding out moves the rider's claimed orders there),
// 4 delivered, 5 withdrawn by the shop; "userID" the claimer).
// The order list shows the shop's waiting orders and the caller's claimed, on-the-way and delivered ones.
// Courier refusals (RawToEntityDeliveryErrorMapper): 1001 clock out while holding orders or riding,
// 1002 order already claimed, 1003 not the caller's order/clocking/shop, 1004 order not found or not in the state for
// the action, 1005 standby while holding orders, 1006 claim while riding; 1007 claim before clocking in or ride
// without claimed orders,
// 1008 clocked in/out already or not yet.
//
// Ward tables: hospitals (features create_case / admin_evaluation / not_fixed_length_hn_an_vn and the HN/AN/VN
// number config), userHospitals (per uid, "*" template), hospitalClockings (checkedInOutType 1 in, 2 out),
// hospitalCases (statusID 1 waiting, 2 claimed, 3 prepared, 4 being sent, 5 done; "transporterUid" the porter),
// patternReports. Porter statusID (the furthest case in hand): 1 standby, 2 case claimed, 3 preparing, 4 sending.
// The case list shows the hospital's waiting cases and the caller's claimed/prepared/sent ones and those done today.
// Ward refusals (RawToEntityHospitalErrorMapper): 1001 clock out with cases in hand, 1002 case already claimed,
// 1003 not the caller's case/job, 1004 case or clocking not in the state for the action, 1006 claim or make a case
// while off duty (or the hospital lacks the feature), 1007 log out with cases in hand, 1008 hospital number of the
// wrong length, 1111 hospital number/QR code does not match the case (prepare answers "not matched"),
// 1112 input missing, 1113 hospital number used by another open case, 1114 escort finish without a code or a
// reason (a reason alone: not delivered) or on a case not made by an escort.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class DeliveryRoutes {
    private static final String C = Hosts.COURIER;
    private static final String W = Hosts.WARD;
    private static final List<Integer> IN_HAND = Arrays.asList(2, 3, 4);

    private DeliveryRoutes() {}

    static void register(Router router) {
        registerCourier(router);
        registerWard(router);
    }

    // ==== courier ====

    private static void registerCourier(Router router) {
        router.get(C, "user-shop/info", call -> {
            String uid = Api.uid(call);
            JsonObject job = userShop(call, uid);
            return Api.item(deliveryJob(call, job, uid));
        });
        router.get(C, "delivery-order/list", call -> {
            String uid = Api.uid(call);
            JsonObject job = userShop(call, uid);
            int shopId = Api.i(job, "shopID", 0);
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> orders = call.store().table("orders").where("shopID", shopId);
            orders.sort(Comparator.comparing((JsonObject o) -> Api.str(o, "createdAt", "")).thenComparing(o -> Api.i(o, "deliveryOrderID", 0)));
            JsonObject shop = call.store().table("shops").find("shopID", shopId);
            for (JsonObject o : orders) {
                int status = Api.i(o, "orderStatusID", 0);
                boolean mine = uid.equals(Api.str(o, "userID", null));
                if (status == 1 || (status >= 2 && status <= 4 && mine)) {
                    JsonObject raw = Api.clean(o);
                    raw.addProperty("shopName", shop == null ? "" : Api.str(shop, "name", ""));
                    out.add(raw);
                }
            }
            return Api.items(out);
        });
        router.post(C, "delivery-order/claim", call -> {
            String uid = Api.uid(call);
            JsonObject job = userShop(call, uid);
            JsonObject order = shopOrder(call, job, Api.requireInt(call.jsonObject(), "deliveryOrderID"));
            JsonObject clocking = todayClocking(call, job, uid);
            if (!Api.has(clocking, "checkedInAt") || Api.has(clocking, "checkedOutAt")) throw Api.fail(1007, "clock in before taking orders");
            if (Api.i(job, "deliveryStatusID", 1) == 2) throw Api.fail(1006, "orders are taken in standby");
            if (Api.i(order, "orderStatusID", 0) != 1) throw Api.fail(1002, "this order has already been claimed");
            setOrder(call, order, o -> {
                o.addProperty("orderStatusID", 2);
                o.addProperty("userID", uid);
                o.addProperty("claimedAt", Api.now());
            });
            return Api.ok("order claimed");
        });
        router.post(C, "delivery-order/cancel", call -> {
            String uid = Api.uid(call);
            JsonObject job = userShop(call, uid);
            JsonObject order = myOrder(call, job, uid, Api.requireInt(call.jsonObject(), "deliveryOrderID"));
            if (Api.i(order, "orderStatusID", 0) != 2) throw Api.fail(1004, "only a claimed order can be given back");
            setOrder(call, order, o -> {
                o.addProperty("orderStatusID", 1);
                o.remove("userID");
                o.remove("claimedAt");
            });
            return Api.ok("order given back");
        });
        router.post(C, "delivery-order/finish", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject job = userShop(call, uid);
            JsonObject order = myOrder(call, job, uid, Api.requireInt(body, "deliveryOrderID"));
            if (Api.i(order, "orderStatusID", 0) != 3) throw Api.fail(1004, "only an order on the way can be delivered");
            String image = Api.str(body, "imageUrl", "");
            if (image.isEmpty()) throw Api.fail(1009, "a photo of the delivered order is required");
            setOrder(call, order, o -> {
                o.addProperty("orderStatusID", 4);
                o.addProperty("finishedImageUrl", image);
                if (Api.has(body, "finishedLat")) o.add("finishedLat", body.get("finishedLat"));
                if (Api.has(body, "finishedLng")) o.add("finishedLng", body.get("finishedLng"));
                o.addProperty("finishedAt", Api.now());
            });
            return Api.ok("order delivered");
        });
        router.post(C, "user-shop/deliver", call -> {
            String uid = Api.uid(call);
            JsonObject job = ownShop(call, uid, Api.requireInt(call.jsonObject(), "userShopID"));
            if (claimedOrders(call, job, uid) == 0) throw Api.fail(1007, "claim an order before riding");
            for (JsonObject o : call.store().table("orders").where("shopID", Api.i(job, "shopID", 0))) {
                if (Api.i(o, "orderStatusID", 0) == 2 && uid.equals(Api.str(o, "userID", null))) {
                    setOrder(call, o, r -> r.addProperty("orderStatusID", 3));
                }
            }
            setShop(call, job, 2);
            return Api.ok("riding");
        });
        router.post(C, "user-shop/standby", call -> {
            String uid = Api.uid(call);
            JsonObject job = ownShop(call, uid, Api.requireInt(call.jsonObject(), "userShopID"));
            if (claimedOrders(call, job, uid) > 0 || ordersOnTheWay(call, job, uid) > 0) throw Api.fail(1005, "deliver all your claimed orders first");
            setShop(call, job, 1);
            return Api.ok("standby");
        });
        router.post(C, "user-clocking/check-in", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject clocking = ownCourierClocking(call, uid, Api.requireInt(body, "userClockingID"));
            if (Api.has(clocking, "checkedInAt")) throw Api.fail(1008, "already clocked in");
            String image = Api.str(body, "checkedInImage", null);
            call.store().table("courierClockings").update("userClockingID", Api.i(clocking, "userClockingID", 0), r -> {
                r.addProperty("checkedInAt", Api.now());
                if (image != null) r.addProperty("checkedInImage", image);
            });
            return Api.ok("clocked in");
        });
        router.post(C, "user-clocking/check-out", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject clocking = ownCourierClocking(call, uid, Api.requireInt(body, "userClockingID"));
            if (!Api.has(clocking, "checkedInAt") || Api.has(clocking, "checkedOutAt")) throw Api.fail(1008, "not clocked in");
            JsonObject job = userShop(call, uid);
            if (claimedOrders(call, job, uid) > 0 || ordersOnTheWay(call, job, uid) > 0 || Api.i(job, "deliveryStatusID", 1) == 2) {
                throw Api.fail(1001, "you have orders at the moment");
            }
            String image = Api.str(body, "checkedOutImage", null);
            call.store().table("courierClockings").update("userClockingID", Api.i(clocking, "userClockingID", 0), r -> {
                r.addProperty("checkedOutAt", Api.now());
                if (image != null) r.addProperty("checkedOutImage", image);
            });
            return Api.ok("clocked out");
        });
    }

    private static JsonObject userShop(Call call, String uid) {
        List<JsonObject> jobs = Users.rows(call, "userShops", "userShopID", uid);
        if (jobs.isEmpty()) throw Api.fail(1003, "you are not a rider of a shop");
        return jobs.get(0);
    }

    private static JsonObject ownShop(Call call, String uid, int userShopId) {
        for (JsonObject job : Users.rows(call, "userShops", "userShopID", uid)) {
            if (Api.i(job, "userShopID", 0) == userShopId) return job;
        }
        throw Api.fail(1003, "not your shop");
    }

    private static void setShop(Call call, JsonObject job, int state) {
        call.store().table("userShops").update("userShopID", Api.i(job, "userShopID", 0), r -> r.addProperty("deliveryStatusID", state));
    }

    private static JsonObject todayClocking(Call call, JsonObject job, String uid) {
        String today = LocalDate.now(Data.ZONE).plusDays(1).atStartOfDay(Data.ZONE).toInstant().toString();
        int userShopId = Api.i(job, "userShopID", 0);
        synchronized (call.store()) {
            for (JsonObject c : call.store().table("courierClockings").where("userShopID", userShopId)) {
                if (today.equals(Api.str(c, "dateRepresent", null))) return c;
            }
            Store.Table t = call.store().table("courierClockings");
            JsonObject c = new JsonObject();
            c.addProperty("userClockingID", t.nextId("userClockingID"));
            c.addProperty("uid", uid);
            c.addProperty("userShopID", userShopId);
            c.addProperty("dateRepresent", today);
            return t.insert(c);
        }
    }

    private static JsonObject ownCourierClocking(Call call, String uid, int id) {
        JsonObject c = call.store().table("courierClockings").find("userClockingID", id);
        if (c == null || !uid.equals(Api.str(c, "uid", null))) throw Api.fail(1003, "not your clocking");
        return c;
    }

    private static JsonObject deliveryJob(Call call, JsonObject job, String uid) {
        JsonObject out = Api.pick(job, "deliveryStatusID", "startTime", "timeOff", "userShopID", "wage", "isExpress");
        JsonObject shop = call.store().table("shops").find("shopID", Api.i(job, "shopID", 0));
        out.add("shop", shop == null ? JsonNull.INSTANCE : Api.clean(shop));
        JsonObject clocking = Api.clean(todayClocking(call, job, uid));
        out.add("userClocking", clocking);
        return out;
    }

    private static JsonObject shopOrder(Call call, JsonObject job, int orderId) {
        JsonObject order = call.store().table("orders").find("deliveryOrderID", orderId);
        if (order == null || Api.i(order, "orderStatusID", 0) == 5) throw Api.fail(1004, "order not found");
        if (Api.i(order, "shopID", -1) != Api.i(job, "shopID", 0)) throw Api.fail(1003, "this is not your shop's order");
        return order;
    }

    private static JsonObject myOrder(Call call, JsonObject job, String uid, int orderId) {
        JsonObject order = shopOrder(call, job, orderId);
        if (!uid.equals(Api.str(order, "userID", null))) throw Api.fail(1003, "this is not your order");
        return order;
    }

    private static void setOrder(Call call, JsonObject order, java.util.function.Consumer<JsonObject> change) {
        call.store().table("orders").update("deliveryOrderID", Api.i(order, "deliveryOrderID", 0), change);
    }

    private static int claimedOrders(Call call, JsonObject job, String uid) {
        return ordersIn(call, job, uid, 2);
    }

    private static int ordersOnTheWay(Call call, JsonObject job, String uid) {
        return ordersIn(call, job, uid, 3);
    }

    private static int ordersIn(Call call, JsonObject job, String uid, int status) {
        int n = 0;
        for (JsonObject o : call.store().table("orders").where("shopID", Api.i(job, "shopID", 0))) {
            if (Api.i(o, "orderStatusID", 0) == status && uid.equals(Api.str(o, "userID", null))) n++;
        }
        return n;
    }

    // ==== ward ====

    private static void registerWard(Router router) {
        router.get(W, "user-hospital/info", call -> {
            String uid = Api.uid(call);
            JsonObject job = userHospital(call, uid);
            JsonObject hospital = hospital(call, job);
            JsonObject out = new JsonObject();
            out.addProperty("statusID", porterState(call, uid));
            out.add("hospital", hospitalRaw(hospital));
            JsonObject last = lastClocking(call, job);
            out.add("lastClocking", last == null ? JsonNull.INSTANCE : Api.pick(last, "userClockingID", "checkedInOutType", "checkedInOutAt"));
            out.addProperty("userHospitalID", Api.i(job, "userHospitalID", 0));
            JsonObject config = Api.obj(hospital, "config");
            JsonObject cfg = config == null ? new JsonObject() : config.deepCopy();
            cfg.addProperty("hospitalID", Api.i(hospital, "hospitalID", 0));
            out.add("hospitalConfig", cfg);
            return Api.item(out);
        });
        router.get(W, "hospital-case/list", call -> {
            String uid = Api.uid(call);
            JsonObject job = userHospital(call, uid);
            JsonObject hospital = hospital(call, job);
            String today = LocalDate.now(Data.ZONE).toString();
            List<JsonObject> cases = call.store().table("hospitalCases").where("hospitalID", Api.i(hospital, "hospitalID", 0));
            cases.sort(Comparator.comparing((JsonObject c) -> Api.i(Api.obj(c, "patientType"), "priority", 9))
                    .thenComparing(c -> Api.str(c, "createdAt", "")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : cases) {
                int status = Api.i(c, "statusID", 0);
                boolean mine = uid.equals(Api.str(c, "transporterUid", null));
                Instant done = Api.instant(c, "doneAt");
                boolean doneToday = done != null && today.equals(done.atZone(Data.ZONE).toLocalDate().toString());
                if (status == 1 || (mine && IN_HAND.contains(status)) || (mine && status == 5 && doneToday)) out.add(caseRaw(c, hospital));
            }
            return Api.items(out);
        });
        router.post(W, "hospital-clocking/check-in-out", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject job = userHospital(call, uid);
            if (Api.i(body, "userHospitalID", -1) != Api.i(job, "userHospitalID", 0)) throw Api.fail(1003, "not your job");
            int type = Api.requireInt(body, "checkedInOutType");
            JsonObject last = lastClocking(call, job);
            boolean in = last != null && Api.i(last, "checkedInOutType", 2) == 1;
            Integer referTo = null;
            if (type == 1) {
                if (in) throw Api.fail(1004, "already clocked in");
            } else if (type == 2) {
                if (!in) throw Api.fail(1004, "not clocked in");
                Integer asked = Api.integer(body, "referTo");
                if (asked != null && asked != Api.i(last, "userClockingID", 0)) throw Api.fail(1112, "that clock-in is not the open one");
                if (casesInHand(call, job, uid) > 0) throw Api.fail(1001, "you have patient cases at the moment");
                referTo = Api.i(last, "userClockingID", 0);
            } else {
                throw Api.fail(1112, "checkedInOutType must be 1 or 2");
            }
            Store.Table t = call.store().table("hospitalClockings");
            JsonObject row = new JsonObject();
            row.addProperty("userClockingID", t.nextId("userClockingID"));
            row.addProperty("uid", uid);
            row.addProperty("userHospitalID", Api.i(job, "userHospitalID", 0));
            row.addProperty("checkedInOutType", type);
            row.addProperty("checkedInOutAt", Api.now());
            if (Api.has(body, "checkedInOutImage")) row.add("checkedInOutImage", body.get("checkedInOutImage"));
            if (referTo != null) row.addProperty("referTo", referTo);
            t.insert(row);
            call.store().table("userHospitals").update("userHospitalID", Api.i(job, "userHospitalID", 0), r -> r.addProperty("loggedOut", false));
            return Api.ok(type == 1 ? "clocked in" : "clocked out");
        });
        router.post(W, "user-hospital/logout", call -> {
            String uid = Api.uid(call);
            JsonObject job = userHospital(call, uid);
            if (casesInHand(call, job, uid) > 0) throw Api.fail(1007, "you have patient cases at the moment");
            call.store().table("userHospitals").update("userHospitalID", Api.i(job, "userHospitalID", 0), r -> r.addProperty("loggedOut", true));
            return Api.ok("logged out");
        });
        router.post(W, "hospital-case/claim", call -> {
            String uid = Api.uid(call);
            JsonObject job = userHospital(call, uid);
            JsonObject c = hospitalCase(call, job, Api.requireInt(call.jsonObject(), "hospitalCaseID"));
            if (!onDuty(call, job)) throw Api.fail(1006, "clock in before taking cases");
            if (Api.i(c, "statusID", 0) != 1) throw Api.fail(1002, "this case has already been claimed");
            setCase(call, c, r -> {
                r.addProperty("statusID", 2);
                r.addProperty("transporterUid", uid);
                r.addProperty("claimedAt", Api.now());
            });
            return Api.ok("case claimed");
        });
        router.post(W, "hospital-case/cancel", call -> {
            String uid = Api.uid(call);
            JsonObject c = myCase(call, uid, Api.requireInt(call.jsonObject(), "hospitalCaseID"));
            if (Api.i(c, "statusID", 0) != 2) throw Api.fail(1004, "only a claimed case can be given back");
            setCase(call, c, r -> {
                r.addProperty("statusID", 1);
                r.remove("transporterUid");
                r.remove("claimedAt");
            });
            return Api.ok("case given back");
        });
        router.post(W, "v2/hospital-case/prepare", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject c = myCase(call, uid, Api.requireInt(body, "hospitalCaseID"));
            if (Api.i(c, "statusID", 0) != 2) throw Api.fail(1004, "only a claimed case can be prepared");
            String number = Api.str(body, "hospitalNumber", "").trim();
            if (number.isEmpty()) throw Api.fail(1112, "the hospital number is missing");
            JsonObject hospital = call.store().table("hospitals").find("hospitalID", Api.i(c, "hospitalID", 0));
            checkLength(hospital, Api.i(c, "medicalRecordTypeID", 1), number);
            if (!number.equals(Api.str(c, "hospitalNumber", ""))) throw Api.fail(1111, "the hospital number does not match the case");
            setCase(call, c, r -> {
                r.addProperty("statusID", 3);
                r.addProperty("preparedAt", Api.now());
            });
            return Api.ok("case prepared");
        });
        router.post(W, "hospital-case/send", call -> {
            String uid = Api.uid(call);
            JsonObject c = myCase(call, uid, Api.requireInt(call.jsonObject(), "hospitalCaseID"));
            if (Api.i(c, "statusID", 0) != 3) throw Api.fail(1004, "only a prepared case can be sent");
            setCase(call, c, r -> {
                r.addProperty("statusID", 4);
                r.addProperty("sourceArrivalTime", Api.now());
            });
            return Api.ok("sending the patient");
        });
        router.post(W, "hospital-case/done", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject c = myCase(call, uid, Api.requireInt(body, "hospitalCaseID"));
            if (Api.i(c, "statusID", 0) != 4) throw Api.fail(1004, "only a case being sent can be finished");
            Integer star = Api.integer(body, "star");
            if (star == null || star < 0 || star > 5) throw Api.fail(1112, "rate the case from 0 to 5");
            finish(call, c, r -> r.addProperty("star", star));
            return Api.ok("case done");
        });
        router.post(W, "hospital-case/report-pattern", call -> {
            String uid = Api.uid(call);
            String raw = Api.str(call.jsonObject(), "rawBarcodeScanned", "");
            if (raw.isEmpty()) throw Api.fail(1112, "nothing scanned");
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("rawBarcodeScanned", raw);
            row.addProperty("reportedAt", Api.now());
            call.store().table("patternReports").insert(row);
            return Api.ok("reported");
        });
        router.post(W, "hospital-case/update-number", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject c = myCase(call, uid, Api.requireInt(body, "hospitalCaseID"));
            int status = Api.i(c, "statusID", 0);
            if (status != 2 && status != 3) throw Api.fail(1004, "the number can be corrected only before sending");
            String number = Api.str(body, "hospitalNumber", "").trim();
            int type = Api.i(body, "medicalRecordTypeID", 0);
            if (number.isEmpty() || type < 1 || type > 3) throw Api.fail(1112, "hospital number and its type are required");
            JsonObject hospital = call.store().table("hospitals").find("hospitalID", Api.i(c, "hospitalID", 0));
            checkLength(hospital, type, number);
            for (JsonObject other : call.store().table("hospitalCases").where("hospitalNumber", number)) {
                if (Api.i(other, "hospitalCaseID", 0) != Api.i(c, "hospitalCaseID", 0) && Api.i(other, "statusID", 0) < 5
                        && Api.i(other, "medicalRecordTypeID", 0) == type) {
                    throw Api.fail(1113, "another open case has this number");
                }
            }
            setCase(call, c, r -> {
                r.addProperty("hospitalNumber", number);
                r.addProperty("medicalRecordTypeID", type);
            });
            return Api.ok("number updated");
        });
        router.post(W, "v2/hospital-case/create-by-escort", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject job = userHospital(call, uid);
            JsonObject hospital = hospital(call, job);
            if (!Api.arr(hospital, "features").contains(new com.google.gson.JsonPrimitive("create_case"))) {
                throw Api.fail(1006, "this hospital does not take escort cases");
            }
            if (!onDuty(call, job)) throw Api.fail(1006, "clock in before taking cases");
            Store.Table t = call.store().table("hospitalCases");
            long id = t.nextId("hospitalCaseID");
            JsonObject row = new JsonObject();
            row.addProperty("hospitalCaseID", id);
            row.addProperty("hospitalID", Api.i(hospital, "hospitalID", 0));
            row.addProperty("caseNumber", "E" + id);
            row.addProperty("statusID", 3);
            row.addProperty("transporterUid", uid);
            row.addProperty("createdCaseByEscort", true);
            row.addProperty("appointment", Api.bool(body, "appointment"));
            if (Api.has(body, "createdByEscortImageUrl")) row.add("createdByEscortImageUrl", body.get("createdByEscortImageUrl"));
            JsonObject type = Api.obj(hospital, "escortPatientType");
            row.add("patientType", type == null ? defaultPatientType() : type.deepCopy());
            row.addProperty("createdAt", Api.now());
            t.insert(row);
            return Api.ok("escort case created");
        });
        router.post(W, "v2/hospital-case/done-by-qr", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject c = myCase(call, uid, Api.requireInt(body, "hospitalCaseID"));
            if (!Api.bool(c, "createdCaseByEscort")) throw Api.fail(1114, "this case was not made by an escort");
            String qr = Api.str(body, "qrCode", "");
            String reference = Api.str(body, "referenceCode", "");
            String note = Api.str(body, "note", null);
            // a note alone closes the case as not delivered, the note its reason
            if (qr.isEmpty() && reference.isEmpty() && (note == null || note.trim().isEmpty())) {
                throw Api.fail(1114, "scan the QR code, type the reference code or say why the patient was not delivered");
            }
            if (Api.i(c, "statusID", 0) != 4) throw Api.fail(1004, "only a case being sent can be finished");
            finish(call, c, r -> {
                if (!qr.isEmpty() || !reference.isEmpty()) r.addProperty("doneCode", qr.isEmpty() ? reference : qr);
                if (note != null) r.addProperty("doneRemark", note);
            });
            return Api.ok("case done");
        });
        router.post(W, "v3/hospital-case/done-by-qr", call -> {
            String uid = Api.uid(call);
            JsonObject body = call.jsonObject();
            JsonObject c = myCase(call, uid, Api.requireInt(body, "hospitalCaseID"));
            JsonObject hospital = call.store().table("hospitals").find("hospitalID", Api.i(c, "hospitalID", 0));
            if (!Api.arr(hospital, "features").contains(new com.google.gson.JsonPrimitive("admin_evaluation"))) {
                throw Api.fail(1006, "this hospital does not evaluate cases by QR code");
            }
            if (Api.i(c, "statusID", 0) != 4) throw Api.fail(1004, "only a case being sent can be finished");
            String qr = Api.str(body, "qrCode", "");
            String reference = Api.str(body, "referenceCode", "");
            boolean matches = (!qr.isEmpty() && qr.equals(Api.str(hospital, "evaluationQrCode", null)))
                    || (!reference.isEmpty() && reference.equalsIgnoreCase(Api.str(c, "caseNumber", "")));
            if (!matches) throw Api.fail(1111, "the code does not match the case");
            String note = Api.str(body, "note", null);
            finish(call, c, r -> {
                if (note != null) r.addProperty("doneRemark", note);
            });
            return Api.ok("case done");
        });
    }

    private static JsonObject userHospital(Call call, String uid) {
        List<JsonObject> jobs = Users.rows(call, "userHospitals", "userHospitalID", uid);
        if (jobs.isEmpty()) throw Api.fail(1003, "you are not a porter of a hospital");
        return jobs.get(0);
    }

    private static JsonObject hospital(Call call, JsonObject job) {
        JsonObject h = call.store().table("hospitals").find("hospitalID", Api.i(job, "hospitalID", 0));
        if (h == null) throw Api.fail(1003, "hospital not found");
        return h;
    }

    private static JsonObject hospitalRaw(JsonObject hospital) {
        return Api.pick(hospital, "imageUrl", "name", "hospitalID", "features");
    }

    private static JsonObject lastClocking(Call call, JsonObject job) {
        return Works.latest(call.store().table("hospitalClockings").where("userHospitalID", Api.i(job, "userHospitalID", 0)), "userClockingID");
    }

    private static int casesInHand(Call call, JsonObject job, String uid) {
        int n = 0;
        for (JsonObject c : call.store().table("hospitalCases").where("transporterUid", uid)) {
            if (IN_HAND.contains(Api.i(c, "statusID", 0))) n++;
        }
        return n;
    }

    /** 1 standby, 2 case claimed, 3 preparing, 4 sending: a case in hand's statusID, the furthest one. */
    private static int porterState(Call call, String uid) {
        int state = 1;
        for (JsonObject c : call.store().table("hospitalCases").where("transporterUid", uid)) {
            int status = Api.i(c, "statusID", 0);
            if (IN_HAND.contains(status)) state = Math.max(state, status);
        }
        return state;
    }

    /** Clocked in and not logged out since. */
    private static boolean onDuty(Call call, JsonObject job) {
        JsonObject last = lastClocking(call, job);
        return !Api.bool(job, "loggedOut") && last != null && Api.i(last, "checkedInOutType", 2) == 1;
    }

    private static JsonObject hospitalCase(Call call, JsonObject job, int id) {
        JsonObject c = call.store().table("hospitalCases").find("hospitalCaseID", id);
        if (c == null || Api.i(c, "hospitalID", -1) != Api.i(job, "hospitalID", 0)) throw Api.fail(1111, "patient case not found");
        return c;
    }

    private static JsonObject myCase(Call call, String uid, int id) {
        JsonObject c = hospitalCase(call, userHospital(call, uid), id);
        if (!uid.equals(Api.str(c, "transporterUid", null))) throw Api.fail(1003, "this is not your case");
        return c;
    }

    private static void setCase(Call call, JsonObject c, java.util.function.Consumer<JsonObject> change) {
        call.store().table("hospitalCases").update("hospitalCaseID", Api.i(c, "hospitalCaseID", 0), change);
    }

    private static void finish(Call call, JsonObject c, java.util.function.Consumer<JsonObject> change) {
        String now = Api.now();
        setCase(call, c, r -> {
            r.addProperty("statusID", 5);
            r.addProperty("doneAt", now);
            r.addProperty("destinationArrivalTime", now);
            change.accept(r);
        });
    }

    private static void checkLength(JsonObject hospital, int type, String number) {
        if (hospital == null || Api.arr(hospital, "features").contains(new com.google.gson.JsonPrimitive("not_fixed_length_hn_an_vn"))) return;
        JsonObject config = Api.obj(hospital, "config");
        String prefix = type == 2 ? "an" : type == 3 ? "vn" : "hn";
        Integer length = Api.integer(config, prefix + "Length");
        if (length == null) length = type == 3 ? 12 : 9;
        if (number.length() != length) throw Api.fail(1008, "the number must have " + length + " characters");
    }

    private static JsonObject defaultPatientType() {
        JsonObject t = new JsonObject();
        t.addProperty("patientTypeID", 1);
        t.addProperty("code", "N");
        t.addProperty("name", "ทั่วไป");
        t.addProperty("priority", 3);
        t.addProperty("textColor", "#1B5E20");
        t.addProperty("backgroundColor", "#E8F5E9");
        return t;
    }

    private static JsonObject caseRaw(JsonObject c, JsonObject hospital) {
        JsonObject out = Api.clean(c);
        out.remove("transporterUid");
        out.remove("hospitalID");
        out.remove("claimedAt");
        out.remove("preparedAt");
        out.remove("doneCode");
        out.remove("createdByEscortImageUrl");
        out.add("hospital", hospitalRaw(hospital));
        if (!Api.has(out, "patientType")) out.add("patientType", defaultPatientType());
        if (!Api.has(out, "caseAccessories")) out.add("caseAccessories", new JsonArray());
        return out;
    }
}
