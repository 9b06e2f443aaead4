/*
 * Stand-in for the cloud service's install API (install/json/biz/ of www.camera.example) and for the
 * device side of an install: the app asks for an install key and polls whether a device has
 * registered with it; a device (stubs.device.StandInCamera) that has read the key registers itself.
 * Also the installed-device list and a camera's network info that the Wi-Fi change reads.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;

import static stubs.server.SignInRoutes.obj;

final class InstallRoutes {
    private InstallRoutes() {}

    static final String INSTALL = "install/json/biz/";

    static void register(StandInServer server) {
        // Each key is kept with the signed-in user it was issued to; without a session there is none.
        server.route("GET", INSTALL + "installKey", (store, req) -> {
            String userId = store.sessions.get(String.valueOf(req.cookies.get(CloudRoutes.SESSION)));
            if (userId == null) return Reply.json(obj().put("code", "fail").put("errorCode", "NOT_LOGIN"));
            ObjectNode key = store.add("installKeys", obj().put("userId", userId));
            return Reply.json(CloudRoutes.ok().put("installKey", key.path("id").asText()));
        });
        // "ok" once a device has registered with the key, "nok" for an unknown key, else "wait".
        server.route("GET", INSTALL + "{key}/isRegistered", (store, req) -> {
            ObjectNode key = store.find("installKeys", req.param("key"));
            String code = key == null ? "nok" : key.has("deviceId") ? "ok" : "wait";
            return Reply.json(obj().put("code", code));
        });
        // The device's call: a camera (or with type=iothub a hub) joins the first shop of the key's user, online;
        // a device already registered (re-installed, or its Wi-Fi changed) keeps its place and comes back online on its new network.
        server.route("POST", "install/json/device/register", (store, req) -> {
            ObjectNode key = store.find("installKeys", req.param("installKey"));
            if (key == null || key.has("deviceId")) return Reply.json(obj().put("code", "nok").put("errorCode", "INVALID_INSTALL_KEY"));
            String devices = "iothub".equals(req.param("type")) ? "iotHubs" : "cameras";
            ObjectNode camera = store.where(devices, "serialNo", req.param("serialNo")).stream().findFirst().orElse(null);
            if (camera == null) {
                JsonNode shop = store.where("shops", "myShop", "true").stream().findFirst().orElse(null);
                camera = store.add(devices, obj().put("serialNo", req.param("serialNo"))
                        .put("labelName", req.param("serialNo")).put("streamStatus", "on")
                        .put("recorderType", "camera").put("regDate", System.currentTimeMillis()).put("isShared", false));
                if (shop != null) camera.put("shopId", shop.path("id").asText());
            }
            camera.put("controlStatus", "on").put("ssid", req.param("ssid"));
            key.put("deviceId", camera.path("id").asText());
            return Reply.json(CloudRoutes.ok().put("deviceId", camera.path("id").asText()));
        });
        // The installed cameras (type CAMERA) or hubs (IOTHUB) of the signed-in user's shops.
        server.route("GET", CloudRoutes.API + "controllers/{type}/installed", (store, req) -> {
            boolean hubs = "IOTHUB".equals(req.param("type"));
            ArrayNode list = Store.JSON.createArrayNode();
            for (JsonNode d : store.list(hubs ? "iotHubs" : "cameras")) {
                list.add(obj().put("controllerType", hubs ? "IOTHUB" : "CAMERA").put("controllerId", d.path("id").asText())
                        .put("serialNo", d.path("serialNo").asText()).put("labelName", d.path("labelName").asText())
                        .put("shopId", d.path("shopId").asText()).put("controlStatus", d.path("controlStatus").asText()));
            }
            return Reply.json(CloudRoutes.ok().set("list", list));
        });
        // A camera's network: its name and the Wi-Fi it is on.
        server.route("GET", CloudRoutes.API + "devices/{type}/{id}/networkInfo", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            return Reply.json(camera == null ? CloudRoutes.fail("NOT_FOUND") : CloudRoutes.ok().set("config", obj().put("id", camera.path("id").asText())
                    .put("labelName", camera.path("labelName").asText()).put("serialNo", camera.path("serialNo").asText())
                    .put("ssid", camera.path("ssid").asText(null)).put("controlStatus", camera.path("controlStatus").asText())));
        });
    }
}
