package com.milevo.toastcambiz.dispatch;

import com.milevo.toastcambiz.common.ApiService;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.CameraGroupParam;
import com.milevo.toastcambiz.task.params.CameraListTaskParam;
import com.milevo.toastcambiz.task.params.CameraTaskParam;
import com.milevo.toastcambiz.task.params.EvTimelineTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.SetScheduleTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.NotifyEventType;
import com.milevo.toastcamcore.util.Logger2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.b;
import retrofit2.q;

/**
 * Sends API requests, posts their results and failures onto the event bus,
 * and parses camera content.
 */
public class TaskDispatcher {

    /**
     * requestEvTimeline2 sets this before each timeline request and passes it to that request.
     */
    String scaleLabel = "";

    private void requestStringWithCallback(final NormalTaskParam task) {
        ApiService.getInstance().deleteShareShop(task.valString,
                body -> postTask194(body),
                (call, tr, response) -> onFailure194(call, tr, response));
    }

    private void requestFourStrings(final NormalTaskParam task) {
        ApiService.getInstance().getPosBillInfo(task.valStr1, task.valStr2, task.valStr3, task.valString,
                body -> postTaskResult555(task, body),
                (call, tr, response) -> handleFailure555(call, tr, response));
    }

    /**
     * Failure handlers drop the Throwable. Only the call, the response and the task number reach
     * postApiFailure.
     */
    private void reportFailure96(b call, Throwable tr, q response) {
        postApiFailure(call, response, 96);
    }

    private void reportFailure205(b call, Throwable tr, q response) {
        postApiFailure(call, response, 205);
    }

    private void reportFailure87(b call, Throwable tr, q response) {
        postApiFailure(call, response, 87);
    }

    private void reportFailure788(b call, Throwable tr, q response) {
        postApiFailure(call, response, 788);
    }

    private void reportFailure74(b call, Throwable tr, q response) {
        postApiFailure(call, response, 74);
    }

    private void reportFailure609(b call, Throwable tr, q response) {
        postApiFailure(call, response, 609);
    }

    private void applyOnOffSetting(final NormalTaskParam task) {
        ApiService.getInstance().setCameraOnOff(task.valString, task.onoff,
                body -> postEvent187(body),
                (call, tr, response) -> onError187(call, tr, response));
    }

    private void requestTask79(final NormalTaskParam task) {
        ApiService.getInstance().sendTask79(task.valString,
                body -> postTask79(task, body),
                (call, tr, response) -> handleFailure79(call, tr, response));
    }

    private void reportFailure28(b call, Throwable tr, q response) {
        postApiFailure(call, response, 28);
    }

    /**
     * The result is posted as type 23 with mId, mType and valString copied from the request, so
     * subscribers can tell which camera it belongs to. A null body is posted as "". A failure
     * while posting is only logged, and no error event is posted.
     */
    private void requestCameraInfo(final CameraTaskParam task) {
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
                        Logger2.log("e.getLocalizedMessage()");
                        e.printStackTrace();
                    }
                },
                (call, tr, response) -> handleFailure23(call, tr, response));
    }

    /**
     * Builds one ContentData from a camera JSON object. Status flags, BLE support, serial id and
     * record type fall back to defaults on bad input. A missing or mistyped id, labelName or
     * regDate, or a bad cloud, saveEndDate or modelName value, ends the whole parse with an
     * unchecked exception.
     */
    public static ContentData parseContentData(JSONObject jObj) {
        try {
            boolean recordStatus = false;
            try {
                recordStatus = "on".equalsIgnoreCase(jObj.getString("streamStatus").trim());
            } catch (Exception ex) {
                Logger2.log("e.getLocalizedMessage()");
            }

            // This runs after the streamStatus check on purpose. A recordType of "event" forces
            // recordStatus true whatever streamStatus said, so swapping the two blocks would let
            // streamStatus override it.
            try {
                String _recType = jObj.has("recordType") ? jObj.getString("recordType") : "";
                if ("event".equalsIgnoreCase(_recType)) {
                    recordStatus = true;
                }
            } catch (Exception ex) {
                Logger2.log("e.getLocalizedMessage()");
                ex.printStackTrace();
            }

            boolean streamStatus = false;
            boolean controlStatus = false;
            // controlStatus is read up to four times, each trimmed and compared
            // case-insensitively. "on" or "CS" sets both flags true. "rde" sets both false. "rds"
            // sets stream true and control true. Any other value keeps control true with stream
            // false. A missing key makes getString throw, which sets both false.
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
                Logger2.log("e.getLocalizedMessage()");
                streamStatus = false;
                controlStatus = false;
            }

            boolean onAir = false;
            try {
                onAir = "on".equalsIgnoreCase(jObj.getString("streamStatusConfig").trim());
            } catch (Exception ex) {
                Logger2.log("e.getLocalizedMessage()");
            }

            String serviceType = jObj.toString().contains("serviceType") ? jObj.getString("serviceType") : "";
            long endTime = jObj.has("saveEndDate") ? jObj.getLong("saveEndDate") : 0L;
            boolean isCloud = true;
            // When the "cloud" key is absent, the camera counts as cloud and keeps the serviceType
            // and endTime read above. An explicit false overwrites them with "n/a" and 0, so this
            // block must stay after those reads.
            if (jObj.has("cloud")) {
                isCloud = jObj.getBoolean("cloud");

                if (!isCloud) {
                    serviceType = "n/a";
                    endTime = 0;
                }
            }

            // A regDate of zero or less is replaced by the current time. A missing regDate throws
            // and ends the parse.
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

            // serviceEndDate is applied before isBleSupport is read. If isBleSupport fails, the
            // end date stays set and BLE is forced off. isBleSupport counts as BLE only when it
            // equals 1.
            try {
                if (jObj.has("serviceEndDate")) {
                    cData.setServiceEndDate(jObj.getLong("serviceEndDate"));
                }
                if (jObj.toString().contains("isBleSupport")) {
                    cData.setUsesBle(jObj.getInt("isBleSupport") == 1 ? true : false);
                }
            } catch (Exception e) {
                Logger2.log("e.getLocalizedMessage()");
                e.printStackTrace();
                cData.setUsesBle(false);
            }

            // serialNo is used only when its trimmed length is over 4, and it is stored untrimmed.
            // For example, " 1234 " trims to 4 characters and falls back to the ipcam id, while
            // "12345" is kept. Any read error also falls back to the id, so the serial id is
            // always set.
            try {
                if (jObj.toString().contains("serialNo")
                        && jObj.getString("serialNo").trim().length() > 4) {
                    cData.setSerialId(jObj.getString("serialNo"));
                } else {
                    cData.setSerialId(cData.getIpcamId());
                }
            } catch (Exception e) {
                Logger2.log("e.getLocalizedMessage()");
                e.printStackTrace();
                cData.setSerialId(cData.getIpcamId());
            }
            // This is outside any inner try, so a modelName that cannot be read as a string fails
            // the whole parse.
            if (jObj.has("modelName")) {
                cData.setModelName(jObj.getString("modelName"));
            }

            // When recorderType is present, it is passed along with recordType, or with "" if
            // recordType is missing. When it is absent or unreadable, the type falls back to
            // ("cvr", ""), so setRecType is always called once.
            try {
                String _recType = jObj.has("recordType") ? jObj.getString("recordType") : "";
                if (jObj.has("recorderType")) {
                    cData.setRecType(jObj.getString("recorderType"), _recType);
                } else {
                    cData.setRecType("cvr", "");
                }
            } catch (Exception ex) {
                Logger2.log("e.getLocalizedMessage()");
                ex.printStackTrace();
                cData.setRecType("cvr", "");
            }
            return cData;
        } catch (Throwable thrown) {
            // JSON errors are passed on unchecked
            throw rethrow(thrown);
        }
    }

    private void requestStringValue(final NormalTaskParam task) {
        ApiService.getInstance().sendTask169(task.valString,
                body -> postNormalTask169(body),
                (call2, tr2, response2) -> onError169(call2, tr2, response2));
    }

    private void requestScheduleAck(final SetScheduleTaskParam task) {
        ApiService.getInstance().setSecurityNotify2(task.camId, task.onoff,
                body -> postStringResult(body),
                (call, tr, response) -> onFailure184(call, tr, response));
    }

    private void requestNotification(final SetScheduleTaskParam task) {
        // valueOf runs before the request is built. A notiType it rejects throws here, and no
        // request goes out.
        ApiService.getInstance().setNotifyType2(task.camId, NotifyEventType.valueOf(task.notiType),
                body -> postResult63(body),
                (call2, tr2, response2) -> onFailure63(call2, tr2, response2));
    }

    private void requestSchedule(final SetScheduleTaskParam task) {
        ApiService.getInstance().setSecurityNotifyTime2(task.camId, task.onoff,
                task.stime, task.etime, task.repDay,
                body -> postTask182(body),
                (call2, tr2, response2) -> onError182(call2, tr2, response2));
    }

    private void requestSimple(final TaskParam task) {
        ApiService.getInstance().getDoorLockManager(body -> postAccountResult(body),
                (call, tr, response) -> reportFailure208(call, tr, response));
    }

    private void requestCameraList2(final CameraListTaskParam task) {
        ApiService.getInstance().getAllCamerasToString(body -> postCameraList15(body),
                (call2, tr2, response2) -> reportFailure15(call2, tr2, response2));
    }

    private void requestDeviceInfo2(final NormalTaskParam task) {
        ApiService.getInstance().getUserInfo(body -> postNormalTask13(body),
                (call2, tr2, response) -> onRequestFailure(call2, tr2, response));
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

        // The "#" pattern writes start_t and end_t as plain digits, with no grouping separators,
        // decimals or exponent. Any fraction is rounded half-even, so 12.5 becomes "12" and 13.5
        // becomes "14".
        DecimalFormat decimalFormat = new DecimalFormat("#");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");
        ApiService.getInstance().getCameraTimeline(task.shopId, task.camId, task.contentType,
                decimalFormat.format(task.start_t), decimalFormat.format(task.end_t), scaleLabel,
                body -> postEvTimelineResult(task, body),
                (call, tr, response) -> onFailure8(call, tr, response));
    }

    /**
     * Result posters share one pattern. A null body is posted as "", and any exception is turned
     * into an API error event using the same task number, with the exception's hash code as its
     * code.
     */
    private void postResult90(String jsonStr) {
        try {
            TaskParam task = new NormalTaskParam(90);
            task.jsonString = jsonStr == null ? "" : jsonStr.toString();
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 52);
        }
    }

    private void reportFailure750(b call, Throwable tr, q response) {
        postApiFailure(call, response, 750);
    }

    private void reportFailure552(b call, Throwable tr, q response) {
        postApiFailure(call, response, 552);
    }

    private void requestCameraListPage(final CameraListTaskParam task) {
        ApiService.getInstance().getAllShopCameras(body -> postCameraList(body),
                (call, tr, response) -> reportFailure156(call, tr, response));
    }

    private void reportFailure156(b call, Throwable tr, q response) {
        postApiFailure(call, response, 156);
    }

    /**
     * A body that does not parse as a JSON array makes the constructor throw, so error 156 is
     * posted instead of a list. Rows that fail are dropped inside parseContentList3 and do not
     * cause an error.
     */
    private void postCameraList(String jsonStr) {
        try {
            CameraListTaskParam task = new CameraListTaskParam(156);
            task.dataArray = parseContentList3(new JSONArray(jsonStr));
            EventBus.getDefault().post(task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 13);
        }
    }

    private void reportFailure166(b call, Throwable tr, q response) {
        postApiFailure(call, response, 166);
    }

    /**
     * groupName comes from the request's mCameraGroupData. If that is null, the exception is
     * caught and an error for 166 is posted instead of the result.
     */
    private void postCameraGroup166(final CameraGroupParam task, String jsonStr) {
        try {
            CameraGroupParam taskData = new CameraGroupParam(166);
            taskData.jsonString = jsonStr == null ? "" : jsonStr;
            taskData.groupName = task.mCameraGroupData.getZoneIds();
            EventBus.getDefault().post(taskData);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 166);
        }
    }

    private void applyStringPair(final NormalTaskParam task) {
        ApiService.getInstance().renameCameraClip(task.valStr1, task.valStr2,
                body -> postFamilyEvent97(body),
                (call, tr, response) -> onError97(call, tr, response));
    }

    private void applyMotionSetting(final NormalTaskParam task) {
        // The flag is true when valString2 contains "motion" anywhere. A null valString2 throws
        // here, before any request is sent.
        ApiService.getInstance().setCameraMotionDetect(task.valString, task.valString2.contains("motion"),
                body -> postNormalTask186(body),
                (call, tr, response) -> onError186(call, tr, response));
    }

    private void requestScheduleRepeat(final SetScheduleTaskParam task) {
        ApiService.getInstance().setNotifyTime(task.camId, task.onoff, task.isalways, task.stime, task.etime, task.repDay,
                body -> postStringData622(body),
                (call, tr, response) -> onFailure622(call, tr, response));
    }

    private void reportFailure170(b call, Throwable tr, q response) {
        postApiFailure(call, response, 170);
    }

    /**
     * Copies onoff and the value strings from the request so subscribers can tell which request
     * this result answers.
     */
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
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 170);
        }
    }

    /**
     * Carries valString and bool1 from the request over to the posted result.
     */
    private void postResult2221(TaskParam task, String jsonStr) {
        try {
            TaskParam taskData = new NormalTaskParam(2221);
            taskData.valString = task.valString;
            taskData.bool1 = task.bool1;
            taskData.jsonString = jsonStr == null ? "" : jsonStr;
            EventBus.getDefault().post(taskData);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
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

    /**
     * The request's valStr1, valStr2 and valStr3 are posted as valString, valString2 and
     * valString3.
     */
    private void postResult761(NormalTaskParam task, String jsonStr) {
        try {
            TaskParam taskData = new NormalTaskParam(761);
            taskData.jsonString = jsonStr == null ? "" : jsonStr;
            taskData.valString = task.valStr1;
            taskData.valString2 = task.valStr2;
            taskData.valString3 = task.valStr3;
            EventBus.getDefault().post(taskData);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 786);
        }
    }

    /**
     * Copies the request's key fields onto the posted result so subscribers can match it to the
     * request. The failure path builds its key from valString, valStr1 and valInt1.
     */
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
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 2112);
        }
    }

    /**
     * Parses each row on its own and drops rows that throw, such as rows missing id, labelName or
     * regDate, or rows that are not objects. The result can be shorter than the input, is empty
     * for an empty array, and is never null.
     */
    private ArrayList<ContentData> parseContentList3(JSONArray jsonArray) {
        ArrayList<ContentData> lst = new ArrayList<ContentData>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject row = jsonArray.getJSONObject(i);

                String accessCamera = row.toString().contains("accessCamera") ? row.getString("accessCamera") : "";
                String thumbNail = row.toString().contains("thumbnailPath") ? row.getString("thumbnailPath") : "";
                // Same rule as the single-object parse: a regDate of zero or less becomes the
                // current time.
                Date regDate = row.getLong("regDate") > 0 ? new Date(row.getLong("regDate")) : new Date();
                String shopName = row.toString().contains("shopName") ? row.getString("shopName") : "";
                String shopId = row.toString().contains("shopId") ? row.getString("shopId") : "";
                String ipCamId = row.getString("id");
                String labelName = row.getString("labelName");

                ContentData cData = new ContentData(accessCamera, thumbNail, regDate, shopName, shopId, ipCamId, labelName);
                try {
                    // Same serial rule as parseContentData: a trimmed length over 4 is required,
                    // and otherwise the ipcam id is used.
                    if (row.toString().contains("serialNo")
                            && row.getString("serialNo").trim().length() > 4) {
                        cData.setSerialId(row.getString("serialNo"));
                    } else {
                        cData.setSerialId(cData.getIpcamId());
                    }
                } catch (Exception e) {
                    Logger2.log("e.getLocalizedMessage()");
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
                    Logger2.log("e.getLocalizedMessage()");
                    ex.printStackTrace();
                    cData.setRecType("cvr", "");
                }

                lst.add(cData);
            } catch (Exception e) {
                try {
                    Logger2.log("e.getLocalizedMessage()");
                    e.printStackTrace();
                } catch (Exception ee) {
                    Logger2.log("e.getLocalizedMessage()");
                    ee.printStackTrace();
                }
            }
        }

        return lst;
    }

    private void requestPreview(final NormalTaskParam task) {
        // varObj.toString() runs before the request is sent, so a null varObj throws here and no
        // request goes out.
        ApiService.getInstance().getCameraEventWithRange("prev", task.valStr3, task.valString, task.valStr1, task.valStr2, task.onoff,
                task.varObj.toString(), task.valInt1,
                body -> postTask45(task, body),
                (call, tr, response) -> onFailure45(call, tr, response));
    }

    private void requestPairStrings(final TaskParam task) {
        ApiService.getInstance().getShopStaffTimeTable(task.valString, task.valString2,
                body -> postStringResult(task, body),
                (call, tr, response) -> onFailure2222(call, tr, response));
    }

    private void requestPairWithStr(final NormalTaskParam task) {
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
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 511);
        }
    }

    private void reportFailure511(b call, Throwable tr, q response) {
        postApiFailure(call, response, 511);
    }

    private void reportFailure92(b call, Throwable tr, q response) {
        postApiFailure(call, response, 92);
    }

    private void reportFailure286(b call, Throwable tr, q response) {
        postApiFailure(call, response, 286);
    }

    private void reportFailure2221(b call, Throwable tr, q response) {
        postApiFailure(call, response, 2221);
    }

    private void requestValueWithParam(final NormalTaskParam task) {
        ApiService.getInstance().sendEvent196(task.valString,
                body -> postEvent196(task, body),
                (call, tr, response) -> onError196(call, tr, response));
    }

    private void reportFailure763(b call, Throwable tr, q response) {
        postApiFailure(call, response, 763);
    }

    private void reportKeyedFailure2002(NormalTaskParam task, b call, Throwable tr, q response) {
        // Failures are keyed as valString_valStr1_valInt1, so a subscriber can match a failure to
        // its request. For example, "cam1", "a" and 3 give "cam1_a_3".
        postApiFailureWithValue(call, response, 2002, task.valString + "_" + task.valStr1 + "_" + task.valInt1);
    }

    private void reportKeyedFailure2003(NormalTaskParam task, b call, Throwable tr, q response) {
        postApiFailureWithValue(call, response, 2003, task.valString + "_" + task.valStr1 + "_" + task.valInt1);
    }

    private void reportFailure90(b call, Throwable tr, q response) {
        postApiFailure(call, response, 90);
    }

    private void reportFailure52(b call, Throwable tr, q response) {
        postApiFailure(call, response, 52);
    }

    private void reportFailure100(b call, Throwable tr, q response) {
        postApiFailure(call, response, 100);
    }

    private void reportFailure761(b call, Throwable tr, q response) {
        postApiFailure(call, response, 761);
    }

    private void reportFailure786(b call, Throwable tr, q response) {
        postApiFailure(call, response, 786);
    }

    private void reportFailure2112(b call, Throwable tr, q response) {
        postApiFailure(call, response, 2112);
    }

    private void fetchValueData(final NormalTaskParam task) {
        ApiService.getInstance().rejectGroup(task.valString,
                body -> postMediaEvent(task, body),
                (call2, tr2, response2) -> reportError171(call2, tr2, response2));
    }
}
