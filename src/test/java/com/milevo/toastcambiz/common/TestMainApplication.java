/*
 * Resets static state before MainApplication.onCreate runs, so each Robolectric test starts from
 * what the first test's process saw. On the first onCreate, newProcess records every static field
 * of the STATEFUL classes together with a copy of what it holds. On later calls, it puts each
 * field back and refills its collection, map or lazy from that copy. PaycoIdTestHost.newProcess
 * runs before this, and any failure in either step aborts creating the application.
 */
package com.milevo.toastcambiz.common;

import com.pridalio.android.paycoid.PaycoIdTestHost;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * The app under Robolectric: each test's application starts as a new process would (see PaycoIdTestHost).
 * The tests of a run share one JVM, so the app's singletons and objects below are put back as their
 * classes first made them (static fields, the contents of static collections and unread lazies).
 */
public class TestMainApplication extends MainApplication {
    /**
     * Binary class names are loaded by reflection, so nested classes use the $ form, and a name
     * that cannot be loaded makes onCreate fail.
     */
    private static final String[] STATEFUL = {
            "com.milevo.toastcambiz.engine.queue.TaskDispatcher",
            "com.milevo.toastcambiz.data2.CamDataHelper",
            "com.milevo.toastcambiz.common.ApiService",
            "com.milevo.toastcambiz.common.NotiSettingsWidgetManager",
            "com.milevo.toastcambiz.common.AppStateManager",
            "com.milevo.toastcambiz.common.ActivityStack",
            "com.milevo.toastcambiz.common.NetworkStateMonitor",
            "com.milevo.toastcambiz.common.NotiSettingsAppWidgetProvider",
            "org.greenrobot.eventbus.EventBus",
            "androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", // hands AndroidViewModels the application it first saw
            "com.milevo.toastcamcore.util.PollingHelper",
            "com.milevo.toastcamcore.net.interceptor.CookieStore",
            "com.milevo.toastcamcore.config.UserConfig",
            "com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager",
            "com.milevo.toastcamcore.hardware.wifi.WiFiScanner",
            "com.milevo.toastcamui.util.MessageHelper",
            "com.milevo.toastcamui.util.ActivityStack",
            "com.milevo.toastcamui.auth.AuthManager",
            "com.milevo.toastcamui.event.player.EventPlayerRepository",
            "com.milevo.toastcamui.event.filter.EventFilterRepository",
            "com.milevo.toastcamui.setting.fragment.SettingItemBuilder",
            "com.milevo.toastcamui.display.ScaledDrawableCache",
            "com.milevo.toastcamui.display.DensityCache",
            "com.milevo.toastcamui.install.DeviceInstallManager",
            "com.milevo.toastcamui.download.image.ImageSaver",
            "com.milevo.toastcamui.download.MimeTypeUtil",
            "com.milevo.toastcamui.player.util.CVRSecureManager",
            "com.milevo.toastcamui.player.PlayerFragmentRepository",
            "com.milevo.toastcamui.player.CameraRepository",
            "com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper",
            "com.milevo.toastcamui.player.extrastream.ExtraStreamRepository",
            "com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingRepository",
            "com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorlockPasswordRepository",
            "com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolRepository",
            "com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingApi",
            "com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository",
            "com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditRepository",
            "com.milevo.toastcambiz.activity.shop.event.ShopEventRepository",
            "com.milevo.toastcambiz.activity.main.group.GroupRepository",
            "com.milevo.toastcambiz.activity.main.group.GroupSearchRepository",
            "com.milevo.toastcambiz.activity.main.shop.ShopDetailRepository",
            "com.milevo.toastcambiz.api.model.ShopDashboardMapper",
            "com.milevo.toastcambiz.api.model.ShopItemFactory",
            "com.milevo.toastcambiz.common.ToastUtil",
            "com.milevo.toastcambiz.common.ColorSpans",
            "com.milevo.toastcambiz.common.PlayerActivityUtil"};
    /**
     * Static, so it survives across the tests of one JVM. A final field maps to its contents, and
     * any other field maps to a two-element array holding its reference and its contents.
     */
    private static final Map<Field, Object> FIRST = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        try {
            // Both resets run before super.onCreate so that the app's own startup already sees the
            // restored state.
            PaycoIdTestHost.newProcess(this);
            newProcess();
        } catch (Exception e) {
            // Wrapped in an unchecked exception because onCreate cannot declare checked ones.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void newProcess() throws Exception {
        // An empty map means nothing has been recorded yet in this JVM, so this pass records the
        // fields instead of restoring them.
        boolean first = FIRST.isEmpty();
        for (String name : STATEFUL) {
            // Passing true initializes the class, running its static initializers, so the values
            // recorded are the ones the class first builds.
            for (Field field : Class.forName(name, true, TestMainApplication.class.getClassLoader()).getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value = field.get(null);
                // A final field cannot be reassigned, so only its contents are put back. Other
                // fields also get their first reference back.
                boolean fixed = Modifier.isFinal(field.getModifiers());
                if (first) {
                    FIRST.put(field, fixed ? contents(value) : new Object[]{value, contents(value)});
                } else if (fixed) {
                    restore(value, FIRST.get(field));
                } else {
                    Object[] saved = (Object[]) FIRST.get(field);
                    // The reference is restored before its contents, so the refill goes into the
                    // object the field points to again.
                    field.set(null, saved[0]);
                    restore(saved[0], saved[1]);
                }
            }
        }
    }

    /** What a collection, map or lazy holds (null for other values, which are kept by reference). */
    private static Object contents(Object value) throws IllegalAccessException {
        if (value instanceof Collection) return new ArrayList<>((Collection<?>) value);
        if (value instanceof Map) return new HashMap<>((Map<?, ?>) value);
        // A Lazy's instance fields are read in declaration order so that restore can match them by
        // index. Any other value returns null and is kept only by reference.
        if (!(value instanceof Lazy)) return null;
        List<Object> fields = new ArrayList<>();
        for (Field field : value.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            fields.add(field.get(value));
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static void restore(Object value, Object saved) throws IllegalAccessException {
        // The contents are compared first, so a collection or map that is unchanged is not cleared
        // and refilled.
        if (value instanceof Collection && !new ArrayList<>((Collection<?>) value).equals(saved)) {
            ((Collection<Object>) value).clear();
            ((Collection<Object>) value).addAll((Collection<Object>) saved);
        } else if (value instanceof Map && !value.equals(saved)) {
            ((Map<Object, Object>) value).clear();
            ((Map<Object, Object>) value).putAll((Map<Object, Object>) saved);
        } else if (value instanceof Lazy) {
            int i = 0;
            for (Field field : value.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                // Final fields of the lazy are skipped but still counted, which keeps i aligned
                // with the list that contents built.
                if (!Modifier.isFinal(field.getModifiers())) field.set(value, ((List<?>) saved).get(i));
                i++;
            }
        }
    }
}
