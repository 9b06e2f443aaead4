/*
 * Stand-in routes for an IoT hub's settings (com.milevo.toastcambiz.activity.iothub.setting):
 * the firmware upgrade it is asked to start, after which it offers no upgrade; and a hub taking in a
 * sensor or door lock near it (its "nearby" devices) when the install wizard puts it in INSTALL_READY.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;

import stubs.server.StandInServer.Reply;

final class IotHubRoutes {
    private IotHubRoutes() {}

    static void register(StandInServer server) {
        server.route("POST", CloudRoutes.API + "devices/{type}/{id}/firmwareUpgrade", (store, req) -> {
            ObjectNode hub = store.find("iotHubs", req.param("id"));
            if (hub == null) return Reply.json(CloudRoutes.fail("NOT_FOUND"));
            hub.put("needUpgrade", "NO");
            return Reply.json(CloudRoutes.ok());
        });
        // The shop's hubs, which take sensors.
        server.route("GET", CloudRoutes.API + "controllers/isSensorSupport", (store, req) -> {
            ArrayNode list = Store.JSON.createArrayNode();
            ObjectNode shop = store.find("shops", req.param("shopId"));
            for (ObjectNode hub : store.where("iotHubs", "shopId", req.param("shopId"))) {
                list.add(SignInRoutes.obj().put("controllerType", "IOTHUB").put("controllerId", hub.path("id").asText()).put("labelName", hub.path("labelName").asText())
                        .put("regDate", hub.path("regDate").asLong()).put("shopId", shop.path("id").asText()).put("shopName", shop.path("shopName").asText()));
            }
            return Reply.json(CloudRoutes.ok().set("list", list));
        });
        // The hub told to wait for a new device (INSTALL_READY) or to stop waiting (*_STOP).
        server.route("POST", CloudRoutes.API + "install/sensors/controller/mode", (store, req) -> {
            ObjectNode hub = store.find("iotHubs", req.param("controllerId"));
            if (hub == null) return Reply.json(CloudRoutes.fail("NOT_FOUND"));
            boolean stop = req.param("mode").endsWith("_STOP");
            hub.put("installMode", stop ? "INSTALL_NORMAL" : req.param("mode"));
            return Reply.json(stop ? CloudRoutes.ok() : CloudRoutes.ok().set("controller", SignInRoutes.obj().put("controllerId", hub.path("id").asText()).put("controllerType", "IOTHUB")));
        });
        // Asked for its state, a waiting hub takes in the first device near it of the kind asked (a door lock or a sensor).
        server.route("GET", CloudRoutes.API + "install/sensors/controller/mode", (store, req) -> {
            ObjectNode hub = store.find("iotHubs", req.param("controllerId"));
            if (hub == null) return Reply.json(CloudRoutes.fail("NOT_FOUND"));
            String mode = hub.path("installMode").asText("INSTALL_NORMAL");
            if ("INSTALL_READY".equals(mode)) {
                for (Iterator<JsonNode> it = hub.withArray("nearby").elements(); it.hasNext(); ) {
                    ObjectNode device = (ObjectNode) it.next();
                    if (device.path("sensorType").asText().startsWith("DOORLOCK") != "DOORLOCK".equals(req.param("type"))) continue;
                    it.remove();
                    ObjectNode shop = store.find("shops", hub.path("shopId").asText());
                    store.add("sensors", device.put("shopId", shop.path("id").asText()).put("iotHubId", hub.path("id").asText()));
                    return Reply.json(CloudRoutes.ok().put("mode", "INSTALL_OK").put("sensorId", device.path("id").asText()).put("sensorName", device.path("deviceName").asText())
                            .put("sensorType", device.path("sensorType").asText()).put("sensorModelName", device.path("sensorModelId").asText()).put("shopName", shop.path("shopName").asText())
                            .put("labelName", hub.path("labelName").asText()).put("controllerName", hub.path("labelName").asText()).put("message", device.path("deviceName").asText() + " installed"));
                }
            }
            return Reply.json(CloudRoutes.ok().put("mode", mode));
        });
    }
}
