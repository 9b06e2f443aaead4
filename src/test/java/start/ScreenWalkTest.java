/*
 * Walks the app from IntroActivity by dispatching real touch events, on a screen of 360 by 740 dp
 * with native graphics. Each screen reached is passed to check, which logs it, saves its picture
 * through Screens and adds every layout problem to the faults list. One assertion at the end
 * reports every problem found in the whole run. open builds the activity that the current screen
 * started and stops the current one. back finishes a screen, brings the one below it back, and
 * delivers the screen's result when it was started for result; the requests map records which
 * screens were. Every tap is followed by StartApp.settle, which lets network replies arrive, and
 * by 60 drawn frames, which let sliding views finish moving.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.camera.list.CameraListActivity;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidActivity;
import com.milevo.toastcambiz.activity_v2.IntroActivity;
import com.milevo.toastcambiz.activity_v2.IntroLoginTest;
import com.milevo.toastcambiz.activity_v3.NoticeDialog;
import com.milevo.toastcambiz.activity_v5.MainShopSelectActivity;
import com.milevo.toastcamui.player.PlayerActivity;
import com.pridalio.android.paycoid.ViewIds;
import com.pridalio.android.paycoid.auth.AuthActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StandInServer;

/** From the first screen by touch on a 360 by 740 dp phone: every control and text on each screen has a size, lies on the screen and takes the tap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    /**
     * Problems are collected here instead of failing at once, so one run lists every screen's
     * problems.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Maps each screen that was started for result to its request intent, so back can deliver the
     * result to the screen below. Screens started any other way have no entry.
     */
    private final Map<Activity, Intent> requests = new HashMap<>();

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private void check(String name, Activity activity) throws Exception {
        check(name, activity, activity.getWindow().getDecorView());
    }

    /** Checks the part of the activity's screen that lies on top. */
    private void check(String name, Activity activity, View part) throws Exception {
        // Measures against the whole window's size but looks only at views under part; the log and
        // the picture still cover the whole window.
        View root = activity.getWindow().getDecorView();
        System.out.println(name + ": " + activity.getClass().getName());
        Screens.dump(name, root);
        for (String fault : Screens.faults(root, part)) {
            faults.add(name + ": " + fault);
        }
    }

    /** A finger's tap at the middle of the view. */
    private static void touch(Activity activity, View view) throws Exception {
        // Uses integer halves, so a 101 by 48 px view is tapped at (50, 24).
        touch(activity, view, view.getWidth() / 2, view.getHeight() / 2);
    }

    /** A finger's tap at (x, y) of the view. */
    private static void touch(Activity activity, View view, int x, int y) throws Exception {
        // Adds the view's position in the window to the local point, because the decor view
        // expects touch coordinates in window space.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        // The down and up events share a down time. The up comes 50 ms later, short enough to
        // count as a tap and not a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        StartApp.settle();
        frames(root);
    }

    /** The frames a screen draws, which move sliding views (a drawer) to their place. */
    private static void frames(View root) {
        // Needs a root with a non-zero size, since Bitmap.createBitmap rejects zero sizes. 60
        // frames of 16 ms advance about 960 ms of animation time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Opens the screen the last one started, as the system would (the last one stops), and checks it. */
    private ActivityController<? extends Activity> open(String name, ActivityController<? extends Activity> from, Class<?> kind) throws Exception {
        // Reads and removes the next started intent. The for-result record is read next, and then
        // all pending starts are cleared so the next open sees only newer intents.
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertNotNull(name + " did not open", intent);
        // Builds whatever class the intent names. The isAssignableFrom check accepts the expected
        // class or any subclass of it.
        Class<? extends Activity> opened = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        assertTrue(name + " opened " + intent, kind.isAssignableFrom(opened));
        ShadowActivity.IntentForResult forResult = shadowOf(from.get()).getNextStartedActivityForResult();
        shadowOf(from.get()).clearNextStartedActivities();
        // Pauses and stops the screen below, as the system does when a new screen covers it.
        from.pause().stop();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(opened, intent).setup();
        StartApp.settle();
        check(name, screen.get());
        if (forResult != null) {
            requests.put(screen.get(), forResult.intent);
        }
        return screen;
    }

    /** Leaves the screen (Back) and returns to the one below, with the screen's result. */
    private void back(ActivityController<? extends Activity> screen, ActivityController<? extends Activity> to) throws Exception {
        // Null when the screen was not started for result, and then no result is delivered.
        Intent request = requests.get(screen.get());
        screen.get().finish();
        screen.pause().stop().destroy();
        to.restart().start().resume();
        if (request != null) {
            // Delivers the result code and data the screen set before it finished, matched by the
            // request intent that was stored when the screen was opened.
            shadowOf(to.get()).receiveResult(request, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        }
        StartApp.settle();
        frames(to.get().getWindow().getDecorView());
    }

    /** The first shown view with the id whose middle is on the screen. */
    private static View onScreen(Activity activity, int id) {
        // Searches breadth-first, so the matching view closest to the root wins. The middle must
        // lie inside the root's bounds, which skips copies placed off the screen, such as rows of
        // a pager that are not in view.
        View root = activity.getWindow().getDecorView();
        ArrayDeque<View> queue = new ArrayDeque<>(List.of(root));
        while (!queue.isEmpty()) {
            View view = queue.poll();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getId() == id && view.isShown() && new Rect(0, 0, root.getWidth(), root.getHeight())
                    .contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    queue.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        // The error names the id by its resource entry name.
        throw new AssertionError("no shown " + activity.getResources().getResourceEntryName(id));
    }

    /** The first shown view under root that shows the text. */
    private static View text(View root, String text) {
        // Takes the first shown view, in the order findViewsWithText returns them.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no shown \"" + text + "\"");
    }

    @Test
    public void everyScreenFromTheStartFitsAPhoneAndTakesItsTaps() throws Exception {
        StandInServer.start("stubs/seed.json");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        StartApp.settle();
        check("intro", intro);
        // Tapping this control makes the intro start AuthActivity for result.
        touch(intro, intro.findViewById(R.id.view_payco));
        ShadowActivity.IntentForResult started = shadowOf(intro).getNextStartedActivityForResult();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started.intent).setup().get();
        StartApp.settle();
        check("sign-in", auth);
        WebView web = (WebView) ((ViewGroup) auth.findViewById(ViewIds.CONTAINER)).getChildAt(0);
        // Posts the sign-in form to the authorize URL the WebView loaded. The redirect that comes
        // back is then passed to the WebView client, which completes the login as a real page
        // would.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                IntroLoginTest.post(shadowOf(web).getLastLoadedUrl(), "id=owner%40example.com&password=shop1234").getHeaderField("Location"));
        StartApp.settle();
        // Returns the login result to the intro as the system would. The intro then starts
        // MainActivity, which is built next.
        shadowOf(intro).receiveResult(started.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        StartApp.settle();
        ActivityController<? extends Activity> dashboard = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup();
        StartApp.settle();
        Activity main = dashboard.get();
        check("dashboard", main);
        // The dashboard opens a notice first. It is checked and closed before the walk goes on.
        back(open("notice", dashboard, NoticeDialog.class), dashboard);

        // The side menu, from the toolbar's menu button, and the camera list it opens.
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        // The menu button is found by type, not by id, and every ImageButton child of the toolbar
        // is tapped in order.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                touch(main, toolbar.getChildAt(i));
            }
        }
        // Checks only the drawer's container, since the drawer lies on top of the dashboard while
        // it is open.
        check("side-menu", main, (View) main.findViewById(R.id.fragment_navigation).getParent());
        // Finds the menu entry by its string resource, so the label matches the loaded resources.
        touch(main, text(main.findViewById(R.id.fragment_navigation), main.getString(R.string.draw_menus5_array_1)));
        back(open("cameras", dashboard, CameraListActivity.class), dashboard);

        // The shop title opens the shop picker, whose row brings the other shop; its camera opens the player, its sensor its page.
        touch(main, text(main.getWindow().getDecorView(), "Hilltop Bakery"));
        ActivityController<? extends Activity> picker = open("shop-picker", dashboard, MainShopSelectActivity.class);
        touch(picker.get(), text(picker.get().getWindow().getDecorView(), "Riverside Cafe"));
        // Tapping the other shop's row sets the picker's result. Returning delivers it, and the
        // dashboard is checked again with the other shop shown.
        back(picker, dashboard);
        check("other-shop", main);
        // The thumbnail must lie on the screen. The tap lands 10 px in from its top-left corner,
        // not at its middle.
        touch(main, onScreen(main, R.id.iv_thumbnail), 10, 10); // the middle plays the camera in its row
        back(open("player", dashboard, PlayerActivity.class), dashboard);
        touch(main, text(main.getWindow().getDecorView(), "Fridge"));
        back(open("sensor", dashboard, SensorTempHumidActivity.class), dashboard);

        // Fails once, with every problem joined one per line, if any screen reported one.
        assertEquals(String.join("\n", faults), 0, faults.size());
    }
}
