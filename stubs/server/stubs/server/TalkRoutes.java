/*
 * Stand-in for the AppRTC signalling server of rtc.camera.example (socket.io over Engine.IO 4 HTTP
 * long-polling, no upgrade): the player's talk and DVR channel (SocketIORTCClient). On connect it asks
 * for a login; a login with a token the sign-in stand-in issued is accepted (type "res", code 0);
 * the room request answers code 0 for a camera whose stream is on, else -1 (CAMERA_OFF); an offer
 * is answered at once by the camera's answer, which brings the connection up.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.StandInServer.Reply;

import static stubs.server.SignInRoutes.obj;

final class TalkRoutes {
    private TalkRoutes() {}

    private static final String SEP = "\u001e";
    /** Packets waiting for each Engine.IO session's next poll. */
    private static final Map<String, List<String>> queues = new ConcurrentHashMap<>();

    static void register(StandInServer server) {
        server.route("GET", "socket.io", (store, req) -> {
            String sid = req.query.get("sid");
            if (sid == null) {
                sid = "eio" + System.nanoTime();
                queues.put(sid, new ArrayList<>());
                return text("0" + obj().put("sid", sid).put("pingInterval", 600000).put("pingTimeout", 600000)
                        .put("maxPayload", 1000000).set("upgrades", Store.JSON.createArrayNode()));
            }
            List<String> queue = queues.get(sid);
            if (queue == null) return text("1");
            // A long poll: waits (letting other requests in) for packets, else answers a noop.
            if (queue.isEmpty()) store.wait(500);
            String packets = queue.isEmpty() ? "6" : String.join(SEP, queue);
            queue.clear();
            return text(packets);
        });
        server.route("POST", "socket.io", (store, req) -> {
            List<String> queue = queues.get(req.query.get("sid"));
            if (queue == null) return text("ok").status(400);
            for (String packet : req.text.split(SEP)) {
                if (packet.startsWith("40")) {
                    queue.add("40" + obj().put("sid", "io" + System.nanoTime()));
                    queue.add("42[\"loginRequired\"]");
                } else if (packet.startsWith("42")) {
                    JsonNode event = Store.JSON.readTree(packet.substring(2));
                    JsonNode data = event.path(1);
                    switch (event.path(0).asText()) {
                        case "login" -> queue.add(emit("login", obj().put("type", "res")
                                .put("code", store.tokens.containsKey(data.path("token").asText()) ? 0 : 1)));
                        case "webrtc" -> {
                            // A DVR channel's room comes as its camera id's two parts, "<recorder>@<channel>" split at the "@".
                            ObjectNode camera = store.find("cameras", data.path("roomId").asText() + (data.hasNonNull("urlParameters") ? "@" + data.path("urlParameters").asText() : ""));
                            boolean on = camera != null && !"off".equals(camera.path("streamStatusConfig").asText());
                            queue.add(emit("webrtc", obj().put("code", on ? 0 : -1).set("turnserver", Store.JSON.createArrayNode())));
                        }
                        case "signaling" -> {
                            if ("offer".equals(data.path("command").asText())) queue.add(emit("signaling", obj().put("command", "answer")
                                    .set("payload", obj().put("type", "answer").put("sdp", "v=0\r\n"))));
                        }
                        default -> { }
                    }
                } else if (packet.startsWith("1")) {
                    queues.remove(req.query.get("sid"));
                }
            }
            store.notifyAll();
            return text("ok");
        });
    }

    private static String emit(String event, JsonNode data) {
        return "42" + Store.JSON.createArrayNode().add(event).add(data);
    }

    private static Reply text(String body) {
        return Reply.text("text/plain; charset=UTF-8", body);
    }
}
