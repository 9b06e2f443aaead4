/*
 * Stand-in routes of AI people counting (json/biz/ of portal.camera.example): a shop's people per
 * hour of a day and per day of a week, from the seed's "aiCounts" (one item a shop, its people each
 * hour, the same every day); the shop's AI settings (hours, size, staff, tables, people) with its
 * people-counting cameras and their zone counts; the cameras' people and table zones; the AI
 * monitor page (www.camera.example/aimonitor/), which sends a visitor without a session to login.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.fail;
import static stubs.server.CloudRoutes.ok;
import static stubs.server.SignInRoutes.obj;

final class AiCountRoutes {
    private AiCountRoutes() {}

    static void register(StandInServer server) {
        server.route("GET", "aimonitor", (store, req) -> {
            ObjectNode shop = store.find("shops", String.valueOf(req.param("shopId")));
            String body = !store.sessions.containsKey(String.valueOf(req.cookies.get(CloudRoutes.SESSION))) || shop == null
                    ? "<script>TCB2BInterface.goView('login')</script>"
                    : shop.path("shopName").asText() + ": " + hourly(store, shop.path("id").asText()) + "<button onclick=\"TCB2BInterface.close()\">x</button>";
            return Reply.text("text/html;charset=UTF-8", "<html><body>" + body + "</body></html>");
        });
        // A week from startTime: the people of each day, labelled MM.dd.
        server.route("GET", API + "shops/{id}/ai/peopleArea/daily", (store, req) -> {
            long start = Long.parseLong(req.param("startTime"));
            int days = req.param("untilDays") == null ? 7 : Integer.parseInt(req.param("untilDays")), sum = 0;
            for (JsonNode n : hourly(store, req)) sum += n.asInt();
            ArrayNode data = Store.JSON.createArrayNode(), items = Store.JSON.createArrayNode();
            for (int d = 0; d < days; d++) {
                data.add(sum);
                items.add(new SimpleDateFormat("MM.dd").format(new Date(start + d * 86_400_000L)));
            }
            return Reply.json(ok().set("peopleArea", chart(data, items, sum)));
        });
        // A day: the people of each interval, labelled by its hour.
        server.route("GET", API + "shops/{id}/ai/peopleArea/minute", (store, req) -> Reply.json(ok().set("peopleArea", day(store, req.param("id"), Integer.parseInt(req.param("interval"))))));
        server.route("GET", API + "shops/{id}/ai", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            if (shop == null) return Reply.json(fail("NOT_FOUND"));
            ObjectNode setting = ok().put("shopId", shop.path("id").asText()).put("shopName", shop.path("shopName").asText());
            setting.setAll(settings(store, req.param("id")));
            ArrayNode cameras = setting.putArray("aiCameras");
            for (ObjectNode c : store.where("cameras", "shopId", req.param("id"))) {
                cameras.add(obj().<ObjectNode>set("camera", c.deepCopy()).put("peopleZoneCount", zones(store, c, "PEOPLE_COUNT_ZONE").size())
                        .put("tableZoneCount", zones(store, c, "TABLE_ZONE").size()));
            }
            return Reply.json(setting);
        });
        // The fields sent replace the kept ones.
        server.route("PUT", API + "shops/{id}/ai", (store, req) -> {
            ObjectNode kept = settings(store, req.param("id"));
            req.body.fields().forEachRemaining(f -> {
                if (f.getKey().equals("is24Hours")) kept.put(f.getKey(), Boolean.parseBoolean(f.getValue().asText()));
                else kept.put(f.getKey(), Integer.parseInt(f.getValue().asText()));
            });
            return Reply.json(ok());
        });
        // The zones of a camera of one type, each "x,y,x,y,..." in permille.
        // (by name: "cameras/{id}/alarmZones/newOne" is the event zones')
        for (String type : new String[]{"PEOPLE_COUNT_ZONE", "TABLE_ZONE", "FACE_ZONE"}) server.route("GET", API + "cameras/{id}/alarmZones/" + type, (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            if (camera == null) return Reply.json(fail("NOT_FOUND"));
            return Reply.json(ok().put("cameraId", req.param("id")).set("zones", zones(store, camera, type).deepCopy()));
        });
        server.route("POST", API + "cameras/{id}/alarmZones/{zoneType}", (store, req) -> {
            ArrayNode zones = zones(store, store.find("cameras", req.param("id")), req.param("zoneType"));
            String index = String.valueOf(zones.size() == 0 ? 1 : zones.get(zones.size() - 1).path("zoneIndex").asInt() + 1);
            zones.add(obj().put("zoneIndex", index).put("color", req.param("color")).put("coordinate", req.param("coordinate")));
            return Reply.json(ok().put("zoneIndex", index));
        });
        server.route("PUT", API + "cameras/{id}/alarmZones/{zoneType}/{zoneIndex}", (store, req) -> {
            for (JsonNode z : zones(store, store.find("cameras", req.param("id")), req.param("zoneType")))
                if (z.path("zoneIndex").asText().equals(req.param("zoneIndex"))) ((ObjectNode) z).put("coordinate", req.param("coordinate"));
            return Reply.json(ok());
        });
        server.route("DELETE", API + "cameras/{id}/alarmZones/{zoneType}/{zoneIndex}", (store, req) -> {
            ArrayNode zones = zones(store, store.find("cameras", req.param("id")), req.param("zoneType"));
            for (int i = zones.size() - 1; i >= 0; i--) if (zones.get(i).path("zoneIndex").asText().equals(req.param("zoneIndex"))) zones.remove(i);
            return Reply.json(ok());
        });
    }

    private static JsonNode hourly(Store store, Req req) {
        return hourly(store, req.param("id"));
    }

    private static JsonNode hourly(Store store, String shopId) {
        ObjectNode counts = store.find("aiCounts", shopId);
        return counts == null ? Store.JSON.createArrayNode() : counts.path("hourly");
    }

    /** A day of the shop's people: each interval (60 or 10 minutes; the dashboard's 5 or 60) labelled by its hour. */
    static ObjectNode day(Store store, String shopId, int interval) {
        int max = 0;
        ArrayNode data = Store.JSON.createArrayNode(), items = Store.JSON.createArrayNode();
        JsonNode hourly = hourly(store, shopId);
        for (int m = 0; m < 24 * 60; m += interval) {
            data.add(hourly.path(m / 60).asInt());
            max = Math.max(max, hourly.path(m / 60).asInt());
            items.add(m % 60 == 0 ? String.valueOf(m / 60) : "");
        }
        return chart(data, items, max);
    }

    private static ObjectNode chart(ArrayNode data, ArrayNode items, int max) {
        return obj().<ObjectNode>set("data", data)
                .<ObjectNode>set("yAxis", obj().put("min", 0).put("max", Math.max(max, 10))).set("xAxis", obj().set("items", items));
    }

    /** The shop's AI settings kept in its "aiCounts" item ("setting"). */
    private static ObjectNode settings(Store store, String shopId) {
        ObjectNode counts = store.find("aiCounts", shopId);
        if (counts == null) counts = store.add("aiCounts", obj().put("id", shopId));
        return counts.has("setting") ? (ObjectNode) counts.get("setting") : counts.putObject("setting");
    }

    /** The camera's zones of a type, kept on the camera under "aiZones". */
    private static ArrayNode zones(Store store, ObjectNode camera, String type) {
        ObjectNode all = camera.has("aiZones") ? (ObjectNode) camera.get("aiZones") : camera.putObject("aiZones");
        return all.has(type) ? (ArrayNode) all.get(type) : all.putArray(type);
    }
}
