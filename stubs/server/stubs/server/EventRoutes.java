/*
 * Stand-in for the camera event routes of the app API (json/biz/): a camera's alarm zones and its
 * events of an hour grouped as EventGroups; a zone added (newOne, then its label put), renamed, deleted; from the store's "alarmZones" (one item a camera) and
 * "events"; the event next to / before a time among the given zones (the player's next/prev) and one event's summary.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.ok;

final class EventRoutes {
    private EventRoutes() {}

    static void register(StandInServer server) {
        server.route("GET", API + "cameras/{id}/alarmZones", (store, req) -> Reply.json(zones(store, req.param("id"))));
        // A new zone: the first free index 1..8, off and unnamed until its label is put.
        server.route("GET", API + "cameras/{id}/alarmZones/newOne", (store, req) -> {
            ArrayNode zones = (ArrayNode) zones(store, req.param("id")).get("zones");
            int index = 1;
            while (zone(zones, String.valueOf(index)) != null) index++;
            ObjectNode zone = zones.addObject().put("id", String.valueOf(index)).put("uid", "Z" + index).put("labelName", "")
                    .put("color", "#00AA00").put("status", "off").put("coordinate", "25,25,75,75");
            return Reply.json(zone);
        });
        server.route("PUT", API + "cameras/{id}/alarmZones/{zoneIndex}", (store, req) -> {
            ObjectNode zone = zone(zones(store, req.param("id")).get("zones"), req.param("zoneIndex"));
            if (zone == null) return Reply.json(ok().put("code", "fail"));
            for (String field : new String[]{"labelName", "coordinate", "status"}) if (req.param(field) != null) zone.put(field, req.param(field));
            return Reply.json(ok());
        });
        server.route("DELETE", API + "cameras/{id}/alarmZones/{zoneIndex}", (store, req) -> {
            ArrayNode zones = (ArrayNode) zones(store, req.param("id")).get("zones");
            for (int i = 0; i < zones.size(); i++) if (zones.get(i).path("id").asText().equals(req.param("zoneIndex"))) {
                zones.remove(i);
                return Reply.json(ok());
            }
            return Reply.json(ok().put("code", "fail"));
        });
        server.route("GET", API + "v2/cameras/{id}/eventGroups", EventRoutes::groups);
        server.route("GET", API + "v3/cameras/{id}/eventGroups", EventRoutes::groups);
        server.route("GET", API + "cameras/{id}/nextEventWithRange", (store, req) -> adjacent(store, req, true));
        server.route("GET", API + "cameras/{id}/prevEventWithRange", (store, req) -> adjacent(store, req, false));
        server.route("GET", API + "cameras/{id}/eventGroups/{groupId}/summary", EventRoutes::summary);
        server.route("GET", API + "v3/cameras/{id}/eventGroups/{groupId}/summary", EventRoutes::summary);
    }

    static ObjectNode zones(Store store, String cameraId) {
        ObjectNode zones = store.find("alarmZones", cameraId);
        if (zones == null) zones = store.add("alarmZones", ok().put("id", cameraId).put("cameraId", cameraId));
        if (!zones.has("zones")) zones.putArray("zones");
        return zones;
    }

    private static ObjectNode zone(JsonNode zones, String index) {
        for (JsonNode z : zones) if (z.path("id").asText().equals(index)) return (ObjectNode) z;
        return null;
    }

    /** The camera's events start..end, newest first, each as an EventGroups.Item. */
    private static Reply groups(Store store, Req req) {
        long from = Long.parseLong(req.param("start")), to = Long.parseLong(req.param("end"));
        List<ObjectNode> events = store.where("events", "cameraId", req.param("id")).stream()
                .filter(e -> e.path("regDate").asLong() >= from && e.path("regDate").asLong() < to)
                .sorted(Comparator.comparingLong((ObjectNode e) -> e.path("regDate").asLong()).reversed()).collect(Collectors.toList());
        ArrayNode list = Store.JSON.createArrayNode();
        for (ObjectNode e : events) list.add(group(store, e));
        return Reply.json(ok().set("events", list));
    }

    /** The camera's nearest event after (or before) queryTime whose zone uid or index is in filters, as a Timeline.Event; none: an empty 204. */
    private static Reply adjacent(Store store, Req req, boolean next) {
        long time = Long.parseLong(req.param("queryTime"));
        List<String> codes = List.of(req.param("filters") == null ? new String[0] : req.param("filters").split(","));
        return store.where("events", "cameraId", req.param("id")).stream()
                .filter(e -> next ? e.path("regDate").asLong() > time : e.path("regDate").asLong() < time)
                .filter(e -> codes.contains(e.path("zoneUid").asText()) || codes.contains(e.path("zoneIdx").asText()))
                .min(Comparator.comparingLong((ObjectNode e) -> Math.abs(e.path("regDate").asLong() - time)))
                .map(e -> Reply.json(Store.JSON.createObjectNode().put("id", e.path("id").asText()).put("startTime", e.path("regDate").asText())
                        .put("endTime", e.path("playEndTime").asText()).put("playStartTime", e.path("playStartTime").asText())
                        .put("playEndTime", e.path("playEndTime").asText()).put("zoneIdxs", e.path("zoneIdx").asText("0")).put("sgid", "")))
                .orElse(Reply.text("application/json", "").status(204));
    }

    private static Reply summary(Store store, Req req) {
        ObjectNode e = store.find("events", req.param("groupId"));
        return e == null ? Reply.json(ok().put("code", "fail")).status(404) : Reply.json(group(store, e));
    }

    static ObjectNode group(Store store, ObjectNode e) {
        ObjectNode item = Store.JSON.createObjectNode().put("id", e.path("id").asText())
                .put("startTime", e.path("regDate").asText()).put("endTime", e.path("playEndTime").asText())
                .put("playStartTime", e.path("playStartTime").asText()).put("playEndTime", e.path("playEndTime").asText())
                .put("labelName", e.path("aosMessage").asText()).put("zoneUidxs", e.path("zoneUid").asText("0")).put("zoneIdxs", e.path("zoneIdx").asText("0"));
        ArrayNode details = item.putArray("zoneDetails");
        for (JsonNode z : zones(store, e.path("cameraId").asText()).path("zones")) {
            if (z.path("uid").asText().equals(e.path("zoneUid").asText())) details.add(Store.JSON.createObjectNode().put("zoneIdx", z.path("id").asText()).put("msg", z.path("labelName").asText()));
        }
        return item;
    }
}
