/*
 * Static pass-throughs from the v5 screens to the TaskDispatcher singleton. They cover DVR,
 * gateway and camera installs, entry staff, shop sharing, sensor install mode, sensor names and
 * range alerts, geofence position, entry cameras and alarms, staff timetables, and access resends.
 * Each method hands its arguments on unchanged, so the parameter order here must match the
 * dispatcher method it calls. No state is kept here.
 */
package com.milevo.toastcambiz.activity_v5;

import com.milevo.toastcambiz.engine.queue.TaskDispatcher;

/**
 * Install, entry and sensor requests of the v5 screens, queued on the shared TaskDispatcher; each
 * reply comes back on the EventBus under the id noted.
 */
public class ShopNotiApi {
    /**
     * Looks up the singleton on every call instead of holding a reference.
     */
    private static TaskDispatcher engine() {
        // Each public method below calls exactly one dispatcher method through this lookup.
        return TaskDispatcher.getInstance();
    }

    /** 788 */
    public static void registerDvr(String json) { engine().requestApplyDvrInstall(json); }

    /** 789 */
    public static void getDvrStatus(String json) { engine().requestDvrInstallStatus(json); }

    /** 790 */
    public static void requestGatewayInstall(String serialNo) { engine().requestSetGatewayCamera(serialNo); }

    /** 791 */
    public static void requestDeviceInstall(String serialNo) { engine().requestInstallDomeAndBulletCamera2(serialNo); }

    /** 502 */
    public static void addEnterUser(String shopId, String nickName, String paycoId) { engine().requestAddAccessStaff(shopId, nickName, paycoId); }

    /** 191 */
    public static void addSharedUser(String shopId, String receiverId, String receiverName, boolean option2, boolean option3,
                                     boolean option4, boolean option5) {
        // The four option flags are forwarded in order, option2 through option5; any change in
        // order would swap permissions on the server request.
        engine().requestCreateShareShop(shopId, receiverId, receiverName, option2, option3, option4, option5);
    }

    /** 732 */
    public static void requestSensorStatus(String controllerId, String controllerType, String sensorType) {
        // controllerType and sensorType are strings sent as given, with no check against a fixed
        // set.
        engine().requestInstallModeBySensor2(controllerId, controllerType, sensorType);
    }

    /** 735 */
    public static void sendSensorMode(String mode, String shopId, String controllerId, String controllerType) {
        // mode comes first here, before the shop and controller ids, unlike the other sensor
        // calls.
        engine().requestControlInstallSensor(mode, shopId, controllerId, controllerType);
    }

    /** 736 */
    public static void updateSensorName(String sensorId, String name) { engine().requestSetSensorName(sensorId, name); }

    /** 506 */
    public static void requestEnterUsers(String shopId) { engine().requestAllAccessStaff(shopId); }

    /** 503 */
    public static void deleteEnterUser(String shopId, String paycoId, String userId) { engine().requestRemoveAccessStaff(shopId, paycoId, userId); }

    /** 301 */
    public static void requestShopPosition(String shopId) { engine().requestGeoFence2(shopId); }

    /** 303 */
    public static void updateShopPosition(String shopId, String position, int distance) {
        // position is a string and distance an int, forwarded unchanged to the geofence update.
        engine().requestSetGeoFence2(shopId, position, distance);
    }

    /** 501 */
    public static void updateEnterCameras(String shopId, String cameraIds) { engine().requestSetShopInOutCamera(shopId, cameraIds); }

    /** 2221 */
    public static void setEnterAlarm(String shopId, boolean on) { engine().requestSetShopTimeTableAlarm2(shopId, on); }

    /** 519 */
    public static void requestShopState(String shopId) { engine().requestShopListFiltered(shopId, false); }

    /** 2223 */
    public static void setEnterNotiTime(String shopId, String userId, String days, String time) {
        // days and time are sent as given for one user of the shop.
        engine().requestSetStaffTimeTable2(shopId, userId, days, time);
    }

    /** 7740 */
    public static void requestSensorNoti(String sensorId) { engine().requestSensorNotifyConfig(sensorId); }

    /** 7750 */
    public static void setSensorNoti(String sensorId, boolean notifyOn, String alarmConfig, double minTemp, double maxTemp,
                                     double minHumid, double maxHumid) {
        // Sends the on/off flag and alarm config first, then the temperature range and then the
        // humidity range, each as min before max.
        engine().sendSensorRangeNotify(sensorId, notifyOn, alarmConfig, minTemp, maxTemp, minHumid, maxHumid);
    }

    /** 761: push to a joined user whose access is on. */
    public static void acceptAccessRequest(String shopId, String paycoId, String uuid) { engine().requestResendAccessPush(shopId, paycoId, uuid); }

    /** 350: message to a user who has not joined yet. */
    public static void cancelAccessRequest(String shopId, String paycoId) { engine().requestResendAccessMessage(shopId, paycoId); }

    /** 231: location consent push to a joined user whose access is off. */
    public static void rejectAccessRequest(String shopId, String paycoId, String uuid) { engine().requestResendGeoAgreedPush(shopId, paycoId, uuid); }
}
