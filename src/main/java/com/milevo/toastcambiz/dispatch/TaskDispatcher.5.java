package com.milevo.toastcambiz.dispatch;

import com.milevo.toastcam.player.timeline.model.CVRTimespan;
import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcam.player.timeline.model.TimelineItem;
import com.milevo.toastcambiz.common.ApiService;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.task.params.ApiErrParam;
import com.milevo.toastcambiz.task.params.CameraTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.Noti5TaskParam;
import com.milevo.toastcambiz.task.params.SetScheduleTaskParam;
import com.milevo.toastcambiz.task.params.ShopListTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcambiz.task.params.TimelineTaskParam;
import com.milevo.toastcamcore.util.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.b;
import retrofit2.q;

// Dispatches API requests and posts their results and failures on the event bus.
public class TaskDispatcher {

    private void requestDoorLockManager(NormalTaskParam param) {
        ApiService.getInstance().getDoorLockManager(j -> this.postTaskResult802(j), (call, t, msg) -> this.handleFailure802(call, t, msg));
    }

    private void requestDoorLockInfo(NormalTaskParam param) {
        ApiService.getInstance().getDoorLockInfo(param.valStr1, j -> this.postTask702(j), (call, t, msg) -> this.handleFailure702(call, t, msg));
    }

    private void requestAllDoorLocks(NormalTaskParam param) {
        ApiService.getInstance().getAllDoorLocks(param.valStr1, j -> this.postEvent801(param, j), (call, t, msg) -> this.reportError801(call, t, msg));
    }

    private void requestDoorLockStatus(NormalTaskParam param) {
        ApiService.getInstance().getDoorLockStatus(param.valStr1, j -> this.postEvent701(j), (call, t, msg) -> this.onError701(call, t, msg));
    }

    private void requestDoorLockUserPassword(NormalTaskParam param) {
        ApiService.getInstance().getDoorLockUserPassword(param.valStr1, j -> this.postNormalTask706(param, j), (call, t, msg) -> this.onError706(call, t, msg));
    }

    private void requestDvrInstallStatus(TaskParam param) {
        ApiService.getInstance().getDvrInstallStatus(param.valString, j -> this.postTask789(j), (call, t, msg) -> this.onError789(call, t, msg));
    }

    /**
     * This request is keyed by the camera id of a SetScheduleTaskParam, whereas the shop requests
     * pass valStr1.
     */
    private void requestAccessNotifyStatus(SetScheduleTaskParam param) {
        ApiService.getInstance().getAccessNotifyStatus(param.camId, j -> this.postCameraStatus(j), (call, t, msg) -> this.onFailure512(call, t, msg));
    }

    private void requestAllAccessStaff(NormalTaskParam param) {
        ApiService.getInstance().getAllAccessStaff(param.valStr1, j -> this.postResult506(j), (call, t, msg) -> this.reportFailure506(call, t, msg));
    }

    private void requestSensorEventListPage(NormalTaskParam param) {
        // The failure handler also receives param so a failure can be tied back to this page
        // request.
        ApiService.getInstance().getSensorEventListPage(param.valString, param.valStr1, param.valInt1, param.valStr2, param.valString3, param.valInt2,
                j -> this.postResult2002(param, j), (call, t, msg) -> this.reportKeyedFailure2002(param, call, t, msg));
    }

    private void requestSensorEventListForWidget(NormalTaskParam param) {
        // This is the same query as the page request, but results and failures go out under 2003,
        // so widget and list subscribers do not see each other's data.
        ApiService.getInstance().getSensorEventListForWidget(param.valString, param.valStr1, param.valInt1, param.valStr2, param.valString3, param.valInt2,
                j -> this.postNormalTask2003(param, j), (call, t, msg) -> this.reportKeyedFailure2003(param, call, t, msg));
    }

    private void requestShopNotifyStatus(NormalTaskParam param) {
        ApiService.getInstance().getShopNotifyStatus(param.valStr1, j -> this.postTaskResult770(param, j), (call, t, msg) -> this.handleFailure770(call, t, msg));
    }

    private void requestShopAirNotifyStatus(NormalTaskParam param) {
        ApiService.getInstance().getShopAirNotifyStatus(param.valStr1, j -> this.postTaskResult774(param, j), (call, t, msg) -> this.handleFailure774(call, t, msg));
    }

    private void requestCreateAlarmZone2(NormalTaskParam param) {
        ApiService.getInstance().createAlarmZone2(param.valString, param.valStr2, j -> this.postTaskResult93(j), (call, t, msg) -> this.handleFailure93(call, t, msg));
    }

    private void requestSetSensorCamera(NormalTaskParam param) {
        ApiService.getInstance().setSensorCamera(param.valStr1, param.valStr2, j -> this.postNormalResult739(param, j), (call, t, msg) -> this.onFailure739(call, t, msg));
    }

    private void requestControlInstallSensor(NormalTaskParam param) {
        ApiService.getInstance().controlInstallSensor(param.valString, param.valStr1, param.valString2, param.valString3, j -> this.postValuesResult(param, j), (call, t, msg) -> this.onFailure735(call, t, msg));
    }

    private void requestSetSensorName(NormalTaskParam param) {
        ApiService.getInstance().setSensorName(param.valStr1, param.valStr2, j -> this.postRoomResult(param, j), (call, t, msg) -> this.reportFailure736(call, t, msg));
    }

    private void requestSetSharedCameraOptions(NormalTaskParam param) {
        ApiService.getInstance().setSharedCameraOptions(param.valString, param.onoff, j -> this.postResult74(j), (call, t, msg) -> this.reportFailure74(call, t, msg));
    }

    private void requestSetNotifyCheck2(CameraTaskParam param) {
        ApiService.getInstance().setNotifyCheck2(param.mId, param.valString, j -> this.postCameraTaskResult(param, j), (call, t, msg) -> this.onFailure1160(call, t, msg));
    }

    /**
     * Only the call and the response reach postApiFailure. The Throwable t is not passed on, and
     * the same holds for every onError handler here.
     */
    private void onError706(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 706);
    }

    private void onError67(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 67);
    }

    private void postTask67(String j) {
        try {
            TaskParam result = new NormalTaskParam(67);
            // A null body is replaced by "" so subscribers never receive a null jsonString. The
            // other postTask methods here follow the same rule.
            if (j == null) {
                j = "";
            }
            result.jsonString = j;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            // Any exception while building or posting is turned into an ApiErrParam with the same
            // id, 67. A subscriber waiting on 67 therefore gets either a result or an error.
            this.postApiError(e.hashCode(), e.toString(), 67);
        }
    }

    private void postTask73(String j) {
        try {
            TaskParam result = new NormalTaskParam(73);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 73);
        }
    }

    private void onError77(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 77);
    }

    private void postTask77(NormalTaskParam param, String j) {
        try {
            NormalTaskParam result = new NormalTaskParam(77);
            // The request's valString comes back as valStr1, so subscribers for 77 must read it
            // under that name.
            result.valStr1 = param.valString;
            result.valStr2 = param.valStr2;
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 77);
        }
    }

    private void onError167(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 167);
    }

    private void postTask167(String j) {
        try {
            TaskParam result = new NormalTaskParam(167);
            if (j == null) {
                j = "";
            }
            result.jsonString = j;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 167);
        }
    }

    private void postTask194(String j) {
        try {
            TaskParam result = new NormalTaskParam(194);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 194);
        }
    }

    private void onError612(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 612);
    }

    private void postTask604(String j) {
        try {
            // Unlike its neighbours, 604 is posted as a CameraTaskParam. EventBus dispatches by
            // type, so its subscribers must accept that class.
            TaskParam result = new CameraTaskParam(604);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 604);
        }
    }

    private void onError604(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 604);
    }

    private void onError195(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 195);
    }

    private void postTask45(NormalTaskParam param, String j) {
        try {
            NormalTaskParam result = new NormalTaskParam(45);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            result.valString = param.valString;
            result.valStr1 = param.valStr1;
            result.valStr2 = param.valStr2;
            result.valStr3 = param.valStr3;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 45);
        }
    }

    private void onError59(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 59);
    }

    private void postTask59(NormalTaskParam param, String j) {
        try {
            NormalTaskParam result = new NormalTaskParam(59);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            // valInt1 is echoed from the request so the result can be matched to it.
            result.valInt1 = param.valInt1;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 59);
        }
    }

    private void onError776(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 776);
    }

    private void postTask182(String j) {
        try {
            TaskParam result = new NormalTaskParam(182);
            if (j == null) {
                j = "";
            }
            result.jsonString = j;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 182);
        }
    }

    private void onError182(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 182);
    }

    private void postTask88(String j) {
        try {
            TaskParam result = new NormalTaskParam(88);
            if (j == null) {
                j = "";
            }
            result.jsonString = j;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 88);
        }
    }

    private void onError88(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 88);
    }

    private void onError807(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 807);
    }

    private void postTask807(NormalTaskParam param, String j) {
        try {
            NormalTaskParam result = new NormalTaskParam(807);
            if (j == null) {
                j = "";
            }
            result.jsonString = j;
            // The request's valString, valString2 and onoff are echoed so subscribers can tell
            // which toggle this result answers.
            result.valString = param.valString;
            result.valString2 = param.valString2;
            result.onoff = param.onoff;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 807);
        }
    }

    private void onError7750(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 7750);
    }

    private void postTask7750(Noti5TaskParam param, String j) {
        try {
            Noti5TaskParam result = new Noti5TaskParam(7750);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            // The sensorId is echoed so subscribers can tell which sensor's result arrived.
            result.sensorId = param.sensorId;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 7750);
        }
    }

    private void onError772(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 772);
    }

    private void postTask772(NormalTaskParam param, String j) {
        try {
            TaskParam result = new NormalTaskParam(772);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            // The request's valStr1 comes back in valString.
            result.valString = param.valStr1;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 772);
        }
    }

    private void onError789(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 789);
    }

    private void postTask789(String j) {
        try {
            TaskParam result = new NormalTaskParam(789);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 789);
        }
    }

    private void onError2005(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 2005);
    }

    private void postTask2005(NormalTaskParam param, String j) {
        try {
            TaskParam result = new NormalTaskParam(2005);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            result.valString = param.valString;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 2005);
        }
    }

    // Times shorter than 12 digits are in seconds and are converted to milliseconds.
    private void postTimelineEvents(TimelineTaskParam param, JSONArray array) {
        try {
            for (int j = 0; j < array.length(); j++) {
                // This per-entry try lets one malformed entry be skipped while later entries are
                // still added to param.
                try {
                    int eepType;
                    JSONObject jsonObject = array.getJSONObject(j);
                    // The event type is the first comma-separated entry of eventTps, so "3,5"
                    // yields 3, and a blank list falls back to 1. A non-numeric first entry
                    // throws, and the inner catch skips that entry.
                    if (jsonObject.getString("eventTps").trim().length() > 0) {
                        eepType = Integer.parseInt(jsonObject.getString("eventTps").trim().split(",")[0]);
                    } else {
                        eepType = 1;
                    }
                    // For example, a startTime of 1700000000 becomes 1700000000000, while a
                    // 13-digit value passes through unchanged. A missing field throws and drops
                    // only this entry.
                    EventSummary eventSummary = new EventSummary(jsonObject.getString("posIds").trim(), "",
                            jsonObject.getString("startTime").trim().length() < 12
                            ? jsonObject.getLong("startTime") * 1000L
                            : jsonObject.getLong("startTime"),
                            jsonObject.getString("endTime").trim().length() < 12
                            ? jsonObject.getLong("endTime") * 1000L
                            : jsonObject.getLong("endTime"),
                            jsonObject.getString("id").trim(), jsonObject.getString("eventTps").trim(),
                            jsonObject.getString("isStoreEvent").trim(), jsonObject.getString("barColor").trim(),
                            eepType, "0");
                    param.addPosEvent(eventSummary);
                } catch (Exception e2) {
                    Logger2.log("e.getLocalizedMessage()");
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            // A null array ends up here, before any entry is read, so param gets no position
            // events.
            Logger2.log("e.getLocalizedMessage()");
        }
    }

    private void postZoneEvents(TimelineTaskParam param, JSONArray array) {
        try {
            for (int i2 = 0; i2 < array.length(); i2++) {
                // This per-entry try skips only a malformed entry, so the rest of the array still
                // reaches param.
                try {
                    JSONObject jsonObject = array.getJSONObject(i2);
                    String zoneIdxs = jsonObject.getString("zoneIdxs").trim();
                    boolean accessEvent = true;
                    int eventType;
                    // 1 marks alarm configuration entries, which are not added to the timeline
                    int skip;
                    boolean isAccessZone;
                    if (zoneIdxs.length() > 0) {
                        // The checks run in this order and the first match wins, so a list holding
                        // both ACCESS_ENTER and ACCESS_EXIT is treated as an entry event.
                        if (zoneIdxs.contains("ACCESS_ENTER")) {
                            // The name is rewritten to its numeric code so the "10000," test below
                            // can see it; "ACCESS_ENTER,3" becomes "10000,3". replaceAll takes a
                            // regular expression, and these names hold no metacharacters, so they
                            // match literally.
                            zoneIdxs = zoneIdxs.replaceAll("ACCESS_ENTER", "10000");
                            eventType = 10000;
                            skip = 0;
                            isAccessZone = true;
                        } else if (zoneIdxs.contains("ACCESS_EXIT")) {
                            zoneIdxs = zoneIdxs.replaceAll("ACCESS_EXIT", "20000");
                            eventType = 20000;
                            skip = 0;
                            isAccessZone = true;
                        } else if (zoneIdxs.contains("DOORLOCK_EVENT")) {
                            eventType = 10888;
                            skip = 0;
                            isAccessZone = false;
                        } else if (zoneIdxs.contains("SENSOR_TEMP")) {
                            eventType = 10777;
                            skip = 0;
                            isAccessZone = false;
                        } else if (zoneIdxs.contains("SENSOR_HUMID")) {
                            eventType = 10666;
                            skip = 0;
                            isAccessZone = false;
                        } else if (zoneIdxs.contains("SENSOR_MOTION")) {
                            eventType = 10555;
                            skip = 0;
                            isAccessZone = false;
                        } else if (zoneIdxs.contains("SENSOR_MAGNETIC")) {
                            eventType = 10333;
                            skip = 0;
                            isAccessZone = false;
                        } else if (zoneIdxs.contains("SENSOR_SMOKE")) {
                            eventType = 11666;
                            skip = 0;
                            isAccessZone = false;
                        } else if (zoneIdxs.contains("SENSOR_GAS")) {
                            eventType = 11555;
                            skip = 0;
                            isAccessZone = false;
                        } else if (zoneIdxs.contains("SENSOR_PLUG")) {
                            eventType = 11333;
                            skip = 0;
                            isAccessZone = false;
                        } else if (zoneIdxs.contains("ALARM_CONFIG")) {
                            // This branch shares type 9 with an empty list, but only here is skip
                            // set to 1, so alarm configuration entries are left off the timeline
                            // while empty ones are added.
                            eventType = 9;
                            skip = 1;
                            isAccessZone = false;
                        } else {
                            // Any other list must start with an integer, so "4,7" gives type 4. A
                            // non-numeric first entry throws, and the inner catch drops the whole
                            // item.
                            eventType = Integer.parseInt(zoneIdxs.split(",")[0]);
                            skip = 0;
                            isAccessZone = false;
                        }
                    } else {
                        // An empty zone list is still added to the timeline, as type 9.
                        eventType = 9;
                        skip = 0;
                        isAccessZone = false;
                    }
                    try {
                        // accessEvent keeps its initial true whenever the rewritten list contains
                        // "10000," or "20000,", meaning an access code followed by more zones.
                        // That holds even when isAccessZone is false, as for a raw numeric list
                        // such as "10000,3". Otherwise accessEvent follows isAccessZone, so a lone
                        // "10000" with no comma still gets true through that flag.
                        if (!zoneIdxs.contains("10000,") && !zoneIdxs.contains("20000,")) {
                            accessEvent = isAccessZone;
                        }
                    } catch (Exception ex) {
                        Logger2.log("e.getLocalizedMessage()");
                        ex.printStackTrace();
                        accessEvent = isAccessZone;
                    }
                    if (skip == 0) {
                        // Label and detail both come from param.mCamera for the resolved type. If
                        // mCamera is null, every item throws here and is dropped.
                        TimelineItem item = new TimelineItem(param.camId, jsonObject.getString("id").trim(),
                                jsonObject.getString("sgid").trim(),
                                jsonObject.getString("startTime").trim().length() < 12
                                ? jsonObject.getLong("startTime") * 1000L
                                : jsonObject.getLong("startTime"),
                                jsonObject.getString("endTime").trim().length() < 12
                                ? jsonObject.getLong("endTime") * 1000L
                                : jsonObject.getLong("endTime"),
                                jsonObject.getString("playStartTime").trim().length() < 12
                                ? jsonObject.getLong("playStartTime") * 1000L
                                : jsonObject.getLong("playStartTime"),
                                jsonObject.getString("playEndTime").trim().length() < 12
                                ? jsonObject.getLong("playEndTime") * 1000L
                                : jsonObject.getLong("playEndTime"), eventType, param.mCamera.getEventLabel(eventType), "",
                                param.mCamera.getEventDetail(eventType));
                        item.setAccessEvent(accessEvent);
                        param.addEvent(item);
                    }
                } catch (Exception ex2) {
                    Logger2.log("e.getLocalizedMessage()");
                    ex2.printStackTrace();
                }
            }
        } catch (Exception ex3) {
            Logger2.log("e.getLocalizedMessage()");
            ex3.printStackTrace();
        }
    }

    private void postTimelineRanges(String camId, TimelineTaskParam param, JSONArray array) {
        try {
            for (int j = 0; j < array.length(); j++) {
                try {
                    JSONObject jsonObject = array.getJSONObject(j);
                    // This uses the camId argument rather than param.camId, so the caller decides
                    // which camera the recorded spans belong to. The same seconds-to-milliseconds
                    // rule applies as for events.
                    CVRTimespan cVRTimespan = new CVRTimespan(camId, "",
                            jsonObject.getString("startTime").trim().length() < 12
                            ? jsonObject.getLong("startTime") * 1000L
                            : jsonObject.getLong("startTime"),
                            jsonObject.getString("endTime").trim().length() < 12
                            ? jsonObject.getLong("endTime") * 1000L
                            : jsonObject.getLong("endTime"));
                    param.addCvr(cVRTimespan);
                } catch (Exception e2) {
                    Logger2.log("e.getLocalizedMessage()");
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            Logger2.log("e.getLocalizedMessage()");
            e3.printStackTrace();
        }
    }

    /**
     * wCode is whatever the caller passes. The handlers here pass the exception's hashCode, so it
     * identifies a local exception instance, not a server status. i is the task id of the failed
     * request, which lets subscribers match the error to what they asked for.
     */
    private void postApiError(int wCode, String eMsg, int i) {
        ApiErrParam p = new ApiErrParam(i);
        p.wCode = wCode;
        p.eMsg = eMsg;
        EventBus.getDefault().post(p);
    }

    private void postTask2001(NormalTaskParam param, String j) {
        try {
            TaskParam result = new NormalTaskParam(2001);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            // bool1 is echoed from the request unchanged.
            result.bool1 = param.bool1;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 2001);
        }
    }

    private void postTask46(NormalTaskParam param, String j) {
        try {
            NormalTaskParam result = new NormalTaskParam(46);
            if (j == null) {
                j = "";
            }
            result.jsonString = j.toString();
            result.valString = param.valString;
            result.valStr1 = param.valStr1;
            result.valStr2 = param.valStr2;
            result.valStr3 = param.valStr3;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 46);
        }
    }

    private void onError46(b call, Throwable t, q msg) {
        this.postApiFailure(call, msg, 46);
    }

    private void postTask18(String j) {
        try {
            TaskParam result = new NormalTaskParam(18);
            if (j == null) {
                j = "";
            }
            result.jsonString = j;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 18);
        }
    }

    private void postShopList(ShopListTaskParam param, String j) {
        try {
            // The shop list uses task id 520 for both success and failure. valString carries the
            // requested shopId, not the one from the response.
            ShopListTaskParam result = new ShopListTaskParam(520);
            result.valString = param.shopId;
            result.jsonString = j == null ? "" : j;
            // A null body becomes "", which JSONObject rejects, so an empty response takes the
            // error path.
            JSONObject object = new JSONObject(result.jsonString);
            String beaconCameraId = object.has("beaconCameraId") ? object.getString("beaconCameraId") : "";
            // type, shopId, shopName, regDate and shareCount are required and throw if absent.
            // zipCode, the address fields and beaconCameraId default to "", and cameras to null.
            ShopData shopData = new ShopData(false, object.getString("type"), object.getString("shopId"),
                    object.getString("shopName"), object.has("zipCode") ? object.getString("zipCode") : "",
                    object.has("address1") ? object.getString("address1") : "",
                    object.has("address2") ? object.getString("address2") : "", object.getLong("regDate"),
                    object.getInt("shareCount"),
                    object.has("cameras") ? parseContentList2(object.getJSONArray("cameras")) : null, beaconCameraId);
            // Without open24Hours the shop counts as open all day, and without workTime that value
            // is 0.
            shopData.setBusinessHours(object.has("open24Hours") ? object.getBoolean("open24Hours") : true,
                    object.has("workTime") ? object.getInt("workTime") : 0, "");
            result.mShopData = shopData;
            result.flag = param.flag;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            // The error carries the requested shop id and the raw body j, which can still be null
            // here because only result.jsonString was replaced.
            this.postApiErrorParam(e.hashCode(), e.toString(), 520, param.shopId, j);
        }
    }

    private void onShopListError(ShopListTaskParam param, b call, Throwable t, q msg) {
        // The failure is keyed by the requested shopId so subscribers can match it to the shop
        // they asked for.
        this.postApiFailureWithValue(call, msg, 520, param.shopId);
    }
}
