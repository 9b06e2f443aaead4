/*
 * Static pass-throughs from the v3 screens to the TaskDispatcher singleton. They cover camera
 * power schedules, shop and POS notification settings, shop closing time, entry-record edits and
 * lookups, and paged POS events. Arguments go on unchanged and in the same order, and nothing is
 * stored here; results come back on the EventBus.
 */
package com.milevo.toastcambiz.activity_v3;

import com.milevo.toastcambiz.engine.queue.TaskDispatcher;

/**
 * Schedule, entry record and POS event requests of the v3 screens, queued on the shared
 * TaskDispatcher; each reply comes back on the EventBus under the id noted.
 */
public class AccessRequester {
    /** 21 */
    public static void requestCameraSchedule(int contentType, String cameraId) {
        // contentType is passed along with the camera id.
        TaskDispatcher.getInstance().requestCameraConfig(contentType, cameraId);
    }

    /** 61 */
    public static void saveCameraSchedule(String cameraId, boolean autoOff, String startTime, String stopTime, String repeatDays) {
        // startTime, stopTime and repeatDays are strings forwarded as given; this method does not
        // parse or check them.
        TaskDispatcher.getInstance().requestSetPowerAutoOnOff(cameraId, autoOff, startTime, stopTime, repeatDays);
    }

    /** 512 */
    public static void requestNotifySchedule(String shopId) {
        TaskDispatcher.getInstance().requestAccessNotifyStatus(shopId);
    }

    /** 513 */
    public static void saveNotifySchedule(String shopId, boolean alarmOn, boolean alwaysOn, String startTime, String stopTime, String repeatDays) {
        // alarmOn and alwaysOn are separate flags, sent with the same time and day strings as the
        // camera schedule.
        TaskDispatcher.getInstance().requestSetShopNotifyConfig(shopId, alarmOn, alwaysOn, startTime, stopTime, repeatDays);
    }

    /** 610 */
    public static void requestPosNotify(String shopId) {
        TaskDispatcher.getInstance().requestPosNotifyStatus(shopId);
    }

    /** 609 */
    public static void savePosNotify(String shopId, boolean on, boolean alwaysOn) {
        // on and alwaysOn go to the dispatcher as two independent flags.
        TaskDispatcher.getInstance().requestSetPosNotifyStatus(shopId, on, alwaysOn);
    }

    /** 206 */
    public static void saveShopCloseTime(String shopId, int closeMinutes, boolean open24Hours) {
        // The closing time is an int of minutes, sent together with the 24-hour flag.
        TaskDispatcher.getInstance().requestSetShopWorkTime(shopId, closeMinutes, open24Hours);
    }

    /** 511 */
    public static void requestRecordTimeMod(String sessionId, String times) {
        // times is sent as one string for the given session id.
        TaskDispatcher.getInstance().requestSetAccessEnterTime(sessionId, times);
    }

    /** 509: a month of entry records. */
    public static void sendUpdate(String shopId, String userId, String month) {
        TaskDispatcher.getInstance().requestAccessMonthlyHistory(shopId, userId, month);
    }

    /** 508: a week of entry records. */
    public static void sendNew(String shopId, String userId, String week) {
        TaskDispatcher.getInstance().requestAccessWeeklyHistory(shopId, userId, week);
    }

    /** 608 */
    public static void requestPosEvents(String date, int page, String pageSize, String posId, String eventTps, String shopId,
                                        String sortKey, boolean sortDesc, String source) {
        // page is an int but pageSize is a string; all nine values keep their order, including the
        // sort key and direction.
        TaskDispatcher.getInstance().requestShopPosts(date, page, pageSize, posId, eventTps, shopId, sortKey, sortDesc, source);
    }
}
