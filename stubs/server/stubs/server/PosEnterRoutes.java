/*
 * Stand-in for the POS event routes of json/bizpos/: a POS's event codes and the shop's POS
 * events (its bills of "sales", newest first) for the events tab, its timeline and a day's list;
 * every shop's sales of today (posManager); for staff entry, the shop with its beacon cameras.
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Comparator;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

import static stubs.server.SignInRoutes.obj;
import static stubs.server.CloudRoutes.ok;

final class PosEnterRoutes {
    private PosEnterRoutes() {}

    private static final String POS = "json/bizpos/";

    static void register(StandInServer server) {
        server.route("GET", POS + "shop/{id}/pos/{posId}/eventTypes", (store, req) -> {
            ArrayNode codes = Store.JSON.createArrayNode();
            codes.add(obj().put("posEventCodeId", 1).put("posEventCodeName", "PAY").put("color", "#3478F6"));
            codes.add(obj().put("posEventCodeId", 2).put("posEventCodeName", "CANCEL").put("color", "#FF3B30"));
            return Reply.json(ok().set("eventCodes", codes));
        });
        // AddPosActivity: a POS not yet installed is put on a camera under a name.
        server.route("POST", POS + "shop/{id}/pos/{posId}/camera/{cameraId}", (store, req) -> {
            store.find("pos", req.param("posId")).put("cameraId", req.param("cameraId")).put("posName", req.param("posName"));
            return Reply.json(ok());
        });
        server.route("GET", POS + "shop/{id}/currentEvents", PosEnterRoutes::events);
        server.route("GET", POS + "shop/{id}/events", PosEnterRoutes::events);
        server.route("GET", POS + "shop/{id}/timeline/events", PosEnterRoutes::events);
        server.route("GET", POS + "shop/{id}/pos/{posId}/billNo/{billId}", PosEnterRoutes::bill);
        // PosTimeLine: the POS's bills between start and end (ms) as bars, of the event types and the POS chosen.
        server.route("GET", POS + "shop/{id}/timeline/camera/{cameraId}", (store, req) -> {
            ArrayNode bars = Store.JSON.createArrayNode();
            String types = req.param("eventTps");
            for (ObjectNode b : store.where("sales", "shopId", req.param("id"))) {
                long t = b.path("salesTm").asLong();
                String code = "PAY".equals(b.path("eventTp").asText()) ? "1" : "2";
                if (t < Long.parseLong(req.param("start")) || t > Long.parseLong(req.param("end")) || (types != null && !types.isEmpty() && !java.util.List.of(types.split(",")).contains(code))) continue;
                if (req.param("posId") != null && !req.param("posId").isEmpty() && !req.param("posId").equals(b.path("posId").asText())) continue; // the POS chosen
                bars.add(obj().put("posIds", b.path("posId").asText()).put("startTime", t - 10000).put("endTime", t + 20000).put("id", b.path("id").asText())
                        .put("eventTps", code).put("isStoreEvent", "N").put("barColor", "1".equals(code) ? "#3478F6" : "#FF3B30"));
            }
            return Reply.json(ok().set("events", bars));
        });
        // EnterSetting5Activity's ShopV2: the shop with its cameras as controllers, beacons those put by "shop/{id}/inOut".
        server.route("GET", CloudRoutes.API + "v2/shop/{id}", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            ObjectNode view = CloudRoutes.view(store, "shops", shop);
            ArrayNode controllers = view.putArray("controllerList");
            java.util.List<String> beacons = java.util.List.of(shop.path("beaconCameraId").asText().split(","));
            for (ObjectNode camera : store.where("cameras", "shopId", shop.path("id").asText())) {
                controllers.add(obj().put("deviceType", "CAMERA").put("deviceId", camera.path("id").asText())
                        .put("isBeacon", beacons.contains(camera.path("id").asText())).set("cameraInfo", CloudRoutes.camera(store, camera)));
            }
            return Reply.json(view);
        });
        // EnterListFragment's counters of today.
        server.route("GET", CloudRoutes.API + "shop/{id}/staff/dashboard", (store, req) -> {
            ObjectNode staff = staff(store, req.param("id"));
            return Reply.json(ok().set("status", staff == null ? obj() : staff.get("status")));
        });
        // EditTextDialog: the entry records' Excel mailed to an address (kept in "excelMails").
        server.route("GET", CloudRoutes.API + "shop/access/staffs/excel/email", (store, req) -> {
            store.add("excelMails", obj().put("email", req.param("email")).put("startDate", req.param("startDate")).put("endDate", req.param("endDate")));
            return Reply.json(ok());
        });
        // EnterEditDialog: a staff member's times of a day ("userId:enter:exit"), put on that day's visit.
        server.route("POST", CloudRoutes.API + "shop/{id}/access/update", (store, req) -> {
            String[] inout = req.param("inouts").split(":");
            ObjectNode staff = store.where("staffs", "userId", inout[0]).stream().filter(s -> s.path("shopId").asText().equals(req.param("id"))).findFirst().orElse(null);
            if (staff == null) return Reply.json(CloudRoutes.fail("NO_STAFF"));
            String on = day(Long.parseLong(inout[1]));
            ObjectNode visit = store.where("staffVisits", "staffId", staff.path("id").asText()).stream()
                    .filter(v -> day(v.path("enterDate").asLong()).equals(on)).findFirst().orElseGet(() -> store.add("staffVisits", obj().put("staffId", staff.path("id").asText())));
            visit.put("enterDate", Long.parseLong(inout[1])).put("exitDate", Long.parseLong(inout[2]));
            return Reply.json(ok());
        });
        // EnterOneActivity: one staff member's days of a week (Monday first) or a month, from their visits.
        server.route("GET", CloudRoutes.API + "shop/{id}/access/staffs/{userId}/{type}", (store, req) -> {
            ObjectNode staff = store.where("staffs", "userId", req.param("userId")).stream().filter(s -> s.path("shopId").asText().equals(req.param("id"))).findFirst().orElse(null);
            if (staff == null) return Reply.json(CloudRoutes.fail("NO_STAFF"));
            java.time.LocalDate asked = java.time.LocalDate.parse(req.param("searchDate"), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            boolean weekly = "weekly".equals(req.param("type"));
            java.time.LocalDate from = weekly ? asked.with(java.time.DayOfWeek.MONDAY) : asked.withDayOfMonth(1);
            ArrayNode days = Store.JSON.createArrayNode();
            long total = 0;
            int workDays = 0;
            for (java.time.LocalDate d = from; d.isBefore(weekly ? from.plusDays(7) : from.plusMonths(1)); d = d.plusDays(1)) {
                long start = d.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(), end = start + 24 * 3600_000L, enter = 0, exit = 0, minutes = 0;
                ObjectNode row = days.addObject().put("shopAccessDate", start);
                ArrayNode events = row.putArray("staffEvent");
                for (ObjectNode v : store.where("staffVisits", "staffId", staff.path("id").asText())) {
                    long in = v.path("enterDate").asLong(), out = v.path("exitDate").asLong(0);
                    if (in < start || in >= end) continue;
                    events.add(obj().put("userId", staff.path("userId").asText()).put("onDuty", true).put("onDutyDisplayDate", in)
                            .put("offDuty", out != 0).put("offDutyDisplayDate", out).put("enterDate", in).put("exitDate", out == 0 ? end : out));
                    enter = enter == 0 ? in : Math.min(enter, in);
                    exit = Math.max(exit, out);
                    if (out != 0) minutes += (out - in) / 60_000;
                }
                row.putObject("workDuration").put("enterDate", enter).put("exitDate", exit);
                row.putObject("workTime").put("workHour", minutes / 60).put("workMin", minutes % 60).put("workTimeInMin", minutes);
                total += minutes;
                if (enter != 0) workDays++;
            }
            ObjectNode info = obj().put("workDays", workDays);
            info.putObject("workTime").put("workHour", total / 60).put("workMin", total % 60);
            info.set("shopAccessDays", days);
            return Reply.json(ok().set(weekly ? "accessInfoWeekly" : "accessInfoMonthly", info));
        });
        // MessageAccessDialog: the access request pushed again to a staff member (kept in "accessPushes").
        server.route("POST", CloudRoutes.API + "shop/{id}/access/resendPush", (store, req) -> {
            store.add("accessPushes", obj().put("shopId", req.param("id")).put("receiver", req.param("receiver")).put("userId", req.param("userId")));
            return Reply.json(ok());
        });
        // EnterSetting5Activity's settings tab: the shop's place ("lat,lng") and radius in metres, set on GoogleMapActivity.
        server.route("GET", CloudRoutes.API + "shop/{id}/geofence", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            return Reply.json(shop.has("position") ? ok().put("position", shop.path("position").asText()).put("distance", shop.path("distance").asText()) : CloudRoutes.fail("NO_GEOFENCE"));
        });
        for (String method : new String[]{"POST", "PUT"}) {
            server.route(method, CloudRoutes.API + "shop/{id}/geofence", (store, req) -> {
                store.find("shops", req.param("id")).put("position", req.param("position")).put("distance", req.param("distance"));
                return Reply.json(ok());
            });
        }
        // EnterSetting5Activity's settings tab: the cameras (Bluetooth beacons) that count entries.
        server.route("PUT", CloudRoutes.API + "shop/{id}/inOut", (store, req) -> {
            store.find("shops", req.param("id")).put("beaconCameraId", req.param("beaconCameraId"));
            return Reply.json(ok());
        });
        // EnterSetting5Activity's settings tab: the staff entry alarm of the shop, on or off.
        server.route("PUT", CloudRoutes.API + "shop/{id}/officeGoingAlarmOn", (store, req) -> {
            store.find("shops", req.param("id")).put("officeGoingAlarmOn", req.param("officeGoingAlarmOn"));
            return Reply.json(ok());
        });
        // SetEnterNotiActivity: a staff member's entry notification times by day ("workingTimes"), set on SetEnterNotiTimeActivity.
        server.route("GET", CloudRoutes.API + "shop/{id}/staff/{staffId}/workingTimes", (store, req) -> {
            ObjectNode days = obj();
            for (ObjectNode t : store.where("workingTimes", "staffId", req.param("staffId"))) {
                if (t.path("shopId").asText().equals(req.param("id"))) days.set(t.path("dayOfWeekId").asText(), t);
            }
            return Reply.json(ok().set("workingTimeSettings", obj().set("dayOfWeeks", days)));
        });
        server.route("PUT", CloudRoutes.API + "shop/{id}/staff/{staffId}/workingTimeSettings", (store, req) -> {
            for (String day : req.param("dayOfWeekIds").split(",")) {
                ObjectNode t = store.where("workingTimes", "staffId", req.param("staffId")).stream().filter(w -> w.path("dayOfWeekId").asText().equals(day)
                        && w.path("shopId").asText().equals(req.param("id"))).findFirst().orElseGet(() -> store.add("workingTimes", obj().put("shopId", req.param("id"))
                        .put("staffId", req.param("staffId")).put("dayOfWeekId", day).put("officeGoingAlarmOn", "on")));
                t.put("officeGoingTime", req.param("officeGoingTime"));
            }
            return Reply.json(ok());
        });
        // EnterSetting5Activity's users tab: the shop's staff ("staffs"; invited "w" until they answer).
        server.route("GET", CloudRoutes.API + "shop/{id}/access/sources", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            ArrayNode list = Store.JSON.createArrayNode();
            for (ObjectNode staff : store.where("staffs", "shopId", req.param("id"))) {
                list.add(obj().put("shopId", req.param("id")).put("paycoId", staff.path("paycoId").asText()).put("nickName", staff.path("staffName").asText())
                        .put("userId", staff.path("userId").asText()).put("enterStatus", staff.path("enterStatus").asText())
                        .put("lbsAgreed", "ok").put("bleStatus", "on"));
            }
            ObjectNode reply = ok().put("shopName", shop.path("shopName").asText()).put("regDate", shop.path("regDate").asLong()).put("officeGoingAlarmOn", shop.path("officeGoingAlarmOn").asText("off"));
            return Reply.json(reply.set("list", list));
        });
        // AllListEnterActivity: each shop with who is in (ER) and who has left (ET) today; "off" without staff.
        server.route("GET", CloudRoutes.API + "accessManager", (store, req) -> {
            ArrayNode shops = Store.JSON.createArrayNode();
            for (com.fasterxml.jackson.databind.JsonNode shop : store.list("shops")) {
                ObjectNode staff = staff(store, shop.path("id").asText());
                ObjectNode row = shops.addObject().put("shopId", shop.path("id").asText()).put("shopName", shop.path("shopName").asText())
                        .put("isOwner", shop.path("myShop").asBoolean()).put("result", staff == null ? "off" : "on");
                if (staff != null) row.set("status", staff.get("status"));
            }
            return Reply.json(AccessRoutes.points(store, (ObjectNode) ok().set("shops", shops)));
        });
        // AllListPosActivity: each shop with its POS summary of today ("on") and its last two bills.
        server.route("GET", POS + "posManager", (store, req) -> {
            ArrayNode shops = Store.JSON.createArrayNode();
            for (com.fasterxml.jackson.databind.JsonNode shop : store.list("shops")) {
                String id = shop.path("id").asText();
                ObjectNode row = obj().put("shopId", id).put("shopName", shop.path("shopName").asText()).put("isOwner", shop.path("myShop").asBoolean());
                java.util.List<ObjectNode> pos = store.where("pos", "shopId", id);
                row.put("result", pos.isEmpty() ? "off" : "on");
                if (!pos.isEmpty()) {
                    com.fasterxml.jackson.databind.JsonNode sum = pos.get(0).path("summary");
                    row.put("todaySales", sum.path("todaySales").asText()).put("todaySalesCnt", sum.path("todaySalesCnt").asText())
                            .put("todayCompare", sum.path("todayCompare").asText());
                    ArrayNode events = Store.JSON.createArrayNode();
                    ((ArrayNode) events(store, id, "").get("events")).forEach(e -> {
                        if (events.size() < 2) events.add(obj().put("color", e.path("color").asText()).put("eventName", e.path("eventNm").asText())
                                .put("sime", e.path("amount").asText()).put("eventDate", java.time.format.DateTimeFormatter.ofPattern("MM.dd HH:mm")
                                        .format(java.time.Instant.ofEpochMilli(e.path("salesTm").asLong()).atZone(java.time.ZoneId.systemDefault()))));
                    });
                    row.set("events", events);
                }
                shops.add(row);
            }
            return Reply.json(ok().set("shops", shops));
        });
    }

    /** The dashboard's staff row (MainShopDetail.Enter): who is in today (an open visit) and who has left; none without staff. */
    static ObjectNode staff(Store store, String shopId) {
        java.util.List<ObjectNode> staffs = store.where("staffs", "shopId", shopId);
        if (staffs.isEmpty()) return null;
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        ObjectNode status = obj();
        ArrayNode in = status.putArray("ER"), out = status.putArray("ET");
        for (ObjectNode staff : staffs) {
            java.util.List<ObjectNode> visits = store.where("staffVisits", "staffId", staff.path("id").asText());
            visits.removeIf(v -> v.path("enterDate").asLong() < today);
            if (!visits.isEmpty()) (visits.stream().anyMatch(v -> v.path("exitDate").asLong(0) == 0) ? in : out).add(staff.path("staffName").asText());
        }
        return obj().put("title", "Staff").set("status", status);
    }

    /** The shop's bills (of the POS asked for) as PosDetailActivity's EventSummary rows, 30 s of video around each. */
    private static Reply events(Store store, Req req) {
        ObjectNode reply = events(store, req.param("id"), req.param("posId"));
        java.util.List<com.fasterxml.jackson.databind.JsonNode> list = new java.util.ArrayList<>();
        reply.get("events").forEach(list::add);
        // a day's list (date yyyyMMdd) sorted by time or by amount (sime)
        String date = req.param("date");
        if (date != null && !date.isEmpty()) list.removeIf(e -> !date.equals(day(e.path("salesTm").asLong())));
        // the event types chosen ("1,": PAY, "2,": CANCEL, as the eventTypes route numbers them)
        String types = req.param("eventTps");
        if (types != null && !types.isEmpty()) list.removeIf(e -> !java.util.List.of(types.split(",")).contains("PAY".equals(e.path("eventTp").asText()) ? "1" : "2"));
        list.sort(Comparator.comparingLong(e -> e.path("sime".equals(req.param("sortField")) ? "sime" : "salesTm").asLong()));
        if (!"asc".equals(req.param("sorting"))) java.util.Collections.reverse(list);
        ((ArrayNode) reply.get("events")).removeAll().addAll(list);
        return Reply.json(reply);
    }

    private static String day(long time) {
        return java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd"));
    }

    /** The sales reply's posItems: the items of the paid bills between the days, summed by name, with their share of the sales. */
    static ArrayNode posItems(java.util.List<ObjectNode> bills, java.time.LocalDate from, java.time.LocalDate to) {
        java.util.Map<String, long[]> items = new java.util.LinkedHashMap<>();
        long total = 0;
        for (ObjectNode bill : bills) {
            java.time.LocalDate d = java.time.Instant.ofEpochMilli(bill.path("salesTm").asLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            if (!bill.path("eventTp").asText().equals("PAY") || d.isBefore(from) || !d.isBefore(to)) continue;
            for (com.fasterxml.jackson.databind.JsonNode item : bill.path("items")) {
                long[] sum = items.computeIfAbsent(item.path("itemName").asText(), k -> new long[2]);
                sum[0] += item.path("itemPrice").asLong() * item.path("itemCnt").asLong();
                sum[1] += item.path("itemCnt").asLong();
                total += item.path("itemPrice").asLong() * item.path("itemCnt").asLong();
            }
        }
        ArrayNode list = Store.JSON.createArrayNode();
        for (java.util.Map.Entry<String, long[]> e : items.entrySet()) {
            list.add(obj().put("itemName", e.getKey()).put("itemSales", String.valueOf(e.getValue()[0])).put("itemCnt", String.valueOf(e.getValue()[1]))
                    .put("itemPercent", String.format("%.1f%%", e.getValue()[0] * 100.0 / total)));
        }
        return list;
    }

    /** PosBillDetailActivity's receipt: the bill's amount (paid by card) and its items. */
    private static Reply bill(Store store, Req req) {
        ObjectNode bill = store.find("sales", req.param("billId"));
        if (bill == null) return Reply.json(CloudRoutes.fail("NO_BILL"));
        String amount = bill.path("amount").asText();
        ObjectNode detail = obj().put("sime", amount).put("adcsum", amount).put("acash", "0").put("acard", amount);
        ArrayNode items = detail.putArray("posItems");
        for (com.fasterxml.jackson.databind.JsonNode item : bill.path("items")) {
            items.add(obj().put("itemName", item.path("itemName").asText()).put("itemPrice", item.path("itemPrice").asText())
                    .put("itemCnt", item.path("itemCnt").asText()).put("itemSales", String.valueOf(item.path("itemPrice").asLong() * item.path("itemCnt").asLong())));
        }
        return Reply.json(ok().set("detail", detail));
    }

    private static ObjectNode events(Store store, String shopId, String posId) {
        ArrayNode events = Store.JSON.createArrayNode();
        store.where("sales", "shopId", shopId).stream()
                .filter(b -> posId == null || posId.isEmpty() || posId.equals(b.path("posId").asText()))
                .sorted(Comparator.comparingLong((ObjectNode b) -> b.path("salesTm").asLong()).reversed())
                .forEach(b -> events.add(obj().put("posId", b.path("posId").asText()).put("salesTm", b.path("salesTm").asText())
                        .put("start", b.path("salesTm").asLong() - 10000).put("end", b.path("salesTm").asLong() + 20000)
                        .put("billNo", b.path("id").asText()).put("eventTp", b.path("eventTp").asText()).put("eventNm", b.path("eventTp").asText())
                        .put("amount", b.path("amount").asLong()).put("color", b.path("eventTp").asText().equals("PAY") ? "#3478F6" : "#FF3B30").put("sime", b.path("amount").asText())));
        return ok().set("events", events);
    }
}
