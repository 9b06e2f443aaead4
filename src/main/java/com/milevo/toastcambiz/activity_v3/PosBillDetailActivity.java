/*
 * Shows one POS receipt next to the camera footage from the minute around its event time, as a
 * popup over the calling screen. onCreate reads the intent and picks the camera. It either asks
 * for the bill details (answered as event 555) or opens the player straight away when there is no
 * bill id. Playback runs as a chain: startPlayback asks for camera info (event 20), which asks for
 * a stream token (event 23), which signals playbackHandler, which calls startPlaybackAt, which
 * fetches the Camera and hands it to the player. A ProgressThread reports the player position once
 * per second through progressHandler. Player state callbacks turn the seek bar and the overlays on
 * and off.
 */
package com.milevo.toastcambiz.activity_v3;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.milevo.toastcam.player.VideoViewPlayer_S;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.ScalableActivity;
import com.milevo.toastcambiz.common.TouchZoomListener;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.CameraTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.ImageLoader;
import com.milevo.toastcamcore.net.model.Camera;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * POS 영수증 상세 정보와 해당 시점의 영상을 보여주는 팝업 액티비티이다.
 */
public class PosBillDetailActivity extends ScalableActivity implements VideoViewPlayer_S.Listener {

    /**
     * Its max is durationMillis / progressUnitMillis steps. It stays disabled until the player
     * reports state 8193.
     */
    public SeekBar progressSeekBar;
    public TextView currentTimeText;


    /**
     * Looked up and given this activity as listener in initPlayer. finish clears it, and most
     * handlers return early once it is null.
     */
    private VideoViewPlayer_S player;
    /**
     * String extras from the intent that identify the bill. dataId also filters event 555
     * responses, so that only the reply for this bill is rendered.
     */
    private String dataTime = "";
    private String dataId = "";

    private View posBillArea = null;
    private View playerRootArea = null;
    private LinearLayout addItemArea = null;

    /**
     * The camera whose cam_id matched in selectCamera. It stays null when nothing matched, and
     * then the thumbnail, the camera name and playback are all skipped.
     */
    public ContentData contentData = null;

    public View vlcView = null;
    public View blackView = null;
    public View loadingTextView = null;
    public View playerArea = null;
    public View topVideoArea = null;
    private ImageView playPauseButton = null;
    private View playPauseArea = null;
    public boolean isPaused = true;

    public boolean isFinishing = false;
    /**
     * Gates ProgressThread: while false, no progress messages are posted. Pausing, seeking and the
     * end of the clip clear it, and state 8193 sets it again.
     */
    public boolean isProgressUpdating = true;
    /**
     * Epoch millis at the left end of the seek bar, set to event_time minus 30 seconds. Every
     * displayed time and every seek target is this value plus a step count times
     * progressUnitMillis.
     */
    public long startTime = 0;
    public long durationMillis = 0;
    /**
     * Milliseconds represented by one seek bar step. With the fixed 60-second window it is 100,
     * which gives 600 steps.
     */
    public int progressUnitMillis = 0;
    /**
     * Seek bar steps added to the player's own position. The player restarts at startTime plus
     * this offset, so its position counts from the seek point and not from the window start.
     */
    public int progressOffset = 0;


    private ProgressThread progressThread = null;
    /**
     * Starts true and is cleared by state 4097. startPlayback sets it again after the clip has
     * ended. The play button uses it to choose between restarting from the window start and
     * resuming at the current offset.
     */
    private boolean isPlayerPrepared = true;
    /**
     * Set by states 4098 and 12289 and by updateProgress when the bar reaches its end.
     * startPlayback clears it.
     */
    private boolean isPlaybackEnded = false;
    /**
     * Receives the empty message sent once a stream token arrives, and starts the actual playback
     * on the handler's thread.
     */
    public Handler playbackHandler = null;
    /**
     * Receives arg1 = max steps and arg2 = current step from ProgressThread. It updates the seek
     * bar and the time labels on the handler's thread.
     */
    public Handler progressHandler = null;
    /**
     * Passed into setStates while the camera info is parsed, then replaced with the camera's
     * isStateMedia result.
     */
    public boolean isRecordingEnabled = true;
    private ImageView fullToggleButton = null;
    public TouchZoomListener gestureHelper = null;

    private LinearLayout seekBarArea = null;



    /**
     * 스트리밍을 시작하기 위한 서버요청
     * **/
    private void initPlayerStream(){
        try{

            // appData may not be assigned yet, so it is fetched lazily from the AppStateManager
            // singleton.
            if(appData == null){
                appData = AppStateManager.getInstance();
            }

            // The camera's info arrives in onMessageEvent (20), which then asks for the stream
            // token. If contentData is null
            // because no camera matched cam_id, the call throws and the no-camera view below is
            // shown.
            taskDispatcher.requestCameraInfo(contentData.getIpcamId(), "", contentData.getContentType());

        }catch (Exception e){
            showProgress(false);
            fullToggleButton.setVisibility(View.GONE);
            currentTimeText.setVisibility(View.GONE);
            findViewById(R.id.textview_camera_name).setVisibility(View.GONE);

            findViewById(R.id.view_player_error_no_camera).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_moniter_camera).setOnClickListener((view) -> onCancelClick(view));
        }
    }


    /**
     * 화면에 보여지는 카메라들 중에서 해당 카메라를 선택한다.
     */
    private void selectCamera(String aCamId) {

        for (int i = 0; i < appData.getCurrentShop().getContents().size(); i++) {
            if (aCamId.equalsIgnoreCase(appData.getCurrentShop().getContents().get(i).getIpcamId())) {
                contentData = appData.getCurrentShop().getContents().get(i);
            }
        }

    }



    private long getStartTime(){
        return startTime;
    }


    /**
     * Wires the UI controls and creates both handlers. It must run after findViews, because it
     * dereferences the views found there.
     */
    private void setupListeners(){

        // The empty listener makes the player area clickable, so taps on it are consumed and do
        // nothing.
        playerArea.setOnClickListener((view)->{

        });


        // Requests the opposite orientation from the current one. The layout switch itself happens
        // in applyOrientationLayout when onConfigurationChanged runs. The zoom is reset to 1 so
        // that a pinched view does not carry over into the new size.
        fullToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (isScaled) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                } catch (Exception e) {
                }

                gestureHelper.setScale(1);
            }
        });


        playPauseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (player == null) {
                    return;
                }

                // Playing means both isPlaying() and not isNotPlaying(). In that case the progress
                // updates stop before pausing, so the bar stays where the user left it.
                if (player.isPlaying() && !player.isNotPlaying()) {
                    isProgressUpdating = false;
                    player.pausePlayback();
                    playPauseButton.setImageResource(R.drawable.ic_clip_n_timelaps_play);
                } else {

                    // While isPlayerPrepared is still true, the offset is reset, and the restart
                    // goes back to the window start instead of the last seek position.
                    if (isPlayerPrepared) {
                        loadingTextView.setVisibility(View.VISIBLE);
                        progressOffset = 0;
                        startPlayback();

                    } else {
                        loadingTextView.setVisibility(View.VISIBLE);
                        startPlayback();
                        playPauseButton.setImageResource(R.drawable.ic_clip_n_timelaps_pause);
                    }
                }

            }
        });


        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Remembers whether the player was running when the drag began. Only the loading text
            // differs between the two restart paths.
            boolean wasPlaying = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                wasPlaying = player.isPlaying();
                isProgressUpdating = false;
                player.pausePlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The released position becomes the new offset. For example, dropping the thumb at
                // step 300 restarts at startTime + 300 * 100 ms, which is exactly event_time. The
                // bar stays disabled until state 8193 arrives.
                isProgressUpdating = true;
                progressOffset = seekBar.getProgress();


                if (wasPlaying) {
                    startPlayback();
                    progressSeekBar.setEnabled(false);
                } else {
                    loadingTextView.setVisibility(View.VISIBLE);
                    startPlayback();
                    progressSeekBar.setEnabled(false);
                }
            }
        });


        playbackHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if(appData == null){
                    appData = AppStateManager.getInstance();
                }

                try {
                    finishIfClosing(false);

                    // A CVR or gateway camera needs a media stream URL longer than 7 characters,
                    // the same threshold used when it was parsed in event 20. Without one, the
                    // popup shows a retry message and closes.
                    if(contentData != null && (contentData.isCvr() || contentData.isGateway())){
                        if(contentData.getMediaStreamUrl().length() > 7){
                            // The current stream is released before restarting at the
                            // seek-adjusted time, so the two streams do not overlap.
                            player.releasePlayer();

                            startPlaybackAt(startTime + (progressOffset * progressUnitMillis));
                        }else{
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            finish();
                        }
                    }else{
                        // Other camera types always start at the window start, whatever the seek
                        // offset is, so the progress offset is cleared to match.
                        progressOffset = 0;
                        startPlaybackAt(getStartTime());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };


        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // No UI update once finish has released the player, because messages may still be
                // queued.
                if (player == null) {
                    return;
                }

                int maxValue = msg.arg1;
                int currentValue = msg.arg2;


                PosBillDetailActivity.this.updateProgress(maxValue, currentValue);

                long currentTimeStamp = startTime + (progressUnitMillis * currentValue);

                String currentTimeStr = timeFormat.format(currentTimeStamp);
                currentTimeText.setText(currentTimeStr);

                String remainVal = String.format("%02d", (maxValue - currentValue) / 10);
                ((TextView) findViewById(R.id.TextView_duration)).setText("-0:" + remainVal);

            }
        };


    }



    /**
     * 각각의 뷰객체들을 참조하기위한 메소드이다.
     */
    private void findViews(){
        vlcView = findViewById(R.id.view_VLC);
        blackView = findViewById(R.id.view_player_black);
        loadingTextView = findViewById(R.id.view_player_loading_text);
        fullToggleButton = findViewById(R.id.view_full_toggle);

        SimpleDateFormat timeStampDateFormatter = new SimpleDateFormat(getResources().getString(R.string.date_str_20));
        timeFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_4));

        // The bar starts at zero and disabled, so it cannot be dragged before a stream is running.
        progressSeekBar = findViewById(R.id.seek_progress);
        progressSeekBar.setProgress(0);
        progressSeekBar.setEnabled(false);

        playPauseButton = findViewById(R.id.iv_play_pause_btn);
        playPauseArea = findViewById(R.id.iv_play_pause_btn_area);

        errorTextView = findViewById(R.id.view_player_error_text);
        currentTimeText = findViewById(R.id.textview_current_time);
        currentTimeText.setVisibility(View.GONE);
        seekBarArea =  findViewById(R.id.view_seekbar_area);
    }


    public View errorTextView = null;



    /**
     * 닫기버튼을 눌렀을때 호출
     * @param aView
     */
    private void onCancelClick(View aView){
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 닫기버튼을 눌렀을때 호출
     * @param aView
     */
    private void onCloseButtonClick(View aView){
        finish();
    }








    /**
     * 바깥 영역을 눌렀을때 호출
     * @param aView
     */
    private void onOutsideClick(View aView){
        finish();
    }

    /**
     * 영상보기 버튼을 눌렀을때 콜백
     * @param aView
     */
    private void onVideoButtonClick(View aView){


        if(playerRootArea.getVisibility() == View.VISIBLE){



            isProgressUpdating = false;
            try {
                player.pausePlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }



            setPlayerVisible(false);

            findViewById(R.id.iv_video_play).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_video_Stop).setVisibility(View.GONE);
        }else{
            try {
                player.pausePlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }

            setPlayerVisible(true);
            try {
                // isProgressUpdating is cleared here and set again by state 8193, so the bar does
                // not move before the new stream is actually running.
                startPlayback();
                isProgressUpdating = false;
                startProgressThread();
            } catch (Exception e) {
                e.printStackTrace();
            }
            findViewById(R.id.iv_video_play).setVisibility(View.GONE);
            findViewById(R.id.iv_video_Stop).setVisibility(View.VISIBLE);

        }

    }


    /**
     * 각각의 상품이름을 눌렀을때의 콜백
     * @param aView
     */
    private void onNameTagClick(View aView){
        // The tag holds the full item text set in event 555, so a tap shows values that may be cut
        // off in the row.
        Toast.makeText(getApplicationContext(), aView.getTag().toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 각각의 가격을 눌렀을때의 콜백
     * @param aView
     */
    private void onPriceTagClick(View aView){
        Toast.makeText(getApplicationContext(), aView.getTag().toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 각각의 결제를 눌렀을때의 콜백
     * @param aView
     */
    private void onPayTagClick(View aView){
        Toast.makeText(getApplicationContext(), aView.getTag().toString(), Toast.LENGTH_SHORT).show();
    }



    /**
     * 화면 방향이 바꼈을 때 레이아웃을 적용하기 위한 메소드이다.
     */
    private void applyOrientationLayout(){
        if( getResources().getConfiguration().orientation  == Configuration.ORIENTATION_PORTRAIT ){

            isScaled = false;

            /**상단 카메라박스가나오는 영역 레이아웃사이즈 복원*/
            RelativeLayout.LayoutParams topAreaLayoutParams =  (RelativeLayout.LayoutParams) topVideoArea.getLayoutParams();
            topAreaLayoutParams.width = (int)getResources().getDimensionPixelSize(R.dimen.setting_dialog_pos_width);
            topVideoArea.setLayoutParams(topAreaLayoutParams);


            /**동영상 플레이어 레이아웃사이즈 조절*/
            final RelativeLayout.LayoutParams videoLayoutParams =  (RelativeLayout.LayoutParams) vlcView.getLayoutParams();
            videoLayoutParams.width = (int)getResources().getDimensionPixelSize(R.dimen.setting_dialog_pos_width);
            // The screen size is refreshed first so that screenHeight matches the portrait width.
            updateScreenSize();
            videoLayoutParams.height = screenHeight;
            vlcView.setLayoutParams(videoLayoutParams);
            blackView.setLayoutParams(videoLayoutParams);
            loadingTextView.setLayoutParams(videoLayoutParams);

            /**전체화면 버튼이미지 바꿈*/
            fullToggleButton.setImageResource(R.drawable.bt_play_full);

            /**시크바가 있는 휘트레이아웃의 위치 변경*/
            RelativeLayout.LayoutParams seekLayoutParams =  (RelativeLayout.LayoutParams) seekBarArea.getLayoutParams();
            // The rule for the other orientation is removed first, so BELOW and ALIGN_BOTTOM are
            // never set together on the same params.
            seekLayoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
            seekLayoutParams.addRule(RelativeLayout.BELOW, playerArea.getId());
            findViewById(R.id.view_seekbar_area).setLayoutParams(seekLayoutParams);
            findViewById(R.id.view_seekbar_area).setBackgroundColor(0x00000000);


        }else{


            isScaled = true;


            /**상단 카메라박스가나오는 영역 레이아웃사이즈 조절*/
            RelativeLayout.LayoutParams topAreaLayoutParams =  (RelativeLayout.LayoutParams) topVideoArea.getLayoutParams();
            topAreaLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            topVideoArea.setLayoutParams(topAreaLayoutParams);


            /**동영상 플레이어 레이아웃사이즈 조절*/
            final RelativeLayout.LayoutParams videoLayoutParams =  (RelativeLayout.LayoutParams) vlcView.getLayoutParams();
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            vlcView.setLayoutParams(videoLayoutParams);
            blackView.setLayoutParams(videoLayoutParams);
            loadingTextView.setLayoutParams(videoLayoutParams);


            /**전체화면 버튼이미지 바꿈*/
            fullToggleButton.setImageResource(R.drawable.bt_play_full_re);

            /**시크바가 있는 휘트레이아웃의 위치 변경*/
            RelativeLayout.LayoutParams seekLayoutParams =  (RelativeLayout.LayoutParams) seekBarArea.getLayoutParams();
            seekLayoutParams.removeRule(RelativeLayout.BELOW);
            seekLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, playerArea.getId());
            findViewById(R.id.view_seekbar_area).setLayoutParams(seekLayoutParams);
            findViewById(R.id.view_seekbar_area).setBackgroundColor(0x99000000);


        }


        // Recomputes the screen size from the new isScaled value and pushes it to the player and
        // the black background.
        updateScreenSize();
        updateVideoLayout();
    }


    public DateFormat timeFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**팝업창으로 쓰일 액티비티를 띄운다.*/
        setContentView(R.layout.activity_pos_bill_detail);


        findViewById(R.id.close_btn).setOnClickListener((aView)->onCloseButtonClick(aView));
        findViewById(R.id.view_out_area).setOnClickListener((aView)->onOutsideClick(aView));
        // Making the dialog body clickable consumes taps on it, so only taps on the outside area
        // close the popup.
        findViewById(R.id.view_dialog_area).setOnClickListener((aView)->{

        });


        /**
         * 인텐트로 넘어온 데이터를 얻어내어서 처리한다.
         */
        String camId = getIntent().getStringExtra("cam_id");
        selectCamera(camId);
        posBillArea = findViewById(R.id.view_pos_bill_area);
        playerRootArea = findViewById(R.id.view_player_root_area);
        playerArea = findViewById(R.id.view_player_area);
        topVideoArea =  findViewById(R.id.view_top_video_area);


        long startDate = 0;
        try {

            startDate = getIntent().getLongExtra("event_time", 0);
            dataTime = getIntent().getStringExtra("data_time");
            dataId = getIntent().getStringExtra("data_id");

            // With no bill id, or a "-" placeholder, there is nothing to list, so the video is
            // shown and played at once. A missing data_id extra makes dataId null, length()
            // throws, and the catch leaves both areas as the layout declares them.
            if(dataId.length() <= 0 || "-".equalsIgnoreCase(dataId)){
                posBillArea.setVisibility(View.GONE);
                setPlayerVisible(true);
                findViewById(R.id.iv_video_play).setVisibility(View.GONE);
                findViewById(R.id.iv_video_Stop).setVisibility(View.VISIBLE);
            }else {
                // The bill rows arrive later as event 555. Until then the bill area is shown and
                // the player hidden behind the video button.
                taskDispatcher.requestPosBillInfo(getIntent().getStringExtra("shop_id"), getIntent().getStringExtra("pos_id"), dataId, dataTime);
                posBillArea.setVisibility(View.VISIBLE);
                setPlayerVisible(false);

                findViewById(R.id.iv_video_play).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_video_Stop).setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        /**
         * 썸네일 이미지를 세팅한다.
         */
        ImageView thumbnailImageView = findViewById(R.id.iv_thumbnail);

        thumbnailImageView.setImageResource(android.R.color.transparent);
        if(contentData != null){
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            // The callback returns a value, so it ends with return null. A failed load falls back
            // to a transparent image.
            imageLoader.loadBitmap(contentData.getThumbUrl(), (bitmap)-> {
                if (bitmap != null) {
                    thumbnailImageView.setImageBitmap(bitmap);
                } else {
                    thumbnailImageView.setImageResource(android.R.color.transparent);
                }
                return null;
            });
        }


        long eventTimeStamp = startDate;
        // The window spans from 30 seconds before the event to 30 seconds after it. For example,
        // an event at T gives startTime T - 30000 and durationMillis 60000.
        startTime = eventTimeStamp - TimeUnit.SECONDS.toMillis(30);
        durationMillis = TimeUnit.SECONDS.toMillis(60);




        addItemArea = (LinearLayout)findViewById(R.id.view_add_item_area);

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ((TextView) findViewById(R.id.tv_date1)).setText(sf.format(startDate));
        ((TextView) findViewById(R.id.tv_bill_no)).setText(getIntent().getStringExtra("data_id"));
        ((TextView) findViewById(R.id.tv_bill_name)).setText(getIntent().getStringExtra("bill_type"));


        if(contentData != null){
            TextView cameraNameTextView = findViewById(R.id.textview_camera_name);
            cameraNameTextView.setText(contentData.getIpcamNickName());
        }

        findViewById(R.id.bt_view_video).setOnClickListener((aView)->onVideoButtonClick(aView));


        try {
            String thumbFilePath = getIntent().getStringExtra("cam_thumb");


            // durationMillis is exactly 60000 here, so the else branch applies: each step is 100
            // ms, and the bar gets 60000 / 100 = 600 steps.
            progressUnitMillis = 1000;
            if (durationMillis > 60000) {
                progressUnitMillis = 1000;
            } else {
                progressUnitMillis = 100;
            }


        } catch (Exception e) {


            e.printStackTrace();
        }


        /**
         * 변수들에 대한 세팅을 시작한다.
         */

        initPlayer();

        findViews();

        setupListeners();



        // Attaches pinch zoom to the video surface. Both callbacks are empty, so zoom changes only
        // affect the view itself.
        gestureHelper = new TouchZoomListener(this, (View)findViewById(R.id.view_VLC) , player, 1, new TouchZoomListener.OnZoomListener() {
            @Override
            public void onPinchZoom(boolean zoomIn) {

            }

            @Override
            public void onTouchStateChanged(boolean state) {

            }
        });


        findViewById(R.id.view_VLC).setOnTouchListener(gestureHelper);



        SeekBar seekBar = progressSeekBar;
        if (seekBar != null) {
            // Sets max to 600 for the 60-second window. ProgressThread and progressHandler must
            // use the same division, or the end-of-clip check in updateProgress would never match.
            seekBar.setMax((int) durationMillis / progressUnitMillis);
        }

        updateScreenSize();
        updateVideoLayout();



        // The player area is visible only in the no-bill case set above. With a bill, playback
        // waits for the video button.
        if (playerRootArea.getVisibility() == View.VISIBLE) {

            try {
                startPlayback();
                isProgressUpdating = false;
                startProgressThread();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }





    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(TaskParam aTaskParam) {

        if(aTaskParam != null){
            try {
                // For type 41, function 555 closes the popup with a retry message, and 23 goes to
                // onStatusUpdated.
                if(aTaskParam.getType() == 41){
                    switch (aTaskParam.getFuntinType()) {
                        case 23:
                            onStatusUpdated();
                            break;
                        case 555:
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            finish();
                            break;
                    }
                    return;
                }
                switch (aTaskParam.getFuntinType()) {
                    /** 대상 카메라에 대한 정보를 얻어냄 */
                    case 20:

                        try {
                            // Copies the camera fields into contentData. If a required key such as
                            // serialNo, modelName or firmwareVersion is missing, the outer catch
                            // returns before the token request, and playback never starts.
                            JSONObject ipcamObj = new JSONObject(aTaskParam.jsonString);
                            try{
                                // Without a recorderType, the camera is treated as "cvr" with an
                                // empty record type.
                                String recordType = ipcamObj.has("recordType")?ipcamObj.getString("recordType"):"";
                                if(ipcamObj.has("recorderType")){
                                    contentData.setRecType(ipcamObj.getString("recorderType"), recordType);
                                }else{
                                    contentData.setRecType("cvr","");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try{
                                if(contentData.isCvr() || contentData.isGateway()){
                                    // A media stream URL is kept only when its trimmed length
                                    // exceeds 7 characters. Otherwise an empty string is stored,
                                    // which later makes playbackHandler close the popup for CVR or
                                    // gateway cameras.
                                    contentData.setMediaStreamUrl(ipcamObj.toString().contains("mediaStreamURL") && ipcamObj.getString("mediaStreamURL") != null && ipcamObj.getString("mediaStreamURL").trim().length() > 7 ? "" + ipcamObj.getString("mediaStreamURL") : "");
                                }else {
                                    try {
                                        contentData.setMediaStreamUrl(ipcamObj.toString().contains("mediaStreamURL") && ipcamObj.getString("mediaStreamURL") != null && ipcamObj.getString("mediaStreamURL").trim().length() > 7 ? "" + ipcamObj.getString("mediaStreamURL") : "");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                contentData.setSerial(ipcamObj.getString("serialNo"));
                                contentData.setModelName(ipcamObj.getString("modelName"));
                                contentData.setFirmwareVersion(ipcamObj.getString("firmwareVersion"));
                                try{
                                    contentData.setWifi(ipcamObj.getString("ssid"));
                                }catch (Exception e){
                                    // A missing ssid is shown as "-" instead of failing the whole
                                    // parse.
                                    contentData.setWifi("-");
                                }
                                try {
                                    if (ipcamObj.toString().contains("firmwareUpgradeStatus")) {
                                        contentData.setFirmUpState(ipcamObj.getInt("firmwareUpgradeStatus"));
                                    } else {
                                        // When firmwareUpgradeStatus is absent, the upgrade state
                                        // defaults to 4.
                                        contentData.setFirmUpState(4);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                try {
                                    if (ipcamObj.toString().contains("isBleSupport") && ipcamObj.getInt("isBleSupport") == 1) {
                                        contentData.setUsesBle(true);
                                    } else {
                                        contentData.setUsesBle(false);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }


                                int contentTypeResult = contentData.getContentType();
                                if(contentTypeResult == 1){


                                    contentData.setCloudEndDate(ipcamObj.getLong("saveEndDate"));
                                    boolean isStreamingSupported;
                                    boolean isMotionDetectSupported = false;
                                    boolean isRdSupported = false;
                                    try{
                                        // Streaming counts as supported when streamStatus is "on"
                                        // or the service is not used. A record type of "event"
                                        // also forces it on, even when streamStatus is off.
                                        isStreamingSupported = "on".equalsIgnoreCase(ipcamObj.getString("streamStatus").trim()) || contentData.isServiceNotUsed();//스트리밍값이 온 이거나, 서비스가 사용되지 않았으면 스트리밍은 온으로 공통처리된다.
                                    }catch (Exception e){
                                        isStreamingSupported = contentData.isServiceNotUsed();
                                    }

                                    try{
                                        String recordType = ipcamObj.has("recordType")?ipcamObj.getString("recordType"):"";

                                        if(recordType.equalsIgnoreCase("event")){
                                            isStreamingSupported = true;
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try{
                                        // controlStatus mapping: "on", "CS" and "rds" enable both
                                        // motion detection and rd; "rde" disables both; any other
                                        // value enables only rd; a missing key disables both.
                                        if("on".equalsIgnoreCase(ipcamObj.getString("controlStatus").trim()) || "CS".equalsIgnoreCase(ipcamObj.getString("controlStatus").trim())){
                                            isMotionDetectSupported = true;
                                            isRdSupported = true;
                                        }else if("rde".equalsIgnoreCase(ipcamObj.getString("controlStatus").trim())){
                                            isRdSupported = false;
                                        }else if("rds".equalsIgnoreCase(ipcamObj.getString("controlStatus").trim())){
                                            isMotionDetectSupported = true;
                                            isRdSupported = true;
                                        }else{
                                            isRdSupported = true;
                                        }
                                    }catch (Exception e){
                                        isMotionDetectSupported = false;
                                        isRdSupported = false;
                                    }

                                    // setStates receives the previous isRecordingEnabled. The
                                    // field is refreshed from isStateMedia only after the states
                                    // are applied.
                                    contentData.setStates(isStreamingSupported, isMotionDetectSupported, isRecordingEnabled, isRdSupported);
                                    contentData.setNeedUpgrade("YES".equalsIgnoreCase(ipcamObj.getString("needUpgrade").trim()));//업그레이드 여부 체크
                                    contentData.setCameraRegDate(ipcamObj.getLong("regDate") > 0?new Date(ipcamObj.getLong("regDate")):new Date());

                                    try {
                                        // Cameras that are neither CVR nor gateway get a fixed
                                        // "7d" service, with the cloud end date set to now plus 7
                                        // days. This overrides the saveEndDate stored a few lines
                                        // above.
                                        if(!contentData.isCvr() && !contentData.isGateway()) {
                                            contentData.setServiceTypeStr("7d");
                                            contentData.setCloudEndDate(new Date().getTime() + TimeUnit.DAYS.toMillis(7));
                                        }else{
                                            contentData.setServiceTypeStr(ipcamObj.getString("serviceType"));
                                            contentData.setCloudEndDate(ipcamObj.getLong("saveEndDate"));
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    isRecordingEnabled = contentData.isStateMedia();
                                }else if(contentTypeResult == 3){

                                    try{
                                        contentData.setCloudEndDate(ipcamObj.getLong("saveEndDate"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    try{
                                        boolean isStreamingSupported;
                                        boolean isMotionDetectSupported = false;
                                        boolean isRdSupported = false;
                                        try {
                                            isStreamingSupported = "on".equalsIgnoreCase(ipcamObj.getString("streamStatus").trim()) || contentData.isServiceNotUsed();//스트리밍값이 온 이거나, 서비스가 사용되지 않았으면 스트리밍은 온으로 공통처리된다.
                                        }catch (Exception e){

                                            isStreamingSupported = contentData.isServiceNotUsed();
                                        }

                                        try{
                                            String recordType = ipcamObj.has("recordType")?ipcamObj.getString("recordType"):"";

                                            if(recordType.equalsIgnoreCase("event")){
                                                isStreamingSupported = true;
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        try{
                                            if("on".equalsIgnoreCase(ipcamObj.getString("controlStatus").trim()) || "CS".equalsIgnoreCase(ipcamObj.getString("controlStatus").trim())){
                                                isMotionDetectSupported = true;
                                                isRdSupported = true;
                                            }else if("rde".equalsIgnoreCase(ipcamObj.getString("controlStatus").trim())){
                                                isRdSupported = false;
                                            }else if("rds".equalsIgnoreCase(ipcamObj.getString("controlStatus").trim())){
                                                isMotionDetectSupported = true;
                                                isRdSupported = true;
                                            }else{
                                                isRdSupported = true;
                                            }
                                        }catch (Exception e){
                                            isRdSupported = false;
                                            isMotionDetectSupported = false;
                                        }
                                        contentData.setStates(isStreamingSupported, isMotionDetectSupported, isRecordingEnabled, isRdSupported);


                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }


                                    contentData.setCameraRegDate(ipcamObj.getLong("regDate") > 0?new Date(ipcamObj.getLong("regDate")):new Date());
                                    contentData.setNeedUpgrade(false);

                                    try {
                                        if (!contentData.isCvr() && !contentData.isGateway()) {
                                            contentData.setServiceTypeStr("7d");
                                            contentData.setCloudEndDate(new Date().getTime() + TimeUnit.DAYS.toMillis(7));
                                        } else {
                                            contentData.setServiceTypeStr(ipcamObj.getString("serviceType"));
                                            contentData.setCloudEndDate(ipcamObj.getLong("saveEndDate"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                                return;
                            }

                            try{
                                if(contentData != null){
                                    if(contentData.getServiceType() != -1 && contentData.getServiceType() != 11){
                                        if(contentData.getServiceType() == 6){
                                            contentData.getServiceTime();
                                        }else if(contentData.getServiceType() == 2){
                                            contentData.getServiceTime();
                                        }else if(contentData.getServiceType() == 1){
                                            contentData.getServiceTime();
                                        }
                                    }
                                    isRecordingEnabled = contentData.isStateMedia();
                                }

                                // Requesting the stream token continues the chain. Its reply
                                // arrives as case 23.
                                taskDispatcher.requestCvrToken(contentData.getIpcamId(), "", contentData.getContentType());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 23://스트리밍 토큰 응답을 받았을 때
                        try {

                            showProgress(false);

                            CameraTaskParam cameraTaskParam = (CameraTaskParam) aTaskParam;
                            JSONObject listObject = new JSONObject(cameraTaskParam.jsonString);


                            // Once the token is stored, playbackHandler starts the stream. A reply
                            // whose code matches nokLabel goes to onStatusUpdated instead, and any
                            // other reply is ignored.
                            if(listObject.has("token")){
                                contentData.setToken(listObject.getString("token"));
                                playbackHandler.sendEmptyMessage(0);
                            }else if(listObject.toString().contains("code") && nokLabel.equalsIgnoreCase(listObject.getString("code"))){
                                onStatusUpdated();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 555://영수증 상세 정보를 받았을 때

                        try{
                                // Replies for other bill ids are dropped, so a late reply for an
                                // earlier popup cannot fill this one.
                                if(dataId.equalsIgnoreCase(aTaskParam.valString)){

                                    // A body of 4 characters or fewer is treated as empty: the
                                    // popup shows a retry message and closes.
                                    if(aTaskParam.jsonString.length() > 4) {

                                        JSONObject rootObject = new JSONObject(aTaskParam.jsonString);

                                        if("ok".equalsIgnoreCase(rootObject.getString("code"))) {
                                            JSONObject aInfoData = rootObject.getJSONObject("detail");

                                            //총매출, 결재금액 등 영수증 정보 넣는다.
                                            ((TextView) findViewById(R.id.tv_total_pay)).setText(aInfoData.getString("sime"));
                                            ((TextView) findViewById(R.id.tv_total_sale)).setText(aInfoData.getString("adcsum"));

                                            // Each payment field is written only when present and
                                            // not "0", and is then darkened to 0xff555555. Zero or
                                            // missing amounts keep the layout's default text and
                                            // color.
                                            if (aInfoData.has("acash") && !"0".equalsIgnoreCase(aInfoData.getString("acash"))) {
                                                ((TextView) findViewById(R.id.tv_bill_cash)).setText(aInfoData.getString("acash"));
                                                ((TextView) findViewById(R.id.tv_bill_cash)).setTextColor(0xff555555);
                                            }
                                            if (aInfoData.has("acard") && !"0".equalsIgnoreCase(aInfoData.getString("acard"))) {
                                                ((TextView) findViewById(R.id.tv_bill_card)).setText(aInfoData.getString("acard"));
                                                ((TextView) findViewById(R.id.tv_bill_card)).setTextColor(0xff555555);
                                            }
                                            if (aInfoData.has("acheck") && !"0".equalsIgnoreCase(aInfoData.getString("acheck"))) {
                                                ((TextView) findViewById(R.id.tv_bill_check)).setText(aInfoData.getString("acheck"));
                                                ((TextView) findViewById(R.id.tv_bill_check)).setTextColor(0xff555555);
                                            }

                                            if (aInfoData.has("atrust") && !"0".equalsIgnoreCase(aInfoData.getString("atrust"))) {
                                                ((TextView) findViewById(R.id.tv_bill_trust)).setText(aInfoData.getString("atrust"));
                                                ((TextView) findViewById(R.id.tv_bill_trust)).setTextColor(0xff555555);
                                            }
                                            if (aInfoData.has("apoint") && !"0".equalsIgnoreCase(aInfoData.getString("apoint"))) {
                                                ((TextView) findViewById(R.id.tv_bill_point)).setText(aInfoData.getString("apoint"));
                                                ((TextView) findViewById(R.id.tv_bill_point)).setTextColor(0xff555555);
                                            }
                                            if (aInfoData.has("agift") && !"0".equalsIgnoreCase(aInfoData.getString("agift"))) {
                                                ((TextView) findViewById(R.id.tv_bill_gift)).setText(aInfoData.getString("agift"));
                                                ((TextView) findViewById(R.id.tv_bill_gift)).setTextColor(0xff555555);
                                            }
                                            if (aInfoData.has("acshrcp") && !"0".equalsIgnoreCase(aInfoData.getString("acshrcp"))) {
                                                ((TextView) findViewById(R.id.tv_bill_casrcp)).setText(aInfoData.getString("acshrcp"));
                                                ((TextView) findViewById(R.id.tv_bill_casrcp)).setTextColor(0xff555555);
                                            }
                                            if (aInfoData.has("acashbag") && !"0".equalsIgnoreCase(aInfoData.getString("acashbag"))) {
                                                ((TextView) findViewById(R.id.tv_bill_okcashbag)).setText(aInfoData.getString("acashbag"));
                                                ((TextView) findViewById(R.id.tv_bill_okcashbag)).setTextColor(0xff555555);
                                            }
                                            if (aInfoData.has("aetc") && !"0".equalsIgnoreCase(aInfoData.getString("aetc"))) {
                                                ((TextView) findViewById(R.id.tv_bill_etc)).setText(aInfoData.getString("aetc"));
                                                ((TextView) findViewById(R.id.tv_bill_etc)).setTextColor(0xff555555);
                                            }


                                            JSONArray groupItems = aInfoData.getJSONArray("posItems");

                                            // Inflates one row per entry in posItems into
                                            // addItemArea. No rows are removed first, so a
                                            // repeated reply for the same bill would add them
                                            // again.
                                            for (int i = 0; i < groupItems.length(); i++) {
                                                JSONObject priceGroup = groupItems.getJSONObject(i);
                                                //리스트를 만든다.
                                                View addItemLayer = getLayoutInflater().inflate(R.layout.item_pos_bill_detail, null, false);
                                                ((TextView) addItemLayer.findViewById(R.id.tv_name)).setText(priceGroup.getString("itemName"));
                                                ((TextView) addItemLayer.findViewById(R.id.tv_price)).setText(priceGroup.getString("itemPrice"));
                                                ((TextView) addItemLayer.findViewById(R.id.tv_count)).setText(priceGroup.getString("itemCnt"));
                                                ((TextView) addItemLayer.findViewById(R.id.tv_pay)).setText(priceGroup.getString("itemSales"));

                                                try {
                                                    addItemLayer.findViewById(R.id.tv_name).setTag(priceGroup.getString("itemName"));
                                                    addItemLayer.findViewById(R.id.tv_name).setOnClickListener((aView) -> onNameTagClick(aView));
                                                    addItemLayer.findViewById(R.id.tv_price).setTag(priceGroup.getString("itemPrice"));
                                                    addItemLayer.findViewById(R.id.tv_price).setOnClickListener((aView) -> onPriceTagClick(aView));
                                                    addItemLayer.findViewById(R.id.tv_pay).setTag(priceGroup.getString("itemSales"));
                                                    addItemLayer.findViewById(R.id.tv_pay).setOnClickListener((aView) -> onPayTagClick(aView));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                addItemArea.addView(addItemLayer);
                                            }
                                        }else{
                                            // A non-"ok" code shows the server's msg, or a generic
                                            // retry text when msg is missing, and hides the scroll
                                            // view holding the bill.
                                            try{
                                                showMessage(rootObject.getString("msg"));
                                            }catch (Exception e){
                                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                            }
                                            findViewById(R.id.view_scrollview).setVisibility(View.GONE);
                                        }

                                    }else{
                                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                        finish();
                                    }

                                }
                        }catch (Exception e){
                            // Any parsing failure closes the popup with a retry message. The inner
                            // catch covers failures while showing it.
                            try{
                                e.printStackTrace();
                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                finish();
                            }catch (Exception aE){
                                aE.printStackTrace();
                            }
                        }
                        break;
                }
            }catch (Exception aE){
                aE.printStackTrace();
            }
        }
    }



    /**
     * 재생중인 동영상의 업데이트정보를 변경하기위한 메소드이다.
     * @param maxVal
     * @param current
     */
    public void updateProgress(int maxVal, int current) {

        if(maxVal != 0) {


            progressSeekBar.setProgress(current);
            if (current >= maxVal) {



                isProgressUpdating = false;
                player.releasePlayer();

                progressOffset = 0;
                isPlaybackEnded = true;
                playPauseButton.setImageResource(R.drawable.ic_clip_n_timelaps_play);

            } else if (current < 0) {
                isProgressUpdating = false;
            } else {//동영상이 진행되는동안에 프로그레스를 계속 업데이트
                isProgressUpdating = true;
            }
        }
    }

    @Override
    public void onUpdate(){

    }

    public void onStatusUpdated(){
    }

    @Override
    public void finish() {
        super.finish();
        if (this.progressThread == null) {
            return;
        }

        this.progressThread.stopThread();
        this.progressThread = null;

        try {
            if (this.player != null) {
                // The listener is removed before stopping the player, so the stop does not send
                // state callbacks into this finishing activity. SystemClock.sleep then pauses the
                // calling thread for one second.
                this.player.removeListener(this);
                this.player.stopPlayback();
                this.player.setVisibility(View.INVISIBLE);
                this.player = null;
                SystemClock.sleep(1000L);
            }

            this.gestureHelper.stopAnimation();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * 비디오 플레이어를 시작하기 위한 메소드 이다.
     */
    public void startPlayback() {



        // Resets the ended flags and icon, shows the spinner and lays out the video, then restarts
        // the request chain through initPlayerStream. The stream itself starts later, when
        // playbackHandler runs, so any running playback is released here and the progress thread
        // is started.
        try {
            if(isFinishing || player == null){
                return;
            }

            if (isPlaybackEnded) {
                isPlayerPrepared = true;
                isPlaybackEnded = false;
            }
            playPauseButton.setImageResource(R.drawable.ic_clip_n_timelaps_pause);
            clearPendingState();



            showProgress(true);
            /**
             * 화면상태와 최종레이아웃을 업데이트 한다.
             */
            updateVideoLayout();


            initPlayerStream();



            if(player.isPlaying()){
                player.releasePlayer();
            }


            /**
             * 프로그레스값을 업데이트 하기위한 쓰레드를 동작시킨다.
             */
            startProgressThread();

        } catch (Exception e) {
            e.printStackTrace();
        }




    }



    /* 동영상플레이어를 찾아 초기화하고 리스너를 등록한다. */
    public void initPlayer() {
        try {
            player = findViewById(R.id.VideoView_Player_VLC_n);
            player.initVideoView();
            player.addListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the current step to progressHandler once per second while isProgressUpdating is true.
     * stopThread ends the loop after the current sleep. The fields it reads are shared with the UI
     * thread without synchronization.
     */
    class ProgressThread extends Thread {
        private boolean isRunning = true;

        public void stopThread() {
            this.isRunning = false;
        }

        @Override
        public void run() {
            while (this.isRunning) {

                if (isProgressUpdating) {
                    Message msg = progressHandler.obtainMessage();
                    msg.arg1 = (int) durationMillis / progressUnitMillis;

                    try {
                        int currPosition = player.getCurrentPosition();
                        // The player's position counts from where it restarted, so the seek offset
                        // is added back. For example, 5000 ms / 100 + 300 gives step 350.
                        msg.arg2 = (currPosition / progressUnitMillis) + progressOffset;
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.arg2 = 0;
                    }

                    progressHandler.sendMessage(msg);
                }

                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    private void clearPendingState(){
    }

    /**
     * 지정한 시각부터 카메라 영상을 재생한다.
     */
    public void startPlaybackAt(long playTime) {

        if(contentData == null){
            return;
        }


        try{
            Call<Camera> cameraCall ;

            if(contentData.isOwner()) {
                cameraCall = APIKt.getCameraService(com.milevo.toastcamcore.net.API.INSTANCE).getCamera(contentData.getIpcamId());
            } else {
                cameraCall = APIKt.getSharedCameraService(com.milevo.toastcamcore.net.API.INSTANCE).getSharedCameraInfo(contentData.getIpcamId());
            }

            cameraCall.enqueue((new Callback<Camera>() {
                @Override
                public void onResponse(Call<Camera> call, Response<Camera> response) {
                    if (player != null) {
                        player.playCamera(response.body(), playTime);
                    }

                }

                @Override
                public void onFailure(Call<Camera> call, Throwable t) {
                    // A network failure closes the popup with a retry message instead of leaving
                    // the spinner up.
                    showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                    finish();
                }
            }));

            ((ScrollView)findViewById(R.id.view_scrollview)).fullScroll(33);
        } catch (Exception e) {
        }
    }

    /**
     * Creates the thread once and starts it. Calling start a second time on the same Thread
     * throws, and the catch swallows that.
     */
    public void startProgressThread() {
        try {
            if (this.progressThread == null) {
                this.progressThread = new ProgressThread();
            }

            this.progressThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finishes only when the caller passes true and isFinishing is already set.
     */
    public void finishIfClosing(boolean isStateChanged) {
        if (isStateChanged && this.isFinishing) {
            finish();

        }

    }

    @Override
    public void onStateChanged(int aState) {

        switch (aState) {
            case 4097:

                isPlayerPrepared = false;

                break;
            case 4098:
                isPlaybackEnded = true;
                if(!isPaused) {
                    if (isFinishing) {
                        try {
                            blackView.setVisibility(View.GONE);
                            playPauseButton.setImageResource(R.drawable.ic_clip_n_timelaps_play);
                            loadingTextView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        isProgressUpdating = false;
                        loadingTextView.setVisibility(View.GONE);
                    }
                }
                break;
            case 4352:

                isProgressUpdating = false;
                progressSeekBar.setProgress(0);
                blackView.setVisibility(View.GONE);
                errorTextView.setVisibility(View.VISIBLE);
                fullToggleButton.setVisibility(View.GONE);
                currentTimeText.setVisibility(View.GONE);

                findViewById(R.id.textview_camera_name).setVisibility(View.GONE);

                break;
            case 8193:

                progressSeekBar.setEnabled(true);


                // When the black cover is showing, both overlays are removed after one second
                // instead of at once.
                if(blackView.getVisibility() == View.VISIBLE){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingTextView.setVisibility(View.GONE);
                            blackView.setVisibility(View.GONE);
                        }
                    }, 1000);
                }else{
                    loadingTextView.setVisibility(View.GONE);
                }

                this.finishIfClosing(true);
                if (this.isFinishing) {
                    return;
                }




                // Progress reporting resumes only here, after the state change, which is why
                // startPlayback and the seek handler leave it false.
                isProgressUpdating = true;

                break;
            case 12289:
                isPlaybackEnded = true;
                if (!isPaused) {
                    if (isFinishing) {
                        try {
                            blackView.setVisibility(View.GONE);
                            playPauseButton.setImageResource(R.drawable.ic_clip_n_timelaps_play);
                            loadingTextView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        isProgressUpdating = false;
                        loadingTextView.setVisibility(View.GONE);
                    }
                }

                break;
            case 12290:
                break;
            default:
        }
    }

    @Override
    public void onPlayerEvent(int event) {
        // Event 4098 shows the spinner and loading text and stops progress updates, unless the
        // player is paused or the activity is finishing.
        if (event == 4098 && !isPaused && !isFinishing) {
            showProgress(true);
            isProgressUpdating = false;
            loadingTextView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 화면에 동영상플레이어와 그 배경으로 보여지는 바탕화면 (블랙색상) 대한 뷰객체들을 다이나믹하게 변경하기 위한 메소드이다.
     */
    public void updateVideoLayout(){


        if(player != null){
            FrameLayout.MarginLayoutParams withoutSlideArmorLayoutParams = (FrameLayout.MarginLayoutParams) player.getLayoutParams();
            withoutSlideArmorLayoutParams.width = screenWidth;
            withoutSlideArmorLayoutParams.height = screenHeight;
            withoutSlideArmorLayoutParams.topMargin = 0;
            withoutSlideArmorLayoutParams.leftMargin = 0;
            withoutSlideArmorLayoutParams.rightMargin = 0;
            withoutSlideArmorLayoutParams.bottomMargin = 0;
            player.setLayoutParams(withoutSlideArmorLayoutParams);
            player.invalidate();
        }


        if(AppStateManager.getInstance().getPageIndex() == 10){

            if (this.playerArea != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.playerArea.getLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.bottomMargin = 0;
                this.playerArea.setLayoutParams(layoutParams);
                this.playerArea.invalidate();
            }
        }else{


            if(isScaled){

                /**
                 * 전체화면일때, 블랙페이퍼 배경의 크기를 화면사이즈에 나타나는 넓이로 변경한다.
                 * =====================================================================================================
                 */

                if (this.playerArea != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.playerArea.getLayoutParams(); layoutParams.width = screenWidth; layoutParams.height = screenHeight; layoutParams.topMargin = 0; layoutParams.leftMargin = 0; layoutParams.rightMargin = 0; layoutParams.bottomMargin = 0; this.playerArea.setLayoutParams(layoutParams); this.playerArea.invalidate();
                }
            }else{


                /**
                 * 세로 화면일떄의, 블랙페이퍼 배경의 크기를 화면사이즈에 나타나는 넓이로 변경한다.
                 * =====================================================================================================
                 */
                if (this.playerArea != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.playerArea.getLayoutParams();
                    layoutParams.width = screenWidth; layoutParams.height = screenHeight; layoutParams.topMargin = (int)getResources().getDimensionPixelSize(R.dimen.setting_dialog_pos_vod_y); layoutParams.leftMargin = 0; layoutParams.rightMargin = 0; layoutParams.bottomMargin = 0;
                    this.playerArea.setLayoutParams(layoutParams);
                    this.playerArea.invalidate();
                }

            }



        }



    }

    /**
     * 현재 화면상의 사이즈 세팅들의 값을 변경하기위한 메소드이다.
     */
    @Override
    public void updateScreenSize(){

        /* 세로모드일 때, 가로모드일 때 처리 */

        if(isScaled) {

            // Both values stay 0 if the reflection lookup fails, which leaves the video sized to
            // zero.
            int absHeight = 0;
            int absWidth = 0;


            if (Build.VERSION.SDK_INT >= 17) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                absWidth = dm.widthPixels;
                absHeight = dm.heightPixels;
            } else {


                try{
                    /* 디바이스 스크린의 전체적인 넓이를 측정한다*/
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    Method mGetRawW = Display.class.getMethod("getRawWidth");


                    Display display = getWindowManager().getDefaultDisplay();
                    absWidth = (Integer) mGetRawW.invoke(display);
                    absHeight = (Integer) mGetRawH.invoke(display);
                }catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            screenWidth = absWidth;
            // Height is 0.563 times the width, close to 16:9. For example, 1920 px wide gives
            // (int)1080.96 = 1080.
            screenHeight = (int)(0.563 * screenWidth);

        }else{

            // In portrait, the width is the popup's fixed dialog width and not the device width.
            baseWidth = getResources().getDimensionPixelSize(R.dimen.setting_dialog_pos_width);
            screenWidth = baseWidth;
            screenHeight = (int)(0.563 * screenWidth);

        }
    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {//회전
        super.onConfigurationChanged(newConfig);

        try {
            // Page index 10 keeps its fill-parent layout, so rotation does not re-layout the
            // popup.
            if(AppStateManager.getInstance().getPageIndex() != 10){


                applyOrientationLayout();

            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }



    /**
     * Shows or hides the player root and the top video area together, so that onVideoButtonClick
     * can tell the current mode from playerRootArea alone.
     */
    public void setPlayerVisible(boolean isVisible){
        if (isVisible) {
            playerRootArea.setVisibility(View.VISIBLE);
            this.topVideoArea.setVisibility(View.VISIBLE);
        } else {
            this.playerRootArea.setVisibility(View.GONE);

            this.topVideoArea.setVisibility(View.GONE);
        }
    }


}
