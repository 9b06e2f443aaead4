package com.milevo.toastcambiz.dispatch;
import com.milevo.toastcambiz.api.NotifyConfigType;
import com.milevo.toastcambiz.common.ApiService;
import com.milevo.toastcambiz.task.params.CameraListTaskParam;
import com.milevo.toastcambiz.task.params.CameraTaskParam;
import com.milevo.toastcambiz.task.params.EvTimelineTaskParam;
import com.milevo.toastcambiz.task.params.EventViewTaskParam;
import com.milevo.toastcambiz.task.params.FamilyTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.Noti5TaskParam;
import com.milevo.toastcambiz.task.params.SetScheduleTaskParam;
import com.milevo.toastcambiz.task.params.ShopTaskParam;
import com.milevo.toastcambiz.task.params.ShopUserTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.util.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

// Sends API results and failures back to the app over the event bus.
public class TaskDispatcher {

	private void uploadShopInfo(ShopTaskParam param)
	{
		// All six shop fields are passed by position, in the order name, category, address,
		// address detail, phone and zip code.
		ApiService.getInstance().createShop(param.mShop.getName(),
				param.mShop.getCategory(), param.mShop.getAddress(), param.mShop.getAddressDetail(),
				param.mShop.getPhone(),
				param.mShop.getZipCode(),
				body -> postShopEvent(body),
				(call,e1, response) -> reportError152(call, e1, response));
	}

	private void fetchEventView(EventViewTaskParam param) {
		ApiService.getInstance().getCameraEventCount(param.valString, param._camId, param._zone, body -> {
            try {
                TaskParam task = new NormalTaskParam(26);
				if (body == null)
					task.jsonString = "";
				else
					task.jsonString = body.toString();
				EventBus.getDefault().post(task);
			} catch (Exception e1) {
				Logger2.log("e.getLocalizedMessage()");
				e1.printStackTrace();
			}
        }, (call, e1, response) -> handleFailure26(call, e1, response));
	}

	private void requestBind(NormalTaskParam param) {
		// Success and failure both carry id 551. Keep the two numbers in step if either changes.
		ApiService.getInstance().getPosDailySales(param.valStr1, param.valStr2, body -> postNormalResult551(param, body), (call, e1, response) -> onFailure551(call, e1, response));
	}

	/**
	 * The throwable e1 is not passed on; postApiFailure gets only the call, the response and the
	 * id. Each onFailureNNN keeps its number equal to the success id of the same request, so
	 * subscribers can pair outcomes.
	 */
	private void onFailure509(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 509);
	}

	/**
	 * Only a "code" equal to "ok", in any letter case, yields the installKey. Any other code posts
	 * an empty valString under the same id 72. A body that doesn't parse, or lacks "code" or
	 * "installKey", goes to postApiError, also with id 72.
	 */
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
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 72);
		}
	}

	private void requestCodeCheck(NormalTaskParam param) {
		ApiService.getInstance().invalidateCvrPassword(param.valStr1,
                body -> postTask59(param, body),
                (call, e1, response) -> onError59(call, e1, response));
	}

	private void updateNotifySetting(Noti5TaskParam param) {
		// Sensor id, switch, type, then the temperature bounds followed by the humidity bounds, in
		// that order.
		ApiService.getInstance().setSensorNotifyConfig(param.sensorId, param.airNotifyOn, param.notifySettingType, param.minTemp, param.maxTemp, param.minHum, param.maxHum,
													   body -> postTask7750(param, body),
													   (call, e1, response) -> onError7750(call, e1, response)
		);
	}

	private void updateShopUser(ShopUserTaskParam param) {
		ApiService.getInstance().addAccessStaff(param.shopId, param.nickName, param.paycoId,
                body -> postShopUserEvent(body), (call, e1, response) -> onError502(call, e1, response));
	}

	private void loadUserInfo(NormalTaskParam param) {
		ApiService.getInstance().getSensorFilter(body -> postTaskResult760(body), (call, e1, response) -> handleFailure760(call, e1, response));
	}

	private void fetchDeviceSetting(NormalTaskParam param) {
		ApiService.getInstance().getPosMonthlySales(param.valStr1, param.valStr2,
                body -> postStrPairResult(param, body),
                (call, e1, response) -> onFailure553(call, e1, response));
	}

	/**
	 * A null body is sent as "" rather than skipped, so subscribers always get an id 999 event on
	 * success.
	 */
	private void handleFamilyResult(String body) {
		try {
			TaskParam param = new FamilyTaskParam(999);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 999);
		}
	}

	/**
	 * The request's two strings are carried on the id 816 result so the answer can be tied back to
	 * what was asked.
	 */
	private void postIdsResult(TaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(816);
			param.valString = sparam.valString;
			param.valString2 = sparam.valString2;
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 816);
		}
	}

	private void onFailure22(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 22);
	}

	private void onFailure606(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 606);
	}

	private void onFailure814(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 814);
	}

	private void onFailure551(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 551);
	}

	/**
	 * Only valString and valString2 are echoed with the body under id 2222. A null body is posted
	 * as "".
	 */
	private void postStringResult(TaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(2222);
			param.valString = sparam.valString;
			param.valString2 = sparam.valString2;
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 2222);
		}
	}

	/**
	 * This is the common shape of every helper here. A null body becomes "", the event goes out
	 * with the helper's id, and any exception is turned into postApiError with that same id.
	 */
	private void postSimpleResult(String body) {
		try {
			TaskParam param = new NormalTaskParam(200);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 200);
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
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 63);
		}
	}

	/**
	 * The result carries the request's strings and its onoff flag, so the subscriber can tell
	 * which switch and which state this answer is for.
	 */
	private void postDeviceOnOff(NormalTaskParam sparam, String body) {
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
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 806);
		}
	}

	/**
	 * Four request fields, including valStr1, are echoed on the id 735 result so the response can
	 * be matched to its request.
	 */
	private void postValuesResult(NormalTaskParam sparam, String body) {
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
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 735);
		}
	}

	private void postFlagResult(NormalTaskParam sparam, String body) {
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
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 777);
		}
	}

	private void requestCameraList(CameraListTaskParam param) {
		ApiService.getInstance().setCameraOrderV2(param.camId, body -> postTask18(body),
                (call, e1, response) -> onFailure18(call, e1, response));
	}

	private void requestDevicePairing(NormalTaskParam param) {
		ApiService.getInstance().setShopAlarmIconStatus(param.valString, param.valString2,
                body -> postNormalTaskResult(param, body),
                (call, e1, response) -> onFailure779(call, e1, response));
	}

	private void requestSubscribe(NormalTaskParam param) {
		// valInt1 is sent as its decimal text, so 5 becomes "5".
		ApiService.getInstance().setWifi(param.valString, param.valStr1, param.valStr2, String.valueOf(param.valInt1),
                body -> postNormalTask65(body),
                (call, e1, response) -> onError65(call, e1, response));
	}

	private void requestScheduleUpdate(NormalTaskParam param) {
		// Positional order is valStr1, valStr2, valStr3, valString2 and then onoff. The success
		// handler also gets param back for id 762.
		ApiService.getInstance().getSensorMoveEventDetail(param.valStr1, param.valStr2, param.valStr3, param.valString2, param.onoff,
                body -> postTask762(param, body),
                (call, e1, response) -> handleFailure762(call, e1, response));
	}

	private void requestShareInfo(NormalTaskParam param) {
		ApiService.getInstance().getPosSalesSummary(param.valStr1,
                body -> postResult550(param, body),
                (call, e1, response) -> reportFailure550(call, e1, response));
	}

	/**
	 * Unlike postStreamResult, the valStr1..3 fields keep their own names on the result for id
	 * 508.
	 */
	private void postTripleStrings(NormalTaskParam sparam, String body) {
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
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 508);
		}
	}

	private void onFailure72(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 72);
	}

	private void requestDeviceList(NormalTaskParam param) {
		ApiService.getInstance().setShopCameraOrder(param.valString, param.valString2,
                body -> postStringData201(body),
                (call, e1, response) -> onFailure201(call, e1, response));
	}

	private void updatePlugNotify(NormalTaskParam param) {
		// This uses the same endpoint as updateSecurityNotify, but with NotifyConfigType.PLUG.
		// Only the ids 1775 and 773 tell the two results apart.
		ApiService.getInstance().getShopSecurityNotifyStatus(param.valString, NotifyConfigType.PLUG, param.valString2, param.valString3, param.valString4,
                body -> postNormalResult1775(param, body),
                (call, e1, response) -> onFailure1775(call, e1, response));
	}

	private void requestSession(NormalTaskParam param) {
		ApiService.getInstance().setTimeZone2(param.valString, param.valStr1,
                body -> postTask67(body),
                (call, e1, response) -> onError67(call, e1, response));
	}

	private void requestCameraSnapshot(CameraTaskParam param) {
		ApiService.getInstance().getAlarmZoneList2(param.valString, param.mId, param.mType, body -> {
			try {
                TaskParam task = new CameraTaskParam(24);
				if (body == null) {
					task.jsonString = "";
				} else {
                    task.jsonString = body.toString();
                }
				EventBus.getDefault().post(task);
			} catch (Exception e1) {
				Logger2.log("e.getLocalizedMessage()");
				e1.printStackTrace();
			}
		}, (call, e1, response) -> reportError24(call, e1, response));
	}

	private void requestStreamInfo(NormalTaskParam param) {
		ApiService.getInstance().getPosWeeklySales(param.valStr1, param.valStr2,
                body -> postResult552(param, body),
                (call, e1, response) -> reportFailure552(call, e1, response));
	}

	private void onFailure999(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 999);
	}

	private void onFailure816(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 816);
	}

	/**
	 * The result is wrapped in a CameraTaskParam rather than a NormalTaskParam, under id 60.
	 */
	private void postCameraJson(String body) {
		try {
			TaskParam param = new CameraTaskParam(60);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 60);
		}
	}

	private void postEvTimelineResult(EvTimelineTaskParam sparam, String body) {
		try {
            EvTimelineTaskParam param = new EvTimelineTaskParam(607);
			param.scale = sparam.scale;
			param.camId = sparam.camId;
			// The request's start_t and end_t come back under the names callStartTime and
			// callEndTime, so subscribers read the window from those fields.
			param.callStartTime = sparam.start_t;
			param.callEndTime = sparam.end_t;
			param.setEventFilter(sparam.getEventFilter());
			param.centerTime = sparam.centerTime;
			param.isPrev = sparam.isPrev;
			param.nextTime = sparam.nextTime;

			// A null body turns into "", which new JSONObject rejects. So a null or non-object
			// body, or one with no "events" array, ends in postApiError with id 607 instead of a
			// timeline event.
			if (body == null) body = "";
			JSONObject jObject = new JSONObject(body);
			JSONArray jArr = jObject.getJSONArray("events");

			// The events array is handed over before param is posted, so whatever
			// postTimelineEvents does with param is in place when subscribers receive it.
			postTimelineEvents(param, jArr);

			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 607);
		}
	}

	/**
	 * This is also a CameraTaskParam, with id 512.
	 */
	private void postCameraStatus(String body) {
		try {
			TaskParam param = new CameraTaskParam(512);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 512);
		}
	}

	/**
	 * The request's valStr1 and valStr2 come back as valString and valString2, so subscribers must
	 * read the renamed fields, not valStr1/valStr2.
	 */
	private void postStrPairResult(NormalTaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(553);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			param.valString = sparam.valStr1;
			param.valString2 = sparam.valStr2;
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 553);
		}
	}

	private void onFailure2222(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 2222);
	}

	private void onFailure200(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 200);
	}

	private void onFailure63(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 63);
	}

	private void onFailure806(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 806);
	}

	private void onFailure735(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 735);
	}

	private void onFailure777(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 777);
	}

	/**
	 * The body is posted as id 200, and onFailure200 reports failures with the same id.
	 */
	private void requestDeviceInfo(NormalTaskParam param) {
		ApiService.getInstance().getPosSalesDetail(param.valString,
                body -> postSimpleResult(body),
                (call, e1, response) -> onFailure200(call, e1, response));
	}

	private void updateOnOffSetting(NormalTaskParam param) {
		// valString2 must be non-null here, or the call throws before any request is made. Only
		// "on", in any letter case, sends true; every other value sends false.
		ApiService.getInstance().setShopSalesNotifyStatus(param.valString, param.valString2.equalsIgnoreCase("on"), param.valString3,
                body -> postFlagResult(param, body),
                (call, e1, response) -> onFailure777(call, e1, response));
	}

	private void requestRoomSetting(NormalTaskParam param) {
        ApiService.getInstance().requestServiceInfo(param.valString,
                body -> postTask73(body),
                (call, e1, response) -> onFailure73(call, e1, response));
	}

	private void requestFamilyMembers(FamilyTaskParam param) {
		ApiService.getInstance().getAccessSummary(body -> postFamilyEvent106(body), (call, e1, response) -> reportError106(call, e1, response));
	}

	private void requestEventList(TaskParam param) {
		ApiService.getInstance().getSensorSupportList2(param.valString, body -> postNormalTask2112(param, body), (call, e1, response) -> reportFailure2112(call, e1, response));
	}

	private void onFailure508(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 508);
	}

	/**
	 * The request's three valStr fields are returned as valString, valString2 and valString3 under
	 * id 732.
	 */
	private void postStreamResult(NormalTaskParam sparam, String body) {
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
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 732);
		}
	}

	private void requestCameraSettings(CameraListTaskParam param) {
		ApiService.getInstance().setSharedCameraOrder(param.camId,
												   body -> postDeviceListResult(body),
												   (call, e1, response) -> reportFailure19(call, e1, response));
	}

	private void updateSecurityNotify(NormalTaskParam param) {
		// Here the type is SECURITY, and the result goes out as id 773 through postSecurityResult.
		ApiService.getInstance().getShopSecurityNotifyStatus(param.valString, NotifyConfigType.SECURITY, param.valString2, param.valString3, param.valString4,
                body -> postSecurityResult(param, body),
                (call, e1, response) -> reportFailure773(call, e1, response));
	}

	private void requestRecordingRange(NormalTaskParam param) {
		ApiService.getInstance().confirmCvrPassword(param.valStr1, param.valStr2, body -> postNormalResult58(param, body), (call, e1, response) -> onFailure58(call, e1, response));
	}

	private void requestPresetList(NormalTaskParam param) {
		ApiService.getInstance().getGeoFence2(param.valStr1, body -> postNormalTask301(body), (call, e1, response) -> onError301(call, e1, response));
	}

	private void requestPlaybackUrl(TaskParam param) {
		ApiService.getInstance().getSensorEventList3(param.valString, param.valString2, param.valString3, body -> postTaskResult2011(param, body), (call, e1, response) -> handleFailure2011(call, e1, response));
	}

	private void postLoginResult(String body) {
		try {
			TaskParam param = new NormalTaskParam(94);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 94);
		}
	}

	/**
	 * The result type is ShopUserTaskParam with id 503.
	 */
	private void postShopUserResult(String body) {
		try {
			TaskParam param = new ShopUserTaskParam(503);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 503);
		}
	}

	private void onFailure60(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 60);
	}

	private void onFailure607(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 607);
	}

	private void onFailure512(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 512);
	}

	private void onFailure553(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 553);
	}

	private void postAccountResult(String body) {
		try {
			TaskParam param = new NormalTaskParam(208);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 208);
		}
	}

	/**
	 * A null body is posted as "" under id 19, which is also the id reportFailure19 uses for
	 * setSharedCameraOrder.
	 */
	private void postDeviceListResult(String body) {
		try {
			TaskParam param = new NormalTaskParam(19);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 19);
		}
	}

	private void postStatusResult(String body) {
		try {
			TaskParam param = new NormalTaskParam(61);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 61);
		}
	}

	/**
	 * Only bool1 is copied back with the body under id 705. This catch skips the Logger2 call that
	 * the other helpers make.
	 */
	private void postBoolResult(NormalTaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(705);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			param.bool1 = sparam.bool1;
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 705);
		}
	}

	/**
	 * As in postStrPairResult, valStr1 and valStr2 are moved into valString and valString2 on the
	 * result for id 736.
	 */
	private void postRoomResult(NormalTaskParam sparam, String body) {
		try {
			TaskParam param = new NormalTaskParam(736);
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body;
			param.valString = sparam.valStr1;
			param.valString2 = sparam.valStr2;
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 736);
		}
	}

	/**
	 * All four request strings are returned with id 773, so the security answer can be told apart
	 * by its arguments.
	 */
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
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 773);
		}
	}

	private void requestDeviceSharing(NormalTaskParam param) {
		ApiService.getInstance().exportAccessEmail(param.valString, param.valStr1, param.valStr2, body -> postResult205(body), (call, e1, response) -> reportFailure205(call, e1, response));
	}

	private void requestScheduleSave(SetScheduleTaskParam param) {
		ApiService.getInstance().setPosNotifyStatus(param.shopId, param.bool1, param.bool2, body -> postResult609(body), (call, e1, response) -> reportFailure609(call, e1, response));
	}

	/**
	 * The result is posted as a FamilyTaskParam with id 999, not a NormalTaskParam, so subscribers
	 * filtering on type must expect that class.
	 */
	private void requestSnapshotUrl(NormalTaskParam param) {
		ApiService.getInstance().isFromToastMarket2(param.valStr1,
                body -> handleFamilyResult(body),
                (call, e1, response) -> onFailure999(call, e1, response));
	}

	private void requestRecordList(NormalTaskParam param) {
		ApiService.getInstance().getAllShopStaff(param.valString, body -> postTask2005(param, body), (call, e1, response) -> onError2005(call, e1, response));
	}

	private void requestPlaybackSession(TaskParam param) {
		ApiService.getInstance().getSensorEventList4(param.valString, body -> postTaskResult2012(param, body), (call, e1, response) -> handleFailure2012(call, e1, response));
	}

	private void postPairResult(NormalTaskParam sparam, String body) {
		try {
			NormalTaskParam param = new NormalTaskParam(515);
			param.valStr1 = sparam.valStr1;
			param.valStr2 = sparam.valStr2;
			if (body == null)
				param.jsonString = "";
			else
				param.jsonString = body.toString();
			EventBus.getDefault().post(param);
		} catch (Exception e1) {
			Logger2.log("e.getLocalizedMessage()");
			e1.printStackTrace();
			postApiError(e1.hashCode(), e1.toString(), 515);
		}
	}

	private void onFailure732(Call call, Throwable e1, Response response) {
		postApiFailure(call, response, 732);
	}

	private void requestDeviceRegistration(NormalTaskParam param) {
		// Arguments are positional and not in field order: valString, valStr3, valStr1, onoff,
		// then valStr2. Swapping them changes what the server receives.
		ApiService.getInstance().setCameraAlarmZoneArea(param.valString, param.valStr3, param.valStr1, param.onoff, param.valStr2,
                body -> postNormalTask92(param, body),
                (call, e1, response) -> reportFailure92(call, e1, response));
	}

	private void requestSwitchState(TaskParam param) {
		ApiService.getInstance().setShopTimeTableAlarm2(param.valString, param.bool1, body -> postNormalTask2221(param, body), (call, e1, response) -> reportFailure2221(call, e1, response));
	}

	/**
	 * Success is posted through postLoginResult, so it arrives as id 94, and failure goes through
	 * reportFailure94.
	 */
	private void requestMessageList(NormalTaskParam param) {
		ApiService.getInstance().deleteCameraAlarmZone(param.valString, param.valString3,
                body -> postLoginResult(body),
                (call, e1, response) -> reportFailure94(call, e1, response));
	}

	private void requestEventSummary(NormalTaskParam param) {
		ApiService.getInstance().getAllShopForString(body -> postTask2001(param, body), (call, e1, response) -> onFailure2001(call, e1, response));
	}

	private void requestStatusPoll(NormalTaskParam param) {
		ApiService.getInstance().getShareShopReceivers(param.valString,
                body -> postTask192(body),
                (call, e1, response) -> reportError192(call, e1, response));
	}

}
