/*
 * Sets up process-wide state before any screen runs: multidex, the cookie store, the
 * PaycoIdManager login SDK and ToastLogger, a fixed playback speed, and the client credentials
 * used by ExtraStreamActivity. Most of its work wires the shared player and camera-setting screens
 * to this app's activities by installing factory lambdas on their companion objects. Each factory
 * hands its Intent back through a callback rather than returning it. Several factories first load
 * content data asynchronously through CameraLegacyRepository and store it in AppStateManager as
 * the current content before delivering the Intent. On Android O and later it also registers a
 * factory that pins a home-screen shortcut built from a camera thumbnail.
 */
package com.milevo.toastcambiz.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.camera.AICameraPlayerActivity;
import com.milevo.toastcambiz.activity.camera.CameraEventListActivity;
import com.milevo.toastcambiz.activity.common.CameraLegacyRepository;
import com.milevo.toastcambiz.activity.device.DeviceWifiChangeActivity;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.activity.setting.cloud.SettingCloudActivity;
import com.milevo.toastcambiz.activity_v2.CustomerActivity;
import com.milevo.toastcambiz.activity_v2.SettingTimezoneActivity;
import com.milevo.toastcambiz.activity_v3.SettingCameraTimeActivity;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.net.interceptor.CookieStore;
import com.milevo.toastcamui.install.fragment.model.GenerationType;
import com.milevo.toastcamui.player.PlayerActivity;
import com.milevo.toastcamui.player.PlayerFragment;
import com.milevo.toastcamui.player.extrastream.ExtraStreamActivity;
import com.milevo.toastcamui.player.extrastream.ExtraStreamExtensionKt;
import com.milevo.toastcamui.player.model.CameraInfo;
import com.milevo.toastcamui.player.util.PlayerPreferences;
import com.milevo.toastcamui.setting.CameraSettingActivity;
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragment;
import com.milevo.toastcamui.setting.fragment.CameraSettingFragment;
import com.milevo.toastcamui.util.GlideHelper;
import com.milevo.toastcamui.util.MessageHelper;
import com.pridalio.android.ServiceZone;
import com.pridalio.android.logger.ToastLogger;
import com.pridalio.android.logger.ToastLoggerConfiguration;
import com.pridalio.android.paycoid.EnvType;
import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.PaycoIdManager;
import com.pridalio.android.paycoid.PaycoIdConfig;

import java.util.ArrayList;

import kotlin.Unit;

public class MainApplication extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // A failure here is only printed, and startup continues.
            MultiDex.install(getBaseContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 쿠키 저장소 초기화
        CookieStore.INSTANCE.init(this);

        //PayCo SDK 초기화
        initPaycoSdk();

        registerPlayerCallbacks();

        //CVR Speed 1배속으로 고정
        PlayerPreferences.INSTANCE.setPlayCvrSpeed(this, 1);

        UserConfig.INSTANCE.setEnabled(false);

        ExtraStreamActivity.Companion.setClientId("YOUR_GOOGLE_CLIENT_ID");
        ExtraStreamActivity.Companion.setClientSecret("YOUR_GOOGLE_CLIENT_SECRET");

        // Lets AppCompat use vector drawables referenced from resources on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Payco SSO 및 로거 초기화.
     */
    private void initPaycoSdk(){
        // Both the logger's service zone and the SDK environment are fixed to REAL, and SDK debug
        // logging is off.
        final ServiceZone serviceZone = ServiceZone.REAL;
        final EnvType environment = EnvType.REAL;
        com.pridalio.android.paycoid.log.DebugLog.enabled = false;

        final PaycoIdConfig.Builder configBuilder = new PaycoIdConfig.Builder();
        configBuilder.setClientId("YOUR_PAYCO_CLIENT_ID");
        configBuilder.setClientSecret("YOUR_PAYCO_CLIENT_SECRET");
        configBuilder.setServiceProviderCode("BIZCAM");
        configBuilder.setServiceTerms(true);
        configBuilder.setAppName(getApplicationContext().getResources().getString(R.string.app_name));
        // Korean is chosen only when the default_location string equals "kr" ignoring case, so
        // "KR" also matches; any other value, for example "us", gives English.
        configBuilder.setLangType( getResources()
                .getString(R.string.default_location)
                .equalsIgnoreCase("kr") ? LangType.KOREAN : LangType.ENGLISH);
        configBuilder.setEnvType(environment);
        configBuilder.setDebug(false);
        final PaycoIdConfig config = configBuilder.build();

        // build() runs after every setter above, so the config passed to init carries all of them.
        PaycoIdManager.getInstance().init(this, config);

        // TOAST Logger 초기화
        ToastLoggerConfiguration.Builder logBuilder = ToastLoggerConfiguration.newBuilder();
        logBuilder.setAppKey("YOUR_LOGGER_APP_KEY");
        logBuilder.setServiceZone(serviceZone);
        logBuilder.setEnabledCrashReporter(true);
        // Crash reporting is turned on with the same service zone the SDK setup uses.
        ToastLogger.initialize(logBuilder.build());
    }

    private void registerPlayerCallbacks() {
        //  플레이어 엑티비티 설정
        PlayerActivity.Companion.setPlayerClass(AICameraPlayerActivity.class);

        // On API 26+ the player menu gains CAMERA_SHORT_CUT and the shortcut factory is
        // registered, because ShortcutManager.requestPinShortcut exists only from Android O. Older
        // devices get the same list without that item.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlayerActivity.Companion.setSettingItems(new PlayerActivity.SETTING_ITEM[]{
                    PlayerActivity.SETTING_ITEM.FIRM_WARE_UPGRADE,
                    PlayerActivity.SETTING_ITEM.CAMERA_SETTING,
                    PlayerActivity.SETTING_ITEM.CAMERA_SHORT_CUT,
                    PlayerActivity.SETTING_ITEM.CREATE_EVENT_ZONE,
                    PlayerActivity.SETTING_ITEM.START_AUDIO_CHAT
            });
            registerShortcutCallback();
        }else {
            PlayerActivity.Companion.setSettingItems(new PlayerActivity.SETTING_ITEM[]{
                    PlayerActivity.SETTING_ITEM.FIRM_WARE_UPGRADE,
                    PlayerActivity.SETTING_ITEM.CAMERA_SETTING,
                    PlayerActivity.SETTING_ITEM.CREATE_EVENT_ZONE,
                    PlayerActivity.SETTING_ITEM.START_AUDIO_CHAT
            });
        }

        //  플레이어 Callback Function 설정

        //  클라우드 설정
        PlayerFragment.Companion.setCreateCloudIntent((context, entity, callback) -> {
            // A null entity ends here without calling callback, so no Intent is delivered.
            // Otherwise the lambda returns at once and the Intent arrives later from the
            // repository callback.
            if(entity == null) return null;
            final CameraLegacyRepository repo = CameraLegacyRepository.INSTANCE;
            repo.getContentData(entity, data -> {
                // When content data can't be loaded, the user sees a retry toast and callback is
                // never called. The camera-setting cloud factory below instead passes null.
                if(data == null) {
                    MessageHelper.INSTANCE.showToastResource(context, R.string.tcui_msg_loading_wait_retry);
                } else {

                    // The content is stored before the Intent is delivered, so it is already set
                    // when SettingCloudActivity is started.
                    AppStateManager.getInstance().setCurrentContent(data);
                    callback.invoke(new Intent(context, SettingCloudActivity.class));
                }
                return null;
            });

            // Returning null satisfies the Kotlin function type's Unit result from Java; the real
            // result goes through callback.
            return null;
        });

        // 이벤트 리스트
        PlayerFragment.Companion.setCreateEventListIntent((context, camera, targetTime, date, flagType, cloudInfo) -> {
            // The only factory here that returns its Intent directly. Both booleans are passed as
            // true, and flagType is not passed on.
            return CameraEventListActivity.createIntent(context, camera, targetTime, date, true, true, cloudInfo);
        });

        CameraSettingActivity.Companion.setCreateDashboardIntent((context, callback) -> {
            Intent intent = new Intent(context, MainActivity.class);
            callback.invoke(intent);
            return null;
        });

        CameraSettingFragment.Companion.setCloudIntentFactory((context, camera, callback) -> {
            CameraLegacyRepository repo = CameraLegacyRepository.INSTANCE;
            repo.getContentData(camera, data -> {
                // A failed load is reported as callback(null), leaving the caller to decide what
                // to show.
                if(data == null) {
                    callback.invoke(null);
                } else {

                    AppStateManager.getInstance().setCurrentContent(data);
                    callback.invoke(new Intent(context, SettingCloudActivity.class));
                }
                return null;
            });

            return null;
        });

        CameraSettingFragment.Companion.setTimeZoneIntentFactory((context, index, callback) -> {
            Intent intent = new Intent(context, SettingTimezoneActivity.class);
            intent.putExtra("now_timezone", index);
            callback.invoke(intent);
            return null;
        });

        CameraSettingFragment.Companion.setScheduleIntentFactory((context, camera, callback) -> {
            CameraLegacyRepository repo = CameraLegacyRepository.INSTANCE;
            repo.getContentData(camera, data -> {
                if(data == null) {
                    callback.invoke(null);
                } else {
                    AppStateManager.getInstance().setCurrentContent(data);
                    Intent intent = new Intent(context, SettingCameraTimeActivity.class);
                    // As with the cloud factory, a failed load yields callback(null); otherwise
                    // view_type 0 is passed to SettingCameraTimeActivity.
                    intent.putExtra("view_type", 0);
                    callback.invoke(intent);
                }
                return null;
            });
            return null;
        });

        CameraNetworkSettingFragment.Companion.setCreateWiFiChangeIntent((activity, deviceType, channelId, serialNo, connectType, callback) -> {
            // The Wi-Fi change screen is always opened with GenerationType.V2, with the caller's
            // other arguments passed through.
            callback.invoke(DeviceWifiChangeActivity.createIntent(activity, GenerationType.V2, deviceType, channelId, serialNo, connectType));
            return null;
        });

        ExtraStreamExtensionKt.setLauncher((context, callback) -> {
            Intent intent = new Intent(context, CustomerActivity.class);
            // The "type" extra selects the FAQ page of CustomerActivity.
            intent.putExtra("type", CustomerActivity.TYPE_FAQ);
            callback.invoke(intent);
            return null;
        });
    }

    private void registerShortcutCallback() {
        PlayerActivity.Companion.setShortCutFactory(((cameraInfoInfo, shopId, title, aliasIds, cameraInfos) -> {
            return createShortcut(cameraInfoInfo, shopId, title, aliasIds, cameraInfos);
        }));
    }

    /**
     * Registered only on API 26+, which requestPinShortcut needs. If the launcher can't pin, a
     * toast is shown. Otherwise the thumbnail is loaded through Glide asynchronously and the pin
     * request is made when the bitmap is ready, so this returns Unit before any request is made.
     */
    private Unit createShortcut(CameraInfo.Info camera, String shopId, String title, ArrayList<String> aliasIds, ArrayList<CameraInfo> cameraInfos) {
        ShortcutManager shortcutManager = getSystemService( ShortcutManager.class );
        if(shortcutManager.isRequestPinShortcutSupported()) {

            GlideHelper.getRequestManager(this).asBitmap().load(camera.getThumbnailPath()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    String queryString = "";
                    // Camera ids are added only when shopId is null. Ids from cameraInfos take
                    // precedence, and aliasIds are used only if cameraInfos is null or empty. For
                    // example, two infos with ids 7 and 9 give "&ids=7&ids=9".
                    if(shopId == null) {
                        if(cameraInfos != null && !cameraInfos.isEmpty()) {
                            for (CameraInfo info : cameraInfos) {
                                queryString = queryString + "&ids=" + info.getInfo().getId();
                            }
                        }else if(aliasIds != null && !aliasIds.isEmpty()) {
                            for (String aliasId : aliasIds) {
                                queryString = queryString + "&ids=" + aliasId;
                            }
                        }
                    }
                    // Only title is URL-encoded. A null shopId is written literally as
                    // "shopId=null", which is the case that carries the ids list.
                    Uri uri = Uri.parse("toastcambiz://shortcuts/cameras/"+camera.getId()+"?isShared="+camera.isShared()+"&title="+Uri.encode(title)+"&shopId="+shopId+queryString);
                    // The camera id doubles as the shortcut id. The icon is cropped with both the
                    // target width and height set to the bitmap's height, giving a centered
                    // square; for example, a 640x360 thumbnail becomes its middle 360x360.
                    ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(MainApplication.this, camera.getId())
                            .setShortLabel(camera.getLabelName())
                            .setLongLabel(camera.getLabelName())
                            .setIcon(Icon.createWithBitmap(cropBitmap(resource, resource.getHeight(), resource.getHeight())))
                            .setIntent(new Intent(Intent.ACTION_VIEW, uri))
                            .build();

                    Intent pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(pinShortcutInfo);
                    // Wraps the result intent as a broadcast PendingIntent (request code 0, flags
                    // 0) so the system can send it once the pin succeeds.
                    PendingIntent successCallback = PendingIntent.getBroadcast(MainApplication.this, 0, pinnedShortcutCallbackIntent, 0);

                    shortcutManager.requestPinShortcut(pinShortcutInfo, successCallback.getIntentSender());
                }

                // The bitmap is used only inside onResourceReady and is not kept, so there is
                // nothing to release when Glide clears the load.
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else {
            MessageHelper.INSTANCE.showToastResource(this, R.string.tcui_add_shortcut_nosupport);
        }

        return Unit.INSTANCE;
    }

    /**
     * Center-crops toward width x height. createBitmap's last two arguments are a width and a
     * height, so right and bottom act as sizes. An edge larger than the target is centered, and an
     * edge smaller than the target is kept whole. With 640x360 and a 360x360 target:
     * left=(640-360)/2=140, top=0, size 360x360.
     */
    private Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        if(bitmap == null) return null;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        // Returned unchanged only when smaller in both dimensions, e.g. a 200x100 bitmap with a
        // 360x360 target.
        if(bw < width && bh < height) return bitmap;

        int left = 0;
        int top = 0;
        int right = width;
        int bottom = height;

        if(bw > width) {
            left = (bw - width) / 2;
        }

        if(bh > height) {
            top = (bh - height) / 2;
        }

        if(width > bw) {
            right = bw;
        }

        if(height > bh) {
            bottom = bh;
        }

        Bitmap resultBitmap = null;
        resultBitmap = Bitmap.createBitmap(bitmap, left, top, right, bottom);
        return resultBitmap;
    }
}
