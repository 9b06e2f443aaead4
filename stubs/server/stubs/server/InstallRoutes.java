/*
 * Stand-in for the cloud service's install API (install/json/biz/ of www.camera.example) and for the
 * device side of an install: the app asks for an install key and polls whether a device has
 * registered with it; a device (stubs.device.StandInCamera) that has read the key registers itself.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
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
        // The device's call: a camera (or with type=iothub a hub) joins the first shop of the key's user, online.
        server.route("POST", "install/json/device/register", (store, req) -> {
            ObjectNode key = store.find("installKeys", req.param("installKey"));
            if (key == null || key.has("deviceId")) return Reply.json(obj().put("code", "nok").put("errorCode", "INVALID_INSTALL_KEY"));
            JsonNode shop = store.where("shops", "myShop", "true").stream().findFirst().orElse(null);
            ObjectNode camera = store.add("iothub".equals(req.param("type")) ? "iotHubs" : "cameras", obj().put("serialNo", req.param("serialNo"))
                    .put("labelName", req.param("serialNo")).put("controlStatus", "on").put("streamStatus", "on")
                    .put("recorderType", "camera").put("regDate", System.currentTimeMillis()).put("isShared", false));
            if (shop != null) camera.put("shopId", shop.path("id").asText());
            key.put("deviceId", camera.path("id").asText());
            return Reply.json(CloudRoutes.ok().put("deviceId", camera.path("id").asText()));
        });
    }
}
