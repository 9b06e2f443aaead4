package com.milevo.toastcambiz.dispatch;

import com.milevo.toastcambiz.api.NotifyConfigType;
import com.milevo.toastcambiz.common.ApiService;
import com.milevo.toastcambiz.data.CameraGroupData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.task.params.ApiErrParam;
import com.milevo.toastcambiz.task.params.CameraGroupParam;
import com.milevo.toastcambiz.task.params.CameraTaskParam;
import com.milevo.toastcambiz.task.params.EvTimelineTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.Noti5TaskParam;
import com.milevo.toastcambiz.task.params.SetScheduleTaskParam;
import com.milevo.toastcambiz.task.params.ShopListTaskParam;
import com.milevo.toastcambiz.task.params.ShopTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcambiz.task.params.TimelineTaskParam;
import com.milevo.toastcamcore.util.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.b;
import retrofit2.q;

/**
 * Issues API requests and posts their results or failures to the EventBus as task params.
 */
public class TaskDispatcher {

    /**
     * A null body is posted as "", so subscribers never get a null jsonString from this path. The
     * same rule holds in every result poster below. Any exception during posting is turned into an
     * error event under the same task id, 184.
     */
    private void postStringResult(String jsonStr) {
        try {
            TaskParam param = new NormalTaskParam(184);
            param.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 184);
        }
    }

    /**
     * The three request values are copied so the subscriber can tell which request this 812 result
     * answers.
     */
    private void postTaskWithValues(TaskParam param, String jsonStr) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(812);
            normalTaskParam.valString = param.valString;
            normalTaskParam.valString2 = param.valString2;
            normalTaskParam.valString3 = param.valString3;
            normalTaskParam.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 812);
        }
    }

    /**
     * mId and valString are carried over so the subscriber can match the result to the camera it
     * asked about.
     */
    private void postCameraTaskResult(CameraTaskParam param, String jsonStr) {
        try {
            CameraTaskParam cameraTaskParam = new CameraTaskParam(1160);
            cameraTaskParam.mId = param.mId;
            cameraTaskParam.valString = param.valString;
            cameraTaskParam.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(cameraTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 1160);
        }
    }

    private void postNormalTaskResult(NormalTaskParam param, String jsonStr) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(779);
            normalTaskParam.jsonString = jsonStr == null ? "" : jsonStr;
            normalTaskParam.valString = param.valString;
            normalTaskParam.valString2 = param.valString2;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 779);
        }
    }

    /**
     * Unlike postApiFailure, the code goes into wCode, not vCode, and jsonString is passed as
     * given, so it may be null.
     */
    private void postApiErrorParam(int msgCode, String wMsg, int code, String wStr, String jsonString) {
        ApiErrParam errParam = new ApiErrParam(code);
        errParam.wCode = msgCode;
        errParam.eMsg = wMsg;
        errParam.valString = wStr;
        errParam.jsonString = jsonString;
        EventBus.getDefault().post(errParam);
    }

    private void requestValueData(NormalTaskParam param) {
        ApiService.getInstance().fetchValueData(param.valString,
                s -> postValueDataResult(s),
                (c, e, r) -> onValueDataFailure(c, e, r));
    }

    /**
     * Success and failure both use task 787.
     */
    private void requestStringData(NormalTaskParam param) {
        ApiService.getInstance().fetchStringData(
                s -> postStringData(s),
                (c, e, r) -> onFailure787(c, e, r));
    }

    private void requestSensorData(Noti5TaskParam param) {
        ApiService.getInstance().fetchSensorData(param.sensorId,
                s -> postSensorDataResult(param, s),
                (c, e, r) -> onSensorDataFailure(c, e, r));
    }

    /**
     * The Throwable is dropped; only the response reaches postApiFailure, and a missing response
     * falls to its bare-error branch.
     */
    private void onFailure20(b c, Throwable e, q r) {
        postApiFailure(c, r, 20);
    }

    private void postStringData(String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(787);
            normalTaskParam.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 787);
        }
    }

    private void onFailure2001(b c, Throwable e, q r) {
        postApiFailure(c, r, 2001);
    }

    /**
     * Posts under the same task id as the matching success path, so a subscriber can filter on one
     * id for both. The Throwable is never read; every field comes from the response object. If
     * reading the response throws, as r.b() does when there is no response at all, the catch still
     * posts a bare ApiErrParam with only the task id, so the caller always gets a failure event.
     */
    private void postApiFailure(b<String> c, q<String> r, int taskId) {
        try {
            ApiErrParam errParam = new ApiErrParam(taskId);
            errParam.vCode = r.b();
            errParam.eMsg = r.d().toString();
            errParam.jsonString = r.d().toString();
            EventBus.getDefault().post(errParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            ApiErrParam errParam = new ApiErrParam(taskId);
            EventBus.getDefault().post(errParam);
        }
    }

    private void requestNotifyConfig(NormalTaskParam param) {
        ApiService.getInstance().updateNotifyConfig(
                param.valString, param.onoff, param.onoff2, param.onoff3, param.onoff4,
                s -> postNotifyConfigResult(s),
                (c, e, r) -> onNotifyConfigFailure(c, e, r));
    }

    /**
     * The success poster copies all three values back under task 509.
     */
    private void requestTripleValues(NormalTaskParam param) {
        ApiService.getInstance().fetchTripleValues(param.valStr1, param.valStr2, param.valStr3,
                s -> postNormalResult509(param, s),
                (c, e, r) -> onTripleValuesFailure(c, e, r));
    }

    private void requestValStr1Data(NormalTaskParam param) {
        ApiService.getInstance().fetchValStr1Data(param.valStr1,
                s -> postValStr1DataResult(param, s),
                (c, e, r) -> onValStr1DataFailure(c, e, r));
    }

    private void onFailure73(b c, Throwable e, q r) {
        postApiFailure(c, r, 73);
    }

    private void onFailure194(b c, Throwable e, q r) {
        postApiFailure(c, r, 194);
    }

    /**
     * The result is posted as a CameraTaskParam even though the request is a ShopTaskParam; bool1
     * is the only request field carried over.
     */
    private void postShopCameraResult(ShopTaskParam param, String jsonStr) {
        try {
            TaskParam cameraTaskParam = new CameraTaskParam(601);
            cameraTaskParam.jsonString = jsonStr == null ? "" : jsonStr.toString();
            cameraTaskParam.bool1 = param.bool1;
            EventBus.getDefault().post(cameraTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 601);
        }
    }

    /**
     * Fields read with getString, getLong or getInt (type, shopId, shopName, regDate, shareCount)
     * are required: if one is absent or mistyped, a JSONException goes to the catch and an error
     * is posted under 519 instead of a result. A null jsonStr becomes "", which JSONObject
     * rejects, so that also ends as an error.
     */
    private void postShopResult(ShopListTaskParam param, String jsonStr) {
        try {
            ShopListTaskParam shopListTaskParam = new ShopListTaskParam(519);
            shopListTaskParam.valString = param.shopId;
            shopListTaskParam.jsonString = jsonStr == null ? "" : jsonStr;
            JSONObject jsonObject = new JSONObject(shopListTaskParam.jsonString);
            // Optional keys fall back to "" so ShopData never gets a null for them.
            String beaconCameraId = jsonObject.has("beaconCameraId") ? jsonObject.getString("beaconCameraId") : "";
            ShopData shopData = new ShopData(false,
                    jsonObject.getString("type"),
                    jsonObject.getString("shopId"),
                    jsonObject.getString("shopName"),
                    jsonObject.has("zipCode") ? jsonObject.getString("zipCode") : "",
                    jsonObject.has("address1") ? jsonObject.getString("address1") : "",
                    jsonObject.has("address2") ? jsonObject.getString("address2") : "",
                    jsonObject.getLong("regDate"),
                    jsonObject.getInt("shareCount"),
                    (jsonObject.has("cameras") ? parseContentList2(jsonObject.getJSONArray("cameras")) : null),
                    beaconCameraId
            );
            // A missing "open24Hours" counts as open all day, and a missing "workTime" as 0;
            // changing these defaults changes how shops without business-hour data are shown.
            shopData.setBusinessHours(jsonObject.has("open24Hours") ? jsonObject.getBoolean("open24Hours") : true,
                    jsonObject.has("workTime") ? jsonObject.getInt("workTime") : 0, "");
            shopListTaskParam.mShopData = shopData;
            // flag is copied from the request, so the subscriber can tell why the shop was loaded.
            shopListTaskParam.flag = param.flag;
            EventBus.getDefault().post(shopListTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 519);
        }
    }

    private void postStringData610(String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(610);
            normalTaskParam.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 610);
        }
    }

    private void onFailure45(b c, Throwable e, q r) {
        postApiFailure(c, r, 45);
    }

    private void onFailure18(b c, Throwable e, q r) {
        postApiFailure(c, r, 18);
    }

    private void onFailure184(b c, Throwable e, q r) {
        postApiFailure(c, r, 184);
    }

    private void onFailure812(b c, Throwable e, q r) {
        postApiFailure(c, r, 812);
    }

    private void onFailure1160(b c, Throwable e, q r) {
        postApiFailure(c, r, 1160);
    }

    private void onFailure779(b c, Throwable e, q r) {
        postApiFailure(c, r, 779);
    }

    /**
     * Same contract as postApiFailure, plus the caller's value in valString so the failure can be
     * matched to the request that caused it. Any exception still yields a bare ApiErrParam for
     * taskId.
     */
    private void postApiFailureWithValue(b<String> c, q<String> r, int taskId, String wVal) {
        try {
            ApiErrParam errParam = new ApiErrParam(taskId);
            errParam.vCode = r.b();
            errParam.eMsg = r.g();
            errParam.valString = wVal;
            EventBus.getDefault().post(errParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            ApiErrParam errParam = new ApiErrParam(taskId);
            EventBus.getDefault().post(errParam);
        }
    }

    private void requestTwoValues(NormalTaskParam param) {
        ApiService.getInstance().fetchTwoValues(param.valStr1, param.valStr2,
                s -> postTwoValuesResult(s),
                (c, e, r) -> onTwoValuesFailure(c, e, r));
    }

    private void requestThreeValues(NormalTaskParam param) {
        ApiService.getInstance().fetchThreeValues(param.valStr1, param.valStr2, param.valStr3,
                s -> postThreeValuesResult(param, s),
                (c, e, r) -> onThreeValuesFailure(c, e, r));
    }

    private void requestValStr1Shop(NormalTaskParam param) {
        ApiService.getInstance().fetchValStr1Shop(param.valStr1,
                s -> postValStr1ShopResult(param, s),
                (c, e, r) -> onValStr1ShopFailure(c, e, r));
    }

    private void postValueResult1316(TaskParam param, String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(1316);
            normalTaskParam.valString = param.valString;
            normalTaskParam.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 1316);
        }
    }

    private void onFailure787(b c, Throwable e, q r) {
        postApiFailure(c, r, 787);
    }

    /**
     * A reply whose "code" is not "ok" still posts a normal result, with an empty valString,
     * rather than an error. The check trims and ignores case, so " OK " passes. A missing "code",
     * or a missing "country" when the code is ok, throws and posts error 71.
     */
    private void parseCountryCode(String jsonStr) {
        try {
            TaskParam param = new NormalTaskParam(71);
            JSONObject jsonObject = new JSONObject(jsonStr);
            if ("ok".equalsIgnoreCase(jsonObject.getString("code").trim()))
                param.valString = jsonObject.getString("country");
            else
                param.valString = "";
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 71);
        }
    }

    private void requestTimelineData(NormalTaskParam param) {
        // The order is valStr1, valString, valStr2, the same as in requestAirData.
        ApiService.getInstance().fetchTimelineData(param.valStr1, param.valString, param.valStr2,
                s -> postTimelineDataResult(s),
                (c, e, r) -> onTimelineDataFailure(c, e, r));
    }

    private void requestSetSchedule(SetScheduleTaskParam param) {
        ApiService.getInstance().setSchedule(param.camId, param.onoff, param.isalways,
                param.stime, param.etime, param.repDay,
                s -> postSetScheduleResult(s),
                (c, e, r) -> onSetScheduleFailure(c, e, r));
    }

    /**
     * An empty group id is sent when there is no group data or it has no id. The null checks keep
     * getGroupId from running on a null object.
     */
    private void updateCameraGroup(CameraGroupParam param) {
        String gourpId = "";
        if( (null != param.mCameraGroupData) && (null != param.mCameraGroupData.getGroupId()) ){
            gourpId = param.mCameraGroupData.getGroupId();
        }
        ApiService.getInstance().saveCameraGroup(gourpId, param.groupName, param.addCameraIds,
                s -> postCameraGroupResult(s),
                (c, e, r) -> onCameraGroupFailure(c, e, r));
    }

    private void requestStr2Data(NormalTaskParam param) {
        // valStr2 goes before valStr1 here; keep this argument order when editing.
        ApiService.getInstance().fetchStr2Data(param.valStr2, param.valStr1,
                s -> postStr2DataResult(param, s),
                (c, e, r) -> onStr2DataFailure(c, e, r));
    }

    private void requestValStr1Config(NormalTaskParam param) {
        ApiService.getInstance().fetchValStr1Config(param.valStr1,
                s -> postValStr1ConfigResult(param, s),
                (c, e, r) -> onValStr1ConfigFailure(c, e, r));
    }

    /**
     * The request's valStr2 is moved into valString here, not valStr2. Subscribers read it from
     * valString.
     */
    private void postNormalResult58(NormalTaskParam param, String s) {
        try {
            NormalTaskParam normalTaskParam = new NormalTaskParam(58);
            normalTaskParam.jsonString = s == null ? "" : s;
            normalTaskParam.valString = param.valStr2;
            normalTaskParam.valInt1 = param.valInt1;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 58);
        }
    }

    /**
     * param.mShop must not be null. If it is, getShopId throws and error 154 is posted instead of
     * the token result.
     */
    private void postShopTokenResult(ShopTaskParam param, String s) {
        try {
            TaskParam shopTaskParam = new ShopTaskParam(154);
            shopTaskParam.jsonString = s == null ? "" : s.toString();
            shopTaskParam.valString = param.mShop.getShopId();
            EventBus.getDefault().post(shopTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 154);
        }
    }

    private void onFailure601(b c, Throwable e, q r) {
        postApiFailure(c, r, 601);
    }

    private void onFailure519(b c, Throwable e, q r) {
        postApiFailure(c, r, 519);
    }

    private void onFailure610(b c, Throwable e, q r) {
        postApiFailure(c, r, 610);
    }

    /**
     * The result is posted only after postZoneEvents has run on it, so subscribers see the events
     * already attached. A null or unparsable body, or a body without an "events" array, throws and
     * is reported as error 8. Unlike postTimelineResult, jsonString is not set on the posted
     * param.
     */
    private void postEvTimelineResult(EvTimelineTaskParam param, String jsonString) {
        try {
            // Every request field the subscriber needs to place the result (scale, camera, time
            // window, filter, centre, direction) is copied over, because the posted param is a new
            // object, not the request.
            EvTimelineTaskParam timelineParam = new EvTimelineTaskParam(8);
            timelineParam.scale = param.scale;
            timelineParam.camId = param.camId;
            timelineParam.callStartTime = param.start_t;
            timelineParam.callEndTime = param.end_t;
            timelineParam.setFilter(param.getFilter());
            timelineParam.centerTime = param.centerTime;
            timelineParam.isPrev = param.isPrev;
            timelineParam.nextTime = param.nextTime;
            postZoneEvents(timelineParam, (new JSONObject(jsonString == null ? "" : jsonString)).getJSONArray("events"));
            EventBus.getDefault().post(timelineParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 8);
        }
    }

    private void postStringData201(String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(201);
            normalTaskParam.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 201);
        }
    }

    private void postStringData622(String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(622);
            normalTaskParam.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 622);
        }
    }

    private void postValuesResult817(TaskParam param, String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(817);
            normalTaskParam.valString = param.valString;
            normalTaskParam.valString2 = param.valString2;
            normalTaskParam.valString3 = param.valString3;
            normalTaskParam.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 817);
        }
    }

    /**
     * valStr1 and valStr2 are moved into valString and valString2 here.
     */
    private void postNormalResult739(NormalTaskParam param, String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(739);
            normalTaskParam.jsonString = s == null ? "" : s;
            normalTaskParam.valString = param.valStr1;
            normalTaskParam.valString2 = param.valStr2;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 739);
        }
    }

    /**
     * All four valString fields are copied so the subscriber gets back the values it sent.
     */
    private void postNormalResult1775(NormalTaskParam param, String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(1775);
            normalTaskParam.jsonString = s == null ? "" : s;
            normalTaskParam.valString = param.valString;
            normalTaskParam.valString2 = param.valString2;
            normalTaskParam.valString3 = param.valString3;
            normalTaskParam.valString4 = param.valString4;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 1775);
        }
    }

    private void requestPairData(NormalTaskParam param) {
        // valStr2 goes before valStr1 here, as in requestStr2Data.
        ApiService.getInstance().fetchPairData(param.valStr2, param.valStr1,
                s -> postPairDataResult(s),
                (c, e, r) -> onPairDataFailure(c, e, r));
    }

    private void requestPolicy(NormalTaskParam param) {
        ApiService.getInstance().updatePolicy(param.valStr1, param.valInt1, param.onoff,
                s -> postPolicyResult(param, s),
                (c, e, r) -> onPolicyFailure(c, e, r));
    }

    private void requestCameraGroupSetting(NormalTaskParam param) {
        ApiService.getInstance().updateCameraGroupSetting(
                param.valString, param.valString2, param.valString3, param.valString4, param.bool1,
                s -> postCameraGroupSettingResult(param, s),
                (c, e, r) -> onCameraGroupSettingFailure(c, e, r));
    }

    private void requestValStrOnoff(NormalTaskParam param) {
        ApiService.getInstance().updateOnoffSetting(param.valStr1, param.valStr2, param.onoff,
                s -> postValStrOnoffResult(param, s),
                (c, e, r) -> onValStrOnoffFailure(c, e, r));
    }

    private void requestValStr1Detail(NormalTaskParam param) {
        ApiService.getInstance().fetchValStr1Detail(param.valStr1,
                s -> postValStr1DetailResult(param, s),
                (c, e, r) -> onValStr1DetailFailure(c, e, r));
    }

    private void onFailure1316(b c, Throwable e, q r) {
        postApiFailure(c, r, 1316);
    }

    /**
     * valStr1 to valStr3 keep their names here, unlike the other posters that move them into
     * valString fields. The local variable is typed NormalTaskParam for this.
     */
    private void postNormalResult509(NormalTaskParam param, String s) {
        try {
            NormalTaskParam normalTaskParam = new NormalTaskParam(509);
            normalTaskParam.valStr1 = param.valStr1;
            normalTaskParam.valStr2 = param.valStr2;
            normalTaskParam.valStr3 = param.valStr3;
            normalTaskParam.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 509);
        }
    }

    private void onFailure71(b c, Throwable e, q r) {
        postApiFailure(c, r, 71);
    }

    private void requestTwoStrings(NormalTaskParam param) {
        ApiService.getInstance().fetchTwoStrings(param.valStr1, param.valStr2,
                s -> postTwoStringsResult(s),
                (c, e, r) -> onTwoStringsFailure(c, e, r));
    }

    private void requestNotifySettings(Noti5TaskParam param) {
        ApiService.getInstance().updateNotifySettings(param.shopId, param.notifyAutoOn,
                param.notifySettingType, param.startAt, param.stopAt,
                param.repeatOn, param.secNotifyOn, param.inoutNotifyOn,
                param.aiFaceNotifyOn, param.posNotifyOn, param.airNotifyOn,
                param.posNotifyType, param.pushOn, param.pushOn,
                s -> postNotifySettingsResult(param, s),
                (c, e, r) -> onNotifySettingsFailure(c, e, r));
    }

    private void requestSettings(NormalTaskParam param) {
        ApiService.getInstance().updateSettings(param.valString, param.valStr1, param.valStr2, param.onoff,
                s -> postSettingsResult(param, s),
                (c, e, r) -> onSettingsFailure(c, e, r));
    }

    private void requestValStrTriple(NormalTaskParam param) {
        ApiService.getInstance().fetchValStrTriple(param.valStr1, param.valStr2, param.valStr3,
                s -> postValStrTripleResult(param, s),
                (c, e, r) -> onValStrTripleFailure(c, e, r));
    }

    /**
     * Success and failure both use task 610, so one subscriber handles both outcomes.
     */
    private void requestShopSchedule(SetScheduleTaskParam param) {
        ApiService.getInstance().fetchShopSchedule(param.shopId,
                s -> postStringData610(s),
                (c, e, r) -> onFailure610(c, e, r));
    }

    private void onFailure58(b c, Throwable e, q r) {
        postApiFailure(c, r, 58);
    }

    private void onFailure154(b c, Throwable e, q r) {
        postApiFailure(c, r, 154);
    }

    /**
     * Events are attached before jsonString is set and before posting; a parse failure at "events"
     * skips both and posts error 606 instead.
     */
    private void postTimelineResult(TimelineTaskParam param, String jsonString) {
        try {
            TimelineTaskParam timelineParam = new TimelineTaskParam(606);
            // Scale is fixed here rather than copied from the request, unlike
            // postEvTimelineResult.
            timelineParam.scale = 24;
            timelineParam.callStartTime = param.start_t;
            timelineParam.callEndTime = param.end_t;
            timelineParam.setFilter(param.getFilter());
            timelineParam.centerTime = param.centerTime;
            timelineParam.bool1 = param.bool1;
            postTimelineEvents(timelineParam, (new JSONObject(jsonString == null ? "" : jsonString)).getJSONArray("events"));
            timelineParam.jsonString = jsonString != null ? jsonString.toString() : "";
            EventBus.getDefault().post(timelineParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 606);
        }
    }

    private void postTaskResult814(TaskParam param, String jsonStr) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(814);
            normalTaskParam.valString = param.valString;
            normalTaskParam.jsonString = jsonStr == null ? "" : jsonStr.toString();
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 814);
        }
    }

    /**
     * Same field mapping as postNormalResult739: valStr1 to valString, valStr2 to valString2.
     */
    private void postNormalResult551(NormalTaskParam param, String jsonStr) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(551);
            normalTaskParam.jsonString = jsonStr == null ? "" : jsonStr.toString();
            normalTaskParam.valString = param.valStr1;
            normalTaskParam.valString2 = param.valStr2;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 551);
        }
    }

    private void onFailure8(b c, Throwable e, q r) {
        postApiFailure(c, r, 8);
    }

    private void onFailure201(b c, Throwable e, q r) {
        postApiFailure(c, r, 201);
    }

    private void onFailure622(b c, Throwable e, q r) {
        postApiFailure(c, r, 622);
    }

    private void onFailure817(b c, Throwable e, q r) {
        postApiFailure(c, r, 817);
    }

    private void onFailure739(b c, Throwable e, q r) {
        postApiFailure(c, r, 739);
    }

    private void onFailure1775(b c, Throwable e, q r) {
        postApiFailure(c, r, 1775);
    }

    private void requestAirData(NormalTaskParam param) {
        ApiService.getInstance().fetchAirData(param.valStr1, param.valString, param.valStr2,
                s -> postAirDataResult(s),
                (c, e, r) -> onAirDataFailure(c, e, r));
    }

    private void requestAirConfig(NormalTaskParam param) {
        // The config type is always AIR here, whatever the request holds.
        ApiService.getInstance().updateNotifyTypeConfig(param.valString, NotifyConfigType.AIR, param.valString2, param.valString3, param.valString4,
                s -> postAirConfigResult(param, s),
                (c, e, r) -> onAirConfigFailure(c, e, r));
    }
}
