package com.milevo.toastcambiz.dispatch;

import com.milevo.toastcambiz.common.ApiService;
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
import com.milevo.toastcamcore.util.Logger2;

import org.greenrobot.eventbus.EventBus;

import retrofit2.b;
import retrofit2.q;

/**
 * Turns each queued TaskParam into a request by its function-type id. The result methods post
 * replies on the default EventBus under the same id that started the request, so subscribers match
 * replies by that id.
 */
public class TaskDispatcher {

    /**
     * Wraps the shop-detail response as a ShopTaskParam with id 153, the same id dispatch uses to
     * start fetchShopDetail. The other result wrappers here use NormalTaskParam, so subscribers
     * for 153 must expect this subclass.
     */
    private void postShopDetailResult(String s) {
        try {
            TaskParam param = new ShopTaskParam(153);
            // A null body becomes an empty string, so subscribers never see a null jsonString.
            // They must treat "" as "no data" rather than as valid JSON.
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            // If building or posting the result throws, the failure is reported under the same id
            // 153. The exception's hash code serves as the error code. It only distinguishes
            // instances and has no fixed meaning.
            postError(e.hashCode(), e.toString(), 153);
        }
    }

    /**
     * Result for id 623, which matches the dispatch case that calls requestSetSchedule2. The reply
     * carries only the body and none of the request's schedule fields.
     */
    private void postSetSchedule2Result(String s) {
        try {
            TaskParam param = new NormalTaskParam(623);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postError(e.hashCode(), e.toString(), 623);
        }
    }

    /**
     * Result for id 82 (requestStoreInfo). Only the response body is forwarded, so a subscriber
     * cannot tell which request it answers if several are in flight.
     */
    private void postStoreInfoResult(String s) {
        try {
            TaskParam param = new NormalTaskParam(82);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postError(e.hashCode(), e.toString(), 82);
        }
    }

    /**
     * Result for id 89 (loadNotification). Null and empty bodies become the same "".
     */
    private void postNotificationResult(String s) {
        try {
            TaskParam param = new NormalTaskParam(89);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postError(e.hashCode(), e.toString(), 89);
        }
    }

    /**
     * Result for id 193 (requestNotifyConfig). The error path reports under 193 as well, so one
     * subscriber handles both outcomes.
     */
    private void postNotifyConfigResult(String s) {
        try {
            TaskParam param = new NormalTaskParam(193);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postError(e.hashCode(), e.toString(), 193);
        }
    }

    /**
     * The reply for 2226 echoes valString, valString2, valString3 and bool1 from the originating
     * param. Subscribers can then tell which request this body belongs to, since several requests
     * of the same id may be outstanding.
     */
    private void postRecordInfoResult(TaskParam param, String s) {
        try {
            TaskParam result = new NormalTaskParam(2226);
            result.valString = param.valString;
            result.valString2 = param.valString2;
            result.valString3 = param.valString3;
            result.bool1 = param.bool1;
            // The body is assigned last, after the identifying fields are copied. If param is
            // null, the copy throws first and the error branch posts 2226 with no body.
            result.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postError(e.hashCode(), e.toString(), 2226);
        }
    }

    /**
     * Sends the schedule for camId: on/off flag, start and end times, and repeat days, all passed
     * through unchanged. Success and failure are routed to separate handlers, whose ids are
     * decided there.
     */
    private void requestSetSchedule3(SetScheduleTaskParam param) {
        ApiService.getInstance().setCameraSchedule(param.camId, param.onoff, param.stime, param.etime, param.repDay,
                s -> onSetSchedule3Success(s),
                (call, e, response) -> onSetSchedule3Failure(call, e, response));
    }

    /**
     * param is captured in the success callback so the handler can relate the reply to the shop it
     * asked for. mShop must be non-null, or getShopId throws before any request is sent.
     */
    private void requestShopInfo(ShopTaskParam param) {
        ApiService.getInstance().requestShop(param.mShop.getShopId(), s -> onShopInfoSuccess(param, s),
                (call, e, response) -> onShopInfoFailure(call, e, response));
    }

    /**
     * No field of param is sent. The request is the same for every task with id 785.
     */
    private void requestNormalData(NormalTaskParam param) {
        ApiService.getInstance().requestNormalData(s -> onNormalDataSuccess(s),
                (call, e, response) -> onNormalDataFailure(call, e, response));
    }

    /**
     * The reply for 815 echoes valString and valString2 but not valString3 or bool1, unlike the
     * 2226 reply. Subscribers can only match on those two strings.
     */
    private void postTaskPairResult(TaskParam param, String s) {
        try {
            TaskParam result = new NormalTaskParam(815);
            result.valString = param.valString;
            result.valString2 = param.valString2;
            // s is already a String, so toString returns the same text. Null still maps to "".
            result.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postError(e.hashCode(), e.toString(), 815);
        }
    }

    /**
     * Failure of the id 13 request (requestDeviceInfo2) is reported under 13 so it reaches the
     * same subscribers as a success. The Throwable is not passed on. Only the call and the HTTP
     * response reach handleFailure.
     */
    private void onDeviceInfo2Failure(b call, Throwable e, q response) {
        handleFailure(call, response, 13);
    }

    /**
     * Sends valString and valStr1, two differently named fields. Callers must fill valStr1, not
     * valString2, for id 87.
     */
    private void requestStringPair(NormalTaskParam param) {
        ApiService.getInstance().requestStringPair(param.valString, param.valStr1, s -> onStringPairSuccess(s),
                (call, e, response) -> onStringPairFailure(call, e, response));
    }

    /**
     * A null task is dropped without any callback. A type id with no case falls through to default
     * and is also ignored. Each case casts the task to the subclass its handler expects, so a task
     * built with a type id that doesn't match its class throws ClassCastException here, before any
     * request is made.
     */
    public void dispatch(TaskParam task, int arg) {
        if (task == null) {
            return;
        }
        // The ids are sparse and not ordered by meaning. For example, 785 sends a NormalTaskParam
        // to requestNormalData, while 2226 passes the uncast TaskParam to requestRecordInfo.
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
                requestDeviceInfo2((NormalTaskParam) task);
                break;
            }
            case 15: {
                requestCameraList2((CameraListTaskParam) task);
                break;
            }
            case 18: {
                requestCameraList((CameraListTaskParam) task);
                break;
            }
            case 19: {
                requestCameraSettings((CameraListTaskParam) task);
                break;
            }
            case 20: {
                loadCameraSnapshot((CameraTaskParam) task);
                break;
            }
            case 21: {
                loadCameraDetail((CameraTaskParam) task);
                break;
            }
            case 22: {
                loadCameraStream((CameraTaskParam) task);
                break;
            }
            case 23: {
                requestCameraInfo((CameraTaskParam) task);
                break;
            }
            case 24: {
                requestCameraSnapshot((CameraTaskParam) task);
                break;
            }
            case 26: {
                fetchEventView((EventViewTaskParam) task);
                break;
            }
            case 28:
                fetchNormalTask((NormalTaskParam) task);
                break;
            case 41:
                requestRecordDetail((NormalTaskParam) task);
                break;
            case 45:
                requestPreview((NormalTaskParam) task);
                break;
            case 46:
                requestNextPage((NormalTaskParam) task);
                break;
            case 52:
                requestBanners((NormalTaskParam) task);
                break;
            case 53:
                requestVersion((NormalTaskParam) task);
                break;
            case 56: {
                requestUpdateSetting((NormalTaskParam) task);
                break;
            }
            case 57: {
                requestDeviceList2((NormalTaskParam) task);
                break;
            }
            case 58: {
                requestRecordingRange((NormalTaskParam) task);
                break;
            }
            case 59: {
                requestCodeCheck((NormalTaskParam) task);
                break;
            }
            case 60: {
                handleType60((CameraTaskParam) task);
                break;
            }
            case 61: {
                requestSetSchedule3((SetScheduleTaskParam) task);
                break;
            }
            case 63:
                requestNotification((SetScheduleTaskParam) task);
                break;
            case 65:
                requestSubscribe((NormalTaskParam) task);
                break;
            case 66:
                requestSummary((NormalTaskParam) task);
                break;
            case 67:
                requestSession((NormalTaskParam) task);
                break;
            case 71:
                requestStatus2((NormalTaskParam) task);
                break;
            case 72: {
                requestConfig((NormalTaskParam) task);
            }
            break;
            case 73: {
                requestRoomSetting((NormalTaskParam) task);
            }
            break;
            case 74:
                handleType74((NormalTaskParam) task);
                break;
            case 75:
                requestSettings((NormalTaskParam) task);
                break;
            case 76:
                loadDeviceInfo((NormalTaskParam) task);
                break;
            case 77:
                requestPairWithStr((NormalTaskParam) task);
                break;
            case 78:
                loadSensorData((NormalTaskParam) task);
                break;
            case 79:
                requestWithValue((NormalTaskParam) task);
                break;
            case 80:
                requestRecord((NormalTaskParam) task);
                break;
            case 82: {
                requestStoreInfo((NormalTaskParam) task);
                break;
            }
            case 83:
                requestUserProfile((NormalTaskParam) task);
                break;
            case 84:
                requestPointHistory((NormalTaskParam) task);
                break;
            case 85:
                requestMyPage((NormalTaskParam) task);
                break;
            case 86:
                requestFavorites((NormalTaskParam) task);
                break;
            case 87:
                requestStringPair((NormalTaskParam) task);
                break;
            case 88: {
                requestLatest((NormalTaskParam) task);
                break;
            }
            case 89: {
                loadNotification((NormalTaskParam) task);
                break;
            }
            case 90: {
                requestAccountInfo((NormalTaskParam) task);
                break;
            }
            case 92: {
                requestDeviceRegistration((NormalTaskParam) task);
                break;
            }
            case 93:
                handleType93((NormalTaskParam) task);
                break;
            case 94:
                requestMessageList((NormalTaskParam) task);
                break;
            case 96: {
                fetchClip((ClipTaskParam) task);
                break;
            }
            case 97: {
                applyStringPair((NormalTaskParam) task);
                break;
            }
            case 98: {
                handleType98((NormalTaskParam) task);
                break;
            }
            case 100: {
                fetchNormalTaskString((NormalTaskParam) task);
                break;
            }
            // The same object is cast twice, first to FamilyTaskParam and then to NormalTaskParam.
            // Its class must satisfy both casts. If only the first holds, the family request has
            // already been issued when the second cast throws.
            case 106:
                // also runs the type 701 handler afterwards
                requestFamilyMembers((FamilyTaskParam) task);
                handleType701((NormalTaskParam) task);
                break;
            case 152: {
                uploadShopInfo((ShopTaskParam) task);
                break;
            }
            case 153: {
                fetchShopDetail((ShopTaskParam) task);
                break;
            }
            case 154: {
                requestShopInfo((ShopTaskParam) task);
                break;
            }
            case 156: {
                requestCameraListPage((CameraListTaskParam) task);
                break;
            }
            case 160: {
                loadCameraGroupList((CameraGroupParam) task);
                break;
            }
            case 161: {
                loadCameraGroups((CameraGroupParam) task);
                break;
            }
            case 162: {
                updateCameraGroup((CameraGroupParam) task);
                break;
            }
            case 165: {
                requestCameraGroup((CameraGroupParam) task);
                break;
            }
            case 166: {
                fetchCameraGroupData((CameraGroupParam) task);
                break;
            }
            case 167: {
                loadPosData((NormalTaskParam) task);
                break;
            }
            case 168: {
                requestMemberUpdate((NormalTaskParam) task);
                break;
            }
            case 169: {
                requestStringValue((NormalTaskParam) task);
                break;
            }
            case 170: {
                requestValueData((NormalTaskParam) task);
                break;
            }
            case 171: {
                fetchValueData((NormalTaskParam) task);
                break;
            }
            case 182: {
                requestSchedule((SetScheduleTaskParam) task);
                break;
            }
            case 183:
                requestShareList((NormalTaskParam) task);
                break;
            case 184:
                requestScheduleAck((SetScheduleTaskParam) task);
                break;
            case 186:
                applyMotionSetting((NormalTaskParam) task);
                break;
            case 187:
                applyOnOff((NormalTaskParam) task);
                break;
            case 191:
                requestShareUpdate((NormalTaskParam) task);
                break;
            case 192:
                requestStatusPoll((NormalTaskParam) task);
                break;
            case 193:
                requestNotifyConfig((NormalTaskParam) task);
                break;
            case 194:
                requestStringWithCallback((NormalTaskParam) task);
                break;
            case 195:
                fetchShopListCameras((ShopListTaskParam) task);
                break;
            case 196:
                requestValueWithParam((NormalTaskParam) task);
                break;
            case 200:
                requestDeviceInfo((NormalTaskParam) task);
                break;
            case 201:
                requestDeviceList((NormalTaskParam) task);
                break;
            case 205:
                requestDeviceSharing((NormalTaskParam) task);
                break;
            case 206:
                requestPolicy((NormalTaskParam) task);
                break;
            case 208:
                // Handlers called without a cast accept any TaskParam subclass. They can only rely
                // on fields declared on TaskParam itself.
                requestSimple(task);
                break;
            case 230:
                fetchOnOffStatus((NormalTaskParam) task);
                break;
            case 231: {
                requestTimelineData((NormalTaskParam) task);
                break;
            }
            case 286:
                requestCouponList((NormalTaskParam) task);
                break;
            case 301: {
                requestPresetList((NormalTaskParam) task);
                break;
            }
            case 302:
                fetchNormalTaskStatus((NormalTaskParam) task);
                break;
            case 303:
                fetchNormalTaskRecord((NormalTaskParam) task);
                break;
            case 306:
                requestKaData((NormalTaskParam) task);
                break;
            case 308: {
                requestAirData((NormalTaskParam) task);
                break;
            }
            case 350:
                requestTwoStrings((NormalTaskParam) task);
                break;
            case 501:
                requestTwoValues((NormalTaskParam) task);
                break;
            case 502: {
                updateShopUser((ShopUserTaskParam) task);
                break;
            }
            case 503: {
                requestShopUserInfo((ShopUserTaskParam) task);
                break;
            }
            case 506:
                handleType506((NormalTaskParam) task);
                break;
            case 508:
                requestThreeValues((NormalTaskParam) task);
                break;
            case 509:
                requestTripleValues((NormalTaskParam) task);
                break;
            case 511:
                updateAccountInfo((NormalTaskParam) task);
                break;
            case 512:
                handleType512((SetScheduleTaskParam) task);
                break;
            case 513:
                requestSetSchedule((SetScheduleTaskParam) task);
                break;
            case 515:
                requestStr2Data((NormalTaskParam) task);
                break;
            case 519:
                fetchShopListDetail((ShopListTaskParam) task);
                break;
            case 520:
                fetchShopList((ShopListTaskParam) task);
                break;
            case 521:
                requestEvents((NormalTaskParam) task);
                break;
            case 550:
                requestShareInfo((NormalTaskParam) task);
                break;
            case 551:
                requestBind((NormalTaskParam) task);
                break;
            case 552:
                requestStreamInfo((NormalTaskParam) task);
                break;
            case 553:
                fetchDeviceSetting((NormalTaskParam) task);
                break;
            case 555:
                requestFourStrings((NormalTaskParam) task);
                break;
            case 601:
                requestShopBalance((ShopTaskParam) task);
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
                requestNotices((NormalTaskParam) task);
                break;
            }
            case 605: {
                requestPosData((PosTaskParam) task);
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
                requestScheduleSave((SetScheduleTaskParam) task);
                break;
            case 610:
                requestShopSchedule((SetScheduleTaskParam) task);
                break;
            case 611:
                requestCameraGroupSetting((NormalTaskParam) task);
                break;
            case 612:
                requestShopPosts((ShopTaskParam) task);
                break;
            case 622:
                requestScheduleRepeat((SetScheduleTaskParam) task);
                break;
            case 623:
                requestSetSchedule2((SetScheduleTaskParam) task);
                break;
            case 701:
                handleType701((NormalTaskParam) task);
                break;
            case 702:
                handleType702((NormalTaskParam) task);
                break;
            case 705:
                updateSettings((NormalTaskParam) task);
                break;
            case 706:
                handleType706((NormalTaskParam) task);
                break;
            case 732:
                requestUploadRecord((NormalTaskParam) task);
                break;
            case 733:
                loadCameraStatus((NormalTaskParam) task);
                break;
            case 735:
                handleType735((NormalTaskParam) task);
                break;
            case 736:
                handleType736((NormalTaskParam) task);
                break;
            case 738:
                loadCameraInfo((NormalTaskParam) task);
                break;
            case 739:
                handleType739((NormalTaskParam) task);
                break;
            case 750:
                requestSearch((NormalTaskParam) task);
                break;
            case 760:
                loadUserInfo((NormalTaskParam) task);
                break;
            case 761:
                requestValStrTriple((NormalTaskParam) task);
                break;
            case 762:
                requestScheduleUpdate((NormalTaskParam) task);
                break;
            case 763:
                requestValStrOnoff((NormalTaskParam) task);
                break;
            case 770:
                handleType770((NormalTaskParam) task);
                break;
            case 771:
                requestNotifySettings((Noti5TaskParam) task);
                break;
            case 772:
                handleType772((NormalTaskParam) task);
                break;
            case 773:
                updateSecurityNotify((NormalTaskParam) task);
                break;
            case 774:
                handleType774((NormalTaskParam) task);
                break;
            case 775:
                requestAirConfig((NormalTaskParam) task);
                break;
            case 776:
                requestValStr1Config((NormalTaskParam) task);
                break;
            case 777:
                updateOnOffSetting((NormalTaskParam) task);
                break;
            case 778:
                requestValStr1Data((NormalTaskParam) task);
                break;
            case 779:
                requestDevicePairing((NormalTaskParam) task);
                break;
            case 785:
                requestNormalData((NormalTaskParam) task);
                break;
            case 786:
                fetchInitialData((NormalTaskParam) task);
                break;
            case 787:
                requestStringData((NormalTaskParam) task);
                break;
            case 788:
                loadPlaybackUrl(task);
                break;
            case 789:
                handleType789(task);
                break;
            case 790:
                fetchTaskParams(task);
                break;
            case 791:
                fetchTaskValString(task);
                break;
            case 801:
                handleType801((NormalTaskParam) task);
                break;
            case 802:
                handleType802((NormalTaskParam) task);
                break;
            case 806:
                syncDeviceSettings((NormalTaskParam) task);
                break;
            case 807:
                fetchShopSharing((NormalTaskParam) task);
                break;
            case 811: {
                requestSettings2(task);
                break;
            }
            case 812: {
                requestItems(task);
                break;
            }
            case 813: {
                requestCount(task);
                break;
            }
            case 814: {
                fetchTaskByValue(task);
                break;
            }
            case 815: {
                fetchTaskPair(task);
                break;
            }
            case 816: {
                requestUserInfo(task);
                break;
            }
            case 817: {
                requestDetails(task);
                break;
            }
            case 999:
                requestSnapshotUrl((NormalTaskParam) task);
                break;
            case 1160:
                handleType1160((CameraTaskParam) task);
                break;
            case 1316:
                loadTaskResult(task);
                break;
            case 1774:
                requestValStr1Shop((NormalTaskParam) task);
                break;
            case 1775:
                updatePlugNotify((NormalTaskParam) task);
                break;
            case 2001:
                requestEventSummary((NormalTaskParam) task);
                break;
            case 2002:
                handleType2002((NormalTaskParam) task);
                break;
            case 2003:
                handleType2003((NormalTaskParam) task);
                break;
            case 2005: {
                requestRecordList((NormalTaskParam) task);
                break;
            }
            case 2006:
                requestStatus((NormalTaskParam) task);
                break;
            case 2011:
                requestPlaybackUrl(task);
                break;
            case 2012:
                requestPlaybackSession(task);
                break;
            case 2112:
                requestEventList(task);
                break;
            case 2221:
                requestSwitchState(task);
                break;
            case 2222:
                requestPairStrings(task);
                break;
            case 2223:
                requestUpdateOptions(task);
                break;
            case 2225:
                requestSettingsForTask(task);
                break;
            case 2226: {
                requestRecordInfo(task);
                break;
            }
            case 7740:
                requestSensorData((Noti5TaskParam) task);
                break;
            case 7750:
                updateNotifySetting((Noti5TaskParam) task);
                break;
            default:
                break;
        }
    }

}
