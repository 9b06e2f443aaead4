/*
 * Stand-in for the app API's (json/biz/) shop creation and camera group routes: a new shop
 * (v2/shop) is the user's own, registered now, and answered with its shopId. Camera groups (the
 * store's "groups", each with its subGroups): a group (POST group) or sub-group (POST
 * group/{id}/subGroup) made of the cameras named and answered with its groupId, a group's name and
 * cameras set (PUT group/{id}), a group deleted (DELETE group/{id}).
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;

import stubs.server.StandInServer.Reply;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.fail;
import static stubs.server.CloudRoutes.ok;

final class ShopGroupRoutes {
    private ShopGroupRoutes() {}

    static void register(StandInServer server) {
        server.route("POST", API + "v2/shop", (store, req) -> {
            ObjectNode shop = req.body.deepCopy().put("myShop", true).put("regDate", System.currentTimeMillis())
                    .put("hasConfigPermission", true);
            return Reply.json(ok().put("shopId", store.add("shops", shop).path("id").asText()));
        });
        server.route("POST", API + "group", (store, req) -> {
            ObjectNode group = group(store, req, 1).put("subgroupPermission", true).put("shared", false);
            group.putArray("subGroups");
            store.list("groups").add(group);
            return Reply.json(ok().put("groupId", group.path("groupId").asText()));
        });
        server.route("POST", API + "group/{id}/subGroup", (store, req) -> {
            ObjectNode parent = find(store, req.param("id"), false);
            if (parent == null) return Reply.json(fail("NOT_FOUND")).status(404);
            ObjectNode sub = group(store, req, 2).put("readOnly", 0);
            parent.withArray("subGroups").add(sub);
            return Reply.json(ok().put("groupId", sub.path("groupId").asText()));
        });
        server.route("PUT", API + "group/{id}", (store, req) -> {
            ObjectNode group = find(store, req.param("id"), false);
            if (group == null) return Reply.json(fail("NOT_FOUND")).status(404);
            cameras(store, group.put("groupName", req.param("groupName")), req.param("cameraIds"));
            return Reply.json(ok());
        });
        server.route("DELETE", API + "group/{id}", (store, req) ->
                find(store, req.param("id"), true) == null ? Reply.json(fail("NOT_FOUND")).status(404) : Reply.json(ok()));
    }

    /** A new group of the user's, named and with the cameras the request gives. */
    private static ObjectNode group(Store store, StandInServer.Req req, int depth) {
        ObjectNode group = Store.JSON.createObjectNode().put("groupId", "G" + Store.newId()).put("groupName", req.param("groupName"))
                .put("depth", depth).put("groupPermission", true).put("shareCount", 0).put("regDate", System.currentTimeMillis());
        return cameras(store, group, req.param("cameraIds"));
    }

    /** Sets the group's cameraIds and its cameras (as the store has them) from the comma-separated ids. */
    private static ObjectNode cameras(Store store, ObjectNode group, String ids) {
        ArrayNode idList = group.putArray("cameraIds"), cameras = group.putArray("cameras");
        for (String id : CloudRoutes.split(ids)) {
            ObjectNode camera = store.find("cameras", id);
            if (camera == null) continue;
            idList.add(id);
            cameras.add(CloudRoutes.camera(store, camera));
        }
        return group;
    }

    /** The group or sub-group with the id, taken out of the store when [remove]; null when there is none. */
    private static synchronized ObjectNode find(Store store, String id, boolean remove) {
        for (Iterator<JsonNode> groups = store.list("groups").elements(); groups.hasNext(); ) {
            ObjectNode group = (ObjectNode) groups.next();
            if (group.path("groupId").asText().equals(id)) {
                if (remove) groups.remove();
                return group;
            }
            for (Iterator<JsonNode> subs = group.path("subGroups").elements(); subs.hasNext(); ) {
                ObjectNode sub = (ObjectNode) subs.next();
                if (!sub.path("groupId").asText().equals(id)) continue;
                if (remove) subs.remove();
                return sub;
            }
        }
        return null;
    }
}
