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

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.UnaryOperator;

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
        // The user's own shops (the seed's are its first account's), and those shared with the user and not left.
        server.route("GET", API + "app/dashboard/shops", (store, req) -> {
            ArrayNode shops = Store.JSON.createArrayNode();
            String me = String.valueOf(store.sessions.get(req.cookies.get(SESSION)));
            for (JsonNode shop : store.list("shops")) {
                if (me.equals(ShopMemberRoutes.owner(store, shop))) shops.add(shop(store, (ObjectNode) shop));
                else if (ShopMemberRoutes.share(store, shop.path("id").asText(), me) != null) shops.add(shop(store, (ObjectNode) shop).put("myShop", false));
            }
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
                if ("no".equals(req.param("install")) == pos.hasNonNull("cameraId")) continue; // install=no: the POSes not yet on a camera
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
        registerJobs(server);
    }

    /** The jobs' screens: cameras, events, networks, sensors, door locks, POS sales, staff entry, AI. */
    private static void registerJobs(StandInServer server) {
        // Cameras: all, or a shop's in the order PUT shop/{id}/order set; that PUT also moves the cameras it names into the shop.
        server.route("GET", API + "v2/cameras", (store, req) -> Reply.json(cameras(store, null)));
        server.route("GET", API + "v3/cameras", (store, req) -> Reply.json(cameraList(cameras(store, null))));
        server.route("GET", API + "shops/{id}/cameras", (store, req) -> Reply.json(cameraList(cameras(store, req.param("id")))));
        server.route("PUT", API + "shop/{id}/order", (store, req) -> {
            ArrayNode order = store.find("shops", req.param("id")).putArray("cameraIds");
            for (String id : split(req.param("cameraIds"))) {
                if (store.find("cameras", id) != null) order.add(store.find("cameras", id).put("shopId", req.param("id")).path("id").asText());
            }
            return Reply.json(ok());
        });
        server.route("GET", API + "cameras/{id}/token", (store, req) -> store.find("cameras", req.param("id")) == null ? Reply.json(fail("NOT_FOUND"))
                : Reply.json(ok().put("cameraId", req.param("id")).put("userId", user(store, req).path("id").asText()).put("token", Store.newId())
                .put("cvrHostPort", store.settings("app").path("cvrHostPort").asText()).put("regDate", System.currentTimeMillis()).put("lifeTime", 3600)));
        // Camera settings: the seed's defaults under what the camera holds; a PUT changes the camera ("name" is its label).
        server.route("GET", API + "cameras/{id}/config", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            if (camera == null) return Reply.json(fail("NOT_FOUND"));
            return Reply.json(ok().<ObjectNode>setAll(store.settings("cameraConfig").deepCopy().<ObjectNode>setAll(camera(store, camera)))
                    .put("name", camera.path("labelName").asText()).put("eventStatus", camera.path("streamStatusConfig").asText())
                    .set("cameraSchedule", CameraSettingRoutes.schedule(camera)));
        });
        server.route("PUT", API + "cameras/{id}/config", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            if (camera == null) return Reply.json(fail("NOT_FOUND"));
            store.merge(camera, req.body.deepCopy());
            if (req.body.has("name")) camera.put("labelName", req.param("name"));
            if (req.body.has("timezone")) camera.put("timezone", CameraSettingRoutes.zone(store, req.param("timezone")));
            return Reply.json(ok());
        });
        // Network settings of a camera or hub: the active network must be one the device has; the IP is DHCP or static.
        server.route("GET", API + "devices/{type}/{id}/networkConfig", (store, req) -> {
            ObjectNode device = device(store, req.param("id"));
            return device == null ? Reply.json(fail("NOT_FOUND")) : Reply.json(ok().set("networkConfig",
                    network(store, device).deepCopy().put("controlStatus", device.path("controlStatus").asText())));
        });
        server.route("PUT", API + "devices/{type}/{id}/networkConfig/selectActive", (store, req) -> {
            ObjectNode network = network(store, device(store, req.param("id")));
            int active = Integer.parseInt(req.param("networkActive"));
            if ((network.path("networkAvailable").asInt() & active) == 0) return Reply.json(fail("NETWORK_NOT_AVAILABLE"));
            network.put("networkActive", active);
            return Reply.json(ok());
        });
        server.route("PUT", API + "devices/{type}/{id}/networkConfig/ip", (store, req) -> {
            ObjectNode network = network(store, device(store, req.param("id")));
            network.put("ipType", req.param("ipMode"));
            for (String f : new String[]{"localIp", "subnetmask", "gateway"}) if (req.param(f) != null) network.put(f, req.param(f));
            return Reply.json(ok());
        });
        // IoT hubs: per shop with their sensors; one hub's settings, changed by a PUT; a DELETE removes the device.
        server.route("GET", API + "devices/{type}/manage", (store, req) -> {
            ArrayNode shops = Store.JSON.createArrayNode();
            for (JsonNode shop : store.list("shops")) {
                ArrayNode hubs = Store.JSON.createArrayNode();
                for (ObjectNode hub : store.where("iotHubs", "shopId", shop.path("id").asText())) hubs.add(hub(store, hub));
                shops.add(obj().put("shopName", shop.path("shopName").asText()).put("shopId", shop.path("id").asText())
                        .put("isShared", !shop.path("myShop").asBoolean(true)).set("iotHubs", hubs));
            }
            return Reply.json(ok().set("shops", shops));
        });
        server.route("GET", API + "devices/{type}/{id}/config", (store, req) -> {
            ObjectNode hub = store.find("iotHubs", req.param("id"));
            return hub == null ? Reply.json(fail("NOT_FOUND")) : Reply.json(ok().set("config", hub(store, hub)
                    .put("shopName", store.find("shops", hub.path("shopId").asText()).path("shopName").asText())));
        });
        server.route("PUT", API + "devices/{type}/{id}/config", (store, req) -> {
            ObjectNode device = device(store, req.param("id"));
            if (device == null) return Reply.json(fail("NOT_FOUND"));
            store.merge(device, req.body.deepCopy());
            return Reply.json(ok());
        });
        server.route("DELETE", API + "devices/{type}/{id}", (store, req) -> {
            boolean removed = store.remove("iotHubs", req.param("id")) || store.remove("cameras", req.param("id"));
            return Reply.json(removed ? ok() : fail("NOT_FOUND"));
        });
        // Events: a camera's day by hour, a shop's day (optionally of some types), a sensor's day.
        server.route("GET", API + "cameras/{id}/events/daily", (store, req) -> {
            ArrayNode hours = Store.JSON.createArrayNode();
            List<ObjectNode> events = dayEvents(store, "cameraId", req.param("id"), req.param("date"), null);
            for (int h = 0; h < 24; h++) {
                long start = dayStart(req.param("date")) + h * 3600_000L;
                ObjectNode hour = obj().put("index", h).put("start", start).put("end", start + 3599_999L);
                for (String type : new String[]{"motion", "audio", "access", "sensor"}) {
                    hour.put(type + "Count", events.stream().filter(e -> e.path("regDate").asLong() >= start && e.path("regDate").asLong() < start + 3600_000L
                            && e.path("eventType").asText().equalsIgnoreCase(type)).count());
                }
                ObjectNode zones = hour.putObject("zoneCount");
                events.stream().filter(e -> e.path("regDate").asLong() >= start && e.path("regDate").asLong() < start + 3600_000L && e.has("zoneUid"))
                        .forEach(e -> zones.put(e.path("zoneUid").asText(), String.valueOf(zones.path(e.path("zoneUid").asText()).asInt() + 1)));
                if (events.stream().anyMatch(e -> e.path("regDate").asLong() >= start && e.path("regDate").asLong() < start + 3600_000L)) hours.add(hour);
            }
            return Reply.json(ok().set("eventsGroup", hours));
        });
        server.route("GET", API + "event/shop/{id}", (store, req) -> shopEvents(dayEvents(store, "shopId", req.param("id"), req.param("date"), req.param("filter"))));
        server.route("GET", API + "event/shop/{id}/sensors/{sensorId}", (store, req) -> shopEvents(dayEvents(store, "sensorId", req.param("sensorId"), req.param("date"), null)));
        // One event, or the one next to (after/before) a time, of the sensor when one is named; with its camera's and shop's names.
        server.route("GET", API + "event/shop/{id}/events/{eventId}", (store, req) -> {
            String sensor = req.param("sensorId"), find = req.param("find");
            ObjectNode found = find == null ? store.find("events", req.param("eventId")) : store.where("events", "shopId", req.param("id")).stream()
                    .filter(e -> sensor == null || sensor.equals(e.path("sensorId").asText()))
                    .filter(e -> find.equals("next") ? e.path("regDate").asLong() > Long.parseLong(req.param("time")) : e.path("regDate").asLong() < Long.parseLong(req.param("time")))
                    .min(Comparator.comparingLong(e -> (find.equals("next") ? 1 : -1) * e.path("regDate").asLong())).orElse(null);
            if (found == null) return find == null ? Reply.json(fail("NO_EVENT")) : Reply.text("application/json", "").status(204); // none next to it: no body
            ObjectNode camera = store.find("cameras", found.path(found.has("monitoringCameraId") ? "monitoringCameraId" : "cameraId").asText());
            return Reply.json(ok().put("controllerType", found.has("sensorId") ? "iothub" : "camera").put("cameraName", camera == null ? null : camera.path("labelName").asText())
                    .put("shopName", store.find("shops", found.path("shopId").asText()).path("shopName").asText()).set("event", eventItem(found, 0)));
        });
        server.route("GET", API + "event/filter", (store, req) -> Reply.json(ok().set("filter", store.list("eventFilter"))));
        // Sensors: one sensor (with whether the user has face recognition and the lock opens by face), and its last state with its hub's.
        server.route("GET", API + "shops/{id}/sensors/{sensorId}", (store, req) -> {
            ObjectNode sensor = store.find("sensors", req.param("sensorId"));
            if (sensor == null) return Reply.json(fail("NOT_FOUND"));
            ObjectNode hub = store.find("iotHubs", sensor.path("iotHubId").asText());
            return Reply.json(ok().set("sensor", sensor.deepCopy().put("sensorId", sensor.path("id").asText()).put("sensorName", sensor.path("deviceName").asText())
                    .put("controllerId", sensor.path("iotHubId").asText()).put("shopName", store.find("shops", sensor.path("shopId").asText()).path("shopName").asText())
                    .put("controllerType", "IOTHUB").put("controllerName", hub == null ? "" : hub.path("labelName").asText()).put("controllerStatus", hub == null ? "off" : hub.path("controlStatus").asText())
                    .put("isOwner", store.find("shops", sensor.path("shopId").asText()).path("myShop").asBoolean(true))
                    .put("useAiFaceDetect", user(store, req).path("aiFace").asBoolean(true)).put("useDoorLockFaceDetect", sensor.path("aiFaceUse").asBoolean())));
        });
        server.route("GET", API + "sensors/{id}/event", (store, req) -> {
            ObjectNode sensor = store.find("sensors", req.param("id"));
            if (sensor == null) return Reply.json(fail("NOT_FOUND"));
            ObjectNode hub = store.find("iotHubs", sensor.path("iotHubId").asText());
            return Reply.json(ok().<ObjectNode>setAll(sensor.deepCopy().put("sensorId", sensor.path("id").asText()).put("controllerType", "iothub")
                    .put("controllerStatus", hub == null ? "off" : hub.path("controlStatus").asText()).put("status", sensor.path("eventStatusText").asText())
                    .put("detectTime", new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(new java.util.Date(sensor.path("eventRegDate").asLong())))));
        });
        // Door lock password and its valid time: a PUT changes the lock, which its state then shows (json/doorlock/{id}).
        server.route("PUT", API + "shops/{id}/doorlock/{lockId}", (store, req) -> {
            ObjectNode lock = store.find("sensors", req.param("lockId"));
            if (lock == null) return Reply.json(fail("NOT_FOUND"));
            String status = String.valueOf(req.param("status"));
            if (status.startsWith("password_")) lock.put("isPasswordOn", status.endsWith("enable"));
            if (status.startsWith("validtime_")) lock.put("isValidTimeOn", status.endsWith("enable"));
            if (req.param("code") != null) lock.put("password", req.param("code"));
            for (String f : new String[]{"startValidTime", "endValidTime"}) if (req.param(f) != null) lock.put(f, Long.parseLong(req.param(f)));
            return Reply.json(ok());
        });
        server.route("GET", "json/doorlock/{id}", (store, req) -> {
            ObjectNode lock = store.find("sensors", req.param("id"));
            return lock == null ? Reply.json(fail("NOT_FOUND")) : Reply.json(lock.deepCopy().setAll(ok()));
        });
        // POS sales of a day, week or month from the POS bills: compared with the period before, and the periods before it.
        server.route("GET", "json/bizpos/shop/{id}/sales/{type}", CloudRoutes::sales);
        // Staff entry: the shop's staff with their visits of a day; adding a staff invites them ("w"), a DELETE removes them.
        server.route("GET", API + "shop/{id}/access/staffs", CloudRoutes::staffs);
        server.route("POST", API + "shop/access", (store, req) -> Reply.json(ok().put("id", store.add("staffs", obj().put("shopId", req.param("shopId"))
                .put("staffName", req.param("nickName")).put("paycoId", req.param("paycoId")).put("enterStatus", "w")).path("id").asText())));
        server.route("DELETE", API + "shop/access", (store, req) -> {
            store.where("staffs", "paycoId", req.param("paycoId")).stream().filter(s -> s.path("shopId").asText().equals(req.param("shopId")))
                    .forEach(s -> store.remove("staffs", s.path("id").asText()));
            return Reply.json(ok());
        });
        // AI: the people count of a shop's cameras; face recognition's plan (unpaid unless a test paid), accounts and door locks.
        server.route("GET", API + "shops/{id}/ai/recentCountSummary", (store, req) -> Reply.json(ok().set("aiCountSummary", countSummary(store, req.param("id")))));
        // The shop's people-counting cameras (aiType 1), each with its count.
        server.route("GET", API + "shops/{id}/ai/cameras", (store, req) -> {
            ArrayNode cameras = Store.JSON.createArrayNode();
            for (ObjectNode c : store.where("cameras", "shopId", req.param("id"))) {
                if (c.path("aiType").asInt() == 1) cameras.add(obj().put("id", c.path("id").asText()).put("labelName", c.path("labelName").asText())
                        .put("isShared", c.path("isShared").asBoolean()).set("aiCountSummary", c.has("aiCount") ? ((ObjectNode) c.get("aiCount")).deepCopy().put("updateDate", System.currentTimeMillis()) : null));
            }
            return Reply.json(ok().set("cameras", cameras));
        });
        // The shop dashboard's AI part, polled.
        server.route("GET", API + "dashboard/v2/shops/{id}/ai", (store, req) -> Reply.json(ok().set("ai", ai(store, req, req.param("id")))));
        // The AI camera lists (mode and select screens): all cameras, or one shop's, in the store's order; the app sorts them.
        server.route("GET", API + "ai/cameras", (store, req) -> Reply.json(ok().set("cameras", aiCameras(store, store.list("cameras")))));
        server.route("GET", API + "ai/shop/{id}/cameras", (store, req) -> Reply.json(ok().set("cameras", aiCameras(store, store.where("cameras", "shopId", req.param("id"))))));
        server.route("GET", API + "ai/face/settings", (store, req) -> {
            boolean paid = store.isPaid("aiFaceDetect");
            ArrayNode areas = Store.JSON.createArrayNode();
            // aiType 1 counts people, 2 detects faces.
            for (JsonNode camera : store.list("cameras")) if (camera.path("aiType").asInt() == 2) areas.add(aiCamera(store, (ObjectNode) camera));
            return Reply.json(ok().<ObjectNode>set("product", obj().put("serviceType", paid ? "aiface" : "none").put("usageState", paid ? "using" : "unpaid")
                    .put("usagePercent", 0).put("expirationDate", paid ? System.currentTimeMillis() + 30L * 24 * 3600_000 : 1))
                    .<ObjectNode>set("cameraCount", obj().put("facedetect", areas.size()).put("peoplecount", store.where("cameras", "aiType", "1").size()))
                    .<ObjectNode>set("cameraDetectArea", areas).set("accounts", AiFaceRoutes.shares(store, user(store, req))));
        });
        // The user's own face account, none until the beta apply where the user says "aiFace": false.
        server.route("GET", API + "ai/face/accounts", (store, req) -> {
            ArrayNode accounts = !user(store, req).path("aiFace").asBoolean(true) ? Store.JSON.createArrayNode() : Store.JSON.createArrayNode()
                .add(obj().put("userId", user(store, req).path("id").asText()).put("account", user(store, req).path("maskingId").asText()).put("isShared", false));
            // and the face accounts others share with the user (the store's "faceShares")
            for (ObjectNode s : store.where("faceShares", "userId", user(store, req).path("id").asText()))
                accounts.add(obj().put("userId", s.path("ownerId").asText()).put("account", store.find("users", s.path("ownerId").asText()).path("maskingId").asText()).put("isShared", true));
            return Reply.json(ok().set("accounts", accounts));
        });
        server.route("GET", API + "ai/face/doorlocks/{id}", (store, req) -> {
            ObjectNode lock = store.find("sensors", req.param("id"));
            if (lock == null) return Reply.json(fail("NOT_FOUND"));
            ArrayNode cameras = Store.JSON.createArrayNode(), persons = Store.JSON.createArrayNode();
            for (String id : split(lock.path("aiFaceCameraIds").asText())) if (store.find("cameras", id) != null) cameras.add(aiCamera(store, store.find("cameras", id)));
            for (String id : split(lock.path("aiFacePersonIds").asText())) if (store.find("persons", id) != null) persons.add(store.find("persons", id));
            return Reply.json(ok().put("useAiFaceDetect", store.isPaid("aiFaceDetect")).set("config", obj().put("id", lock.path("id").asText())
                    .put("isUse", lock.path("aiFaceUse").asBoolean()).put("sensorId", lock.path("id").asText()).<ObjectNode>set("persons", persons).set("cameras", cameras)));
        });
        server.route("PUT", API + "ai/face/doorlocks/{id}/isUse", (store, req) -> lockField(store, req, "aiFaceUse", req.param("isUse")));
        server.route("PUT", API + "ai/face/doorlocks/{id}/cameras", (store, req) -> lockField(store, req, "aiFaceCameraIds", plus(store, req, "aiFaceCameraIds", "cameraIds")));
        server.route("PUT", API + "ai/face/doorlocks/{id}/persons", (store, req) -> lockField(store, req, "aiFacePersonIds", plus(store, req, "aiFacePersonIds", "personIds")));
        server.route("DELETE", API + "ai/face/doorlocks/{id}/cameras", (store, req) -> lockField(store, req, "aiFaceCameraIds", without(store, req, "aiFaceCameraIds", "cameraIds")));
        server.route("DELETE", API + "ai/face/doorlocks/{id}/persons", (store, req) -> lockField(store, req, "aiFacePersonIds", without(store, req, "aiFacePersonIds", "personIds")));
    }

    private static Reply lockField(Store store, Req req, String field, String value) {
        ObjectNode lock = store.find("sensors", req.param("id"));
        if (lock == null) return Reply.json(fail("NOT_FOUND"));
        if (field.equals("aiFaceUse")) lock.put(field, Boolean.parseBoolean(value)); else lock.put(field, value);
        return Reply.json(ok());
    }

    /** The people counts of the shop's cameras, added up. */
    private static ObjectNode countSummary(Store store, String shopId) {
        ObjectNode sum = obj().put("updateDate", System.currentTimeMillis());
        for (ObjectNode camera : store.where("cameras", "shopId", shopId)) {
            camera.path("aiCount").fields().forEachRemaining(f -> sum.put(f.getKey(), sum.path(f.getKey()).asInt() + f.getValue().asInt()));
        }
        return sum;
    }

    /** AIDashboard: per service 0 unpaid (guide), 2 paid with no camera in that mode, 1 showing. */
    static ObjectNode ai(Store store, Req req, String shopId) {
        int people = aiMode(store, shopId, "aiPeopleCount", "1"), face = aiMode(store, shopId, "aiFaceDetect", "2");
        ObjectNode ai = obj().set("displayMode", obj().put("peopleCount", people).put("faceDetect", face));
        if (people == 1) ai.set("peopleCount", obj().put("hasConfigPermission", true).put("isSetted", true)
                .put("updateDate", System.currentTimeMillis()).<ObjectNode>set("aiCountSummary", countSummary(store, shopId))
                .set("chart", obj().set("peopleArea", AiCountRoutes.day(store, shopId, req.param("interval") == null ? 5 : Integer.parseInt(req.param("interval"))))));
        if (face == 1) ai.set("faceDetect", obj().put("updateDate", System.currentTimeMillis()).put("hasConfigPermission", true)
                .put("detectRegistCount", 0).put("detectUnRegistCount", 0).<ObjectNode>set("account", obj().put("userId", user(store, req).path("id").asText())
                .put("account", user(store, req).path("maskingId").asText())).set("events", AiFaceRoutes.events(store, shopId, 0, Long.MAX_VALUE, List.of(), 5)));
        return ai;
    }

    private static int aiMode(Store store, String shopId, String flag, String aiType) {
        return !store.isPaid(flag) ? 0 : store.where("cameras", "shopId", shopId).stream().anyMatch(c -> c.path("aiType").asText().equals(aiType)) ? 1 : 2;
    }

    /** The lock's list field without the ids the request names. */
    /** The lock's ids with those the app adds (a PUT sends only the added ones). */
    private static String plus(Store store, Req req, String field, String param) {
        List<String> ids = split(store.find("sensors", req.param("id")) == null ? "" : store.find("sensors", req.param("id")).path(field).asText());
        for (String id : split(req.param(param))) if (!ids.contains(id)) ids.add(id);
        return String.join(",", ids);
    }

    private static String without(Store store, Req req, String field, String param) {
        List<String> ids = split(store.find("sensors", req.param("id")) == null ? "" : store.find("sensors", req.param("id")).path(field).asText());
        ids.removeAll(split(req.param(param)));
        return String.join(",", ids);
    }

    private static ArrayNode aiCameras(Store store, Iterable<? extends JsonNode> cameras) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode camera : cameras) list.add(aiCamera(store, (ObjectNode) camera));
        return list;
    }

    private static ObjectNode aiCamera(Store store, ObjectNode camera) {
        ObjectNode shop = store.find("shops", camera.path("shopId").asText());
        return obj().put("id", camera.path("id").asText()).put("label", camera.path("labelName").asText()).put("aiType", camera.path("aiType").asInt())
                .put("detectAreaCount", 1).put("thumbnailPath", "").put("shopId", camera.path("shopId").textValue()).put("shopName", shop == null ? "" : shop.path("shopName").asText());
    }

    /** The cameras (of one shop, in its order, then by registration), as Shop.Camera reads them. */
    private static ArrayNode cameras(Store store, String shopId) {
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode c : store.list("cameras")) if (shopId == null || shopId.equals(c.path("shopId").asText())) list.add((ObjectNode) c);
        List<String> order = new ArrayList<>();
        if (shopId != null) store.find("shops", shopId).path("cameraIds").forEach(id -> order.add(id.asText()));
        list.sort(Comparator.comparingInt((ObjectNode c) -> order.contains(c.path("id").asText()) ? order.indexOf(c.path("id").asText()) : order.size())
                .thenComparingLong(c -> c.path("regDate").asLong()));
        ArrayNode cameras = Store.JSON.createArrayNode();
        list.forEach(c -> cameras.add(camera(store, c)));
        return cameras;
    }

    /** CameraList: each camera as an item. */
    private static ObjectNode cameraList(ArrayNode cameras) {
        ArrayNode items = Store.JSON.createArrayNode();
        cameras.forEach(c -> items.add(obj().<ObjectNode>set("camera", c).set("aiCountSummary",
                c.has("aiCount") ? ((ObjectNode) c.get("aiCount")).deepCopy().put("updateDate", System.currentTimeMillis()) : null)));
        return ok().set("cameras", items);
    }

    /** A hub as DeviceManage.Hub reads it: with its sensors, each showing the hub's state. */
    private static ObjectNode hub(Store store, ObjectNode hub) {
        ArrayNode sensors = Store.JSON.createArrayNode();
        for (ObjectNode sensor : store.where("sensors", "iotHubId", hub.path("id").asText())) {
            sensors.add(obj().put("sensorId", sensor.path("id").asText()).put("sensorName", sensor.path("deviceName").asText())
                    .put("sensorType", sensor.path("sensorType").asText()).put("sensorStatus", sensor.path("sensorStatus").asText())
                    .put("status", sensor.path("eventStatusText").asText()).put("controllerStatus", hub.path("controlStatus").asText()));
        }
        return hub.deepCopy().set("sensors", sensors);
    }

    private static ObjectNode device(Store store, String id) {
        ObjectNode camera = store.find("cameras", id);
        return camera != null ? camera : store.find("iotHubs", id);
    }

    /** The device's network settings, from the seed's defaults on first use. */
    private static ObjectNode network(Store store, ObjectNode device) {
        if (!device.has("networkConfig")) device.set("networkConfig", store.settings("networkConfig").deepCopy());
        return (ObjectNode) device.get("networkConfig");
    }

    /** Midnight (local time) of a "yyyyMMdd" date. */
    private static long dayStart(String date) {
        return LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The events whose field has the value, on the day, of the types listed ("A,B"; all when empty), latest first. */
    private static List<ObjectNode> dayEvents(Store store, String field, String value, String date, String types) {
        long start = dayStart(date);
        List<String> only = split(types);
        List<ObjectNode> events = new ArrayList<>();
        for (ObjectNode e : store.where("events", field, value)) {
            long at = e.path("regDate").asLong();
            if (at >= start && at < start + 24 * 3600_000L && (only.isEmpty() || only.contains(e.path("eventType").asText()))) events.add(e);
        }
        events.sort(Comparator.comparingLong((ObjectNode e) -> e.path("regDate").asLong()).reversed());
        return events;
    }

    /** ShopEventList: the events with their hour and index, the device that saw them as controllerId. */
    private static Reply shopEvents(List<ObjectNode> events) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (ObjectNode e : events) list.add(eventItem(e, list.size()));
        return Reply.json(ok().set("shopEvents", list));
    }

    private static ObjectNode eventItem(ObjectNode e, int index) {
        return e.deepCopy().put("eventId", e.path("id").asText()).put("index", index).put("landingPage", e.path("landingPage").asText("event"))
                .put("hour", java.time.Instant.ofEpochMilli(e.path("regDate").asLong()).atZone(java.time.ZoneId.systemDefault()).getHour())
                .put("end", e.path("playEndTime").asLong()).put("controllerId", e.path(e.has("sensorId") ? "iotHubId" : "cameraId").asText())
                .put("sourceType", e.has("sensorId") ? "sensor" : "camera").put("sourceId", e.path(e.has("sensorId") ? "sensorId" : "cameraId").asText());
    }

    /** PosSalesActivity's salesInfo for the day, week (from Sunday) or month holding "date". */
    private static Reply sales(Store store, Req req) {
        String type = req.param("type");
        if (!type.matches("daily|weekly|monthly")) return Reply.json(fail("BAD_TYPE"));
        LocalDate day = LocalDate.parse(req.param("date"), DateTimeFormatter.BASIC_ISO_DATE);
        UnaryOperator<LocalDate> back = type.equals("daily") ? d -> d.minusDays(1) : type.equals("weekly") ? d -> d.minusWeeks(1) : d -> d.minusMonths(1);
        LocalDate from = type.equals("daily") ? day : type.equals("weekly") ? day.minusDays(day.getDayOfWeek().getValue() % 7) : day.withDayOfMonth(1);
        LocalDate to = nextOf(type, from);
        List<ObjectNode> bills = store.where("sales", "shopId", req.param("id"));
        boolean hours = type.equals("daily");
        long[] cur = buckets(bills, from, to, hours, false), prev = buckets(bills, back.apply(from), from, hours, false);
        ArrayNode categories = Store.JSON.createArrayNode(), history = Store.JSON.createArrayNode(), historySums = Store.JSON.createArrayNode(),
                dailies = Store.JSON.createArrayNode();
        for (int i = 0; i < cur.length; i++) {
            LocalDate d = from.plusDays(i);
            categories.add(hours ? String.format("%02d", i) : type.equals("weekly") ? d.getDayOfWeek().toString().substring(0, 3) : String.valueOf(i + 1));
            if (!hours) dailies.add(obj().put("date", d.format(DateTimeFormatter.ofPattern("MM.dd"))).put("sales", String.valueOf(cur[i]))
                    .put("cnt", buckets(bills, d, d.plusDays(1), false, true)[0]).put("dayOfWeek", d.getDayOfWeek().getValue() % 7 + 1));
        }
        LocalDate p = from;
        for (int i = 0; i < 7; i++, p = back.apply(p)) {
            history.insert(0, p.format(DateTimeFormatter.ofPattern("MM.dd")));
            historySums.insert(0, sum(buckets(bills, p, nextOf(type, p), false, false)));
        }
        long[] counts = buckets(bills, from, to, hours, true), prevCounts = buckets(bills, back.apply(from), from, hours, true);
        long periodSales = sum(cur), prevSales = sum(prev), beforePrevSales = sum(buckets(bills, back.apply(back.apply(from)), back.apply(from), hours, false));
        LocalDate week = day.minusDays(day.getDayOfWeek().getValue() % 7), month = day.withDayOfMonth(1);
        long weekSales = sum(buckets(bills, week, week.plusWeeks(1), false, false)), monthSales = sum(buckets(bills, month, month.plusMonths(1), false, false));
        ObjectNode info = obj().put("unit", store.settings("app").path("currencyUnit").asText())
                .put("todaySales", String.valueOf(periodSales)).put("yesterdaySales", String.valueOf(prevSales)).put("beforeYesterdaySales", String.valueOf(beforePrevSales))
                .put("todayCompare", signed(periodSales - prevSales)).put("yesterdayCompare", signed(prevSales - beforePrevSales)).put("beforeYesterdayCompare", signed(0))
                .put("todaySalesCnt", String.valueOf(sum(counts))).put("yesterdaySalesCnt", String.valueOf(sum(prevCounts)))
                .put("beforeYesterdaySalesCnt", String.valueOf(sum(buckets(bills, back.apply(back.apply(from)), back.apply(from), hours, true))))
                .put("weekSales", String.valueOf(weekSales)).put("weekCompare", signed(weekSales - sum(buckets(bills, week.minusWeeks(1), week, false, false))))
                .put("monthSales", String.valueOf(monthSales)).put("monthCompare", signed(monthSales - sum(buckets(bills, month.minusMonths(1), month, false, false))))
                .put("totalSales", String.valueOf(periodSales)).put("totalCompare", signed(periodSales - prevSales))
                .put("paymentCnt", String.valueOf(sum(counts))).put("cancelCnt", String.valueOf(count(bills, from, to, "CANCEL")))
                .put("alertCnt", String.valueOf(count(bills, from, to, "ALERT"))).put("paymentFilter", "PAY").put("cancelFilter", "CANCEL").put("alertFilter", "ALERT")
                .put("compareMax", Math.max(max(cur), max(prev))).put("compareCntMax", Math.max(max(counts), max(prevCounts)));
        long historyMax = 0;
        for (JsonNode h : historySums) historyMax = Math.max(historyMax, h.asLong());
        info.put("historyMax", historyMax).set("compareCategories", categories);
        info.set("compareSeries", series(from, cur, prev, back.apply(from)));
        info.set("compareCntSeries", series(from, counts, prevCounts, back.apply(from)));
        info.set("historyCategories", history);
        info.set("historySeries", Store.JSON.createArrayNode().add(obj().put("name", "sales").put("color", "#3478F6").set("data", historySums)));
        info.set("posSalesDailies", dailies);
        info.set("posItems", PosEnterRoutes.posItems(bills, from, to));
        return Reply.json(ok().set("salesInfo", info));
    }

    private static LocalDate nextOf(String type, LocalDate d) {
        return type.equals("daily") ? d.plusDays(1) : type.equals("weekly") ? d.plusWeeks(1) : d.plusMonths(1);
    }

    /** Paid bills ("PAY") between the days, summed (or counted) by hour of one day, else by day. */
    private static long[] buckets(List<ObjectNode> bills, LocalDate from, LocalDate to, boolean hours, boolean count) {
        long[] sums = new long[hours ? 24 : (int) java.time.temporal.ChronoUnit.DAYS.between(from, to)];
        for (ObjectNode bill : bills) {
            java.time.LocalDateTime at = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(bill.path("salesTm").asLong()), java.time.ZoneId.systemDefault());
            if (!bill.path("eventTp").asText().equals("PAY") || at.toLocalDate().isBefore(from) || !at.toLocalDate().isBefore(to)) continue;
            sums[hours ? at.getHour() : (int) java.time.temporal.ChronoUnit.DAYS.between(from, at.toLocalDate())] += count ? 1 : bill.path("amount").asLong();
        }
        return sums;
    }

    private static long count(List<ObjectNode> bills, LocalDate from, LocalDate to, String type) {
        return bills.stream().filter(b -> b.path("eventTp").asText().equals(type)).map(b -> java.time.Instant.ofEpochMilli(b.path("salesTm").asLong())
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate()).filter(d -> !d.isBefore(from) && d.isBefore(to)).count();
    }

    private static ArrayNode series(LocalDate from, long[] cur, long[] prev, LocalDate prevFrom) {
        ArrayNode list = Store.JSON.createArrayNode();
        list.add(obj().put("name", from.toString()).put("color", "#3478F6").set("data", Store.JSON.valueToTree(cur)));
        list.add(obj().put("name", prevFrom.toString()).put("color", "#B0B0B0").set("data", Store.JSON.valueToTree(prev)));
        return list;
    }

    private static long sum(long[] values) {
        return java.util.Arrays.stream(values).sum();
    }

    private static long max(long[] values) {
        return java.util.Arrays.stream(values).max().orElse(0);
    }

    private static String signed(long value) {
        return (value >= 0 ? "+" : "") + value;
    }

    /** EnterListFragment's reply: the shop's staff (myShops) with their visits of the day, "o" while one is open, "e" after. */
    private static Reply staffs(Store store, Req req) {
        long start = dayStart(req.param("searchDate")), end = start + 24 * 3600_000L;
        ArrayNode staffs = Store.JSON.createArrayNode();
        int in = 0;
        for (ObjectNode staff : store.where("staffs", "shopId", req.param("id"))) {
            ArrayNode visits = Store.JSON.createArrayNode();
            long last = 0;
            boolean open = false;
            for (ObjectNode v : store.where("staffVisits", "staffId", staff.path("id").asText())) {
                long enter = v.path("enterDate").asLong(), exit = v.path("exitDate").asLong(0);
                if (enter >= end || (exit != 0 && exit < start)) continue;
                open |= exit == 0;
                last = Math.max(last, Math.max(enter, exit));
                visits.add(obj().put("userId", staff.path("userId").asText()).put("onDuty", true).put("onDutyDisplayDate", enter)
                        .put("offDuty", exit != 0).put("offDutyDisplayDate", exit).put("enterDate", enter).put("exitDate", exit == 0 ? end : exit));
            }
            if (open) in++;
            String paycoId = staff.path("paycoId").asText();
            staffs.add(obj().put("enterStatus", open ? "o" : visits.isEmpty() ? staff.path("enterStatus").asText() : "e").put("paycoId", paycoId)
                    .put("paycoIdMasking", paycoId.replaceAll("(?<=^.{3})[^@]*", "***")).put("staffName", staff.path("staffName").asText())
                    .put("userId", staff.path("userId").asText()).put("lastEventDate", last).set("staffEvent", visits));
        }
        ObjectNode shop = obj().put("shopId", req.param("id")).put("shopStaffTotCnt", staffs.size()).put("shopStaffInOutCnt", in);
        shop.set("shopStaffs", staffs);
        return Reply.json(ok().<ObjectNode>set("myShops", Store.JSON.createArrayNode().add(shop))
                .<ObjectNode>set("sharedShops", Store.JSON.createArrayNode()).set("hiredShops", Store.JSON.createArrayNode()));
    }

    static List<String> split(String text) {
        List<String> list = new ArrayList<>();
        for (String s : String.valueOf(text == null ? "" : text).replaceAll("[\\[\\]\" ]", "").split(",")) if (!s.isEmpty()) list.add(s);
        return list;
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

    /** MainShopDetail: the shop with its cameras and hubs as controllers, its AI part, DIDs and sensors. */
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
        ArrayNode dids = Store.JSON.createArrayNode();
        for (ObjectNode did : store.where("dids", "shopId", shop.path("id").asText())) dids.add(view(store, "dids", did));
        return Reply.json(ok().<ObjectNode>set("shop", view).<ObjectNode>set("ai", ai(store, req, shop.path("id").asText()))
                .<ObjectNode>set("did", obj().put("title", "DID").set("dids", dids)).<ObjectNode>set("staff", PosEnterRoutes.staff(store, shop.path("id").asText()))
                .set("shopEventByDevices", sensors));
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
        view.put("thumbnailPath", PlayerRoutes.thumbnail(camera));
        if (!view.has("serviceType")) view.put("serviceType", paid ? "30d" : "n/a");
        // The live stream's base URL, on the stream host the token names.
        if (!view.has("mediaStreamURL")) view.put("mediaStreamURL", store.settings("app").path("cvrHostPort").asText() + "/live");
        long end = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        return paid ? view.put("saveEndDate", end).put("serviceEndDate", end) : view;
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

    static ObjectNode user(Store store, Req req) {
        return store.find("users", store.sessions.get(req.cookies.get(SESSION)));
    }

    static ObjectNode ok() {
        return obj().put("code", "ok");
    }

    static ObjectNode fail(String errorCode) {
        return obj().put("code", "fail").put("errorCode", errorCode);
    }
}
