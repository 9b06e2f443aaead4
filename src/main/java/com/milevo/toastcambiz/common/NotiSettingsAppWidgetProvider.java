/*
 * Receives this widget's broadcasts and drives its refresh. On each ACTION_APPWIDGET_UPDATE, the
 * base class dispatches onUpdate, and then onReceive cancels the pending alarm and, if a login id
 * exists, schedules another broadcast one minute later. onUpdate and the custom UPDATE action look
 * up each widget's stored shop and request shop info once per distinct shop. TOGGLE_NOTI hands
 * each widget id to the manager. The static alarmIntent is shared by every receiver instance in
 * the process, so it is the only alarm the receiver tracks.
 */
package com.milevo.toastcambiz.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import com.milevo.toastcamcore.config.UserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 위젯 프로바이더 클래스 입니다.
 */

public class NotiSettingsAppWidgetProvider extends AppWidgetProvider {
    // 다음 위젯 업데이트 알람
    private static PendingIntent alarmIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns the standard widget actions into onUpdate, onDeleted and the other
        // callbacks before the custom handling below.
        super.onReceive(context, intent);

        if(intent != null) {
            String action = intent.getAction();

            if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) ) {

                // 예약된 알람 취소
                if(alarmIntent != null) {
                    // Cancelling first keeps a single pending refresh alarm, and it also stops the
                    // chain when the user is logged out below.
                    alarmIntent.cancel();
                }

                // 로그인이 안되어있으면 업데이트를 할수가 없음
                if(UserConfig.INSTANCE.getLoginId(context).isEmpty()) {
                    return;
                }

                Intent updateAppWidetdIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);

                // If the device is not interactive, the scheduled intent carries no action and no
                // ids, so when it fires no branch matches and the one-minute chain ends.
                if(isDeviceInteractive(context)) {
                    int widgetIds[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NotiSettingsAppWidgetProvider.class));
                    updateAppWidetdIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    updateAppWidetdIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
                }

                // 60000 ms puts the next refresh one minute from now.
                long timeInMillis = System.currentTimeMillis() + 60000L;

                // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent identity
                // and replaces its extras each time.
                alarmIntent = PendingIntent.getBroadcast(context, 0, updateAppWidetdIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                // RTC does not wake a sleeping device; the alarm is delivered when the device next
                // wakes.
                alarmManager.set(AlarmManager.RTC, timeInMillis, alarmIntent);
            }

            // 옵션 변경은 처리하지 않음
            else if(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED.equals(action)) {

            }

            // 알림 켜기/끄기 전환
            else if("com.milevo.toastcambiz.widget.TOGGLE_NOTI".equals(action)) {

                Bundle extra = intent.getExtras();

                if(extra != null) {
                    // Every listed widget is toggled with the same nowType value taken from the
                    // intent.
                    int widgetIds[] = extra.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                    String nowType = intent.getStringExtra("nowType");

                    if(widgetIds != null && widgetIds.length > 0) {
                        for(int widgetId : widgetIds) {
                            NotiSettingsWidgetManager.getInstance(context).toggleNotiByWidget(widgetId, nowType);
                        }
                    }
                }

            }

            // 위젯 업데이트 요청
            else if("com.milevo.toastcambiz.widget.UPDATE".equals(action)) {

                Bundle extra = intent.getExtras();

                if(extra != null) {
                    int widgetIds[] = extra.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);

                    if(widgetIds != null && widgetIds.length > 0) {

                        NotiSettingsWidgetManager notiSettingsWidgetManager = NotiSettingsWidgetManager.getInstance(context);

                        // Holds shopId plus a comma for each shop already requested. If widgets 5
                        // and 9 both map to "S1", widget 5 adds "S1," and widget 9 is skipped, so
                        // one request covers the shop.
                        List<String> networkReqCompleteShop = new ArrayList<>();

                        // 위젯을 업데이트 한다.
                        for(int widgetId : widgetIds) {
                            // 만약 위젯에서 설정한 매장이 없으면 넘어가야함.
                            String shopId = notiSettingsWidgetManager.getShopIdForWidget(widgetId);

                            // A widget that was never configured has no shop and is skipped.
                            if(shopId.isEmpty()) {
                                continue;
                            }

                            // 같은 매장의 위젯이 여러개 있어도, 네트워크 리퀘스트는 한번만 하기위함.
                            else if(networkReqCompleteShop.contains(shopId + ",")) {
                                continue;
                            }

                            networkReqCompleteShop.add(shopId + ",");

                            // 로딩중 표시
                            notiSettingsWidgetManager.updateWidgetLoading(shopId, widgetId);

                            // 네트워크 리퀘스트를 한다.
                            notiSettingsWidgetManager.requestShopInfo(shopId);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // 화면이 켜진 상태일때만 업데이트한다.
        if(isDeviceInteractive(context) && appWidgetIds != null) {

            NotiSettingsWidgetManager notiSettingsWidgetManager = NotiSettingsWidgetManager.getInstance(context);

            List<String> networkReqCompleteShop = new ArrayList<>();

            // 위젯을 업데이트 한다.
            for(int widgetId : appWidgetIds) {
                // 만약 위젯에서 설정한 매장이 없으면 넘어가야함.
                String shopId = notiSettingsWidgetManager.getShopIdForWidget(widgetId);

                if(shopId.isEmpty()) {
                    continue;
                }

                // 같은 매장의 위젯이 여러개 있어도, 네트워크 리퀘스트는 한번만 하기위함.
                else if(networkReqCompleteShop.contains(shopId + ",")) {
                    continue;
                }

                networkReqCompleteShop.add(shopId + ",");

                // 네트워크 리퀘스트를 한다.
                notiSettingsWidgetManager.requestShopInfo(shopId);
            }
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // 위젯 삭제
        NotiSettingsWidgetManager.getInstance(context).removeWidgets(appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        // Only calls getInstance and discards the result.
        NotiSettingsWidgetManager.getInstance(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Uses isInteractive from API 20 on and falls back to isScreenOn on older releases.
     */
    private boolean isDeviceInteractive(Context context) {
        PowerManager powermanager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return powermanager.isInteractive();
        }

        return powermanager.isScreenOn();
    }
}
