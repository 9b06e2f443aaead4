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
        server.route("GET", POS + "shop/{id}/currentEvents", PosEnterRoutes::events);
        server.route("GET", POS + "shop/{id}/events", PosEnterRoutes::events);
        server.route("GET", POS + "shop/{id}/timeline/events", PosEnterRoutes::events);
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
        // EnterSetting5Activity's users tab: the shop's staff ("staffs"; invited "w" until they answer).
        server.route("GET", CloudRoutes.API + "shop/{id}/access/sources", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            ArrayNode list = Store.JSON.createArrayNode();
            for (ObjectNode staff : store.where("staffs", "shopId", req.param("id"))) {
                list.add(obj().put("paycoId", staff.path("paycoId").asText()).put("nickName", staff.path("staffName").asText())
                        .put("userId", staff.path("userId").asText()).put("enterStatus", staff.path("enterStatus").asText())
                        .put("lbsAgreed", "ok").put("bleStatus", "on"));
            }
            ObjectNode reply = ok().put("shopName", shop.path("shopName").asText()).put("regDate", shop.path("regDate").asLong()).put("officeGoingAlarmOn", "off");
            return Reply.json(reply.set("list", list));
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
        return Reply.json(events(store, req.param("id"), req.param("posId")));
    }

    private static ObjectNode events(Store store, String shopId, String posId) {
        ArrayNode events = Store.JSON.createArrayNode();
        store.where("sales", "shopId", shopId).stream()
                .filter(b -> posId == null || posId.isEmpty() || posId.equals(b.path("posId").asText()))
                .sorted(Comparator.comparingLong((ObjectNode b) -> b.path("salesTm").asLong()).reversed())
                .forEach(b -> events.add(obj().put("posId", b.path("posId").asText()).put("salesTm", b.path("salesTm").asText())
                        .put("start", b.path("salesTm").asLong() - 10000).put("end", b.path("salesTm").asLong() + 20000)
                        .put("billNo", b.path("id").asText()).put("eventTp", b.path("eventTp").asText()).put("eventNm", b.path("eventTp").asText())
                        .put("amount", b.path("amount").asLong()).put("color", b.path("eventTp").asText().equals("PAY") ? "#3478F6" : "#FF3B30").put("sime", "N")));
        return ok().set("events", events);
    }
}
