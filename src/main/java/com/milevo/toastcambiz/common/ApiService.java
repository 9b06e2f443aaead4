/*
 * Gives the app one place to issue its REST requests. Each public request method logs a debug line
 * and adapts its arguments: booleans become OnOff, YesNo, TrueFalse, OpenClose, OkNok or
 * PasswordEnable values, empty strings become null, literals are fixed and parameters are
 * reordered. It then builds a Retrofit call from a service reached through API.INSTANCE and
 * enqueues it. Every enqueue goes through createCallback, which logs the outcome and passes the
 * raw body to SuccessCallback or the failure to ErrorCallback. Shared state is only the lazily
 * created singleton and the static eventCodes table that getCameraEventWithRange reads.
 */
package com.milevo.toastcambiz.common;

import android.util.Log;

import com.milevo.toastcambiz.activity_v5.ZoneSelectActivity;
import com.milevo.toastcambiz.api.APIKt;
import com.milevo.toastcambiz.api.NotifyConfigType;
import com.milevo.toastcambiz.api.OpenClose;
import com.milevo.toastcambiz.api.PasswordEnable;
import com.milevo.toastcambiz.api.TrueFalse;
import com.milevo.toastcambiz.api.YesNo;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.NotifyEventType;
import com.milevo.toastcamcore.net.OkNok;
import com.milevo.toastcamcore.net.OnOff;
import com.milevo.toastcamcore.util.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request method is an instance method, yet none reads an instance field, so one shared
 * object from getInstance() serves all callers and no request affects another.
 */
public class ApiService {

    /**
     * Receives the response body exactly as Retrofit converted it, as a String. Every use in this
     * class fixes T to String, so any JSON parsing happens in the caller. It runs only for replies
     * that isSuccessful() accepts.
     */
    public interface SuccessCallback<T> {
        public void onSuccess(T data);
    }

    /**
     * Called in one of two shapes. For a transport failure, t is set and response is null. For a
     * reply with a status outside 2xx, t is null and response carries the status and error body.
     * The type parameter plays no part in onError, and the interface is used raw throughout this
     * class.
     */
    public interface ErrorCallback<T> {
        public void onError(Call<String> call, Throwable t, Response<String> response);
    }

    /**
     * Holds the single ApiService. Only getInstance writes it, under the class lock, and nothing
     * ever resets it.
     */
    private static ApiService instance;

    /**
     * Declaring the method synchronized makes the null check and the assignment one atomic step,
     * so two threads that call at once still end up with the same object rather than two.
     */
    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    /**
     * Wraps the two callbacks into one Retrofit Callback. Every outcome is logged first. On a
     * response, the branch on response.isSuccessful() picks the log level. additionalCallback then sees the
     * outcome before onSuccess or onError does. Every caller in this class passes null for
     * additionalCallback.
     */
    private Callback<String> createCallback(final SuccessCallback<String> onSuccess, final ErrorCallback onError, final Callback<String> additionalCallback) {
        // Each request gets its own anonymous Callback that captures the three arguments, so
        // requests in flight at the same time never share callback state.
        return new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Logger.info("[" + response.code() + "] " + call.request().url() + "\n" + response.body());
                }
                else {
                    Logger.error("[" + response.code() + "] " + call.request().url() + "\n" + response.body());
                }
                if (additionalCallback != null) {
                    additionalCallback.onResponse(call, response);
                }
                // The whole success and error dispatch for a completed reply sits inside this null
                // check. A caller that passes onSuccess as null therefore gets no callback for any
                // reply, including a non-2xx one. Transport failures are handled separately below.
                if (onSuccess != null) {
                    if (response.isSuccessful()) {
                        // For a 204 or 205 reply Retrofit supplies a null body, and that null
                        // reaches onSuccess unchanged. Callers that parse the body should allow
                        // for it.
                        onSuccess.onSuccess(response.body());
                    }
                    else {
                        // A 404 reply, for example, arrives here. onError receives the call, a
                        // null Throwable and the Response, and response.code() and
                        // response.errorBody() can be read from it.
                        onError.onError(call, null, response);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // onFailure covers requests that never produced an HTTP reply, such as a
                // connection IOException or a failure while converting the body. That is why the
                // response argument passed on below is null.
                Logger.error(call.request().url() + " : " + t.getLocalizedMessage() + t.getLocalizedMessage());
                if (additionalCallback != null) {
                    additionalCallback.onFailure(call, t);
                }
                // Unlike the reply path, this branch depends only on onError. A caller with a null
                // onSuccess still hears about transport failures.
                if (onError != null) {
                    onError.onError(call, t, null);
                }
            }
        };
    }

    public void getAccessManager(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : getManager()");
        // Like every request method below, this returns as soon as the call is enqueued. The
        // result arrives later through the callbacks, and nothing here waits, retries or caches.
        APIKt.getAccessService(API.INSTANCE).getAccessManager().enqueue(createCallback(onSuccess, onError, null));
    }
    public void setAccessEnterTime(String shopId, String time, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : setEnterTime()");
        // shopId and time reach updateAccessInouts in the same order. time is passed as text
        // without any formatting here, so the caller must supply the form the service expects.
        APIKt.getAccessService(API.INSTANCE).updateAccessInouts(shopId, time).enqueue(createCallback(onSuccess, onError, null));
    }
    public void resendAccessPush(String shopId, String receiver, String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : resendPush()");
        APIKt.getAccessService(API.INSTANCE).resendPush(shopId, receiver, userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAccessHistory(String shopId, String date, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : getHistory()");
        APIKt.getAccessService(API.INSTANCE).getAccessStaffs(shopId, date).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAccessWeeklyHistory(String shopId, String userId, String date, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // getAccessHistory, this method and getAccessMonthlyHistory all write the same
        // getHistory() debug text. Only the request URL that createCallback logs tells them apart.
        Logger.debug("AccessService : getHistory()");

        // The weekly and monthly queries share getUserAccessRecords and differ only in the fixed
        // period string, "weekly" here and "monthly" in the next method. shopId comes before the
        // period, and userId and date come after it.
        APIKt.getAccessService(API.INSTANCE).getUserAccessRecords(shopId, "weekly", userId, date).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAccessMonthlyHistory(String shopId, String userId, String date, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : getHistory()");

        APIKt.getAccessService(API.INSTANCE).getUserAccessRecords(shopId, "monthly", userId, date).enqueue(createCallback(onSuccess, onError, null));
    }
    public void exportAccessEmail(String email, String startDate, String endDate, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : exportEmail()");
        APIKt.getAccessService(API.INSTANCE).sendStaffExcelByEmail(email, startDate, endDate).enqueue(createCallback(onSuccess, onError, null));
    }
    public void resendAccessMessage(String shopId, String paycoId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : resendMessage()");
        APIKt.getAccessService(API.INSTANCE).resendMessage(shopId, paycoId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAccessSummary(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : getSummary()");
        APIKt.getAccessService(API.INSTANCE).getAccessSummary().enqueue(createCallback(onSuccess, onError, null));
    }
    public void addAccessStaff(String shopId, String nickName, String paycoId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : addStaff()");
        APIKt.getAccessService(API.INSTANCE).addShopAccess(shopId, nickName, paycoId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void removeAccessStaff(String shopId, String paycoId, String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : removeStaff()");
        // deleteShopAccess takes paycoId first and shopId second, the reverse of this method's
        // parameter order. userId stays last.
        APIKt.getAccessService(API.INSTANCE).deleteShopAccess(paycoId, shopId, userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAccessNotifyStatus(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : getNotifyStatus()");
        APIKt.getAccessService(API.INSTANCE).getNotifyConfig(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllAccessStaff(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("AccessService : getAllStaff()");
        APIKt.getAccessService(API.INSTANCE).getAccessSources(shopId).enqueue(createCallback(onSuccess, onError, null));
    }

    public void createAlarmZone2(String cameraId, String zoneName, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : createAlarmZone()");
        // Camera, shared-camera, camera-notify, camera-config, clip, install and user services
        // come from the core library's APIKt. It is written with its full package name because the
        // app's own APIKt is imported. Both kinds of service are obtained from API.INSTANCE.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).createAlarmZone(cameraId, zoneName).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraAlarmZoneArea(String cameraId, String zoneIndex, String zoneName, boolean status, String areaDot, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : setAlarmZoneArea()");
        // status becomes OnOff, and areaDot moves ahead of it in the service call. The order sent
        // is cameraId, zoneIndex, zoneName, areaDot, then the on/off value.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).updateAlarmZone(cameraId, zoneIndex, zoneName, areaDot, OnOff.fromValue(status)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCvrPassword(String cameraId, String password, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : setCVRPassword()");
        // setCvrPassword, confirmCvrPassword and invalidateCvrPassword map to setSecurePassword,
        // enableSecure and deleteSecurePassword. This class keeps no state between them, so any
        // order the service needs is up to the caller.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).setSecurePassword(cameraId, password).enqueue(createCallback(onSuccess, onError, null));
    }
    public void confirmCvrPassword(String cameraId, String password, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : confirmCVRPassword()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).enableSecure(cameraId, password).enqueue(createCallback(onSuccess, onError, null));
    }
    public void invalidateCvrPassword(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : invalidateCVRPassword()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).deleteSecurePassword(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraOrderV2(String cameraIds, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : setOrderV2");
        // cameraIds travels as one string. The ids are not split, counted or checked here, so
        // their order inside the string is exactly what the service receives.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).updateSortedCameras(cameraIds).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteCameraAlarmZone(String cameraId, String zoneIndex, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : deleteAlarmZone()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).deleteAlarmZone(cameraId, zoneIndex).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAlarmZoneList2(String cameraId, String shopId, int type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // type 3: shared camera
        if (type == 3)
        {
            Logger.debug("SharedCameraService : getAlarmZoneList()");
            com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getShareAlarmZones(cameraId, shopId).enqueue(createCallback(onSuccess, onError, null));
        }
        else
        {
            // Any type other than 3 takes this branch, including 1 and values with no defined
            // meaning.
            Logger.debug("CameraService : getAlarmZoneList()");
            com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getAlarmZones(cameraId, shopId).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void getCvrToken(String cameraId, int type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // type 3: shared camera
        if (type == 3)
        {
            Logger.debug("SharedCameraService : getCVRToken");
            com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getShareTokenString(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
        else
        {
            Logger.debug("CameraService : getCVRToken");
            // As in getAlarmZoneList2, every type other than 3 uses the owned-camera token call,
            // and both branches pass only cameraId.
            com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getCameraTokenRaw(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void getAllShopCameras(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getAllCamera");
        APIKt.getShopService(API.INSTANCE).getShopCameras().enqueue(createCallback(onSuccess, onError, null));
    }
    public void setAllCameraNotify(String cameraId, boolean isOn, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraNotifyService : setAllNotify()");
        // OnOff.fromValue(isOn).toString() sends the enum's text form. setNotifyCheck calls the
        // same setNotifyOn with a string the caller supplies, so the two agree only when that
        // string matches this text form.
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setNotifyOn(cameraId, OnOff.fromValue(isOn).toString()).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllCameraNotify(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraNotifyService : getAllNotify()");
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).getNotifyConfigRaw(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSecurityNotifyTime2(String cameraId, boolean isEnable, String isRepeat, String start, String stop, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraNotifyService : setSecurityNotifyTime()");
        // The service order is cameraId, on/off, start, stop, isRepeat. isRepeat therefore moves
        // from third to last compared with this method's parameters.
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setPrimeSchedule(cameraId, OnOff.fromValue(isEnable), start, stop, isRepeat).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSecurityNotify2(String cameraId, boolean isEnable, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraNotifyService : setSecurityNotify()");
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setPrimeScheduleOn(cameraId, OnOff.fromValue(isEnable)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setNotifyTime(String cameraId, boolean isAlways, boolean isEnable, String isRepeat, String start, String stop, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraNotifyService : setNotifyTime");
        // isEnable is placed before isAlways in the service call, the reverse of the parameter
        // order. start, stop and isRepeat follow in that order.
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setAlarm(cameraId, OnOff.fromValue(isEnable), OnOff.fromValue(isAlways), start, stop, isRepeat).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setNotifyType2(String cameraId, NotifyEventType type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraNotifyService : setNotifyType()");
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setNotifyEventType(cameraId, type).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getCameraCvr(String cameraId, String time, boolean isDir, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : getCVR()");
        // isDir true sends "previous" and false sends "next" as the third argument, after cameraId
        // and time.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getCvrRaw(cameraId, time, (isDir) ? "previous" : "next").enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraCvrOnOff(String cameraId, boolean mode, String password, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : setCVROnOFf() -> " + mode +"/" + password);
        // mode becomes OnOff and sits between cameraId and password in the service call.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).updateSecureWithPassword(cameraId, OnOff.fromValue(mode), password).enqueue(createCallback(onSuccess, onError, null));
    }
    /**
     * Builds two values from eventType, a comma-separated list of event names or integers. The
     * first is a '|'-joined filter that always starts with motion and adds access when
     * ACCESS_ENTER or ACCESS_EXIT is present. The second is a comma-joined zone list of entries
     * whose code is neither 0 nor -2. Trace "ACCESS_ENTER,3,5", assuming no entry equals
     * ZoneSelectActivity.defaultZone: the filter is "motion|access" and the zones are
     * "ACCESS_ENTER,3,5". An entry that is neither a known name nor an integer throws
     * NumberFormatException before any request is sent.
     */
    public void getCameraEventWithRange(String direction, String shopId, String cameraId, String queryTime, String scale, boolean isDir, String eventType, int range, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        StringBuffer strFilter = new StringBuffer();
        StringBuffer strZone = new StringBuffer();
        //Filter
        List<String> listType = new ArrayList<>();
        // split(",") keeps inner empty entries but drops trailing ones. "3,,5" yields three items,
        // "3,5," yields two, and "" yields one empty item. eventType must not be null.
        listType.addAll(Arrays.asList(eventType.split(",")));
        // motion is always the first filter term, so the filter is never empty, even when
        // eventType names nothing.
        strFilter.append("motion");
        strFilter.append("|");
        // Wrapping eventType in commas makes the test match whole entries only. ",ACCESS_ENTER,"
        // is found in ",3,ACCESS_ENTER," but not in ",XACCESS_ENTER,".
        if(("," +  eventType +  ",").contains(",ACCESS_ENTER,") || ("," +  eventType +  ",").contains(",ACCESS_EXIT,"))
        {
            strFilter.append("access");
            strFilter.append("|");
        }
        for(int i = 0;i<listType.size();i++)
        {
            // An empty entry becomes "0", so it maps to code 0 and is skipped below rather than
            // making parseInt throw. An eventType of "" therefore leaves the zone list empty.
            if( listType.get(i).isEmpty() == true)
            {
                listType.set(i, "0");
            }
            int nEvent = eventCodes(listType.get(i));
            // A -2 entry turns isDir on for the rest of the method, which later replaces the
            // filter with the fixed "motion|access". The entry is not added to the zone list. The
            // caller's own boolean is unaffected, because Java passes it by value.
            if(nEvent == -2)
            {
                isDir = true;
            }
            else if( nEvent != 0 )
            {
                // The entry's text is appended, not its mapped code. ACCESS_ENTER enters the zone
                // list as the name, while "3" enters as 3. Each entry is followed by a comma,
                // which the trim below removes.
                strZone.append(listType.get(i) + ",");
            }
        }
        String filter = strFilter.toString();
        String alarmZone = strZone.toString();

        // Drops the single trailing '|', so "motion|access|" becomes "motion|access" and "motion|"
        // becomes "motion".
        if(strFilter.toString().endsWith("|") == true)
        {
            filter =  strFilter.substring(0, strFilter.toString().length() - 1);
        }
        // The same trim for zones: "ACCESS_ENTER,3," becomes "ACCESS_ENTER,3". With no zones the
        // buffer is empty and alarmZone stays "".
        if(strZone.toString().endsWith(",") == true)
        {
            alarmZone = strZone.substring(0, strZone.toString().length() - 1);
        }
        // When the default zone appears as a whole entry, ",0" is added after the trim. If there
        // are no other zones the result is ",0", with a leading comma.
        if(("," + eventType +",").contains("," + ZoneSelectActivity.defaultZone + ",") == true)//기본 존 선택했을때
        {
            alarmZone = alarmZone + ",0";
        }
        // contains("-2") is a plain substring test on the raw eventType. Any -2 in the text clears
        // the zone list, overriding the default-zone step above. The filter switch comes from the
        // isDir value set in the loop.
        if(eventType.contains("-2") == true)
        {
            alarmZone = "";
        }
        String query = null;
        try {
            // URLEncoder turns '|' into %7C, so "motion|access" is sent as "motion%7Caccess". If
            // encoding threw, the exception is only printed and query goes to the service as null.
            query = URLEncoder.encode((isDir)?"motion|access":filter,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every '9' character in the zone list becomes 'd', including digits inside names or
        // multi-digit numbers. For example "19,3" becomes "1d,3".
        alarmZone = alarmZone.replaceAll("9","d");
        Logger.debug("CameraService : getEventWithRange()");
        // The service takes its arguments in a different order from this method's parameters:
        // cameraId comes first and shopId sixth. Keep this mapping in step when either side changes.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getEventWithRangeByDirection(cameraId, direction, scale, queryTime, range, shopId, query, alarmZone).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getEventGroupList2(String shopId, String direction, String interval, String queryTime, String range, String posId, String next, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getEventGroupList()");

        // An interval of "10" becomes "10m", and any other value gets "h" appended, so "1" becomes
        // "1h" and "24" becomes "24h". interval must not be null.
        String _interval = interval + ((interval.equalsIgnoreCase("10")) ? "m" : "h");
        String _next = (next != null && next.isEmpty()) ? null : next;
        // An empty next key was turned into null just above, while null stays null. The service
        // takes posId second, right after shopId, although this method declares it near the end.
        APIKt.getPosService(API.INSTANCE).getGroupEvents(shopId, posId, direction, _interval, queryTime, range, _next).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosEventList(String date, int page, String pageSize, String posId, String eventType, String shopId, String sort, String sorting, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getEventList()");
        // The service takes shopId first and eventType last, unlike this method's parameter order.
        APIKt.getPosService(API.INSTANCE).getEvents(shopId, date, posId, page, pageSize, sort, sorting, eventType).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosEventTypeList(String posId, String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getEventTypeList()");
        // The service takes shopId before posId, the reverse of this method's parameter order.
        APIKt.getPosService(API.INSTANCE).getPosEventTypes(shopId, posId).enqueue(createCallback(onSuccess, onError, null));
    }

    public void setPosName2(String shopId, String posId, String cameraId, String name, boolean isNew, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // isNew chooses between creating and updating the POS camera entry. Both calls take the
        // same four values in the same order.
        if(isNew)
        {
            Logger.debug("PosService : setPosName()");

            APIKt.getPosService(API.INSTANCE).createPosCamera(shopId, posId, cameraId, name).enqueue(createCallback(onSuccess, onError, null));
        }
        else
        {
            Logger.debug("PosService : updatePosName()");

            APIKt.getPosService(API.INSTANCE).updatePosCamera(shopId, posId, cameraId, name).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void getAllPos2(String shopId, boolean installed, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getAllPos()");
        // installed becomes a YesNo value. true and false each pick one value, and there is no
        // third case.
        APIKt.getPosService(API.INSTANCE).getPosList(shopId, YesNo.fromValue(installed)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosTimeline(String shopId, String posId, String nextKey, String groupIds, String sort, String sorting, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getTimeline()");
        // An empty nextKey becomes null, while null passes through unchanged. The service takes
        // groupIds, sort and sorting before the key.
        String _nextKey = (nextKey != null && nextKey.isEmpty()) ? null : nextKey;
        APIKt.getPosService(API.INSTANCE).getTimelineEvents(shopId, posId, groupIds, sort, sorting, _nextKey).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosDailySales(String shopId, String day, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getSales()");
        // Daily, weekly and monthly sales share getSales and differ only in the leading period
        // string. shopId and day follow in that order.
        APIKt.getPosService(API.INSTANCE).getSales("daily", shopId, day).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosWeeklySales(String shopId, String day, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getSales(weekly)");
        APIKt.getPosService(API.INSTANCE).getSales("weekly", shopId, day).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosMonthlySales(String shopId, String day, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getSales(monthly)");
        APIKt.getPosService(API.INSTANCE).getSales("monthly", shopId, day).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosManager(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getManager()");
        APIKt.getPosService(API.INSTANCE).getPosManager().enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosCurrentEventList(String shopId, String posId, String eventType, String sort, String sorting, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        String encodeId = posId;
        // The encoded form appears only in the log line; the request receives posId as passed. If
        // encoding throws, the log shows the raw value.
        try { encodeId = URLEncoder.encode(posId, "UTF-8");  } catch (Exception e) {  }
        Logger.debug("PosService : getCurrentEventList() : " + encodeId + "/" + posId);

        APIKt.getPosService(API.INSTANCE).getCurrentEvents(shopId, posId, sort, sorting, eventType).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosNotifyStatus(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getNotifyStatus()");
        APIKt.getPosService(API.INSTANCE).getNotifySettings(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setPosNotifyStatus(String shopId, boolean status, boolean isPush, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : setNotifyStatus()");
        // status becomes OnOff. isPush true sends "all" as the notify type, and false sends
        // "alert".
        APIKt.getPosService(API.INSTANCE).updateNotify(shopId, OnOff.fromValue(status), (isPush) ? "all":"alert").enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosSalesSummary(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getSalesSummary()");
        APIKt.getPosService(API.INSTANCE).getSalesSummaryRaw(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosBillInfo(String shopId, String posId, String billId, String billTime, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("PosService : getBillInfo()");
        APIKt.getPosService(API.INSTANCE).getBill(shopId, posId, billId, billTime).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosCameraTimeline(String cameraId, String shopId, String endAt, String startAt, String eventId, String posId, String remoteOff, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // Values shorter than 11 characters get three zeros appended, so "1234567890" becomes
        // "1234567890000". A value of 11 or more characters passes as given. startAt and endAt
        // must not be null.
        String _startAt = (startAt.length() < 11) ? startAt + "000" : startAt;
        String _endAt = (endAt.length() < 11) ? endAt + "000" : endAt;
        // A blank or whitespace-only eventId is sent as null. eventId itself must not be null,
        // because trim() is called on it.
        String _eventId = (eventId.trim().length() > 0) ? eventId : null;
        // Only an exactly empty remoteOff becomes null, so "  " passes through. getCameraTimeline
        // differs here, because it trims before testing.
        String _remoteOff = (remoteOff.equalsIgnoreCase(""))  ? null : remoteOff;
        Logger.debug("PosService : getCameraTimeline");
        // The service takes shopId before cameraId, swapped from this method's parameters. endAt
        // still comes before startAt on both sides.
        APIKt.getPosService(API.INSTANCE).getCameraTimeline(shopId, cameraId, _endAt, _startAt, _eventId, posId, _remoteOff).enqueue(createCallback(onSuccess, onError, null));
    }

    // Maps an event name to its code, otherwise parses the value as a number
    private static Integer eventCodes(String _event)
    {
        // Known names come from the table, so "ACCESS_EXIT" gives 20000. Anything else is parsed
        // as a decimal int: "3" gives 3 and "-2" gives -2, while "abc" or " 3" throws
        // NumberFormatException. The lookup is case-sensitive, so "access_exit" also throws.
        if(eventCodes.containsKey(_event))
        {
           return eventCodes.get(_event);
        }
       return Integer.parseInt(_event);
    }
    /**
     * The static block fills this table once, when the class initializes, and afterwards
     * eventCodes(String) only reads it. getCameraEventWithRange compares the codes only against 0
     * and -2, so every name listed here counts as a zone entry there.
     */
    private static final Map<String,Integer> eventCodes = new HashMap<>();
    static {
        eventCodes.put("ACCESS_ENTER", 10000);
        eventCodes.put("ACCESS_EXIT", 20000);
        eventCodes.put("DOORLOCK_EVENT", 10888);
        eventCodes.put("SENSOR_TEMP", 10777);
        eventCodes.put("SENSOR_HUMID", 10666);
        eventCodes.put("SENSOR_MOTION", 10555);
        eventCodes.put("SENSOR_MAGNETIC", 10333);
        eventCodes.put("SENSOR_SMOKE", 11666);
        eventCodes.put("SENSOR_GAS", 11555);
        eventCodes.put("SENSOR_PLUG", 11333);
    }
    /**
     * Joins the array elements with commas, but adds a comma only before a non-empty element after
     * the first. ["a","","b"] gives "a,b" and ["","b"] gives ",b". An element whose getString
     * throws is skipped after its stack trace is printed, and the remaining elements are still
     * joined.
     */
    private static String joinJsonArray(JSONArray cJsonArray) {
        StringBuilder sb = new StringBuilder();
        String value = null;

        int length = cJsonArray.length();
        for(int i = 0; i < length; i++) {
            try {
                value = cJsonArray.getString(i);
                if(i != 0 && !value.isEmpty())
                    sb.append(",");
                sb.append(value.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }
    /**
     * Flattens a JSONObject into string values. Arrays go through joinJsonArray. Nested objects
     * are converted recursively, and String.valueOf then turns the resulting Map into its toString
     * form. {"ids":["a","b"],"n":1,"o":{"k":2}} gives ids="a,b", n="1" and o="{k=2}". Key order
     * follows the HashMap, not the JSON text.
     */
    private static Map<String, String> jsonToMap(JSONObject cJsonObject) throws JSONException {
        Map<String, String> map = new HashMap<>();
        Iterator<String> jsonFields = cJsonObject.keys();
        while (jsonFields.hasNext()) {
            String fieldName = jsonFields.next();
            Object fieldValue = cJsonObject.get(fieldName);
            if (fieldValue instanceof JSONArray) {
                fieldValue = joinJsonArray((JSONArray) fieldValue);
            } else if (fieldValue instanceof JSONObject) {
                fieldValue = jsonToMap((JSONObject) fieldValue);
            }
            map.put(fieldName, String.valueOf(fieldValue));
        }
        return map;
    }
    /**
     * JSONObject.NULL is org.json's sentinel for a JSON null. It is compared by identity: the
     * sentinel yields an empty map, and any real object is flattened by jsonToMap.
     */
    private static Map<String, String> parseJsonObject(JSONObject cJsonObject) throws JSONException {
        Map<String, String> result = new HashMap<>();
        return cJsonObject != JSONObject.NULL ? jsonToMap(cJsonObject) : result;
    }

    public void getAllSensors(SuccessCallback<String> onSuccess, ErrorCallback onError) {
        Logger.debug("SensorService : getAll()");
        APIKt.getSensorService(API.INSTANCE).getAll().enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorInfo(String shopId, String sensorId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : sensorInfo()");
        APIKt.getSensorService(API.INSTANCE).getSensorInfoRaw(shopId, sensorId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorData(String shopId, String sensorId, String date, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : getSensorData()");
        APIKt.getSensorService(API.INSTANCE).getSensorData(shopId, sensorId, date).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorFilter(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : getFilter()");
        APIKt.getSensorService(API.INSTANCE).getEventFilter().enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSensorCamera(String sensorId, String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : setCamera()");
        APIKt.getSensorService(API.INSTANCE).updateSensorCamera(sensorId, cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSensorName(String sensorId, String name, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : setName()");
        APIKt.getSensorService(API.INSTANCE).renameSensor(sensorId, name).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorNotifyConfig(String sensorId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : getNotityConfig()");
        APIKt.getSensorService(API.INSTANCE).getAirNotifyConfig(sensorId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSensorsState2(String shopId, String sensorId, boolean status, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : setSensorsState()");
        // setSensorsState2 and setSensorsOnOff write the same log text. This one sends an
        // OpenClose value to updateSensorStatus, while the next sends an OnOff value to
        // updateSensorOpenClose.
        APIKt.getSensorService(API.INSTANCE).updateSensorStatus(shopId, sensorId, OpenClose.fromValue(status)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSensorsOnOff(String shopId, String sensorId, boolean status, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : setSensorsState()");
        APIKt.getSensorService(API.INSTANCE).updateSensorOpenClose(shopId, sensorId, OnOff.fromValue(status)).enqueue(createCallback(onSuccess, onError, null));
    }
    /**
     * The doubles are sent in their Java string form: 18 becomes "18.0", and 55.5 stays "55.5".
     * All six values travel in one map, sent together with sensorId.
     */
    public void setSensorNotifyConfig(String sensorId, boolean isOnOff, String notifyTime, double tempLow,  double tempHigh, double humidLow, double humidHigh, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : setNotifyConfig(2)");
        Map<String, String> params = new HashMap<>();
        // notifyOn is the OnOff text form, the same form setAllCameraNotify sends. alarmConfig
        // carries notifyTime unchanged.
        params.put("notifyOn", OnOff.fromValue(isOnOff).toString());
        params.put("alarmConfig", notifyTime);
        params.put("minTemp", String.valueOf(tempLow));
        params.put("maxTemp", String.valueOf(tempHigh));
        params.put("minHumid", String.valueOf(humidLow));
        params.put("maxHumid", String.valueOf(humidHigh));
        APIKt.getSensorService(API.INSTANCE).updateAirNotifyConfig(sensorId, params).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventList(String sensorId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : getEventList() : 1");
        // getSensorEventList and getSensorEventList4 make the same getLastEventRaw request for
        // sensorId. Only the suffix of their log text differs.
        APIKt.getSensorService(API.INSTANCE).getLastEventRaw(sensorId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventList3(String shopId, String sensorId, String date, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : getEventList() : 3");
        APIKt.getSensorService(API.INSTANCE).getSensorEvents(shopId, sensorId, date).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventList4(String sensorId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : getEventList() : 4");
        APIKt.getSensorService(API.INSTANCE).getLastEventRaw(sensorId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventListPage(String shopId, String date, Integer type, String from , String end, Integer page, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // type and page are Integer and are unboxed for the == 0 test, so a null throws
        // NullPointerException. A 0 is sent as null, and empty from or end strings are also sent
        // as null.
        Integer _type = (type == 0) ? null : type;
        String _from = (from != null && from.isEmpty()) ? null : from;
        String _end = (end != null && end.isEmpty()) ? null : end;
        _from = (_from != null && _from.isEmpty()) ? null : _from;
        Integer _page = (page == 0) ? null : page;
        Logger.debug("SensorService : getEventList() : 2");
        APIKt.getSensorService(API.INSTANCE).getShopEvents(shopId, date, _type, _from, _end, _page).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventListForWidget(String shopId, String date, Integer type, String end, String start, Integer limit, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Integer _type = (type == 0) ? null : type;
        Integer _limit = (limit == 0) ? null : limit;
        String _end = (end != null && end.isEmpty()) ? null : end;
        String _start = (start != null && start.isEmpty()) ? null : start;
        Logger.debug("SensorService : getEventListForWidget()");
        // The service takes start before limit and end last, while this method declares end,
        // start, limit. A zero type or limit is sent as null, and so is an empty end or start.
        APIKt.getSensorService(API.INSTANCE).getWidgetEvents(shopId, date, _type, _start, _limit, _end).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventDetail(String shopId, String eventId, String eventType, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : getEventDetail()");
        APIKt.getSensorService(API.INSTANCE).getShopEvent(shopId, eventId, eventType).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorMoveEventDetail(String shopId, String eventId, String time, String filter,  boolean isDir, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SensorService : getMoveEventDetail()");

        Logger.info("_shopId : " + shopId);
        Logger.info("_eventId : " + eventId);
        Logger.info("_nowTime : " + time);
        Logger.info("_sensorId : " + filter);
        Logger.info("_isPrev : " + isDir);

        String _filter = (filter != null && filter.isEmpty()) ? null : filter;
        // isDir true sends "previous" and false sends "next". An empty filter becomes null. The
        // info log above prints the filter under the _sensorId label.
        APIKt.getSensorService(API.INSTANCE).getEventDetailRaw(shopId, eventId, time, (isDir) ? "previous":"next", _filter).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getShopStaffTimeTable(String shopId, String staffId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getStaffTimeTable()");
        APIKt.getShopService(API.INSTANCE).getStaffWorkingTime(shopId, staffId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopSalesNotifyStatus(String shopId, boolean isOn, String type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : setSalesNotifyStatus()");
        APIKt.getShopService(API.INSTANCE).updatePosNotify(shopId, OnOff.fromValue(isOn), type).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setGatewayCamera(String mac, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ETCService : setGateWayCamera()");

        try {
            // mac must be JSON object text. It is parsed, then flattened by parseJsonObject into a
            // string map. If parsing throws, the exception is printed and no request is enqueued,
            // so neither callback ever runs for that call.
            APIKt.getEtcService(API.INSTANCE).updateGatewayCameras(parseJsonObject(new JSONObject(mac))).enqueue(createCallback(onSuccess, onError, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void getAddress2(String query, int count, String lauguage, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ETCService : getAddress()");
        Logger.debug("_searchData : " + query);
        Logger.debug("_count : " + count);
        Logger.debug("country : " + lauguage.toLowerCase());

        // The first value is count minus 99, so count 100 sends 1 and 100. lauguage must not be
        // null; it is lowercased for both the log and the request.
        APIKt.getEtcService(API.INSTANCE).searchAddress(query, count-99, count, lauguage.toLowerCase()).enqueue(createCallback(onSuccess, onError, null));
    }
    public void createShop(String name, String zipCode, String address1, String address2, String cameraIds, String iotHubIds, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : create()");
        APIKt.getShopService(API.INSTANCE).createShop(name, zipCode, address1, address2, cameraIds, iotHubIds).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShop(String shopId, String name, String zipCode, String address1, String address2, String cameraIds, String iotHubIds, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : set()");
        // createShop and setShop send the same fields in the same order, with setShop adding
        // shopId first. cameraIds and iotHubIds are single strings passed through unchanged.
        APIKt.getShopService(API.INSTANCE).updateShop(shopId, name, zipCode, address1, address2, cameraIds, iotHubIds).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteShop(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : delete(deleteTarget)");
        APIKt.getShopService(API.INSTANCE).deleteShop(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopInfo(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : shopInfo()");

        APIKt.getShopService(API.INSTANCE).getShop(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopEnterStatus(String shopId, String staffId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getEnterStatus() : 2");
        APIKt.getShopService(API.INSTANCE).getStaffEnterStatus(shopId, staffId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void resendGeoAgreedPush(String shopId, String receiver, String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : resendGeoAgreedPush() : 1");
        APIKt.getShopService(API.INSTANCE).resendLbsAgreePush(shopId, receiver, userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopCameraOrder(String shopId, String cameraIds, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : setCameraOrder");
        APIKt.getShopService(API.INSTANCE).updateShopOrder(shopId, cameraIds).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopIconNotifyStatus(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getNotifyStatus(icon)");

        // The icon, air, plug, security and POS status getters all call getNotifyConfig and differ
        // only in the NotifyConfigType they pass.
        APIKt.getShopService(API.INSTANCE).getNotifyConfig(shopId, NotifyConfigType.ICON).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopAirNotifyStatus(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getNotifyStatus(airNotify)");

        APIKt.getShopService(API.INSTANCE).getNotifyConfig(shopId, NotifyConfigType.AIR).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopNotifyStatus(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getAllNotifyStatus()");
        APIKt.getShopService(API.INSTANCE).getShopNotifyConfigs(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopPlugNotifyStatus(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getNotifyStatus(plugNotify)");

        APIKt.getShopService(API.INSTANCE).getNotifyConfig(shopId, NotifyConfigType.PLUG).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopSecNotifyStatus(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getNotifyStatus(secNotify)");

        APIKt.getShopService(API.INSTANCE).getNotifyConfig(shopId, NotifyConfigType.SECURITY).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopPosNotifyStatus(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getNotifyStatus(posNotify)");

        APIKt.getShopService(API.INSTANCE).getNotifyConfig(shopId, NotifyConfigType.POS).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopNotifyConfigOfType(String shopId, NotifyConfigType apiType, String queryId, String type, String isNotify , SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getNotifyStatus(secNotify)");
        // apiType selects a NotifyConfigType, the same kind the status getters above read.
        // queryId, type and isNotify are passed through as strings. The log text is the same one
        // getShopSecNotifyStatus writes.
        APIKt.getShopService(API.INSTANCE).updateNotifyConfig(shopId, apiType, queryId, type, isNotify).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopNotifyConfig(String shopId, boolean isOn, boolean isAlways, String start, String stop, String isRepeat, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : setNotifyConfig(1)");
        // The trailing "access" is fixed, so this method only ever writes that notify kind. isOn
        // is placed before isAlways, followed by start, stop and isRepeat.
        APIKt.getShopService(API.INSTANCE).updateShopNotifyConfig(shopId, OnOff.fromValue(isOn), OnOff.fromValue(isAlways), start, stop, isRepeat, "access").enqueue(createCallback(onSuccess, onError, null));
    }
    public void setAllShopNotifyStatus(String shopId, boolean notifyAutoOn, String notifySettingType, long startAt, long stopAt, String repeatOn, boolean secNotifyOn, boolean inoutNotifyOn, boolean faceDetectNotifyOn, boolean posNotifyOn, boolean airNotifyOn, String posNotifyType, boolean pushOn, boolean plugNotifyOn, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // Each of the eight boolean flags becomes an OnOff value. plugNotifyOn is declared after
        // pushOn, but it goes before pushOn in the service call.
        Logger.debug("ShopService : setAllNotifyStatus()");
        // The service takes posNotifyType before notifySettingType, then startAt and stopAt as numbers, and
        // notifyAutoOn last, after pushOn. Keep this mapping in step when parameters change on either
        // side.
        APIKt.getShopService(API.INSTANCE).updateShopNotifySettings(shopId, posNotifyType, notifySettingType, repeatOn, startAt, stopAt,
                OnOff.fromValue(secNotifyOn), OnOff.fromValue(inoutNotifyOn),OnOff.fromValue(faceDetectNotifyOn),OnOff.fromValue(posNotifyOn),OnOff.fromValue(airNotifyOn),OnOff.fromValue(plugNotifyOn),OnOff.fromValue(pushOn),OnOff.fromValue(notifyAutoOn)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopAlarmIconStatus(String shopId, String type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : setAlarmIconStatus()");

        APIKt.getShopService(API.INSTANCE).updateNotifyIcon(shopId, type).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopInOutCamera(String shopId, String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : setInOutCamera()");
        APIKt.getShopService(API.INSTANCE).updateShopInOut(shopId, cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setStaffTimeTable2(String shopId, String staffId, String dayOfWeekIds, String officeGoingTime, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : setStaffTimeTable()");
        APIKt.getShopService(API.INSTANCE).updateStaffWorkingTime(shopId, staffId, dayOfWeekIds, officeGoingTime).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopTimeTableAlarm2(String shopId, boolean isEnabled, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : setShopTimeTableAlarm()");
        APIKt.getShopService(API.INSTANCE).updateShopOfficeGoingAlarm(shopId, OnOff.fromValue(isEnabled)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setStaffTimeTableAlarm2(String shopId, String staffId, String dayOfWeekIds, boolean isAlarm, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : setStaffTimeTableAlarm()");
        APIKt.getShopService(API.INSTANCE).updateStaffOfficeGoingAlarm(shopId, staffId, dayOfWeekIds, OnOff.fromValue(isAlarm)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteStaffTimeTable2(String shopId, String staffId, String week, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : deleteStaffTimeTable()");
        APIKt.getShopService(API.INSTANCE).getStaffWorkingTimes(shopId, staffId, week).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopOrder(String shopIds, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : setOrder");
        APIKt.getShopService(API.INSTANCE).postShopOrder(shopIds).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopWorkTime(String shopId, int workTime, boolean is24Hours, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : setWorkTime()");
        // is24Hours becomes TrueFalse, a different two-valued enum from the OnOff used elsewhere.
        // workTime goes as an int, unconverted.
        APIKt.getShopService(API.INSTANCE).updateShopWorktime(shopId, workTime, TrueFalse.fromValue(is24Hours)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllShopStaff(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getAllStaff()");

        APIKt.getShopService(API.INSTANCE).getStaffDashboard(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllShopForString(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShopService : getAllForString()");

        APIKt.getShopService(API.INSTANCE).getShops().enqueue(createCallback(onSuccess, onError, null));
    }

    public void getTimeZoneList2(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : getTimeZoneList()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).getTimezone().enqueue(createCallback(onSuccess, onError, null));
    }
    public void setPowerAutoOnOff(String cameraId, boolean isEnable, String start, String stop, String isRepeat, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setPowerAutoOnOff");
        // isEnable becomes OnOff, and start, stop and isRepeat follow in that order.
        // setSecurityNotifyTime2 differs: it takes isRepeat before start in its own parameters.
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setSchedule(cameraId, OnOff.fromValue(isEnable), start, stop, isRepeat).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setPowerOnOff2(String cameraId, String status, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setPowerOnOff()");
        // status is sent as the caller gives it, with no boolean conversion, unlike
        // setCameraMotionDetect and the other detect setters.
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setStreamStatus(cameraId, status).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraName(String cameraId, String name, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setName()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setName(cameraId, name).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setRotation2(String cameraId, String rotation, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setRotation()");
        // setRotation2 and setRotation make the same setRotation request with the same arguments.
        // Only the method name differs.
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setRotation(cameraId, rotation).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setTimeZone2(String cameraId, String timezone, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setTimeZone()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setTimezone(cameraId, timezone).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setNightVision(String cameraId, String status, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setNightVisionOnOff()");

        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setNightvision(cameraId, status).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setLedOnOff2(String cameraId, String status, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setLedOnOff()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setLedLight(cameraId, status).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setResolution2(String cameraId, String resolution, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setResolution()");

        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setResolution(cameraId, resolution).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setFrameRate2(String cameraId, String framerate, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setFrameRate()");

        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setFramerate(cameraId, framerate).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraMic(String cameraId, String status, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("cameraConfigService : setMic()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setMic(cameraId, status).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraMotionDetect(String cameraId, Boolean isEnable, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setMotionDetect()");
        // isEnable is a boxed Boolean here, while the audio-detect and alert-sound setters below
        // take a primitive boolean.
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setMotionDetect(cameraId, OnOff.fromValue(isEnable)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraAudioDetect(String cameraId, boolean isEnable, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setAudioDetect()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setAudioDetect(cameraId, OnOff.fromValue(isEnable)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraAlertSound(String cameraId, boolean isEnable, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setAlertSound()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setAlertSound(cameraId, OnOff.fromValue(isEnable)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getCameraConfig(int type, String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // type 1: own camera, type 3: shared camera
        if (type == 1)
        {
            Logger.debug("CameraConfigService : getConfig");
            com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).getConfigRaw(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
        else if (type == 3)
        {
            Logger.debug("SharedCameraService : getConfig");
            // A type other than 1 or 3 matches neither branch, so nothing is enqueued and neither
            // callback runs.
            com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getShareConfig(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void getCameraInfo(int type, String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // type 1: own camera, type 3: shared camera
        if (type == 1)
        {
            Logger.debug("CameraService : getCameraInfoForString");
            com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getCameraRaw(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
        else if (type == 3)
        {
            Logger.debug("SharedCameraService : getCameraInfo");
            // As in getCameraConfig, a type other than 1 or 3 sends no request and invokes no
            // callback.
            com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getSharedCameraString(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void getInstallModeBySensor2(String controllerId, String controllerType, String sensorType, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("InstallService : getInstallModeBySensor()");
        // An empty sensorType is sent as null, and null passes through unchanged.
        sensorType = (sensorType != null && sensorType.isEmpty()) ? null : sensorType;
        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).getSensorControllerMode(controllerId, controllerType, sensorType).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setWifi(String cameraId, String ssid, String password, String type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setWiFi()");
        // The last argument is always "YES". ssid, password and type pass through as given.
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setWifi(cameraId, ssid, password, type, "YES").enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSharedCameraConfig(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SharedCameraService : getCameraConfig()");
        // This uses getReceivedConfig, a different endpoint from the getShareConfig call that
        // getCameraConfig makes for type 3.
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getReceivedConfig(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSharedCameraOrder(String cameraIds, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SharedCameraService : setOrder");
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).updateSortOrder(cameraIds).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSharedCameraOptions(String sharedCameraId, boolean option, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SharedCameraService : setOptions()");
        // The option string always starts with "1,". true sends "1,1" and false sends "1,0".
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).updateShareOptions(sharedCameraId, "1," + ((option) ? "1" : "0")).enqueue(createCallback(onSuccess, onError, null));
    }
    public void applySharedCamera(String sharedCameraId, String userId, String code, boolean option, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SharedCameraService : apply()");
        // The service takes code before userId, swapped from this method's order. It receives the
        // same "1,x" option string that setSharedCameraOptions builds.
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).shareCamera(sharedCameraId, code, userId, ("1," + ((option) ? "1" : "0"))).enqueue(createCallback(onSuccess, onError, null));
    }
    public void rejectSharedCamera(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SharedCameraService : reject()");
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).unshareCamera(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteSharedCamera(String cameraId, String shareUID, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SharedCameraService : delete()");
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).deleteReceiver(cameraId, shareUID).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSharedCameraReceivers(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("SharedCameraService : getReceivers()");
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getReceivers(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void createCameraClip(String cameraId, String name, long start, long end, int type, String speed, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraClipService : create()");
        // The value "NO" is fixed between type and speed. start and end are longs passed
        // unchanged.
        com.milevo.toastcamcore.net.APIKt.getCameraClipService(API.INSTANCE).createClip(cameraId, name, start, end, type, "NO", speed).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllCameraClips(String groupId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraClipService : getAll()");
        Logger.debug("_type : " + groupId);
        com.milevo.toastcamcore.net.APIKt.getCameraClipService(API.INSTANCE).getClips(groupId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void renameCameraClip(String clipId, String label, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraClipService : setName()");
        com.milevo.toastcamcore.net.APIKt.getCameraClipService(API.INSTANCE).updateClipLabel(clipId, label).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteCameraClip(String userId, String clipId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraClipService : delete()");
        com.milevo.toastcamcore.net.APIKt.getCameraClipService(API.INSTANCE).deleteClip(clipId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteCameraClipsByIds(String clipIds, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraClipService : deleteByIds()");
        com.milevo.toastcamcore.net.APIKt.getCameraClipService(API.INSTANCE).deleteClips(clipIds).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getDidPreInstallList(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DIDService : getPreInstallList()");

        APIKt.getDidService(API.INSTANCE).getPreInstallDids().enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllDids(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DIDService : getAll()");

        APIKt.getDidService(API.INSTANCE).getAll().enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDidInfo(String shopId, String didId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DIDService : didInfo()");

        APIKt.getDidService(API.INSTANCE).getDid(shopId, didId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDidsByShopId(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DIDService : getAllByShopID()");
        APIKt.getDidService(API.INSTANCE).getDids(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void installDid(String shopId, String didSerial, String name, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DIDService : install()");
        APIKt.getDidService(API.INSTANCE).installPooledDid(shopId, didSerial, name).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteDid(String shopId, String didId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DIDService : delete()");
        APIKt.getDidService(API.INSTANCE).deleteDid(shopId, didId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setDidName(String shopId, String didId, String name, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DIDService : setName()");

        APIKt.getDidService(API.INSTANCE).setDidName(shopId, didId, name).enqueue(createCallback(onSuccess, onError, null));
    }
    public void installDomeAndBulletCamera2(String serialNo, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("InstallService : installDomeAndBulletCamera()");
        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).registerCamera(serialNo).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorSupportList2(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("InstallService : getSensorSupportList()");

        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).getInstallSensorSupport(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void controlInstallSensor(String mode, String shopId, String controllerId, String controllerType, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("InstallService : sensorControl()");
        Logger.debug("_cameraId : " + controllerId);
        Logger.debug("_shopId : " + shopId);
        Logger.debug("_mode : " + mode);
        Logger.debug("_type : " + controllerType);

        // Empty controllerId and controllerType are sent as null, and null passes through unchanged.
        controllerId = (controllerId != null && controllerId.isEmpty()) ? null : controllerId;
        controllerType = (controllerType != null && controllerType.isEmpty()) ? null : controllerType;
        // The service takes shopId before mode, swapped from this method's parameter order. The
        // debug lines above log controllerId under the _cameraId label.
        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).updateSensorControllerMode(shopId, mode, controllerId, controllerType).enqueue(createCallback(onSuccess, onError, null));
    }
    public void applyDvrInstall(String recorderInfo, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("InstallService : applyDVRInstall()");
        // The serial is inserted verbatim between the quotes, so "AB12" becomes {"serialNo":
        // "AB12"}. That JSON text is what registerRecorder receives.
        recorderInfo = "{\"serialNo\": \"" + recorderInfo + "\"}";
        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).registerRecorder(recorderInfo).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDvrInstallStatus(String serialNo, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("InstallService : getDVRInstallStatus()");
        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).getRecorderStatus(serialNo).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getDoorLockManager(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DoorLockService : getManager()");
        APIKt.getDoorLockService(API.INSTANCE).getDoorLocks().enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDoorLockInfo(String doorLockId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DoorLockService : doorLockInfo()");
        APIKt.getDoorLockService(API.INSTANCE).getDoorLock(doorLockId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllDoorLocks(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DoorLockService : getAll()");
        APIKt.getDoorLockService(API.INSTANCE).getShopDoorLocks(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDoorLockStatus(String doorLockId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("DoorLockService : getStatus()");
        APIKt.getDoorLockService(API.INSTANCE).getDoorLockStatus(doorLockId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setDoorLockPassword(String shopId, String doorLockId, boolean status, String doorLockPass, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // This line logs through android.util.Log under the tag TC_CORE, not through Logger like
        // the other methods.
        Log.i("TC_CORE", "DoorLockService : setPassword()");
        // status becomes PasswordEnable and follows the password in the service call.
        APIKt.getDoorLockService(API.INSTANCE).updatePassword(shopId, doorLockId, doorLockPass, PasswordEnable.fromValue(status)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDoorLockUserPassword(String doorLockId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Log.i("TC_CORE", "DoorLockService : getUserPassword()");
        // This uses the separate door-lock JSON service from APIKt, not the door-lock service the
        // other door-lock methods call.
        APIKt.getDoorLockJsonService(API.INSTANCE).getDoorlock(doorLockId).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getAllSharedGroups(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GroupService : getAllSharedForString()");
        APIKt.getGroupService(API.INSTANCE).getSharedGroups().enqueue(createCallback(onSuccess, onError, null));
    }
    public void addGroup2(String userId, String groupName, String cameraIds, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // A null or empty userId creates a top-level group. Any other value creates a subgroup
        // under that user, with the same name and camera list.
        if(userId == null || userId.isEmpty() == true)
        {
            Logger.debug("GroupService : addGroup()");
            APIKt.getGroupService(API.INSTANCE).createGroup(groupName, cameraIds).enqueue(createCallback(onSuccess, onError, null));
        }
        else
        {
            Logger.debug("GroupService : addSubGroup()");
            APIKt.getGroupService(API.INSTANCE).createSubGroup(userId, groupName, cameraIds).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void getAllGroupsForString(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GroupService : getAllForString()");
        APIKt.getGroupService(API.INSTANCE).getMyGroups().enqueue(createCallback(onSuccess, onError, null));
    }
    public void createShareShop(String userId, String email, String noti, boolean gps, boolean alram, boolean polling, boolean bluetooth, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShareShopService : create()");
        // The option string is "1," followed by the gps, alram, polling and bluetooth flags as 1
        // or 0. For example, gps and polling true give "1,1,0,1,0". The service takes noti before
        // email, swapped from the parameters.
        APIKt.getShareShopService(API.INSTANCE).createShopShare(userId, noti, email, "1," + ((gps == true) ? "1" + "," : "0" + ",") + ((alram == true) ? "1" + "," : "0" + ",") + ((polling == true) ? "1" + "," : "0" + ",") + ((bluetooth == true) ? "1" : "0")).enqueue(createCallback(onSuccess, onError, null));
    }
    public void createShare2(String groupId, String receiverId, String name, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GroupService : createShare()");
        // The trailing "1" is fixed. The service takes name before receiverId, swapped from this
        // method's order.
        APIKt.getGroupService(API.INSTANCE).createShare(groupId, name, receiverId,  "1").enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteGroupShare(String shareId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GroupService : deleteShare()");
        // deleteGroupShare and rejectGroup both call rejectShare with the share id and behave the
        // same.
        APIKt.getGroupService(API.INSTANCE).rejectShare(shareId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setGroup(String groupId, String name, String cameraIds, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GroupService : set()");
        APIKt.getGroupService(API.INSTANCE).updateGroup(groupId, name, cameraIds).enqueue(createCallback(onSuccess, onError, null));
    }
    public void noopWithIdAndCallbacks(String subGroup, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {

    }
    public void noopWithCallbacks(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {

    }
    public void deleteGroup(String groupId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GroupService : delete()");
        APIKt.getGroupService(API.INSTANCE).deleteGroup(groupId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void rejectGroup(String shareId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GroupService : reject()");
        APIKt.getGroupService(API.INSTANCE).rejectShare(shareId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllGroupReceivers(String groupId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GroupService : getAllReceiver()");
        APIKt.getGroupService(API.INSTANCE).getShareReceiver(groupId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setGroupShareOption(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GroupService : setShareOption()");
        // Sends the fixed option "1" for the given id. No flags come from the caller.
        APIKt.getGroupService(API.INSTANCE).updateShareOption(shopId, "1").enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSharedShop2(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShareShopService : getSharedShop()");
        APIKt.getShareShopService(API.INSTANCE).getSharedShop(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShareShopReceivers(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShareShopService : getAllReceiver()");
        APIKt.getShareShopService(API.INSTANCE).getShopShareReceiver(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShareShopOption(String target, boolean access, boolean plug, boolean plugOff, boolean air, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShareShopService : setShareOption()");

        // Uses the same layout as createShareShop: "1," followed by access, plug, plugOff and air
        // as 1 or 0. With only access true the string is "1,1,0,0,0".
        APIKt.getShareShopService(API.INSTANCE).updateShopShareOption(target, "1," + ((access == true) ? "1" + "," : "0" + ",") + ((plug == true) ? "1" + "," : "0" + ",") + ((plugOff == true) ? "1" + "," : "0" + ",") + ((air == true) ? "1" : "0")).enqueue(createCallback(onSuccess, onError, null));
    }
    public void rejectShareShop(String shareId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShareShopService : reject()");
        APIKt.getShareShopService(API.INSTANCE).rejectShopShare(shareId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteShareShop(String shareId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("ShareShopService : deleteShare()");
        APIKt.getShareShopService(API.INSTANCE).deleteShopShare(shareId).enqueue(createCallback(onSuccess, onError, null));
    }

    //사용자 정보가 필요할 때
    public void getUserInfo(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("UserService : userInfo()");
        com.milevo.toastcamcore.net.APIKt.getUserService(API.INSTANCE).getCurrentUserRaw().enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteUser(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("UserService : delete()");
        com.milevo.toastcamcore.net.APIKt.getUserService(API.INSTANCE).deleteCurrentUser().enqueue(createCallback(onSuccess, onError, null));
    }
    public void setGeoAgreed(boolean isAgreed, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("UserService : setGeoAgreed()");
        // isAgreed becomes an OkNok value, another two-valued enum besides OnOff.
        com.milevo.toastcamcore.net.APIKt.getUserService(API.INSTANCE).updateLbsAgreedRaw(OkNok.fromValue(isAgreed)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void logout(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("UserService : logout");
        com.milevo.toastcamcore.net.APIKt.getUserService(API.INSTANCE).logout().enqueue(createCallback(onSuccess, onError, null));
    }
    public void logoutV2(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("UserService : logout");
        // logout and logoutV2 write the same log text. logout calls logout() and this method calls
        // bizLogout().
        com.milevo.toastcamcore.net.APIKt.getUserService(API.INSTANCE).bizLogout().enqueue(createCallback(onSuccess, onError, null));
    }
    //Geo Fence 가져오기
    public void getGeoFence2(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GEOService : getGeoFence()");
        APIKt.getGeoService(API.INSTANCE).getGeofence(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setGeoFence2(String shopId, String position, String distance, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GEOService : setGeoFence()");
        APIKt.getGeoService(API.INSTANCE).updateGeofence(shopId, position, distance).enqueue(createCallback(onSuccess, onError, null));
    }
    public void createGeoFence2(String shopId, String position, String distance, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GEOService : createGeoFence()");
        // setGeoFence2 and createGeoFence2 send the same shopId, position and distance strings.
        // Only the update or create call differs.
        APIKt.getGeoService(API.INSTANCE).createGeofence(shopId, position, distance).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getGeoFromIp(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("GEOService : getGeoFromIP()");
        APIKt.getGeoService(API.INSTANCE).getGeo().enqueue(createCallback(onSuccess, onError, null));
    }
    public void hasCameraPermission(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : hasPermission()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getPermission(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getCameraCloudInfo(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : getCloudInfo()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getSaveEndDateInfo(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getCameraLastActivity(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : getLastActivity()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getLastActivity(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    //카메라 삭제
    public void deleteCamera(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : delete");

        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).deleteCamera(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    //카메라 펌웨어 업그레이드
    public void firmwareUpgrade2(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : firmwareUpgrade()");
        // The second argument to upgradeFirmware is always null.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).upgradeFirmware(cameraId, null).enqueue(createCallback(onSuccess, onError, null));
    }
    public void isFromToastMarket(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : isFromToastMarket()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).checkIsFromToastMarket(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getCameraEventCount(String shopId, String cameraId, String date, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : getEventCount()");
        // The service takes cameraId, date, shopId in that order, unlike this method's shopId, cameraId,
        // date.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getDailyEventsRaw(cameraId, date, shopId).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getCameraTimeline(String shopId, String cameraId, int type, String startAt, String endAt, String remoteOff, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // As in getPosCameraTimeline, values under 11 characters get "000" appended, so the
        // 10-character "1234567890" becomes "1234567890000".
        String _startAt = (startAt.length() < 11) ? startAt + "000" : startAt;
        String _endAt = (endAt.length() < 11) ? endAt + "000" : endAt;
        // remoteOff is trimmed before the test, so blank or whitespace-only values go as null.
        // Otherwise the original, untrimmed text is sent. remoteOff, startAt and endAt must not be
        // null.
        String _remoteOff = (remoteOff.trim().length() > 0) ? remoteOff : null;

        // type 3: shared camera
        if(type == 3)
        {
            Logger.debug("SharedCameraService : getTimeline");
            // Both branches pass cameraId, shopId, startAt, endAt and remoteOff in the same order.
            // Only the service differs.
            com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getShareTimeline(cameraId, shopId, _startAt, _endAt, _remoteOff).enqueue(createCallback(onSuccess, onError, null));
        }
        else
        {
            Logger.debug("CameraService : getTimeline");
            com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getTimeline(cameraId, shopId, _startAt, _endAt, _remoteOff).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void setRotation(String cameraId, String rotation, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setRotation()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setRotation(cameraId, rotation).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setMicValue2(String cameraId, int micLevel, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraConfigService : setMicValue()");
        // micLevel is sent as its decimal text, so 7 becomes "7". No range check happens here.
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setMicVolume(cameraId, String.valueOf(micLevel)).enqueue(createCallback(onSuccess, onError, null));
    }

    public void setNotifyCheck(String cameraId, String isEnable, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraNotifyService : setNotifyCheck()");

        // isEnable is sent unchanged to the same setNotifyOn that setAllCameraNotify feeds with
        // OnOff text.
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setNotifyOn(cameraId, isEnable).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllCamerasToString(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger.debug("CameraService : getAllToString");

        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getCamerasRaw().enqueue(createCallback(onSuccess, onError, null));
    }

}
