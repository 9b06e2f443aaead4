package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.milevo.toastcambiz.api.model.AIFaceDoorlockInfo;
import com.milevo.toastcambiz.api.model.CameraList;
import com.milevo.toastcambiz.api.model.EventDetail;
import com.milevo.toastcambiz.api.model.MainShopAIInfo;
import com.milevo.toastcambiz.api.model.ShopEventList;
import com.milevo.toastcamcore.net.model.EventsGroup;
import com.milevo.toastcamcore.net.model.NetworkConfig;
import com.milevo.toastcamcore.net.model.LoginResult;
import com.milevo.toastcamcore.net.model.User;
import com.milevo.toastcamcore.util.JacksonHelper;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The sign-in and main-screen calls of the SDK and the app, over HTTP against the stand-in. */
public class StandInServerTest {
    private static final String REDIRECT = "payco://login";
    private final HttpClient http = HttpClient.newHttpClient();
    private String base;
    /**
     * Empty means no Cookie header is sent. JUnit builds a fresh instance for each test method, so
     * every test starts without a session.
     */
    private String cookie = "";

    @Before
    public void start() throws Exception {
        // start returns the base URL that send puts in front of every path.
        base = StandInServer.start("stubs/seed.json");
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void signInThenAppLoginShowsTheSeededShops() throws Exception {
        HttpResponse<String> page = send("GET", "/oauth2.0/authorize?response_type=code&viewType=mobile_app&client_id=c&redirect_uri="
                + enc(REDIRECT), null);
        assertTrue(page.body().contains("name=\"password\""));
        // A correct password must answer with a redirect whose Location is REDIRECT plus "?code=".
        // orElse("") turns a missing header into a failed assert, with the location as its
        // message, instead of an exception.
        String location = signIn("shop1234").headers().firstValue("Location").orElse("");
        assertTrue(location, location.startsWith(REDIRECT + "?code="));
        // The code is everything after the first '=', so "REDIRECT?code=abc" gives "abc". This
        // works only while REDIRECT itself holds no '='.
        String code = location.substring(location.indexOf('=') + 1);

        String tokenPath = "/oauth2.0/token?grant_type=authorization_code&id_yn=Y&client_id=c&client_secret=s&code=" + code;
        String token = json(send("POST", tokenPath, null)).path("access_token").asText();
        assertFalse(token.isEmpty());
        // The same code posted a second time must not yield another token.
        assertFalse("a code is used once", json(send("POST", tokenPath, null)).has("access_token"));
        // The body starts with "{", so send labels it as JSON. A returnCode of "0" is the expected
        // answer for a valid token.
        assertEquals("0", json(send("POST", "/payco/member/getTokenByOtherToken.json",
                "{\"access_token\":\"" + token + "\"}")).path("returnCode").asText());

        // No cookie has been set yet, so the profile call must be refused with 401 before the
        // cookie login.
        assertEquals(401, send("GET", "/json/biz/v2/users/me", null).statusCode());
        HttpResponse<String> login = send("GET", "/json/biz/handyLogin/cookie?deviceType=phone&accessToken=" + token, null);
        assertTrue(parse(login, LoginResult.class).getPolicyAgree());
        // Joins every Set-Cookie value and drops the exact "; Path=/" attribute so the result can
        // go back as a Cookie header. For example, "TOASTCAM_SES=x; Path=/" becomes
        // "TOASTCAM_SES=x". Any other attribute would stay in.
        cookie = String.join("; ", login.headers().allValues("Set-Cookie")).replace("; Path=/", "");
        assertTrue(cookie, cookie.contains("TOASTCAM_SES="));

        JsonNode device = json(send("POST", "/json/biz/deviceToken/register", "deviceToken=t&version=1.0&deviceType=phone"));
        assertEquals("1.0", device.path("aosMinimumVersion").asText());
        HttpResponse<String> me = send("GET", "/json/biz/v2/users/me", null);
        assertTrue(parse(me, User.class).isSuccessful());
        assertEquals("own***@example.com", parse(me, User.class).getMaskingId());
        // The profile reply must not carry a password field.
        assertFalse(me.body().contains("password"));
        JsonNode shops = json(send("GET", "/json/biz/app/dashboard/shops", null)).path("shops");
        assertEquals("Riverside Cafe", shops.path(0).path("shopName").asText());
        assertEquals("Hilltop Bakery", shops.path(1).path("shopName").asText());

        JsonNode controllers = json(send("GET", "/json/biz/dashboard/v5/shops/S100", null)).path("shop").path("controllerList");
        assertFalse("cloud recording is unpaid", controllers.path(0).path("cameraInfo").path("cloud").asBoolean());
        // The paid key names a single camera, and the next dashboard read reflects it without a
        // new login.
        StandInServer.setPaid("cloudRecording:C101", true);
        controllers = json(send("GET", "/json/biz/dashboard/v5/shops/S100", null)).path("shop").path("controllerList");
        assertTrue(controllers.path(0).path("cameraInfo").path("cloud").asBoolean());

        // In a form body "+" decodes to a space, which is why the name read back is "Hilltop
        // Bakery 2". The shop renamed here is the second entry in the shops list.
        send("PUT", "/json/biz/v2/shop/S200", "shopName=Hilltop+Bakery+2");
        shops = json(send("GET", "/json/biz/app/dashboard/shops", null)).path("shops");
        assertEquals("Hilltop Bakery 2", shops.path(1).path("shopName").asText());
        send("PUT", "/json/biz/shop/S200/worktime", "workTime=600&open24Hours=false");
        JsonNode shop = json(send("GET", "/json/biz/v2/shop/S200", null));
        assertEquals(600, shop.path("workTime").intValue());
        // Checks that the flag comes back as a JSON boolean, not as a string.
        assertTrue(shop.path("open24Hours").isBoolean());
    }

    @Test
    public void wrongPasswordShowsTheFormAgainWithAnError() throws Exception {
        // A bad password is not a redirect: the form comes back with status 200 and an error text.
        HttpResponse<String> reply = signIn("wrong");
        assertEquals(200, reply.statusCode());
        assertTrue(reply.body().contains("incorrect"));
        assertTrue(reply.body().contains("name=\"password\""));
    }

    @Test
    public void camerasNetworkAndEventsFollowWhatTheAppWrote() throws Exception {
        // Skips sign-in by planting a session directly in the store.
        session();
        // %2C is an encoded comma, so the new order is "C102,C101", and the list read next must
        // start with C102.
        send("PUT", "/json/biz/shop/S100/order", "cameraIds=C102%2CC101");
        CameraList list = parse(send("GET", "/json/biz/shops/S100/cameras", null), CameraList.class);
        assertEquals("C102", list.getCameras().get(0).getCamera().getId());
        assertEquals("4", list.getCameras().get(0).getAiCountSummary().getPeopleTotal());

        // networkActive=1 is refused with code "fail". 4 is accepted, and after the static ipMode
        // write the config must read as wired and not DHCP.
        assertEquals("fail", json(send("PUT", "/json/biz/devices/CAMERA/C101/networkConfig/selectActive", "networkActive=1")).path("code").asText());
        send("PUT", "/json/biz/devices/CAMERA/C101/networkConfig/selectActive", "networkActive=4");
        send("PUT", "/json/biz/devices/CAMERA/C101/networkConfig/ip", "localIp=10.0.0.5&subnetmask=255.0.0.0&gateway=10.0.0.1&ipMode=static");
        NetworkConfig.Item net = parse(send("GET", "/json/biz/devices/CAMERA/C101/networkConfig", null), NetworkConfig.class).getNetworkConfig();
        assertTrue(net.isWireActive());
        assertFalse(net.isDHCP());

        // The SENSOR filter keeps 1 of the 3 events seeded for this date. A date with no events
        // gives an empty list.
        ShopEventList sensorEvents = parse(send("GET", "/json/biz/event/shop/S100?date=20261130&filter=SENSOR", null), ShopEventList.class);
        assertEquals(1, sensorEvents.getShopEvents().size());
        assertEquals(3, json(send("GET", "/json/biz/event/shop/S100?date=20261130", null)).path("shopEvents").size());
        assertTrue(parse(send("GET", "/json/biz/event/shop/S100?date=20261201", null), ShopEventList.class).isEmpty());
        // Asks for the event before E4 at the given time. The seed makes that E2.
        EventDetail before = parse(send("GET", "/json/biz/event/shop/S100/events/E4?time=1796001800000&find=previous", null), EventDetail.class);
        assertEquals("E2", before.getEvent().getEventId());
        EventsGroup.Item hour = parse(send("GET", "/json/biz/cameras/C102/events/daily?date=20261130&shopId=S100", null), EventsGroup.class).getEventsGroup().get(0);
        assertEquals(0, hour.getIndex());
        assertEquals(1, hour.getMotionCount());
    }

    @Test
    public void doorLockSalesStaffAndFaceRecognitionAnswerFromTheStore() throws Exception {
        session();
        // Two separate writes: the read below expects both the password flag and the valid-time
        // flag on. The second write must therefore not clear what the first one set.
        send("PUT", "/json/biz/shops/S100/doorlock/DL101", "code=1234&status=password_enable");
        send("PUT", "/json/biz/shops/S100/doorlock/DL101", "status=validtime_enable&startValidTime=100&endValidTime=200");
        JsonNode lock = json(send("GET", "/json/doorlock/DL101", null));
        assertTrue(lock.path("isPasswordOn").asBoolean() && lock.path("isValidTimeOn").asBoolean());
        assertEquals("1234", lock.path("password").asText());
        assertEquals(200, lock.path("endValidTime").asLong());

        JsonNode day = json(send("GET", "/json/bizpos/shop/S100/sales/daily?date=20261130", null)).path("salesInfo");
        assertEquals("20000", day.path("todaySales").asText());
        assertEquals("+15000", day.path("todayCompare").asText());
        // Entry 12 of the first compare series is expected to be 8000 in the seed.
        assertEquals(8000, day.path("compareSeries").path(0).path("data").path(12).asLong());
        assertEquals("1", day.path("cancelCnt").asText());

        JsonNode staff = json(send("GET", "/json/biz/shop/S100/access/staffs?searchDate=20261130", null)).path("myShops").path(0).path("shopStaffs").path(0);
        assertEquals("e", staff.path("enterStatus").asText());
        assertEquals(1, staff.path("staffEvent").size());
        // The same staff member reads "n" on a date with no seeded events.
        assertEquals("n", json(send("GET", "/json/biz/shop/S100/access/staffs?searchDate=20261201", null))
                .path("myShops").path(0).path("shopStaffs").path(0).path("enterStatus").asText());

        String ai = "/json/biz/dashboard/v2/shops/S100/ai?aifaceEventLimit=3&interval=10&scale=hour";
        assertFalse(parse(send("GET", ai, null), MainShopAIInfo.class).getAi().getHasPeopleCountAi());
        // The same URL that first reported no people-count AI now returns the count summary.
        StandInServer.setPaid("aiPeopleCount", true);
        assertEquals("4", parse(send("GET", ai, null), MainShopAIInfo.class).getAi().getPeopleCount().getAiCountSummary().getPeopleTotal());
        assertFalse(parse(send("GET", "/json/biz/ai/face/doorlocks/DL101", null), AIFaceDoorlockInfo.class).getUseAiFaceDetect());
        StandInServer.setPaid("aiFaceDetect", true);
        // cameraIds repeats in the form to add both cameras. The DELETE then removes C101 by
        // query, which leaves only C102.
        send("PUT", "/json/biz/ai/face/doorlocks/DL101/cameras", "cameraIds=C101&cameraIds=C102");
        send("DELETE", "/json/biz/ai/face/doorlocks/DL101/cameras?cameraIds=C101", null);
        AIFaceDoorlockInfo info = parse(send("GET", "/json/biz/ai/face/doorlocks/DL101", null), AIFaceDoorlockInfo.class);
        assertTrue(info.getUseAiFaceDetect());
        assertEquals(List.of("C102"), info.getConfig().getCameraIds());
    }

    /** A live app session, as the token login opens it. */
    private void session() {
        // Maps the session id "test" to the seeded user. The cookie name comes from
        // CloudRoutes.SESSION, so it matches the name the server looks up.
        StandInServer.store().sessions.put("test", "owner@example.com");
        cookie = CloudRoutes.SESSION + "=test";
    }

    private HttpResponse<String> signIn(String password) throws Exception {
        return send("POST", "/oauth2.0/authorize", "redirect_uri=" + enc(REDIRECT) + "&id=" + enc("owner@example.com")
                + "&password=" + password);
    }

    /**
     * A null body sends no body and no Content-Type. A body starting with "{" is labelled JSON,
     * and any other body is labelled as a form.
     */
    private HttpResponse<String> send(String method, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (body != null) {
            request.header("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        }
        if (!cookie.isEmpty()) request.header("Cookie", cookie);
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** As the app reads a reply: its mapper and DTO. */
    private static <T> T parse(HttpResponse<String> reply, Class<T> type) throws Exception {
        // Uses the app's mapper, so the test also checks that the replies map onto the app's DTOs.
        return JacksonHelper.Companion.getObjectMapper().readValue(reply.body(), type);
    }

    private static JsonNode json(HttpResponse<String> reply) throws Exception {
        // An untyped tree through the store's mapper, for fields the test reads by path.
        return Store.JSON.readTree(reply.body());
    }

    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
