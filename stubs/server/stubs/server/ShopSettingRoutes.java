/*
 * Stand-in for the app API's (json/biz/) shop setting routes: the user's controllers (cameras and
 * IoT hubs, each with its shop's name), a shop's details and POS notification, the shop list and the widget's events, the shop camera list, and a shop's shares (collection
 * "shopShares"): the receivers, a new share with an account the service knows, option changes
 * and removal.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.ok;
import static stubs.server.SignInRoutes.obj;

final class ShopSettingRoutes {
    private ShopSettingRoutes() {}

    static void register(StandInServer server) {
        server.route("GET", API + "controllers", (store, req) -> {
            ArrayNode list = Store.JSON.createArrayNode();
            for (String kind : new String[] {"cameras", "iotHubs"}) {
                for (JsonNode d : store.list(kind)) {
                    ObjectNode shop = store.find("shops", d.path("shopId").asText());
                    list.add(obj().put("controllerType", kind.equals("cameras") ? "CAMERA" : "IOTHUB").put("controllerId", d.path("id").asText())
                            .put("labelName", d.path("labelName").asText()).put("serialNo", d.path("serialNo").asText()).put("thumbnailPath", kind.equals("cameras") ? PlayerRoutes.thumbnail(d) : null)
                            .put("shopId", shop == null ? null : shop.path("id").asText()).put("shopName", shop == null ? null : shop.path("shopName").asText()));
                }
            }
            return Reply.json(ok().set("list", list));
        });
        // A shop's fields change (as the generic write keeps them); the cameras and hubs listed are its own, the others leave it.
        server.route("PUT", API + "v2/shop/{id}", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            if (shop == null) return Reply.json(CloudRoutes.fail("NOT_FOUND"));
            store.merge(shop, req.body.deepCopy());
            String[][] kinds = {{"cameras", "cameraIds"}, {"iotHubs", "iotHubIds"}};
            for (String[] kind : kinds) {
                if (req.param(kind[1]) == null) continue;
                java.util.List<String> ids = java.util.List.of(req.param(kind[1]).split(","));
                for (JsonNode d : store.list(kind[0])) {
                    if (ids.contains(d.path("id").asText())) ((ObjectNode) d).put("shopId", shop.path("id").asText());
                    else if (shop.path("id").asText().equals(d.path("shopId").asText())) ((ObjectNode) d).remove("shopId");
                }
            }
            return Reply.json(ok());
        });
        // The shop's POS notification: on or off, for all sales or alerts only.
        server.route("GET", API + "shop/{id}/notifyConfig2/pos", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            return Reply.json(ok().put("type", "pos").put("posNotifyOn", shop.path("posNotifyOn").asText("on")).put("posNotifyType", shop.path("posNotifyType").asText("all")));
        });
        server.route("PUT", API + "shop/{id}/notifyConfig2/posNotify", (store, req) -> {
            store.find("shops", req.param("id")).put("posNotifyOn", req.param("posNotifyOn")).put("posNotifyType", req.param("posNotifyType"));
            return Reply.json(ok());
        });
        // The home-screen widget's latest shop events, newest first: "「device」message" and the time seen.
        server.route("GET", API + "event/shop/{id}/widget", (store, req) -> {
            java.util.List<ObjectNode> events = store.where("events", "shopId", req.param("id"));
            events.sort((a, b) -> Long.compare(b.path("regDate").asLong(), a.path("regDate").asLong()));
            ArrayNode list = Store.JSON.createArrayNode();
            for (ObjectNode e : events.subList(0, Math.min(events.size(), req.param("limit") == null ? 1 : Integer.parseInt(req.param("limit"))))) {
                boolean sensor = e.has("sensorId");
                ObjectNode device = sensor ? store.find("sensors", e.path("sensorId").asText()) : store.find("cameras", e.path("cameraId").asText());
                list.add(obj().put("controllerId", e.path(sensor ? "iotHubId" : "cameraId").asText()).put("regDate", e.path("regDate").asLong())
                        .put("widgetMessage", "「" + (device == null ? "" : device.path(sensor ? "deviceName" : "labelName").asText()) + "」" + e.path("aosMessage").asText())
                        .put("detectTimeText", new java.text.SimpleDateFormat("MM.dd HH:mm").format(new java.util.Date(e.path("regDate").asLong()))));
            }
            return Reply.json(ok().set("shopEvents", list));
        });
        server.route("GET", API + "shops", (store, req) -> {
            ArrayNode list = Store.JSON.createArrayNode();
            for (JsonNode shop : store.list("shops")) list.add(CloudRoutes.view(store, "shops", (ObjectNode) shop));
            return Reply.json(ok().set("shops", list));
        });
        server.route("GET", API + "shop/cameras", (store, req) -> Reply.json(store.list("cameras")));
        server.route("GET", API + "shop/share/{id}/receiver", (store, req) -> {
            ArrayNode list = Store.JSON.createArrayNode();
            store.where("shopShares", "shopId", req.param("id")).forEach(list::add);
            return Reply.json(list);
        });
        // A share goes only to an account the service knows; options "1,a,b,c,d" as a list of ints.
        server.route("POST", API + "shop/share/{id}", (store, req) -> {
            ObjectNode receiver = store.find("users", req.param("receiverId"));
            if (receiver == null) return Reply.json(CloudRoutes.fail("NO_USER").put("message", "No account " + req.param("receiverId")));
            ObjectNode share = obj().put("shopId", req.param("id")).put("sharedUserId", receiver.path("uid").asText())
                    .put("receiverAccount", req.param("receiverId")).put("receiverName", req.param("receiverName"))
                    .put("regDate", System.currentTimeMillis()).put("lastViewDate", 0).put("isRejected", "no").put("shareStatus", true);
            share.set("shareOptions", options(req.param("shareOptions")));
            String id = store.add("shopShares", share).path("id").asText();
            return Reply.json(ok().put("shareId", share.put("shareId", id).path("id").asText()));
        });
        server.route("PUT", API + "shop/share/{id}/shareOption", (store, req) -> {
            ObjectNode share = store.find("shopShares", req.param("id"));
            if (share != null) share.set("shareOptions", options(req.param("shareOptions")));
            return Reply.json(share == null ? CloudRoutes.fail("NOT_FOUND") : ok());
        });
        server.route("DELETE", API + "shop/share/{id}", (store, req) -> Reply.json(store.remove("shopShares", req.param("id")) ? ok() : CloudRoutes.fail("NOT_FOUND")));
        // (after the shop/<name> routes, which it would shadow) A shop as BaseActivity.selectDevice loads it for the sensor screens: its fields and its cameras.
        server.route("GET", API + "shop/{id}", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            if (shop == null) return Reply.json(CloudRoutes.fail("NOT_FOUND"));
            ArrayNode cameras = Store.JSON.createArrayNode();
            store.where("cameras", "shopId", shop.path("id").asText()).forEach(c -> cameras.add(CloudRoutes.camera(store, c)));
            return Reply.json(CloudRoutes.view(store, "shops", shop).put("code", "ok").set("cameras", cameras));
        });
    }

    private static ArrayNode options(String text) {
        ArrayNode options = Store.JSON.createArrayNode();
        for (String o : (text == null ? "" : text).split(",")) if (!o.isEmpty()) options.add(Integer.parseInt(o.trim()));
        return options;
    }
}
