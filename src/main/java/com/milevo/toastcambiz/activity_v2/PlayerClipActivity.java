/*
 * Plays back one recorded clip passed in the launching Intent and shows its times, remaining time
 * and a seek bar, with download, delete and rename actions. onCreate builds the views and wires
 * the listeners, then starts a PositionPollThread. While updatingProgress is set, that thread
 * posts the duration and current position to progressHandler every 200 ms, and the handler moves
 * the seek bar and remaining-time label on the main thread. Playback starts when loadHandler gets
 * a message from reloadVideo. Player state callbacks (playerListener and onStateChanged) then set
 * the playing, stopped and updatingProgress flags that the poll thread and the controls read.
 * Rotation switches between a portrait layout, which shows title and share rows, and a full-screen
 * landscape layout whose controls auto-hide. Delete and rename requests go through taskDispatcher,
 * their results come back as TaskParam events, and a stopped activity finishes itself a minute
 * later.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nhn.toastcamplayer.OnPlayerListener;
import com.milevo.toastcam.player.VideoViewPlayer_S;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.NetworkStateMonitor;
import com.milevo.toastcambiz.common.ScalableActivity;
import com.milevo.toastcambiz.common.TouchZoomListener;
import com.milevo.toastcambiz.data.ClipItem;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.interceptor.CookieStore;
import com.milevo.toastcamui.files.download.FileDownloader;
import com.milevo.toastcamui.player.view.ToastCamUriVideoView;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implementing VideoViewPlayer_S.Listener lets the player report through onStateChanged(int) and
 * onPlayerEvent as well as through playerListener. The fields screenWidth, screenHeight,
 * isLandscape, isScaled, appData, taskDispatcher and connectivityHelper used below are inherited
 * state.
 */
public class PlayerClipActivity extends ScalableActivity implements VideoViewPlayer_S.Listener {

    /**
     * The LayoutParams object that sizes this container is also handed to blackView and
     * loadingView in applyOrientationLayout, so the black cover and the loading text match the
     * video area.
     */
    private View videoContainer = null;
    private View blackView = null;
    private View loadingView = null;
    private SeekBar progressBar;
    private TextView startTimeView;
    private TextView startDateView;
    private TextView endTimeView;
    private TextView endDateView;
    private TextView durationView;
    private TextView makeTimeView;
    private TextView clipLinkView;
    private DateFormat dateFormat;
    private DateFormat timeFormat;
    private ToastCamUriVideoView videoView;
    private View shareArea = null;
    private View titleArea = null;
    private RelativeLayout timeArea = null;
    private ImageView fullToggleButton = null;
    /**
     * Clip length in milliseconds, read from videoView.getDuration() once the player reports
     * playing. It stays 0 before that, and updateSeekBar skips non-positive durations, so until
     * then the bar keeps the maximum of 30 set in initViews.
     */
    private int durationMs = 0;
    private ImageView thumbView = null;
    private ImageView playPauseIcon = null;
    private View playPauseArea = null;
    private View playButton = null;
    /**
     * loadHandler and progressHandler are both created in bindListeners on the main thread.
     * loadHandler starts playback, and progressHandler receives position messages from
     * PositionPollThread, so anything that posts to them must run after bindListeners.
     */
    private Handler loadHandler = null;
    private Handler progressHandler = null;
    /**
     * Created lazily in onStop to run exitRunnable. It is null whenever no auto-exit is pending
     * and after the runnable has fired.
     */
    private Handler exitHandler = null;
    /**
     * Clears exitHandler before finishing, so a later onStop creates a new handler instead of
     * reusing one whose job has already run.
     */
    private Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            exitHandler = null;
            finish();
        }
    };

    /**
     * True between onResume or onRestart and the next onPause or onStop. The landscape auto-hide
     * runnable checks it, so a callback that arrives while the activity is in the background
     * leaves the controls alone.
     */
    public boolean resumed = true;
    /**
     * Set as the first step of finish(). The delayed network-dialog and auto-hide runnables check
     * it and return. The playing-state branch uses it to complete a finish that began while the
     * clip was still loading.
     */
    private boolean finishing = false;
    /**
     * Gate that PositionPollThread reads on its own thread: while false, no position messages are
     * sent. It is cleared during a seek-bar drag and when playback ends, so polling overwrites
     * neither the drag nor the final end position.
     */
    private boolean updatingProgress = true;
    /**
     * Read from the "clip_data" Intent extra in onCreate; it stays null if the extra is absent or
     * cannot be read. bindClipData and loadHandler check for null, but most other methods assume
     * it is set.
     */
    private ClipItem clipData = null;
    /**
     * Landscape-only visibility of the date area. It starts true and toggleControlsDelayed flips
     * it; the portrait branch of applyOrientationLayout sets it back to true.
     */
    private boolean controlsVisible = true;
    private ImageView clipIconView = null;
    private TextView clipTitleView = null;
    /**
     * Added to subtitleHeight to give the top padding of view_activity_area in portrait, so
     * content starts below the action bar and the clip title row. Landscape sets that padding to
     * 0.
     */
    private int actionBarHeight = 0;
    private int subtitleHeight = 0;
    PositionPollThread positionThread;
    /**
     * Touch and pinch handler attached to view_VLC in initViews. applyOrientationLayout, the
     * full-screen button and onDestroy call it directly, so it must exist before any of them runs.
     */
    public TouchZoomListener gestureController = null;
    /**
     * Holds the name typed in the rename dialog until the rename result arrives. It is copied into
     * clipData only when that result reports success.
     */
    String newName = "";
    /**
     * Set in onPause. onRestart pauses the player again only when this is set and the first load
     * has finished.
     */
    boolean pausedByLifecycle = false;
    private ProgressDialog progressDialog2 = null;
    private Dialog errorDialog = null;
    /**
     * When true, entering landscape schedules the controls to hide after 2.5 s. seeking is raised
     * by a landscape seek-bar drag or by toggleControlsDelayed with 100 or more, which makes that
     * pending hide skip; portrait resets it to false.
     */
    public boolean autoHideControls = true;
    public boolean seeking = false;
    /**
     * Player callbacks, attached in initViews and attached again by loadHandler before each start.
     * Only onStateChanged and onError act; the other callbacks have empty bodies.
     */
    private OnPlayerListener playerListener = new OnPlayerListener() {

        @Override
        public void onStateChanged(State state) {
            switch (state) {
                case LOADING:
                    // Clearing firstLoad lets showControls act and lets updateRemainingTime write
                    // "-0:00" at the end of playback.
                    firstLoad = false;

                    // The thumbnail is removed 900 ms after loading begins, not at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            thumbView.setVisibility(View.GONE);
                        }
                    }, 900);

                    playing = true;
                    // A positive pendingSeekMs is applied once. After a 500 ms wait the bar and
                    // the player move to it and the value returns to 0, so the next loading state
                    // does not seek again.
                    if(pendingSeekMs > 0) {
                        try {
                            TimeUnit.MILLISECONDS.sleep(500);
                        } catch (Exception e) {
                        }
                        progressBar.setProgress((int) pendingSeekMs);
                        videoView.seekTo(pendingSeekMs);
                        pendingSeekMs = 0;
                    }
                break;
                case PLAY:
                    // The real duration replaces the placeholder maximum of 30, and progress
                    // updates resume. Example: a 95 000 ms clip sets the bar maximum to 95 000, so
                    // poll positions in milliseconds map straight onto the bar.
                    durationMs = (int) videoView.getDuration();
                    playing = true;
                    updatingProgress = true;
                    if(videoView!=null&&progressBar!=null)
                    progressBar.setMax(durationMs);
                    // When the black cover is up, both it and the loading text are removed 700 ms
                    // later. Otherwise only the loading text is removed, and at once.
                    if(blackView.getVisibility()==View.VISIBLE) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.setVisibility(View.GONE);
                                blackView.setVisibility(View.GONE);
                            }
                        }, 700);
                    }else{
                        loadingView.setVisibility(View.GONE);
                    }
                    // If finish() already ran while the clip was loading, finish is called again
                    // here instead of enabling the bar.
                    if (finishing) {
                        finish();
                    } else {
                        if(videoView!=null&&progressBar!=null)
                        progressBar.setMax(durationMs);
                        progressBar.setEnabled(true);
                    }
                    break;
                case STOP:
                    // End of playback. Setting stopped makes the next tap on the play area call
                    // resumePlayback, which reloads the clip. The bar is pinned to durationMs and
                    // updatingProgress is cleared, so the poll thread stops moving it.
                    playing = false;
                    stopped = true;
                    playPauseIcon.setImageResource(R.drawable.ic_clip_n_timelaps_play);
                    showProgress(true);
                    progressBar.setProgress(durationMs);
                    updatingProgress = false;
                    // In landscape with hidden controls, the toggle brings the date area back. The
                    // argument of 1000 also raises seeking, so a pending auto-hide skips.
                    if(isLandscape&&!controlsVisible){
                        toggleControlsDelayed(1000);
                    }

                    try {
                        // Reachability is checked through connectivityHelper. Any exception,
                        // including one from a null helper, is swallowed and no message is shown.
                        if (!connectivityHelper.isHostReachable("1225")) {
                            showMessage(getResources().getString(R.string.msg_check_network));
                        }
                    }catch (Exception e){}
                    break;
                case PAUSE:
                    playing = false;
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onProgressChanged(long position, boolean isEndAny) {
        }

        @Override
        public void onMatrixChanged(boolean isZoom, Matrix matrix) {
        }

        @Override
        public void onVolumeChanged(float volume) {
        }

        @Override
        public void onReady() {

        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onError(OnPlayerListener.Error error) {
            // On error the loading text is removed and playing is cleared, which stops
            // updateRemainingTime from changing the label.
            playing = false;
            loadingView.setVisibility(View.GONE);
        }
    };

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void onUpdate() {
    }

    /**
     * Setup order matters. clipData must be read before initViews, which calls isReadyClip.
     * initViews must fill the view fields before bindListeners attaches to them and starts
     * PositionPollThread. Sizes are computed before bindClipData fills the labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_KEEP_SCREEN_ON is added here and cleared in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // The activity opens locked to portrait. 3000 ms later the lock is released to follow
            // the sensor, so rotation to landscape only becomes possible after that.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } catch (Exception e) {
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }, 3000);
        setContentView(R.layout.n_activity_player_clip);
        initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.title_player_save)).setBackgroundColor(getResources().getColor(R.color.n_col_10));

        // Removes any auto-exit still pending from onStop, so it cannot finish this instance.
        if (exitHandler != null) {
            exitHandler.removeCallbacks(exitRunnable);
            exitHandler = null;
        }

        try {
            // A failed cast or read leaves clipData null; the stack trace is only printed.
            clipData = (ClipItem) getIntent().getParcelableExtra("clip_data");
        } catch (Exception e) {
            e.printStackTrace();
        }

        initViews();
        bindListeners();
        registerNetworkListener();
        updateScreenSize();
        updateVideoLayout();
        bindClipData();
    }

    /**
     * The field starts with the current name, holds one line of at most 20 characters and selects
     * all text on focus. OK rejects a name that is empty after trimming; otherwise the trimmed
     * name goes into newName and a rename request is sent. The shown title changes only when
     * onMessageEvent gets a successful result.
     */
    private void showRenameDialog(View view) {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
        alert_box.setTitle(getResources().getString(R.string.title_clip_rename_dialog));

        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not scaled for screen density.
        llParam.setMargins(30, 20, 30, 0);

        final EditText edittxt = new EditText(this);
        edittxt.setText(clipData.getName());
        edittxt.setSingleLine(true);
        edittxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        edittxt.setSelectAllOnFocus(true);
        ll.addView(edittxt, llParam);

        alert_box.setView(ll);
        alert_box.setPositiveButton(getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (edittxt.getText().toString().trim().length() <= 0) {
                    showMessage(getResources().getString(R.string.msg_check_change_camera_name));
                } else {
                    newName = edittxt.getText().toString().trim();
                    taskDispatcher.requestRenameCameraClip(clipData.getClipId(), newName);
                }
            }
        });
        alert_box.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
        AlertDialog dlg = alert_box.create();
        // Asks for the soft keyboard to be shown together with the dialog.
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dlg.show();
    }

    /**
     * Opens the system details page for this app's package in a new task and finishes the player.
     * If starting it throws, the trace is printed and the player stays open.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        try {
            Intent i = new Intent();
            i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            i.addCategory("android.intent.category.DEFAULT");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns silently unless the player view exists, clipData is set and the clip status is
     * STATUS_READY. After a finished playback, firstLoad is set again, so showControls stays
     * inactive until the next loading state. The remaining-time text is reset from the clip, and
     * loadHandler restarts the player from the clip URL.
     */
    private void resumePlayback() {
        if(videoView==null) return;
        if(clipData==null) return;
        if(clipData.getStatus()!=ClipItem.STATUS_READY) return;
        if (stopped) {
            firstLoad = true;
            stopped = false;
        }
        showControls(true);
        playPauseIcon.setImageResource(R.drawable.ic_clip_n_timelaps_pause);
        loadClipTimes();
        playing = true;
        showProgress(true);
        updateVideoLayout();
        reloadVideo();
    }

    /**
     * Rebuilds the layout for the current orientation; it is called from onConfigurationChanged.
     * Portrait gives the video area a fixed screenWidth by screenHeight size, with the time bar
     * below it on light backgrounds. Landscape fills the screen, lays the time bar over the bottom
     * of the player on translucent black, hides the title and share rows and the system bars, and
     * schedules auto-hide. Both paths clear isScaled, reset zoom and recompute sizes.
     */
    private void applyOrientationLayout() {

        RelativeLayout playerArea = findViewById(R.id.view_player_area);

        LinearLayout timeDateArea = findViewById(R.id.clip_time_date_area);
        isScaled = false;
        View dateArea = findViewById(R.id.view_date_area);
        dateArea.setVisibility(View.VISIBLE);
        // The remaining-time label is shown only for a clip whose status is STATUS_READY.
        if(isReadyClip()){
            findViewById(R.id.TextView_duration).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.TextView_duration).setVisibility(View.GONE);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                isLandscape = false;
                seeking = false;

                shareArea.setVisibility(View.VISIBLE);
                titleArea.setVisibility(View.VISIBLE);
                findViewById(R.id.view_clip_title_area_line).setVisibility(View.VISIBLE);
                findViewById(R.id.view_activity_area).setPadding(0, actionBarHeight+subtitleHeight, 0, 0);
                // Portrait always shows the controls, so the landscape toggle state starts again
                // from visible next time.
                controlsVisible=true;
                showSystemUi();


                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = screenHeight;
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.bottomMargin = 0;
                videoContainer.setLayoutParams(layoutParams);
                // The three views share one LayoutParams object, so later changes to it resize all
                // of them together.
                blackView.setLayoutParams(layoutParams);
                loadingView.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams areaParam = (RelativeLayout.LayoutParams) playerArea.getLayoutParams();
                areaParam.width = screenWidth;
                areaParam.height = screenHeight;
                playerArea.setLayoutParams(areaParam);
                RelativeLayout.LayoutParams timeParam = (RelativeLayout.LayoutParams) timeArea.getLayoutParams();
                // removeRule exists from API 17. On older releases, adding ALIGN_BOTTOM with
                // anchor 0 clears the landscape alignment instead. Either way the time area is
                // then placed below the player.
                try {
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        timeParam.removeRule(RelativeLayout.ALIGN_BOTTOM);
                    } else {
                        timeParam.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                timeParam.addRule(RelativeLayout.BELOW, playerArea.getId());
                timeArea.setLayoutParams(timeParam);
                fullToggleButton.setImageResource(R.drawable.bt_play_full);
                timeArea.setBackgroundColor(0xffeaeaea);
                dateArea.setBackgroundColor(0xfff9f9f9);

                timeDateArea.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.main_section_header_lr_margin), 0, 0);
                findViewById(R.id.view_line_mid).setBackgroundColor(0xffdddddd);
                startTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_58));
                endTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_58));
                startTimeView.setTextColor(0xff262626);
                startDateView.setTextColor(0xff232323);
                endTimeView.setTextColor(0xff262626);
                endDateView.setTextColor(0xff232323);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.back_seekbar_setting6, getApplicationContext().getTheme()));
                ((TextView) findViewById(R.id.text_middle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_58));
                ((TextView) findViewById(R.id.text_middle)).getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.clip_middle_width_po);
                ((LinearLayout) findViewById(R.id.view_date_area1)).setOrientation(LinearLayout.VERTICAL);
                ((LinearLayout) findViewById(R.id.view_date_area2)).setOrientation(LinearLayout.VERTICAL);
                fullToggleButton.setPadding(
                        getResources().getDimensionPixelSize(R.dimen.marign_clip_duration_bt_po),
                        getResources().getDimensionPixelSize(R.dimen.marign_clip_duration_bt_po),
                        getResources().getDimensionPixelSize(R.dimen.marign_clip_duration_bt_po),
                        getResources().getDimensionPixelSize(R.dimen.marign_clip_duration_bt_po)
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                isLandscape = true;
                // After 2.5 s the check runs: no drag or touch has raised seeking, and the
                // activity is still landscape, resumed and not finishing. If so, controlsVisible
                // is forced to true and toggled once, so the controls end up hidden whatever their
                // state was.
                if(autoHideControls) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                if (!seeking && isLandscape && resumed && !finishing) {
                                    controlsVisible = true;
                                    toggleControlsDelayed(0);
                                }
                            }catch (Exception e){}
                        }
                    }, 2500);
                }
                shareArea.setVisibility(View.GONE);
                titleArea.setVisibility(View.GONE);
                findViewById(R.id.view_clip_title_area_line).setVisibility(View.GONE);
                findViewById(R.id.view_activity_area).setPadding(0, 0, 0, 0);
                // Hides the action bar and system bars for full-screen playback; the portrait
                // branch restores them through showSystemUi.
                hideSystemUi();


                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoContainer.setLayoutParams(layoutParams);
                blackView.setLayoutParams(layoutParams);
                loadingView.setLayoutParams(layoutParams);

                playerArea.setPadding(0, 0, 0, 0);
                RelativeLayout.LayoutParams areaParam = (RelativeLayout.LayoutParams) playerArea.getLayoutParams();
                areaParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                areaParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerArea.setLayoutParams(areaParam);
                RelativeLayout.LayoutParams timeParam = (RelativeLayout.LayoutParams) timeArea.getLayoutParams();
                timeParam.removeRule(RelativeLayout.BELOW);
                timeParam.addRule(RelativeLayout.ALIGN_BOTTOM, playerArea.getId());
                timeArea.setLayoutParams(timeParam);
                fullToggleButton.setImageResource(R.drawable.bt_play_full_re);
                // An alpha of 0xb2 makes the time bar about 70% opaque black over the video.
                timeArea.setBackgroundColor(0xb2000000);

                dateArea.setBackgroundColor(0);
                timeDateArea.setPadding(0, 0, 0, 0);
                findViewById(R.id.view_line_mid).setBackgroundColor(0x00ffffff);
                startTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_34));
                endTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_34));
                startTimeView.setTextColor(0xffffffff);
                startDateView.setTextColor(0xffe3e3e3);
                endTimeView.setTextColor(0xffffffff);
                endDateView.setTextColor(0xffe3e3e3);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.back_seekbar_setting3, getApplicationContext().getTheme()));
                ((TextView) findViewById(R.id.text_middle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_34));
                ((TextView) findViewById(R.id.text_middle)).getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.clip_middle_width_ln);
                ((LinearLayout) findViewById(R.id.view_date_area1)).setOrientation(LinearLayout.HORIZONTAL);
                ((LinearLayout) findViewById(R.id.view_date_area2)).setOrientation(LinearLayout.HORIZONTAL);
                fullToggleButton.setPadding(
                        getResources().getDimensionPixelSize(R.dimen.marign_clip_duration_bt_ln),
                        getResources().getDimensionPixelSize(R.dimen.marign_clip_duration_bt_ln),
                        getResources().getDimensionPixelSize(R.dimen.marign_clip_duration_bt_ln),
                        getResources().getDimensionPixelSize(R.dimen.marign_clip_duration_bt_ln)
                );

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Zoom is reset and sizes recomputed after the layout change, so updateVideoLayout sees
        // the new isLandscape value.
        gestureController.resetZoom();
        updateScreenSize();
        updateVideoLayout();
    }

    /**
     * Position in milliseconds to jump to on the next loading state; 0 means none.
     */
    long pendingSeekMs = 0;

    /**
     * An inner, non-static thread, so it reads durationMs, updatingProgress, videoView and
     * progressHandler of the enclosing activity directly; the constructor argument is not stored.
     * Each pass while updatingProgress is true sends one message, with the duration in arg1 and
     * the position in arg2, then sleeps 200 ms. It is started at the end of bindListeners and
     * stopped by finish or onDestroy.
     */
    class PositionPollThread extends Thread {
        /**
         * volatile, so that stopPolling, called on the main thread, is seen by the loop on the
         * worker thread.
         */
        private volatile boolean running = true;

        public PositionPollThread(PlayerClipActivity playerClipActivity) {

        }

        public void stopPolling() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                if (updatingProgress) {
                    Message msg = progressHandler.obtainMessage();
                    msg.arg1 = durationMs;

                    try {
                        // The position is read off the main thread. If finish has already set
                        // videoView to null, or the player throws, 0 is sent instead, and
                        // updateSeekBar ignores 0.
                        msg.arg2 = (int) videoView.getCurrentPosition();
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.arg2 = 0;
                    }
                    // sendMessage hands the values to progressHandler, which updates views on the
                    // main thread where it was created.
                    progressHandler.sendMessage(msg);

                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Whether the player is in a playing state; updateRemainingTime does nothing while this is
     * false.
     */
    boolean playing = false;
    /**
     * True until the player first reports loading, and set again by resumePlayback after a
     * finished playback. While true, showControls returns early, and a remaining time of 0 or less
     * leaves the label unchanged.
     */
    private boolean firstLoad = true;
    /**
     * Set when playback reaches its end; a tap on the play area then calls resumePlayback to
     * reload instead of toggling pause.
     */
    private boolean stopped = false;
    private String remainingText = "";
    /**
     * Clip length in whole seconds from clipData.getDurationSeconds(), set by loadClipTimes.
     */
    int totalSeconds = 0;

    /**
     * Formats the seconds left as "-m:ss". Example: totalSeconds 95 and position 20 500 ms give
     * current 20 and remaining 75, so m = 75 / 60 = 1, s = 75 - 60 = 15 and the label reads
     * "-1:15". With 42 left it reads "-0:42", and an unknown length of 0 shows "-0:00".
     */
    private void updateRemainingTime() {
        try {
            if(!playing) return;
            int currentSeconds = (int) (videoView.getCurrentPosition() / 1000);
            int remainingSeconds = totalSeconds - currentSeconds;
            if (totalSeconds > 0) {
                if (remainingSeconds <= 0) {
                    // At or past the end, the text becomes "-0:00" only after the first load;
                    // before that the previous text is kept.
                    if (!firstLoad) {
                        remainingText = "-0:00";
                    }
                } else if (remainingSeconds < 60) {
                    remainingText = "-0:" + String.format("%02d", remainingSeconds);
                } else {
                    // remainingSeconds / 60 is already integer division, so the floor calls do not
                    // change the values.
                    int m = (int) Math.floor(remainingSeconds / 60);
                    int s = (int) Math.floor(remainingSeconds - (m * 60));
                    remainingText = "-" + String.valueOf(m) + ":" + String.format("%02d", s);
                }
            } else {
                remainingText = "-0:00";
            }
            durationView.setText(remainingText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mobile and Wi-Fi reconnects behave the same. Each closes the network error dialog if it is
     * open and calls resumePlayback 300 ms later, which does nothing unless the clip is ready. A
     * disconnect waits 2 s, then shows the error dialog unless the activity is finishing or
     * connectivityHelper is null.
     */
    private void registerNetworkListener() {
        try {
            NetworkStateMonitor.setListener(new NetworkStateMonitor.NetworkStateListener() {

                @Override
                public void onMobileConnected() {
                    try {
                        // appData is taken from the AppStateManager singleton if not yet set, as
                        // several handlers here do before use.
                        if (appData == null) {
                            appData = AppStateManager.getInstance();
                        }

                        if (errorDialog != null) {
                            if (errorDialog.isShowing()) {
                                errorDialog.dismiss();
                            }
                        }
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    resumePlayback();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }, 300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onWifiConnected() {
                    try {
                        if (appData == null) {
                            appData = AppStateManager.getInstance();
                        }

                        if (errorDialog != null) {
                            if (errorDialog.isShowing()) {
                                errorDialog.dismiss();
                            }
                        }
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    resumePlayback();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }, 300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDisconnected() {
                    try{
                        // The disconnect is reported from a runnable that runs two seconds later;
                        // showNetworkErrorDialog itself skips when a dialog is already open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (finishing) {
                                        return;
                                    }

                                    if (connectivityHelper == null) {
                                        return;
                                    }

                                    try {
                                       showNetworkErrorDialog();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 2000);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the video view and its container to screenWidth by screenHeight, as computed by
     * updateScreenSize. In landscape the player area fills the parent on black; in portrait it
     * keeps full width with height screenHeight on light grey.
     */
    private void updateVideoLayout() {
        try {
            if (videoView != null) {
                ViewGroup.MarginLayoutParams viewPlayerParams = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
                viewPlayerParams.width = screenWidth;
                viewPlayerParams.height = screenHeight;
                videoView.setLayoutParams(viewPlayerParams);
                videoView.invalidate();
            }

            View v_p = findViewById(R.id.view_player_area);
            if (v_p != null) {
                ViewGroup.MarginLayoutParams viewPlayerParams = (ViewGroup.MarginLayoutParams) v_p.getLayoutParams();
                if (isLandscape) {
                    viewPlayerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewPlayerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    v_p.setLayoutParams(viewPlayerParams);
                    v_p.setBackgroundColor(0xff000000);
                    v_p.invalidate();
                } else {
                    viewPlayerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewPlayerParams.height = screenHeight;
                    v_p.setLayoutParams(viewPlayerParams);
                    v_p.setBackgroundColor(0xffeaeaea);
                    v_p.invalidate();
                }
                // Passing the same params object gives the flash rectangle used by
                // showFillAnimation the player area's size.
                findViewById(R.id.view_fill_player_rect).setLayoutParams(viewPlayerParams);

            }


            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = screenHeight;
            videoContainer.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns at once if the dialog is already showing, so repeated disconnect reports do not
     * stack dialogs. Retry checks reachability again 3 s later and opens the dialog again if the
     * check fails. Close leaves through goToMainTop.
     */
    private void showNetworkErrorDialog() {
        if (appData == null) {
            appData = AppStateManager.getInstance();
        }
        if (errorDialog != null) {
            if (errorDialog.isShowing()) {
                return;
            }
        }

        errorDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.net_err_dialog_title))
                .setMessage(getResources().getString(R.string.net_err_dialog_msg))
                .setPositiveButton(getResources().getString(R.string.net_err_dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (finishing) {
                                    return;
                                }

                                if (connectivityHelper == null) {
                                    return;
                                }

                                try {
                                    // A failed check calls this method again, so the dialog comes
                                    // back after each Retry until the check passes or the user
                                    // closes it.
                                    if (!connectivityHelper.isHostReachable("1225")) {
                                        showNetworkErrorDialog();
                                    }
                                }catch (Exception e){}
                            }
                        }, 3000);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.net_err_dialog_cls), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        goToMainTop();
                    }
                }).show();
    }

    /**
     * Time of the previous showControls call, used to detect taps within 300 ms of each other.
     */
    private Date lastControlsTap = null;
    private Handler controlsHandler = new Handler();

    /**
     * In landscape, flips controlsVisible at once; in portrait it does nothing. The argument is
     * not used as a delay: a value of 100 or more only sets seeking, which makes the pending 2.5 s
     * auto-hide skip. Showing restores the date area only, while hiding also hides the system
     * bars. Example: a touch release passes 5000, so the controls flip and the auto-hide check
     * fails.
     */
    public void toggleControlsDelayed(final int delayMs) {
        if(!isLandscape) return;
        if(delayMs>=100) seeking = true;
        controlsVisible = !controlsVisible;
        if (controlsVisible) {
            findViewById(R.id.view_date_area).setVisibility(View.VISIBLE);
        } else {
            hideSystemUi();
            findViewById(R.id.view_date_area).setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing before the first load or while the loading text is visible. Otherwise a hidden
     * play button is shown with showBtnAnim, its selected state takes the animate flag, and a hide
     * with hideBtnAnim is posted 300 ms later. A call within 300 ms of the previous one first
     * removes everything pending on controlsHandler. Example: taps at 0 and 200 ms leave only the
     * hide posted at 200, which runs at 500.
     */
    private void showControls(boolean animate) {
        if (firstLoad || loadingView.isShown()) {
            return;
        }
        if (!playButton.isShown()) {
            playButton.setVisibility(View.VISIBLE);
            playButton.startAnimation(showBtnAnim);
        }

        if (animate) {
            playButton.setSelected(true);
        } else {
            playButton.setSelected(false);
        }
        if (lastControlsTap != null) {
            Date now = new Date();

            if (lastControlsTap.getTime() + 300 > now.getTime()) {
                controlsHandler.removeCallbacksAndMessages(null);
            }
        }
        lastControlsTap = new Date();
        controlsHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (playButton.isShown()) {
                    playButton.startAnimation(hideBtnAnim);
                    playButton.setVisibility(View.GONE);
                }
            }
        }, 300);
    }

    /**
     * Shows the action bar and clears the system UI flags; both version branches set the same
     * flag.
     */
    private void showSystemUi() {
        showActionBarView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Compares the clip status with STATUS_READY; clipData must be non-null when this is called.
     */
    private boolean isReadyClip() {
        return clipData.getStatus() == ClipItem.STATUS_READY;
    }

    /**
     * Hands the URL and the target file name to FileDownloader, with three display strings from
     * resources.
     */
    private void downloadVideo(String url, String fileName) {
        FileDownloader.INSTANCE.download(getApplicationContext(),Uri.parse(url),fileName,getString(R.string.app_name),getString(R.string.msg_clip_download_ing),getString(R.string.msg_setting_upgrade_2));
    }


    /**
     * Pauses a playing video and sends the delete request; the result comes back to onMessageEvent
     * as a TaskParam event.
     */
    private void deleteClip() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        taskDispatcher.requestDeleteCameraClip(clipData.getCameraId(), clipData.getClipId());

    }

    /**
     * Sends an empty message so the start runs from loadHandler on the main thread after the
     * current callback returns.
     */
    private void reloadVideo() {
        if (appData == null) {
            appData = AppStateManager.getInstance();
        }
        showProgress(true);
        loadHandler.sendEmptyMessage(0);
    }

    /**
     * A URL without an "http" prefix gets the R.string.http2 prefix. Then "?" is added, followed
     * by R.string.dom1, "=" and a cookie value from CookieStore. URLEncoder encodes that whole
     * query string in UTF-8, so the "=" itself becomes %3D. If any step throws, the raw clip URL
     * read on the first line is returned.
     */
    private String buildVideoUrl(boolean encoded) {
        String url = clipData.getUrl();

        try {
            url = clipData.getUrl().startsWith("http") ? clipData.getUrl() : getResources().getString(R.string.http2) + clipData.getUrl();
            url = new StringBuilder(url).append("?").append(URLEncoder.encode(new StringBuilder(getResources().getString(R.string.dom1)).append("=").append(CookieStore.INSTANCE.getCookieValue("toastcam")).toString(), "UTF-8")).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Hides the action bar and the system bars. From KitKat on, the immersive and layout-stable
     * flags are added, so touching the screen does not bring the bars back. API 17 to 18 uses
     * low-profile without hiding navigation. Older releases set hide-navigation together with
     * low-profile.
     */
    private void hideSystemUi() {
        hideActionBarView();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    /**
     * Resets totalSeconds and the remaining-time text from clipData, so the label starts at the
     * full length before each playback.
     */
    private void loadClipTimes() {
        totalSeconds = (int) clipData.getDurationSeconds();
        remainingText = "-" + clipData.getDurationText();
    }

    /**
     * Wires every button and handler and starts PositionPollThread; the view fields from initViews
     * must already be set.
     */
    private void bindListeners() {
        findViewById(R.id.bt_clip_download).setOnClickListener(v -> {
            onDownloadClick(v);
        });
        findViewById(R.id.bt_clip_delete).setOnClickListener(v -> {
            confirmDelete(v);
        });
        clipLinkView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Copies the full clip URL to the clipboard, with the same prefix rule as
                    // buildVideoUrl but without the query.
                    String url = clipData.getUrl().startsWith("http") ? clipData.getUrl() : getResources().getString(R.string.http2) + clipData.getUrl();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getResources().getString(R.string.AlertTitle), url);
                    clipboard.setPrimaryClip(clip);
                    showMessage(getResources().getString(R.string.msg_copy_to_clipboard));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A tap on a playing video pauses it and shows the play icon. A tap after playback ended
        // reloads through resumePlayback. Any other tap shows the play button and switches to the
        // pause icon.
        playPauseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(videoView==null) return;
                if (videoView.isPlaying() && videoView.isPlaying()) {
                    showControls(false);
                    videoView.pause();
                    playPauseIcon.setImageResource(R.drawable.ic_clip_n_timelaps_play);
                } else if (stopped) {
                    resumePlayback();
                } else {
                    showControls(true);
                    if (!videoView.isPlaying()) {
                        videoView.pause();
                    } else {
                        videoView.pause();
                    }
                    playPauseIcon.setImageResource(R.drawable.ic_clip_n_timelaps_pause);
                }
            }
        });
        getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When appData's page index is 10 or more, only sizes are recomputed. Otherwise the
        // orientation is forced to the opposite of the current one, sensor-portrait or
        // sensor-landscape, which replaces the free sensor setting from onCreate. The zoom scale
        // returns to 1 in every case.
        fullToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLandscape) {
                    if (appData.getPageIndex() >= 10) {
                        updateScreenSize();
                        updateVideoLayout();
                    } else {
                        try {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    if (appData.getPageIndex() >= 10) {
                        updateScreenSize();
                        updateVideoLayout();
                    } else {
                        try {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } catch (Exception e) {
                        }
                    }
                }
                gestureController.setScale(1.0f);
            }
        });

        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.obj == null) {
                }
            }
        };

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Shadows the activity's playing field. It records whether the video was playing when
            // the drag began, for use when the drag ends.
            boolean playing = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (updatingProgress == false) {
                    new DecimalFormat("###.#");
                    progressBar.getMax();
                }
            }

            // A drag stops polling updates so the thumb is not pulled back. In landscape it also
            // raises seeking, so auto-hide does not fire during the drag.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if(isLandscape) {
                    seeking = true;
                }
                playing = videoView.isPlaying();
                updatingProgress = false;
            }

            // Polling resumes, and queued position messages from before the seek are removed, so
            // an old position cannot jump the bar back. If the video was playing, only the icon
            // changes; otherwise the loading text is shown and resumePlayback reloads the clip.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                resetVideoLayout();

                updatingProgress = true;
                if (progressHandler != null) {
                    progressHandler.removeCallbacksAndMessages(null);
                }
                videoView.seekTo(seekBar.getProgress());

                if (playing) {
                    playPauseIcon.setImageResource(R.drawable.ic_clip_n_timelaps_pause);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    resumePlayback();
                }
            }
        });

        // Does nothing without clipData. Otherwise the listener is detached while the layout is
        // reset and attached again just before start, and the player then opens the URL from
        // buildVideoUrl. Errors are only printed.
        loadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (clipData == null) {
                    return;
                }
                if (appData == null) {
                    appData = AppStateManager.getInstance();
                }

                try {
                    videoView.setOnPlayerListener(null);
                    resetVideoLayout();
                    videoView.setOnPlayerListener(playerListener);
                    videoView.start(Uri.parse(buildVideoUrl(false)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // Runs on the main thread. It ignores messages once finish has cleared videoView;
        // otherwise it updates the bar and the remaining-time label.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (videoView == null) {
                    return;
                }
                int dur = msg.arg1;
                int cur = msg.arg2;
                updateSeekBar(dur, cur);
                updateRemainingTime();

            }
        };
        findViewById(R.id.iv_clip_rename).setOnClickListener(v -> {
            showRenameDialog(v);
        });
        // The poll thread starts last, once progressHandler exists, because its loop sends to that
        // handler.
        positionThread = new PositionPollThread(this);
        positionThread.start();

    }

    /**
     * Measures the action bar from the theme, looks up every view, and disables the seek bar with
     * a placeholder maximum until the player reports playing. The zoom listener toggles fill mode
     * on pinch, in landscape only; zooming in also flashes the fill rectangle, and each change
     * recomputes sizes and resets zoom. Releasing a touch toggles the landscape controls with an
     * argument of 5000.
     */
    private void initViews() {
        TypedValue tv = new TypedValue();
        subtitleHeight = getResources().getDimensionPixelSize(R.dimen.clip_subtitle_height);
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // actionBarSize is a dimension attribute; complexToDimensionPixelSize converts it to
            // pixels for this display. If the theme lacks it, actionBarHeight stays 0.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        findViewById(R.id.view_activity_area).setPadding(0, actionBarHeight + subtitleHeight, 0, 0);
        findViewById(R.id.view_clip_title_area).setVisibility(View.VISIBLE);
        videoView = findViewById(R.id.videoView);
        videoView.setOnPlayerListener(playerListener);
        videoContainer = findViewById(R.id.view_VLC);
        blackView = findViewById(R.id.view_player_black);
        loadingView = findViewById(R.id.view_player_loading_text);
        loadingView.setVisibility(View.GONE);
        // Both formats use patterns from resources and the default locale.
        dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_20));
        timeFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_4));
        startTimeView = findViewById(R.id.TextView_Time1);
        startDateView = findViewById(R.id.TextView_date1);
        endTimeView = findViewById(R.id.TextView_Time2);
        endDateView = findViewById(R.id.TextView_date2);
        durationView = findViewById(R.id.TextView_duration);
        makeTimeView = findViewById(R.id.tv_make_time);
        clipLinkView = findViewById(R.id.tv_clip_link);
        fullToggleButton = findViewById(R.id.view_full_toggle);
        progressBar = findViewById(R.id.seek_progress);
        // Placeholder range. The playing state replaces the maximum with the real duration and
        // enables the bar.
        progressBar.setMax(30);
        progressBar.setProgress(0);
        progressBar.setEnabled(false);
        timeArea = findViewById(R.id.view_time_area);
        shareArea = findViewById(R.id.view_share_area);
        titleArea = findViewById(R.id.view_clip_title_area);
        playPauseIcon = findViewById(R.id.iv_play_pause_btn);
        playPauseArea = findViewById(R.id.iv_play_pause_btn_area);

        playButton = findViewById(R.id.img_play_bt);

        thumbView = findViewById(R.id.NetworkImageView_Thumb);
        clipIconView = findViewById(R.id.iv_clip_icon);
        clipTitleView = findViewById(R.id.tv_clip_title);
        gestureController = new TouchZoomListener(this, findViewById(R.id.view_VLC), videoView, 1, new TouchZoomListener.OnZoomListener() {

            @Override
            public void onPinchZoom(boolean isUp) {
                if (isLandscape) {
                    // A pinch in the same direction as the current isScaled is ignored, so the
                    // message and the flash appear once per change.
                    if (isScaled == isUp) {
                        return;
                    }
                    if (isUp) {
                        showMessage(getResources().getString(R.string.player_fill_view_on));
                       showFillAnimation();
                    } else {
                        showMessage(getResources().getString(R.string.player_fill_view_off));
                    }

                    isScaled = isUp;

                    updateScreenSize();
                    updateVideoLayout();
                    gestureController.resetZoom();
                }
            }

            @Override
            public void onTouchStateChanged(boolean isDown) {
                if (!isDown) {
                    toggleControlsDelayed(5000);
                }
            }
        });
        findViewById(R.id.view_VLC).setOnTouchListener(gestureController);
        if(isReadyClip()){
            findViewById(R.id.TextView_duration).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.TextView_duration).setVisibility(View.GONE);
        }
        videoView.setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.tv_text_2)).setVisibility(View.GONE);
        // The link row and tv_text_2 start hidden; bindClipData still fills the link text.
        clipLinkView.setVisibility(View.GONE);
    }


    /**
     * Clears any margins on the video view and restores the screenWidth by screenHeight size. It
     * is called before each start and after each seek.
     */
    private void resetVideoLayout() {
        ViewGroup.MarginLayoutParams viewPlayerParams = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
        viewPlayerParams.topMargin = 0;
        viewPlayerParams.leftMargin = 0;
        viewPlayerParams.rightMargin = 0;
        viewPlayerParams.bottomMargin = 0;
        viewPlayerParams.width = screenWidth;
        viewPlayerParams.height = screenHeight;
        videoView.setLayoutParams(viewPlayerParams);
    }

    /**
     * Without clipData, the activity shows a retry message and closes. A clip that is not ready
     * gets a message and the activity stays open. Only a ready clip goes on to the permission
     * request, whose answer arrives in onPermissionGranted or onPermissionDenied.
     */
    private void onDownloadClick(View v) {
        if (clipData == null) {
            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
            finish();
            return;
        }
        if (clipData.getStatus() != ClipItem.STATUS_READY) {
            showMessage(getResources().getString(R.string.msg_clip_down_not));
            return;
        }
        requestStoragePermission();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // 513: storage permission requested for saving the clip
        if(requestCode==513){
            // Asks for confirmation, showing the clip name and a type label: type 0 gets the clip
            // label, any other value the timelapse label.
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.dialog_title_clip_download)).setMessage(String.format(getResources().getString(R.string.dialog_msg_clip_download), clipData.getName() , " " + (clipData.getType() == 0 ? getResources().getString(R.string.msg_video_type_clip) : getResources().getString(R.string.msg_video_type_timelapse)) + "")).setPositiveButton(getResources().getString(R.string.msg_button_yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        if (appData == null) {
                            appData = AppStateManager.getInstance();
                        }
                        String url = buildVideoUrl(true);
                        // File names follow "[label]name_yy.MM.dd_HH:mm:ss.mp4", built from the
                        // clip's created time, with the same type choice as the dialog.
                        String fileName = (clipData.getType() == 0 ? new StringBuilder().append("[").append(getResources().getString(R.string.msg_video_type_clip)).append("]").append(clipData.getName()).append("_").append(new SimpleDateFormat("yy.MM.dd_HH:mm:ss").format(clipData.getCreatedTime())).append(".mp4").toString() : new StringBuilder().append("[").append(getResources().getString(R.string.msg_video_type_timelapse)).append("]").append(clipData.getName()).append("_").append(new SimpleDateFormat("yy.MM.dd_HH:mm:ss").format(clipData.getCreatedTime())).append(".mp4").toString());
                        showMessage(String.format(getResources().getString(R.string.msg_video_download_start), clipData.getName()));
                        downloadVideo(url, fileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setNegativeButton(getResources().getString(R.string.msg_button_no), null).show();

        }
    }

    /**
     * On refusal, a dialog offers the app settings page; close and cancel do nothing.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        if (requestCode == 513) {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.msg_save_permission2))
                    .setPositiveButton(getResources().getString(R.string.msg_permission_setting), (dialog, which) -> openAppSettings(dialog, which))
                    .setNegativeButton(getResources().getString(R.string.msg_permission_close), (dialog, which) -> {
                    })
                    .setCancelable(true)
                    .setOnCancelListener(dialog -> {
                    })
                    .show();
        }
    }

    /**
     * Deletes only after the user confirms; No just closes the dialog.
     */
    private void confirmDelete(View v) {
        AlertDialog.Builder b = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.dialog_title_clip_delete)).setMessage(getResources().getString(R.string.dialog_msg_clip_delete)).setPositiveButton(getResources().getString(R.string.msg_button_yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                deleteClip();
            }
        });
        b.setNegativeButton(getResources().getString(R.string.msg_button_no), null).show();
    }

    /**
     * Non-positive values are skipped, so a 0 from a failed position read, or a duration not yet
     * known, leaves the bar unchanged. Example: dur 95 000 with cur 0 sets the maximum but keeps
     * the old position.
     */
    public void updateSeekBar(int dur, int cur) {
        try{
            if (dur > 0) {
                progressBar.setMax(dur);
            }
            if (cur > 0) {
                progressBar.setProgress(cur);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns without changes when clipData is null. Otherwise fills the detail labels from
     * clipData: the start and end as separate time and date texts, the created time after a prefix
     * string, the icon by type, and the title. Read-only clips hide delete and rename; download
     * stays visible in both cases.
     */
    public void bindClipData() {
        if (clipData == null) {
            return;
        }
        startTimeView.setText(timeFormat.format(clipData.getStartTime()));
        startDateView.setText(dateFormat.format(clipData.getStartTime()));
        endTimeView.setText(timeFormat.format(clipData.getEndTime()));
        endDateView.setText(dateFormat.format(clipData.getEndTime()));
        makeTimeView.setText(new StringBuilder().append(getResources().getString(R.string.msg_clip_make_time_long)).append(dateFormat.format(clipData.getCreatedTime())).append(" ").append(timeFormat.format(clipData.getCreatedTime())).toString());

        if (clipData.getType() == 0) {
            clipIconView.setImageResource(R.drawable.icon_clip_detail_blue);
        } else {
            clipIconView.setImageResource(R.drawable.icon_timelapse_detail_blue);
        }
        clipLinkView.setText(clipData.getUrl());
        clipTitleView.setText(clipData.getName());
        // Tapping the title shows the whole name as a message.
        clipTitleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showMessage(clipData.getName());
            }
        });
        loadClipTimes();
        durationView.setText(remainingText);
        if (clipData.isReadOnly()) {
            findViewById(R.id.bt_clip_download).setVisibility(View.VISIBLE);
            findViewById(R.id.bt_clip_delete).setVisibility(View.GONE);
            findViewById(R.id.iv_clip_rename).setVisibility(View.GONE);
        } else {
            findViewById(R.id.bt_clip_download).setVisibility(View.VISIBLE);
            findViewById(R.id.bt_clip_delete).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_clip_rename).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flashes view_fill_player_rect: alpha 0.8 with the enter animation, then the exit animation
     * with alpha 0 when enter ends, and alpha 0 again when exit ends. Both animations are stored
     * in inherited fields. clearAnimation first stops a flash still in progress.
     */
    public void showFillAnimation() {
        try {
            enterAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.player_fill_rect_show);
            exitAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.player_fill_rect_hide);

            final View v = findViewById(R.id.view_fill_player_rect);
            v.clearAnimation();
            enterAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.startAnimation(exitAnimation);
                    v.setAlpha(0);
                }
            });

            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setAlpha(0);
                }
            });
            v.setAlpha(0.8f);
            v.startAnimation(enterAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any open dialog is dismissed and dropped first. So false just closes it, and true replaces
     * it with a new indeterminate, cancelable one.
     */
    public void showProgress2(boolean doShow) {
        try {
            if (progressDialog2 != null) {
                if (progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
                progressDialog2 = null;
            }
            if (doShow) {
                progressDialog2 = ProgressDialog.show(this, "", getResources().getString(R.string.tcui_msg_please_wait), true);
                progressDialog2.setCancelable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Teardown runs before super.finish: polling stops, overlays hide, the player stops, videoView
     * becomes null and the wait dialog closes. Because videoView is null afterwards,
     * progressHandler and resumePlayback check it. A second call gets past the steps that already
     * ran, because each checks what the first call cleared.
     */
    @Override
    public void finish() {
        finishing = true;
        if(positionThread!=null){
            positionThread.stopPolling();
            positionThread=null;
        }
        try {
            blackView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
            videoView.stop(null);
            videoView=null;
        }
        showProgress2(false);
        super.finish();
    }

    /**
     * This callback runs only for configuration changes the activity declares it handles;
     * otherwise the platform recreates the activity and onCreate runs. A page index of exactly 10
     * skips the relayout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            if (AppStateManager.getInstance().getPageIndex() != 10) {
                try {
                    applyOrientationLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back runs this class's finish so teardown happens, and the event still goes on to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered by EventBus on the main thread. A result counts as success when the field named by
     * codeLabel equals okLabel, ignoring case. A successful delete shows a message, sets result -1
     * (Activity.RESULT_OK) and closes. A successful rename copies newName into clipData and the
     * title. An empty body does nothing, and a failed code or unparsable JSON shows the retry
     * message.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam param) {
        if(param==null) return;
            try{
                // function type 41: clip delete, 97: clip rename
                if (param.getType() != 41) {
                    switch (param.getFuntinType()) {
                        case 41:
                            if (param.jsonString.trim().length() > 0) {
                                try {
                                    JSONObject jsonObj = new JSONObject(param.jsonString);

                                    if (jsonObj.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                        showMessage(getResources().getString(R.string.msg_video_delete_ok));
                                        setResult(-1);
                                        finish();
                                    } else {
                                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                    }
                                } catch (Exception e) {
                                    showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 97:
                            if (param.jsonString.trim().length() > 0) {
                                try {
                                    JSONObject jsonObj = new JSONObject(param.jsonString);

                                    if (jsonObj.getString(codeLabel).equalsIgnoreCase(okLabel)) {
                                        showMessage(getResources().getString(R.string.msg_change_ok));
                                        clipData.setName(newName);
                                        clipTitleView.setText(clipData.getName());
                                    } else {
                                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                    }
                                } catch (Exception e) {
                                    showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                    e.printStackTrace();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // When getType() is 41, a delete or rename result closes the wait dialog,
                    // shows the retry message and finishes the activity.
                    switch (param.getFuntinType()) {
                        case 41:
                        case 97:
                            showProgress2(false);
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            finish();
                           break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Leaving the foreground marks the activity as not resumed, closes an open network dialog,
     * pauses the player and records that the pause came from the lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            resumed = false;
            try {
                if (errorDialog != null) {
                    if (errorDialog.isShowing()) {
                        errorDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (videoView != null) {
                videoView.pause();
            }
            pausedByLifecycle=true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending auto-exit when the user comes back before it fires. It also keeps the
     * player paused if onPause paused it after loading.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        resumed = true;
        if (exitHandler != null) {
            exitHandler.removeCallbacks(exitRunnable);
        }
        try {
            if(pausedByLifecycle && !firstLoad){
                if (videoView != null) {
                    videoView.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the activity as in the foreground for the auto-hide check.
        resumed = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
        // The handler is created here only if none exists; exitRunnable sets it back to null when
        // it runs.
        if (exitHandler == null) {
            exitHandler = new Handler();
        }
        // Once the activity stops, it finishes itself 60 * 1000 ms = 60 s later. Each onStop posts
        // exitRunnable again on the same handler. onCreate, onRestart and onDestroy remove it.
        exitHandler.postDelayed(exitRunnable, 60 * 1000);
    }

    /**
     * Stops polling, clears the keep-screen-on flag from onCreate, stops the player, cancels the
     * auto-exit and stops the gesture animation. All steps share one try, so an exception skips
     * the rest of them, but super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            if(positionThread!=null){
                positionThread.stopPolling();
                positionThread=null;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (videoView != null) {
                videoView.stop(null);
                videoView.setVisibility(View.INVISIBLE);
                videoView = null;
            }
            if (exitHandler != null) {
                exitHandler.removeCallbacks(exitRunnable);
                exitHandler = null;
            }
            gestureController.stopAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Event 4098 stops progress polling; other events are ignored.
     */
    @Override
    public void onPlayerEvent(int event) {
        if (event == 4098) {
            updatingProgress = false;
        }
    }

    /**
     * Callback from VideoViewPlayer_S.Listener. Its case bodies repeat, line for line, the state
     * branches and the onError body of playerListener, so a change to either copy needs the same
     * change in the other.
     */
    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 4097:
                firstLoad = false;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        thumbView.setVisibility(View.GONE);
                    }
                }, 900);

                playing = true;
                if(pendingSeekMs > 0) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(500);
                    } catch (Exception e) {
                    }
                    progressBar.setProgress((int) pendingSeekMs);
                    videoView.seekTo(pendingSeekMs);
                    pendingSeekMs = 0;
                }
                break;
           case 8193:
               durationMs = (int) videoView.getDuration();
                playing = true;
                updatingProgress = true;
               if(videoView!=null&&progressBar!=null)
                progressBar.setMax(durationMs);
               if(blackView.getVisibility()==View.VISIBLE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.setVisibility(View.GONE);
                            blackView.setVisibility(View.GONE);
                        }
                    }, 700);
                }else{
                    loadingView.setVisibility(View.GONE);
                }
                if (finishing) {
                    finish();
                } else {
                    if(videoView!=null&&progressBar!=null)
                    progressBar.setMax(durationMs);
                    progressBar.setEnabled(true);
                }
                break;
            case 4099:
                playing = false;
                break;
            case 4098:
                playing = false;
                stopped = true;
                playPauseIcon.setImageResource(R.drawable.ic_clip_n_timelaps_play);
                showProgress(true);
                progressBar.setProgress(durationMs);
                updatingProgress = false;
                if(isLandscape&&!controlsVisible){
                        toggleControlsDelayed(1000);
                    }
                try {
                    if (!connectivityHelper.isHostReachable("1225")) {
                        showMessage(getResources().getString(R.string.msg_check_network));
                    }
                }catch (Exception e){}
                break;
            case 4352:
                playing = false;
                loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
