package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;

import static stubs.server.SignInRoutes.obj;
import static stubs.server.CloudRoutes.ok;

/** Staff access logging (toastcamcore access): the shops' geofences and beacons, the network check and the staff's access reports ("accessReports"). */
final class AccessRoutes {

    /** Adds to the accessManager reply each shop's geofence (its place: "position" "lat,lng" and "distance") and the beacons of its entrance cameras ("beaconId" "uuid:major:minor"). */
    static ObjectNode points(Store store, ObjectNode reply) {
        ArrayNode geofences = reply.putArray("geofenceList"), beacons = reply.putArray("accessList");
        for (JsonNode shop : store.list("shops")) {
            String id = shop.path("id").asText();
            if (shop.hasNonNull("position")) geofences.add(obj().put("shopId", id).put("position", shop.path("position").asText()).put("distance", shop.path("distance").asDouble()));
            for (String cameraId : shop.path("beaconCameraId").asText().split(",")) {
                ObjectNode camera = cameraId.isEmpty() ? null : store.find("cameras", cameraId);
                if (camera != null && camera.hasNonNull("beaconId")) beacons.add(obj().put("shopId", id).put("cameraId", cameraId).put("beaconId", camera.path("beaconId").asText()));
            }
        }
        return reply;
    }

    static void register(StandInServer server) {
        // ReportingService: one entry or exit of the signed-in staff member, kept as sent.
        server.route("POST", CloudRoutes.API + "shop/{id}/access/staff", (store, req) -> {
            if (store.find("shops", req.param("id")) == null) return Reply.json(CloudRoutes.fail("NO_SHOP"));
            store.add("accessReports", obj().put("shopId", req.param("id")).put("isEnter", Boolean.parseBoolean(req.param("isEnter")))
                    .put("time", Long.parseLong(req.param("time"))).put("type", req.param("type")).put("beaconUUID", req.param("beaconUUID")));
            return Reply.json(ok());
        });
        // The entry check: ok when the phone calls from the shop's own network address ("ip").
        server.route("GET", CloudRoutes.API + "shop/{id}/access/compareIp", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            return Reply.json(shop != null && req.from.equals(shop.path("ip").asText()) ? ok() : CloudRoutes.fail("OTHER_NETWORK"));
        });
    }
}
