/*
 * Stand-in for the face recognition routes of the app API (json/biz/ai/face/): a user's persons,
 * groups and unregistered pool faces as AIFaceManage reads them; groups created, renamed, their
 * members changed and deleted; a person read, renamed, given a master face, faces and pool faces
 * added or removed, persons created and deleted; the pool of a day; the beta apply. From the
 * store's "persons" (each with its faces and groupIds), "faceGroups" and "facePool".
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.fail;
import static stubs.server.CloudRoutes.ok;
import static stubs.server.CloudRoutes.split;
import static stubs.server.SignInRoutes.obj;

/**
 * Serves a user's face-recognition data over the app API from the store's "persons", "faceGroups",
 * "facePool", "faceEvents" and "faceShares" collections, each route reading or changing those
 * items in place and answering with JSON built by the helpers below. Group membership lives only
 * in each person's "groupIds" array, which members() rebuilds for every person when a group is
 * created, edited or deleted. Adding pool faces to a person moves them, taking each out of
 * "facePool" before appending it to the person's "faces". Event routes pass through events(),
 * which keeps a shop's events in [from, to) from the listed cameras (any when none), sorts them
 * newest first, caps the count and joins each with its camera, shop, person and group names
 * through event().
 */
final class AiFaceRoutes {
    private AiFaceRoutes() {}

    static final String USER = API + "ai/face/user/{id}/";

    static void register(StandInServer server) {
        // The beta apply: the user gets a face account of their own.
        server.route("POST", USER + "enable", (store, req) -> {
            ObjectNode user = store.find("users", req.param("id"));
            if (user == null) return Reply.json(fail("NOT_FOUND").put("msg", "No such user"));
            user.put("aiFace", true);
            return Reply.json(ok());
        });
        server.route("GET", USER + "manage", (store, req) -> {
            ArrayNode persons = Store.JSON.createArrayNode(), groups = Store.JSON.createArrayNode(), pool = Store.JSON.createArrayNode();
            for (ObjectNode p : store.where("persons", "userId", req.param("id"))) persons.add(summary(p));
            for (ObjectNode g : store.where("faceGroups", "userId", req.param("id"))) groups.add(group(store, g));
            List<ObjectNode> faces = store.where("facePool", "userId", req.param("id"));
            for (ObjectNode f : faces.subList(0, Math.min(3, faces.size()))) pool.add(obj().put("id", f.path("id").asText()).put("imageUrl", f.path("imageUrl").textValue()));
            return Reply.json(ok().put("numberOfFacesInPool", faces.size()).<ObjectNode>set("recentlyPooledFaces", pool)
                    .<ObjectNode>set("groups", groups).set("persons", persons));
        });
        server.route("POST", USER + "group", (store, req) -> {
            ObjectNode g = store.add("faceGroups", obj().put("userId", req.param("id")).put("name", req.param("name"))
                    .put("regDate", System.currentTimeMillis()).put("groupType", "custom"));
            members(store, g.path("id").asText(), split(req.param("personIds")), List.of());
            return Reply.json(ok().set("group", group(store, g)));
        });
        server.route("PUT", USER + "group/{groupId}", (store, req) -> {
            ObjectNode g = store.find("faceGroups", req.param("groupId"));
            if (g == null) return Reply.json(fail("NOT_FOUND"));
            if (req.param("name") != null) g.put("name", req.param("name"));
            members(store, g.path("id").asText(), split(req.param("addIds")), split(req.param("deleteIds")));
            return Reply.json(ok().set("group", group(store, g)));
        });
        server.route("DELETE", USER + "groups", (store, req) -> {
            for (String id : split(req.param("groupIds"))) {
                store.remove("faceGroups", id);
                members(store, id, List.of(), idsOf(store.list("persons")));
            }
            return Reply.json(ok());
        });
        server.route("GET", USER + "person/{pid}", (store, req) -> person(store, store.find("persons", req.param("pid"))));
        server.route("PUT", USER + "person", (store, req) -> {
            ObjectNode p = store.find("persons", req.param("personId"));
            if (p == null) return Reply.json(fail("NOT_FOUND"));
            if (req.param("name") != null) p.put("name", req.param("name"));
            if (req.param("masterFaceId") != null) p.put("masterFaceId", req.param("masterFaceId"));
            ArrayNode faces = p.withArray("faces");
            for (String id : split(req.param("deleteIds"))) for (int i = faces.size() - 1; i >= 0; i--) if (id.equals(faces.get(i).path("id").asText())) faces.remove(i);
            for (String id : split(req.param("addPoolIds"))) {
                ObjectNode face = store.find("facePool", id);
                if (face != null && store.remove("facePool", id)) faces.add(obj().put("id", id).put("imageUrl", face.path("imageUrl").textValue()));
            }
            return person(store, p);
        });
        server.route("POST", USER + "person", (store, req) -> {
            ObjectNode p = store.add("persons", obj().put("userId", req.param("id")).put("name", req.param("name"))
                    .put("regDate", System.currentTimeMillis()).put("masterFaceId", req.param("masterFaceId")));
            p.putArray("groupIds");
            ArrayNode faces = p.putArray("faces");
            for (String id : split(req.param("faceIds"))) {
                ObjectNode face = store.find("facePool", id);
                if (face != null && store.remove("facePool", id)) faces.add(obj().put("id", id).put("imageUrl", face.path("imageUrl").textValue()));
            }
            return person(store, p);
        });
        server.route("DELETE", USER + "person", (store, req) -> {
            for (String id : split(req.param("personIds"))) store.remove("persons", id);
            return Reply.json(ok());
        });
        // The pool of the day holding the date: the faces no person took, newest first.
        server.route("GET", USER + "pool", (store, req) -> {
            long day = Long.parseLong(req.param("date")) / 86_400_000L;
            List<String> cameras = split(req.param("filterIds"));
            ArrayNode images = Store.JSON.createArrayNode();
            for (ObjectNode f : store.where("facePool", "userId", req.param("id"))) {
                if (f.path("date").asLong() / 86_400_000L == day && (cameras.isEmpty() || cameras.contains(f.path("cameraId").asText()))) images.add(f);
            }
            return Reply.json(ok().set("faces", images));
        });
        server.route("GET", USER + "cameras", (store, req) -> {
            ArrayNode cameras = Store.JSON.createArrayNode();
            for (JsonNode c : store.list("cameras")) if (c.path("aiType").asInt() == 2) cameras.add(obj().put("id", c.path("id").asText())
                    .put("label", c.path("labelName").asText()).put("shopId", c.path("shopId").asText()).put("aiType", 2));
            return Reply.json(ok().set("cameras", cameras));
        });
        // A shop's face events (the store's "faceEvents": a person a camera saw at detectDate): by hour of a day, around a pivot, one.
        server.route("GET", API + "ai/face/shop/{id}/eventGroups", (store, req) -> {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.setTimeInMillis(Long.parseLong(req.param("date")));
            day.set(java.util.Calendar.HOUR_OF_DAY, 0);
            ArrayNode groups = Store.JSON.createArrayNode();
            for (long hour = day.getTimeInMillis() / 3_600_000L * 3_600_000L, end = hour + 86_400_000L; hour < end; hour += 3_600_000L) {
                int count = events(store, req.param("id"), hour, hour + 3_600_000L, split(req.param("filterIds")), Integer.MAX_VALUE).size();
                if (count > 0) groups.add(obj().put("timestamp", hour).put("eventCount", count));
            }
            return Reply.json(ok().set("eventGroups", groups));
        });
        server.route("GET", API + "ai/face/shop/{id}/eventsByHourly", (store, req) -> {
            long hour = Long.parseLong(req.param("date")) / 3_600_000L * 3_600_000L;
            return Reply.json(ok().set("events", events(store, req.param("id"), hour, hour + 3_600_000L, split(req.param("filterIds")), Integer.MAX_VALUE)));
        });
        // "next": the events newer than the pivot, "prev": older; the count nearest it.
        server.route("GET", API + "ai/face/shop/{id}/eventsByPivot", (store, req) -> {
            ObjectNode pivot = store.find("faceEvents", req.param("pivotId"));
            if (pivot == null) return Reply.json(fail("NOT_FOUND"));
            long at = pivot.path("detectDate").asLong();
            boolean next = "next".equals(req.param("direction"));
            ArrayNode all = events(store, req.param("id"), next ? at + 1 : 0, next ? Long.MAX_VALUE : at, List.of(), Integer.MAX_VALUE), page = Store.JSON.createArrayNode();
            int count = Integer.parseInt(req.param("count"));
            for (int i = 0; i < all.size(); i++) if (next ? i >= all.size() - count : i < count) page.add(all.get(i));
            return Reply.json(ok().set("events", page));
        });
        server.route("GET", API + "ai/face/shop/{id}/event/{eventId}", (store, req) -> {
            ObjectNode e = store.find("faceEvents", req.param("eventId"));
            return Reply.json(e == null || !e.path("shopId").asText().equals(req.param("id")) ? fail("NOT_FOUND") : ok().set("event", event(store, e)));
        });
        // A person's face events of [startDate, endDate).
        server.route("GET", API + "ai/face/persons/{id}/eventsByRange", (store, req) -> {
            long from = Long.parseLong(req.param("startDate")), to = Long.parseLong(req.param("endDate"));
            ArrayNode list = Store.JSON.createArrayNode();
            for (ObjectNode e : store.where("faceEvents", "personId", req.param("id")))
                if (e.path("detectDate").asLong() >= from && e.path("detectDate").asLong() < to) list.add(event(store, e));
            return Reply.json(ok().set("events", list));
        });
        // The person's events newer ("next") or older than the pivot.
        server.route("GET", API + "ai/face/persons/{id}/eventsByPivot", (store, req) -> {
            ObjectNode pivot = store.find("faceEvents", req.param("pivotId"));
            if (pivot == null) return Reply.json(fail("NOT_FOUND"));
            long at = pivot.path("detectDate").asLong();
            ArrayNode page = Store.JSON.createArrayNode();
            for (ObjectNode e : store.where("faceEvents", "personId", req.param("id")))
                if ("next".equals(req.param("direction")) ? e.path("detectDate").asLong() > at : e.path("detectDate").asLong() < at) page.add(event(store, e));
            return Reply.json(ok().set("events", page));
        });
        // Sharing the signed-in user's face account with a known account, and ending a share.
        server.route("PUT", API + "ai/face/sharedAccount", (store, req) -> {
            ObjectNode owner = CloudRoutes.user(store, req), user = store.find("users", req.param("account"));
            if (user == null) return Reply.json(fail("NOT_FOUND").put("msg", "No account " + req.param("account")));
            store.add("faceShares", obj().put("ownerId", owner.path("id").asText()).put("userId", user.path("id").asText()).put("name", req.param("name"))
                    .put("account", user.path("maskingId").asText()).put("regDate", System.currentTimeMillis()));
            return Reply.json(ok());
        });
        server.route("DELETE", API + "ai/face/sharedAccount/{id}", (store, req) -> {
            // the app encodes the id itself before the path encodes it again
            for (ObjectNode s : store.where("faceShares", "userId", java.net.URLDecoder.decode(req.param("id"), java.nio.charset.StandardCharsets.UTF_8)))
                if (s.path("ownerId").asText().equals(CloudRoutes.user(store, req).path("id").asText())) store.remove("faceShares", s.path("id").asText());
            return Reply.json(ok());
        });
    }

    /** The accounts the user shares their face account with (the store's "faceShares"), as AIFaceShare.Account. */
    static ArrayNode shares(Store store, ObjectNode user) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (ObjectNode s : store.where("faceShares", "ownerId", user.path("id").asText())) list.add(s.deepCopy());
        return list;
    }

    /** The shop's face events of [from, to) by the cameras named (any when none), newest first, at most max, as AIFaceEvents.Event. */
    static ArrayNode events(Store store, String shopId, long from, long to, List<String> cameras, int max) {
        List<ObjectNode> found = new java.util.ArrayList<>();
        for (ObjectNode e : store.where("faceEvents", "shopId", shopId)) {
            long at = e.path("detectDate").asLong();
            if (at >= from && at < to && (cameras.isEmpty() || cameras.contains(e.path("cameraId").asText()))) found.add(e);
        }
        found.sort(java.util.Comparator.comparingLong((ObjectNode e) -> e.path("detectDate").asLong()).reversed());
        ArrayNode list = Store.JSON.createArrayNode();
        for (ObjectNode e : found.subList(0, Math.min(max, found.size()))) list.add(event(store, e));
        return list;
    }

    private static ObjectNode event(Store store, ObjectNode e) {
        ObjectNode camera = store.find("cameras", e.path("cameraId").asText()), shop = store.find("shops", e.path("shopId").asText());
        ObjectNode p = store.find("persons", e.path("personId").asText());
        ArrayNode groups = Store.JSON.createArrayNode();
        for (String id : split(p == null ? "" : p.withArray("groupIds").toString())) if (store.find("faceGroups", id) != null) groups.add(obj().put("name", store.find("faceGroups", id).path("name").asText()));
        long at = e.path("detectDate").asLong();
        String time = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(at));
        return obj().put("eventId", e.path("id").asText()).put("deviceId", e.path("cameraId").asText()).put("deviceName", camera == null ? "" : camera.path("labelName").asText())
                .put("shopId", e.path("shopId").asText()).put("shopName", shop == null ? "" : shop.path("shopName").asText())
                .put("detectDate", at).put("detectTime", time).put("detectTimeText", time).put("playStartTime", at).put("playEndTime", at + 30_000L).put("playDuraiton", 30)
                .set("detectPerson", obj().put("id", e.path("personId").asText()).put("name", p == null ? "" : p.path("name").asText())
                        .put("masterImageUrl", p == null || master(p) == null ? "" : master(p)).set("groups", groups));
    }

    /** A person as AIFaceManage.Person: the master face's image, the group ids. */
    private static ObjectNode summary(ObjectNode p) {
        return obj().put("id", p.path("id").asText()).put("name", p.path("name").asText()).put("regDate", p.path("regDate").asLong())
                .put("masterImageUrl", master(p)).set("groupIds", p.withArray("groupIds").deepCopy());
    }

    private static String master(ObjectNode p) {
        for (JsonNode f : p.withArray("faces")) if (f.path("id").asText().equals(p.path("masterFaceId").asText())) return f.path("imageUrl").textValue();
        return null;
    }

    private static ObjectNode group(Store store, ObjectNode g) {
        ArrayNode persons = Store.JSON.createArrayNode();
        for (JsonNode p : store.list("persons")) if (split(p.path("groupIds").toString()).contains(g.path("id").asText())) persons.add(summary((ObjectNode) p));
        return g.deepCopy().put("hasConfigPermission", true).set("persons", persons);
    }

    /** A person as AIFacePerson: faces and the groups by name. */
    private static Reply person(Store store, ObjectNode p) {
        if (p == null) return Reply.json(fail("NOT_FOUND"));
        ArrayNode groups = Store.JSON.createArrayNode();
        for (String id : split(p.withArray("groupIds").toString())) {
            ObjectNode g = store.find("faceGroups", id);
            if (g != null) groups.add(obj().put("id", id).put("name", g.path("name").asText()).put("userId", g.path("userId").asText()));
        }
        return Reply.json(ok().set("person", p.deepCopy().put("hasConfigPermission", true).put("lastViewDate", p.path("regDate").asLong()).set("groups", groups)));
    }

    private static void members(Store store, String groupId, List<String> add, List<String> delete) {
        for (JsonNode n : store.list("persons")) {
            ObjectNode p = (ObjectNode) n;
            List<String> ids = split(p.withArray("groupIds").toString());
            if (delete.contains(p.path("id").asText())) ids.remove(groupId);
            if (add.contains(p.path("id").asText()) && !ids.contains(groupId)) ids.add(groupId);
            ArrayNode array = p.putArray("groupIds");
            ids.forEach(array::add);
        }
    }

    private static List<String> idsOf(ArrayNode items) {
        List<String> ids = new java.util.ArrayList<>();
        for (JsonNode n : items) ids.add(n.path("id").asText());
        return ids;
    }
}
