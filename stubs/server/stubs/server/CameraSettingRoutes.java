/*
 * Stand-in routes for the camera settings (com.milevo.toastcamui.setting): deleting a camera, the
 * time zones (the seed's "timezones") a camera can be set to, and the camera's power schedule;
 * the shop's notification schedule and POS notification, as their generic PUTs left them.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;

final class CameraSettingRoutes {
    private CameraSettingRoutes() {}

    static void register(StandInServer server) {
        server.route("DELETE", CloudRoutes.API + "cameras/{id}", (store, req) ->
                Reply.json(store.remove("cameras", req.param("id")) ? CloudRoutes.ok() : CloudRoutes.fail("NOT_FOUND")));
        server.route("GET", CloudRoutes.API + "timezone", (store, req) -> Reply.json(store.list("timezones")));
        server.route("GET", CloudRoutes.API + "shop/{id}/notifyConfig", (store, req) -> {
            ObjectNode kept = store.doc(req.path);
            ObjectNode schedule = kept == null ? Store.JSON.createObjectNode().put("alarmOn", "off").put("alarmAlways", "on") : kept.deepCopy();
            return Reply.json(CloudRoutes.ok().set("notifySchedule", schedule));
        });
        server.route("GET", "json/bizpos/shop/{id}/notify", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            return Reply.json(CloudRoutes.ok().put("posNotifyOn", shop.path("posNotifyOn").asText("off")).put("posNotifyType", shop.path("posNotifyType").asText("alert")));
        });
    }

    /** The power schedule a camera's config holds, from the fields its PUT sets. */
    static ObjectNode schedule(ObjectNode camera) {
        ObjectNode schedule = Store.JSON.createObjectNode().put("scheduleOn", camera.path("scheduleOn").asText("off"));
        for (String f : new String[]{"startAt", "stopAt", "repeatOn"}) if (camera.has(f)) schedule.put(f, camera.path(f).asText());
        return schedule;
    }

    /** A zone code as a camera's config holds it: "code,zone,zone,offset" (the code itself when unknown). */
    static String zone(Store store, String code) {
        for (JsonNode z : store.list("timezones")) {
            if (z.path("code").asText().equals(code)) {
                String name = z.path("localName").asText();
                return code + "," + name + "," + name + "," + z.path("offset").asText();
            }
        }
        return code;
    }
}
