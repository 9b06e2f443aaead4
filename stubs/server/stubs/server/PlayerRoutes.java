/*
 * Stand-in routes of the player's tools (json/biz/ of portal.camera.example): the camera's CVR
 * password, set, checked, used to turn secure mode on or off, and reset; the AI panel's counts;
 * the firmware upgrade (the camera reports "upgrading" until a test sets another status) and the
 * camera's emergency alarm (primeScheduleOn); camera thumbnails.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.ok;
import static stubs.server.SignInRoutes.obj;

final class PlayerRoutes {
    private PlayerRoutes() {}

    static void register(StandInServer server) {
        server.route("POST", API + "cameras/{id}/securePassword", (store, req) -> {
            store.find("cameras", req.param("id")).put("securePassword", req.param("securePassword"));
            return Reply.json(ok());
        });
        // The check: the password given must be the camera's.
        server.route("POST", API + "cameras/{id}/secure", (store, req) -> matches(store, req) ? Reply.json(ok()) : wrong());
        server.route("PUT", API + "cameras/{id}/secure", (store, req) -> {
            if (req.param("securePassword") != null && !matches(store, req)) return wrong();
            store.find("cameras", req.param("id")).put("secureMode", req.param("secureMode"));
            return Reply.json(ok());
        });
        server.route("DELETE", API + "cameras/{id}/securePassword", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            camera.remove("securePassword");
            camera.put("secureMode", "off");
            return Reply.json(ok());
        });
        server.route("POST", API + "cameras/firmwareUpgrade", (store, req) -> {
            store.find("cameras", req.param("cameraId")).put("needUpgrade", "no").put("firmwareStatus", "upgrading");
            return Reply.json(ok());
        });
        server.route("PUT", API + "v2/cameras/{id}/notifyConfig", (store, req) -> {
            store.find("cameras", req.param("id")).put("primeScheduleOn", req.param("primeScheduleOn"));
            return Reply.json(ok());
        });
        // The AI panel's people and table counts at a time: the camera's "aiCount" (the seed's figures).
        server.route("GET", API + "cameras/{id}/ai/peopleArea/minute", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            ObjectNode count = camera != null && camera.has("aiCount") ? camera.get("aiCount").deepCopy() : obj();
            return Reply.json(ok().set("aiCountSummary", count.put("updateDate", System.currentTimeMillis())));
        });
        // A camera's thumbnail (the URL a camera's thumbnailPath names): a small PNG in a colour of its own.
        server.route("GET", "thumbnails/{file}", (store, req) -> {
            BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) image.setRGB(x, y, req.param("file").hashCode());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Reply.text("image/png", png.toString(StandardCharsets.ISO_8859_1));
        });
    }

    /** A camera's thumbnailPath: its own, else its thumbnail here (at the address the app reaches the stand-in by). */
    static String thumbnail(JsonNode camera) {
        return camera.path("thumbnailPath").asText(System.getProperty("app.server") + "/thumbnails/" + camera.path("id").asText() + ".png");
    }

    private static boolean matches(Store store, Req req) {
        ObjectNode camera = store.find("cameras", req.param("id"));
        return camera != null && camera.path("securePassword").asText().equals(req.param("securePassword"));
    }

    private static Reply wrong() {
        return Reply.json(obj().put("code", "fail").put("errorCode", "INVALID_PASSWORD"));
    }
}
