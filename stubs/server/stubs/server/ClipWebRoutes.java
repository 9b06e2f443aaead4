/*
 * Stand-in for the cloud service's saved clips (json/biz/clips of portal.camera.example): the list
 * grouped by date or by camera, rename, delete one or several, and the clip files themselves, as
 * routes of StandInServer answered from the store's "clips" in the shapes ClipActivity parses.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.StandInServer.Reply;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.ok;
import static stubs.server.SignInRoutes.obj;

final class ClipWebRoutes {
    private ClipWebRoutes() {}

    static void register(StandInServer server) {
        // group=date: one group a day (newest first); group=cameraId: one group a camera, labelled with its name.
        server.route("GET", API + "clips", (store, req) -> {
            boolean byCamera = "cameraId".equals(req.param("group"));
            Map<String, ObjectNode> groups = new LinkedHashMap<>();
            for (JsonNode clip : store.list("clips")) {
                String key = byCamera ? clip.path("cameraId").asText()
                        : Instant.ofEpochMilli(clip.path("regDate").asLong()).atZone(ZoneOffset.UTC).toLocalDate().toString();
                ObjectNode group = groups.computeIfAbsent(key, k -> {
                    ObjectNode g = obj().put("cameraId", k).put("shareType", 0);
                    ObjectNode camera = store.find("cameras", k);
                    g.put("label", camera == null ? k : camera.path("labelName").asText());
                    g.putArray("items");
                    return g;
                });
                ObjectNode item = clip.deepCopy();
                item.put("clipId", clip.path("id").asText()).put("filePath", server.baseUrl() + "/" + clip.path("filePath").asText());
                ((ArrayNode) group.get("items")).add(item);
            }
            ArrayNode list = Store.JSON.createArrayNode();
            groups.values().forEach(list::add);
            return Reply.json(list);
        });
        server.route("PUT", API + "clips/{id}", (store, req) -> {
            ObjectNode clip = store.find("clips", req.param("id"));
            if (clip == null) return Reply.json(obj().put("code", "fail").put("msg", "no such clip"));
            clip.put("labelName", req.param("labelName"));
            return Reply.json(ok());
        });
        server.route("DELETE", API + "clips/{id}", (store, req) ->
                Reply.json(store.remove("clips", req.param("id")) ? ok() : obj().put("code", "fail").put("msg", "no such clip")));
        // clipIds: the ids joined with commas (the app leaves a trailing one).
        server.route("DELETE", API + "clips", (store, req) -> {
            Arrays.stream(req.param("clipIds").split(",")).filter(id -> !id.isEmpty()).forEach(id -> store.remove("clips", id));
            return Reply.json(ok());
        });
        server.route("GET", "media/clips/{file}", (store, req) -> Reply.text("video/mp4", "clip " + req.param("file")));
    }
}
