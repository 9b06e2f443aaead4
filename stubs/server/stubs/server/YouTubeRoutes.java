/*
 * Stand-in for Google's OAuth token endpoint (o/oauth2/token of accounts.google.com) and the YouTube
 * Data API's live calls (youtube/v3/ of www.googleapis.com), and the camera's extra stream
 * (json/biz/cameras/{id}/startExtraStream, stopExtraStream, mediaExtraInfo): YouTube live from the
 * player. A sign-in's server auth code is exchanged for an access token naming that account; the
 * account's streams and broadcasts are kept in the store ("youtubeStreams", "youtubeBroadcasts").
 * A broadcast is created, ready once bound to a stream, and moves to testing, live and complete as
 * transitions ask; testing and live need its stream active, i.e. a camera sending to it.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.ok;
import static stubs.server.SignInRoutes.obj;

final class YouTubeRoutes {
    private YouTubeRoutes() {}

    private static final String YT = "youtube/v3/", BROADCASTS = "youtubeBroadcasts", STREAMS = "youtubeStreams";
    /** The statuses a transition may start from. */
    private static final Map<String, List<String>> FROM = Map.of("testing", List.of("ready"),
            "live", List.of("ready", "testing"), "complete", List.of("testing", "live"));

    static void register(StandInServer server) {
        // Any non-blank code with grant_type authorization_code is accepted, and the code itself
        // becomes the account name. Google instead rejects codes it did not issue with
        // invalid_grant and checks the client credentials and redirect_uri, none of which are read
        // here. The token stays valid for as long as the store holds it, although the reply says
        // it expires in 3599 seconds.
        server.route("POST", "o/oauth2/token", (store, req) -> {
            String code = req.param("code");
            if (code == null || code.isBlank() || !"authorization_code".equals(req.param("grant_type"))) {
                return Reply.json(obj().put("error", "invalid_grant")).status(400);
            }
            String token = store.add("googleTokens", obj().put("account", code)).path("id").asText();
            return Reply.json(obj().put("access_token", token).put("token_type", "Bearer").put("expires_in", 3599));
        });
        // The part parameter is never read, here or in the other youtube/v3 routes, so each reply
        // carries the whole stored item, including its "account" field. The YouTube Data API
        // requires part and returns only the parts named.
        server.route("POST", YT + "liveStreams", (store, req) -> signedIn(store, req, account -> {
            ObjectNode stream = obj().put("account", account);
            stream.set("snippet", req.body.path("snippet"));
            ObjectNode cdn = req.body.path("cdn").deepCopy();
            cdn.putObject("ingestionInfo").put("streamName", Store.newId())
                    .put("ingestionAddress", store.settings("app").path("cvrHostPort").asText() + "/live2");
            stream.set("cdn", cdn);
            stream.putObject("status").put("streamStatus", "ready");
            return Reply.json(store.add(STREAMS, stream));
        }));
        server.route("GET", YT + "liveStreams", (store, req) -> signedIn(store, req, account ->
                Reply.json(page(mine(store, STREAMS, account, req.param("id")), 0, 50))));
        server.route("POST", YT + "liveBroadcasts", (store, req) -> signedIn(store, req, account -> {
            ObjectNode broadcast = req.body.deepCopy().put("account", account);
            broadcast.with("snippet").put("publishedAt", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            broadcast.with("status").put("lifeCycleStatus", "created");
            return Reply.json(store.add(BROADCASTS, broadcast));
        }));
        // Binds the stream named, or unbinds without one.
        server.route("POST", YT + "liveBroadcasts/bind", (store, req) -> signedIn(store, req, account -> {
            ObjectNode broadcast = one(store, BROADCASTS, account, req.param("id"));
            String streamId = req.param("streamId");
            if (broadcast == null || (streamId != null && one(store, STREAMS, account, streamId) == null)) return notFound();
            ObjectNode details = broadcast.with("contentDetails");
            if (streamId == null) details.remove("boundStreamId");
            else details.put("boundStreamId", streamId);
            ObjectNode status = broadcast.with("status");
            if (status.path("lifeCycleStatus").asText().matches("created|ready")) status.put("lifeCycleStatus", streamId == null ? "created" : "ready");
            return Reply.json(broadcast);
        }));
        server.route("POST", YT + "liveBroadcasts/transition", (store, req) -> signedIn(store, req, account -> {
            ObjectNode broadcast = one(store, BROADCASTS, account, req.param("id"));
            if (broadcast == null) return notFound();
            String to = req.param("broadcastStatus");
            ObjectNode stream = one(store, STREAMS, account, broadcast.path("contentDetails").path("boundStreamId").asText(null));
            boolean sending = stream != null && stream.path("status").path("streamStatus").asText().equals("active");
            if (!FROM.getOrDefault(to, List.of()).contains(broadcast.path("status").path("lifeCycleStatus").asText())
                    || (!to.equals("complete") && !sending)) {
                return error(403, "invalidTransition");
            }
            broadcast.with("status").put("lifeCycleStatus", to);
            return Reply.json(broadcast);
        }));
        // One broadcast by id, or the account's, newest first, of a status group, by pages.
        server.route("GET", YT + "liveBroadcasts", (store, req) -> signedIn(store, req, account -> {
            if (req.param("id") != null) return Reply.json(page(mine(store, BROADCASTS, account, req.param("id")), 0, 50));
            String group = switch (String.valueOf(req.param("broadcastStatus"))) {
                case "upcoming" -> "created|ready";
                case "active" -> "testing|live";
                case "completed" -> "complete";
                default -> ".*";
            };
            List<ObjectNode> found = new ArrayList<>();
            for (ObjectNode b : mine(store, BROADCASTS, account, null)) {
                if (b.path("status").path("lifeCycleStatus").asText().matches(group)) found.add(0, b);
            }
            // The page token is the next item's index as text, so "5" starts at the sixth
            // broadcast. The YouTube Data API gives opaque tokens instead.
            int from = req.param("pageToken") == null ? 0 : Integer.parseInt(req.param("pageToken"));
            String size = req.param("maxResults");
            return Reply.json(page(found, from, size == null ? 5 : Integer.parseInt(size)));
        }));

        server.route("POST", API + "cameras/{id}/startExtraStream", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            camera.put("extraStreamStatus", "on").put("mediaExtraBroadcastId", req.param("broadcastId"))
                    .put("mediaExtraStreamKey", req.param("streamKey")).put("mediaExtraStreamUrl", req.param("streamUrl"));
            sending(store, req.param("streamKey"), "active");
            return Reply.json(ok());
        });
        server.route("POST", API + "cameras/{id}/stopExtraStream", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            sending(store, camera.path("mediaExtraStreamKey").asText(), "inactive");
            camera.put("extraStreamStatus", "off");
            camera.remove(List.of("mediaExtraBroadcastId", "mediaExtraStreamKey", "mediaExtraStreamUrl"));
            return Reply.json(ok());
        });
        server.route("GET", API + "cameras/{id}/mediaExtraInfo", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            ObjectNode reply = ok();
            if (camera.path("extraStreamStatus").asText().equals("on")) {
                reply.putObject("mediaExtraInfo").put("cas", 0).put("deviceId", camera.path("id").asText()).put("deviceType", "camera")
                        .put("type", "youtube").put("mediaExtraBroadcastId", camera.path("mediaExtraBroadcastId").asText())
                        .put("mediaExtraStreamUrl", camera.path("mediaExtraStreamUrl").asText())
                        .put("mediaExtraStreamKey", camera.path("mediaExtraStreamKey").asText());
            }
            return Reply.json(reply);
        });
    }

    private interface AsAccount {
        Reply handle(String account) throws Exception;
    }

    /** The call as the account whose access token the Authorization header bears, else 401. */
    private static Reply signedIn(Store store, Req req, AsAccount call) throws Exception {
        String token = req.auth == null ? "" : req.auth.replaceFirst("^Bearer ", "");
        ObjectNode grant = store.find("googleTokens", token);
        return grant == null ? error(401, "authError") : call.handle(grant.path("account").asText());
    }

    /** The account's items of a collection, all or the one with the id. */
    private static List<ObjectNode> mine(Store store, String collection, String account, String id) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode item : store.where(collection, "account", account)) {
            if (id == null || id.equals(item.path("id").asText())) found.add(item);
        }
        return found;
    }

    private static ObjectNode one(Store store, String collection, String account, String id) {
        List<ObjectNode> found = id == null ? List.of() : mine(store, collection, account, id);
        return found.isEmpty() ? null : found.get(0);
    }

    private static ObjectNode page(List<ObjectNode> items, int from, int size) {
        ObjectNode page = obj();
        ArrayNode list = page.putArray("items");
        for (int i = from; i < Math.min(items.size(), from + size); i++) list.add(items.get(i));
        page.putObject("pageInfo").put("totalResults", items.size()).put("resultsPerPage", size);
        if (from + size < items.size()) page.put("nextPageToken", String.valueOf(from + size));
        return page;
    }

    /** Marks the stream a camera sends to under the stream key. */
    private static void sending(Store store, String streamKey, String status) {
        for (JsonNode stream : store.list(STREAMS)) {
            if (stream.path("cdn").path("ingestionInfo").path("streamName").asText().equals(streamKey)) {
                ((ObjectNode) stream.path("status")).put("streamStatus", status);
            }
        }
    }

    private static Reply notFound() {
        return error(404, "notFound");
    }

    private static Reply error(int code, String reason) {
        ObjectNode error = obj();
        error.putObject("error").put("code", code).put("message", reason).putArray("errors").addObject().put("reason", reason);
        return Reply.json(error).status(code);
    }
}
