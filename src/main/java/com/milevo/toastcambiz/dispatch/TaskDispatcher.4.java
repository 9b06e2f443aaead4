package com.milevo.toastcambiz.dispatch;

import com.milevo.toastcambiz.common.ApiService;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.task.params.CameraGroupParam;
import com.milevo.toastcambiz.task.params.CameraTaskParam;
import com.milevo.toastcambiz.task.params.ClipTaskParam;
import com.milevo.toastcambiz.task.params.EvTimelineTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.ShopListTaskParam;
import com.milevo.toastcambiz.task.params.ShopTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.util.Logger2;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.b;
import retrofit2.q;

/**
 * Each request method calls ApiService with one success and one failure callback. The post methods
 * build a new param object with a fixed task code, copy the request fields the subscriber needs,
 * put the response body into it and post it on the default EventBus. If that throws, most of them
 * call postApiError with the same task code instead.
 */
public class TaskDispatcher {
    /**
     * The whole param object goes to the success callback, so the result can be matched to its
     * request. Failures are only given the call details.
     */
    private void fetchTaskParams(TaskParam taskParam) {
        ApiService.getInstance().setGatewayCamera(taskParam.valString,
                json -> postTaskResult790(taskParam, json),
                this::handleFailure790);
    }

    private void fetchCameraTask(final CameraTaskParam cameraTaskParam) {
        ApiService.getInstance().getAllCameraNotify(cameraTaskParam.mId,
                json -> postCameraJson(json),
                this::onFailure60);
    }

    /**
     * Each array element is parsed on its own. An element that throws in a required step is logged
     * and left out, and the rest are still returned. An empty array gives an empty list, and the
     * result is never null.
     */
    private ArrayList<ContentData> parseContentList(JSONArray array) {
        ArrayList<ContentData> all = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject data = array.getJSONObject(i);
                // If streamStatus is missing or not a string, it stays false and parsing goes on.
                boolean streamStatus = false;
                try {
                    streamStatus = "on".equalsIgnoreCase(data.getString("streamStatus").trim());
                } catch (Exception e) {
                    Logger2.error("e.getLocalizedMessage()");
                }

                String recordType = "";
                try {
                    // This runs after streamStatus is read on purpose. A recordType of "event", in
                    // any case, forces streamStatus to true whatever the streamStatus field said.
                    recordType = data.has("recordType") ? data.getString("recordType") : "";
                    if (recordType.equalsIgnoreCase("event")) {
                        streamStatus = true;
                    }
                } catch (Exception e1) {
                    Logger2.error("e.getLocalizedMessage()");
                    e1.printStackTrace();
                }

                // If controlStatus is missing, both flags stay false, so the control is hidden. An
                // unknown value still shows the control, turned off.
                boolean controlStatus = false;
                boolean showControl = false;
                try {
                    // "on" and "CS" turn the control on and show it. "rde" turns it off and hides
                    // it. "rds" turns it on and shows it. Any other value shows it turned off.
                    // Values are trimmed and compared without case.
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
                    Logger2.error("e.getLocalizedMessage()");
                }


                boolean controlStreaming = false;
                try {
                    controlStreaming = "on".equalsIgnoreCase(data.getString("streamStatusConfig").trim());
                } catch (Exception e) {
                    Logger2.error("e.getLocalizedMessage()");
                }

                // A missing serviceType gives "" and a missing saveEndDate gives 0. Neither drops
                // the element.
                String serviceType = data.has("serviceType") ? data.getString("serviceType") : "";
                long saveEndDate = data.has("saveEndDate") ? data.getLong("saveEndDate") : 0;
                // Only an explicit cloud=false overrides these two, to "n/a" and 0. If cloud is
                // absent or true, the values read above are kept.
                if(data.has("cloud")) {
                    if(data.getBoolean("cloud") == false) {
                        serviceType = "n/a";
                        saveEndDate = 0;
                    }
                }

                // id, labelName and regDate are required. If one is missing or the wrong type, the
                // whole element is dropped by the outer catch. A regDate of 0 or less falls back
                // to the current time. cardStatus is always 3 and recType starts false; the
                // recorder step below sets it.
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
                    // Only the integer 1 enables BLE. If the field is absent, the constructor
                    // default is kept. A value that is not an integer sets it to false.
                    if (data.has("isBleSupport")) {
                        contentData.setUsesBle(data.getInt("isBleSupport") == 1);
                    }
                } catch (Exception e) {
                    Logger2.error("e.getLocalizedMessage()");
                    e.printStackTrace();
                    contentData.setUsesBle(false);
                }

                try {
                    // serialNo is used only when its trimmed length is over 4. For example, "AB12"
                    // has 4 characters and falls back to the ipcam id, while " AB123 " is kept as
                    // stored, untrimmed. If serialNo is absent or unreadable, the ipcam id is
                    // used.
                    contentData.setSerialId(data.has("serialNo") ? ( data.getString("serialNo").trim().length() > 4 ? data.getString("serialNo") : contentData.getIpcamId() )  : contentData.getIpcamId());
                } catch (Exception e3) {
                    Logger2.error("e.getLocalizedMessage()");
                    e3.printStackTrace();
                    contentData.setSerialId(contentData.getIpcamId());
                }

                try {
                    // recordType is read again here so it is "" when absent. If recorderType is
                    // absent or either read fails, the pair is ("cvr", "").
                    recordType = data.has("recordType") ? data.getString("recordType") : "";
                    if(data.has("recorderType") )
                        contentData.setRecType(data.getString("recorderType"), recordType );
                    else
                        contentData.setRecType("cvr", "");
                } catch (Exception e3) {
                    Logger2.error("e.getLocalizedMessage()");
                    e3.printStackTrace();
                    contentData.setRecType("cvr", "");
                }

                // Added only after every step above has run, so a dropped element never leaves a
                // half-built entry.
                all.add(contentData);
            } catch (Exception e) {
                Logger2.error("e.getLocalizedMessage()");
                e.printStackTrace();
            }
        }
        return all;
    }

    /**
     * The same pattern holds for every onErrorN: only the call, the response and the task code go
     * to postApiFailure. The throwable is not passed on.
     */
    private void onError502(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 502);
    }

    private void onError196(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 196);
    }

    private void onError813(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 813);
    }

    private void postShopTaskResult(final ShopTaskParam shopTaskParam, final String s) {
        try {
            // The request's paging and filter fields are copied onto the result, so the subscriber
            // can tell which page or query this body answers.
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
            EventBus.getDefault().post((Object)copied);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 608);
        }
    }

    private void postCameraGroupShared(final CameraGroupParam cameraGroupParam, final String s) {
        try {
            final CameraGroupParam cameraGroupParam2 = new CameraGroupParam(160);
            cameraGroupParam2.jsonString = ((s == null) ? "" : s);
            cameraGroupParam2.valString = cameraGroupParam.valString;
            // A null body becomes "", and new JSONArray("") throws. So an empty response goes out
            // as postApiError with 160, not as an empty group list.
            cameraGroupParam2.dataArray = this.parseCameraGroups("shared", new JSONArray(cameraGroupParam2.jsonString));
            EventBus.getDefault().post((Object)cameraGroupParam2);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 160);
        }
    }

    private void postNormalTask1774(final NormalTaskParam normalTaskParam, final String s) {
        try {
            // The request's valStr1 goes into the result's valString, not valStr1.
            final NormalTaskParam normalTaskParam2 = new NormalTaskParam(1774);
            normalTaskParam2.jsonString = ((s == null) ? "" : s.toString());
            normalTaskParam2.valString = normalTaskParam.valStr1;
            EventBus.getDefault().post((Object)normalTaskParam2);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 1774);
        }
    }

    private void postEvTimelineEvents(final EvTimelineTaskParam timelineTaskParam, final String s) {
        try {
            // The request's start_t and end_t go into callStartTime and callEndTime.
            final EvTimelineTaskParam timelineParam = new EvTimelineTaskParam(9);
            timelineParam.scale = 24;
            timelineParam.camId = timelineTaskParam.camId;
            timelineParam.callStartTime = timelineTaskParam.start_t;
            timelineParam.callEndTime = timelineTaskParam.end_t;
            timelineParam.setCamera(timelineTaskParam.getCamera());
            timelineParam.centerTime = timelineTaskParam.centerTime;
            timelineParam.isPrev = timelineTaskParam.isPrev;
            // postZoneEvents runs before the param is posted. If it throws, or the body has no
            // "events" array, only the error event with code 9 goes out.
            this.postZoneEvents(timelineParam, new JSONObject((s == null) ? "" : s).getJSONArray("events"));
            EventBus.getDefault().post((Object)timelineParam);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 9);
        }
    }

    private void onError350(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 350);
    }

    private void onError187(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 187);
    }

    private void onError86(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 86);
    }

    private void onError303(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 303);
    }

    private void onError771(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 771);
    }

    private void request21(final CameraTaskParam cameraTaskParam) {
        ApiService.getInstance().getCameraConfig2(
                cameraTaskParam.mType,
                cameraTaskParam.mId,
                json -> {
                    // Here an exception while building or posting is only logged. Unlike the post
                    // methods, no error event reaches subscribers.
                    try {
                        CameraTaskParam object = new CameraTaskParam(21);
                        object.mId = cameraTaskParam.mId;
                        object.mType = cameraTaskParam.mType;
                        object.valString = cameraTaskParam.valString;
                        object.jsonString = json == null ? "" : json.toString();
                        EventBus.getDefault().post(object);
                    } catch (Exception e) {
                        Logger2.error("e.getLocalizedMessage()");
                        e.printStackTrace();
                    }
                },
                (call, t, response) -> reportFailure21(call, t, response)
        );
    }

    private void onError97(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 97);
    }

    private void fetchOnOffStatus(final NormalTaskParam normalTaskParam) {
        ApiService.getInstance().setGeoAgreed2(
                normalTaskParam.onoff,
                json -> postTask230(normalTaskParam, json),
                (call, t, response) -> handleFailure230(call, t, response)
        );
    }

    private void request302(final NormalTaskParam normalTaskParam) {
        ApiService.getInstance().createGeoFence2(
                normalTaskParam.valStr1,
                normalTaskParam.valStr2,
                normalTaskParam.valString,
                json -> postEvent302(json),
                (call, t, response) -> reportError302(call, t, response)
        );
    }

    private void fetchRecordTask(final NormalTaskParam normalTaskParam) {
        ApiService.getInstance().getAllCameraClips(
                normalTaskParam.valString,
                json -> postShareResult28(normalTaskParam, json),
                (call, t, response) -> reportFailure28(call, t, response)
        );
    }

    private void request195(final ShopListTaskParam shopListTaskParam) {
        ApiService.getInstance().getSharedShop2(shopListTaskParam.valString,
                json -> postSharedShopInfo(shopListTaskParam, json),
                (call, t, response) -> onError195(call, t, response)
        );
    }

    private void onError701(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 701);
    }

    private void postNormalTask301(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(301);
            normalTaskParam.jsonString = ((s == null) ? "" : s.toString());
            EventBus.getDefault().post((Object)normalTaskParam);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 301);
        }
    }

    private void fetchNormalTaskRecord(final NormalTaskParam normalTaskParam) {
        ApiService.getInstance().getCameraClipsByScope2(
                normalTaskParam.valStr1,
                normalTaskParam.valStr2,
                normalTaskParam.valString,
                json -> postClipsByScope(json),
                (call, t, response) -> onError303(call, t, response)
        );
    }

    /**
     * This makes the same getShopInfo call as fetchShopListDetail but routes the result elsewhere.
     * Only this one passes the request param to its error handler.
     */
    private void fetchShopList(final ShopListTaskParam shopListTaskParam) {
        ApiService.getInstance().getShopInfo(
                shopListTaskParam.shopId,
                json -> postShopList(shopListTaskParam, json),
                (call, t, response) -> onShopListError(shopListTaskParam, call, t, response));
    }

    private void onError65(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 65);
    }

    private void postNormalTask169(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(169);
            normalTaskParam.jsonString = ((s == null) ? "" : s.toString());
            EventBus.getDefault().post((Object)normalTaskParam);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 169);
        }
    }

    private void postCameraGroupMy(final CameraGroupParam cameraGroupParam, final String s) {
        try {
            final CameraGroupParam cameraGroupParam2 = new CameraGroupParam(161);
            cameraGroupParam2.jsonString = ((s == null) ? "" : s.toString());
            cameraGroupParam2.valString = cameraGroupParam.valString;
            cameraGroupParam2.dataArray = this.parseCameraGroups("my", new JSONArray(cameraGroupParam2.jsonString));
            EventBus.getDefault().post((Object)cameraGroupParam2);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 161);
        }
    }

    private void onError608(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 608);
    }

    private void onError160(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 160);
    }

    private void onError161(final b call, final Throwable t, final q response) {
            this.postApiFailure(call, response, 161);
    }

    private void onError1774(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 1774);
    }

    private void onError9(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 9);
    }

    private void postNormalTask308(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(308);
            normalTaskParam.jsonString = ((s == null) ? "" : s);
            EventBus.getDefault().post((Object)normalTaskParam);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 308);
        }
    }

    private void postNormalTask186(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(186);
            normalTaskParam.jsonString = ((s == null) ? "" : s);
            EventBus.getDefault().post((Object)normalTaskParam);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 186);
        }
    }

    private void postNormalTask80(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(80);
            normalTaskParam.jsonString = ((s == null) ? "" : s);
            EventBus.getDefault().post((Object)normalTaskParam);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 80);
        }
    }

    private void postTaskWithValString791(final TaskParam taskParam, final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(791);
            normalTaskParam.valString = taskParam.valString;
            normalTaskParam.jsonString = ((s == null) ? "" : s);
            EventBus.getDefault().post((Object)normalTaskParam);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 791);
        }
    }

    private void postNormalTask775(final NormalTaskParam normalTaskParam, final String s) {
        try {
            final NormalTaskParam normalTaskParam2 = new NormalTaskParam(775);
            normalTaskParam2.jsonString = ((s == null) ? "" : s);
            normalTaskParam2.valString = normalTaskParam.valString;
            normalTaskParam2.valString2 = normalTaskParam.valString2;
            normalTaskParam2.valString3 = normalTaskParam.valString3;
            normalTaskParam2.valString4 = normalTaskParam.valString4;
            EventBus.getDefault().post((Object)normalTaskParam2);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 775);
        }
    }


    private void onError791(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 791);
    }

    private void onError775(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 775);
    }

    private void fetchClip(final ClipTaskParam clipTaskParam) {
        ApiService.getInstance().createCameraClip(
                clipTaskParam.mCameraId,
                clipTaskParam.mLableName,
                clipTaskParam.mStartTime,
                clipTaskParam.mEndTimne,
                clipTaskParam.mType,
                clipTaskParam.mSpeed,
                json -> postCreatedClip(json),
                (call, t, response) -> reportFailure96(call, t, response));
    }

    private void fetchNormalTaskString(final NormalTaskParam normalTaskParam) {
        ApiService.getInstance().getCameraCloudInfo(
                normalTaskParam.valStr1,
                json -> postNormalTask100(json),
                (call, t, response) -> reportFailure100(call, t, response));
    }

    private void fetchShopListDetail(final ShopListTaskParam shopListTaskParam) {
        ApiService.getInstance().getShopInfo(
                shopListTaskParam.shopId,
                json -> postShopResult(shopListTaskParam, json),
                (call, t, response) -> onShopResultError(call, t, response)
        );
    }

    private void postNormalTask706(final NormalTaskParam normalTaskParam, final String s) {
        try {
            final NormalTaskParam normalTaskParam2 = new NormalTaskParam(706);
            normalTaskParam2.jsonString = ((s == null) ? "" : s.toString());
            normalTaskParam2.bool1 = normalTaskParam.bool1;
            EventBus.getDefault().post((Object)normalTaskParam2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 706);
        }
    }

    private void onError301(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 301);
    }

    private void fetchCameraGroupData(final CameraGroupParam cameraGroupParam) {
        // mCameraGroupData must be set. If it is null, the request throws before any callback is
        // registered.
        ApiService.getInstance().setGroup(
                cameraGroupParam.mCameraGroupData.getGroupId(),
                cameraGroupParam.mCameraGroupData.getGroupName(),
                cameraGroupParam.mCameraGroupData.getCameraList(),
                json -> postCameraGroup166(cameraGroupParam, json),
                (call, t, response) -> reportFailure166(call, t, response));
    }

    private void fetchTaskValString(final TaskParam taskParam) {
        ApiService.getInstance().installDomeAndBulletCamera2(
                taskParam.valString,
                json -> postTaskWithValString791(taskParam, json),
                (call, t, response) -> onError791(call, t, response));
    }

    private void fetchTaskPair(final TaskParam taskParam) {
        ApiService.getInstance().getDidInfo(
                taskParam.valString,
                taskParam.valString2,
                json ->postCopiedParamsTask815(taskParam, json),
                (call, t, response) -> handleFailure815(call, t, response)
        );
    }

    private void fetchTaskByValue(final TaskParam taskParam) {
        ApiService.getInstance().getDidsByShopId(
                taskParam.valString,
                json -> postTaskResult814(taskParam, json),
                (call, t, response) -> onFailure814(call, t, response));
    }

    private void postNormalTask65(final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(65);
            normalTaskParam.jsonString = ((s == null) ? "" : s);
            EventBus.getDefault().post((Object)normalTaskParam);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 65);
        }
    }

    private void onError169(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 169);
    }

    private void postNormalTask612(final ShopTaskParam shopTaskParam, final String s) {
        try {
            final NormalTaskParam normalTaskParam = new NormalTaskParam(612);
            normalTaskParam.jsonString = ((s == null) ? "" : s.toString());
            // The shop request's date is moved into valStr1 of the result.
            normalTaskParam.valStr1 = shopTaskParam.date;
            normalTaskParam.valString = shopTaskParam.valString;
            normalTaskParam.valString2 = shopTaskParam.valString2;
            normalTaskParam.valString3 = shopTaskParam.valString3;
            EventBus.getDefault().post((Object)normalTaskParam);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 612);
        }
    }

    private void postSharedShopInfo(final ShopListTaskParam shopListTaskParam, final String s) {
        try {
            // Only valString and, after a full parse, flag are carried over from the request.
            final ShopListTaskParam copied = new ShopListTaskParam(195);
            copied.valString = shopListTaskParam.valString;
            copied.jsonString = ((s == null) ? "" : s.toString());
            final JSONObject jsonObject = new JSONObject(copied.jsonString);
            // the camera ids are collected here but not passed on
            final ArrayList<String> cameraIds = new ArrayList<>();
            final boolean hasCameraIds = jsonObject.has("cameraIds");
            boolean shareOption3 = false;
            if (hasCameraIds) {
                // This runs only when cameraIds is present. Each element is stored as its string
                // form.
                for (int i = 0; i < jsonObject.getJSONArray("cameraIds").length(); i++) {
                    cameraIds.add(jsonObject.getJSONArray("cameraIds").get(i).toString());
                }
            }
            // This read is outside the inner try. A shareOption array with fewer than 3 entries
            // therefore fails the whole result and posts error 195. For example, [0,0,1] sets this
            // to true.
            final boolean shareOption2 = jsonObject.has("shareOption") && jsonObject.getJSONArray("shareOption").getInt(2) == 1;
            try {
                // Index 3 is read inside its own try, so a 3-entry array just leaves shareOption3
                // false.
                if (jsonObject.has("shareOption") && jsonObject.getJSONArray("shareOption").getInt(3) == 1) {
                    shareOption3 = true;
                }
            }
            catch (Exception ex) {
                Logger2.error("e.getLocalizedMessage()");
                ex.printStackTrace();
                shareOption3 = false;
            }
            final String beaconCameraId = jsonObject.has("beaconCameraId") ? jsonObject.getString("beaconCameraId") : "";
            // shopId, shopName, sharedDate and shareCount are required. If cameras is absent, the
            // list is null, not empty.
            final ShopData shopData = new ShopData(true, "sharedShop", jsonObject.getString("shopId"), jsonObject.getString("shopName"),
                    jsonObject.has("zipCode") ? jsonObject.getString("zipCode") : "",
                    jsonObject.has("address1") ? jsonObject.getString("address1") : "",
                    jsonObject.has("address2") ? jsonObject.getString("address2") : "", jsonObject.getLong("sharedDate"),
                    jsonObject.getInt("shareCount"), jsonObject.has("cameras") ? this.parseContentList(jsonObject.getJSONArray("cameras")) : null, beaconCameraId);
            shopData.setShareOption2(shareOption2);
            shopData.setShareOption3(shareOption3);
            // A missing or unreadable shareId is tolerated; the shop is still posted without it.
            try {
                if (jsonObject.has("shareId")) {
                    shopData.setShareId(jsonObject.getString("shareId"));
                }
            }
            catch (Exception ex) {
                Logger2.error("e.getLocalizedMessage()");
                ex.printStackTrace();
            }
            copied.mShopData = shopData;
            copied.flag = shopListTaskParam.flag;
            EventBus.getDefault().post((Object)copied);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 195);
        }
    }

    private void postNormalTask776(final NormalTaskParam normalTaskParam, final String s) {
        try {
            final NormalTaskParam normalTaskParam2 = new NormalTaskParam(776);
            normalTaskParam2.jsonString = ((s == null) ? "" : s.toString());
            // As in 1774, the request's valStr1 becomes the result's valString.
            normalTaskParam2.valString = normalTaskParam.valStr1;
            EventBus.getDefault().post((Object)normalTaskParam2);
        }
        catch (Exception ex) {
            Logger2.error("e.getLocalizedMessage()");
            ex.printStackTrace();
            this.postApiError(ex.hashCode(), ex.toString(), 776);
        }
    }

    private void onError10(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 10);
    }

    private void onError308(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 308);
    }

    private void onError186(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 186);
    }

    private void onError80(final b call, final Throwable t, final q response) {
        this.postApiFailure(call, response, 80);
    }

    private void updateShopInfo(final ShopTaskParam shopTaskParam) {
        // mShop must be set. Every field of the update comes from it.
        ApiService.getInstance().updateShop(
                shopTaskParam.mShop.getShopId(),
                shopTaskParam.mShop.getShopName(),
                shopTaskParam.mShop.getZipCode(),
                shopTaskParam.mShop.getAddress1(),
                shopTaskParam.mShop.getAddress2(),
                shopTaskParam.mShop.getBeaconCameraId(),
                shopTaskParam.mShop.getCameraIds(),
                json -> postShopUpdated(json),
                (call, t, response) -> onShopUpdateError(call, t, response));
    }

    private void updateOnOffSetting(final NormalTaskParam normalTaskParam) {
        // valString2 is passed before valString. Keep this order if the signature of setOnOff
        // changes.
        ApiService.getInstance().setOnOff(
                normalTaskParam.valString2,
                normalTaskParam.valString,
                normalTaskParam.onoff,
                json -> postOnOffResult(normalTaskParam, json),
                (call, t, response) -> onOnOffFailure(call, t, response));
    }
}
