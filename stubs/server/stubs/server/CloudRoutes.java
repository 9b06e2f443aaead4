/*
 * Stand-in for the cloud service's app API (json/biz/ of portal.camera.example), as routes of
 * StandInServer: the token login that sets the session cookies, the user, the device token and
 * the main screen's shops, dashboards, controller status and notices, answered from the store in
 * the shapes of com.milevo.toastcamcore.net.model and com.milevo.toastcambiz.api.model.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

import static stubs.server.SignInRoutes.obj;

final class CloudRoutes {
    private CloudRoutes() {}

    static final String API = "json/biz/";
    static final String SESSION = "TOASTCAM_SES";

    static void register(StandInServer server) {
        server.route("GET", API + "handyLogin/cookie", CloudRoutes::login);
        server.route("GET", API + "logout", CloudRoutes::logout);
        server.route("GET", API + "bizToastcamUser/logout", CloudRoutes::logout);
        server.route("POST", API + "deviceToken/register", (store, req) -> {
            store.write(req.path, req.body);
            ObjectNode app = store.settings("app");
            return Reply.json(ok().put("aosMinimumVersion", app.path("aosMinimumVersion").asText())
                    .put("aosLastVersion", app.path("aosLastVersion").asText())
                    .put("noticeId", app.path("noticeId").asText()));
        });
        server.route("GET", API + "v2/users/me", (store, req) -> {
            ObjectNode user = user(store, req).deepCopy();
            user.remove("password");
            return Reply.json(user.<ObjectNode>setAll(ok()).put("useAiPeopleCount", store.isPaid("aiPeopleCount"))
                    .put("useAiFaceDetect", store.isPaid("aiFaceDetect")));
        });
        server.route("PUT", API + "users/me/lbsAgreed", (store, req) -> {
            user(store, req).put("lbsAgreed", req.param("isAgreed"));
            return Reply.json(ok());
        });
        server.route("GET", API + "app/dashboard/shops", (store, req) -> {
            ArrayNode shops = Store.JSON.createArrayNode();
            for (JsonNode shop : store.list("shops")) shops.add(shop(store, (ObjectNode) shop));
            return Reply.json(ok().set("shops", shops));
        });
        server.route("GET", API + "dashboard/v5/shops/{id}", CloudRoutes::dashboard);
        server.route("GET", API + "dashboard/v2/shops/{id}/events", CloudRoutes::events);
        server.route("GET", API + "shops/{id}/controllerstatus", (store, req) -> {
            List<String> off = new ArrayList<>();
            for (ObjectNode device : devices(store, req.param("id"))) {
                if (!device.path("controlStatus").asText().equalsIgnoreCase("on")) off.add(device.path("labelName").asText());
            }
            return Reply.json(ok().put("status", off.isEmpty())
                    .put("msg", off.isEmpty() ? "" : "Disconnected: " + String.join(", ", off)));
        });
        // Camera groups, the user's own and those shared with them: plain arrays.
        server.route("GET", API + "group/myGroups", (store, req) -> groups(store, false));
        server.route("GET", API + "group/share/sharedGroups", (store, req) -> groups(store, true));
        // The shop's sensor notification icon: 1 on, 2 off; a PUT sends the current state to flip it.
        server.route("GET", API + "shop/{id}/notifyConfig2/icon", (store, req) -> {
            int icon = store.find("shops", req.param("id")).path("notifyIcon").asInt(1);
            return Reply.json(ok().put("type", "icon").put("notifyIcon", icon).put("pushOn", icon == 1 ? "on" : "off"));
        });
        server.route("PUT", API + "shop/{id}/notifyConfig2/icon", (store, req) -> {
            store.find("shops", req.param("id")).put("notifyIcon", "on".equals(req.param("currentPushOn")) ? 2 : 1);
            return Reply.json(ok());
        });
        // POS (json/bizpos/): the shop's POS list and its sales summary.
        server.route("GET", "json/bizpos/shop/{id}/posList", (store, req) -> {
            ArrayNode list = Store.JSON.createArrayNode();
            for (ObjectNode pos : store.where("pos", "shopId", req.param("id"))) {
                list.add(view(store, "pos", pos));
            }
            return Reply.json(ok().set("posLit", list));
        });
        server.route("GET", "json/bizpos/shop/{id}/sales/summary", (store, req) -> {
            List<ObjectNode> pos = store.where("pos", "shopId", req.param("id"));
            return Reply.json(pos.isEmpty() ? fail("NO_POS") : ok().set("summary", pos.get(0).path("summary")));
        });
        server.route("GET", API + "notices/{id}", (store, req) -> {
            ObjectNode notice = store.find("notices", req.param("id"));
            return notice == null ? Reply.json(fail("NOT_FOUND")).status(404) : Reply.json(notice);
        });
    }

    /** The app API answers 401 to a request without a live session cookie, login aside. */
    static Reply checkSession(Store store, Req req) {
        if (!req.path.startsWith("json/") || req.path.startsWith(API + "handyLogin/")) return null;
        String session = req.cookies.get(SESSION);
        if (session != null && store.sessions.containsKey(session)) return null;
        return Reply.json(fail("NOT_LOGIN").put("msg", "login required")).status(401);
    }

    /** A token issued by the sign-in stand-in opens a session: TOASTCAM_SES and toastcam cookies. */
    private static Reply login(Store store, Req req) {
        String token = String.valueOf(req.param("accessToken"));
        String userId = store.tokens.get(token);
        if (userId == null) return Reply.json(fail("INVALID_TOKEN").put("msg", "invalid access token"));
        ObjectNode user = store.find("users", userId);
        // Any parameter besides these two is an agreement the login carries.
        if (req.query.keySet().stream().anyMatch(k -> !k.equals("accessToken") && !k.equals("deviceType"))) {
            user.put("policyAgree", "ok");
        }
        String session = store.issue(store.sessions, userId);
        return Reply.json(ok().put("policyAgree", user.path("policyAgree").asText()))
                .header("Set-Cookie", SESSION + "=\"" + session + "\"; Path=/")
                .header("Set-Cookie", "toastcam=" + token + "; Path=/");
    }

    private static Reply logout(Store store, Req req) {
        store.sessions.remove(req.cookies.get(SESSION));
        return Reply.json(ok()).header("Set-Cookie", SESSION + "=; Path=/; Max-Age=0")
                .header("Set-Cookie", "toastcam=; Path=/; Max-Age=0");
    }

    /** MainShopDetail: the shop with its cameras and hubs as controllers, and its sensors. */
    private static Reply dashboard(Store store, Req req) {
        ObjectNode shop = store.find("shops", req.param("id"));
        if (shop == null) return Reply.json(fail("NOT_FOUND"));
        ObjectNode view = shop(store, shop);
        ArrayNode controllers = view.putArray("controllerList");
        for (ObjectNode device : devices(store, shop.path("id").asText())) {
            boolean camera = store.find("cameras", device.path("id").asText()) == device;
            controllers.add(obj().put("deviceType", camera ? "CAMERA" : "IOTHUB")
                    .put("deviceId", device.path("id").asText()).put("isBeacon", false)
                    .set(camera ? "cameraInfo" : "iotHubInfo", camera ? camera(store, device) : device));
        }
        List<ObjectNode> pos = store.where("pos", "shopId", shop.path("id").asText());
        view.put("posCnt", pos.size());
        if (!pos.isEmpty()) {
            view.put("posId", pos.get(0).path("id").asText()).put("posName", pos.get(0).path("posName").asText())
                    .put("posCameraId", pos.get(0).path("cameraId").asText(null));
        }
        ArrayNode sensors = Store.JSON.createArrayNode();
        for (ObjectNode sensor : store.where("sensors", "shopId", shop.path("id").asText())) {
            ObjectNode hub = store.find("iotHubs", sensor.path("iotHubId").asText());
            String hubStatus = hub == null ? "off" : hub.path("controlStatus").asText();
            ObjectNode item = sensor.deepCopy();
            item.put("deviceType", "SENSOR");
            item.set("sensorInfo", obj().put("id", sensor.path("id").asText())
                    .put("isUseBattery", sensor.path("isUseBattery").asBoolean())
                    .put("sensorStatus", sensor.path("sensorStatus").asText())
                    .put("sensorType", sensor.path("sensorType").asText()).put("controllerStatus", hubStatus));
            item.set("iotHubInfo", obj().put("id", sensor.path("iotHubId").asText()).put("controlStatus", hubStatus));
            sensors.add(item);
        }
        return Reply.json(ok().<ObjectNode>set("shop", view).set("shopEventByDevices", sensors));
    }

    /** MainShopEvent: events since the timestamp, and the latest warningEventLimit events. */
    private static Reply events(Store store, Req req) {
        long since = Long.parseLong(req.param("timestamp") == null ? "0" : req.param("timestamp"));
        int limit = Integer.parseInt(req.param("warningEventLimit") == null ? "1" : req.param("warningEventLimit"));
        List<ObjectNode> events = store.where("events", "shopId", req.param("id"));
        events.sort(Comparator.comparingLong((ObjectNode e) -> e.path("regDate").asLong()).reversed());
        ArrayNode warnings = Store.JSON.createArrayNode();
        for (ObjectNode e : events.subList(0, Math.min(limit, events.size()))) {
            warnings.add(view(store, "events", e));
        }
        long count = events.stream().filter(e -> e.path("regDate").asLong() >= since).count();
        return Reply.json(ok().put("eventCount", count).set("warningEvents", warnings));
    }

    /** An item as the app reads it: its fields, its id also as "shopId", "cameraId", "posId", ... */
    static ObjectNode view(Store store, String collection, ObjectNode item) {
        ObjectNode view = collection.equals("cameras") ? camera(store, item) : item.deepCopy();
        return view.put((collection.equals("pos") ? "pos" : collection.replaceAll("s$", "")) + "Id", item.path("id").asText());
    }

    /** A shop as MainShop.Item and MainShopDetail.Shop read it. */
    private static ObjectNode shop(Store store, ObjectNode shop) {
        return view(store, "shops", shop).put("posExists", !store.where("pos", "shopId", shop.path("id").asText()).isEmpty());
    }

    /** A camera as Shop.Camera reads it; cloud recording only where a test paid for it. */
    static ObjectNode camera(Store store, ObjectNode camera) {
        boolean paid = store.isPaid("cloudRecording") || store.isPaid("cloudRecording:" + camera.path("id").asText());
        ObjectNode view = camera.deepCopy().put("cloud", paid).put("recordType", paid ? "cvr" : "live");
        long end = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        return paid ? view.put("saveEndDate", end).put("serviceEndDate", end) : view.putNull("saveEndDate").putNull("serviceEndDate");
    }

    private static Reply groups(Store store, boolean shared) {
        ArrayNode groups = Store.JSON.createArrayNode();
        for (JsonNode group : store.list("groups")) {
            if (group.path("shared").asBoolean() == shared) groups.add(group);
        }
        return Reply.json(groups);
    }

    /** The shop's cameras, then its IoT hubs. */
    private static List<ObjectNode> devices(Store store, String shopId) {
        List<ObjectNode> devices = new ArrayList<>(store.where("cameras", "shopId", shopId));
        devices.addAll(store.where("iotHubs", "shopId", shopId));
        return devices;
    }

    private static ObjectNode user(Store store, Req req) {
        return store.find("users", store.sessions.get(req.cookies.get(SESSION)));
    }

    static ObjectNode ok() {
        return obj().put("code", "ok");
    }

    private static ObjectNode fail(String errorCode) {
        return obj().put("code", "fail").put("errorCode", errorCode);
    }
}
