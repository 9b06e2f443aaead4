/*
 * Stand-in for the app API's (json/biz/) shop notification settings: the alarm tab's overview and schedule, a shop's security, air and
 * plug notification lists (the shop's own switch, then its devices of that kind, each on or off)
 * and their changes, and a temperature/humidity sensor's alarm (on or off, preset 1 to 3, limits).
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.fail;
import static stubs.server.CloudRoutes.ok;
import static stubs.server.SignInRoutes.obj;

/**
 * Serves the shop notification routes by reading and writing fields kept directly on the store's
 * shop, sensor and camera objects, so a later GET returns what a PUT set. Reads fall back to
 * OVERVIEW's defaults and to a schedule of 32,400,000 to 79,200,000 ms (09:00 to 22:00). Each
 * kind's list puts the shop's own switch first, then its sensors sorted by type (TEMP_HUMID is
 * air, PLUG is plug, any other is security), and, for security only, its cameras. save walks the
 * parallel comma-separated lists and stops with NOT_FOUND at the first unknown item, leaving
 * earlier changes in place.
 */
final class ShopNotisRoutes {
    private ShopNotisRoutes() {}

    /** The shop's notification overview: each setting and its default. */
    private static final String[][] OVERVIEW = {{"notifyAutoOn", "off"}, {"notifySettingType", "schedule"}, {"secNotifyOn", "on"}, {"inoutNotifyOn", "on"},
            {"faceDetectNotifyOn", "on"}, {"posNotifyOn", "on"}, {"airNotifyOn", "on"}, {"plugNotifyOn", "on"}, {"posNotifyType", "all"}, {"pushOn", "on"}};

    static void register(StandInServer server) {
        // The alarm tab: every kind's switch, push on or off, all day or by schedule (days 1 Sunday to 7 Saturday, times in ms of the day).
        server.route("GET", API + "shop/{id}/notifyConfig2", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            if (shop == null) return Reply.json(fail("NOT_FOUND"));
            ObjectNode config = obj().put("hasDoorLock", String.valueOf(store.where("sensors", "shopId", shop.path("id").asText()).stream()
                    .anyMatch(s -> s.path("sensorType").asText().startsWith("DOORLOCK"))));
            for (String[] key : OVERVIEW) config.put(key[0], shop.path(key[0]).asText(key[1]));
            config.set("notifySchedule", obj().put("repeatOn", shop.path("repeatOn").asText("2,3,4,5,6,"))
                    .put("startAt", shop.path("startAt").asLong(32_400_000L)).put("stopAt", shop.path("stopAt").asLong(79_200_000L)));
            return Reply.json(ok().set("notifyConfig", config));
        });
        server.route("PUT", API + "shop/{id}/notifyConfig2", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            if (shop == null) return Reply.json(fail("NOT_FOUND"));
            for (String[] key : OVERVIEW) shop.put(key[0], req.param(key[0]));
            shop.put("repeatOn", req.param("repeatOn")).put("startAt", Long.parseLong(req.param("startAt"))).put("stopAt", Long.parseLong(req.param("stopAt")));
            return Reply.json(ok());
        });
        for (String kind : new String[] {"security", "air", "plug"}) {
            server.route("GET", API + "shop/{id}/notifyConfig2/" + kind, (store, req) -> {
                ObjectNode shop = store.find("shops", req.param("id"));
                if (shop == null) return Reply.json(fail("NOT_FOUND"));
                ArrayNode list = Store.JSON.createArrayNode();
                list.add(obj().put("id", shop.path("id").asText()).put("type", "shop").put("sensorType", "").put("name", shop.path("shopName").asText())
                        .put("notifyOn", shop.path(key(kind)).asText("on")));
                for (ObjectNode s : store.where("sensors", "shopId", shop.path("id").asText())) {
                    String type = s.path("sensorType").asText();
                    if (!kind.equals(type.equals("TEMP_HUMID") ? "air" : type.equals("PLUG") ? "plug" : "security")) continue;
                    list.add(obj().put("id", s.path("id").asText()).put("type", type.startsWith("DOORLOCK") ? "doorlock" : "sensor").put("sensorType", type)
                            .put("name", s.path("deviceName").asText()).put("notifyOn", s.path("notifyOn").asText("on")));
                }
                if (kind.equals("security")) {
                    for (ObjectNode c : store.where("cameras", "shopId", shop.path("id").asText())) {
                        list.add(obj().put("id", c.path("id").asText()).put("type", "camera").put("sensorType", "")
                                .put("name", c.path("labelName").asText()).put("notifyOn", c.path("notifyOn").asText("on")));
                    }
                }
                return Reply.json(ok().put("type", kind).set("configList", list));
            });
            server.route("PUT", API + "shop/{id}/notifyConfig2/" + kind, (store, req) -> save(store, req, kind));
        }
        server.route("GET", API + "sensors/{id}/airNotifyConfig", (store, req) -> {
            ObjectNode sensor = store.find("sensors", req.param("id"));
            if (sensor == null) return Reply.json(fail("NOT_FOUND"));
            ObjectNode config = obj().put("sensorId", sensor.path("id").asText()).put("notifyOn", "on").put("alarmConfig", 1)
                    .put("minTemp", 0.0).put("maxTemp", 10.0).put("minHumid", 20).put("maxHumid", 80);
            for (String field : new String[] {"notifyOn", "alarmConfig", "minTemp", "maxTemp", "minHumid", "maxHumid"}) if (sensor.has(field)) config.set(field, sensor.get(field));
            return Reply.json(ok().setAll(config));
        });
        server.route("PUT", API + "sensors/{id}/airNotifyConfig", (store, req) -> {
            ObjectNode sensor = store.find("sensors", req.param("id"));
            if (sensor == null) return Reply.json(fail("NOT_FOUND"));
            sensor.setAll(obj().put("notifyOn", req.param("notifyOn")).put("alarmConfig", Integer.parseInt(req.param("alarmConfig")))
                    .put("minTemp", Double.parseDouble(req.param("minTemp"))).put("maxTemp", Double.parseDouble(req.param("maxTemp")))
                    .put("minHumid", (int) Double.parseDouble(req.param("minHumid"))).put("maxHumid", (int) Double.parseDouble(req.param("maxHumid"))));
            return Reply.json(ok());
        });
    }

    /** The shop's switch of a kind, as the overview names it. */
    private static String key(String kind) {
        return (kind.equals("security") ? "sec" : kind) + "NotifyOn";
    }

    /** The lists "id", "type" and "notifyOn" (comma-separated, in step): the shop's switch of this kind, or a device's. */
    static Reply save(Store store, StandInServer.Req req, String kind) {
        String[] ids = req.query.get("id").split(","), types = req.param("type").split(","), on = req.param("notifyOn").split(",");
        for (int i = 0; i < ids.length; i++) {
            ObjectNode item = store.find(types[i].equals("shop") ? "shops" : types[i].equals("camera") ? "cameras" : "sensors", ids[i]);
            if (item == null) return Reply.json(fail("NOT_FOUND"));
            item.put(types[i].equals("shop") ? key(kind) : "notifyOn", on[i]);
        }
        return Reply.json(ok());
    }
}
