/*
 * Drives the request engine end to end in Robolectric against the local StandInServer.
 * TaskDispatcher and AccessRequester calls go out over HTTP, and whatever TaskParam each reply
 * becomes is posted on the default EventBus, where onReply queues it for nextReply to take. Each
 * test starts the server from the same seed file, points CookieStore at the application and
 * registers for replies. Except for the first request of the first test, each test signs in
 * through login so the session cookie sits in the app's jar before it sends anything. Server-side
 * effects are checked by reading the server's record store directly.
 */
package com.milevo.toastcambiz.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.milevo.toastcambiz.activity_v3.AccessRequester;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.engine.queue.TaskDispatcher;
import com.milevo.toastcambiz.task.params.ApiErrParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.PhoneTablet;
import com.milevo.toastcamcore.net.interceptor.CookieStore;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** A request queued on the engine reaches the stand-in and its reply comes back on the bus under its id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskPipelineTest {
    /**
     * The bus callback fills this queue and the test thread drains it, so it is a thread-safe
     * queue rather than a plain list.
     */
    private final BlockingQueue<TaskParam> replies = new LinkedBlockingQueue<>();

    /**
     * Once this object is registered, EventBus delivers every posted TaskParam here, subclasses
     * such as ApiErrParam included.
     */
    @Subscribe
    public void onReply(TaskParam reply) {
        replies.add(reply);
    }

    @After
    public void stop() {
        // The default bus is process-wide, so without this an instance from a finished test would
        // stay registered and keep collecting replies.
        EventBus.getDefault().unregister(this);
        StandInServer.stop();
    }

    /** Replies arrive through Retrofit's main-thread callbacks, so the main looper is run while waiting. */
    private TaskParam nextReply() throws InterruptedException {
        // Polls up to 200 rounds of a 50 ms sleep plus 50 ms of main-looper time. On timeout poll
        // returns null, so the caller's assertion is what fails.
        for (int i = 0; i < 200 && replies.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return replies.poll();
    }

    /** The browser's sign-in and the app's token login, which leaves the session cookie in the app's jar. */
    private static void login(String base) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        // The authorize call posts the credentials as a form, and the server answers with a
        // redirect whose Location header holds the code.
        String form = base + "/oauth2.0/authorize?response_type=code&client_id=c&redirect_uri=" + URLEncoder.encode("payco://login", StandardCharsets.UTF_8);
        String location = http.send(HttpRequest.newBuilder(URI.create(form)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("id=owner%40example.com&password=shop1234")).build(),
                HttpResponse.BodyHandlers.ofString()).headers().firstValue("Location").orElse("");
        // "code=" is five characters, so indexOf + 5 starts right after it. The token is pulled
        // from the JSON body by a regex capture of the access_token string rather than parsed.
        String token = http.send(HttpRequest.newBuilder(URI.create(base + "/oauth2.0/token?grant_type=authorization_code&client_id=c&client_secret=s&code="
                + location.substring(location.indexOf("code=") + 5))).POST(HttpRequest.BodyPublishers.noBody()).build(),
                HttpResponse.BodyHandlers.ofString()).body().replaceAll(".*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        // Exchanging the token through the app's own user service is what stores the session
        // cookie in CookieStore, and later engine calls send that cookie.
        APIKt.getUserService(API.INSTANCE).loginWithCookie(token, PhoneTablet.fromValue(true), Collections.emptyMap()).execute();
    }

    @Test
    public void replyForTheRequestIdAndHttpErrorAsApiErrParam() throws Exception {
        String base = StandInServer.start("stubs/seed.json");
        CookieStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Emptying the jar makes sure the first request goes out without a session, so the
        // unauthorised path is exercised.
        CookieStore.INSTANCE.clear(true);
        EventBus.getDefault().register(this);

        // Sent unsigned, the server's 401 comes back as an ApiErrParam carrying the HTTP status in
        // vCode, next to the type codes the dispatcher gave this request.
        TaskDispatcher.getInstance().requestShopIconNotifyStatus("S100", false);
        TaskParam error = nextReply();
        assertTrue(error instanceof ApiErrParam);
        assertEquals(41, error.getType());
        assertEquals(778, error.getFuntinType());
        assertEquals(401, ((ApiErrParam) error).vCode);

        login(base);
        // After login the same request returns the same function type, and its jsonString holds
        // the server's answer with notifyIcon set to 1.
        TaskDispatcher.getInstance().requestShopIconNotifyStatus("S100", false);
        TaskParam reply = nextReply();
        assertEquals(778, reply.getFuntinType());
        assertTrue(reply.jsonString, reply.jsonString.contains("\"notifyIcon\":1"));
    }

    /** The shop edit (ShopSetting5's complete button) sends its cameras as cameraIds and its IoT hubs as iotHubIds. */
    @Test
    public void shopEditSendsCamerasAndHubs() throws Exception {
        String base = StandInServer.start("stubs/seed.json");
        CookieStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        login(base);
        EventBus.getDefault().register(this);

        // The camera list travels as one comma-separated string, and the store must hold it
        // unchanged under cameraIds, with the hub list under iotHubIds.
        TaskDispatcher.getInstance().updateShop(new ShopData("S100", "Riverside Cafe", "06236", "12 River Road", "1F", "C101,C102", "H1"));
        assertEquals(153, nextReply().getFuntinType());
        // Reading from the server's store checks what actually reached the server, not anything
        // the app kept.
        ObjectNode shop = StandInServer.store().find("shops", "S100");
        assertEquals("C101,C102", shop.path("cameraIds").asText());
        assertEquals("H1", shop.path("iotHubIds").asText());
    }

    /** The shop notification schedule (ScheduleSettingActivity view 3) saves its toggle as alarmOn and its always choice as alarmAlways. */
    @Test
    public void notifyScheduleSavesToggleAndAlways() throws Exception {
        String base = StandInServer.start("stubs/seed.json");
        CookieStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        login(base);
        EventBus.getDefault().register(this);

        // The toggle true must be saved as "on" and the always flag false as "off". The times and
        // the day list are not checked here.
        AccessRequester.saveNotifySchedule("S100", true, false, "0900", "1800", "MON,TUE,");
        assertEquals(513, nextReply().getFuntinType());
        ObjectNode shop = StandInServer.store().find("shops", "S100");
        assertEquals("on", shop.path("alarmOn").asText());
        assertEquals("off", shop.path("alarmAlways").asText());
    }
}
