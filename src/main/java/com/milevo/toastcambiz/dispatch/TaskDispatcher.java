/*
 * Turns numbered task parameter objects into ApiService calls and reports each outcome back to the
 * app as an EventBus event. dispatch reads the task's id, casts the task to the param class that
 * id expects, and calls one request method. That method passes selected fields to ApiService along
 * with a success lambda and an error lambda. On success, a helper builds a new param object under
 * the same id, copies back the request fields a subscriber needs, stores the body as jsonString
 * with null turned into "", and posts it; a few helpers first parse the body into shop, group,
 * camera or timeline models. On failure, postApiFailure or postApiFailureWithValue posts an
 * ApiErrParam under the same id, and most success helpers report their own exceptions through
 * postApiError. The timeline loaders also read cached rows through CamDataHelper, and scaleLabel
 * is the only state the methods share.
 */
package com.milevo.toastcambiz.dispatch;

import android.database.Cursor;

import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcam.player.timeline.model.TimeSpan;
import com.milevo.toastcam.player.timeline.model.TimelineItem;
import com.milevo.toastcambiz.api.NotifyConfigType;
import com.milevo.toastcambiz.common.ApiService;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.data.CameraGroupData;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.data2.CamDataHelper;
import com.milevo.toastcambiz.task.params.ApiErrParam;
import com.milevo.toastcambiz.task.params.CameraGroupParam;
import com.milevo.toastcambiz.task.params.CameraListTaskParam;
import com.milevo.toastcambiz.task.params.CameraTaskParam;
import com.milevo.toastcambiz.task.params.ClipTaskParam;
import com.milevo.toastcambiz.task.params.EvTimelineTaskParam;
import com.milevo.toastcambiz.task.params.EventViewTaskParam;
import com.milevo.toastcambiz.task.params.FamilyTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.Noti5TaskParam;
import com.milevo.toastcambiz.task.params.PosTaskParam;
import com.milevo.toastcambiz.task.params.SetScheduleTaskParam;
import com.milevo.toastcambiz.task.params.ShopListTaskParam;
import com.milevo.toastcambiz.task.params.ShopTaskParam;
import com.milevo.toastcambiz.task.params.ShopUserTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcambiz.task.params.TimelineTaskParam;
import com.milevo.toastcamcore.net.NotifyEventType;
import com.milevo.toastcamcore.util.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;

// Issues API requests and posts their results, or their failures, as task events on the EventBus.
public class TaskDispatcher {
    /**
     * Timeline scale as text, set from the numeric scale before each timeline request: 10 gives
     * "10m", 1 gives "1h", 6 gives "6h" and 24 gives "24h". loadTimeline, requestEvTimeline,
     * loadTimeline2 and requestEvTimeline2 all write it on this instance. A scale outside those
     * four values therefore sends whatever label the previous request left, or "" if none has run
     * yet.
     */
    String scaleLabel = "";

    /**
     * Sends valString and valStr1 to setCameraName. postEvent85 posts the reply under 85 with
     * valStr1 moved into valString, and reportError85 posts a failure under the same id.
     */
    private void requestSetCameraName(NormalTaskParam param) {
        ApiService.getInstance().setCameraName(param.valString, param.valStr1, (json) -> {
            this.postEvent85(param, json);
        }, (call, error, response) -> {
            this.reportError85(call, error, response);
        });
    }

    /**
     * logoutV2 takes only the callbacks, so no field of the param is sent. Both outcomes use id
     * 521, through postResult521 and handleFailure521.
     */
    private void requestLogoutV2(NormalTaskParam param) {
        ApiService.getInstance().logoutV2((json) -> {
            this.postResult521(json);
        }, (call, error, response) -> {
            this.handleFailure521(call, error, response);
        });
    }

    /**
     * deleteUser takes only the two callbacks, so no field of the param is sent.
     */
    private void requestDeleteUser(NormalTaskParam param) {
        ApiService.getInstance().deleteUser((json) -> {
            this.postTaskResult53(json);
        }, (call, error, response) -> {
            this.handleFailure53(call, error, response);
        });
    }

    /**
     * Same shape as requestLogoutV2 but against logout, reporting under 52 through postResult52
     * and reportFailure52.
     */
    private void requestLogout(NormalTaskParam param) {
        ApiService.getInstance().logout((json) -> {
            this.postResult52(json);
        }, (call, error, response) -> {
            this.reportFailure52(call, error, response);
        });
    }

    /**
     * valString and valStr1 go to setLedOnOff2. handleFailure82 reports failure under 82.
     */
    private void requestSetLedOnOff2(NormalTaskParam param) {
        ApiService.getInstance().setLedOnOff2(param.valString, param.valStr1, (json) -> {
            this.postSetLedOnOff2Result(json);
        }, (call, error, response) -> {
            this.handleFailure82(call, error, response);
        });
    }

    /**
     * Passes eight ShopTaskParam fields in the order getPosEventList takes them: date, next,
     * pageSize, posId, eventTps, shopId, valString, valString2. postShopTaskResult copies all
     * eight, plus valString3, onto the 608 reply, so a subscriber can match a page to the query
     * that produced it.
     */
    private void requestShopEvents(ShopTaskParam param) {
        ApiService.getInstance().getPosEventList(param.date, param.next, param.pageSize, param.posId, param.eventTps, param.shopId, param.valString, param.valString2, (json) -> {
            this.postShopTaskResult(param, json);
        }, (call, error, response) -> {
            this.onError608(call, error, response);
        });
    }

    /**
     * valString and valString2 go to deleteDid, and postDeleteDidResult copies both onto the 816
     * reply. onFailure816 reports failure under 816.
     */
    private void requestDeleteDid(TaskParam param) {
        ApiService.getInstance().deleteDid(param.valString, param.valString2, (json) -> {
            this.postDeleteDidResult(param, json);
        }, (call, error, response) -> {
            this.onFailure816(call, error, response);
        });
    }

    /**
     * Sends valString, valString2 and valString3. postResult2225 echoes all three with the reply,
     * and reportFailure2225 posts failure under 2225.
     */
    private void requestDeleteStaffTimeTable2(TaskParam param) {
        ApiService.getInstance().deleteStaffTimeTable2(param.valString, param.valString2, param.valString3, (json) -> {
            this.postResult2225(param, json);
        }, (call, error, response) -> {
            this.reportFailure2225(call, error, response);
        });
    }

    /**
     * Passes valString and valStr1 to setCameraMic. Neither is copied onto the 83 reply.
     */
    private void requestSetCameraMic(NormalTaskParam param) {
        ApiService.getInstance().setCameraMic(param.valString, param.valStr1, (json) -> {
            this.postTaskResult83(json);
        }, (call, error, response) -> {
            this.handleFailure83(call, error, response);
        });
    }

    /**
     * Passes valString and valStr1. postEvent86 forwards only the body under 86, and onError86
     * reports failure under the same id.
     */
    private void requestSetNightVision(NormalTaskParam param) {
        ApiService.getInstance().setNightVision(param.valString, param.valStr1, (json) -> {
            this.postEvent86(json);
        }, (call, error, response) -> {
            this.onError86(call, error, response);
        });
    }

    /**
     * The reply goes out as a CameraTaskParam under 604 through postTask604.
     * requestPosEventTypeList306 calls the same endpoint with the two values in the other order
     * and posts a NormalTaskParam under 306.
     */
    private void requestPosEventTypeList604(NormalTaskParam param) {
        // getPosEventTypeList takes valStr1 and valStr2, not valString.
        ApiService.getInstance().getPosEventTypeList(param.valStr1, param.valStr2, (json) -> {
            this.postTask604(json);
        }, (call, error, response) -> {
            this.onError604(call, error, response);
        });
    }

    /**
     * Sends valString and bool1. postAllPos2Result posts a CameraTaskParam under 601 that carries
     * bool1 back with the body, and onFailure601 handles failure.
     */
    private void requestAllPos2(ShopTaskParam param) {
        ApiService.getInstance().getAllPos2(param.valString, param.bool1, (json) -> {
            this.postAllPos2Result(param, json);
        }, (call, error, response) -> {
            this.onFailure601(call, error, response);
        });
    }

    /**
     * Asks getPosCameraTimeline for one camera's events over the request range at a fixed scale.
     * postTimelineResult turns the reply into a 606 TimelineTaskParam, and onFailure606 reports
     * failure.
     */
    private void requestTimeline(TimelineTaskParam param) {
        // The "#" pattern prints the millisecond time as a plain integer with no grouping, so a
        // start_t of 1700000000000 is sent as "1700000000000".
        DecimalFormat format = new DecimalFormat("#");
        new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");
        // Unlike loadTimeline, this neither reads param.scale nor writes scaleLabel; the label is
        // the literal "24h", and postTimelineResult stamps scale 24 to match.
        ApiService.getInstance().getPosCameraTimeline(param.camId, param.valString, format.format(param.start_t), format.format(param.end_t), "24h", param.valString2, param.valString3, (json) -> {
            this.postTimelineResult(param, json);
        }, (call, error, response) -> {
            this.onFailure606(call, error, response);
        });
    }

    /**
     * Sends shopId, paycoId and userId. The 503 reply is a ShopUserTaskParam that holds only the
     * body.
     */
    private void requestRemoveAccessStaff(ShopUserTaskParam param) {
        ApiService.getInstance().removeAccessStaff(param.shopId, param.paycoId, param.userId, (json) -> {
            this.postRemoveAccessStaffResult(json);
        }, (call, error, response) -> {
            this.reportFailure503(call, error, response);
        });
    }

    /**
     * valString and the integer valInt1 go to setMicValue2. postTask84 posts only the body under
     * 84.
     */
    private void requestSetMicValue2(NormalTaskParam param) {
        ApiService.getInstance().setMicValue2(param.valString, param.valInt1, (json) -> {
            this.postTask84(json);
        }, (call, error, response) -> {
            this.handleFailure84(call, error, response);
        });
    }

    /**
     * Sends valString and valString2, and gets both back on the 286 reply from postResult286.
     */
    private void requestSetFrameRate2(NormalTaskParam param) {
        ApiService.getInstance().setFrameRate2(param.valString, param.valString2, (json) -> {
            this.postResult286(param, json);
        }, (call, error, response) -> {
            this.reportFailure286(call, error, response);
        });
    }

    /**
     * Sends shopId, posId, eventTps and valString through valString3 to getPosTimeline.
     * postEvent603 posts a PosTaskParam under 603 holding only the body, so none of these query
     * fields come back.
     */
    private void requestPosEvents(PosTaskParam param) {
        ApiService.getInstance().getPosTimeline(param.shopId, param.posId, param.eventTps, param.valString, param.valString2, param.valString3, (json) -> {
            this.postEvent603(json);
        }, (call, error, response) -> {
            this.reportError603(call, error, response);
        });
    }

    /**
     * Sends shopId, posId, eventTps, valString and valString2. postNormalTask612 returns date as
     * valStr1 together with valString through valString3, although neither date nor valString3 is
     * sent.
     */
    private void requestPosCurrentEventList(ShopTaskParam param) {
        ApiService.getInstance().getPosCurrentEventList(param.shopId, param.posId, param.eventTps, param.valString, param.valString2, (json) -> {
            this.postNormalTask612(param, json);
        }, (call, error, response) -> {
            this.onError612(call, error, response);
        });
    }

    /**
     * Reply for requestShopNotifyStatus: the valStr1 that was sent comes back as valString. If
     * building or posting throws, the catch reports the exception under 770 through postApiError,
     * so the subscriber still receives an event for that id.
     */
    private void postTaskResult770(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(770);
            result.jsonString = json == null ? "" : json;
            result.valString = param.valStr1;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 770);
        }

    }

    /**
     * Reply for requestPosBillInfo, which sends valStr1, valStr2, valStr3 and valString. Only
     * valStr3 is echoed, moved into valString.
     */
    private void postTaskResult555(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(555);
            result.jsonString = json == null ? "" : json;
            result.valString = param.valStr3;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 555);
        }

    }

    /**
     * Reply for requestSensorEventList4. valString is the one value that request sends and the one
     * it echoes.
     */
    private void postTaskResult2012(TaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(2012);
            result.valString = param.valString;
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 2012);
        }

    }

    /**
     * Reply for requestSetShopInOutCamera. Neither of the two values sent, valStr1 and valStr2, is
     * copied back.
     */
    private void postTaskResult501(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(501);
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 501);
        }

    }

    /**
     * Reply for requestSetGatewayCamera, echoing the valString it sent.
     */
    private void postTaskResult790(TaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(790);
            result.valString = param.valString;
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 790);
        }

    }

    /**
     * Reply for requestSetCameraCvrOnOff. onoff was sent to the server; valInt1 was not, but it
     * rides along on the reply so the caller gets its own value back.
     */
    private void postTaskResult56(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(56);
            result.jsonString = json == null ? "" : json;
            result.valInt1 = param.valInt1;
            result.onoff = param.onoff;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 56);
        }

    }

    /**
     * Reply for requestCreateAlarmZone2; only the body is kept.
     */
    private void postTaskResult93(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(93);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 93);
        }

    }

    /**
     * Failure path for requestSensorInfo, posted under 738 like postTaskResult738.
     */
    private void handleFailure738(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 738);
    }

    /**
     * Failure path for requestSetGatewayCamera, passed as the method reference
     * this::handleFailure790.
     */
    private void handleFailure790(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 790);
    }

    /**
     * Failure path for requestSetShopInOutCamera, paired with postTaskResult501.
     */
    private void handleFailure501(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 501);
    }

    /**
     * Reply for requestSensorEventList3. The three strings it sent are copied back under the same
     * names.
     */
    private void postTaskResult2011(TaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(2011);
            result.valString = param.valString;
            result.valString2 = param.valString2;
            result.valString3 = param.valString3;
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 2011);
        }

    }

    /**
     * Reply for requestSetPosName2. Of the five values that request sends, only bool1 is copied
     * back.
     */
    private void postTaskResult611(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(611);
            result.bool1 = param.bool1;
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 611);
        }

    }

    /**
     * Reply for requestDoorLockManager under 802. requestDoorLockManager208 calls the same
     * endpoint but posts under 208 through postResult208.
     */
    private void postTaskResult802(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(802);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 802);
        }

    }

    /**
     * Reply for requestSetStaffTimeTable2, echoing all four strings it sent under the same names.
     */
    private void postTaskResult2223(TaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(2223);
            result.valString = param.valString;
            result.valString2 = param.valString2;
            result.valString3 = param.valString3;
            result.valString4 = param.valString4;
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 2223);
        }

    }

    /**
     * Reply for requestSensorFilter; body only.
     */
    private void postTaskResult760(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(760);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 760);
        }

    }

    /**
     * Reply for requestDeleteCameraClipsByIds, posted as a FamilyTaskParam rather than a
     * NormalTaskParam, so it reaches subscribers of that class.
     */
    private void postTaskResult98(String json) {
        try {
            FamilyTaskParam result = new FamilyTaskParam(98);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 98);
        }

    }

    /**
     * Posts task 53; requestDeleteUser sends its failures under the same id through handleFailure53.
     */
    private void postTaskResult53(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(53);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 53);
        }

    }

    /**
     * Reply for requestSensorEventList; body only.
     */
    private void postTaskResult733(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(733);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 733);
        }

    }

    /**
     * Reply for requestShopAirNotifyStatus: the valStr1 sent comes back as valString.
     */
    private void postTaskResult774(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(774);
            result.jsonString = json == null ? "" : json.toString();
            result.valString = param.valStr1;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 774);
        }

    }

    /**
     * Posts task 83; requestSetCameraMic sends its failures under the same id through
     * handleFailure83.
     */
    private void postTaskResult83(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(83);
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 83);
        }

    }

    /**
     * Reply for requestSensorInfo: valStr1 and valStr2, both sent to getSensorInfo, come back as
     * valString and valString2.
     */
    private void postTaskResult738(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(738);
            result.jsonString = json == null ? "" : json.toString();
            result.valString = param.valStr1;
            result.valString2 = param.valStr2;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 738);
        }

    }

    /**
     * Failure path for requestCvrToken, whose success event 23 is built inline in that method.
     */
    private void handleFailure23(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 23);
    }

    /**
     * Failure path for requestSetShop; success arrives as 153 from postSetShopResult.
     */
    private void handleFailure153(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 153);
    }

    /**
     * Failure path for requestSetPosName2.
     */
    private void handleFailure611(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 611);
    }

    /**
     * Failure path for requestDoorLockManager.
     */
    private void handleFailure802(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 802);
    }

    /**
     * Failure path for requestCreateAlarmZone2.
     */
    private void handleFailure93(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 93);
    }

    /**
     * Failure path for requestAddGroup2; success is posted by postCameraGroupTask162.
     */
    private void handleFailure162(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 162);
    }

    /**
     * Failure path for requestSetCameraCvrOnOff.
     */
    private void handleFailure56(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 56);
    }

    private void handleFailure83(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 83);
    }

    /**
     * Failure path for requestFirmwareUpgrade2.
     */
    private void handleFailure89(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 89);
    }

    /**
     * Failure path for requestSensorEventList3.
     */
    private void handleFailure2011(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 2011);
    }

    private void handleFailure193(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 193);
    }

    /**
     * Failure path for requestSetStaffTimeTable2.
     */
    private void handleFailure2223(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 2223);
    }

    /**
     * Failure path for requestSetStaffTimeTableAlarm2.
     */
    private void handleFailure2226(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 2226);
    }

    /**
     * Failure path for requestSetAllCameraNotify.
     */
    private void handleFailure623(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 623);
    }

    /**
     * Failure path for requestDidInfo.
     */
    private void handleFailure815(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 815);
    }

    /**
     * Failure path for requestDeleteCameraClip.
     */
    private void handleFailure41(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 41);
    }

    /**
     * Failure path for requestCameraEventCount, whose success event 26 is built inline in that
     * method.
     */
    private void handleFailure26(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 26);
    }

    /**
     * Failure path for requestLogoutV2.
     */
    private void handleFailure521(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 521);
    }

    /**
     * Failure path for requestSetLedOnOff2.
     */
    private void handleFailure82(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 82);
    }

    /**
     * Failure path for requestShopNotifyStatus.
     */
    private void handleFailure770(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 770);
    }

    private void handleFailure53(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 53);
    }

    /**
     * Failure path for requestSensorFilter.
     */
    private void handleFailure760(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 760);
    }

    /**
     * Failure path for requestDeleteCameraClipsByIds. Unlike the success event, the ApiErrParam
     * posted here is not a FamilyTaskParam.
     */
    private void handleFailure98(Call call, Throwable error, Response response) {
        this.postApiFailure(call, response, 98);
    }

    // Handlers that issue API requests and local timeline queries, post the results on the event bus
    // and report failures.

    private void loadTimeline(final TimelineTaskParam param){

        // Handles id 602 in two stages. It first posts a 602 TimelineTaskParam built from cached
        // rows with needUpdateDB false, then asks the server and posts a second 602 built from the
        // reply with needUpdateDB true. Subscribers can therefore see two events for one request,
        // the cached one first. The "#" format turns the millisecond times into plain integer
        // strings for the request.
        DecimalFormat df = new DecimalFormat("#");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");

        try{
            // Working copies: temp_scale may be normalised and the two times may be replaced by a
            // cached entry's range, while param keeps the caller's values for the queries and for
            // the server request.
            int temp_scale = param.scale;
            long temp_start_time = param.start_t;
            long temp_end_time = param.end_t;
            // Helper for the local database, reached through the application context that
            // AppStateManager holds.
            CamDataHelper camDataHelper=CamDataHelper.getInstance(AppStateManager.getInstance().getContext());

            // A scale of 0 is treated as the 1-hour scale, so both the queries and the label use 1
            // and "1h".
            if( temp_scale == 0 ) temp_scale = 1;

            // Only these four scales set the label; any other value leaves scaleLabel as it was.
            if (temp_scale == 10) {
                scaleLabel = "10m";

            } else if (temp_scale == 1) {
                scaleLabel = "1h";

            } else if (temp_scale == 6) {
                scaleLabel = "6h";

            } else if (temp_scale == 24) {
                scaleLabel = "24h";
            }

            // Post the locally stored timeline first; a failure here still lets the request below run
            try {

                // Looks for a cached entry for this shop and scale that overlaps the requested
                // range. The request's own start_t and end_t are passed here, not the working
                // copies.
                Cursor cursor = camDataHelper.queryPevOverlap(
                        param.shopId,
                        temp_scale,
                        param.start_t,
                        param.end_t
                );

                // The call range becomes the range of the stored entry, if there is one
                if( cursor != null && cursor.getCount() > 0 ){
                    // Only the first matching row is read, even when several overlap.
                    cursor.moveToFirst();
                    try {
                        temp_start_time = cursor.getLong(cursor.getColumnIndex("start_t"));
                        temp_end_time = cursor.getLong(cursor.getColumnIndex("end_t"));
                    } catch (Exception e) {
                        // If either column cannot be read, the request range stays as the call
                        // range and the cached stage carries on.
                        Logger.error("e.getLocalizedMessage()");
                        e.printStackTrace();
                    }
                }

                cursor.close();


                // This first event reports cached data. Its callStartTime and callEndTime describe
                // the stored range when one was found, and the request range otherwise.
                TimelineTaskParam _param = new TimelineTaskParam(602);
                _param.scale = temp_scale;
                _param.callStartTime = temp_start_time;
                _param.callEndTime = temp_end_time;
                _param.setCamera(param.getCamera());
                // false tells subscribers these rows came from the database, so there is nothing
                // new to write back.
                _param.needUpdateDB = false;

                // Cached POS event rows for the same shop, scale and request range; each becomes
                // an EventSummary below.
                Cursor _cursor = camDataHelper.queryPevRange(
                        param.shopId,
                        temp_scale,
                        param.start_t,
                        param.end_t
                );

                if( _cursor != null && _cursor.getCount() > 0 ){
                    // moveToFirst has already placed the cursor on the first row, so the do-while
                    // reads that row before moveToNext is asked for the next one.
                    _cursor.moveToFirst();

                    do {

                        // The last two arguments are fixed at 0 and "0" for cached rows. For
                        // server rows, postTimelineEvents passes the parsed event type and "0",
                        // and puts the server's id where group_id goes here.
                        EventSummary event = new EventSummary( _cursor.getString(_cursor.getColumnIndex("pos_id")) ,
                                _cursor.getString(_cursor.getColumnIndex("sales_t")) ,
                                _cursor.getLong(_cursor.getColumnIndex("start_t")) ,
                                _cursor.getLong(_cursor.getColumnIndex("end_t")) ,
                                _cursor.getString(_cursor.getColumnIndex("group_id")),
                                _cursor.getString(_cursor.getColumnIndex("event_tps")) ,
                                _cursor.getString(_cursor.getColumnIndex("is_store_event")) ,
                                _cursor.getString(_cursor.getColumnIndex("bar_color")) ,
                                0,
                                "0");

                        _param.addPosEvent(event);
                    }
                    while (_cursor.moveToNext());

                }

                _cursor.close();


                Cursor coverageC = null;
                try{
                    // Recording coverage is looked up by camId rather than shopId, and by time
                    // range only, with no scale. Each row becomes a TimeSpan marked "1", while
                    // coverage from the server reply is marked "" by postTimelineRanges.
                    coverageC = camDataHelper.queryCoverage( param.camId,  param.start_t, param.end_t);

                    if (coverageC != null && coverageC.getCount() > 0) {

                        coverageC.moveToFirst();
                        long _s = 0;
                        long _e = 0;
                        do {
                            _s = coverageC.getLong(coverageC.getColumnIndex("start_t"));
                            _e = coverageC.getLong(coverageC.getColumnIndex("end_t"));

                            TimeSpan timeSpan = new TimeSpan(param.camId, "1", _s, _e);
                            _param.addCvr(timeSpan);

                        } while (coverageC.moveToNext());
                    }

                    coverageC.close();

                } catch (Exception e) {
                    // A coverage failure is only logged, so the cached event still goes out with
                    // the POS events already collected.
                    Logger.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                }



                // Posted before the server call is made, so cached data reaches the screen without
                // waiting for the network.
                EventBus.getDefault().post(_param);

            } catch (Exception e) {
                // A failure in the cached stage is logged and skipped. No ApiErrParam is posted
                // for it, and the server request below still runs.
                Logger.error("e.getLocalizedMessage()");
                e.printStackTrace();
            }


        // temp_scale is reassigned above, so the anonymous callback needs this effectively final
        // copy.
        final int finalScale = temp_scale;
        // The server is asked for the caller's original range, not the cached range, using the
        // label chosen above.
        ApiService.getInstance().getPosCameraTimeline(param.camId, param.valString,
                df.format(param.start_t),
                df.format(param.end_t),
                scaleLabel, param.valString2, param.valString3,
                new ApiService.SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String response) {

                        try {
                            // The server result reuses id 602, with callStartTime and callEndTime
                            // set to the request range rather than the cached one.
                            TimelineTaskParam _param = new TimelineTaskParam(602);
                            _param.scale = finalScale;
                            _param.callStartTime = param.start_t;
                            _param.callEndTime = param.end_t;
                            _param.setCamera(param.getCamera());
                            // The raw reply is kept as jsonString as well as parsed, so
                            // subscribers can store or reread it.
                            _param.jsonString = response == null ? "" : response.toString();

                            // A null reply becomes "", which is not valid JSON. The constructor
                            // then throws, and the catch below logs it without posting anything
                            // for this stage.
                            JSONObject jObj = new JSONObject(response == null ? "" : response);
                            // "events" must be present or nothing is posted; "recTimes" is
                            // optional.
                            JSONArray arr = jObj.getJSONArray("events");
                            JSONArray secArr = null;

                            if (jObj.has("recTimes")) {
                                secArr = jObj.getJSONArray("recTimes");
                            }

                            // postTimelineEvents only adds EventSummary items to _param; nothing
                            // is posted until the end of this block.
                            postTimelineEvents( _param, arr);

                            // An absent or empty recTimes array adds no coverage spans.
                            if (secArr != null && secArr.length() > 0) {
                                postTimelineRanges( param.camId,  _param, secArr);
                            }

                            // true tells subscribers this data came from the server and may be
                            // written to the database.
                            _param.needUpdateDB = true;

                            EventBus.getDefault().post(_param);

                        } catch (Exception e) {
                            Logger.error("e.getLocalizedMessage()");
                            e.printStackTrace();
                        }

                    }
                },
                new ApiService.ErrorCallback() {
                    @Override
                    public void onError(Call call, Throwable t, Response response) {

                        // HTTP or network failures of the server stage go out as an ApiErrParam
                        // under 602, possibly after the cached event has already been posted.
                        postApiFailure(call, response, 602);
                    }


                });

        } catch (Exception e) {
            // Reached by failures before the request is sent, such as obtaining CamDataHelper.
            // They are logged and no event is posted.
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
        }
    }


    /**
     * Reply for requestApplySharedCamera, which sends valString, valStr1, valStr2 and onoff. The
     * names shift on the way back: valString returns as valStr1 and valStr1 as valStr2, while
     * valStr2 and onoff are not copied.
     */
    private void postTask75(NormalTaskParam task, String response){
        try{
            NormalTaskParam _task = new NormalTaskParam(75);
            _task.valStr1 = task.valString;
            _task.valStr2 = task.valStr1;
            _task.jsonString = response == null? "" : response;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 75);

        }
    }

    /**
     * Reply for requestSetShopOrder: the valString sent comes back as valStr1.
     */
    private void postTask79(NormalTaskParam task, String response){
        try{
            NormalTaskParam _task = new NormalTaskParam(79);
            _task.valStr1 = task.valString;
            _task.jsonString = response == null? "" : response.toString();
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 79);
        }
    }

    /**
     * Reply for requestAddress2, which sends valString, valInt1 and valStr1; only valString is
     * echoed.
     */
    private void postTask2006(NormalTaskParam task, String response){

        try{
            NormalTaskParam _task = new NormalTaskParam(2006);
            _task.jsonString = response == null? "" : response.toString();
            _task.valString = task.valString;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 2006);
        }

    }

    /**
     * Reply for requestSensorMoveEventDetail, which sends valStr1, valStr2, valStr3, valString2
     * and onoff. All five return under shifted names: valStr1 through valStr3 become valString
     * through valString3, onoff keeps its name, and valString2 becomes valStr2.
     */
    private void postTask762(NormalTaskParam task, String response){
        try {
            NormalTaskParam _task = new NormalTaskParam(762);
            _task.jsonString = response == null? "" : response.toString();
            _task.valString  = task.valStr1;
            _task.valString2  = task.valStr2;
            _task.valString3  = task.valStr3;
            _task.onoff  = task.onoff;
            _task.valStr2 = task.valString2;
            EventBus.getDefault().post(_task);

        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 762);
        }
    }

    /**
     * Failure path for requestPosBillInfo.
     */
    private void handleFailure555(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 555);
    }

    /**
     * Failure path for requestSensorEventList.
     */
    private void handleFailure733(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 733);
    }

    /**
     * Failure path for requestShopAirNotifyStatus.
     */
    private void handleFailure774(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 774);
    }


    /**
     * Failure path for requestSensorEventList4.
     */
    private void handleFailure2012(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 2012);
    }

    /**
     * Reply for requestResendGeoAgreedPush; body only.
     */
    private void postTask231(String response){
        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(231);
            _task.jsonString = response == null ? "" : response;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 231);
        }
    }

    /**
     * Reply for requestSetCvrPassword, which sends valStr1 and valStr2. valStr2 comes back as
     * valString, and valInt1, which is not sent, is carried back unchanged.
     */
    private void postTask57(NormalTaskParam task, String response){
        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(57);
            _task.jsonString = response == null ? "" : response;
            _task.valString = task.valStr2;
            _task.valInt1 = task.valInt1;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 57);
        }
    }


    /**
     * Reply for requestSetMicValue2. The level sent as valInt1 is not echoed.
     */
    private void postTask84(String response) {
        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(84);
            _task.jsonString = response == null ? "" : response;

            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 84);
        }
    }

    /**
     * Reply for requestSetGeoAgreed: the onoff flag that was sent comes back in bool1, not in
     * onoff.
     */
    private void postTask230(NormalTaskParam task, String response){
        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(230);
            _task.jsonString = response == null ? "" : response;
            _task.bool1 = task.onoff;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 230);
        }
    }

    /**
     * Reply for requestSetShopNotifyConfig. None of the six schedule fields are echoed.
     */
    private void postTask513(String response) {

        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(513);
            _task.jsonString = response == null ? "" : response;
            EventBus.getDefault().post(_task);

        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 513);

        }
    }

    /**
     * Reply for requestCreateShare2, renamed as in postTask75: valString returns as valStr1 and
     * valStr1 as valStr2.
     */
    private void postTask168(NormalTaskParam task, String response){
        try{
            NormalTaskParam _task = new NormalTaskParam(168);
            _task.valStr1 = task.valString;
            _task.valStr2 = task.valStr1;
            _task.jsonString = response == null ? "" : response;
            EventBus.getDefault().post(_task);

        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 168);
        }
    }




    /**
     * Sends valString and valStr1 to setRotation and reports under 80. requestSetRotation2 sends
     * the same two fields to setRotation2 and reports under 88.
     */
    private void requestSetRotation(NormalTaskParam param){
        ApiService.getInstance().setRotation(param.valString, param.valStr1, s->{
            postNormalTask80(s);
        }, (c, t, r)->{
            onError80(c,t,r);
        });
    }


    /**
     * Sends valString, the integer valInt1 and valStr1 to getAddress2. Success and failure both
     * use 2006.
     */
    private void requestAddress2(NormalTaskParam param){

        ApiService.getInstance().getAddress2(param.valString, param.valInt1, param.valStr1
                , s->{
                    postTask2006(param, s);
                }, (c, t, r)->{
                    handleFailure2006(c,t,r);
                });
    }


    /**
     * Id 607: asks getPosCameraTimeline for the range at the requested scale and hands the reply
     * to postEvTimelineResult607, which fills EventSummary items from the "events" array. No
     * cached data is read or posted on this path.
     */
    private void requestEvTimeline(EvTimelineTaskParam param){

        // Local copy, so that 0 can be replaced without altering the caller's param.
        int temp_scale = param.scale;

        DecimalFormat df = new DecimalFormat("#");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");

        // 0 is treated as the 1-hour scale.
        if( temp_scale == 0 ) temp_scale = 1;


        // Writes the shared label; a scale outside these four reuses the previous label.
        if (temp_scale == 10) {
            scaleLabel = "10m";

        } else if (temp_scale == 1) {
            scaleLabel = "1h";

        } else if (temp_scale == 6) {
            scaleLabel = "6h";

        } else if (temp_scale == 24) {
            scaleLabel = "24h";
        }


        // The times go out through the "#" format as plain integer strings, with valString2 and
        // valString3 as the last two query values.
        ApiService.getInstance().getPosCameraTimeline(param.camId, param.valString,
                df.format(param.start_t),
                df.format(param.end_t),
                scaleLabel, param.valString2, param.valString3,
                s->{

                    postEvTimelineResult607( param,  s);

                }, (c, t ,r)->{
                    onFailure607(c,t,r);
                });
    }


    /**
     * Reply for requestDoorLockInfo. The valStr1 that request sends is not echoed.
     */
    private void postTask702(String response) {

        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(702);
            _task.jsonString = response == null ? "" : response.toString();

            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 702);
        }
    }

    /**
     * Like requestSetRotation but calls setRotation2; postTask88 and onError88 both use id 88.
     */
    private void requestSetRotation2(NormalTaskParam param){
        ApiService.getInstance().setRotation2(param.valString, param.valStr1, s->{
            postTask88(s);
        }, (c, t, r)->{
            onError88(c,t,r);
        });
    }

    /**
     * Sends shopId, valString through valString4, posId and eventTps. postEventGroupList2Result
     * copies four of them back under other names for the 605 reply.
     */
    private void requestEventGroupList2(PosTaskParam param){
        ApiService.getInstance().getEventGroupList2(param.shopId,
                param.valString, param.valString2, param.valString3, param.valString4,
                param.posId, param.eventTps, s->{
                    postEventGroupList2Result(param, s);
                }, (c, t, r)->{
                    reportError605(c,t,r);
                });
    }

    /**
     * getDidPreInstallList takes only the callbacks. Id 811 covers both outcomes.
     */
    private void requestDidPreInstallList(TaskParam param){
        ApiService.getInstance().getDidPreInstallList(s->{
            postResult811(s);
        }, (c, t, r)->{
            reportFailure811(c,t,r);
        });
    }

    /**
     * Failure path for requestApplySharedCamera.
     */
    private void handleFailure75(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 75);
    }

    /**
     * Failure path for requestSetShopOrder.
     */
    private void handleFailure79(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 79);
    }

    /**
     * Failure path for requestAddress2.
     */
    private void handleFailure2006(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 2006);
    }


    /**
     * Failure path for requestSensorMoveEventDetail.
     */
    private void handleFailure762(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 762);
    }

    /**
     * Reply for requestPosManager; body only.
     */
    private void postTask785(String response) {

        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(785);
            _task.jsonString = response == null ? "" : response.toString();
            EventBus.getDefault().post(_task);

        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 785);
        }

    }


    /**
     * Reply for requestSharedCameraConfig; body only.
     */
    private void postTask76(String response) {
        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(76);
            _task.jsonString = response == null ? "" : response.toString();
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 76);
        }
    }


    /**
     * Reply for requestSensorNotifyConfig, posted as a Noti5TaskParam that carries back the
     * sensorId sent.
     */
    private void postNoti5Task7740(Noti5TaskParam task, String response){

        try {
            Noti5TaskParam _task = new Noti5TaskParam(7740);
            _task.jsonString = response == null ? "" : response.toString();
            _task.sensorId = task.sensorId;
            EventBus.getDefault().post(_task);

        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 7740);
        }

    }

    /**
     * Reply for requestShareShopReceivers; body only.
     */
    private void postTask192(String response) {

        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(192);
            _task.jsonString = response == null ? "" : response;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 192);
        }
    }

    /**
     * Failure path for requestResendGeoAgreedPush.
     */
    private void handleFailure231(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 231);
    }

    /**
     * Failure path for requestSetCvrPassword.
     */
    private void handleFailure57(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 57);
    }

    /**
     * Failure path for requestSetMicValue2.
     */
    private void handleFailure84(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 84);
    }


    /**
     * Failure path for requestSetGeoAgreed.
     */
    private void handleFailure230(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 230);
    }


    /**
     * Failure path for requestSetShopNotifyConfig.
     */
    private void handleFailure513(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 513);
    }

    /**
     * Failure path for requestCreateShare2.
     */
    private void handleFailure168(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 168);
    }

    /**
     * Sends valString, valString2 and valString3. postInstallDidResult returns all three with the
     * 812 reply.
     */
    private void requestInstallDid(TaskParam param){
        ApiService.getInstance().installDid(param.valString, param.valString2, param.valString3, s->{
            postInstallDidResult(param, s);
        }, (c, t, r)->{
            onFailure812(c,t,r);
        });
    }

    /**
     * getAllDids takes only the callbacks. postEvent813 posts the body under 813.
     */
    private void requestAllDids(TaskParam param){
        ApiService.getInstance().getAllDids(s->{
            postEvent813(s);
        }, (c, t, r)->{
            onError813(c,t,r);
        });
    }


    private void requestSensorData(NormalTaskParam task){
        ApiService.getInstance().getSensorData(task.valStr1, task.valStr2, task.valStr3, s->{
            postResult750(task, s);
        }, (c, t, r)->{
            reportFailure750(c,t,r);
        });
    }

    private void handleFailure702(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 702);
    }
    private void requestSetDidName(TaskParam param){

        ApiService.getInstance().setDidName(param.valString, param.valString2, param.valString3, s->{
            postValuesResult817( param, s);
        }, (c, t, r)->{
            onFailure817(c,t,r);
        });
    }


    // For "my" groups the last flag is true unless the group is marked as shared;
    // for other groups it is the group's own "isShared" value.
    private ArrayList<CameraGroupData> parseCameraGroups(String groupType, JSONArray array) {
        ArrayList<CameraGroupData> result = new ArrayList<>();

        if (array != null && array.length() > 0) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject groupObj = array.getJSONObject(i);
                    CameraGroupData groupData;

                    // groupType is only dereferenced here, inside the try. A null groupType with a non-empty array
                    // is caught above and returns an empty list.
                    if (groupType.equalsIgnoreCase("my")) {
                        ArrayList<CameraGroupData> subGroups = new ArrayList<>();
                        JSONArray subArr = groupObj.getJSONArray("subGroups");
                        for (int j = 0; j < subArr.length(); j++) {
                            JSONObject subObj = groupObj.getJSONArray("subGroups").getJSONObject(j);
                            ArrayList<String> ids = new ArrayList<>();
                            for (int k = 0; k < subObj.getJSONArray("cameraIds").length(); k++) {
                                ids.add(subObj.getJSONArray("cameraIds").get(k).toString());
                            }
                            CameraGroupData child = new CameraGroupData(
                                subObj.getInt("shareCount"),
                                subObj.getString("groupName"),
                                subObj.getInt("depth"),
                                subObj.getString("groupId"),
                                ids,
                                0L,
                                parseContentList2(subObj.getJSONArray("cameras")),
                                !subObj.has("isShared") || !subObj.getBoolean("isShared")
                            );
                            subGroups.add(child);
                        }
                        ArrayList<String> rootIds = null;
                        // Only the root's own cameraIds key is checked. A root without it gets
                        // null ids, not an empty list.
                        if (groupObj.has("cameraIds")) {
                            rootIds = new ArrayList<>();
                            for (int j = 0; j < groupObj.getJSONArray("cameraIds").length(); j++) {
                                rootIds.add(groupObj.getJSONArray("cameraIds").get(j).toString());
                            }
                        }
                        groupData = new CameraGroupData(
                            groupObj.getInt("shareCount"),
                            groupObj.getString("groupName"),
                            groupObj.getInt("depth"),
                            groupObj.getString("groupId"),
                            subGroups,
                            rootIds,
                            0L,
                            parseContentList2(groupObj.getJSONArray("cameras")),
                            !groupObj.has("isShared") || !groupObj.getBoolean("isShared")
                        );
                    } else {
                        ArrayList<CameraGroupData> subGroups = new ArrayList<>();
                        if (groupObj.has("subGroups")) {
                            JSONArray subArr = groupObj.getJSONArray("subGroups");
                            for (int j = 0; j < subArr.length(); j++) {
                                JSONObject subObj = groupObj.getJSONArray("subGroups").getJSONObject(j);
                                ArrayList<String> ids = new ArrayList<>();
                                for (int k = 0; k < subObj.getJSONArray("cameraIds").length(); k++) {
                                    ids.add(subObj.getJSONArray("cameraIds").get(k).toString());
                                }
                                CameraGroupData child2 = new CameraGroupData(
                                    subObj.getInt("shareCount"),
                                    subObj.getString("groupName"),
                                    subObj.getInt("depth"),
                                    subObj.getString("groupId"),
                                    ids,
                                    0L,
                                    parseContentList(subObj.getJSONArray("cameras")),
                                    groupObj.has("isShared") ? groupObj.getBoolean("isShared") : false
                                );
                                subGroups.add(child2);
                            }
                        }
                        ArrayList<String> rootIds = null;
                        // Same key check as the "my" branch.
                        if (groupObj.has("cameraIds")) {
                            rootIds = new ArrayList<>();
                            for (int j = 0; j < groupObj.getJSONArray("cameraIds").length(); j++) {
                                rootIds.add(groupObj.getJSONArray("cameraIds").get(j).toString());
                            }
                        }
                        groupData = new CameraGroupData(
                            0,
                            groupObj.getString("groupName"),
                            groupObj.getInt("depth"),
                            groupObj.getString("groupId"),
                            subGroups,
                            rootIds,
                            0L,
                            groupObj.has("cameras") ? parseContentList(groupObj.getJSONArray("cameras")) : new ArrayList<ContentData>(),
                            groupObj.has("isShared") ? groupObj.getBoolean("isShared") : false
                        );
                    }

                    result.add(groupData);
                }
            } catch (Exception ex) {
                Logger.error("e.getLocalizedMessage()");
                ex.printStackTrace();
            }
        }

        return result;
    }

    private void requestAllSensors(NormalTaskParam param) {
        ApiService.getInstance().getAllSensors(
            str -> postResult786(str),
            (call, t, resp) -> reportFailure786(call, t, resp)
        );
    }

    private void postCreateShopResult(String str) {
        try {
            ShopTaskParam task = new ShopTaskParam(152);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 152);
        }
    }

    private void postRejectGroupResult(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(171);
            task.valStr1 = param.valString;
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 171);
        }
    }

    private void postEventGroupList2Result(PosTaskParam param, String str) {
        try {
            PosTaskParam task = new PosTaskParam(605);
            task.jsonString = str == null ? "" : str.toString();
            task.valString4 = param.valString;
            task.valStr1 = param.valString3;
            task.valStr2 = param.valString2;
            task.valString = param.posId;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 605);
        }
    }

    private void reportError785(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 785);
    }

    private void reportError76(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 76);
    }

    private void reportError7740(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 7740);
    }

    private void reportError192(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 192);
    }

    private void postEvent306(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(306);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 306);
        }
    }

    private void postEvent183(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(183);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 183);
        }
    }

    private void postEvent85(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(85);
            task.valString = param.valStr1;
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 85);
        }
    }

    private void postEvent302(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(302);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 302);
        }
    }

    private void postSetShopWorkTimeResult(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(206);
            task.jsonString = str == null ? "" : str;
            task.valStr1 = param.valStr1;
            task.valInt1 = param.valInt1;
            task.onoff = param.onoff;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 206);
        }
    }

    private void postEvent191(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(191);
            task.valStr1 = param.valString;
            task.valStr2 = param.valStr1;
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 191);
        }
    }

    /**
     * valString2 is passed before valString. Keep this order when changing either field. The
     * original param travels to postSetSensorsState2Result with the response.
     */
    private void requestSetSensorsState2(NormalTaskParam param) {
        ApiService.getInstance().setSensorsState2(
            param.valString2,
            param.valString,
            param.onoff,
            resp -> postSetSensorsState2Result(param, resp),
            (call, t, q) -> onFailure806(call, t, q)
        );
    }

    /**
     * Plug on/off, sent like 806; the reply goes out as 807 with the request fields.
     */
    private void requestSetSensorsOnOff(NormalTaskParam param) {
        ApiService.getInstance().setSensorsOnOff(param.valString2, param.valString, param.onoff, resp -> {
            NormalTaskParam result = new NormalTaskParam(807);
            result.jsonString = resp == null ? "" : resp;
            result.valString = param.valString;
            result.valString2 = param.valString2;
            result.onoff = param.onoff;
            EventBus.getDefault().post(result);
        }, (call, t, q) -> postApiFailure(call, q, 807));
    }

    private void requestAllGroupsForString(CameraGroupParam param) {
        ApiService.getInstance().getAllGroupsForString(
            resp -> postCameraGroupMy(param, resp),
            (call, t, q) -> onError161(call, t, q)
        );
    }

    private void requestSensorInfo(NormalTaskParam param) {
        ApiService.getInstance().getSensorInfo(
            param.valStr1,
            param.valStr2,
            resp -> postTaskResult738(param, resp),
            (call, t, q) -> handleFailure738(call, t, q)
        );
    }

    private void postEvent801(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(801);
            task.jsonString = str == null ? "" : str.toString();
            task.valStr1 = param.valStr1;
            task.valString = param.valStr1;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 801);
        }
    }

    private void reportError24(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 24);
    }

    private void requestSetDoorLockPassword(NormalTaskParam param) {
        ApiService.getInstance().setDoorLockPassword(
            param.valStr1,
            param.valStr2,
            param.bool1,
            param.valStr3,
            resp -> postSetDoorLockPasswordResult(param, resp),
            (call, t, q) -> reportFailure705(call, t, q)
        );
    }

    private void requestAllGroupReceivers(NormalTaskParam param) {
        ApiService.getInstance().getAllGroupReceivers(
            param.valString,
            resp -> postTask167(resp),
            (call, t, q) -> onError167(call, t, q)
        );
    }

    private void requestSensorEventList(NormalTaskParam param) {
        ApiService.getInstance().getSensorEventList(
            param.valStr1,
            resp -> postTaskResult733(resp),
            (call, t, q) -> handleFailure733(call, t, q)
        );
    }

    private void reportError152(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 152);
    }

    private void reportError171(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 171);
    }

    private void reportError605(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 605);
    }

    private void postEvent603(String str) {
        try {
            PosTaskParam task = new PosTaskParam(603);
            task.jsonString = str == null ? "" : str.toString();
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 603);
        }
    }

    private void postEvent78(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(78);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 78);
        }
    }

    private void postEvent778(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(778);
            task.jsonString = str == null ? "" : str.toString();
            task.valString = param.valStr1;
            task.bool1 = param.bool1;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 778);
        }
    }

    private void postEvent66(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(66);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 66);
        }
    }

    private void reportError306(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 306);
    }

    private void reportError183(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 183);
    }

    private void reportError85(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 85);
    }

    private void reportError302(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 302);
    }

    private void reportError206(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 206);
    }

    private void reportError191(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 191);
    }

    private void requestApplyDvrInstall(TaskParam param) {
        ApiService.getInstance().applyDvrInstall(
            param.valString,
            resp -> postResult788(resp),
            (call, t, q) -> reportFailure788(call, t, q)
        );
    }

    private void requestCameraInfo(CameraTaskParam param) {
        ApiService.getInstance().getCameraInfo(
            param.mType,
            param.mId,
            resp -> {
                try {
                    CameraTaskParam task = new CameraTaskParam(20);
                    task.mId = param.mId;
                    task.mType = param.mType;
                    task.valString = param.valString;
                    task.jsonString = resp == null ? "" : resp.toString();
                    EventBus.getDefault().post(task);
                } catch (Exception ex) {
                    Logger.error("e.getLocalizedMessage()");
                    ex.printStackTrace();
                }
            },
            (call, t, q) -> onFailure20(call, t, q)
        );
    }

    private void requestSharedCameraConfig(NormalTaskParam param) {
        ApiService.getInstance().getSharedCameraConfig(
            param.valString,
            resp -> postTask76(resp),
            (call, t, q) -> reportError76(call, t, q)
        );
    }

    private void reportError801(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 801);
    }

    private void postFamilyEvent106(String str) {
        try {
            FamilyTaskParam task = new FamilyTaskParam(106);
            task.jsonString = str == null ? "" : str.toString();
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 106);
        }
    }

    private void requestSetAccessEnterTime(NormalTaskParam param) {
        ApiService.getInstance().setAccessEnterTime(
            param.valStr1,
            param.valStr2,
            resp -> postCameraGroupTask511(resp),
            (call, t, q) -> reportFailure511(call, t, q)
        );
    }

    private void requestHasCameraPermission(TaskParam param) {
        ApiService.getInstance().hasCameraPermission(
            param.valString,
            resp -> postValueResult1316(param, resp),
            (call, t, q) -> onFailure1316(call, t, q)
        );
    }

    private void requestSharedCameraReceivers(NormalTaskParam param) {
        ApiService.getInstance().getSharedCameraReceivers(
            param.valString,
            resp -> postEvent78(resp),
            (call, t, q) -> reportError78(call, t, q)
        );
    }

    private void postAddAccessStaffResult(String str) {
        try {
            ShopUserTaskParam task = new ShopUserTaskParam(502);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 502);
        }
    }

    private void postEvent196(NormalTaskParam param, String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(196);
            task.valStr1 = param.valString;
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 196);
        }
    }

    private void postEvent813(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(813);
            task.jsonString = str == null ? "" : str.toString();
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 813);
        }
    }

    private void reportError603(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 603);
    }

    private void reportError78(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 78);
    }

    private void reportError778(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 778);
    }

    private void reportError66(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 66);
    }

    private void postEvent350(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(350);
            task.jsonString = str == null ? "" : str.toString();
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 350);
        }
    }

    private void postEvent187(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(187);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 187);
        }
    }

    private void postEvent86(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(86);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 86);
        }
    }

    private void postEvent303(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(303);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 303);
        }
    }

    private void postSetAllShopNotifyStatusResult(Noti5TaskParam param, String str) {
        try {
            Noti5TaskParam task = new Noti5TaskParam(771);
            task.jsonString = str == null ? "" : str;
            task.shopId = param.shopId;
            task.notifyAutoOn = param.notifyAutoOn;
            task.notifySettingType = param.notifySettingType;
            task.startAt = param.startAt;
            task.stopAt = param.stopAt;
            task.repeatOn = param.repeatOn;
            task.secNotifyOn = param.secNotifyOn;
            task.inoutNotifyOn = param.inoutNotifyOn;
            task.aiFaceNotifyOn = param.aiFaceNotifyOn;
            task.posNotifyOn = param.posNotifyOn;
            task.airNotifyOn = param.airNotifyOn;
            task.posNotifyType = param.posNotifyType;
            task.pushOn = param.pushOn;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 771);
        }
    }

    private void postFamilyEvent97(String str) {
        try {
            FamilyTaskParam task = new FamilyTaskParam(97);
            task.jsonString = str == null ? "" : str;
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 97);
        }
    }

    private void requestFirmwareUpgrade2(NormalTaskParam param) {
        ApiService.getInstance().firmwareUpgrade2(
            param.valString,
            resp -> postFirmwareUpgrade2Result(resp),
            (call, t, q) -> handleFailure89(call, t, q)
        );
    }

    private void requestCameraLastActivity(CameraTaskParam param) {
        ApiService.getInstance().getCameraLastActivity(
            param.mId,
            resp -> {
                try {
                    TaskParam task = new CameraTaskParam(22);
                    task.jsonString = resp == null ? "" : resp.toString();
                    EventBus.getDefault().post(task);
                } catch (Exception ex) {
                    Logger.error("e.getLocalizedMessage()");
                    ex.printStackTrace();
                }
            },
            (call, t, q) -> onFailure22(call, t, q)
        );
    }

    private void requestAllSharedGroups(CameraGroupParam param) {
        ApiService.getInstance().getAllSharedGroups(
            resp -> postCameraGroupShared(param, resp),
            (call, t, q) -> onError160(call, t, q)
        );
    }

    private void postEvent701(String str) {
        try {
            NormalTaskParam task = new NormalTaskParam(701);
            task.jsonString = str == null ? "" : str.toString();
            EventBus.getDefault().post(task);
        } catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            postApiError(ex.hashCode(), ex.toString(), 701);
        }
    }

    private void reportError106(Call call, Throwable t, Response resp) {
        postApiFailure(call, resp, 106);
    }

    private void requestSetGatewayCamera(TaskParam taskParam) {
        ApiService.getInstance().setGatewayCamera(taskParam.valString,
                json -> postTaskResult790(taskParam, json),
                this::handleFailure790);
    }

    private void requestAllCameraNotify(final CameraTaskParam cameraTaskParam) {
        ApiService.getInstance().getAllCameraNotify(cameraTaskParam.mId,
                json -> postAllCameraNotifyResult(json),
                this::onFailure60);
    }

    private ArrayList<ContentData> parseContentList(JSONArray array) {
        ArrayList<ContentData> all = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject data = array.getJSONObject(i);
                boolean streamStatus = false;
                try {
                    streamStatus = "on".equalsIgnoreCase(data.getString("streamStatus").trim());
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                }

                String recordType = "";
                try {
                    recordType = data.has("recordType") ? data.getString("recordType") : "";
                    if (recordType.equalsIgnoreCase("event")) {
                        streamStatus = true;
                    }
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                }

                boolean controlStatus = false;
                boolean showControl = false;
                try {
                    if ("on".equalsIgnoreCase(data.getString("controlStatus").trim()) ||
                            "CS".equalsIgnoreCase(data.getString("controlStatus").trim())) {
                        controlStatus = true;
                        showControl = true;
                    } else if ("rde".equalsIgnoreCase(data.getString("controlStatus").trim())){
                        controlStatus = false;
                        showControl = false;
                    } else if ("rds".equalsIgnoreCase(data.getString("controlStatus").trim())){
                        controlStatus = true;
                        showControl = true;
                    } else {
                        controlStatus = false;
                        showControl = true;
                    }
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                }


                boolean controlStreaming = false;
                try {
                    controlStreaming = "on".equalsIgnoreCase(data.getString("streamStatusConfig").trim());
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                }

                String serviceType = data.has("serviceType") ? data.getString("serviceType") : "";
                long saveEndDate = data.has("saveEndDate") ? data.getLong("saveEndDate") : 0;
                if(data.has("cloud")) {
                    if(data.getBoolean("cloud") == false) {
                        serviceType = "n/a";
                        saveEndDate = 0;
                    }
                }

                ContentData contentData = new ContentData(
                        /*ipcamId */data.getString("id"),
                        /*labelName*/data.getString("labelName"),
                        /*coverPath*/data.toString().contains("thumbnailPath") ? data.getString("thumbnailPath") : "",
                        /*streamStatus*/streamStatus,
                        /*deviceStatus*/controlStatus,
                        /*streamStatusConfig*/controlStreaming,
                        /*showControl*/showControl,
                        /*cardStatus*/3,
                        /*recType*/false,
                        /*serviceType*/serviceType,
                        /*saveEndDate*/saveEndDate,
                        /*regDate*/data.getLong("regDate") > 0 ? new Date(data.getLong("regDate")) : new Date());

                try {
                    if (data.has("isBleSupport")) {
                        contentData.setUsesBle(data.getInt("isBleSupport") == 1);
                    }
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                    contentData.setUsesBle(false);
                }

                try {
                    contentData.setSerialId(data.has("serialNo") ? ( data.getString("serialNo").trim().length() > 4 ? data.getString("serialNo") : contentData.getIpcamId() )  : contentData.getIpcamId());
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                    contentData.setSerialId(contentData.getIpcamId());
                }

                try {
                    recordType = data.has("recordType") ? data.getString("recordType") : "";
                    if(data.has("recorderType") )
                        contentData.setRecType(data.getString("recorderType"), recordType );
                    else
                        contentData.setRecType("cvr", "");
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                    contentData.setRecType("cvr", "");
                }

                all.add(contentData);
            } catch (Exception e) {
                Logger.error("e.getLocalizedMessage()");
                e.printStackTrace();
            }
        }
        return all;
    }

    private void onError502(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 502);
    }

    private void onError196(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 196);
    }

    private void onError813(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 813);
    }

    private void postShopTaskResult(final ShopTaskParam shopTaskParam, final String s) {
        try {
            final ShopTaskParam copied = new ShopTaskParam(608);
            copied.jsonString = (s == null) ? "" : s.toString();
            copied.shopId = shopTaskParam.shopId;
            copied.date = shopTaskParam.date;
            copied.next = shopTaskParam.next;
            copied.pageSize = shopTaskParam.pageSize;
            copied.posId = shopTaskParam.posId;
            copied.eventTps = shopTaskParam.eventTps;
            copied.valString = shopTaskParam.valString;
            copied.valString2 = shopTaskParam.valString2;
            copied.valString3 = shopTaskParam.valString3;
            EventBus.getDefault().post(copied);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 608);
        }
    }

    private void postCameraGroupShared(final CameraGroupParam param, final String s) {
        try {
            final CameraGroupParam result = new CameraGroupParam(160);
            result.jsonString = ((s == null) ? "" : s);
            result.valString = param.valString;
            result.dataArray = this.parseCameraGroups("shared", new JSONArray(result.jsonString));
            EventBus.getDefault().post(result);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 160);
        }
    }

    private void postNormalTask1774(final NormalTaskParam param, final String s) {
        try {
            final NormalTaskParam result = new NormalTaskParam(1774);
            result.jsonString = ((s == null) ? "" : s.toString());
            result.valString = param.valStr1;
            EventBus.getDefault().post(result);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 1774);
        }
    }

    private void postEvTimelineEvents(final EvTimelineTaskParam timelineTaskParam, final String s) {
        try {
            final EvTimelineTaskParam timelineParam = new EvTimelineTaskParam(9);
            timelineParam.scale = 24;
            timelineParam.camId = timelineTaskParam.camId;
            timelineParam.callStartTime = timelineTaskParam.start_t;
            timelineParam.callEndTime = timelineTaskParam.end_t;
            timelineParam.setCamera(timelineTaskParam.getCamera());
            timelineParam.centerTime = timelineTaskParam.centerTime;
            timelineParam.isPrev = timelineTaskParam.isPrev;
            this.postZoneEvents(timelineParam, new JSONObject((s == null) ? "" : s).getJSONArray("events"));
            EventBus.getDefault().post(timelineParam);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 9);
        }
    }

    private void onError350(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 350);
    }

    private void onError187(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 187);
    }

    private void onError86(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 86);
    }

    private void onError303(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 303);
    }

    private void onError771(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 771);
    }

    private void requestCameraConfig(final CameraTaskParam cameraTaskParam) {
        ApiService.getInstance().getCameraConfig(
                cameraTaskParam.mType,
                cameraTaskParam.mId,
                json -> {
                    try {
                        CameraTaskParam object = new CameraTaskParam(21);
                        object.mId = cameraTaskParam.mId;
                        object.mType = cameraTaskParam.mType;
                        object.valString = cameraTaskParam.valString;
                        object.jsonString = json == null ? "" : json.toString();
                        EventBus.getDefault().post(object);
                    } catch (Exception e) {
                        Logger.error("e.getLocalizedMessage()");
                        e.printStackTrace();
                    }
                },
                (call, t, response) -> reportFailure21(call, t, response)
        );
    }

    private void onError97(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 97);
    }

    private void requestSetGeoAgreed(final NormalTaskParam normalTaskParam) {
        ApiService.getInstance().setGeoAgreed(
                normalTaskParam.onoff,
                json -> postTask230(normalTaskParam, json),
                (call, t, response) -> handleFailure230(call, t, response)
        );
    }

    private void requestCreateGeoFence2(final NormalTaskParam normalTaskParam) {
        ApiService.getInstance().createGeoFence2(
                normalTaskParam.valStr1,
                normalTaskParam.valStr2,
                normalTaskParam.valString,
                json -> postEvent302(json),
                (call, t, response) -> reportError302(call, t, response)
        );
    }

    private void requestAllCameraClips(final NormalTaskParam normalTaskParam) {
        ApiService.getInstance().getAllCameraClips(
                normalTaskParam.valString,
                json -> postShareResult28(normalTaskParam, json),
                (call, t, response) -> reportFailure28(call, t, response)
        );
    }

    private void requestSharedShop2(final ShopListTaskParam shopListTaskParam) {
        ApiService.getInstance().getSharedShop2(shopListTaskParam.valString,
                json -> postSharedShopInfo(shopListTaskParam, json),
                (call, t, response) -> onError195(call, t, response)
        );
    }

    private void onError701(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 701);
    }

    private void postNormalTask301(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(301);
            normalTaskParam.jsonString = ((s == null) ? "" : s.toString());
            EventBus.getDefault().post(normalTaskParam);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 301);
        }
    }

    private void requestSetGeoFence2(final NormalTaskParam normalTaskParam) {
        ApiService.getInstance().setGeoFence2(
                normalTaskParam.valStr1,
                normalTaskParam.valStr2,
                normalTaskParam.valString,
                json -> postEvent303(json),
                (call, t, response) -> onError303(call, t, response)
        );
    }

    private void fetchShopList(final ShopListTaskParam shopListTaskParam) {
        ApiService.getInstance().getShopInfo(
                shopListTaskParam.shopId,
                json -> postShopList(shopListTaskParam, json),
                (call, t, response) -> onShopListError(shopListTaskParam, call, t, response));
    }

    private void onError65(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 65);
    }

    private void postNormalTask169(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(169);
            normalTaskParam.jsonString = ((s == null) ? "" : s.toString());
            EventBus.getDefault().post(normalTaskParam);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 169);
        }
    }

    private void postCameraGroupMy(final CameraGroupParam param, final String s) {
        try {
            final CameraGroupParam result = new CameraGroupParam(161);
            result.jsonString = ((s == null) ? "" : s.toString());
            result.valString = param.valString;
            result.dataArray = this.parseCameraGroups("my", new JSONArray(result.jsonString));
            EventBus.getDefault().post(result);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 161);
        }
    }

    private void onError608(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 608);
    }

    private void onError160(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 160);
    }

    private void onError161(final Call call, final Throwable t, final Response response) {
            this.postApiFailure(call, response, 161);
    }

    private void onError1774(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 1774);
    }

    private void onError9(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 9);
    }

    private void postNormalTask308(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(308);
            normalTaskParam.jsonString = ((s == null) ? "" : s);
            EventBus.getDefault().post(normalTaskParam);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 308);
        }
    }

    private void postNormalTask186(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(186);
            normalTaskParam.jsonString = ((s == null) ? "" : s);
            EventBus.getDefault().post(normalTaskParam);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 186);
        }
    }

    private void postNormalTask80(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(80);
            normalTaskParam.jsonString = ((s == null) ? "" : s);
            EventBus.getDefault().post(normalTaskParam);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 80);
        }
    }

    private void postTaskWithValString791(final TaskParam taskParam, final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(791);
            normalTaskParam.valString = taskParam.valString;
            normalTaskParam.jsonString = ((s == null) ? "" : s);
            EventBus.getDefault().post(normalTaskParam);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 791);
        }
    }

    private void postNormalTask775(final NormalTaskParam param, final String s) {
        try {
            final NormalTaskParam result = new NormalTaskParam(775);
            result.jsonString = ((s == null) ? "" : s);
            result.valString = param.valString;
            result.valString2 = param.valString2;
            result.valString3 = param.valString3;
            result.valString4 = param.valString4;
            EventBus.getDefault().post(result);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 775);
        }
    }


    private void onError791(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 791);
    }

    private void onError775(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 775);
    }

    private void requestCreateCameraClip(final ClipTaskParam clipTaskParam) {
        ApiService.getInstance().createCameraClip(
                clipTaskParam.mCameraId,
                clipTaskParam.mLableName,
                clipTaskParam.mStartTime,
                clipTaskParam.mEndTimne,
                clipTaskParam.mType,
                clipTaskParam.mSpeed,
                json -> postFamilyResult96(json),
                (call, t, response) -> reportFailure96(call, t, response));
    }

    private void requestCameraCloudInfo(final NormalTaskParam normalTaskParam) {
        ApiService.getInstance().getCameraCloudInfo(
                normalTaskParam.valStr1,
                json -> postResult100(json),
                (call, t, response) -> reportFailure100(call, t, response));
    }

    private void fetchShopListDetail(final ShopListTaskParam shopListTaskParam) {
        ApiService.getInstance().getShopInfo(
                shopListTaskParam.shopId,
                json -> postShopResult(shopListTaskParam, json),
                (call, t, response) -> onFailure519(call, t, response)
        );
    }

    private void postNormalTask706(final NormalTaskParam param, final String s) {
        try {
            final NormalTaskParam result = new NormalTaskParam(706);
            result.jsonString = ((s == null) ? "" : s.toString());
            result.bool1 = param.bool1;
            EventBus.getDefault().post(result);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 706);
        }
    }

    private void onError301(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 301);
    }

    private void requestSetGroup(final CameraGroupParam cameraGroupParam) {
        ApiService.getInstance().setGroup(
                cameraGroupParam.mCameraGroupData.getGroupId(),
                cameraGroupParam.mCameraGroupData.getGroupName(),
                cameraGroupParam.mCameraGroupData.getCameraIdStr(),
                json -> postCameraGroup166(cameraGroupParam, json),
                (call, t, response) -> reportFailure166(call, t, response));
    }

    private void requestInstallDomeAndBulletCamera2(final TaskParam taskParam) {
        ApiService.getInstance().installDomeAndBulletCamera2(
                taskParam.valString,
                json -> postTaskWithValString791(taskParam, json),
                (call, t, response) -> onError791(call, t, response));
    }

    private void requestDidInfo(final TaskParam taskParam) {
        ApiService.getInstance().getDidInfo(
                taskParam.valString,
                taskParam.valString2,
                json ->postDidInfoResult(taskParam, json),
                (call, t, response) -> handleFailure815(call, t, response)
        );
    }

    private void requestDidsByShopId(final TaskParam taskParam) {
        ApiService.getInstance().getDidsByShopId(
                taskParam.valString,
                json -> postTaskResult814(taskParam, json),
                (call, t, response) -> onFailure814(call, t, response));
    }

    private void postNormalTask65(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(65);
            normalTaskParam.jsonString = ((s == null) ? "" : s);
            EventBus.getDefault().post(normalTaskParam);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 65);
        }
    }

    private void onError169(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 169);
    }

    private void postNormalTask612(final ShopTaskParam shopTaskParam, final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(612);
            normalTaskParam.jsonString = ((s == null) ? "" : s.toString());
            normalTaskParam.valStr1 = shopTaskParam.date;
            normalTaskParam.valString = shopTaskParam.valString;
            normalTaskParam.valString2 = shopTaskParam.valString2;
            normalTaskParam.valString3 = shopTaskParam.valString3;
            EventBus.getDefault().post(normalTaskParam);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 612);
        }
    }

    private void postSharedShopInfo(final ShopListTaskParam shopListTaskParam, final String s) {
        try {
            final ShopListTaskParam copied = new ShopListTaskParam(195);
            copied.valString = shopListTaskParam.valString;
            copied.jsonString = ((s == null) ? "" : s.toString());
            final JSONObject jsonObject = new JSONObject(copied.jsonString);
            // the camera ids are collected here but not passed on
            final ArrayList<String> cameraIds = new ArrayList<>();
            final boolean hasCameraIds = jsonObject.has("cameraIds");
            boolean shareOption3 = false;
            if (hasCameraIds) {
                for (int i = 0; i < jsonObject.getJSONArray("cameraIds").length(); i++) {
                    cameraIds.add(jsonObject.getJSONArray("cameraIds").get(i).toString());
                }
            }
            final boolean shareOption2 = jsonObject.has("shareOption") && jsonObject.getJSONArray("shareOption").getInt(2) == 1;
            try {
                if (jsonObject.has("shareOption") && jsonObject.getJSONArray("shareOption").getInt(3) == 1) {
                    shareOption3 = true;
                }
            }
            catch (Exception ex) {
                Logger.error("e.getLocalizedMessage()");
                ex.printStackTrace();
                shareOption3 = false;
            }
            final String beaconCameraId = jsonObject.has("beaconCameraId") ? jsonObject.getString("beaconCameraId") : "";
            final ShopData shopData = new ShopData(true, "sharedShop", jsonObject.getString("shopId"), jsonObject.getString("shopName"),
                    jsonObject.has("zipCode") ? jsonObject.getString("zipCode") : "",
                    jsonObject.has("address1") ? jsonObject.getString("address1") : "",
                    jsonObject.has("address2") ? jsonObject.getString("address2") : "", jsonObject.getLong("sharedDate"),
                    jsonObject.getInt("shareCount"), jsonObject.has("cameras") ? this.parseContentList(jsonObject.getJSONArray("cameras")) : null, beaconCameraId);
            shopData.setShareOption2(shareOption2);
            shopData.setShareOption3(shareOption3);
            try {
                if (jsonObject.has("shareId")) {
                    shopData.setShareId(jsonObject.getString("shareId"));
                }
            }
            catch (Exception ex) {
                Logger.error("e.getLocalizedMessage()");
                ex.printStackTrace();
            }
            copied.mShopData = shopData;
            copied.flag = shopListTaskParam.flag;
            EventBus.getDefault().post(copied);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 195);
        }
    }

    private void postNormalTask776(final NormalTaskParam param, final String s) {
        try {
            final NormalTaskParam result = new NormalTaskParam(776);
            result.jsonString = ((s == null) ? "" : s.toString());
            result.valString = param.valStr1;
            EventBus.getDefault().post(result);
        }
        catch (Exception ex) {
            Logger.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 776);
        }
    }

    private void onError10(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 10);
    }

    private void onError308(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 308);
    }

    private void onError186(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 186);
    }

    private void onError80(final Call call, final Throwable t, final Response response) {
        this.postApiFailure(call, response, 80);
    }

    private void requestSetShop(final ShopTaskParam shopTaskParam) {
        ApiService.getInstance().setShop(
                shopTaskParam.mShop.getShopId(),
                shopTaskParam.mShop.getShopName(),
                shopTaskParam.mShop.getZipCode(),
                shopTaskParam.mShop.getAddress1(),
                shopTaskParam.mShop.getAddress2(),
                shopTaskParam.mShop.getCameraIds(),
                shopTaskParam.mShop.getDeviceIds(),
                json -> postSetShopResult(json),
                (call, t, response) -> handleFailure153(call, t, response));
    }

    // Dispatches API requests and posts their results and failures on the event bus.

    private void requestDoorLockManager(NormalTaskParam param) {
        ApiService.getInstance().getDoorLockManager(json -> this.postTaskResult802(json), (call, t, msg) -> this.handleFailure802(call, t, msg));
    }

    private void requestDoorLockInfo(NormalTaskParam param) {
        ApiService.getInstance().getDoorLockInfo(param.valStr1, json -> this.postTask702(json), (call, t, msg) -> this.handleFailure702(call, t, msg));
    }

    private void requestAllDoorLocks(NormalTaskParam param) {
        ApiService.getInstance().getAllDoorLocks(param.valStr1, json -> this.postEvent801(param, json), (call, t, msg) -> this.reportError801(call, t, msg));
    }

    private void requestDoorLockStatus(NormalTaskParam param) {
        ApiService.getInstance().getDoorLockStatus(param.valStr1, json -> this.postEvent701(json), (call, t, msg) -> this.onError701(call, t, msg));
    }

    private void requestDoorLockUserPassword(NormalTaskParam param) {
        ApiService.getInstance().getDoorLockUserPassword(param.valStr1, json -> this.postNormalTask706(param, json), (call, t, msg) -> this.onError706(call, t, msg));
    }

    private void requestDvrInstallStatus(TaskParam param) {
        ApiService.getInstance().getDvrInstallStatus(param.valString, json -> this.postTask789(json), (call, t, msg) -> this.onError789(call, t, msg));
    }

    private void requestAccessNotifyStatus(SetScheduleTaskParam param) {
        ApiService.getInstance().getAccessNotifyStatus(param.camId, json -> this.postAccessNotifyStatusResult(json), (call, t, msg) -> this.onFailure512(call, t, msg));
    }

    private void requestAllAccessStaff(NormalTaskParam param) {
        ApiService.getInstance().getAllAccessStaff(param.valStr1, json -> this.postResult506(json), (call, t, msg) -> this.reportFailure506(call, t, msg));
    }

    private void requestSensorEventListPage(NormalTaskParam param) {
        ApiService.getInstance().getSensorEventListPage(param.valString, param.valStr1, param.valInt1, param.valStr2, param.valString3, param.valInt2,
                json -> this.postResult2002(param, json), (call, t, msg) -> this.reportKeyedFailure2002(param, call, t, msg));
    }

    private void requestSensorEventListForWidget(NormalTaskParam param) {
        ApiService.getInstance().getSensorEventListForWidget(param.valString, param.valStr1, param.valInt1, param.valStr2, param.valString3, param.valInt2,
                json -> this.postKeyedResult2003(param, json), (call, t, msg) -> this.reportKeyedFailure2003(param, call, t, msg));
    }

    private void requestShopNotifyStatus(NormalTaskParam param) {
        ApiService.getInstance().getShopNotifyStatus(param.valStr1, json -> this.postTaskResult770(param, json), (call, t, msg) -> this.handleFailure770(call, t, msg));
    }

    private void requestShopAirNotifyStatus(NormalTaskParam param) {
        ApiService.getInstance().getShopAirNotifyStatus(param.valStr1, json -> this.postTaskResult774(param, json), (call, t, msg) -> this.handleFailure774(call, t, msg));
    }

    private void requestCreateAlarmZone2(NormalTaskParam param) {
        ApiService.getInstance().createAlarmZone2(param.valString, param.valStr2, json -> this.postTaskResult93(json), (call, t, msg) -> this.handleFailure93(call, t, msg));
    }

    private void requestSetSensorCamera(NormalTaskParam param) {
        ApiService.getInstance().setSensorCamera(param.valStr1, param.valStr2, json -> this.postNormalResult739(param, json), (call, t, msg) -> this.onFailure739(call, t, msg));
    }

    private void requestControlInstallSensor(NormalTaskParam param) {
        ApiService.getInstance().controlInstallSensor(param.valString, param.valStr1, param.valString2, param.valString3, json -> this.postControlInstallSensorResult(param, json), (call, t, msg) -> this.onFailure735(call, t, msg));
    }

    private void requestSetSensorName(NormalTaskParam param) {
        ApiService.getInstance().setSensorName(param.valStr1, param.valStr2, json -> this.postSetSensorNameResult(param, json), (call, t, msg) -> this.reportFailure736(call, t, msg));
    }

    private void requestSetSharedCameraOptions(NormalTaskParam param) {
        ApiService.getInstance().setSharedCameraOptions(param.valString, param.onoff, json -> this.postResult74(json), (call, t, msg) -> this.reportFailure74(call, t, msg));
    }

    private void requestSetNotifyCheck2(CameraTaskParam param) {
        ApiService.getInstance().setNotifyCheck(param.mId, param.valString, json -> this.postSetNotifyCheck2Result(param, json), (call, t, msg) -> this.onFailure1160(call, t, msg));
    }

    private void onError706(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 706);
    }

    private void onError67(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 67);
    }

    private void postTask67(String json) {
        try {
            TaskParam result = new NormalTaskParam(67);
            if (json == null) {
                json = "";
            }
            result.jsonString = json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 67);
        }
    }

    private void postTask73(String json) {
        try {
            TaskParam result = new NormalTaskParam(73);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 73);
        }
    }

    private void onError77(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 77);
    }

    private void postTask77(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(77);
            result.valStr1 = param.valString;
            result.valStr2 = param.valStr2;
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 77);
        }
    }

    private void onError167(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 167);
    }

    private void postTask167(String json) {
        try {
            TaskParam result = new NormalTaskParam(167);
            if (json == null) {
                json = "";
            }
            result.jsonString = json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 167);
        }
    }

    private void postTask194(String json) {
        try {
            TaskParam result = new NormalTaskParam(194);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 194);
        }
    }

    private void onError612(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 612);
    }

    private void postTask604(String json) {
        try {
            TaskParam result = new CameraTaskParam(604);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 604);
        }
    }

    private void onError604(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 604);
    }

    private void onError195(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 195);
    }

    private void postTask45(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(45);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            result.valString = param.valString;
            result.valStr1 = param.valStr1;
            result.valStr2 = param.valStr2;
            result.valStr3 = param.valStr3;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 45);
        }
    }

    private void onError59(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 59);
    }

    private void postTask59(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(59);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            result.valInt1 = param.valInt1;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 59);
        }
    }

    private void onError776(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 776);
    }

    private void postTask182(String json) {
        try {
            TaskParam result = new NormalTaskParam(182);
            if (json == null) {
                json = "";
            }
            result.jsonString = json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 182);
        }
    }

    private void onError182(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 182);
    }

    private void postTask88(String json) {
        try {
            TaskParam result = new NormalTaskParam(88);
            if (json == null) {
                json = "";
            }
            result.jsonString = json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 88);
        }
    }

    private void onError88(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 88);
    }

    private void onError807(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 807);
    }

    private void postTask807(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(807);
            if (json == null) {
                json = "";
            }
            result.jsonString = json;
            result.valString = param.valString;
            result.valString2 = param.valString2;
            result.onoff = param.onoff;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 807);
        }
    }

    private void onError7750(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 7750);
    }

    private void postTask7750(Noti5TaskParam param, String json) {
        try {
            Noti5TaskParam result = new Noti5TaskParam(7750);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            result.sensorId = param.sensorId;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 7750);
        }
    }

    private void onError772(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 772);
    }

    private void postTask772(NormalTaskParam param, String json) {
        try {
            TaskParam result = new NormalTaskParam(772);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            result.valString = param.valStr1;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 772);
        }
    }

    private void onError789(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 789);
    }

    private void postTask789(String json) {
        try {
            TaskParam result = new NormalTaskParam(789);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 789);
        }
    }

    private void onError2005(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 2005);
    }

    private void postTask2005(NormalTaskParam param, String json) {
        try {
            TaskParam result = new NormalTaskParam(2005);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            result.valString = param.valString;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 2005);
        }
    }

    // Times shorter than 12 digits are in seconds and are converted to milliseconds.
    private void postTimelineEvents(TimelineTaskParam param, JSONArray array) {
        try {
            for (int j = 0; j < array.length(); j++) {
                try {
                    int eepType;
                    JSONObject jsonObject = array.getJSONObject(j);
                    if (jsonObject.getString("eventTps").trim().length() > 0) {
                        eepType = Integer.parseInt(jsonObject.getString("eventTps").trim().split(",")[0]);
                    } else {
                        eepType = 1;
                    }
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
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
        }
    }

    private void postZoneEvents(TimelineTaskParam param, JSONArray array) {
        try {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String zoneIdxs = jsonObject.getString("zoneIdxs").trim();
                    boolean accessEvent = true;
                    int eventType;
                    // 1 marks alarm configuration entries, which are not added to the timeline
                    int skip;
                    boolean isAccessZone;
                    if (zoneIdxs.length() > 0) {
                        if (zoneIdxs.contains("ACCESS_ENTER")) {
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
                            eventType = 9;
                            skip = 1;
                            isAccessZone = false;
                        } else {
                            eventType = Integer.parseInt(zoneIdxs.split(",")[0]);
                            skip = 0;
                            isAccessZone = false;
                        }
                    } else {
                        eventType = 9;
                        skip = 0;
                        isAccessZone = false;
                    }
                    try {
                        if (!zoneIdxs.contains("10000,") && !zoneIdxs.contains("20000,")) {
                            accessEvent = isAccessZone;
                        }
                    } catch (Exception ex) {
                        Logger.error("e.getLocalizedMessage()");
                        ex.printStackTrace();
                        accessEvent = isAccessZone;
                    }
                    if (skip == 0) {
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
                                : jsonObject.getLong("playEndTime"), eventType, param.mCamera.getDeletedZoneIndex(eventType), "",
                                param.mCamera.getZoneColor(eventType));
                        item.setAccessEvent(accessEvent);
                        param.addEvent(item);
                    }
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
        }
    }

    private void postTimelineRanges(String camId, TimelineTaskParam param, JSONArray array) {
        try {
            for (int j = 0; j < array.length(); j++) {
                try {
                    JSONObject jsonObject = array.getJSONObject(j);
                    TimeSpan timeSpan = new TimeSpan(camId, "",
                            jsonObject.getString("startTime").trim().length() < 12
                            ? jsonObject.getLong("startTime") * 1000L
                            : jsonObject.getLong("startTime"),
                            jsonObject.getString("endTime").trim().length() < 12
                            ? jsonObject.getLong("endTime") * 1000L
                            : jsonObject.getLong("endTime"));
                    param.addCvr(timeSpan);
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
        }
    }

    /**
     * wCode is whatever the caller passes. The handlers here pass the exception's hashCode, so it
     * identifies a local exception instance, not a server status. taskId is the task id of the failed
     * request, which lets subscribers match the error to what they asked for.
     */
    private void postApiError(int wCode, String eMsg, int taskId) {
        ApiErrParam p = new ApiErrParam(taskId);
        p.wCode = wCode;
        p.eMsg = eMsg;
        EventBus.getDefault().post(p);
    }

    private void postTask2001(NormalTaskParam param, String json) {
        try {
            TaskParam result = new NormalTaskParam(2001);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            result.bool1 = param.bool1;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 2001);
        }
    }

    private void postTask46(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(46);
            if (json == null) {
                json = "";
            }
            result.jsonString = json.toString();
            result.valString = param.valString;
            result.valStr1 = param.valStr1;
            result.valStr2 = param.valStr2;
            result.valStr3 = param.valStr3;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 46);
        }
    }

    private void onError46(Call call, Throwable t, Response msg) {
        this.postApiFailure(call, msg, 46);
    }

    private void postTask18(String json) {
        try {
            TaskParam result = new NormalTaskParam(18);
            if (json == null) {
                json = "";
            }
            result.jsonString = json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 18);
        }
    }

    private void postShopList(ShopListTaskParam param, String json) {
        try {
            ShopListTaskParam result = new ShopListTaskParam(520);
            result.valString = param.shopId;
            result.jsonString = json == null ? "" : json;
            JSONObject object = new JSONObject(result.jsonString);
            String beaconCameraId = object.has("beaconCameraId") ? object.getString("beaconCameraId") : "";
            ShopData shopData = new ShopData(false, object.getString("type"), object.getString("shopId"),
                    object.getString("shopName"), object.has("zipCode") ? object.getString("zipCode") : "",
                    object.has("address1") ? object.getString("address1") : "",
                    object.has("address2") ? object.getString("address2") : "", object.getLong("regDate"),
                    object.getInt("shareCount"),
                    object.has("cameras") ? parseContentList2(object.getJSONArray("cameras")) : null, beaconCameraId);
            shopData.setBusinessHours(object.has("open24Hours") ? object.getBoolean("open24Hours") : true,
                    object.has("workTime") ? object.getInt("workTime") : 0, "");
            result.mShopData = shopData;
            result.flag = param.flag;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            // The error carries the requested shop id and the raw body json, which can still be null
            // here because only result.jsonString was replaced.
            this.postApiErrorParam(e.hashCode(), e.toString(), 520, param.shopId, json);
        }
    }

    private void onShopListError(ShopListTaskParam param, Call call, Throwable t, Response msg) {
        this.postApiFailureWithValue(call, msg, 520, param.shopId);
    }

    /**
     * Issues API requests and posts their results or failures to the EventBus as task params.
     */

    private void postSetSecurityNotify2Result(String jsonStr) {
        try {
            TaskParam param = new NormalTaskParam(184);
            param.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 184);
        }
    }

    private void postInstallDidResult(TaskParam param, String jsonStr) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(812);
            normalTaskParam.valString = param.valString;
            normalTaskParam.valString2 = param.valString2;
            normalTaskParam.valString3 = param.valString3;
            normalTaskParam.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 812);
        }
    }

    private void postSetNotifyCheck2Result(CameraTaskParam param, String jsonStr) {
        try {
            CameraTaskParam cameraTaskParam = new CameraTaskParam(1160);
            cameraTaskParam.mId = param.mId;
            cameraTaskParam.valString = param.valString;
            cameraTaskParam.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(cameraTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 1160);
        }
    }

    private void postSetShopAlarmIconStatusResult(NormalTaskParam param, String jsonStr) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(779);
            normalTaskParam.jsonString = jsonStr == null ? "" : jsonStr;
            normalTaskParam.valString = param.valString;
            normalTaskParam.valString2 = param.valString2;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 779);
        }
    }

    private void postApiErrorParam(int msgCode, String wMsg, int code, String wStr, String jsonString) {
        ApiErrParam errParam = new ApiErrParam(code);
        errParam.wCode = msgCode;
        errParam.eMsg = wMsg;
        errParam.valString = wStr;
        errParam.jsonString = jsonString;
        EventBus.getDefault().post(errParam);
    }

    private void requestRejectSharedCamera(NormalTaskParam param) {
        ApiService.getInstance().rejectSharedCamera(param.valString,
                s -> postResult170(s),
                (c, e, r) -> reportFailure170(c, e, r));
    }

    private void requestAccessManager(NormalTaskParam param) {
        ApiService.getInstance().getAccessManager(
                s -> postAccessManagerResult(s),
                (c, e, r) -> onFailure787(c, e, r));
    }

    private void requestSensorNotifyConfig(Noti5TaskParam param) {
        ApiService.getInstance().getSensorNotifyConfig(param.sensorId,
                s -> postNoti5Task7740(param, s),
                (c, e, r) -> reportError7740(c, e, r));
    }

    private void onFailure20(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 20);
    }

    private void postAccessManagerResult(String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(787);
            normalTaskParam.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 787);
        }
    }

    private void onFailure2001(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 2001);
    }

    /**
     * Posts under the same task id as the matching success path, so a subscriber can filter on one
     * id for both. The Throwable is never read; every field comes from the response object. If
     * reading the response throws, as r.code() does when there is no response at all, the catch still
     * posts a bare ApiErrParam with only the task id, so the caller always gets a failure event.
     */
    private void postApiFailure(Call<String> c, Response<String> r, int taskId) {
        try {
            ApiErrParam errParam = new ApiErrParam(taskId);
            errParam.vCode = r.code();
            String errBody = r.errorBody().string();
            errParam.eMsg = errBody;
            errParam.jsonString = errBody;
            EventBus.getDefault().post(errParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            ApiErrParam errParam = new ApiErrParam(taskId);
            EventBus.getDefault().post(errParam);
        }
    }

    private void requestSetShareShopOption(NormalTaskParam param) {
        ApiService.getInstance().setShareShopOption(
                param.valString, param.onoff, param.onoff2, param.onoff3, param.onoff4,
                s -> postSetShareShopOptionResult(s),
                (c, e, r) -> handleFailure193(c, e, r));
    }

    private void requestAccessMonthlyHistory(NormalTaskParam param) {
        ApiService.getInstance().getAccessMonthlyHistory(param.valStr1, param.valStr2, param.valStr3,
                s -> postNormalResult509(param, s),
                (c, e, r) -> onFailure509(c, e, r));
    }

    private void requestShopIconNotifyStatus(NormalTaskParam param) {
        ApiService.getInstance().getShopIconNotifyStatus(param.valStr1,
                s -> postEvent778(param, s),
                (c, e, r) -> reportError778(c, e, r));
    }

    private void onFailure73(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 73);
    }

    private void onFailure194(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 194);
    }

    private void postAllPos2Result(ShopTaskParam param, String jsonStr) {
        try {
            TaskParam cameraTaskParam = new CameraTaskParam(601);
            cameraTaskParam.jsonString = jsonStr == null ? "" : jsonStr.toString();
            cameraTaskParam.bool1 = param.bool1;
            EventBus.getDefault().post(cameraTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 601);
        }
    }

    private void postShopResult(ShopListTaskParam param, String jsonStr) {
        try {
            ShopListTaskParam shopListTaskParam = new ShopListTaskParam(519);
            shopListTaskParam.valString = param.shopId;
            shopListTaskParam.jsonString = jsonStr == null ? "" : jsonStr;
            JSONObject jsonObject = new JSONObject(shopListTaskParam.jsonString);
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
            shopData.setBusinessHours(jsonObject.has("open24Hours") ? jsonObject.getBoolean("open24Hours") : true,
                    jsonObject.has("workTime") ? jsonObject.getInt("workTime") : 0, "");
            shopListTaskParam.mShopData = shopData;
            shopListTaskParam.flag = param.flag;
            EventBus.getDefault().post(shopListTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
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
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 610);
        }
    }

    private void onFailure45(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 45);
    }

    private void onFailure18(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 18);
    }

    private void onFailure184(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 184);
    }

    private void onFailure812(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 812);
    }

    private void onFailure1160(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 1160);
    }

    private void onFailure779(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 779);
    }

    private void postApiFailureWithValue(Call<String> c, Response<String> r, int taskId, String wVal) {
        try {
            ApiErrParam errParam = new ApiErrParam(taskId);
            errParam.vCode = r.code();
            errParam.eMsg = r.message();
            errParam.valString = wVal;
            EventBus.getDefault().post(errParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            ApiErrParam errParam = new ApiErrParam(taskId);
            EventBus.getDefault().post(errParam);
        }
    }

    private void requestSetShopInOutCamera(NormalTaskParam param) {
        ApiService.getInstance().setShopInOutCamera(param.valStr1, param.valStr2,
                s -> postTaskResult501(s),
                (c, e, r) -> handleFailure501(c, e, r));
    }

    private void requestAccessWeeklyHistory(NormalTaskParam param) {
        ApiService.getInstance().getAccessWeeklyHistory(param.valStr1, param.valStr2, param.valStr3,
                s -> postAccessWeeklyHistoryResult(param, s),
                (c, e, r) -> onFailure508(c, e, r));
    }

    private void requestShopPlugNotifyStatus(NormalTaskParam param) {
        ApiService.getInstance().getShopPlugNotifyStatus(param.valStr1,
                s -> postNormalTask1774(param, s),
                (c, e, r) -> onError1774(c, e, r));
    }

    private void postValueResult1316(TaskParam param, String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(1316);
            normalTaskParam.valString = param.valString;
            normalTaskParam.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 1316);
        }
    }

    private void onFailure787(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 787);
    }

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
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 71);
        }
    }

    private void requestResendGeoAgreedPush(NormalTaskParam param) {
        // The order is valStr1, valString, valStr2, the same as in requestSensorEventDetail.
        ApiService.getInstance().resendGeoAgreedPush(param.valStr1, param.valString, param.valStr2,
                s -> postTask231(s),
                (c, e, r) -> handleFailure231(c, e, r));
    }

    private void requestSetShopNotifyConfig(SetScheduleTaskParam param) {
        ApiService.getInstance().setShopNotifyConfig(param.camId, param.onoff, param.isalways,
                param.stime, param.etime, param.repDay,
                s -> postTask513(s),
                (c, e, r) -> handleFailure513(c, e, r));
    }

    private void requestAddGroup2(CameraGroupParam param) {
        String gourpId = "";
        if( (null != param.mCameraGroupData) && (null != param.mCameraGroupData.getGroupId()) ){
            gourpId = param.mCameraGroupData.getGroupId();
        }
        ApiService.getInstance().addGroup2(gourpId, param.groupName, param.addCameraIds,
                s -> postCameraGroupTask162(s),
                (c, e, r) -> handleFailure162(c, e, r));
    }

    private void requestAccessHistory(NormalTaskParam param) {
        ApiService.getInstance().getAccessHistory(param.valStr2, param.valStr1,
                s -> postAccessHistoryResult(param, s),
                (c, e, r) -> reportFailure515(c, e, r));
    }

    private void requestShopPosNotifyStatus(NormalTaskParam param) {
        ApiService.getInstance().getShopPosNotifyStatus(param.valStr1,
                s -> postNormalTask776(param, s),
                (c, e, r) -> onError776(c, e, r));
    }

    private void postNormalResult58(NormalTaskParam param, String s) {
        try {
            NormalTaskParam normalTaskParam = new NormalTaskParam(58);
            normalTaskParam.jsonString = s == null ? "" : s;
            normalTaskParam.valString = param.valStr2;
            normalTaskParam.valInt1 = param.valInt1;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 58);
        }
    }

    private void postDeleteShopResult(ShopTaskParam param, String s) {
        try {
            TaskParam shopTaskParam = new ShopTaskParam(154);
            shopTaskParam.jsonString = s == null ? "" : s.toString();
            shopTaskParam.valString = param.mShop.getShopId();
            EventBus.getDefault().post(shopTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 154);
        }
    }

    private void onFailure601(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 601);
    }

    private void onFailure519(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 519);
    }

    private void onFailure610(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 610);
    }

    private void postEvTimelineResult(EvTimelineTaskParam param, String jsonString) {
        try {
            EvTimelineTaskParam timelineParam = new EvTimelineTaskParam(8);
            timelineParam.scale = param.scale;
            timelineParam.camId = param.camId;
            timelineParam.setCamera(param.getCamera());
            timelineParam.callStartTime = param.start_t;
            timelineParam.callEndTime = param.end_t;
            timelineParam.setFilter(param.getFilter());
            timelineParam.centerTime = param.centerTime;
            timelineParam.isPrev = param.isPrev;
            timelineParam.nextTime = param.nextTime;
            postZoneEvents(timelineParam, (new JSONObject(jsonString == null ? "" : jsonString)).getJSONArray("events"));
            EventBus.getDefault().post(timelineParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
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
            Logger.error("e.getLocalizedMessage()");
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
            Logger.error("e.getLocalizedMessage()");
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
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 817);
        }
    }

    private void postNormalResult739(NormalTaskParam param, String s) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(739);
            normalTaskParam.jsonString = s == null ? "" : s;
            normalTaskParam.valString = param.valStr1;
            normalTaskParam.valString2 = param.valStr2;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 739);
        }
    }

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
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 1775);
        }
    }

    private void requestPosEventTypeList306(NormalTaskParam param) {
        // valStr2 goes before valStr1 here, as in requestAccessHistory.
        ApiService.getInstance().getPosEventTypeList(param.valStr2, param.valStr1,
                s -> postEvent306(s),
                (c, e, r) -> reportError306(c, e, r));
    }

    private void requestSetShopWorkTime(NormalTaskParam param) {
        ApiService.getInstance().setShopWorkTime(param.valStr1, param.valInt1, param.onoff,
                s -> postSetShopWorkTimeResult(param, s),
                (c, e, r) -> reportError206(c, e, r));
    }

    private void requestSetPosName2(NormalTaskParam param) {
        ApiService.getInstance().setPosName2(
                param.valString, param.valString2, param.valString3, param.valString4, param.bool1,
                s -> postTaskResult611(param, s),
                (c, e, r) -> handleFailure611(c, e, r));
    }

    private void requestCameraCvr(NormalTaskParam param) {
        ApiService.getInstance().getCameraCvr(param.valStr1, param.valStr2, param.onoff,
                s -> postResult763(param, s),
                (c, e, r) -> reportFailure763(c, e, r));
    }

    private void requestShopSecNotifyStatus(NormalTaskParam param) {
        ApiService.getInstance().getShopSecNotifyStatus(param.valStr1,
                s -> postTask772(param, s),
                (c, e, r) -> onError772(c, e, r));
    }

    private void onFailure1316(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 1316);
    }

    private void postNormalResult509(NormalTaskParam param, String s) {
        try {
            NormalTaskParam normalTaskParam = new NormalTaskParam(509);
            normalTaskParam.valStr1 = param.valStr1;
            normalTaskParam.valStr2 = param.valStr2;
            normalTaskParam.valStr3 = param.valStr3;
            normalTaskParam.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 509);
        }
    }

    private void onFailure71(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 71);
    }

    private void requestResendAccessMessage(NormalTaskParam param) {
        ApiService.getInstance().resendAccessMessage(param.valStr1, param.valStr2,
                s -> postEvent350(s),
                (c, e, r) -> onError350(c, e, r));
    }

    private void requestSetAllShopNotifyStatus(Noti5TaskParam param) {
        ApiService.getInstance().setAllShopNotifyStatus(param.shopId, param.notifyAutoOn,
                param.notifySettingType, param.startAt, param.stopAt,
                param.repeatOn, param.secNotifyOn, param.inoutNotifyOn,
                param.aiFaceNotifyOn, param.posNotifyOn, param.airNotifyOn,
                param.posNotifyType, param.pushOn, param.plugNotifyOn,
                s -> postSetAllShopNotifyStatusResult(param, s),
                (c, e, r) -> onError771(c, e, r));
    }

    private void requestApplySharedCamera(NormalTaskParam param) {
        ApiService.getInstance().applySharedCamera(param.valString, param.valStr1, param.valStr2, param.onoff,
                s -> postTask75(param, s),
                (c, e, r) -> handleFailure75(c, e, r));
    }

    private void requestResendAccessPush(NormalTaskParam param) {
        ApiService.getInstance().resendAccessPush(param.valStr1, param.valStr2, param.valStr3,
                s -> postResult761(param, s),
                (c, e, r) -> reportFailure761(c, e, r));
    }

    private void requestPosNotifyStatus(SetScheduleTaskParam param) {
        ApiService.getInstance().getPosNotifyStatus(param.shopId,
                s -> postStringData610(s),
                (c, e, r) -> onFailure610(c, e, r));
    }

    private void onFailure58(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 58);
    }

    private void onFailure154(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 154);
    }

    private void postTimelineResult(TimelineTaskParam param, String jsonString) {
        try {
            TimelineTaskParam timelineParam = new TimelineTaskParam(606);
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
            Logger.error("e.getLocalizedMessage()");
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
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 814);
        }
    }

    private void postNormalResult551(NormalTaskParam param, String jsonStr) {
        try {
            TaskParam normalTaskParam = new NormalTaskParam(551);
            normalTaskParam.jsonString = jsonStr == null ? "" : jsonStr.toString();
            normalTaskParam.valString = param.valStr1;
            normalTaskParam.valString2 = param.valStr2;
            EventBus.getDefault().post(normalTaskParam);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 551);
        }
    }

    private void onFailure8(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 8);
    }

    private void onFailure201(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 201);
    }

    private void onFailure622(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 622);
    }

    private void onFailure817(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 817);
    }

    private void onFailure739(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 739);
    }

    private void onFailure1775(Call c, Throwable e, Response r) {
        postApiFailure(c, r, 1775);
    }

    private void requestSensorEventDetail(NormalTaskParam param) {
        ApiService.getInstance().getSensorEventDetail(param.valStr1, param.valString, param.valStr2,
                s -> postNormalTask308(s),
                (c, e, r) -> onError308(c, e, r));
    }

    private void requestSetAirNotifyConfig(NormalTaskParam param) {
        ApiService.getInstance().setShopNotifyConfigOfType(param.valString, NotifyConfigType.AIR, param.valString2, param.valString3, param.valString4,
                s -> postNormalTask775(param, s),
                (c, e, r) -> onError775(c, e, r));
    }

    // Sends API results and failures back to the app over the event bus.

	private void requestCreateShop(ShopTaskParam param)
	{
		ApiService.getInstance().createShop(param.mShop.getName(),
				param.mShop.getCategory(), param.mShop.getAddress(), param.mShop.getAddressDetail(),
				param.mShop.getPhone(),
				param.mShop.getZipCode(),
				body -> postCreateShopResult(body),
				(call,e1, response) -> reportError152(call, e1, response));
	}

	private void requestCameraEventCount(EventViewTaskParam param) {
		ApiService.getInstance().getCameraEventCount(param.valString, param._camId, param._zone, body -> {
            try {
                TaskParam task = new NormalTaskParam(26);
				if (body == null)
					task.jsonString = "";
				else
					task.jsonString = body.toString();
				EventBus.getDefault().post(task);
			} catch (Exception e) {
				Logger.error("e.getLocalizedMessage()");
				e.printStackTrace();
			}
        }, (call, e1, response) -> handleFailure26(call, e1, response));
	}

	private void requestPosDailySales(NormalTaskParam param) {
		ApiService.getInstance().getPosDailySales(param.valStr1, param.valStr2, body -> postNormalResult551(param, body), (call, e1, response) -> onFailure551(call, e1, response));
	}

	private void onFailure509(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 509);
	}

	private void parseInstallKey(String body) {
		try {
			TaskParam param = new NormalTaskParam(72);
			JSONObject jObject = new JSONObject(body);
			String code = jObject.getString("code");
			if("ok".equalsIgnoreCase(code)) {
				param.valString		= jObject.getString("installKey");
			}
			else
				param.valString		= "";

			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 72);
		}
	}

	private void requestInvalidateCvrPassword(NormalTaskParam param) {
		ApiService.getInstance().invalidateCvrPassword(param.valStr1,
                body -> postTask59(param, body),
                (call, e1, response) -> onError59(call, e1, response));
	}

	private void requestSetSensorNotifyConfig(Noti5TaskParam param) {
		ApiService.getInstance().setSensorNotifyConfig(param.sensorId, param.airNotifyOn, param.notifySettingType, param.minTemp, param.maxTemp, param.minHum, param.maxHum,
													   body -> postTask7750(param, body),
													   (call, e1, response) -> onError7750(call, e1, response)
		);
	}

	private void requestAddAccessStaff(ShopUserTaskParam param) {
		ApiService.getInstance().addAccessStaff(param.shopId, param.nickName, param.paycoId,
                body -> postAddAccessStaffResult(body), (call, e1, response) -> onError502(call, e1, response));
	}

	private void requestSensorFilter(NormalTaskParam param) {
		ApiService.getInstance().getSensorFilter(body -> postTaskResult760(body), (call, e1, response) -> handleFailure760(call, e1, response));
	}

	private void requestPosMonthlySales(NormalTaskParam param) {
		ApiService.getInstance().getPosMonthlySales(param.valStr1, param.valStr2,
                body -> postPosMonthlySalesResult(param, body),
                (call, e1, response) -> onFailure553(call, e1, response));
	}

	private void postIsFromToastMarketResult(String body) {
		try {
			TaskParam param = new FamilyTaskParam(999);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 999);
		}
	}

	private void postDeleteDidResult(TaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(816);
			param.valString = sparam.valString;
			param.valString2 = sparam.valString2;
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 816);
		}
	}

	private void onFailure22(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 22);
	}

	private void onFailure606(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 606);
	}

	private void onFailure814(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 814);
	}

	private void onFailure551(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 551);
	}

	private void postShopStaffTimeTableResult(TaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(2222);
			param.valString = sparam.valString;
			param.valString2 = sparam.valString2;
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 2222);
		}
	}

	private void postPosSalesSummary200Result(String body) {
		try {
			TaskParam param = new NormalTaskParam(200);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 200);
		}
	}

	private void postResult63(String body) {
		try {
			TaskParam param = new NormalTaskParam(63);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 63);
		}
	}

	private void postSetSensorsState2Result(NormalTaskParam sparam, String body) {
		try {
			NormalTaskParam param = new NormalTaskParam(806);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			param.valString = sparam.valString;
			param.valString2 = sparam.valString2;
			param.onoff = sparam.onoff;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 806);
		}
	}

	private void postControlInstallSensorResult(NormalTaskParam sparam, String body) {
		try {
			NormalTaskParam param = new NormalTaskParam(735);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			param.valString = sparam.valString;
			param.valStr1 = sparam.valStr1;
			param.valString2 = sparam.valString2;
			param.valString3 = sparam.valString3;

			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 735);
		}
	}

	private void postSetShopSalesNotifyStatusResult(NormalTaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(777);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			param.valString = sparam.valString;
			param.valString2 = sparam.valString2;
			param.valString3 = sparam.valString3;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 777);
		}
	}

	private void requestSetCameraOrderV2(CameraListTaskParam param) {
		ApiService.getInstance().setCameraOrderV2(param.camId, body -> postTask18(body),
                (call, e1, response) -> onFailure18(call, e1, response));
	}

	private void requestSetShopAlarmIconStatus(NormalTaskParam param) {
		ApiService.getInstance().setShopAlarmIconStatus(param.valString, param.valString2,
                body -> postSetShopAlarmIconStatusResult(param, body),
                (call, e1, response) -> onFailure779(call, e1, response));
	}

	private void requestSetWifi(NormalTaskParam param) {
		ApiService.getInstance().setWifi(param.valString, param.valStr1, param.valStr2, String.valueOf(param.valInt1),
                body -> postNormalTask65(body),
                (call, e1, response) -> onError65(call, e1, response));
	}

	private void requestSensorMoveEventDetail(NormalTaskParam param) {
		ApiService.getInstance().getSensorMoveEventDetail(param.valStr1, param.valStr2, param.valStr3, param.valString2, param.onoff,
                body -> postTask762(param, body),
                (call, e1, response) -> handleFailure762(call, e1, response));
	}

	private void requestPosSalesSummary550(NormalTaskParam param) {
		ApiService.getInstance().getPosSalesSummary(param.valStr1,
                body -> postResult550(param, body),
                (call, e1, response) -> reportFailure550(call, e1, response));
	}

	/**
	 * Unlike postInstallModeBySensor2Result, the valStr1..3 fields keep their own names on the result for id
	 * 508.
	 */
	private void postAccessWeeklyHistoryResult(NormalTaskParam sparam, String body) {
		try {
			NormalTaskParam param = new NormalTaskParam(508);
			param.valStr1 = sparam.valStr1;
			param.valStr2 = sparam.valStr2;
			param.valStr3 = sparam.valStr3;
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 508);
		}
	}

	private void onFailure72(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 72);
	}

	private void requestSetShopCameraOrder(NormalTaskParam param) {
		ApiService.getInstance().setShopCameraOrder(param.valString, param.valString2,
                body -> postStringData201(body),
                (call, e1, response) -> onFailure201(call, e1, response));
	}

	private void requestSetPlugNotifyConfig(NormalTaskParam param) {
		// This uses the same endpoint as requestSetSecurityNotifyConfig, but with NotifyConfigType.PLUG.
		// Only the ids 1775 and 773 tell the two results apart.
		ApiService.getInstance().setShopNotifyConfigOfType(param.valString, NotifyConfigType.PLUG, param.valString2, param.valString3, param.valString4,
                body -> postNormalResult1775(param, body),
                (call, e1, response) -> onFailure1775(call, e1, response));
	}

	private void requestSetTimeZone2(NormalTaskParam param) {
		ApiService.getInstance().setTimeZone2(param.valString, param.valStr1,
                body -> postTask67(body),
                (call, e1, response) -> onError67(call, e1, response));
	}

	private void requestAlarmZoneList2(CameraTaskParam param) {
		ApiService.getInstance().getAlarmZoneList2(param.valString, param.mId, param.mType, body -> {
			try {
                TaskParam task = new CameraTaskParam(24);
				if (body == null) {
					task.jsonString = "";
				} else {
                    task.jsonString = body.toString();
                }
				EventBus.getDefault().post(task);
			} catch (Exception e) {
				Logger.error("e.getLocalizedMessage()");
				e.printStackTrace();
			}
		}, (call, e1, response) -> reportError24(call, e1, response));
	}

	private void requestPosWeeklySales(NormalTaskParam param) {
		ApiService.getInstance().getPosWeeklySales(param.valStr1, param.valStr2,
                body -> postResult552(param, body),
                (call, e1, response) -> reportFailure552(call, e1, response));
	}

	private void onFailure999(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 999);
	}

	private void onFailure816(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 816);
	}

	private void postAllCameraNotifyResult(String body) {
		try {
			TaskParam param = new CameraTaskParam(60);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 60);
		}
	}

	private void postEvTimelineResult607(EvTimelineTaskParam sparam, String body) {
		try {
            EvTimelineTaskParam param = new EvTimelineTaskParam(607);
			param.scale = sparam.scale;
			param.camId = sparam.camId;
			param.callStartTime = sparam.start_t;
			param.callEndTime = sparam.end_t;
			param.setEventFilter(sparam.getEventFilter());
			param.centerTime = sparam.centerTime;
			param.isPrev = sparam.isPrev;
			param.nextTime = sparam.nextTime;

			if (body == null) body = "";
			JSONObject jObject = new JSONObject(body);
			JSONArray jArr = jObject.getJSONArray("events");

			postTimelineEvents(param, jArr);

			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 607);
		}
	}

	private void postAccessNotifyStatusResult(String body) {
		try {
			TaskParam param = new CameraTaskParam(512);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 512);
		}
	}

	private void postPosMonthlySalesResult(NormalTaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(553);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			param.valString = sparam.valStr1;
			param.valString2 = sparam.valStr2;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 553);
		}
	}

	private void onFailure2222(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 2222);
	}

	private void onFailure200(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 200);
	}

	private void onFailure63(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 63);
	}

	private void onFailure806(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 806);
	}

	private void onFailure735(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 735);
	}

	private void onFailure777(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 777);
	}

	private void requestPosSalesSummary200(NormalTaskParam param) {
		ApiService.getInstance().getPosSalesSummary(param.valString,
                body -> postPosSalesSummary200Result(body),
                (call, e1, response) -> onFailure200(call, e1, response));
	}

	private void requestSetShopSalesNotifyStatus(NormalTaskParam param) {
		ApiService.getInstance().setShopSalesNotifyStatus(param.valString, param.valString2.equalsIgnoreCase("on"), param.valString3,
                body -> postSetShopSalesNotifyStatusResult(param, body),
                (call, e1, response) -> onFailure777(call, e1, response));
	}

	private void requestDeleteGroupShare(NormalTaskParam param) {
        ApiService.getInstance().deleteGroupShare(param.valString,
                body -> postTask73(body),
                (call, e1, response) -> onFailure73(call, e1, response));
	}

	private void requestFamilyMembers(FamilyTaskParam param) {
		ApiService.getInstance().getAccessSummary(body -> postFamilyEvent106(body), (call, e1, response) -> reportError106(call, e1, response));
	}

	private void requestSensorSupportList2(TaskParam param) {
		ApiService.getInstance().getSensorSupportList2(param.valString, body -> postResult2112(param, body), (call, e1, response) -> reportFailure2112(call, e1, response));
	}

	private void onFailure508(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 508);
	}

	private void postInstallModeBySensor2Result(NormalTaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(732);
			param.valString = sparam.valStr1;
			param.valString2 = sparam.valStr2;
			param.valString3 = sparam.valStr3;
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 732);
		}
	}

	private void requestSetSharedCameraOrder(CameraListTaskParam param) {
		ApiService.getInstance().setSharedCameraOrder(param.camId,
												   body -> postSetSharedCameraOrderResult(body),
												   (call, e1, response) -> reportFailure19(call, e1, response));
	}

	private void requestSetSecurityNotifyConfig(NormalTaskParam param) {
		ApiService.getInstance().setShopNotifyConfigOfType(param.valString, NotifyConfigType.SECURITY, param.valString2, param.valString3, param.valString4,
                body -> postSecurityResult(param, body),
                (call, e1, response) -> reportFailure773(call, e1, response));
	}

	private void requestConfirmCvrPassword(NormalTaskParam param) {
		ApiService.getInstance().confirmCvrPassword(param.valStr1, param.valStr2, body -> postNormalResult58(param, body), (call, e1, response) -> onFailure58(call, e1, response));
	}

	private void requestGeoFence2(NormalTaskParam param) {
		ApiService.getInstance().getGeoFence2(param.valStr1, body -> postNormalTask301(body), (call, e1, response) -> onError301(call, e1, response));
	}

	private void requestSensorEventList3(TaskParam param) {
		ApiService.getInstance().getSensorEventList3(param.valString, param.valString2, param.valString3, body -> postTaskResult2011(param, body), (call, e1, response) -> handleFailure2011(call, e1, response));
	}

	private void postDeleteCameraAlarmZoneResult(String body) {
		try {
			TaskParam param = new NormalTaskParam(94);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 94);
		}
	}

	private void postRemoveAccessStaffResult(String body) {
		try {
			TaskParam param = new ShopUserTaskParam(503);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 503);
		}
	}

	private void onFailure60(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 60);
	}

	private void onFailure607(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 607);
	}

	private void onFailure512(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 512);
	}

	private void onFailure553(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 553);
	}

	private void postResult208(String body) {
		try {
			TaskParam param = new NormalTaskParam(208);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 208);
		}
	}

	private void postSetSharedCameraOrderResult(String body) {
		try {
			TaskParam param = new NormalTaskParam(19);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 19);
		}
	}

	private void postSetPowerAutoOnOffResult(String body) {
		try {
			TaskParam param = new NormalTaskParam(61);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 61);
		}
	}

	/**
	 * Only bool1 is copied back with the body under id 705. This catch skips the Logger call that
	 * the other helpers make.
	 */
	private void postSetDoorLockPasswordResult(NormalTaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(705);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			param.bool1 = sparam.bool1;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 705);
		}
	}

	/**
	 * As in postPosMonthlySalesResult, valStr1 and valStr2 are moved into valString and valString2 on the
	 * result for id 736.
	 */
	private void postSetSensorNameResult(NormalTaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(736);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			param.valString = sparam.valStr1;
			param.valString2 = sparam.valStr2;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 736);
		}
	}

	private void postSecurityResult(NormalTaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(773);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			param.valString = sparam.valString;
			param.valString2 = sparam.valString2;
			param.valString3 = sparam.valString3;
			param.valString4 = sparam.valString4;
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 773);
		}
	}

	private void requestExportAccessEmail(NormalTaskParam param) {
		ApiService.getInstance().exportAccessEmail(param.valString, param.valStr1, param.valStr2, body -> postResult205(body), (call, e1, response) -> reportFailure205(call, e1, response));
	}

	private void requestSetPosNotifyStatus(SetScheduleTaskParam param) {
		ApiService.getInstance().setPosNotifyStatus(param.shopId, param.bool1, param.bool2, body -> postResult609(body), (call, e1, response) -> reportFailure609(call, e1, response));
	}

	private void requestIsFromToastMarket(NormalTaskParam param) {
		ApiService.getInstance().isFromToastMarket(param.valStr1,
                body -> postIsFromToastMarketResult(body),
                (call, e1, response) -> onFailure999(call, e1, response));
	}

	private void requestAllShopStaff(NormalTaskParam param) {
		ApiService.getInstance().getAllShopStaff(param.valString, body -> postTask2005(param, body), (call, e1, response) -> onError2005(call, e1, response));
	}

	private void requestSensorEventList4(TaskParam param) {
		ApiService.getInstance().getSensorEventList4(param.valString, body -> postTaskResult2012(param, body), (call, e1, response) -> handleFailure2012(call, e1, response));
	}

	private void postAccessHistoryResult(NormalTaskParam sparam, String body) {
		try {
			NormalTaskParam param = new NormalTaskParam(515);
			param.valStr1 = sparam.valStr1;
			param.valStr2 = sparam.valStr2;
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e) {
			Logger.error("e.getLocalizedMessage()");
			e.printStackTrace();
			postApiError(e.hashCode(), e.toString(), 515);
		}
	}

	private void onFailure732(Call call, Throwable e, Response response) {
		postApiFailure(call, response, 732);
	}

	private void requestSetCameraAlarmZoneArea(NormalTaskParam param) {
		ApiService.getInstance().setCameraAlarmZoneArea(param.valString, param.valStr3, param.valStr1, param.onoff, param.valStr2,
                body -> postResult92(param, body),
                (call, e1, response) -> reportFailure92(call, e1, response));
	}

	private void requestSetShopTimeTableAlarm2(TaskParam param) {
		ApiService.getInstance().setShopTimeTableAlarm2(param.valString, param.bool1, body -> postResult2221(param, body), (call, e1, response) -> reportFailure2221(call, e1, response));
	}

	/**
	 * Success is posted through postDeleteCameraAlarmZoneResult, so it arrives as id 94, and failure goes through
	 * reportFailure94.
	 */
	private void requestDeleteCameraAlarmZone(NormalTaskParam param) {
		ApiService.getInstance().deleteCameraAlarmZone(param.valString, param.valString3,
                body -> postDeleteCameraAlarmZoneResult(body),
                (call, e1, response) -> reportFailure94(call, e1, response));
	}

	private void requestAllShopForString(NormalTaskParam param) {
		ApiService.getInstance().getAllShopForString(body -> postTask2001(param, body), (call, e1, response) -> onFailure2001(call, e1, response));
	}

	private void requestShareShopReceivers(NormalTaskParam param) {
		ApiService.getInstance().getShareShopReceivers(param.valString,
                body -> postTask192(body),
                (call, e1, response) -> reportError192(call, e1, response));
	}



    private void reportFailure94(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 94);
    }

    private void reportFailure503(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 503);
    }

    private void postResult811(String s) {
        try {
            TaskParam param = new NormalTaskParam(811);
            param.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 811);
        }
    }

    private void postResult506(String s) {
        try {
            TaskParam param = new NormalTaskParam(506);
            param.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 506);
        }
    }

    private void postResult550(NormalTaskParam original, String s) {
        try {
            NormalTaskParam result = new NormalTaskParam(550);
            result.valStr1 = original.valStr1;
            result.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 550);
        }
    }

    private void reportFailure208(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 208);
    }

    private void reportFailure19(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 19);
    }

    private void reportFailure61(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 61);
    }

    private void reportFailure705(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 705);
    }

    private void reportFailure736(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 736);
    }

    private void reportFailure773(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 773);
    }

    private void requestSetAllCameraNotify(final SetScheduleTaskParam task) {
        ApiService.getInstance().setAllCameraNotify(task.camId, task.onoff, s -> postSetAllCameraNotifyResult(s), (call, error, response) -> handleFailure623(call, error, response));
    }

    private void requestSetStaffTimeTableAlarm2(final TaskParam task) {
        ApiService.getInstance().setStaffTimeTableAlarm2(task.valString, task.valString2, task.valString3, task.bool1, s -> postSetStaffTimeTableAlarm2Result(task, s), (call, error, response) -> handleFailure2226(call, error, response));
    }

    private void requestDeleteGroup(CameraGroupParam task) {
        ApiService.getInstance().deleteGroup(task.groupId, s -> postShopResult165(s), (call, error, response) -> reportFailure165(call, error, response));
    }

    private void requestGeoFromIp(final NormalTaskParam task) {
        ApiService.getInstance().getGeoFromIp(s -> parseCountryCode(s), (call, error, response) -> onFailure71(call, error, response));
    }

    private void requestTimeZoneList2(NormalTaskParam task) {
        ApiService.getInstance().getTimeZoneList2(s -> postEvent66(s), (call, error, response) -> reportError66(call, error, response));
    }

    private void reportFailure21(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 21);
    }

    private void reportFailure515(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 515);
    }

    private void postCameraList15(String s) {
        try {
            CameraListTaskParam param = new CameraListTaskParam(15);
            param.dataArray = parseContentList2(new JSONArray(s));
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 15);
        }
    }

    private void requestSetCameraCvrOnOff(final NormalTaskParam task) {
        ApiService.getInstance().setCameraCvrOnOff(task.valStr1, task.onoff, task.valStr2, s -> postTaskResult56(task, s), (call, error, response) -> handleFailure56(call, error, response));
    }

    private void requestSetStaffTimeTable2(final TaskParam task) {
        ApiService.getInstance().setStaffTimeTable2(task.valString, task.valString2, task.valString3, task.valString4, s -> postTaskResult2223(task, s), (call, error, response) -> handleFailure2223(call, error, response));
    }

    private void requestDeleteCamera(final NormalTaskParam task) {
        ApiService.getInstance().deleteCamera(task.valString, s -> postResult90(s), (call, error, response) -> reportFailure90(call, error, response));
    }

    private void requestNoopWithCallbacks(NormalTaskParam task) {
        ApiService.getInstance().noopWithCallbacks(s -> parseInstallKey(s), (call, error, response) -> onFailure72(call, error, response));
    }

    private void requestEventTimeline(final EvTimelineTaskParam evTask) {
        DecimalFormat Formatter = new DecimalFormat("#");
        new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");
        ApiService.getInstance().getCameraTimeline(evTask.shopId, evTask.camId, evTask.contentType, Formatter.format(evTask.start_t), Formatter.format(evTask.end_t), "24h", s -> postEvTimelineEvents(evTask, s), (call, error, response) -> onError9(call, error, response));
    }

    private void postShopResult165(String s) {
        try {
            TaskParam param = new ShopTaskParam(165);
            param.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 165);
        }
    }

    private void postResult2225(TaskParam original, String s) {
        try {
            TaskParam result = new NormalTaskParam(2225);
            result.valString = original.valString;
            result.valString2 = original.valString2;
            result.valString3 = original.valString3;
            result.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 2225);
        }
    }

    private void reportFailure811(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 811);
    }

    private void reportFailure506(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 506);
    }

    private void reportFailure550(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 550);
    }

    private void postFamilyResult96(String s) {
        try {
            TaskParam param = new FamilyTaskParam(96);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 96);
        }
    }

    private void postResult205(String s) {
        try {
            TaskParam param = new NormalTaskParam(205);
            param.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 205);
        }
    }

    private void postResult87(String s) {
        try {
            TaskParam param = new NormalTaskParam(87);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 87);
        }
    }

    private void postResult788(String s) {
        try {
            TaskParam param = new NormalTaskParam(788);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 788);
        }
    }

    private void postResult74(String s) {
        try {
            TaskParam param = new NormalTaskParam(74);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 74);
        }
    }

    private void postResult609(String s) {
        try {
            TaskParam param = new NormalTaskParam(609);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 609);
        }
    }

    private void requestSetCvrPassword(final NormalTaskParam task) {
        ApiService.getInstance().setCvrPassword(task.valStr1, task.valStr2, s -> postTask57(task, s), (call, error, response) -> handleFailure57(call, error, response));
    }

    private void requestCreateShare2(final NormalTaskParam task) {
        ApiService.getInstance().createShare2(task.valString, task.valStr1, task.valStr2, s -> postTask168(task, s), (call, error, response) -> handleFailure168(call, error, response));
    }

    private void requestDeleteCameraClip(final NormalTaskParam task) {
        ApiService.getInstance().deleteCameraClip(task.valString, task.valStr1, s -> postNormalTask41(s), (call, error, response) -> handleFailure41(call, error, response));
    }

    private void requestInstallModeBySensor2(final NormalTaskParam task) {
        ApiService.getInstance().getInstallModeBySensor2(task.valStr1, task.valStr2, task.valStr3, s -> postInstallModeBySensor2Result(task, s), (call, error, response) -> onFailure732(call, error, response));
    }

    private void loadTimeline2(TimelineTaskParam results) {
        DecimalFormat Formatter = new DecimalFormat("#");
        new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");

        int scale = results.scale;
        if (scale == 0) scale = 1;

        if (scale == 10) scaleLabel = "10m";
        else if (scale == 1) scaleLabel = "1h";
        else if (scale == 6) scaleLabel = "6h";
        else if (scale == 24) scaleLabel = "24h";

        long start_t = results.start_t;
        long end_t = results.end_t;

        boolean hasResult = false;
        CamDataHelper CamDataHelper = com.milevo.toastcambiz.data2.CamDataHelper.getInstance(AppStateManager.getInstance().getContext());

        try {
            // DB loading
            Cursor c = CamDataHelper.queryTimRange(results.camId, scale, results.start_t, results.end_t);
            if (c != null && c.getCount() > 0) hasResult = true;
            if (c != null) c.close();

            long nextStartTime = start_t;
            long nextEndTime = end_t;
            if (!hasResult) {
                // take the call range from an overlapping cached range, if any
                Cursor overlap = CamDataHelper.queryTimOverlap(results.camId, scale, results.start_t, results.end_t);
                if (overlap != null && overlap.getCount() > 0) {
                    overlap.moveToFirst();

                    try {
                        nextStartTime = overlap.getLong(overlap.getColumnIndex("start_t"));
                        nextEndTime = overlap.getLong(overlap.getColumnIndex("end_t"));

                        start_t = results.start_t;
                        end_t = results.end_t;
                    } catch (Exception e) {
                        Logger.error("e.getLocalizedMessage()");
                        e.printStackTrace();
                    }
                }
                overlap.close();
            }

            TimelineTaskParam param = new TimelineTaskParam(10);
            param.scale = scale;
            param.camId = results.camId;
            param.callStartTime = nextStartTime;
            param.callEndTime = nextEndTime;
            param.setCamera(results.getCamera());
            param.needUpdateDB = false;

            // event count
            Cursor eventCursor = CamDataHelper.queryEveRange(results.camId, scale, results.start_t, results.end_t);
            try {
                if (eventCursor != null && eventCursor.getCount() > 0) {
                    eventCursor.moveToFirst();
                    while (true) {
                        param.addEvent(new TimelineItem(
                                // camId, uid, gid, start_t, end_t, start_play_t, end_play_t
                                results.camId,
                                eventCursor.getString(eventCursor.getColumnIndex("uid")),
                                eventCursor.getString(eventCursor.getColumnIndex("gid")),
                                eventCursor.getLong(eventCursor.getColumnIndex("start_t")),
                                eventCursor.getLong(eventCursor.getColumnIndex("end_t")),
                                eventCursor.getLong(eventCursor.getColumnIndex("start_play_t")),
                                eventCursor.getLong(eventCursor.getColumnIndex("end_play_t")),
                                eventCursor.getInt(eventCursor.getColumnIndex("zone_id")),
                                eventCursor.getString(eventCursor.getColumnIndex("zone_in")),
                                eventCursor.getString(eventCursor.getColumnIndex("zone_index_group")),
                                eventCursor.getString(eventCursor.getColumnIndex("z_color"))));

                        if (!eventCursor.moveToNext()) break;
                    }
                }
                eventCursor.close();
            } catch (Exception e) {
                Logger.error("e.getLocalizedMessage()");
                e.printStackTrace();
            }

            // cvr count
            Cursor cvrCursor = CamDataHelper.queryCoverage(results.camId, results.start_t, results.end_t);
            try {
                if (cvrCursor != null && cvrCursor.getCount() > 0) {
                    cvrCursor.moveToFirst();
                    while (true) {
                        param.addCvr(new TimeSpan(
                                results.camId,
                                "1",
                                cvrCursor.getLong(cvrCursor.getColumnIndex("start_t")),
                                cvrCursor.getLong(cvrCursor.getColumnIndex("end_t"))
                        ));
                        if (!cvrCursor.moveToNext()) break;
                    }
                }
                cvrCursor.close();
            } catch (Exception e) {
                Logger.error("e.getLocalizedMessage()");
                e.printStackTrace();
            }

            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
        }

        // nothing cached for this range: fetch it from the server
        if (!hasResult) {
            int callScale = scale;
            ApiService.getInstance().getCameraTimeline(results.shopId, results.camId, results.contentType, Formatter.format(start_t), Formatter.format(end_t), scaleLabel, new ApiService.SuccessCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    try {
                        TimelineTaskParam param = new TimelineTaskParam(10);
                        final JSONObject data;
                        final JSONArray events;
                        final JSONArray recTimes;

                        param.camId = results.camId;
                        param.scale = callScale;
                        param.callStartTime = results.start_t;
                        param.callEndTime = results.end_t;
                        param.setCamera(results.getCamera());

                        data = new JSONObject(s == null ? "" : s);
                        events = data.getJSONArray("events");
                        recTimes = data.has("recTimes") ? data.getJSONArray("recTimes") : null;
                        postZoneEvents(param, events);
                        if (recTimes != null && recTimes.length() > 0) postTimelineRanges(param.camId, param, recTimes);

                        param.needUpdateDB = true;
                        EventBus.getDefault().post(param);
                    } catch (Exception e) {
                        Logger.error("e.getLocalizedMessage()");
                        e.printStackTrace();
                    }
                }
            }, (call, e, response) -> onError10(call, e, response));
        }
    }

    private void postShareResult28(NormalTaskParam original, String s) {
        try {
            TaskParam result = new NormalTaskParam(28);
            if ("date".equalsIgnoreCase(original.valString)) result.valString = "0";
            else if ("cameraId".equalsIgnoreCase(original.valString)) result.valString = "1";
            else if ("shared".equalsIgnoreCase(original.valString)) result.valString = "2";
            else if ("b2b".equalsIgnoreCase(original.valString)) result.valString = "3";
            else if ("shop".equalsIgnoreCase(original.valString)) result.valString = "5";
            else if ("sharedShop".equalsIgnoreCase(original.valString)) result.valString = "6";
            result.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 28);
        }
    }

    private void postResult763(NormalTaskParam original, String s) {
        try {
            NormalTaskParam result = new NormalTaskParam(763);
            result.jsonString = s == null ? "" : s.toString();
            result.valString = original.valStr1;
            result.valString2 = original.valStr2;
            result.onoff = original.onoff;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 763);
        }
    }

    private void reportFailure15(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 15);
    }

    private void requestSetGroupShareOption(final NormalTaskParam task) {
        ApiService.getInstance().setGroupShareOption(task.valString, s -> postEvent183(s), (call, error, response) -> reportError183(call, error, response));
    }

    private void requestCreateShareShop(final NormalTaskParam task) {
        ApiService.getInstance().createShareShop(task.valString, task.valStr1, task.valStr2, task.onoff, task.onoff2, task.onoff3, task.onoff4, s -> postEvent191(task, s), (call, error, response) -> reportError191(call, error, response));
    }

    private void requestDeleteCameraClipsByIds(final NormalTaskParam task) {
        ApiService.getInstance().deleteCameraClipsByIds(task.valStr1, s -> postTaskResult98(s), (call, error, response) -> handleFailure98(call, error, response));
    }

    public static ArrayList<ContentData> parseContentList2(JSONArray data) {
        ArrayList<ContentData> parsedData = new ArrayList<>();

        for (int index = 0; index < data.length(); index++) {
            try {
                parsedData.add(parseContentData(data.getJSONObject(index)));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return parsedData;
    }

    private void requestNextPage(final NormalTaskParam task) {
        ApiService.getInstance().getCameraEventWithRange("next", task.valStr3, task.valString, task.valStr1, task.valStr2, task.onoff, task.varObj.toString(), task.valInt1, s -> postTask46(task, s), (call, error, response) -> onError46(call, error, response));
    }

    private void reportFailure165(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 165);
    }

    private void reportFailure2225(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 2225);
    }

    private void postResult750(NormalTaskParam original, String s) {
        try {
            TaskParam result = new NormalTaskParam(750);
            result.jsonString = s == null ? "" : s.toString();
            result.valString = original.valStr1;
            result.valString2 = original.valStr2;
            result.valString3 = original.valStr3;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 750);
        }
    }

    private void postResult2002(NormalTaskParam original, String s) {
        try {
            NormalTaskParam result = new NormalTaskParam(2002);
            result.jsonString = s == null ? "" : s.toString();
            result.valString = original.valString;
            result.valStr1 = original.valStr1;
            result.valInt1 = original.valInt1;
            result.valStr2 = original.valStr2;
            result.valInt2 = original.valInt2;
            result.valString3 = original.valString3;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 2002);
        }
    }

    private void postResult552(NormalTaskParam original, String s) {
        try {
            TaskParam result = new NormalTaskParam(552);
            result.jsonString = s == null ? "" : s.toString();
            result.valString = original.valStr1;
            result.valString2 = original.valStr2;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 552);
        }
    }

    /**
     * Sends API requests, posts their results and failures onto the event bus,
     * and parses camera content.
     */


    private void requestDeleteShareShop(final NormalTaskParam task) {
        ApiService.getInstance().deleteShareShop(task.valString,
                body -> postTask194(body),
                (call, tr, response) -> onFailure194(call, tr, response));
    }

    private void requestPosBillInfo(final NormalTaskParam task) {
        ApiService.getInstance().getPosBillInfo(task.valStr1, task.valStr2, task.valStr3, task.valString,
                body -> postTaskResult555(task, body),
                (call, tr, response) -> handleFailure555(call, tr, response));
    }

    private void reportFailure96(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 96);
    }

    private void reportFailure205(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 205);
    }

    private void reportFailure87(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 87);
    }

    private void reportFailure788(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 788);
    }

    private void reportFailure74(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 74);
    }

    private void reportFailure609(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 609);
    }

    private void requestSetPowerOnOff2(final NormalTaskParam task) {
        ApiService.getInstance().setPowerOnOff2(task.valString, task.onoff ? "on" : "off",
                body -> postEvent187(body),
                (call, tr, response) -> onError187(call, tr, response));
    }

    private void requestSetShopOrder(final NormalTaskParam task) {
        ApiService.getInstance().setShopOrder(task.valString,
                body -> postTask79(task, body),
                (call, tr, response) -> handleFailure79(call, tr, response));
    }

    private void reportFailure28(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 28);
    }

    private void requestCvrToken(final CameraTaskParam task) {
        ApiService.getInstance().getCvrToken(task.mId, task.mType,
                body -> {
                    try {
                        CameraTaskParam taskData = new CameraTaskParam(23);
                        taskData.mId = task.mId;
                        taskData.mType = task.mType;
                        taskData.valString = task.valString;
                        taskData.jsonString = body == null ? "" : body.toString();
                        EventBus.getDefault().post(taskData);
                    } catch (Exception e) {
                        Logger.error("e.getLocalizedMessage()");
                        e.printStackTrace();
                    }
                },
                (call, tr, response) -> handleFailure23(call, tr, response));
    }

    public static ContentData parseContentData(JSONObject jObj) {
        try {
            boolean recordStatus = false;
            try {
                recordStatus = "on".equalsIgnoreCase(jObj.getString("streamStatus").trim());
            } catch (Exception ex) {
                Logger.error("e.getLocalizedMessage()");
            }

            try {
                String _recType = jObj.has("recordType") ? jObj.getString("recordType") : "";
                if ("event".equalsIgnoreCase(_recType)) {
                    recordStatus = true;
                }
            } catch (Exception ex) {
                Logger.error("e.getLocalizedMessage()");
                ex.printStackTrace();
            }

            boolean streamStatus = false;
            boolean controlStatus = false;
            try {
                if ("on".equalsIgnoreCase(jObj.getString("controlStatus").trim())
                        || "CS".equalsIgnoreCase(jObj.getString("controlStatus").trim())) {
                    streamStatus = true;
                    controlStatus = true;
                } else if ("rde".equalsIgnoreCase(jObj.getString("controlStatus").trim())) {
                    streamStatus = false;
                    controlStatus = false;
                } else {
                    streamStatus = "rds".equalsIgnoreCase(jObj.getString("controlStatus").trim());
                    controlStatus = true;
                }
            } catch (Exception ex) {
                Logger.error("e.getLocalizedMessage()");
                streamStatus = false;
                controlStatus = false;
            }

            boolean onAir = false;
            try {
                onAir = "on".equalsIgnoreCase(jObj.getString("streamStatusConfig").trim());
            } catch (Exception ex) {
                Logger.error("e.getLocalizedMessage()");
            }

            String serviceType = jObj.toString().contains("serviceType") ? jObj.getString("serviceType") : "";
            long endTime = jObj.has("saveEndDate") ? jObj.getLong("saveEndDate") : 0L;
            boolean isCloud = true;
            if (jObj.has("cloud")) {
                isCloud = jObj.getBoolean("cloud");

                if (!isCloud) {
                    serviceType = "n/a";
                    endTime = 0;
                }
            }

            ContentData cData = new ContentData(jObj.getString("id"), jObj.getString("labelName"),
                    (jObj.toString().contains("thumbnailPath") ? jObj.getString("thumbnailPath") : ""),
                    recordStatus,
                    streamStatus,
                    onAir,
                    controlStatus,
                    1,
                    true,
                    serviceType,
                    endTime,
                    (jObj.getLong("regDate") > 0 ? new Date(jObj.getLong("regDate")) : new Date()));

            try {
                if (jObj.has("serviceEndDate")) {
                    cData.setServiceEndDate(jObj.getLong("serviceEndDate"));
                }
                if (jObj.toString().contains("isBleSupport")) {
                    cData.setUsesBle(jObj.getInt("isBleSupport") == 1 ? true : false);
                }
            } catch (Exception e) {
                Logger.error("e.getLocalizedMessage()");
                e.printStackTrace();
                cData.setUsesBle(false);
            }

            try {
                if (jObj.toString().contains("serialNo")
                        && jObj.getString("serialNo").trim().length() > 4) {
                    cData.setSerialId(jObj.getString("serialNo"));
                } else {
                    cData.setSerialId(cData.getIpcamId());
                }
            } catch (Exception e) {
                Logger.error("e.getLocalizedMessage()");
                e.printStackTrace();
                cData.setSerialId(cData.getIpcamId());
            }
            if (jObj.has("modelName")) {
                cData.setModelName(jObj.getString("modelName"));
            }

            try {
                String _recType = jObj.has("recordType") ? jObj.getString("recordType") : "";
                if (jObj.has("recorderType")) {
                    cData.setRecType(jObj.getString("recorderType"), _recType);
                } else {
                    cData.setRecType("cvr", "");
                }
            } catch (Exception ex) {
                Logger.error("e.getLocalizedMessage()");
                ex.printStackTrace();
                cData.setRecType("cvr", "");
            }
            return cData;
        } catch (Throwable thrown) {
            // JSON errors are passed on unchecked
            throw rethrow(thrown);
        }
    }

    private static RuntimeException rethrow(Throwable thrown) {
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }

    private void requestNoopWithIdAndCallbacks(final NormalTaskParam task) {
        ApiService.getInstance().noopWithIdAndCallbacks(task.valString,
                body -> postNormalTask169(body),
                (call2, tr2, response2) -> onError169(call2, tr2, response2));
    }

    private void requestSetSecurityNotify2(final SetScheduleTaskParam task) {
        ApiService.getInstance().setSecurityNotify2(task.camId, task.onoff,
                body -> postSetSecurityNotify2Result(body),
                (call, tr, response) -> onFailure184(call, tr, response));
    }

    private void requestSetNotifyType2(final SetScheduleTaskParam task) {
        ApiService.getInstance().setNotifyType2(task.camId, NotifyEventType.valueOf(task.notiType),
                body -> postResult63(body),
                (call2, tr2, response2) -> onFailure63(call2, tr2, response2));
    }

    private void requestSetSecurityNotifyTime2(final SetScheduleTaskParam task) {
        ApiService.getInstance().setSecurityNotifyTime2(task.camId, task.onoff,
                task.stime, task.etime, task.repDay,
                body -> postTask182(body),
                (call2, tr2, response2) -> onError182(call2, tr2, response2));
    }

    private void requestDoorLockManager208(final TaskParam task) {
        ApiService.getInstance().getDoorLockManager(body -> postResult208(body),
                (call, tr, response) -> reportFailure208(call, tr, response));
    }

    private void requestCameraList2(final CameraListTaskParam task) {
        ApiService.getInstance().getAllCamerasToString(body -> postCameraList15(body),
                (call2, tr2, response2) -> reportFailure15(call2, tr2, response2));
    }

    private void requestUserInfo(final NormalTaskParam task) {
        ApiService.getInstance().getUserInfo(body -> postNormalTask13(body),
                (call2, tr2, response) -> onFailure13(call2, tr2, response));
    }

    private void requestEvTimeline2(final EvTimelineTaskParam task) {
        // scale: 10 -> 10m, 1 -> 1h, 6 -> 6h, 24 -> 24h; 0 counts as 1
        int scaleInt = task.scale == 0 ? 1 : task.scale;
        if (scaleInt == 10) {
            scaleLabel = "10m";
        } else if (scaleInt == 1) {
            scaleLabel = "1h";
        } else if (scaleInt == 6) {
            scaleLabel = "6h";
        } else if (scaleInt == 24) {
            scaleLabel = "24h";
        }

        DecimalFormat decimalFormat = new DecimalFormat("#");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");
        ApiService.getInstance().getCameraTimeline(task.shopId, task.camId, task.contentType,
                decimalFormat.format(task.start_t), decimalFormat.format(task.end_t), scaleLabel,
                body -> postEvTimelineResult(task, body),
                (call, tr, response) -> onFailure8(call, tr, response));
    }

    private void postResult90(String jsonStr) {
        try {
            TaskParam task = new NormalTaskParam(90);
            task.jsonString = jsonStr == null ? "" : jsonStr.toString();
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 90);
        }
    }

    private void postResult52(String jsonStr) {
        try {
            TaskParam task = new NormalTaskParam(52);
            task.jsonString = jsonStr == null ? "" : jsonStr.toString();
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 52);
        }
    }

    private void reportFailure750(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 750);
    }

    private void reportFailure552(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 552);
    }

    private void requestAllShopCameras(final CameraListTaskParam task) {
        ApiService.getInstance().getAllShopCameras(body -> postAllShopCamerasResult(body),
                (call, tr, response) -> reportFailure156(call, tr, response));
    }

    private void reportFailure156(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 156);
    }

    private void postAllShopCamerasResult(String jsonStr) {
        try {
            CameraListTaskParam task = new CameraListTaskParam(156);
            task.dataArray = parseContentList3(new JSONArray(jsonStr));
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 156);
        }
    }

    private void postNormalTask13(String jsonStr) {
        try {
            TaskParam task = new NormalTaskParam(13);
            task.jsonString = jsonStr == null ? "" : jsonStr.toString();
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 13);
        }
    }

    private void reportFailure166(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 166);
    }

    private void postCameraGroup166(final CameraGroupParam task, String jsonStr) {
        try {
            CameraGroupParam taskData = new CameraGroupParam(166);
            taskData.jsonString = jsonStr == null ? "" : jsonStr;
            taskData.groupName = task.mCameraGroupData.getGroupName();
            EventBus.getDefault().post(taskData);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 166);
        }
    }

    private void requestRenameCameraClip(final NormalTaskParam task) {
        ApiService.getInstance().renameCameraClip(task.valStr1, task.valStr2,
                body -> postFamilyEvent97(body),
                (call, tr, response) -> onError97(call, tr, response));
    }

    private void requestSetCameraMotionDetect(final NormalTaskParam task) {
        ApiService.getInstance().setCameraMotionDetect(task.valString, task.valString2.contains("motion"),
                body -> postNormalTask186(body),
                (call, tr, response) -> onError186(call, tr, response));
    }

    private void requestSetNotifyTime(final SetScheduleTaskParam task) {
        ApiService.getInstance().setNotifyTime(task.camId, task.onoff, task.isalways, task.stime, task.etime, task.repDay,
                body -> postStringData622(body),
                (call, tr, response) -> onFailure622(call, tr, response));
    }

    private void reportFailure170(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 170);
    }

    private void postResult92(NormalTaskParam task, String jsonStr) {
        try {
            NormalTaskParam taskData = new NormalTaskParam(92);
            taskData.jsonString = jsonStr == null ? "" : jsonStr.toString();
            taskData.onoff = task.onoff;
            taskData.valString = task.valString;
            taskData.valStr3 = task.valStr3;
            taskData.valStr2 = task.valStr2;
            EventBus.getDefault().post(taskData);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 92);
        }
    }

    private void postResult286(NormalTaskParam task, String jsonStr) {
        try {
            TaskParam taskData = new NormalTaskParam(286);
            taskData.valString = task.valString;
            taskData.valString2 = task.valString2;
            taskData.jsonString = jsonStr == null ? "" : jsonStr.toString();
            EventBus.getDefault().post(taskData);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 286);
        }
    }

    private void postResult170(String jsonStr) {
        try {
            TaskParam task = new NormalTaskParam(170);
            task.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 170);
        }
    }

    private void postResult2221(TaskParam task, String jsonStr) {
        try {
            TaskParam taskData = new NormalTaskParam(2221);
            taskData.valString = task.valString;
            taskData.bool1 = task.bool1;
            taskData.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(taskData);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 2221);
        }
    }

    private void postResult100(String jsonStr) {
        try {
            TaskParam task = new NormalTaskParam(100);
            task.jsonString = jsonStr == null ? "" : jsonStr.toString();
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 100);
        }
    }

    private void postResult761(NormalTaskParam task, String jsonStr) {
        try {
            TaskParam taskData = new NormalTaskParam(761);
            taskData.jsonString = jsonStr == null ? "" : jsonStr;
            taskData.valString = task.valStr1;
            taskData.valString2 = task.valStr2;
            taskData.valString3 = task.valStr3;
            EventBus.getDefault().post(taskData);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 761);
        }
    }

    private void postNormalTask41(String jsonStr) {
        try {
            TaskParam task = new NormalTaskParam(41);
            task.jsonString = jsonStr == null ? "" : jsonStr.toString();
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 41);
        }
    }

    private void postResult521(String jsonStr) {
        try {
            TaskParam task = new NormalTaskParam(521);
            task.jsonString = jsonStr == null ? "" : jsonStr.toString();
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 521);
        }
    }

    private void postResult786(String jsonStr) {
        try {
            TaskParam task = new NormalTaskParam(786);
            task.jsonString = jsonStr == null ? "" : jsonStr.toString();
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 786);
        }
    }

    private void postKeyedResult2003(NormalTaskParam task, String jsonStr) {
        try {
            NormalTaskParam taskData = new NormalTaskParam(2003);
            taskData.jsonString = jsonStr == null ? "" : jsonStr.toString();
            taskData.valString = task.valString;
            taskData.valStr1 = task.valStr1;
            taskData.valInt1 = task.valInt1;
            taskData.valStr2 = task.valStr2;
            taskData.valInt2 = task.valInt2;
            taskData.valString3 = task.valString3;
            EventBus.getDefault().post(taskData);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 2003);
        }
    }

    private void postResult2112(TaskParam task, String jsonStr) {
        try {
            TaskParam taskData = new NormalTaskParam(2112);
            taskData.valString = task.valString;
            taskData.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(taskData);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 2112);
        }
    }

    private ArrayList<ContentData> parseContentList3(JSONArray jsonArray) {
        ArrayList<ContentData> lst = new ArrayList<ContentData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject row = jsonArray.getJSONObject(i);

                String accessCamera = row.toString().contains("accessCamera") ? row.getString("accessCamera") : "";
                String thumbNail = row.toString().contains("thumbnailPath") ? row.getString("thumbnailPath") : "";
                Date regDate = row.getLong("regDate") > 0 ? new Date(row.getLong("regDate")) : new Date();
                String shopName = row.toString().contains("shopName") ? row.getString("shopName") : "";
                String shopId = row.toString().contains("shopId") ? row.getString("shopId") : "";
                String ipCamId = row.getString("id");
                String labelName = row.getString("labelName");

                ContentData cData = new ContentData(accessCamera, thumbNail, regDate, shopName, shopId, ipCamId, labelName);
                try {
                    if (row.toString().contains("serialNo")
                            && row.getString("serialNo").trim().length() > 4) {
                        cData.setSerialId(row.getString("serialNo"));
                    } else {
                        cData.setSerialId(cData.getIpcamId());
                    }
                } catch (Exception e) {
                    Logger.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                    cData.setSerialId(cData.getIpcamId());
                }

                try {
                    String _recType = row.has("recordType") ? row.getString("recordType") : "";
                    if (row.has("recorderType")) {
                        cData.setRecType(row.getString("recorderType"), _recType);
                    } else {
                        cData.setRecType("cvr", "");
                    }
                } catch (Exception ex) {
                    Logger.error("e.getLocalizedMessage()");
                    ex.printStackTrace();
                    cData.setRecType("cvr", "");
                }

                lst.add(cData);
            } catch (Exception e) {
                try {
                    Logger.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                } catch (Exception ee) {
                    Logger.error("e.getLocalizedMessage()");
                    ee.printStackTrace();
                }
            }
        }

        return lst;
    }

    private void requestPreview(final NormalTaskParam task) {
        ApiService.getInstance().getCameraEventWithRange("prev", task.valStr3, task.valString, task.valStr1, task.valStr2, task.onoff,
                task.varObj.toString(), task.valInt1,
                body -> postTask45(task, body),
                (call, tr, response) -> onFailure45(call, tr, response));
    }

    private void requestShopStaffTimeTable(final TaskParam task) {
        ApiService.getInstance().getShopStaffTimeTable(task.valString, task.valString2,
                body -> postShopStaffTimeTableResult(task, body),
                (call, tr, response) -> onFailure2222(call, tr, response));
    }

    private void requestDeleteSharedCamera(final NormalTaskParam task) {
        ApiService.getInstance().deleteSharedCamera(task.valString, task.valStr1,
                body -> postTask77(task, body),
                (call, tr, response) -> onError77(call, tr, response));
    }

    private void postCameraGroupTask162(String jsonStr) {
        try {
            TaskParam task = new CameraGroupParam(162);
            task.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 162);
        }
    }

    private void postCameraGroupTask511(String jsonStr) {
        try {
            TaskParam task = new CameraGroupParam(511);
            task.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 511);
        }
    }

    private void reportFailure511(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 511);
    }

    private void reportFailure92(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 92);
    }

    private void reportFailure286(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 286);
    }

    private void reportFailure2221(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 2221);
    }

    private void requestRejectShareShop(final NormalTaskParam task) {
        ApiService.getInstance().rejectShareShop(task.valString,
                body -> postEvent196(task, body),
                (call, tr, response) -> onError196(call, tr, response));
    }

    private void reportFailure763(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 763);
    }

    private void reportKeyedFailure2002(NormalTaskParam task, Call call, Throwable tr, Response response) {
        postApiFailureWithValue(call, response, 2002, task.valString + "_" + task.valStr1 + "_" + task.valInt1);
    }

    private void reportKeyedFailure2003(NormalTaskParam task, Call call, Throwable tr, Response response) {
        postApiFailureWithValue(call, response, 2003, task.valString + "_" + task.valStr1 + "_" + task.valInt1);
    }

    private void reportFailure90(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 90);
    }

    private void reportFailure52(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 52);
    }

    private void reportFailure100(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 100);
    }

    private void reportFailure761(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 761);
    }

    private void reportFailure786(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 786);
    }

    private void reportFailure2112(Call call, Throwable tr, Response response) {
        postApiFailure(call, response, 2112);
    }

    private void requestRejectGroup(final NormalTaskParam task) {
        ApiService.getInstance().rejectGroup(task.valString,
                body -> postRejectGroupResult(task, body),
                (call2, tr2, response2) -> reportError171(call2, tr2, response2));
    }


    private void postSetShopResult(String s) {
        try {
            TaskParam param = new ShopTaskParam(153);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 153);
        }
    }

    /**
     * Result for id 623, which matches the dispatch case that calls requestSetAllCameraNotify. The reply
     * carries only the body and none of the request's schedule fields.
     */
    private void postSetAllCameraNotifyResult(String s) {
        try {
            TaskParam param = new NormalTaskParam(623);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 623);
        }
    }

    /**
     * Result for id 82 (requestSetLedOnOff2). Only the response body is forwarded, so a subscriber
     * cannot tell which request it answers if several are in flight.
     */
    private void postSetLedOnOff2Result(String s) {
        try {
            TaskParam param = new NormalTaskParam(82);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 82);
        }
    }

    /**
     * Result for id 89 (requestFirmwareUpgrade2). Null and empty bodies become the same "".
     */
    private void postFirmwareUpgrade2Result(String s) {
        try {
            TaskParam param = new NormalTaskParam(89);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 89);
        }
    }

    /**
     * Result for id 193 (requestSetShareShopOption). The error path reports under 193 as well, so one
     * subscriber handles both outcomes.
     */
    private void postSetShareShopOptionResult(String s) {
        try {
            TaskParam param = new NormalTaskParam(193);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 193);
        }
    }

    private void postSetStaffTimeTableAlarm2Result(TaskParam param, String s) {
        try {
            TaskParam result = new NormalTaskParam(2226);
            result.valString = param.valString;
            result.valString2 = param.valString2;
            result.valString3 = param.valString3;
            result.bool1 = param.bool1;
            result.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 2226);
        }
    }

    private void requestSetPowerAutoOnOff(SetScheduleTaskParam param) {
        ApiService.getInstance().setPowerAutoOnOff(param.camId, param.onoff, param.stime, param.etime, param.repDay,
                s -> postSetPowerAutoOnOffResult(s),
                (call, e, response) -> reportFailure61(call, e, response));
    }

    private void requestDeleteShop(ShopTaskParam param) {
        ApiService.getInstance().deleteShop(param.mShop.getShopId(), s -> postDeleteShopResult(param, s),
                (call, e, response) -> onFailure154(call, e, response));
    }

    private void requestPosManager(NormalTaskParam param) {
        ApiService.getInstance().getPosManager(s -> postTask785(s),
                (call, e, response) -> reportError785(call, e, response));
    }

    private void postDidInfoResult(TaskParam param, String s) {
        try {
            TaskParam result = new NormalTaskParam(815);
            result.valString = param.valString;
            result.valString2 = param.valString2;
            result.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger.error("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 815);
        }
    }

    /**
     * Failure of the id 13 request (requestUserInfo) is reported under 13 so it reaches the
     * same subscribers as a success. The Throwable is not passed on. Only the call and the HTTP
     * response reach postApiFailure.
     */
    private void onFailure13(Call call, Throwable e, Response response) {
        postApiFailure(call, response, 13);
    }

    private void requestShopEnterStatus(NormalTaskParam param) {
        ApiService.getInstance().getShopEnterStatus(param.valString, param.valStr1, s -> postResult87(s),
                (call, e, response) -> reportFailure87(call, e, response));
    }

    public void dispatch(TaskParam task, int arg) {
        if (task == null) {
            return;
        }
        // The ids are sparse and not ordered by meaning. For example, 785 sends a NormalTaskParam
        // to requestPosManager, while 2226 passes the uncast TaskParam to requestSetStaffTimeTableAlarm2.
        // Adding a case means choosing a free id and the exact param class that callers build for
        // it.
        switch (task.getFuntinType()) {
            case 8: {
                requestEvTimeline2((EvTimelineTaskParam) task);
                break;
            }
            case 9: {
                requestEventTimeline((EvTimelineTaskParam) task);
                break;
            }
            case 10: {
                loadTimeline2((TimelineTaskParam) task);
                break;
            }
            case 13: {
                requestUserInfo((NormalTaskParam) task);
                break;
            }
            case 15: {
                requestCameraList2((CameraListTaskParam) task);
                break;
            }
            case 18: {
                requestSetCameraOrderV2((CameraListTaskParam) task);
                break;
            }
            case 19: {
                requestSetSharedCameraOrder((CameraListTaskParam) task);
                break;
            }
            case 20: {
                requestCameraInfo((CameraTaskParam) task);
                break;
            }
            case 21: {
                requestCameraConfig((CameraTaskParam) task);
                break;
            }
            case 22: {
                requestCameraLastActivity((CameraTaskParam) task);
                break;
            }
            case 23: {
                requestCvrToken((CameraTaskParam) task);
                break;
            }
            case 24: {
                requestAlarmZoneList2((CameraTaskParam) task);
                break;
            }
            case 26: {
                requestCameraEventCount((EventViewTaskParam) task);
                break;
            }
            case 28:
                requestAllCameraClips((NormalTaskParam) task);
                break;
            case 41:
                requestDeleteCameraClip((NormalTaskParam) task);
                break;
            case 45:
                requestPreview((NormalTaskParam) task);
                break;
            case 46:
                requestNextPage((NormalTaskParam) task);
                break;
            case 52:
                requestLogout((NormalTaskParam) task);
                break;
            case 53:
                requestDeleteUser((NormalTaskParam) task);
                break;
            case 56: {
                requestSetCameraCvrOnOff((NormalTaskParam) task);
                break;
            }
            case 57: {
                requestSetCvrPassword((NormalTaskParam) task);
                break;
            }
            case 58: {
                requestConfirmCvrPassword((NormalTaskParam) task);
                break;
            }
            case 59: {
                requestInvalidateCvrPassword((NormalTaskParam) task);
                break;
            }
            case 60: {
                requestAllCameraNotify((CameraTaskParam) task);
                break;
            }
            case 61: {
                requestSetPowerAutoOnOff((SetScheduleTaskParam) task);
                break;
            }
            case 63:
                requestSetNotifyType2((SetScheduleTaskParam) task);
                break;
            case 65:
                requestSetWifi((NormalTaskParam) task);
                break;
            case 66:
                requestTimeZoneList2((NormalTaskParam) task);
                break;
            case 67:
                requestSetTimeZone2((NormalTaskParam) task);
                break;
            case 71:
                requestGeoFromIp((NormalTaskParam) task);
                break;
            case 72: {
                requestNoopWithCallbacks((NormalTaskParam) task);
            }
            break;
            case 73: {
                requestDeleteGroupShare((NormalTaskParam) task);
            }
            break;
            case 74:
                requestSetSharedCameraOptions((NormalTaskParam) task);
                break;
            case 75:
                requestApplySharedCamera((NormalTaskParam) task);
                break;
            case 76:
                requestSharedCameraConfig((NormalTaskParam) task);
                break;
            case 77:
                requestDeleteSharedCamera((NormalTaskParam) task);
                break;
            case 78:
                requestSharedCameraReceivers((NormalTaskParam) task);
                break;
            case 79:
                requestSetShopOrder((NormalTaskParam) task);
                break;
            case 80:
                requestSetRotation((NormalTaskParam) task);
                break;
            case 82: {
                requestSetLedOnOff2((NormalTaskParam) task);
                break;
            }
            case 83:
                requestSetCameraMic((NormalTaskParam) task);
                break;
            case 84:
                requestSetMicValue2((NormalTaskParam) task);
                break;
            case 85:
                requestSetCameraName((NormalTaskParam) task);
                break;
            case 86:
                requestSetNightVision((NormalTaskParam) task);
                break;
            case 87:
                requestShopEnterStatus((NormalTaskParam) task);
                break;
            case 88: {
                requestSetRotation2((NormalTaskParam) task);
                break;
            }
            case 89: {
                requestFirmwareUpgrade2((NormalTaskParam) task);
                break;
            }
            case 90: {
                requestDeleteCamera((NormalTaskParam) task);
                break;
            }
            case 92: {
                requestSetCameraAlarmZoneArea((NormalTaskParam) task);
                break;
            }
            case 93:
                requestCreateAlarmZone2((NormalTaskParam) task);
                break;
            case 94:
                requestDeleteCameraAlarmZone((NormalTaskParam) task);
                break;
            case 96: {
                requestCreateCameraClip((ClipTaskParam) task);
                break;
            }
            case 97: {
                requestRenameCameraClip((NormalTaskParam) task);
                break;
            }
            case 98: {
                requestDeleteCameraClipsByIds((NormalTaskParam) task);
                break;
            }
            case 100: {
                requestCameraCloudInfo((NormalTaskParam) task);
                break;
            }
            case 106:
                // also runs the type 701 handler afterwards
                requestFamilyMembers((FamilyTaskParam) task);
                requestDoorLockStatus((NormalTaskParam) task);
                break;
            case 152: {
                requestCreateShop((ShopTaskParam) task);
                break;
            }
            case 153: {
                requestSetShop((ShopTaskParam) task);
                break;
            }
            case 154: {
                requestDeleteShop((ShopTaskParam) task);
                break;
            }
            case 156: {
                requestAllShopCameras((CameraListTaskParam) task);
                break;
            }
            case 160: {
                requestAllSharedGroups((CameraGroupParam) task);
                break;
            }
            case 161: {
                requestAllGroupsForString((CameraGroupParam) task);
                break;
            }
            case 162: {
                requestAddGroup2((CameraGroupParam) task);
                break;
            }
            case 165: {
                requestDeleteGroup((CameraGroupParam) task);
                break;
            }
            case 166: {
                requestSetGroup((CameraGroupParam) task);
                break;
            }
            case 167: {
                requestAllGroupReceivers((NormalTaskParam) task);
                break;
            }
            case 168: {
                requestCreateShare2((NormalTaskParam) task);
                break;
            }
            case 169: {
                requestNoopWithIdAndCallbacks((NormalTaskParam) task);
                break;
            }
            case 170: {
                requestRejectSharedCamera((NormalTaskParam) task);
                break;
            }
            case 171: {
                requestRejectGroup((NormalTaskParam) task);
                break;
            }
            case 182: {
                requestSetSecurityNotifyTime2((SetScheduleTaskParam) task);
                break;
            }
            case 183:
                requestSetGroupShareOption((NormalTaskParam) task);
                break;
            case 184:
                requestSetSecurityNotify2((SetScheduleTaskParam) task);
                break;
            case 186:
                requestSetCameraMotionDetect((NormalTaskParam) task);
                break;
            case 187:
                requestSetPowerOnOff2((NormalTaskParam) task);
                break;
            case 191:
                requestCreateShareShop((NormalTaskParam) task);
                break;
            case 192:
                requestShareShopReceivers((NormalTaskParam) task);
                break;
            case 193:
                requestSetShareShopOption((NormalTaskParam) task);
                break;
            case 194:
                requestDeleteShareShop((NormalTaskParam) task);
                break;
            case 195:
                requestSharedShop2((ShopListTaskParam) task);
                break;
            case 196:
                requestRejectShareShop((NormalTaskParam) task);
                break;
            case 200:
                requestPosSalesSummary200((NormalTaskParam) task);
                break;
            case 201:
                requestSetShopCameraOrder((NormalTaskParam) task);
                break;
            case 205:
                requestExportAccessEmail((NormalTaskParam) task);
                break;
            case 206:
                requestSetShopWorkTime((NormalTaskParam) task);
                break;
            case 208:
                requestDoorLockManager208(task);
                break;
            case 230:
                requestSetGeoAgreed((NormalTaskParam) task);
                break;
            case 231: {
                requestResendGeoAgreedPush((NormalTaskParam) task);
                break;
            }
            case 286:
                requestSetFrameRate2((NormalTaskParam) task);
                break;
            case 301: {
                requestGeoFence2((NormalTaskParam) task);
                break;
            }
            case 302:
                requestCreateGeoFence2((NormalTaskParam) task);
                break;
            case 303:
                requestSetGeoFence2((NormalTaskParam) task);
                break;
            case 306:
                requestPosEventTypeList306((NormalTaskParam) task);
                break;
            case 308: {
                requestSensorEventDetail((NormalTaskParam) task);
                break;
            }
            case 350:
                requestResendAccessMessage((NormalTaskParam) task);
                break;
            case 501:
                requestSetShopInOutCamera((NormalTaskParam) task);
                break;
            case 502: {
                requestAddAccessStaff((ShopUserTaskParam) task);
                break;
            }
            case 503: {
                requestRemoveAccessStaff((ShopUserTaskParam) task);
                break;
            }
            case 506:
                requestAllAccessStaff((NormalTaskParam) task);
                break;
            case 508:
                requestAccessWeeklyHistory((NormalTaskParam) task);
                break;
            case 509:
                requestAccessMonthlyHistory((NormalTaskParam) task);
                break;
            case 511:
                requestSetAccessEnterTime((NormalTaskParam) task);
                break;
            case 512:
                requestAccessNotifyStatus((SetScheduleTaskParam) task);
                break;
            case 513:
                requestSetShopNotifyConfig((SetScheduleTaskParam) task);
                break;
            case 515:
                requestAccessHistory((NormalTaskParam) task);
                break;
            case 519:
                fetchShopListDetail((ShopListTaskParam) task);
                break;
            case 520:
                fetchShopList((ShopListTaskParam) task);
                break;
            case 521:
                requestLogoutV2((NormalTaskParam) task);
                break;
            case 550:
                requestPosSalesSummary550((NormalTaskParam) task);
                break;
            case 551:
                requestPosDailySales((NormalTaskParam) task);
                break;
            case 552:
                requestPosWeeklySales((NormalTaskParam) task);
                break;
            case 553:
                requestPosMonthlySales((NormalTaskParam) task);
                break;
            case 555:
                requestPosBillInfo((NormalTaskParam) task);
                break;
            case 601:
                requestAllPos2((ShopTaskParam) task);
                break;
            case 602: {
                loadTimeline((TimelineTaskParam) task);
                break;
            }
            case 603: {
                requestPosEvents((PosTaskParam) task);
                break;
            }
            case 604: {
                requestPosEventTypeList604((NormalTaskParam) task);
                break;
            }
            case 605: {
                requestEventGroupList2((PosTaskParam) task);
                break;
            }
            case 606: {
                requestTimeline((TimelineTaskParam) task);
                break;
            }
            case 607: {
                requestEvTimeline((EvTimelineTaskParam) task);
                break;
            }
            case 608: {
                requestShopEvents((ShopTaskParam) task);
                break;
            }
            case 609:
                requestSetPosNotifyStatus((SetScheduleTaskParam) task);
                break;
            case 610:
                requestPosNotifyStatus((SetScheduleTaskParam) task);
                break;
            case 611:
                requestSetPosName2((NormalTaskParam) task);
                break;
            case 612:
                requestPosCurrentEventList((ShopTaskParam) task);
                break;
            case 622:
                requestSetNotifyTime((SetScheduleTaskParam) task);
                break;
            case 623:
                requestSetAllCameraNotify((SetScheduleTaskParam) task);
                break;
            case 701:
                requestDoorLockStatus((NormalTaskParam) task);
                break;
            case 702:
                requestDoorLockInfo((NormalTaskParam) task);
                break;
            case 705:
                requestSetDoorLockPassword((NormalTaskParam) task);
                break;
            case 706:
                requestDoorLockUserPassword((NormalTaskParam) task);
                break;
            case 732:
                requestInstallModeBySensor2((NormalTaskParam) task);
                break;
            case 733:
                requestSensorEventList((NormalTaskParam) task);
                break;
            case 735:
                requestControlInstallSensor((NormalTaskParam) task);
                break;
            case 736:
                requestSetSensorName((NormalTaskParam) task);
                break;
            case 738:
                requestSensorInfo((NormalTaskParam) task);
                break;
            case 739:
                requestSetSensorCamera((NormalTaskParam) task);
                break;
            case 750:
                requestSensorData((NormalTaskParam) task);
                break;
            case 760:
                requestSensorFilter((NormalTaskParam) task);
                break;
            case 761:
                requestResendAccessPush((NormalTaskParam) task);
                break;
            case 762:
                requestSensorMoveEventDetail((NormalTaskParam) task);
                break;
            case 763:
                requestCameraCvr((NormalTaskParam) task);
                break;
            case 770:
                requestShopNotifyStatus((NormalTaskParam) task);
                break;
            case 771:
                requestSetAllShopNotifyStatus((Noti5TaskParam) task);
                break;
            case 772:
                requestShopSecNotifyStatus((NormalTaskParam) task);
                break;
            case 773:
                requestSetSecurityNotifyConfig((NormalTaskParam) task);
                break;
            case 774:
                requestShopAirNotifyStatus((NormalTaskParam) task);
                break;
            case 775:
                requestSetAirNotifyConfig((NormalTaskParam) task);
                break;
            case 776:
                requestShopPosNotifyStatus((NormalTaskParam) task);
                break;
            case 777:
                requestSetShopSalesNotifyStatus((NormalTaskParam) task);
                break;
            case 778:
                requestShopIconNotifyStatus((NormalTaskParam) task);
                break;
            case 779:
                requestSetShopAlarmIconStatus((NormalTaskParam) task);
                break;
            case 785:
                requestPosManager((NormalTaskParam) task);
                break;
            case 786:
                requestAllSensors((NormalTaskParam) task);
                break;
            case 787:
                requestAccessManager((NormalTaskParam) task);
                break;
            case 788:
                requestApplyDvrInstall(task);
                break;
            case 789:
                requestDvrInstallStatus(task);
                break;
            case 790:
                requestSetGatewayCamera(task);
                break;
            case 791:
                requestInstallDomeAndBulletCamera2(task);
                break;
            case 801:
                requestAllDoorLocks((NormalTaskParam) task);
                break;
            case 802:
                requestDoorLockManager((NormalTaskParam) task);
                break;
            case 806:
                requestSetSensorsState2((NormalTaskParam) task);
                break;
            case 807:
                requestSetSensorsOnOff((NormalTaskParam) task);
                break;
            case 811: {
                requestDidPreInstallList(task);
                break;
            }
            case 812: {
                requestInstallDid(task);
                break;
            }
            case 813: {
                requestAllDids(task);
                break;
            }
            case 814: {
                requestDidsByShopId(task);
                break;
            }
            case 815: {
                requestDidInfo(task);
                break;
            }
            case 816: {
                requestDeleteDid(task);
                break;
            }
            case 817: {
                requestSetDidName(task);
                break;
            }
            case 999:
                requestIsFromToastMarket((NormalTaskParam) task);
                break;
            case 1160:
                requestSetNotifyCheck2((CameraTaskParam) task);
                break;
            case 1316:
                requestHasCameraPermission(task);
                break;
            case 1774:
                requestShopPlugNotifyStatus((NormalTaskParam) task);
                break;
            case 1775:
                requestSetPlugNotifyConfig((NormalTaskParam) task);
                break;
            case 2001:
                requestAllShopForString((NormalTaskParam) task);
                break;
            case 2002:
                requestSensorEventListPage((NormalTaskParam) task);
                break;
            case 2003:
                requestSensorEventListForWidget((NormalTaskParam) task);
                break;
            case 2005: {
                requestAllShopStaff((NormalTaskParam) task);
                break;
            }
            case 2006:
                requestAddress2((NormalTaskParam) task);
                break;
            case 2011:
                requestSensorEventList3(task);
                break;
            case 2012:
                requestSensorEventList4(task);
                break;
            case 2112:
                requestSensorSupportList2(task);
                break;
            case 2221:
                requestSetShopTimeTableAlarm2(task);
                break;
            case 2222:
                requestShopStaffTimeTable(task);
                break;
            case 2223:
                requestSetStaffTimeTable2(task);
                break;
            case 2225:
                requestDeleteStaffTimeTable2(task);
                break;
            case 2226: {
                requestSetStaffTimeTableAlarm2(task);
                break;
            }
            case 7740:
                requestSensorNotifyConfig((Noti5TaskParam) task);
                break;
            case 7750:
                requestSetSensorNotifyConfig((Noti5TaskParam) task);
                break;
            default:
                break;
        }
    }

}
