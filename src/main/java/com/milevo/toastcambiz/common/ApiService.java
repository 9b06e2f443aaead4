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
import com.milevo.toastcamcore.util.Logger2;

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

public class ApiService {

    /**
     * Receives the response body handed over by createCallback. The type argument is String at
     * every use in this class.
     */
    public interface SuccessCallback<T> {
        public void onSuccess(T data);
    }

    /**
     * Called with exactly one of t and response non-null. The type parameter is not used by the
     * method.
     */
    public interface ErrorCallback<T> {
        public void onError(Call<String> call, Throwable t, Response<String> response);
    }

    private static ApiService instance;

    /**
     * The instance is created on the first call. The method is synchronized so that concurrent
     * first calls share one instance. The class has no instance fields.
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
        return new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Logger2.info("[" + response.code() + "] " + call.request().url() + "\n" + response.body());
                }
                else {
                    Logger2.error("[" + response.code() + "] " + call.request().url() + "\n" + response.body());
                }
                // additionalCallback runs before onSuccess and onError, so anything it changes is
                // already visible to them.
                if (additionalCallback != null) {
                    additionalCallback.onResponse(call, response);
                }
                // onError is reached from here only when onSuccess is non-null, and it is then
                // called without a null check. A caller that passes onSuccess must therefore also
                // pass onError. When onSuccess is null, a response reaches only the log and
                // additionalCallback.
                if (onSuccess != null) {
                    if (response.isSuccessful()) {
                        onSuccess.onSuccess(response.body());
                    }
                    else {
                        // On this path the throwable is null; on the failure path the response is
                        // null. An ErrorCallback can therefore tell an answered request from a
                        // failed one by which argument is set.
                        onError.onError(call, null, response);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger2.error(call.request().url() + " : " + t.getLocalizedMessage() + t.getLocalizedMessage());
                if (additionalCallback != null) {
                    additionalCallback.onFailure(call, t);
                }
                // Unlike the response path, onError is null-checked here. It is called whether or
                // not onSuccess was given.
                if (onError != null) {
                    onError.onError(call, t, null);
                }
            }
        };
    }

    /**
     * Each wrapper below logs the service and method name and then enqueues the call. Retrofit's
     * enqueue is asynchronous, so the method returns before either callback runs.
     */
    public void getAccessManager(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : getManager()");
        APIKt.getAccessService(API.INSTANCE).getAccessManager().enqueue(createCallback(onSuccess, onError, null));
    }
    public void setAccessEnterTime(String _userId, String _enterTime, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : setEnterTime()");
        APIKt.getAccessService(API.INSTANCE).updateAccessInouts(_userId, _enterTime).enqueue(createCallback(onSuccess, onError, null));
    }
    public void resendAccessPush(String shopId, String userId, String staffId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : resendPush()");
        APIKt.getAccessService(API.INSTANCE).resendPush(shopId, userId, staffId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAccessHistory(String userId, String staffId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : getHistory()");
        APIKt.getAccessService(API.INSTANCE).getAccessStaffs(userId, staffId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAccessWeeklyHistory(String userId, String staffId, String time, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : getHistory()");

        APIKt.getAccessService(API.INSTANCE).getUserAccessRecords(userId, "weekly", staffId, time).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAccessMonthlyHistory(String userId, String staffId, String time, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : getHistory()");

        APIKt.getAccessService(API.INSTANCE).getUserAccessRecords(userId, "monthly", staffId, time).enqueue(createCallback(onSuccess, onError, null));
    }
    public void exportAccessEmail(String userId, String staffId, String email, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : exportEmail()");
        APIKt.getAccessService(API.INSTANCE).sendStaffExcelByEmail(userId, staffId, email).enqueue(createCallback(onSuccess, onError, null));
    }
    public void resendAccessMessage(String userId, String staffId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : resendMessage()");
        APIKt.getAccessService(API.INSTANCE).resendMessage(userId, staffId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAccessSummary(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : getSummary()");
        APIKt.getAccessService(API.INSTANCE).getAccessSummary().enqueue(createCallback(onSuccess, onError, null));
    }
    public void addAccessStaff(String shopId, String userId, String staffNum, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : addStaff()");
        APIKt.getAccessService(API.INSTANCE).addShopAccess(shopId, userId, staffNum).enqueue(createCallback(onSuccess, onError, null));
    }
    public void removeAccessStaff(String shopId, String userId, String staffNum, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : removeStaff()");
        APIKt.getAccessService(API.INSTANCE).deleteShopAccess(userId, shopId, staffNum).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAccessNotifyStatus(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : getNotifyStatus()");
        APIKt.getAccessService(API.INSTANCE).getNotifyConfig(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllAccessStaff(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("AccessService : getAllStaff()");
        APIKt.getAccessService(API.INSTANCE).getAccessSources(shopId).enqueue(createCallback(onSuccess, onError, null));
    }

    public void createAlarmZone2(String cameraId, String zoneId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : createAlarmZone()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).createAlarmZone(cameraId, zoneId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraAlarmZoneArea(String cameraId, String alarmZone, String mode, boolean status, String area, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : setAlarmZoneArea()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).updateAlarmZone(cameraId, alarmZone, mode, area, OnOff.fromValue(status)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCvrPassword(String cameraId, String password, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : setCVRPassword()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).setSecurePassword(cameraId, password).enqueue(createCallback(onSuccess, onError, null));
    }
    public void confirmCvrPassword(String cameraId, String password, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : confirmCVRPassword()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).enableSecure(cameraId, password).enqueue(createCallback(onSuccess, onError, null));
    }
    public void invalidateCvrPassword(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : invalidateCVRPassword()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).deleteSecurePassword(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraOrderV2(String jsonArray, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : setOrderV2");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).updateSortedCameras(jsonArray).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteCameraAlarmZone(String cameraId, String alarmZone, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : deleteAlarmZone()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).deleteAlarmZone(cameraId, alarmZone).enqueue(createCallback(onSuccess, onError, null));
    }
    /**
     * Type 3 goes to the shared-camera service. Every other value, including unknown ones, goes to
     * the own-camera service.
     */
    public void getAlarmZoneList2(String cameraId, String userId, int type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // type 3: shared camera
        if (type == 3)
        {
            Logger2.debug("SharedCameraService : getAlarmZoneList()");
            com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getShareAlarmZones(cameraId, userId).enqueue(createCallback(onSuccess, onError, null));
        }
        else
        {
            Logger2.debug("CameraService : getAlarmZoneList()");
            com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getAlarmZones(cameraId, userId).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    /**
     * The routing matches getAlarmZoneList2: only type 3 uses the shared-camera service.
     */
    public void getCvrToken(String cameraId, int type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // type 3: shared camera
        if (type == 3)
        {
            Logger2.debug("SharedCameraService : getCVRToken");
            com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getShareTokenString(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
        else
        {
            Logger2.debug("CameraService : getCVRToken");
            com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getCameraTokenRaw(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void getAllShopCameras(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getAllCamera");
        APIKt.getShopService(API.INSTANCE).getShopCameras().enqueue(createCallback(onSuccess, onError, null));
    }
    public void setAllCameraNotify(String userId, boolean isOn, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraNotifyService : setAllNotify()");
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setNotifyOn(userId, OnOff.fromValue(isOn).toString()).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllCameraNotify(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraNotifyService : getAllNotify()");
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).getNotifyConfigRaw(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSecurityNotifyTime2(String cameraId, boolean isOn, String days, String from, String to, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraNotifyService : setSecurityNotifyTime()");
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setPrimeSchedule(cameraId, OnOff.fromValue(isOn), from, to, days).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSecurityNotify2(String cameraId, boolean isOn, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraNotifyService : setSecurityNotify()");
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setPrimeScheduleOn(cameraId, OnOff.fromValue(isOn)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setNotifyTime(String cameraId, boolean isAll, boolean isOn, String days, String from, String to, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraNotifyService : setNotifyTime");
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setAlarm(cameraId, OnOff.fromValue(isOn), OnOff.fromValue(isAll), from, to, days).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setNotifyType2(String cameraId, NotifyEventType notifyType, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraNotifyService : setNotifyType()");
        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setNotifyEventType(cameraId, notifyType).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getCameraCvr(String cameraId, String alarmZone, boolean isDir, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : getCVR()");
        // isDir true asks for "previous"; false asks for "next".
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getCvrRaw(cameraId, alarmZone, (isDir) ? "previous" : "next").enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraCvrOnOff(String cameraId, boolean isOn, String alarmZone, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : setCVROnOFf() -> " + isOn +"/" + alarmZone);
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).updateSecureWithPassword(cameraId, OnOff.fromValue(isOn), alarmZone).enqueue(createCallback(onSuccess, onError, null));
    }
    /**
     * Builds the event filter and the zone list from a comma-separated eventType. Each entry is
     * either a name from eventCodes or an integer. For example, eventType "ACCESS_ENTER,3,19"
     * gives filter "motion|access" and alarmZone "ACCESS_ENTER,3,1d". Entries whose code is 0 are
     * left out of the zone list, and kept entries go into it as written, not as their codes.
     */
    public void getCameraEventWithRange(String cameraId, String end, String start, String endAt, String zone, boolean isDir, String eventType, int limit, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        StringBuffer strFilter = new StringBuffer();
        StringBuffer strZone = new StringBuffer();
        //Filter
        List<String> listType = new ArrayList<>();
        // eventType must not be null. An empty eventType splits into one empty entry, which
        // becomes "0" and is dropped from the zone list.
        listType.addAll(Arrays.asList(eventType.split(",")));
        strFilter.append("motion");
        strFilter.append("|");
        // Wrapping eventType in commas makes the test match whole entries, including the first and
        // last. For example, "3,ACCESS_EXIT" becomes ",3,ACCESS_EXIT," and matches
        // ",ACCESS_EXIT,".
        if(("," +  eventType +  ",").contains(",ACCESS_ENTER,") || ("," +  eventType +  ",").contains(",ACCESS_EXIT,"))
        {
            strFilter.append("access");
            strFilter.append("|");
        }
        for(int i = 0;i<listType.size();i++)
        {
            // Empty entries come from doubled commas, as in "3,,4". Mapping them to "0" makes them
            // count as no zone instead of failing the integer parse. String.split drops trailing
            // empty entries, so "3," yields only "3".
            if( listType.get(i).isEmpty() == true)
            {
                listType.set(i, "0");
            }
            int nEvent = eventCodes(listType.get(i));
            if(nEvent == -2)
            {
                // A -2 entry makes the query "motion|access" whatever filter was built above. The
                // entry itself is never added to the zone list.
                isDir = true;
            }
            else if( nEvent != 0 )
            {
                strZone.append(listType.get(i) + ",");
            }
        }
        String filter = strFilter.toString();
        String alarmZone = strZone.toString();

        // Every append above pairs a word with "|", so the filter always ends in "|" and this
        // always trims one character. For example, "motion|access|" becomes "motion|access".
        if(strFilter.toString().endsWith("|") == true)
        {
            filter =  strFilter.substring(0, strFilter.toString().length() - 1);
        }
        if(strZone.toString().endsWith(",") == true)
        {
            alarmZone = strZone.substring(0, strZone.toString().length() - 1);
        }
        // This appends ",0" after the filtered list, so an empty list becomes ",0". Plain "0"
        // entries were skipped in the loop, which makes this step the only source of a standalone
        // 0 in the list.
        if(("," + eventType +",").contains("," + ZoneSelectActivity.defaultZone + ",") == true)//기본 존 선택했을때
        {
            alarmZone = alarmZone + ",0";
        }
        // This is a substring test, so any "-2" inside eventType clears the zone list, for example
        // inside "-21" as well as a whole "-2" entry. It runs after the default-zone step, so it
        // also removes an appended ",0".
        if(eventType.contains("-2") == true)
        {
            alarmZone = "";
        }
        String query = null;
        // UTF-8 is a charset every JVM must support, so the catch does not fire in practice; if it
        // did, query would stay null. The "|" separator gets encoded, so "motion|access" is sent
        // as "motion%7Caccess".
        try {
            query = URLEncoder.encode((isDir)?"motion|access":filter,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs on the finished list, so every 9 becomes "d", both in numbers and in written
        // entries. For example, "19,29" is sent as "1d,2d". The names in eventCodes contain no 9
        // and pass through unchanged.
        alarmZone = alarmZone.replaceAll("9","d");
        Logger2.debug("CameraService : getEventWithRange()");
        // The service takes its arguments in a different order from this method's parameters:
        // start comes first and end sixth. Keep this mapping in step when either side changes.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getEventWithRangeByDirection(start, cameraId, zone, endAt, limit, end, query, alarmZone).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getEventGroupList2(String userId, String end, String interval, String startAt, String unit, String limit, String next, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getEventGroupList()");

        // Only the value "10" gets the "m" suffix; every other interval gets "h". For example,
        // "10" becomes "10m" and "1" becomes "1h". interval must not be null.
        String _interval = interval + ((interval.equalsIgnoreCase("10")) ? "m" : "h");
        // An empty next key is sent as null, and null passes through unchanged.
        String _next = (next != null && next.isEmpty()) ? null : next;
        APIKt.getPosService(API.INSTANCE).getGroupEvents(userId, limit, end, _interval, startAt, unit, _next).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosEventList(String userId, int limit, String appId, String end, String startAt, String unit, String type, String nextKey, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getEventList()");
        // The service takes unit first and startAt last, unlike this method's parameter order.
        APIKt.getPosService(API.INSTANCE).getEvents(unit, userId, end, limit, appId, type, nextKey, startAt).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosEventTypeList(String userId, String appId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getEventTypeList()");
        APIKt.getPosService(API.INSTANCE).getPosEventTypes(appId, userId).enqueue(createCallback(onSuccess, onError, null));
    }

    /**
     * isNew chooses between creating and updating the name. Both calls take the same four
     * arguments.
     */
    public void setPosName2(String posId, String appId, String name, String defaultName, boolean isNew, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        if(isNew)
        {
            Logger2.debug("PosService : setPosName()");

            APIKt.getPosService(API.INSTANCE).createPosCamera(posId, appId, name, defaultName).enqueue(createCallback(onSuccess, onError, null));
        }
        else
        {
            Logger2.debug("PosService : updatePosName()");

            APIKt.getPosService(API.INSTANCE).updatePosCamera(posId, appId, name, defaultName).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void getAllPos2(String userId, boolean isAll, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getAllPos()");
        APIKt.getPosService(API.INSTANCE).getPosList(userId, YesNo.fromValue(isAll)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosTimeline(String userId, String startAt, String nextKey, String endAt, String appId, String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getTimeline()");
        // An empty nextKey is sent as null, and null passes through unchanged.
        String _nextKey = (nextKey != null && nextKey.isEmpty()) ? null : nextKey;
        APIKt.getPosService(API.INSTANCE).getTimelineEvents(userId, startAt, endAt, appId, cameraId, _nextKey).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosDailySales(String userId, String day, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getSales()");
        APIKt.getPosService(API.INSTANCE).getSales("daily", userId, day).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosWeeklySales(String userId, String day, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getSales(weekly)");
        APIKt.getPosService(API.INSTANCE).getSales("weekly", userId, day).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosMonthlySales(String userId, String day, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getSales(monthly)");
        APIKt.getPosService(API.INSTANCE).getSales("monthly", userId, day).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosManager(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getManager()");
        APIKt.getPosService(API.INSTANCE).getPosManager().enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosCurrentEventList(String userId, String end, String appId, String startAt, String unit, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        String encodeId = end;
        // The encoded form appears only in the log line; the request receives end as passed. If
        // encoding throws, the log shows the raw value.
        try { encodeId = URLEncoder.encode(end, "UTF-8");  } catch (Exception e) {  }
        Logger2.debug("PosService : getCurrentEventList() : " + encodeId + "/" + end);

        APIKt.getPosService(API.INSTANCE).getCurrentEvents(userId, end, startAt, unit, appId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosNotifyStatus(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getNotifyStatus()");
        APIKt.getPosService(API.INSTANCE).getNotifySettings(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setPosNotifyStatus(String userId, boolean isWork, boolean isPush, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : setNotifyStatus()");
        // isPush true sends "all"; false sends "alert".
        APIKt.getPosService(API.INSTANCE).updateNotify(userId, OnOff.fromValue(isWork), (isPush) ? "all":"alert").enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosSalesSummary(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getSalesSummary()");
        APIKt.getPosService(API.INSTANCE).getSalesSummaryRaw(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getPosBillInfo(String userId, String billNo, String posId, String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("PosService : getBillInfo()");
        APIKt.getPosService(API.INSTANCE).getBill(userId, billNo, posId, shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    /**
     * Values under 11 characters get the same three-zero padding as in getCameraTimeline, so
     * "1500000000" becomes "1500000000000". startAt, endAt, eventId and remoteOff must all be
     * non-null.
     */
    public void getPosCameraTimeline(String userId, String appId, String endAt, String startAt, String eventId, String cameraId, String remoteOff, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        String _startAt = (startAt.length() < 11) ? startAt + "000" : startAt;
        String _endAt = (endAt.length() < 11) ? endAt + "000" : endAt;
        String _eventId = (eventId.trim().length() > 0) ? eventId : null;
        // Only an exactly empty remoteOff becomes null; whitespace is sent as it is. eventId, by
        // contrast, is trimmed before its emptiness test.
        String _remoteOff = (remoteOff.equalsIgnoreCase(""))  ? null : remoteOff;
        Logger2.debug("PosService : getCameraTimeline");
        APIKt.getPosService(API.INSTANCE).getCameraTimeline(appId, userId, _endAt, _startAt, _eventId, cameraId, _remoteOff).enqueue(createCallback(onSuccess, onError, null));
    }

    // Maps an event name to its code, otherwise parses the value as a number
    private static Integer eventCodes(String _event)
    {
        if(eventCodes.containsKey(_event))
        {
           return eventCodes.get(_event);
        }
       // Anything not in the map must be a plain integer string. An unknown name, or an entry with
       // spaces such as " 4" from "3, 4", throws NumberFormatException. That exception leaves
       // getCameraEventWithRange before any request is enqueued, so neither callback runs.
       return Integer.parseInt(_event);
    }
    /**
     * The static block below fills this map once; afterwards it is only read. Names must match
     * exactly, including case.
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
     * Joins array items with commas. An empty item after the first adds nothing, not even a comma,
     * so ["a","","b"] gives "a,b". An empty first item still leaves a leading comma: ["","b"]
     * gives ",b". An item that getString cannot read is printed and skipped.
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
     * Flattens one JSON object into string values. Arrays become comma-joined text, and a nested
     * object becomes a nested map stored as its String.valueOf form. For example,
     * {"a":[1,2],"b":{"c":"x"}} gives a="1,2" and b="{c=x}". A JSON null is stored as "null". Key
     * order is not kept, because the result is a HashMap.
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
     * JSONObject.NULL yields an empty map; any other object is flattened by jsonToMap.
     */
    private static Map<String, String> parseJsonObject(JSONObject cJsonObject) throws JSONException {
        Map<String, String> result = new HashMap<>();
        return cJsonObject != JSONObject.NULL ? jsonToMap(cJsonObject) : result;
    }

    public void getAllSensors(SuccessCallback<String> onSuccess, ErrorCallback onError) {
        Logger2.debug("SensorService : getAll()");
        APIKt.getSensorService(API.INSTANCE).getAll().enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorInfo(String userId, String sensorId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : sensorInfo()");
        APIKt.getSensorService(API.INSTANCE).getSensorInfoRaw(userId, sensorId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorData(String shopId, String sensorId, String date, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : getSensorData()");
        APIKt.getSensorService(API.INSTANCE).getSensorData(shopId, sensorId, date).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorFilter(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : getFilter()");
        APIKt.getSensorService(API.INSTANCE).getEventFilter().enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSensorCamera(String userId, String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : setCamera()");
        APIKt.getSensorService(API.INSTANCE).updateSensorCamera(userId, cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSensorName(String userId, String name, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : setName()");
        APIKt.getSensorService(API.INSTANCE).renameSensor(userId, name).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorNotifyConfig(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : getNotityConfig()");
        APIKt.getSensorService(API.INSTANCE).getAirNotifyConfig(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSensorsState2(String userId, String type, boolean isState, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : setSensorsState()");
        APIKt.getSensorService(API.INSTANCE).updateSensorStatus(userId, type, OpenClose.fromValue(isState)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSensorsOnOff(String userId, String type, boolean isState, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : setSensorsState()");
        APIKt.getSensorService(API.INSTANCE).updateSensorOpenClose(userId, type, OnOff.fromValue(isState)).enqueue(createCallback(onSuccess, onError, null));
    }
    /**
     * The doubles are sent in their Java string form: 18 becomes "18.0", and 55.5 stays "55.5".
     * All six values travel in one map, sent together with userId.
     */
    public void setSensorNotifyConfig(String userId, boolean isOnOff, String notifyTime, double tempLow,  double tempHigh, double humidLow, double humidHigh, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : setNotifyConfig(2)");
        Map<String, String> params = new HashMap<>();
        params.put("notifyOn", OnOff.fromValue(isOnOff).toString());
        params.put("alarmConfig", notifyTime);
        params.put("minTemp", String.valueOf(tempLow));
        params.put("maxTemp", String.valueOf(tempHigh));
        params.put("minHumid", String.valueOf(humidLow));
        params.put("maxHumid", String.valueOf(humidHigh));
        APIKt.getSensorService(API.INSTANCE).updateAirNotifyConfig(userId, params).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventList(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : getEventList() : 1");
        APIKt.getSensorService(API.INSTANCE).getLastEventRaw(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventList3(String userId, String appId, String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : getEventList() : 3");
        APIKt.getSensorService(API.INSTANCE).getSensorEvents(userId, appId, cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventList4(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : getEventList() : 4");
        APIKt.getSensorService(API.INSTANCE).getLastEventRaw(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventListPage(String userId, String cameraId, Integer type, String from , String end, Integer page, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // A type or page of 0 is sent as null. Both are unboxed for the comparison, so a null type
        // or page throws NullPointerException before any request. Empty from and end strings
        // become null.
        Integer _type = (type == 0) ? null : type;
        String _from = (from != null && from.isEmpty()) ? null : from;
        String _end = (end != null && end.isEmpty()) ? null : end;
        _from = (_from != null && _from.isEmpty()) ? null : _from;
        Integer _page = (page == 0) ? null : page;
        Logger2.debug("SensorService : getEventList() : 2");
        APIKt.getSensorService(API.INSTANCE).getShopEvents(userId, cameraId, _type, _from, _end, _page).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventListForWidget(String userId, String cameraId, Integer type, String end, String start, Integer limit, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // As in getSensorEventListPage, a zero type or limit is sent as null, and a null Integer
        // throws on unboxing. Empty end and start strings become null.
        Integer _type = (type == 0) ? null : type;
        Integer _limit = (limit == 0) ? null : limit;
        String _end = (end != null && end.isEmpty()) ? null : end;
        String _start = (start != null && start.isEmpty()) ? null : start;
        Logger2.debug("SensorService : getEventListForWidget()");
        APIKt.getSensorService(API.INSTANCE).getWidgetEvents(userId, cameraId, _type, _start, _limit, _end).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorEventDetail(String userId, String time, String dev, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : getEventDetail()");
        APIKt.getSensorService(API.INSTANCE).getShopEvent(userId, time, dev).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorMoveEventDetail(String userId, String time, String pos, String filter,  boolean isDir, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SensorService : getMoveEventDetail()");

        Logger2.info("_shopId : " + userId);
        Logger2.info("_eventId : " + time);
        Logger2.info("_nowTime : " + pos);
        Logger2.info("_sensorId : " + filter);
        Logger2.info("_isPrev : " + isDir);

        String _filter = (filter != null && filter.isEmpty()) ? null : filter;
        // isDir true asks for "previous"; false asks for "next". An empty filter is sent as null.
        APIKt.getSensorService(API.INSTANCE).getEventDetailRaw(userId, time, pos, (isDir) ? "previous":"next", _filter).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getShopStaffTimeTable(String userId, String staffId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getStaffTimeTable()");
        APIKt.getShopService(API.INSTANCE).getStaffWorkingTime(userId, staffId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopSalesNotifyStatus(String userId, boolean on, String time, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setSalesNotifyStatus()");
        APIKt.getShopService(API.INSTANCE).updatePosNotify(userId, OnOff.fromValue(on), time).enqueue(createCallback(onSuccess, onError, null));
    }
    /**
     * mac must be JSON object text, and parseJsonObject flattens it before sending. If parsing or
     * building the call throws, the exception is only printed and neither callback runs.
     */
    public void setGatewayCamera(String mac, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ETCService : setGateWayCamera()");

        try {
            APIKt.getEtcService(API.INSTANCE).updateGatewayCameras(parseJsonObject(new JSONObject(mac))).enqueue(createCallback(onSuccess, onError, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void getAddress2(String query, int page, String lauguage, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ETCService : getAddress()");
        Logger2.debug("_searchData : " + query);
        Logger2.debug("_count : " + page);
        Logger2.debug("country : " + lauguage.toLowerCase());

        // The first value is page minus 99, so page 100 sends 1 and 100. lauguage must not be
        // null; it is lowercased for both the log and the request.
        APIKt.getEtcService(API.INSTANCE).searchAddress(query, page-99, page, lauguage.toLowerCase()).enqueue(createCallback(onSuccess, onError, null));
    }
    public void createShop(String title, String address, String eventLang, String eventCountry, String cctv, String posName, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : create()");
        APIKt.getShopService(API.INSTANCE).createShop(title, address, eventLang, eventCountry, cctv, posName).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShop(String id, String title, String address, String eventLang, String eventCountry, String cctv, String posName, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : set()");
        APIKt.getShopService(API.INSTANCE).updateShop(id, title, address, eventLang, eventCountry, cctv, posName).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteShop(String deleteTarget, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : delete(deleteTarget)");
        APIKt.getShopService(API.INSTANCE).deleteShop(deleteTarget).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopInfo(String targetId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : shopInfo()");

        APIKt.getShopService(API.INSTANCE).getShop(targetId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopEnterStatus(String id, String _cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getEnterStatus() : 2");
        APIKt.getShopService(API.INSTANCE).getStaffEnterStatus(id, _cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void resendGeoAgreedPush(String shopId, String userId, String staffId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : resendGeoAgreedPush() : 1");
        APIKt.getShopService(API.INSTANCE).resendLbsAgreePush(shopId, userId, staffId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopCameraOrder(String shopId, String jsonArray, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setCameraOrder");
        APIKt.getShopService(API.INSTANCE).updateShopOrder(shopId, jsonArray).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopIconNotifyStatus(String targetId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getNotifyStatus(icon)");

        APIKt.getShopService(API.INSTANCE).getNotifyConfig(targetId, NotifyConfigType.ICON).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopAirNotifyStatus(String targetId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getNotifyStatus(airNotify)");

        APIKt.getShopService(API.INSTANCE).getNotifyConfig(targetId, NotifyConfigType.AIR).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopNotifyStatus(String targetId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getAllNotifyStatus()");
        APIKt.getShopService(API.INSTANCE).getShopNotifyConfigs(targetId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopPlugNotifyStatus(String targetId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getNotifyStatus(plugNotify)");

        APIKt.getShopService(API.INSTANCE).getNotifyConfig(targetId, NotifyConfigType.PLUG).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopSecNotifyStatus(String targetId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getNotifyStatus(secNotify)");

        APIKt.getShopService(API.INSTANCE).getNotifyConfig(targetId, NotifyConfigType.SECURITY).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopPosNotifyStatus(String targetId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getNotifyStatus(posNotify)");

        APIKt.getShopService(API.INSTANCE).getNotifyConfig(targetId, NotifyConfigType.POS).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShopSecurityNotifyStatus(String shopId, NotifyConfigType type, String status, String from, String to , SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getNotifyStatus(secNotify)");
        APIKt.getShopService(API.INSTANCE).updateNotifyConfig(shopId, type, status, from, to).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopNotifyConfig(String userId, boolean isAll, boolean isOn, String startAt, String endAt, String days, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setNotifyConfig(1)");
        APIKt.getShopService(API.INSTANCE).updateShopNotifyConfig(userId, OnOff.fromValue(isAll), OnOff.fromValue(isOn), startAt, endAt, days, "access").enqueue(createCallback(onSuccess, onError, null));
    }
    public void setAllShopNotifyStatus(String userId, boolean isIcon, String text, long deviceShut, long removeCam, String day, boolean isAccessAll, boolean isAccessOut, boolean isPlug, boolean isPlugOff, boolean isAir, String text1, boolean isOnOff, boolean isSecNotify, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setAllNotifyStatus()");
        // The service takes text1 before text, then deviceShut and removeCam as numbers, and
        // isIcon last, after isOnOff. Keep this mapping in step when parameters change on either
        // side.
        APIKt.getShopService(API.INSTANCE).updateShopNotifySettings(userId, text1, text, day, deviceShut, removeCam,
                OnOff.fromValue(isAccessAll), OnOff.fromValue(isAccessOut),OnOff.fromValue(isPlug),OnOff.fromValue(isPlugOff),OnOff.fromValue(isAir),OnOff.fromValue(isSecNotify),OnOff.fromValue(isOnOff),OnOff.fromValue(isIcon)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopAlarmIconStatus(String userId, String powerCheck, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setAlarmIconStatus()");

        APIKt.getShopService(API.INSTANCE).updateNotifyIcon(userId, powerCheck).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopInOutCamera(String userId, String deviceId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setInOutCamera()");
        APIKt.getShopService(API.INSTANCE).updateShopInOut(userId, deviceId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setStaffTimeTable2(String userId, String StaffId, String startAt, String endAt, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setStaffTimeTable()");
        APIKt.getShopService(API.INSTANCE).updateStaffWorkingTime(userId, StaffId, startAt, endAt).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopTimeTableAlarm2(String userId, boolean isOn, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setShopTimeTableAlarm()");
        APIKt.getShopService(API.INSTANCE).updateShopOfficeGoingAlarm(userId, OnOff.fromValue(isOn)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setStaffTimeTableAlarm2(String userId, String StaffId, String days, boolean isOn, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setStaffTimeTableAlarm()");
        APIKt.getShopService(API.INSTANCE).updateStaffOfficeGoingAlarm(userId, StaffId, days, OnOff.fromValue(isOn)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteStaffTimeTable2(String userId, String StaffId, String days, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : deleteStaffTimeTable()");
        APIKt.getShopService(API.INSTANCE).getStaffWorkingTimes(userId, StaffId, days).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopOrder(String jsonArray, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setOrder");
        APIKt.getShopService(API.INSTANCE).postShopOrder(jsonArray).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShopWorkTime(String userId, int endHour, boolean isAll, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : setWorkTime()");
        APIKt.getShopService(API.INSTANCE).updateShopWorktime(userId, endHour, TrueFalse.fromValue(isAll)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllShopStaff(String targetId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getAllStaff()");

        APIKt.getShopService(API.INSTANCE).getStaffDashboard(targetId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllShopForString(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShopService : getAllForString()");

        APIKt.getShopService(API.INSTANCE).getShops().enqueue(createCallback(onSuccess, onError, null));
    }

    public void getTimeZoneList2(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : getTimeZoneList()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).getTimezone().enqueue(createCallback(onSuccess, onError, null));
    }
    public void setPowerAutoOnOff(String userId, boolean isOn, String on, String off, String days, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setPowerAutoOnOff");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setSchedule(userId, OnOff.fromValue(isOn), on, off, days).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setPowerOnOff2(String userId, String isOn, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setPowerOnOff()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setStreamStatus(userId, isOn).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraName(String cameraId, String name, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setName()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setName(cameraId, name).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setRotation2(String userId, String rotate, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setRotation()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setRotation(userId, rotate).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setTimeZone2(String userId, String zone, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setTimeZone()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setTimezone(userId, zone).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setNightVision(String userId, String nightVision, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setNightVisionOnOff()");

        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setNightvision(userId, nightVision).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setLedOnOff2(String userId, String nightVision, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setLedOnOff()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setLedLight(userId, nightVision).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setResolution2(String userId, String res, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setResolution()");

        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setResolution(userId, res).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setFrameRate2(String userId, String level, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setFrameRate()");

        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setFramerate(userId, level).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraMic(String userId, String mic, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("cameraConfigService : setMic()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setMic(userId, mic).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraMotionDetect(String userId, Boolean motionDetect, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setMotionDetect()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setMotionDetect(userId, OnOff.fromValue(motionDetect)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraAudioDetect(String userId, boolean detect, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setAudioDetect()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setAudioDetect(userId, OnOff.fromValue(detect)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setCameraAlertSound(String userId, boolean useAlert, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setAlertSound()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setAlertSound(userId, OnOff.fromValue(useAlert)).enqueue(createCallback(onSuccess, onError, null));
    }
    /**
     * Only types 1 and 3 send a request. Any other type returns at once, and neither callback ever
     * fires for that call.
     */
    public void getCameraConfig(int type, String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // type 1: own camera, type 3: shared camera
        if (type == 1)
        {
            Logger2.debug("CameraConfigService : getConfig");
            com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).getConfigRaw(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
        else if (type == 3)
        {
            Logger2.debug("SharedCameraService : getConfig");
            com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getShareConfig(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    /**
     * As in getCameraConfig, only types 1 and 3 send a request. Other types get no request and no
     * callback.
     */
    public void getCameraInfo(int type, String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // type 1: own camera, type 3: shared camera
        if (type == 1)
        {
            Logger2.debug("CameraService : getCameraInfoForString");
            com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getCameraRaw(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
        else if (type == 3)
        {
            Logger2.debug("SharedCameraService : getCameraInfo");
            com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getSharedCameraString(cameraId).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void getInstallModeBySensor2(String userId, String sensorId, String type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("InstallService : getInstallModeBySensor()");
        // An empty type is sent as null, and null passes through unchanged.
        type = (type != null && type.isEmpty()) ? null : type;
        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).getSensorControllerMode(userId, sensorId, type).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setWifi(String userId, String name, String pwd, String security, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setWiFi()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setWifi(userId, name, pwd, security, "YES").enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSharedCameraConfig(String sharedCameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SharedCameraService : getCameraConfig()");
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getReceivedConfig(sharedCameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSharedCameraOrder(String jsonArray, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SharedCameraService : setOrder");
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).updateSortOrder(jsonArray).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setSharedCameraOptions(String sharedCameraId, boolean option, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SharedCameraService : setOptions()");
        // The option string is "1," plus one flag: "1,1" when option is true and "1,0" otherwise.
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).updateShareOptions(sharedCameraId, "1," + ((option) ? "1" : "0")).enqueue(createCallback(onSuccess, onError, null));
    }
    public void applySharedCamera(String sharedCameraId, String userId, String code, boolean option, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SharedCameraService : apply()");
        // The service takes code before userId, and the option string has the same format as in
        // setSharedCameraOptions.
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).shareCamera(sharedCameraId, code, userId, ("1," + ((option) ? "1" : "0"))).enqueue(createCallback(onSuccess, onError, null));
    }
    public void rejectSharedCamera(String sharedCameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SharedCameraService : reject()");
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).unshareCamera(sharedCameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteSharedCamera(String sharedCameraId, String code, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SharedCameraService : delete()");
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).deleteReceiver(sharedCameraId, code).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSharedCameraReceivers(String sharedCameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("SharedCameraService : getReceivers()");
        com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getReceivers(sharedCameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void createCameraClip(String cameraId, String userId, long startDate, long endDate, int duration, String type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraClipService : create()");
        com.milevo.toastcamcore.net.APIKt.getCameraClipService(API.INSTANCE).createClip(cameraId, userId, startDate, endDate, duration, "NO", type).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllCameraClips(String type, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraClipService : getAll()");
        Logger2.debug("_type : " + type);
        com.milevo.toastcamcore.net.APIKt.getCameraClipService(API.INSTANCE).getClips(type).enqueue(createCallback(onSuccess, onError, null));
    }
    public void renameCameraClip(String userId, String name, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraClipService : setName()");
        com.milevo.toastcamcore.net.APIKt.getCameraClipService(API.INSTANCE).updateClipLabel(userId, name).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteCameraClip(String userId, String userName, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraClipService : delete()");
        com.milevo.toastcamcore.net.APIKt.getCameraClipService(API.INSTANCE).deleteClip(userName).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteCameraClipsByIds(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraClipService : deleteByIds()");
        com.milevo.toastcamcore.net.APIKt.getCameraClipService(API.INSTANCE).deleteClips(userId).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getDidPreInstallList(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DIDService : getPreInstallList()");

        APIKt.getDidService(API.INSTANCE).getPreInstallDids().enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllDids(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DIDService : getAll()");

        APIKt.getDidService(API.INSTANCE).getAll().enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDidInfo(String didId, String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DIDService : didInfo()");

        APIKt.getDidService(API.INSTANCE).getDid(didId, userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDidsByShopId(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DIDService : getAllByShopID()");
        APIKt.getDidService(API.INSTANCE).getDids(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void installDid(String didId, String userId, String password, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DIDService : install()");
        APIKt.getDidService(API.INSTANCE).installPooledDid(didId, userId, password).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteDid(String didId, String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DIDService : delete()");
        APIKt.getDidService(API.INSTANCE).deleteDid(didId, userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setDidName(String didId, String userId, String name, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DIDService : setName()");

        APIKt.getDidService(API.INSTANCE).setDidName(didId, userId, name).enqueue(createCallback(onSuccess, onError, null));
    }
    public void installDomeAndBulletCamera2(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("InstallService : installDomeAndBulletCamera()");
        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).registerCamera(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSensorSupportList2(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("InstallService : getSensorSupportList()");

        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).getInstallSensorSupport(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void controlInstallSensor(String camMode, String userId, String lan, String sensorType, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("InstallService : sensorControl()");
        Logger2.debug("_cameraId : " + lan);
        Logger2.debug("_shopId : " + userId);
        Logger2.debug("_mode : " + camMode);
        Logger2.debug("_type : " + sensorType);

        // Empty lan and sensorType are sent as null, and null passes through unchanged.
        lan = (lan != null && lan.isEmpty()) ? null : lan;
        sensorType = (sensorType != null && sensorType.isEmpty()) ? null : sensorType;
        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).updateSensorControllerMode(userId, camMode, lan, sensorType).enqueue(createCallback(onSuccess, onError, null));
    }
    public void applyDvrInstall(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("InstallService : applyDVRInstall()");
        // The serial goes inside a JSON string as it is, so "ABC123" becomes {"serialNo":
        // "ABC123"}. It must not contain a double quote or a backslash.
        userId = "{\"serialNo\": \"" + userId + "\"}";
        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).registerRecorder(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDvrInstallStatus(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("InstallService : getDVRInstallStatus()");
        com.milevo.toastcamcore.net.APIKt.getInstallService(API.INSTANCE).getRecorderStatus(userId).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getDoorLockManager(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DoorLockService : getManager()");
        APIKt.getDoorLockService(API.INSTANCE).getDoorLocks().enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDoorLockInfo(String doorLockId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DoorLockService : doorLockInfo()");
        APIKt.getDoorLockService(API.INSTANCE).getDoorLock(doorLockId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllDoorLocks(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DoorLockService : getAll()");
        APIKt.getDoorLockService(API.INSTANCE).getShopDoorLocks(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDoorLockStatus(String doorLockId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("DoorLockService : getStatus()");
        APIKt.getDoorLockService(API.INSTANCE).getDoorLockStatus(doorLockId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setDoorLockPassword(String doorLockId, String userId, boolean isEnable, String password, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Log.i("TC_CORE", "DoorLockService : setPassword()");
        APIKt.getDoorLockService(API.INSTANCE).updatePassword(doorLockId, userId, password, PasswordEnable.fromValue(isEnable)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getDoorLockUserPassword(String doorLockId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Log.i("TC_CORE", "DoorLockService : getUserPassword()");
        APIKt.getDoorLockJsonService(API.INSTANCE).getDoorlock(doorLockId).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getAllSharedGroups(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GroupService : getAllSharedForString()");
        APIKt.getGroupService(API.INSTANCE).getSharedGroups().enqueue(createCallback(onSuccess, onError, null));
    }
    public void addGroup2(String userId, String input, String name, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        // A null or empty userId creates a top-level group; otherwise the group is created under
        // userId.
        if(userId == null || userId.isEmpty() == true)
        {
            Logger2.debug("GroupService : addGroup()");
            APIKt.getGroupService(API.INSTANCE).createGroup(input, name).enqueue(createCallback(onSuccess, onError, null));
        }
        else
        {
            Logger2.debug("GroupService : addSubGroup()");
            APIKt.getGroupService(API.INSTANCE).createSubGroup(userId, input, name).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void getAllGroupsForString(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GroupService : getAllForString()");
        APIKt.getGroupService(API.INSTANCE).getMyGroups().enqueue(createCallback(onSuccess, onError, null));
    }
    public void createShareShop(String userId, String email, String noti, boolean gps, boolean alram, boolean polling, boolean bluetooth, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShareShopService : create()");
        // The option string is "1" followed by four flags, each "1" or "0", in the order gps,
        // alram, polling, bluetooth. For example, gps and polling on gives "1,1,0,1,0". The
        // service takes noti before email, the reverse of this method's parameters.
        APIKt.getShareShopService(API.INSTANCE).createShopShare(userId, noti, email, "1," + ((gps == true) ? "1" + "," : "0" + ",") + ((alram == true) ? "1" + "," : "0" + ",") + ((polling == true) ? "1" + "," : "0" + ",") + ((bluetooth == true) ? "1" : "0")).enqueue(createCallback(onSuccess, onError, null));
    }
    public void createShare2(String account, String userId, String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GroupService : createShare()");
        APIKt.getGroupService(API.INSTANCE).createShare(account, shopId, userId,  "1").enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteGroupShare(String account, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GroupService : deleteShare()");
        APIKt.getGroupService(API.INSTANCE).rejectShare(account).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setGroup(String userId, String name, String memo, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GroupService : set()");
        APIKt.getGroupService(API.INSTANCE).updateGroup(userId, name, memo).enqueue(createCallback(onSuccess, onError, null));
    }
    /**
     * This sends no request, and neither callback is ever called.
     */
    public void noopWithIdAndCallbacks(String subGroup, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {

    }
    /**
     * This sends no request, and neither callback is ever called.
     */
    public void noopWithCallbacks(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {

    }
    public void deleteGroup(String target, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GroupService : delete()");
        APIKt.getGroupService(API.INSTANCE).deleteGroup(target).enqueue(createCallback(onSuccess, onError, null));
    }
    public void rejectGroup(String target, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GroupService : reject()");
        APIKt.getGroupService(API.INSTANCE).rejectShare(target).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllGroupReceivers(String shopId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GroupService : getAllReceiver()");
        APIKt.getGroupService(API.INSTANCE).getShareReceiver(shopId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setGroupShareOption(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GroupService : setShareOption()");
        APIKt.getGroupService(API.INSTANCE).updateShareOption(userId, "1").enqueue(createCallback(onSuccess, onError, null));
    }
    public void getSharedShop2(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShareShopService : getSharedShop()");
        APIKt.getShareShopService(API.INSTANCE).getSharedShop(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getShareShopReceivers(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShareShopService : getAllReceiver()");
        APIKt.getShareShopService(API.INSTANCE).getShopShareReceiver(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setShareShopOption(String target, boolean access, boolean plug, boolean plugOff, boolean air, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShareShopService : setShareOption()");

        // The option string has the same layout as in createShareShop, with the flags in the order
        // access, plug, plugOff, air. For example, access and air on gives "1,1,0,0,1".
        APIKt.getShareShopService(API.INSTANCE).updateShopShareOption(target, "1," + ((access == true) ? "1" + "," : "0" + ",") + ((plug == true) ? "1" + "," : "0" + ",") + ((plugOff == true) ? "1" + "," : "0" + ",") + ((air == true) ? "1" : "0")).enqueue(createCallback(onSuccess, onError, null));
    }
    public void rejectShareShop(String target, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShareShopService : reject()");
        APIKt.getShareShopService(API.INSTANCE).rejectShopShare(target).enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteShareShop(String target, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("ShareShopService : deleteShare()");
        APIKt.getShareShopService(API.INSTANCE).deleteShopShare(target).enqueue(createCallback(onSuccess, onError, null));
    }

    //사용자 정보가 필요할 때
    public void getUserInfo(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("UserService : userInfo()");
        com.milevo.toastcamcore.net.APIKt.getUserService(API.INSTANCE).getCurrentUserRaw().enqueue(createCallback(onSuccess, onError, null));
    }
    public void deleteUser(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("UserService : delete()");
        com.milevo.toastcamcore.net.APIKt.getUserService(API.INSTANCE).deleteCurrentUser().enqueue(createCallback(onSuccess, onError, null));
    }
    public void setGeoAgreed(boolean isAgreed, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("UserService : setGeoAgreed()");
        com.milevo.toastcamcore.net.APIKt.getUserService(API.INSTANCE).updateLbsAgreedRaw(OkNok.fromValue(isAgreed)).enqueue(createCallback(onSuccess, onError, null));
    }
    public void logout(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("UserService : logout");
        com.milevo.toastcamcore.net.APIKt.getUserService(API.INSTANCE).logout().enqueue(createCallback(onSuccess, onError, null));
    }
    public void logoutV2(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("UserService : logout");
        com.milevo.toastcamcore.net.APIKt.getUserService(API.INSTANCE).bizLogout().enqueue(createCallback(onSuccess, onError, null));
    }
    //Geo Fence 가져오기
    public void getGeoFence2(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GEOService : getGeoFence()");
        APIKt.getGeoService(API.INSTANCE).getGeofence(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setGeoFence2(String userId, String source, String meter, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GEOService : setGeoFence()");
        APIKt.getGeoService(API.INSTANCE).updateGeofence(userId, source, meter).enqueue(createCallback(onSuccess, onError, null));
    }
    public void createGeoFence2(String userId, String address, String expand, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GEOService : createGeoFence()");
        APIKt.getGeoService(API.INSTANCE).createGeofence(userId, address, expand).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getGeoFromIp(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("GEOService : getGeoFromIP()");
        APIKt.getGeoService(API.INSTANCE).getGeo().enqueue(createCallback(onSuccess, onError, null));
    }
    public void hasCameraPermission(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : hasPermission()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getPermission(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getCameraCloudInfo(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : getCloudInfo()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getSaveEndDateInfo(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getCameraLastActivity(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : getLastActivity()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getLastActivity(userId).enqueue(createCallback(onSuccess, onError, null));
    }
    //카메라 삭제
    public void deleteCamera(String _cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : delete");

        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).deleteCamera(_cameraId).enqueue(createCallback(onSuccess, onError, null));
    }
    //카메라 펌웨어 업그레이드
    public void firmwareUpgrade2(String userId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : firmwareUpgrade()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).upgradeFirmware(userId, null).enqueue(createCallback(onSuccess, onError, null));
    }
    public void isFromToastMarket(String cameraId, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : isFromToastMarket()");
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).checkIsFromToastMarket(cameraId).enqueue(createCallback(onSuccess, onError, null));
    }

    public void getCameraEventCount(String start, String end, String nowTime, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : getEventCount()");
        // The service takes end, nowTime, start in that order, unlike this method's start, end,
        // nowTime.
        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getDailyEventsRaw(end, nowTime, start).enqueue(createCallback(onSuccess, onError, null));
    }

    /**
     * startAt and endAt shorter than 11 characters get three zeros appended. For example,
     * "1500000000" becomes "1500000000000", while 13-character values pass unchanged. Neither may
     * be null. Type 3 uses the shared-camera service and every other type uses the own-camera
     * service.
     */
    public void getCameraTimeline(String end, String userId, int type, String startAt, String endAt, String remoteOff, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        String _startAt = (startAt.length() < 11) ? startAt + "000" : startAt;
        String _endAt = (endAt.length() < 11) ? endAt + "000" : endAt;
        // A blank or whitespace-only remoteOff is sent as null. remoteOff itself must not be null,
        // since trim is called on it.
        String _remoteOff = (remoteOff.trim().length() > 0) ? remoteOff : null;

        // type 3: shared camera
        if(type == 3)
        {
            Logger2.debug("SharedCameraService : getTimeline");
            com.milevo.toastcamcore.net.APIKt.getSharedCameraService(API.INSTANCE).getShareTimeline(userId, end, _startAt, _endAt, _remoteOff).enqueue(createCallback(onSuccess, onError, null));
        }
        else
        {
            Logger2.debug("CameraService : getTimeline");
            com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getTimeline(userId, end, _startAt, _endAt, _remoteOff).enqueue(createCallback(onSuccess, onError, null));
        }
    }
    public void setRotation(String userId, String rotation, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setRotation()");
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setRotation(userId, rotation).enqueue(createCallback(onSuccess, onError, null));
    }
    public void setMicValue2(String userId, int micLevel, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraConfigService : setMicValue()");
        // micLevel is sent as decimal text, so 7 becomes "7".
        com.milevo.toastcamcore.net.APIKt.getCameraConfigService(API.INSTANCE).setMicVolume(userId, String.valueOf(micLevel)).enqueue(createCallback(onSuccess, onError, null));
    }

    public void setNotifyCheck(String shopId, String isOnOff, SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraNotifyService : setNotifyCheck()");

        com.milevo.toastcamcore.net.APIKt.getCameraNotifyService(API.INSTANCE).setNotifyOn(shopId, isOnOff).enqueue(createCallback(onSuccess, onError, null));
    }
    public void getAllCamerasToString(SuccessCallback<String> onSuccess, ErrorCallback onError)
    {
        Logger2.debug("CameraService : getAllToString");

        com.milevo.toastcamcore.net.APIKt.getCameraService(API.INSTANCE).getCamerasRaw().enqueue(createCallback(onSuccess, onError, null));
    }

}
