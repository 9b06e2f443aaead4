/*
 * Stand-in for the cloud service's sensor, door lock and plug API (json/biz/), as routes of
 * StandInServer: the lists of all sensors and door locks by shop, rename, removal,
 * plug on/off and door lock open/close, and the DIDs, answered from the store's "sensors" in the shapes the app's screens parse.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.server.StandInServer.Reply;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.fail;
import static stubs.server.CloudRoutes.ok;
import static stubs.server.SignInRoutes.obj;

final class SensorRoutes {
    private SensorRoutes() {}

    static void register(StandInServer server) {
        // All sensors (door locks aside) and all door locks, by shop.
        server.route("GET", API + "sensors", (store, req) -> Reply.json(byShop(store, false)));
        server.route("GET", API + "doorlocks", (store, req) -> Reply.json(byShop(store, true)));
        server.route("POST", API + "sensor/{id}", (store, req) -> {
            ObjectNode sensor = store.find("sensors", req.param("id"));
            if (sensor == null) return Reply.json(fail("NOT_FOUND"));
            sensor.put("deviceName", req.param("sensorName"));
            return Reply.json(ok());
        });
        // The camera that records a sensor's events.
        server.route("PUT", API + "sensor/{id}/camera/{cameraId}", (store, req) -> {
            ObjectNode sensor = store.find("sensors", req.param("id"));
            if (sensor == null || store.find("cameras", req.param("cameraId")) == null) return Reply.json(fail("NOT_FOUND"));
            sensor.put("connectedCameraId", req.param("cameraId"));
            // its events recorded by no camera yet are played from this one
            store.where("events", "sensorId", sensor.path("id").asText()).stream().filter(e -> !e.has("monitoringCameraId")).forEach(e -> e.put("monitoringCameraId", req.param("cameraId")));
            return Reply.json(ok());
        });
        // A plug switched on or off, a door lock opened or closed: the device takes the new state at once.
        server.route("PUT", API + "shops/{id}/sensors/{sensorId}", (store, req) -> {
            ObjectNode sensor = store.find("sensors", req.param("sensorId"));
            if (sensor == null) return Reply.json(fail("NOT_FOUND"));
            String status = req.param("status");
            sensor.put("eventStatus", status).put("eventStatusText", Character.toUpperCase(status.charAt(0)) + status.substring(1) + (status.startsWith("o") ? "" : "d"))
                    .put("eventRegDate", System.currentTimeMillis());
            // ...and reports it as an event of the day (the screens' last events).
            boolean lock = sensor.path("sensorType").asText().startsWith("DOORLOCK");
            store.add("events", obj().put("shopId", sensor.path("shopId").asText()).put("sensorId", sensor.path("id").asText())
                    .put("iotHubId", sensor.path("iotHubId").asText()).put("eventType", lock ? "DOORLOCK_EVENT" : "SENSOR_PLUG")
                    .put("status", lock ? ("open".equals(status) ? "DLO" : "DLC") : status.toUpperCase()).put("regDate", System.currentTimeMillis())
                    .put("playStartTime", System.currentTimeMillis()).put("playEndTime", System.currentTimeMillis() + 30_000).put("aosMessage", sensor.path("deviceName").asText() + " " + sensor.path("eventStatusText").asText().toLowerCase())
                    .put("detectTimeText", new SimpleDateFormat("HH:mm").format(new Date())));
            return Reply.json(ok());
        });
        // Removing a sensor or door lock from its hub ("REMOVE_OK").
        server.route("PUT", API + "install/sensors/installStatus", (store, req) -> Reply.json(
                "REMOVE_OK".equals(req.param("installStatus")) && store.remove("sensors", req.param("sensorId")) ? ok() : fail("NOT_FOUND")));
        registerDids(server);
        // A temperature/humidity sensor's readings: by hour of a day (minute), by day of a range (daily), by month of a year (monthly).
        server.route("GET", API + "shops/{id}/sensors/{sensorId}/data/{period}", (store, req) -> {
            ObjectNode sensor = store.find("sensors", req.param("sensorId"));
            if (sensor == null) return Reply.json(fail("NOT_FOUND"));
            JsonNode readings = sensor.path("readings");
            int n = switch (req.param("period")) {
                case "daily" -> (int) Math.max(1, (Long.parseLong(req.param("endTime")) - Long.parseLong(req.param("startTime"))) / 86_400_000L + 1);
                case "monthly" -> 12;
                default -> 24;
            };
            ArrayNode temp = Store.JSON.createArrayNode(), humid = Store.JSON.createArrayNode();
            for (int i = 0; i < n; i++) {
                temp.add(readings.path("temp").path(i % readings.path("temp").size()).asText());
                humid.add(readings.path("humid").path(i % readings.path("humid").size()).asText());
            }
            return Reply.json(ok().put("type", req.param("period")).<ObjectNode>set("data", obj().<ObjectNode>set("temp", temp).set("humid", humid))
                    .set("graph", obj().put("minTemp", -10).put("maxTemp", 40).put("minHumid", 0).put("maxHumid", 100)));
        });
    }

    /** DIDs: all of them by shop, those in no shop yet (the pool), one with its contents, rename, removal. */
    static void registerDids(StandInServer server) {
        server.route("GET", API + "preInstallDidList", (store, req) -> {
            ArrayNode pool = Store.JSON.createArrayNode();
            for (JsonNode d : store.list("dids")) if (!d.hasNonNull("shopId")) pool.add(obj().put("didId", d.path("id").asText()).put("serialNo", d.path("serialNo").asText())
                    .put("labelName", d.path("labelName").asText()).put("connected", d.path("connected").asBoolean()));
            return Reply.json(ok().set("didList", pool));
        });
        server.route("GET", API + "dids", (store, req) -> {
            ArrayNode shops = Store.JSON.createArrayNode();
            for (JsonNode shop : store.list("shops")) {
                ArrayNode dids = Store.JSON.createArrayNode();
                for (ObjectNode d : store.where("dids", "shopId", shop.path("id").asText())) {
                    dids.add(d.deepCopy().put("didId", d.path("id").asText()).put("installDateText", new SimpleDateFormat("yyyy.MM.dd").format(new Date(d.path("regDate").asLong()))));
                }
                shops.add(obj().put("shopId", shop.path("id").asText()).put("shopName", shop.path("shopName").asText())
                        .put("isOwner", shop.path("myShop").asBoolean(true)).put("result", "on").set("dids", dids));
            }
            return Reply.json(ok().set("shops", shops));
        });
        server.route("GET", API + "shops/{id}/dids/{didId}", (store, req) -> {
            ObjectNode did = store.find("dids", req.param("didId"));
            if (did == null) return Reply.json(fail("NOT_FOUND"));
            return Reply.json(ok().<ObjectNode>set("did", did.deepCopy()).set("didContentList", did.path("contents").deepCopy()));
        });
        server.route("PUT", API + "shops/{id}/dids/{didId}", (store, req) -> {
            ObjectNode did = store.find("dids", req.param("didId"));
            if (did == null) return Reply.json(fail("NOT_FOUND"));
            did.put("labelName", req.param("didName"));
            return Reply.json(ok());
        });
        server.route("DELETE", API + "shops/{id}/dids/{didId}", (store, req) -> Reply.json(store.remove("dids", req.param("didId")) ? ok() : fail("NOT_FOUND")));
    }

    private static ObjectNode byShop(Store store, boolean doorlocks) {
        ArrayNode shops = Store.JSON.createArrayNode();
        for (JsonNode shop : store.list("shops")) {
            ArrayNode sensors = Store.JSON.createArrayNode();
            for (ObjectNode s : store.where("sensors", "shopId", shop.path("id").asText())) {
                if (s.path("sensorType").asText().startsWith("DOORLOCK") != doorlocks) continue;
                ObjectNode hub = store.find("iotHubs", s.path("iotHubId").asText());
                sensors.add(obj().put("sensorId", s.path("id").asText()).put("sensorName", s.path("deviceName").asText())
                        .put("status", s.path("eventStatusText").asText()).put("eventStatus", s.path("eventStatus").asText())
                        .put("detectTime", new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(s.path("eventRegDate").asLong())))
                        .put("sensorType", s.path("sensorType").asText()).put("eventRegDate", s.path("eventRegDate").asLong())
                        .put("sensorStatus", s.path("sensorStatus").asText()).put("controllerStatus", hub == null ? "off" : hub.path("controlStatus").asText()));
            }
            shops.add(obj().put("shopId", shop.path("id").asText()).put("shopName", shop.path("shopName").asText())
                    .put("isOwner", shop.path("myShop").asBoolean(true)).put("result", "on").set("sensors", sensors));
        }
        return ok().set("shops", shops);
    }
}
