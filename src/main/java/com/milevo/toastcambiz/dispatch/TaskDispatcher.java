package com.milevo.toastcambiz.dispatch;

import com.milevo.toastcambiz.common.ApiService;
import com.milevo.toastcambiz.task.params.FamilyTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.PosTaskParam;
import com.milevo.toastcambiz.task.params.ShopTaskParam;
import com.milevo.toastcambiz.task.params.ShopUserTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcambiz.task.params.TimelineTaskParam;
import com.milevo.toastcamcore.util.Logger2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

import retrofit2.b;
import retrofit2.q;

// Issues API requests and posts their results, or their failures, as task events on the EventBus.
public class TaskDispatcher {
    String scaleLabel = "";

    private void requestMyPage(NormalTaskParam param) {
        // Sends setCameraName with valString and valStr1. The param goes along to the success path
        // so the result can carry request fields.
        ApiService.getInstance().setCameraName(param.valString, param.valStr1, (json) -> {
            this.postEvent85(param, json);
        }, (call, error, response) -> {
            this.reportError85(call, error, response);
        });
    }

    private void requestEvents(NormalTaskParam param) {
        ApiService.getInstance().logoutUserSession((json) -> {
            this.postNormalTask521(json);
        }, (call, error, response) -> {
            this.handleFailure521(call, error, response);
        });
    }

    private void requestVersion(NormalTaskParam param) {
        ApiService.getInstance().deleteUser((json) -> {
            this.postTaskResult53(json);
        }, (call, error, response) -> {
            this.handleFailure53(call, error, response);
        });
    }

    private void requestBanners(NormalTaskParam param) {
        ApiService.getInstance().logoutUser((json) -> {
            this.postNormalTask52(json);
        }, (call, error, response) -> {
            this.reportFailure52(call, error, response);
        });
    }

    private void requestStoreInfo(NormalTaskParam param) {
        // Sends setLedOnOff2 with valString and valStr1. Results and failures both use id 82.
        ApiService.getInstance().setLedOnOff2(param.valString, param.valStr1, (json) -> {
            this.postNormalJson82(json);
        }, (call, error, response) -> {
            this.handleFailure82(call, error, response);
        });
    }

    private void requestShopEvents(ShopTaskParam param) {
        // The whole param goes to the success path with the JSON, so paging fields such as date
        // and next stay with the result.
        ApiService.getInstance().getPosEventList(param.date, param.next, param.pageSize, param.posId, param.eventTps, param.shopId, param.valString, param.valString2, (json) -> {
            this.postShopTaskResult(param, json);
        }, (call, error, response) -> {
            this.onError608(call, error, response);
        });
    }

    private void requestUserInfo(TaskParam param) {
        // Sends deleteDid with valString and valString2. The param goes along to the success path.
        ApiService.getInstance().deleteDid(param.valString, param.valString2, (json) -> {
            this.postIdsResult(param, json);
        }, (call, error, response) -> {
            this.onFailure816(call, error, response);
        });
    }

    private void requestSettings(TaskParam param) {
        // Sends deleteStaffTimeTable2 with three strings. The param goes along to the success
        // path.
        ApiService.getInstance().deleteStaffTimeTable2(param.valString, param.valString2, param.valString3, (json) -> {
            this.postResult2225(param, json);
        }, (call, error, response) -> {
            this.reportFailure2225(call, error, response);
        });
    }

    private void requestUserProfile(NormalTaskParam param) {
        // Sends setCameraMic with valString and valStr1. Results and failures both use id 83.
        ApiService.getInstance().setCameraMic(param.valString, param.valStr1, (json) -> {
            this.postTaskResult83(json);
        }, (call, error, response) -> {
            this.handleFailure83(call, error, response);
        });
    }

    private void requestFavorites(NormalTaskParam param) {
        // Sends setNightVision with valString and valStr1.
        ApiService.getInstance().setNightVision(param.valString, param.valStr1, (json) -> {
            this.postEvent86(json);
        }, (call, error, response) -> {
            this.onError86(call, error, response);
        });
    }

    private void requestNotices(NormalTaskParam param) {
        // getAllPos2 takes valStr1 and valStr2, not valString.
        ApiService.getInstance().getAllPos2(param.valStr1, param.valStr2, (json) -> {
            this.postTask604(json);
        }, (call, error, response) -> {
            this.onError604(call, error, response);
        });
    }

    private void requestShopBalance(ShopTaskParam param) {
        // Sends getShopCameraList with valString and bool1. The param goes along to the success
        // path.
        ApiService.getInstance().getShopCameraList(param.valString, param.bool1, (json) -> {
            this.postShopCameraResult(param, json);
        }, (call, error, response) -> {
            this.onFailure601(call, error, response);
        });
    }

    private void requestTimeline(TimelineTaskParam param) {
        // The "#" pattern writes the value as a whole number with no grouping separators and no
        // fraction. Fractions are rounded half-even, so 1500.5 becomes "1500", 1501.5 becomes
        // "1502" and 1234567.0 becomes "1234567".
        DecimalFormat format = new DecimalFormat("#");
        new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");
        // start_t and end_t go out as those integer strings. The param is passed on with the JSON,
        // so the success path has the requested camera and range.
        ApiService.getInstance().getPosCameraTimeline(param.camId, param.valString, format.format(param.start_t), format.format(param.end_t), "24h", param.valString2, param.valString3, (json) -> {
            this.postTimelineResult(param, json);
        }, (call, error, response) -> {
            this.onFailure606(call, error, response);
        });
    }

    private void requestShopUserInfo(ShopUserTaskParam param) {
        // Sends removeAccessStaff with shopId, paycoId and userId.
        ApiService.getInstance().removeAccessStaff(param.shopId, param.paycoId, param.userId, (json) -> {
            this.postShopUserResult(json);
        }, (call, error, response) -> {
            this.reportFailure503(call, error, response);
        });
    }

    private void requestPointHistory(NormalTaskParam param) {
        // setMicValue2 takes an int, read from valInt1.
        ApiService.getInstance().setMicValue2(param.valString, param.valInt1, (json) -> {
            this.postTask84(json);
        }, (call, error, response) -> {
            this.handleFailure84(call, error, response);
        });
    }

    private void requestCouponList(NormalTaskParam param) {
        // Sends setFrameRate2 with valString and valString2. The param goes along to the success
        // path.
        ApiService.getInstance().setFrameRate2(param.valString, param.valString2, (json) -> {
            this.postNormalTask286(param, json);
        }, (call, error, response) -> {
            this.reportFailure286(call, error, response);
        });
    }

    private void requestPosEvents(PosTaskParam param) {
        // Sends getPosTimeline with shop, pos and event types plus three strings.
        ApiService.getInstance().getPosTimeline(param.shopId, param.posId, param.eventTps, param.valString, param.valString2, param.valString3, (json) -> {
            this.postEvent603(json);
        }, (call, error, response) -> {
            this.reportError603(call, error, response);
        });
    }

    private void requestShopPosts(ShopTaskParam param) {
        // Sends getPosCurrentEventList. The param goes along to the success path.
        ApiService.getInstance().getPosCurrentEventList(param.shopId, param.posId, param.eventTps, param.valString, param.valString2, (json) -> {
            this.postNormalTask612(param, json);
        }, (call, error, response) -> {
            this.onError612(call, error, response);
        });
    }

    /**
     * Posts task 770 with the request's valStr1 moved into valString. Subscribers must read it
     * from valString, not valStr1.
     */
    private void postTaskResult770(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(770);
            // A null body becomes "", so subscribers never get a null jsonString.
            result.jsonString = json == null ? "" : json;
            result.valString = param.valStr1;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 770);
        }

    }

    /**
     * Posts task 555; valStr3 of the request comes back as valString.
     */
    private void postTaskResult555(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(555);
            result.jsonString = json == null ? "" : json;
            result.valString = param.valStr3;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 555);
        }

    }

    /**
     * Posts task 2012 and echoes valString, so a subscriber can tell which request this result
     * answers.
     */
    private void postTaskResult2012(TaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(2012);
            result.valString = param.valString;
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 2012);
        }

    }

    /**
     * Posts task 501 with only the JSON body; nothing from the request is echoed.
     */
    private void postTaskResult501(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(501);
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 501);
        }

    }

    /**
     * Posts task 790 and echoes valString from the request.
     */
    private void postTaskResult790(TaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(790);
            result.valString = param.valString;
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 790);
        }

    }

    /**
     * Posts task 56 and echoes valInt1 and onoff, so the subscriber sees which value and state
     * were sent.
     */
    private void postTaskResult56(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(56);
            result.jsonString = json == null ? "" : json;
            result.valInt1 = param.valInt1;
            result.onoff = param.onoff;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 56);
        }

    }

    /**
     * Posts task 93 with only the JSON body. toString on a String gives the same text.
     */
    private void postTaskResult93(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(93);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 93);
        }

    }

    /**
     * Each failure handler forwards only the call and the response, tagged with its task id. The
     * Throwable is not passed on. The id must match the one the success path posts, or subscribers
     * cannot pair the failure with its request.
     */
    private void handleFailure738(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 738);
    }

    private void handleFailure790(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 790);
    }

    private void handleFailure501(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 501);
    }

    /**
     * Posts task 2011 and echoes valString, valString2 and valString3 from the request.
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
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 2011);
        }

    }

    /**
     * Posts task 611 and echoes bool1 from the request.
     */
    private void postTaskResult611(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(611);
            result.bool1 = param.bool1;
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 611);
        }

    }

    /**
     * Posts task 802 with only the JSON body.
     */
    private void postTaskResult802(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(802);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 802);
        }

    }

    /**
     * Posts task 2223 and echoes all four string fields of the request.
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
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 2223);
        }

    }

    /**
     * Posts task 760 with only the JSON body.
     */
    private void postTaskResult760(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(760);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 760);
        }

    }

    /**
     * This result is a FamilyTaskParam, not a NormalTaskParam. EventBus delivers by event class,
     * so a subscriber for 98 must take FamilyTaskParam.
     */
    private void postTaskResult98(String json) {
        try {
            FamilyTaskParam result = new FamilyTaskParam(98);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 98);
        }

    }

    /**
     * Posts task 53; requestVersion sends its failures under the same id through handleFailure53.
     */
    private void postTaskResult53(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(53);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 53);
        }

    }

    /**
     * Posts task 733 with only the JSON body.
     */
    private void postTaskResult733(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(733);
            result.jsonString = json == null ? "" : json.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 733);
        }

    }

    /**
     * Posts task 774; valStr1 of the request comes back as valString.
     */
    private void postTaskResult774(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(774);
            result.jsonString = json == null ? "" : json.toString();
            result.valString = param.valStr1;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 774);
        }

    }

    /**
     * Posts task 83; requestUserProfile sends its failures under the same id through
     * handleFailure83.
     */
    private void postTaskResult83(String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(83);
            result.jsonString = json == null ? "" : json;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 83);
        }

    }

    /**
     * Posts task 738; valStr1 and valStr2 come back as valString and valString2.
     */
    private void postTaskResult738(NormalTaskParam param, String json) {
        try {
            NormalTaskParam result = new NormalTaskParam(738);
            result.jsonString = json == null ? "" : json.toString();
            result.valString = param.valStr1;
            result.valString2 = param.valStr2;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.error("e.getLocalizedMessage()");
            e.printStackTrace();
            this.postApiError(e.hashCode(), e.toString(), 738);
        }

    }

    private void handleFailure23(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 23);
    }

    private void handleFailure153(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 153);
    }

    private void handleFailure611(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 611);
    }

    private void handleFailure802(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 802);
    }

    private void handleFailure93(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 93);
    }

    private void handleFailure162(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 162);
    }

    private void handleFailure56(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 56);
    }

    private void handleFailure83(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 83);
    }

    private void handleFailure89(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 89);
    }

    private void handleFailure2011(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 2011);
    }

    private void handleFailure193(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 193);
    }

    private void handleFailure2223(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 2223);
    }

    private void handleFailure2226(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 2226);
    }

    private void handleFailure623(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 623);
    }

    private void handleFailure815(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 815);
    }

    private void handleFailure41(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 41);
    }

    private void handleFailure26(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 26);
    }

    private void handleFailure521(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 521);
    }

    private void handleFailure82(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 82);
    }

    private void handleFailure770(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 770);
    }

    private void handleFailure53(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 53);
    }

    private void handleFailure760(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 760);
    }

    private void handleFailure98(b call, Throwable error, q response) {
        this.postApiFailure(call, response, 98);
    }
}
