/*
 * Stand-in for the cloud service's install API (install/json/biz/ of www.camera.example) and for the
 * device side of an install: the app asks for an install key and polls whether a device has
 * registered with it; a device (stubs.device.StandInCamera) that has read the key registers itself.
 * Also the installed-device list and a camera's network info that the Wi-Fi change reads, and the
 * installs by the code scanned on the device: a dome/bullet camera, a gateway's cameras and a shop's DID; the LTE APN presets.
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
                        .put("labelName", req.param("serialNo")).put("modelName", req.param("modelName")).put("streamStatus", "on")
                        .put("recorderType", "camera").put("regDate", System.currentTimeMillis()).put("isShared", false));
                if (shop != null) camera.put("shopId", shop.path("id").asText());
            }
            camera.put("controlStatus", "on").put("ssid", req.param("ssid"));
            key.put("deviceId", camera.path("id").asText());
            return Reply.json(CloudRoutes.ok().put("deviceId", camera.path("id").asText()));
        });
        // A registered device back online on a new Wi-Fi, by its serial number (a Wi-Fi change over v2 carries no install key).
        server.route("POST", "install/json/device/online", (store, req) -> {
            String devices = "iothub".equals(req.param("type")) ? "iotHubs" : "cameras";
            ObjectNode device = store.where(devices, "serialNo", req.param("serialNo")).stream().findFirst().orElse(null);
            if (device == null) return Reply.json(CloudRoutes.fail("NOT_FOUND"));
            device.put("controlStatus", "on").put("ssid", req.param("ssid"));
            return Reply.json(CloudRoutes.ok());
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
        // A DVR registered by the mac its code carries joins the user's first shop; once there, its link status is 2 (linked).
        server.route("POST", CloudRoutes.API + "install/recorders", (store, req) -> {
            String mac = Store.JSON.readTree(req.param("recorderInfo")).path("serialNo").asText();
            JsonNode shop = store.where("shops", "myShop", "true").stream().findFirst().orElse(null);
            store.add("cameras", obj().put("serialNo", mac).put("labelName", mac).put("recorderType", "dvr").put("controlStatus", "on")
                    .put("shopId", shop == null ? null : shop.path("id").asText()).put("regDate", System.currentTimeMillis()));
            return Reply.json(CloudRoutes.ok());
        });
        server.route("GET", CloudRoutes.API + "install/recorders/status", (store, req) ->
                Reply.json(CloudRoutes.ok().put("status", store.where("cameras", "serialNo", req.param("serialNo")).isEmpty() ? 1 : 2)));
        // A camera's network: its name and the Wi-Fi it is on.
        server.route("GET", CloudRoutes.API + "devices/{type}/{id}/networkInfo", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            return Reply.json(camera == null ? CloudRoutes.fail("NOT_FOUND") : CloudRoutes.ok().set("config", obj().put("id", camera.path("id").asText())
                    .put("labelName", camera.path("labelName").asText()).put("serialNo", camera.path("serialNo").asText())
                    .put("ssid", camera.path("ssid").asText(null)).put("controlStatus", camera.path("controlStatus").asText())));
        });
        // The LTE carriers' APN presets offered in Japan (webDomain's static file).
        server.route("GET", "static/ltevendor.json", (store, req) -> Reply.json(CloudRoutes.ok().set("apns", store.list("lteApnPresets"))));
        // A dome/bullet camera by its serial number joins the user's first shop; a serial already registered is refused.
        server.route("POST", CloudRoutes.API + "cameras", (store, req) ->
                Reply.json(addCamera(store, req.param("serialNo")) ? CloudRoutes.ok() : CloudRoutes.fail("ALREADY_INSTALLED").put("msg", "already installed")));
        // A gateway's cameras (its code's cameraSns, comma-joined) join the user's first shop; those already registered are install errors.
        server.route("PUT", CloudRoutes.API + "gateway/cameras", (store, req) -> {
            ArrayNode complete = Store.JSON.createArrayNode(), failed = Store.JSON.createArrayNode();
            for (String serial : String.valueOf(req.param("cameraSns")).split(",")) (addCamera(store, serial) ? complete : failed).add(serial);
            return Reply.json(CloudRoutes.ok().<ObjectNode>set("completeCameras", complete).set("installError", failed));
        });
        // A DID from the pool, by its serial, joins the shop under the name given; one already in a shop is refused.
        server.route("POST", CloudRoutes.API + "shops/{id}/pooledDids/{serial}/install", (store, req) -> {
            ObjectNode pooled = store.where("dids", "serialNo", req.param("serial")).stream().findFirst().orElse(null);
            if (pooled != null && pooled.hasNonNull("shopId")) return Reply.json(CloudRoutes.fail("ALREADY_INSTALLED").put("message", "This DID is already installed."));
            if (pooled == null) pooled = store.add("dids", obj().put("serialNo", req.param("serial")).put("connectStatus", "on").put("connected", true));
            pooled.put("shopId", req.param("id")).put("labelName", req.param("didName")).put("regDate", System.currentTimeMillis());
            return Reply.json(CloudRoutes.ok());
        });
    }

    private static boolean addCamera(Store store, String serial) {
        if (!store.where("cameras", "serialNo", serial).isEmpty()) return false;
        JsonNode shop = store.where("shops", "myShop", "true").stream().findFirst().orElse(null);
        store.add("cameras", obj().put("serialNo", serial).put("labelName", serial).put("recorderType", "camera").put("controlStatus", "on")
                .put("streamStatus", "on").put("shopId", shop == null ? null : shop.path("id").asText()).put("regDate", System.currentTimeMillis()));
        return true;
    }
}
