/*
 * Static wrappers that pass each settings-screen request, arguments unchanged, to the
 * TaskDispatcher singleton. Nothing is kept in this class. Each result arrives later as an
 * EventBus event, and callers match it by the id on the method.
 */
package com.milevo.toastcambiz.activity_v2;

import android.text.TextUtils;

import com.milevo.toastcambiz.engine.queue.TaskDispatcher;

/**
 * Camera and account requests of the settings screens, queued on the shared TaskDispatcher. The
 * replies come back on the EventBus under the ids noted on each method.
 */
public class CameraTasks {
    /** 15 */
    public static void requestCameraList() {
        TaskDispatcher.getInstance().requestCameraList();
    }

    /** 53 */
    public static void requestAccountDelete() {
        TaskDispatcher.getInstance().requestDeleteUser();
    }

    /** 66 */
    public static void requestTimezones() {
        TaskDispatcher.getInstance().requestTimeZoneList2();
    }

    /** 93 */
    public static void createZone(String cameraId, String zoneName) {
        TaskDispatcher.getInstance().requestCreateAlarmZone2(cameraId, zoneName);
    }

    /** 92: the zone's corner points go out comma-separated. */
    public static void updateZone(String cameraId, String zoneIndex, String zoneName, String[] zonePos) {
        // The points are joined in array order. For example {"10","20","30","40"} goes out as
        // "10,20,30,40". A null array goes out as an empty string, and a one-element array goes
        // out with no comma.
        TaskDispatcher.getInstance().requestSetCameraAlarmZoneArea(cameraId, zoneIndex, zoneName, zonePos == null ? "" : TextUtils.join(",", zonePos));
    }

    /** 56 */
    public static void setSecureMode(String cameraId, String password, boolean secure, int requestToken) {
        // requestToken is passed through unchanged, along with the password and the on/off flag.
        TaskDispatcher.getInstance().requestSetCameraCvrOnOff(cameraId, password, secure, requestToken);
    }

    /** 57 */
    public static void setSecurePassword(String cameraId, String password, int requestToken) {
        // Same pass-through as the other password requests: camera id, password and token, in that
        // order.
        TaskDispatcher.getInstance().requestSetCvrPassword(cameraId, password, requestToken);
    }

    /** 58 */
    public static void checkSecurePassword(String cameraId, String password, int requestToken) {
        TaskDispatcher.getInstance().requestConfirmCvrPassword(cameraId, password, requestToken);
    }

    /** 59 */
    public static void requestSecureStatus(String cameraId, int requestToken) {
        // Sends only the camera id and token, with no password.
        TaskDispatcher.getInstance().requestInvalidateCvrPassword(cameraId, requestToken);
    }
}
