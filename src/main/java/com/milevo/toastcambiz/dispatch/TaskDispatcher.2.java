package com.milevo.toastcambiz.dispatch;

import android.database.Cursor;

import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcam.player.timeline.model.TimeSpan;
import com.milevo.toastcambiz.common.ApiService;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.data2.CamDataHelper;
import com.milevo.toastcambiz.task.params.EvTimelineTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.Noti5TaskParam;
import com.milevo.toastcambiz.task.params.PosTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcambiz.task.params.TimelineTaskParam;
import com.milevo.toastcamcore.util.Logger2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

// Handlers that issue API requests and local timeline queries, post the results on the event bus
// and report failures.
public class TaskDispatcher {

    /**
     * Kept across calls and shared by loadTimeline and requestEvTimeline. A scale other than 0, 1,
     * 6, 10 or 24 leaves the label from the previous call, or its initial value before any call.
     */
    String scaleLabel="";
    /**
     * Posts the stored timeline for the range first, then requests it from the server and posts
     * that too. Both arrive as task 602 and are told apart by needUpdateDB.
     */
    private void loadTimeline(final TimelineTaskParam param){

        DecimalFormat df = new DecimalFormat("#");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");

        try{
            int temp_scale = param.scale;
            long temp_start_time = param.start_t;
            long temp_end_time = param.end_t;
            CamDataHelper camDataHelper=CamDataHelper.getInstance(AppStateManager.getInstance().getContext());

            // A scale of 0 is read as 1. It is then sent as "1h" and also used for the local
            // queries.
            if( temp_scale == 0 ) temp_scale = 1;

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

                // Only the first overlapping row is read. It changes the range reported back, not
                // the ranges queried below.
                Cursor cursor = camDataHelper.queryPevOverlap(
                        param.shopId,
                        temp_scale,
                        param.start_t,
                        param.end_t
                );

                // The call range becomes the range of the stored entry, if there is one
                if( cursor != null && cursor.getCount() > 0 ){
                    cursor.moveToFirst();
                    try {
                        // If reading end_t throws, start_t has already been replaced, so the
                        // reported pair can mix the stored entry and the call.
                        temp_start_time = cursor.getLong(cursor.getColumnIndex("start_t"));
                        temp_end_time = cursor.getLong(cursor.getColumnIndex("end_t"));
                    } catch (Exception e) {
                        Logger2.log("e.getLocalizedMessage()");
                        e.printStackTrace();
                    }
                }

                // A null cursor throws here. The catch at the end of this inner block then skips
                // the local post, but the server request below still runs.
                cursor.close();


                // needUpdateDB false marks this as data already in the database. The server result
                // below sets it to true.
                TimelineTaskParam _param = new TimelineTaskParam(602);
                _param.scale = temp_scale;
                _param.callStartTime = temp_start_time;
                _param.callEndTime = temp_end_time;
                _param.setCamera(param.getCamera());
                _param.needUpdateDB = false;

                // Queried with the original call range, not the range taken from the stored entry.
                Cursor _cursor = camDataHelper.queryPevRange(
                        param.shopId,
                        temp_scale,
                        param.start_t,
                        param.end_t
                );

                if( _cursor != null && _cursor.getCount() > 0 ){
                    _cursor.moveToFirst();

                    do {

                        // The two trailing arguments are fixed at 0 and "0" for locally read
                        // events.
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


                // Kept in its own try so a coverage failure still lets the events collected above
                // be posted.
                Cursor coverageC = null;
                try{
                    coverageC = camDataHelper.queryCoverage( param.camId,  param.start_t, param.end_t);

                    if (coverageC != null && coverageC.getCount() > 0) {

                        coverageC.moveToFirst();
                        long _s = 0;
                        long _e = 0;
                        do {
                            _s = coverageC.getLong(coverageC.getColumnIndex("start_t"));
                            _e = coverageC.getLong(coverageC.getColumnIndex("end_t"));

                            // Coverage is queried and keyed by camId with a fixed "1", while the
                            // events above are queried by shopId.
                            TimeSpan timeSpan = new TimeSpan(param.camId, "1", _s, _e);
                            _param.addCvr(timeSpan);

                        } while (coverageC.moveToNext());
                    }

                    coverageC.close();

                } catch (Exception e) {
                    Logger2.log("e.getLocalizedMessage()");
                    e.printStackTrace();
                }



                EventBus.getDefault().post(_param);

            } catch (Exception e) {
                Logger2.log("e.getLocalizedMessage()");
                e.printStackTrace();
            }


        // temp_scale is reassigned above, so the anonymous callback needs this final copy.
        final int finalScale = temp_scale;
        // "#" formats the long times as plain digits with no grouping or fraction, so
        // 1234567890123 is sent as "1234567890123". The request always uses the call's range,
        // never the stored entry's.
        ApiService.getInstance().getPosCameraTimeline(param.camId, param.valString,
                df.format(param.start_t),
                df.format(param.end_t),
                scaleLabel, param.valString2, param.valString3,
                new ApiService.SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String response) {

                        try {
                            TimelineTaskParam _param = new TimelineTaskParam(602);
                            _param.scale = finalScale;
                            // Unlike the local post, the reported range here is the call's own.
                            _param.callStartTime = param.start_t;
                            _param.callEndTime = param.end_t;
                            _param.setCamera(param.getCamera());
                            _param.jsonString = response == null ? "" : response.toString();

                            // A null or empty response fails to parse here and is only logged.
                            // Nothing is posted for it, and the error callback is not called.
                            JSONObject jObj = new JSONObject(response == null ? "" : response);
                            // "events" is required, and a missing key drops the whole result.
                            // "recTimes" is optional.
                            JSONArray arr = jObj.getJSONArray("events");
                            JSONArray secArr = null;

                            if (jObj.has("recTimes")) {
                                secArr = jObj.getJSONArray("recTimes");
                            }

                            postTimelineEvents( _param, arr);

                            // An empty recTimes array is skipped the same way as a missing one.
                            if (secArr != null && secArr.length() > 0) {
                                postTimelineRanges( param.camId,  _param, secArr);
                            }

                            _param.needUpdateDB = true;

                            EventBus.getDefault().post(_param);

                        } catch (Exception e) {
                            Logger2.log("e.getLocalizedMessage()");
                            e.printStackTrace();
                        }

                    }
                },
                new ApiService.ErrorCallback() {
                    @Override
                    public void onError(Call call, Throwable t, Response response) {

                        // Request failures are reported under the same id, 602, as both results.
                        postApiFailure(call, response, 602);
                    }


                });

        } catch (Exception e) {
            // Covers only the synchronous part. The callbacks catch their own errors.
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
        }
    }


    /**
     * Fields shift by one slot: the request's valString becomes valStr1, and its valStr1 becomes
     * valStr2. postTask168 has the same shape.
     */
    private void postTask75(NormalTaskParam task, String response){
        try{
            NormalTaskParam _task = new NormalTaskParam(75);
            _task.valStr1 = task.valString;
            _task.valStr2 = task.valStr1;
            _task.jsonString = response == null? "" : response;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            // A failure to build or post the result is reported as an API error under this task's
            // id, with the exception's hash code as the code.
            postApiError(e.hashCode(), e.toString(), 75);

        }
    }

    private void postTask79(NormalTaskParam task, String response){
        try{
            NormalTaskParam _task = new NormalTaskParam(79);
            _task.valStr1 = task.valString;
            _task.jsonString = response == null? "" : response.toString();
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 79);
        }
    }

    private void postTask2006(NormalTaskParam task, String response){

        try{
            NormalTaskParam _task = new NormalTaskParam(2006);
            _task.jsonString = response == null? "" : response.toString();
            _task.valString = task.valString;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 2006);
        }

    }

    /**
     * Fields are moved between differently named slots: valStr1, valStr2 and valStr3 go to
     * valString, valString2 and valString3, and valString2 goes to valStr2.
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
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 762);
        }
    }

    private void handleFailure555(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 555);
    }

    private void handleFailure733(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 733);
    }

    private void handleFailure774(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 774);
    }


    private void handleFailure2012(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 2012);
    }

    private void postTask231(String response){
        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(231);
            _task.jsonString = response == null ? "" : response;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 231);
        }
    }

    private void postTask57(NormalTaskParam task, String response){
        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(57);
            _task.jsonString = response == null ? "" : response;
            // The request's valStr2 is returned as valString.
            _task.valString = task.valStr2;
            _task.valInt1 = task.valInt1;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 57);
        }
    }


    private void postTask84(String response) {
        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(84);
            _task.jsonString = response == null ? "" : response;

            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 84);
        }
    }

    private void postTask230(NormalTaskParam task, String response){
        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(230);
            _task.jsonString = response == null ? "" : response;
            // The request's onoff is carried as bool1.
            _task.bool1 = task.onoff;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 230);
        }
    }

    private void postTask513(String response) {

        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(513);
            _task.jsonString = response == null ? "" : response;
            EventBus.getDefault().post(_task);

        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 513);

        }
    }

    private void postTask168(NormalTaskParam task, String response){
        try{
            NormalTaskParam _task = new NormalTaskParam(168);
            _task.valStr1 = task.valString;
            _task.valStr2 = task.valStr1;
            _task.jsonString = response == null ? "" : response;
            EventBus.getDefault().post(_task);

        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 168);
        }
    }




    private void requestRecord(NormalTaskParam param){
        ApiService.getInstance().setRotation(param.valString, param.valStr1, s->{
            postNormalTask80(s);
        }, (c, t, r)->{
            onError80(c,t,r);
        });
    }


    private void requestStatus(NormalTaskParam param){

        ApiService.getInstance().getAddress(param.valString, param.valInt1, param.valStr1
                , s->{
                    postTask2006(param, s);
                }, (c, t, r)->{
                    handleFailure2006(c,t,r);
                });
    }


    private void requestEvTimeline(EvTimelineTaskParam param){

        // Scale handling is the same as in loadTimeline and writes the same scaleLabel field. No
        // local data is read or posted here.
        int temp_scale = param.scale;

        DecimalFormat df = new DecimalFormat("#");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/M/d_HH:mm:ss.SSS");

        if( temp_scale == 0 ) temp_scale = 1;


        if (temp_scale == 10) {
            scaleLabel = "10m";

        } else if (temp_scale == 1) {
            scaleLabel = "1h";

        } else if (temp_scale == 6) {
            scaleLabel = "6h";

        } else if (temp_scale == 24) {
            scaleLabel = "24h";
        }


        ApiService.getInstance().getPosCameraTimeline(param.camId, param.valString,
                df.format(param.start_t),
                df.format(param.end_t),
                scaleLabel, param.valString2, param.valString3,
                s->{

                    postEvTimelineResult( param,  s);

                }, (c, t ,r)->{
                    onFailure607(c,t,r);
                });
    }


    private void postTask702(String response) {

        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(702);
            _task.jsonString = response == null ? "" : response.toString();

            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 702);
        }
    }

    private void requestLatest(NormalTaskParam param){
        ApiService.getInstance().setRotation2(param.valString, param.valStr1, s->{
            postTask88(s);
        }, (c, t, r)->{
            onError88(c,t,r);
        });
    }

    private void requestPosData(PosTaskParam param){
        ApiService.getInstance().getEventGroupList2(param.shopId,
                param.valString, param.valString2, param.valString3, param.valString4,
                param.posId, param.eventTps, s->{
                    postPosEvent(param, s);
                }, (c, t, r)->{
                    reportError605(c,t,r);
                });
    }

    private void requestSettings2(TaskParam param){
        ApiService.getInstance().getDidPreInstallList(s->{
            postResult811(s);
        }, (c, t, r)->{
            reportFailure811(c,t,r);
        });
    }

    private void handleFailure75(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 75);
    }

    private void handleFailure79(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 79);
    }

    private void handleFailure2006(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 2006);
    }


    private void handleFailure762(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 762);
    }

    private void postTask785(String response) {

        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(785);
            _task.jsonString = response == null ? "" : response.toString();
            EventBus.getDefault().post(_task);

        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 785);
        }

    }


    private void postTask76(String response) {
        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(76);
            _task.jsonString = response == null ? "" : response.toString();
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 76);
        }
    }


    private void postNoti5Task7740(Noti5TaskParam task, String response){

        try {
            Noti5TaskParam _task = new Noti5TaskParam(7740);
            _task.jsonString = response == null ? "" : response.toString();
            // sensorId is carried from the request so subscribers can match the result to the
            // sensor that was asked for.
            _task.sensorId = task.sensorId;
            EventBus.getDefault().post(_task);

        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 7740);
        }

    }

    private void postTask192(String response) {

        try {
            NormalTaskParam _task;
            _task = new NormalTaskParam(192);
            _task.jsonString = response == null ? "" : response;
            EventBus.getDefault().post(_task);
        } catch (Exception e) {
            Logger2.log("e.getLocalizedMessage()");
            e.printStackTrace();
            postApiError(e.hashCode(), e.toString(), 192);
        }
    }

    private void handleFailure231(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 231);
    }

    private void handleFailure57(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 57);
    }

    private void handleFailure84(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 84);
    }


    private void handleFailure230(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 230);
    }


    private void handleFailure513(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 513);
    }

    private void handleFailure168(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 168);
    }

    private void requestItems(TaskParam param){
        ApiService.getInstance().installDid(param.valString, param.valString2, param.valString3, s->{
            postTaskWithValues(param, s);
        }, (c, t, r)->{
            onFailure812(c,t,r);
        });
    }

    private void requestCount(TaskParam param){
        ApiService.getInstance().getAllCameraGroups(s->{
            postEvent813(s);
        }, (c, t, r)->{
            onError813(c,t,r);
        });
    }


    private void requestSearch(NormalTaskParam task){
        ApiService.getInstance().getSensorData2(task.valStr1, task.valStr2, task.valStr3, s->{
            postResult750(task, s);
        }, (c, t, r)->{
            reportFailure750(c,t,r);
        });
    }

    private void handleFailure702(Call call, Throwable t, Response response) {
        postApiFailure(call, response, 702);
    }
    private void requestDetails(TaskParam param){

        ApiService.getInstance().setDidName(param.valString, param.valString2, param.valString3, s->{
            postValuesResult817( param, s);
        }, (c, t, r)->{
            onFailure817(c,t,r);
        });
    }
}
