package com.milevo.toastcambiz.dispatch;

import android.database.Cursor;

import com.milevo.toastcam.player.timeline.model.TimeSpan;
import com.milevo.toastcam.player.timeline.model.TimelineItem;
import com.milevo.toastcambiz.common.ApiService;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data2.CamDataHelper;
import com.milevo.toastcambiz.task.params.CameraGroupParam;
import com.milevo.toastcambiz.task.params.CameraListTaskParam;
import com.milevo.toastcambiz.task.params.EvTimelineTaskParam;
import com.milevo.toastcambiz.task.params.FamilyTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.SetScheduleTaskParam;
import com.milevo.toastcambiz.task.params.ShopTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcambiz.task.params.TimelineTaskParam;
import com.milevo.toastcamcore.util.Logger2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Turns task parameters into ApiService calls and posts each outcome on the default EventBus as a
 * task param whose numeric code tells subscribers which request it answers. Success and failure
 * for one request use the same code.
 */
public class TaskDispatcher {
    /**
     * Kept between calls. loadTimeline2 sets it only for scales 10, 1, 6 and 24, so any other
     * scale sends whatever label the previous call left, or "" on the first call.
     */
    String scaleLabel = "";

    /**
     * Forwards only the call and response with this code. The Throwable is not passed on, so any
     * cause not present in the response is lost.
     */
    private void reportFailure94(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 94);
    }

    private void reportFailure503(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 503);
    }

    /**
     * A null response is posted as "". If building or posting the event throws, the error is
     * reported as code 811 instead.
     */
    private void postResult811(String s) {
        try {
            TaskParam param = new NormalTaskParam(811);
            param.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 506);
        }
    }

    /**
     * Copies valStr1 back onto the result so the subscriber can tell which request this response
     * belongs to.
     */
    private void postResult550(NormalTaskParam original, String s) {
        try {
            NormalTaskParam result = new NormalTaskParam(550);
            result.valStr1 = original.valStr1;
            result.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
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

    /**
     * The success and failure handlers both use code 623, so subscribers see one code for either
     * outcome.
     */
    private void requestSetSchedule2(final SetScheduleTaskParam task) {
        ApiService.getInstance().setAllCameraNotify(task.camId, task.onoff, s -> postNormalJson623(s), (call, error, response) -> handleFailure623(call, error, response));
    }

    /**
     * The response handler gets the original task so its fields can be posted back with the
     * result.
     */
    private void requestRecordInfo(final TaskParam task) {
        ApiService.getInstance().setStaffTimeTableAlarm2(task.valString, task.valString2, task.valString3, task.bool1, s -> postCopiedParamsTask2226(task, s), (call, error, response) -> handleFailure2226(call, error, response));
    }

    private void requestCameraGroup(CameraGroupParam task) {
        ApiService.getInstance().deleteGroup(task.groupId, s -> postShopResult165(s), (call, error, response) -> reportFailure165(call, error, response));
    }

    private void requestStatus2(final NormalTaskParam task) {
        ApiService.getInstance().getGeoFromIp(s -> parseCountryCode(s), (call, error, response) -> onFailure71(call, error, response));
    }

    private void requestSummary(NormalTaskParam task) {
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
            // A null or non-array body throws. That error is reported with code 15 through
            // postApiError instead of posting a list.
            param.dataArray = parseContentList2(new JSONArray(s));
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 15);
        }
    }

    private void requestUpdateSetting(final NormalTaskParam task) {
        ApiService.getInstance().setCameraCvrOnOff(task.valStr1, task.onoff, task.valStr2, s -> postTaskResult56(task, s), (call, error, response) -> handleFailure56(call, error, response));
    }

    private void requestUpdateOptions(final TaskParam task) {
        ApiService.getInstance().setStaffTimeTable2(task.valString, task.valString2, task.valString3, task.valString4, s -> postTaskResult2223(task, s), (call, error, response) -> handleFailure2223(call, error, response));
    }

    private void requestAccountInfo(final NormalTaskParam task) {
        ApiService.getInstance().deleteCamera(task.valString, s -> postNormalTask90(s), (call, error, response) -> reportFailure90(call, error, response));
    }

    private void requestConfig(NormalTaskParam task) {
        ApiService.getInstance().noopWithCallbacks(s -> parseInstallKey(s), (call, error, response) -> onFailure72(call, error, response));
    }

    /**
     * Always asks for the "24h" scale, whatever scale the task holds.
     */
    private void requestEventTimeline(final EvTimelineTaskParam evTask) {
        // Formats the long timestamps with no grouping or fraction, as in loadTimeline2.
        DecimalFormat Formatter = new DecimalFormat("#");
        new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");
        ApiService.getInstance().getCameraTimeline(evTask.shopId, evTask.camId, evTask.contentType, Formatter.format(evTask.start_t), Formatter.format(evTask.end_t), "24h", s -> postEvTimelineEvents(evTask, s), (call, error, response) -> onError9(call, error, response));
    }

    /**
     * Posted as a ShopTaskParam carrying code 165, the same code reportFailure165 uses.
     */
    private void postShopResult165(String s) {
        try {
            TaskParam param = new ShopTaskParam(165);
            param.jsonString = s == null ? "" : s.toString();
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 165);
        }
    }

    /**
     * Echoes the three request strings with the response so the subscriber can match the reply to
     * its request.
     */
    private void postResult2225(TaskParam original, String s) {
        try {
            TaskParam result = new NormalTaskParam(2225);
            result.valString = original.valString;
            result.valString2 = original.valString2;
            result.valString3 = original.valString3;
            result.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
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

    /**
     * Same null-to-"" rule as the other result posters, but posted as a FamilyTaskParam.
     */
    private void postFamilyResult96(String s) {
        try {
            TaskParam param = new FamilyTaskParam(96);
            param.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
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
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 609);
        }
    }

    private void requestDeviceList2(final NormalTaskParam task) {
        ApiService.getInstance().setCvrPassword(task.valStr1, task.valStr2, s -> postTask57(task, s), (call, error, response) -> handleFailure57(call, error, response));
    }

    private void requestMemberUpdate(final NormalTaskParam task) {
        ApiService.getInstance().createShare2(task.valString, task.valStr1, task.valStr2, s -> postTask168(task, s), (call, error, response) -> handleFailure168(call, error, response));
    }

    private void requestRecordDetail(final NormalTaskParam task) {
        ApiService.getInstance().deleteCameraClip(task.valString, task.valStr1, s -> postNormalTask41(s), (call, error, response) -> handleFailure41(call, error, response));
    }

    private void requestUploadRecord(final NormalTaskParam task) {
        ApiService.getInstance().getInstallModeBySensor2(task.valStr1, task.valStr2, task.valStr3, s -> postStreamResult(task, s), (call, error, response) -> onFailure732(call, error, response));
    }

    /**
     * Posts the cached timeline for the range first. If nothing is cached for the exact range, it
     * then fetches the range from the server and posts that result as a second code 10 param.
     */
    private void loadTimeline2(TimelineTaskParam results) {
        DecimalFormat Formatter = new DecimalFormat("#");
        new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");

        // A scale of 0 is treated as 1, so the label becomes "1h" and both posted params carry
        // scale 1.
        int scale = results.scale;
        if (scale == 0) scale = 1;

        if (scale == 10) scaleLabel = "10m";
        else if (scale == 1) scaleLabel = "1h";
        else if (scale == 6) scaleLabel = "6h";
        else if (scale == 24) scaleLabel = "24h";

        // These locals are the range sent to the server below. They stay equal to the requested
        // range, even when an overlapping cached range is found.
        long start_t = results.start_t;
        long end_t = results.end_t;

        boolean hasResult = false;
        // The local variable shadows the class name, so the fully qualified name is needed to
        // reach the static getInstance.
        CamDataHelper CamDataHelper = com.milevo.toastcambiz.data2.CamDataHelper.getInstance(AppStateManager.getInstance().getContext());

        try {
            // DB loading
            Cursor c = CamDataHelper.queryTimRange(results.camId, scale, results.start_t, results.end_t);
            // Any cached row in the exact range counts as a hit. A hit skips the server fetch
            // entirely.
            if (c != null && c.getCount() > 0) hasResult = true;
            if (c != null) c.close();

            // Default to the requested range. They change only when an overlapping cached range
            // exists, and then they carry that cached range's bounds.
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
                        Logger2.log("e.getLocalizedMessage()");
                        e.printStackTrace();
                    }
                }
                overlap.close();
            }

            // The cached result is posted even when nothing was cached, so subscribers may get an
            // empty code 10 param first. needUpdateDB false marks it as coming from the local DB.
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
                    // Reads every row from the first until moveToNext fails. A cursor that is null
                    // or has no rows adds no events.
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

                        // A failure while reading a row is caught below. Events read before the
                        // failure stay in param, and the cursor is not closed on that path.
                        if (!eventCursor.moveToNext()) break;
                    }
                }
                eventCursor.close();
            } catch (Exception e) {
                Logger2.log("e.getLocalizedMessage()");
                e.printStackTrace();
            }

            // cvr count
            Cursor cvrCursor = CamDataHelper.queryCoverage(results.camId, results.start_t, results.end_t);
            try {
                if (cvrCursor != null && cvrCursor.getCount() > 0) {
                    cvrCursor.moveToFirst();
                    while (true) {
                        // Each stored coverage row becomes one TimeSpan on this camera. Coverage
                        // is queried by range only, not by scale.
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
                Logger2.log("e.getLocalizedMessage()");
                e.printStackTrace();
            }

            // Reached only if every step above either succeeded or was caught locally. An
            // exception outside the two inner try blocks skips this post.
            EventBus.getDefault().post(param);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
        }

        // nothing cached for this range: fetch it from the server
        if (!hasResult) {
            // scale is reassigned above, so it is not effectively final and the anonymous callback
            // cannot capture it. This copy can be captured.
            int callScale = scale;
            // DecimalFormat("#") writes the long with no grouping and no fraction, so
            // 1500000000000 becomes "1500000000000".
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
                        // The server result reports the originally requested range, not the
                        // overlap range.
                        param.callStartTime = results.start_t;
                        param.callEndTime = results.end_t;
                        param.setCamera(results.getCamera());

                        // A null response parses as "", which throws. The error is only logged,
                        // and no code 10 param is posted for it.
                        data = new JSONObject(s == null ? "" : s);
                        // "events" is required and a missing key throws, while "recTimes" is
                        // optional. Ranges are added only when that array is present and
                        // non-empty.
                        events = data.getJSONArray("events");
                        recTimes = data.has("recTimes") ? data.getJSONArray("recTimes") : null;
                        postZoneEvents(param, events);
                        if (recTimes != null && recTimes.length() > 0) postTimelineRanges(param.camId, param, recTimes);

                        // True here, in contrast to the cached post, so subscribers can tell
                        // server data from DB data.
                        param.needUpdateDB = true;
                        EventBus.getDefault().post(param);
                    } catch (Exception e) {
                        Logger2.log("e.getLocalizedMessage()");
                        e.printStackTrace();
                    }
                }
            }, (call, e, response) -> onError10(call, e, response));
        }
    }

    private void postShareResult28(NormalTaskParam original, String s) {
        try {
            TaskParam result = new NormalTaskParam(28);
            // Maps the sort key case-insensitively to the string codes 0, 1, 2, 3, 5 and 6, with
            // no code 4. An unmatched or null key leaves valString as the new param sets it.
            if ("date".equalsIgnoreCase(original.valString)) result.valString = "0";
            else if ("cameraId".equalsIgnoreCase(original.valString)) result.valString = "1";
            else if ("shared".equalsIgnoreCase(original.valString)) result.valString = "2";
            else if ("b2b".equalsIgnoreCase(original.valString)) result.valString = "3";
            else if ("shop".equalsIgnoreCase(original.valString)) result.valString = "5";
            else if ("sharedShop".equalsIgnoreCase(original.valString)) result.valString = "6";
            // A null response is posted as "", so subscribers never see a null jsonString.
            result.jsonString = s == null ? "" : s;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 28);
        }
    }

    /**
     * Renames fields on the way back: valStr1 and valStr2 of the request arrive as valString and
     * valString2, along with onoff.
     */
    private void postResult763(NormalTaskParam original, String s) {
        try {
            NormalTaskParam result = new NormalTaskParam(763);
            result.jsonString = s == null ? "" : s.toString();
            result.valString = original.valStr1;
            result.valString2 = original.valStr2;
            result.onoff = original.onoff;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 763);
        }
    }

    private void reportFailure15(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 15);
    }

    private void requestShareList(final NormalTaskParam task) {
        ApiService.getInstance().setGroupShareOption(task.valString, task.onoff, s -> postNormalTask183(s), (call, error, response) -> reportError183(call, error, response));
    }

    private void requestShareUpdate(final NormalTaskParam task) {
        ApiService.getInstance().createShareShop(task.valString, task.valStr1, task.valStr2, task.onoff, task.onoff2, task.onoff3, task.onoff4, s -> postEvent191(task, s), (call, error, response) -> reportError191(call, error, response));
    }

    private void requestCameraInfo(final NormalTaskParam task) {
        ApiService.getInstance().deleteCameraClipsByIds(task.valStr1, s -> postTaskResult98(s), (call, error, response) -> handleFailure98(call, error, response));
    }

    /**
     * Entries that fail to parse are skipped, so the list can be shorter than the input and
     * indices need not line up. An empty array gives an empty list.
     */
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
        // varObj must be non-null. Otherwise toString throws here, in the caller's thread, before
        // any request is made.
        ApiService.getInstance().getCameraEventWithRange("next", task.valStr3, task.valString, task.valStr1, task.valStr2, task.onoff, task.varObj.toString(), task.valInt1, s -> postTask46(task, s), (call, error, response) -> onError46(call, error, response));
    }

    private void reportFailure165(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 165);
    }

    private void reportFailure2225(Call call, Throwable error, Response response) {
        postApiFailure(call, response, 2225);
    }

    /**
     * As with 763, the request's valStr1 to valStr3 come back as valString to valString3.
     */
    private void postResult750(NormalTaskParam original, String s) {
        try {
            TaskParam result = new NormalTaskParam(750);
            result.jsonString = s == null ? "" : s.toString();
            result.valString = original.valStr1;
            result.valString2 = original.valStr2;
            result.valString3 = original.valStr3;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 750);
        }
    }

    /**
     * Echoes every request field this code uses, under the same names, so a subscriber can match
     * or retry the request.
     */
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
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 2002);
        }
    }

    /**
     * The request's valStr1 and valStr2 come back as valString and valString2.
     */
    private void postResult552(NormalTaskParam original, String s) {
        try {
            TaskParam result = new NormalTaskParam(552);
            result.jsonString = s == null ? "" : s.toString();
            result.valString = original.valStr1;
            result.valString2 = original.valStr2;
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 552);
        }
    }
}
