package com.milevo.toastcambiz.activity_v3;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milevo.toastcam.player.timeline.PosTimeLine;
import com.milevo.toastcam.player.timeline.TimeFormatter;
import com.milevo.toastcam.player.timeline.TimeLineListener;
import com.milevo.toastcam.player.timeline.model.EventFilter5Data;
import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v5.ZoneSelectActivity;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.PosData;
import com.milevo.toastcambiz.data2.CamDataHelper;
import com.milevo.toastcambiz.task.params.EvTimelineTaskParam;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.PosTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcambiz.task.params.TimelineTaskParam;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.util.Logger;
import com.milevo.toastcamui.legacy.TimelinePickActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * POS 상세 화면.
 *
 * 이벤트 목록 표시 코드(NormalTaskParam.valInt1):
 * - 65: 해당 시간 이벤트 없음
 * - 66: 이벤트 로딩 중
 * - 67: 이벤트 없음
 */
public class PosDetailActivity extends PosSalesActivity {

    //////////////////////// 멤버 변수 선언 //////////////////////////
    public ClockTask clockTask;
    /**
     * Drives ClockTask once a second; startClockTimer replaces any earlier instance, and
     * stopAllTimers and releaseResources cancel and purge it.
     */
    public Timer clockTimer;
    public TextView dateText2;          // 날짜 텍스트
    public TextView timeText;           // 시간 텍스트
    public View goLiveButton;           // 라이브 복귀 버튼
    /**
     * Found in bindViews, or lazily in initTimeline if still null; most methods use it without a
     * null check, so bindViews has to run before any timeline work.
     */
    private PosTimeLine timeBar;        // POS 타임라인 뷰
    public RelativeLayout timelineArea; // 타임라인 영역

    // 타임라인 UI 요소
    public View scaleToggleButton = null;   // 스케일 전환 버튼
    public TextView scaleToggleText = null;

    /**
     * Both handlers are created in attachClickListeners; any message to liveHandler starts live
     * playback and any message to playbackHandler starts playback at currentDate, so neither
     * exists before setup.
     */
    public Handler liveHandler;
    public Handler playbackHandler;
    /**
     * Main-thread handler that receives each 20 ms step posted by TimelineAnimator; created in
     * initTimeline or, if still null, by the TimelineAnimator constructor.
     */
    private Handler animHandler;
    //////////////////////// 멤버 변수 선언 //////////////////////////

    ////////POS 운영 상태 관리 멤버변수/////////////////
    public String timeZoneId = "";                   // 현재 타임존 ID
    /**
     * Set when the filter button is tapped before the event-type list exists; the 604 response
     * opens the picker and clears it, and a 604 failure clears it without opening anything.
     */
    public boolean pendingFilterOpen = false;        // 이벤트 필터 목록 로딩 완료 후 필터 화면을 열지 여부
    public TextView filterTabText = null;            // 필터 탭 텍스트
    public TextView listTabText = null;              // 이벤트 목록 탭 텍스트
    public LinearLayout eventListContainer = null;   // 이벤트 목록 컨테이너
    public View eventFilterButton = null;            // 이벤트 필터 버튼
    public View posFilterButton = null;              // POS 필터 버튼
    public View timeFilterButton;                    // 시간 순 정렬 버튼
    public View payFilterButton;                     // 매출액 순 정렬 버튼
    public ImageView prevEventButton = null;         // 이전 이벤트
    public ImageView nextEventButton = null;         // 다음 이벤트
    public View noEvent3hrView = null;               // 이벤트 없음 안내
    public View noEventTimeView = null;              // 해당 시간 이벤트 없음 안내
    public View loadingEventsView = null;            // 이벤트 로딩 상태
    /**
     * Time of the last 602 response; while it is 0, checkAutoRefresh never reloads, so automatic
     * refresh begins only after the first timeline answer.
     */
    private long lastTimelineUpdate = 0;             // 마지막 타임라인 응답 시각
    /**
     * Both bounds are epoch milliseconds stored as text by reloadEvents; onRangeChanged skips its
     * check while the start is still null, which is the case before the first reload.
     */
    private String rangeStartText;                   // 타임라인 요청 범위 시작
    private String rangeEndText = "";                // 타임라인 요청 범위 끝

    /*-------------------- 타임스케일 관련 ---------*/
    public int timeScale = 6;    // 10분/1시간/6시간/24시간 전환 //기본 6시간

    /**
     * Derived from the content's service type and time in refreshCloudState, initPlayerState and
     * bindViews; 0 hides the timeline for CVR content and skips the zoom guide.
     */
    public int cloudDays = 0;    // 클라우드 보관 기간 (일)
    /**
     * The "#" pattern prints float millisecond values without fraction or grouping, so
     * Long.valueOf in reloadEvents can read the strings back.
     */
    public DecimalFormat integerFormat = new DecimalFormat("#");
    /**
     * Created in initPlayerState; setLiveMode sets its zone through updateTimeZoneFormat, and
     * showEventList uses it for each row's start time.
     */
    public DateFormat eventTimeFormat = null;
    /**
     * moveTo recomputes this from the target time, so it turns false as soon as the timeline is
     * moved more than 13 seconds into the past.
     */
    public boolean isLive = true;                    // 라이브 모드 여부
    /**
     * ClockTask returns early on any tick while this is false, so leaving the filter tab or
     * stopping the activity pauses all clock-driven updates.
     */
    public boolean filterTabVisible = true;          // 필터 탭 보이는 상태
    public boolean destroyed = false;                // 화면이 종료 처리된 상태
    public boolean exiting = false;                  // finish()가 호출되어 화면이 닫히려고 하는 상태
    /**
     * Becomes false only in refreshCloudState for CVR content with zero cloud days; initTimeline,
     * reloadEvents, setDisplayedDate and refreshScale return immediately while it is false.
     */
    public boolean timelineEnabled = true;           // CVR 만료 시 타임라인 비활성

    /**
     * refreshTask runs on the main looper, repaints the timeline and reschedules itself every 250
     * ms; reloadContent starts it by calling run() directly and saveTimelinePosition removes it.
     */
    Handler refreshHandler = new Handler();
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            timeBar.postInvalidate(); //타임라인 갱신
            refreshHandler.postDelayed(this, 250); //250ms 마다 반복
        }
    };

    /**
     * Checked at the start of each tick, where ClockTask cancels itself once this is true.
     */
    public boolean timersStopped = false;            // 타이머 중지 상태
    /**
     * When false, ClockTask skips extrapolating the play position and only runs checkAutoRefresh;
     * disabled during jumps and scrolls, re-enabled once they settle.
     */
    public boolean updatesEnabled = false;           // 스케줄러 활성화
    /**
     * Lets onFilterChanged run the full setup chain only once; every later call only runs
     * reloadContent.
     */
    private boolean firstLoad = true;                // 최초 로드 여부
    /**
     * The instant whose date and time the header shows; getCurrentTimeMillis returns it, and
     * playbackHandler builds its stream URL from it.
     */
    private Date currentDate = new Date();           // 현재 표시 날짜

    public RelativeLayout zoomGuideArea = null;      // 타임라인 가이드 영역 (레이아웃 트랜지션 용)
    public ImageView zoomGuideImage = null;          // 타임라인 확대/축소 가이드 이미지
    /**
     * Ensures the zoom guide is scheduled at most once per activity instance, even though
     * initTimeline runs again on every refreshCloudState.
     */
    private boolean zoomGuideScheduled = false;      // 가이드 표시 예약 여부
    public boolean zoomGuideVisible = false;         // 가이드 표시 중 여부

    /**
     * -3 means no anchor; while set, searchPrevEvent continues from this time instead of the
     * timeline centre, so repeated taps walk further back. Scroll start, range change and goLive
     * reset it to -3.
     */
    long eventAnchorTime;                            // 이전 이벤트 검색 기준 시간
    /**
     * Forward counterpart of eventAnchorTime with the same -3 sentinel, advanced by
     * searchNextEvent and by the 605 handler when an event fails the filter.
     */
    long lastEventTime = -3;                         // 다음 이벤트 검색 기준 시간
    /**
     * Centre time of the last range change, cleared when a scroll finishes; onConfigurationChanged
     * saves it in preference to displayedTime when it is positive.
     */
    public long configSeekTime = 0;                  // 타임라인에 표시된 시간
    ////////POS 운영 상태 관리 멤버변수/////////////////

    private TimeLineListener timelineListener = new TimeLineListener() {
        @Override
        public void onTimeChanged(long centerTime)                           // 위치 변경됨
        {
            // Routes the centre time through timeUpdateHandler so setCenterTime runs from the main
            // message queue instead of inside the view's callback.
            Message msg = timeUpdateHandler.obtainMessage();
            msg.obj = centerTime;
            timeUpdateHandler.sendMessage(msg);

            // While an animation or a timeline request is in flight, playback mode only shows the
            // loading state and sends no request, since the event data may be stale.
            if (timelineMoving || timelineLoading) {                       // 타임라인 이동 중 갱신 안함
                if (!isLive) {
                    try {
                        NormalTaskParam stateParam = new NormalTaskParam(-1);
                        stateParam.valInt1 = 66;
                        EventBus.getDefault().post(stateParam);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }

            if (!isLive) {                                          // 라이브 모드이면 미표시
                // An empty title means no event lies under the centre at this scale, which shows
                // state 65; otherwise state 66 is shown while the list for that title is requested
                // with the current POS selection, event filter and sort order.
                String eventTitle = timeBar.getEventTitleAt(timeScale, centerTime);
                if (eventTitle.trim().length() <= 0) {
                    try {
                        NormalTaskParam stateParam = new NormalTaskParam(-1);
                        stateParam.valInt1 = 65;
                        EventBus.getDefault().post(stateParam);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        NormalTaskParam stateParam = new NormalTaskParam(-1);
                        stateParam.valInt1 = 66;
                        EventBus.getDefault().post(stateParam);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    taskDispatcher.requestPosTimeline(content.getShopId(), eventTitle, selectedPosSelId, eventFilterText, sortKey, sortDesc);
                }
            }
        }

        @Override
        public void onStateChanged(int state)                               // 스케일 변경됨
        {
            // Scale changes are refused while a server event search is running, so a search result
            // cannot land on a timeline whose range has just changed.
            if (eventSearching) {
                showMessage(getResources().getString(R.string.msg_detail_timeline_moved));
                return;
            }

            // A reported scale state means the view has settled, so the moving flag set by
            // changeScale is cleared here as well as in animEndListener.
            timelineMoving = false;

            // Only the four known states change timeScale; any other value leaves it as is, but
            // the events are still reloaded below.
            if (timeScale != state) {
                if (state == 10) setScaleType(10);
                else if (state == 1) setScaleType(1);
                else if (state == 6) setScaleType(6);
                else if (state == 24) setScaleType(24);

                updateScaleLabel();
            }
            reloadEvents();
        }

        @Override
        public void onScrollStart()                                     // 위치 변경 시작
        {
            // Clears both search anchors so the next previous/next tap searches from wherever the
            // scroll ends.
            eventAnchorTime = -3;
            lastEventTime = -3;
        }

        @Override
        public void onRangeChanged(long rangeStart, long rangeEnd, long centerTime)
        {
            eventAnchorTime = -3;
            lastEventTime = -3;
            // A range change also cancels any pending server search and pending event jump.
            resetEventSearch();

            // Example: requested data covers 04:00–22:00 yesterday and the user drags the visible
            // range to 02:00–08:00; now is outside and 04:00 lies inside, so data is reloaded.
            // When now is inside the visible range, checkAutoRefresh handles reloading instead.
            if (rangeStartText != null && rangeEndText != null) {
                long now = new Date().getTime();
                // 현재 시각이 범위 밖이고 요청 범위가 화면 범위에 걸쳐 있으면 다시 요청한다.
                if ((now < rangeStart || now > rangeEnd) &&
                        (Long.parseLong(rangeStartText) >= rangeStart && Long.parseLong(rangeStartText) <= rangeEnd
                                || Long.parseLong(rangeEndText) >= rangeStart && Long.parseLong(rangeEndText) <= rangeEnd)) {
                    reloadEvents();
                }
            }

            // Recorded so a configuration change can save the position the user is looking at.
            configSeekTime = centerTime;
            showDisplayedTime(centerTime);
        }

        @Override
        public void onTap()                                           // 탭
        {
            // A tap steps to the next scale through reloadCurrentScale, unless a search is running
            // or an animation is still moving the timeline.
            if (eventSearching) {
                showMessage(getResources().getString(R.string.msg_detail_timeline_moved));
                return;
            }
            if (!timelineMoving) {
                reloadCurrentScale();
            } else {
                showMessage(getResources().getString(R.string.msg_detail_timeline_loading));
            }
        }

        // 스크롤 종료 - 0.1초 후 타임라인 중심 시간으로 이동
        @Override
        public void onScrollFinished() {
            // Updates are disabled during the 100 ms settle delay so ClockTask does not move the
            // play marker while the final centre is read.
            try {
                setUpdatesEnabled(false);
                configSeekTime = 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A positive playbackTime means seekToEventTime queued a jump; ClockTask
                        // will apply it and re-enable updates, so this runnable leaves both alone.
                        if (playbackTime > 10) return;
                        displayedTime = timeBar.getCenterTime();
                        // moveTo decides live or playback from the centre time, and the matching
                        // handler then restarts the stream in that mode.
                        moveTo(displayedTime);

                        if (isLive) {
                            liveHandler.sendEmptyMessage(0);
                        } else {
                            playbackHandler.sendEmptyMessage(0);
                        }
                        setUpdatesEnabled(true);
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives the centre times posted by timelineListener and applies them on the main thread;
     * msg.obj always holds a boxed Long.
     */
    private Handler timeUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long time = (Long) msg.obj;
            setCenterTime(time);
        }
    };

    /**
     * Epoch milliseconds from the "push_time" extra; 0 means none, and loadInitialState and
     * onNewIntent then fall back to the current time.
     */
    private long pushTime = 0;                                // 푸시에서 전달된 시간
    /**
     * Filled in prepareDatePicker with the timeline centre and content zone, then read by
     * launchTimelinePickActivity for the picker's start time.
     */
    private Calendar pickerCalendar;
    /**
     * Counts consecutive local hits rejected by the event filter in one search; after 30 the
     * search gives up and updates are re-enabled.
     */
    private int searchRetryCount = 0;                         // 이벤트 검색 재시도 횟수
    /**
     * Set by queryEventTime on each hit: true when no filter applies or the event's types match
     * it; searchNextEvent and searchPrevEvent use it to decide whether to look further.
     */
    private boolean eventFound = false;                       // 필터에 맞는 이벤트 여부
    private String lastEventId = "";                          // 마지막 이벤트 코드
    public boolean openedFromPush = false;                    // 푸시로 열렸는가
    /**
     * Time the play marker stands at; ClockTask sets it to 0 on live ticks and to the extrapolated
     * position in playback.
     */
    long displayedTime = 0;
    /**
     * True from the moment a local search misses and a server search is sent until
     * resetEventSearch or a 605/606/607 result clears it; while true, scale changes, taps and
     * clock updates are suppressed.
     */
    private boolean eventSearching = false;                   // 서버에서 이벤트를 찾는 중인가
    /**
     * Target of a pending jump set by seekToEventTime; ClockTask applies it at least 100 ms after
     * lastPlaybackUpdate and then zeroes it.
     */
    public long playbackTime = 0;                             // 이동할 이벤트 시간
    public long lastPlaybackUpdate = 0;                       // 이벤트 시간을 설정한 시각
    private long lastCvrCheck = 0;
    /**
     * Wall-clock time of the last live tick; shown by ClockTask when the timeline is disabled.
     */
    private long liveTimestamp = new Date().getTime();
    /**
     * Lower bound for positioning: moveTo and reloadEvents clamp to it when it lies after the
     * requested time; at 0 it has no effect on positive times.
     */
    public long earliestTime = 0;                             // 가장 이른 녹화 시간
    /**
     * Set by startPlayback when the local store has no timeline covering the playback time; the
     * next 602 response that updates the store resends the playback message after 500 ms.
     */
    private boolean retryTimeline = false;                    // 타임라인 재시도 여부
    /**
     * ClockTask extrapolates the playback position as pendingTime plus the time elapsed since
     * pendingTimeSetAt; set at 12:00:00 and read 5 s later, the marker shows 12:00:05.
     */
    private long pendingTime = 0;                             // 보류 시간
    private long pendingTimeSetAt = 0;                        // 보류 시간 설정 시각
    public TimelineAnimator animator = null;                  // 타임라인 애니메이션
    /**
     * Target visible range of the scale animation, centred on the timeline centre by changeScale.
     */
    private long animRangeStart = 0;                          // 애니메이션 범위 시작
    private long animRangeEnd = 0;                            // 애니메이션 범위 끝
    /**
     * Target width in milliseconds: 600000 is 10 minutes, 3.6E06 one hour, 2.16E07 six hours,
     * 8.64E07 24 hours.
     */
    private float animSpan = 3.6E06F;                         // 애니메이션 범위
    /**
     * Because the applyScale methods set timeScale before calling changeScale(timeScale), every
     * change started through them sets this, and animEndListener then clears timelineMoving 500 ms
     * after the animation ends.
     */
    private boolean scaleChanging = false;                    // 같은 스케일로 변경 중
    /**
     * True between requestTimeline and the matching 602 response; mirrored into the view by
     * setTimelineLoading.
     */
    private boolean timelineLoading = false;                  // 타임라인 로딩 중
    /**
     * Set when a scale animation starts; blocks taps, scale toggles and event searches until
     * animEndListener or onStateChanged clears it.
     */
    public boolean timelineMoving = false;                    // 타임라인 이동 중

    /**
     * Called on the main thread from moveTimelineStep when the target range is reached or cannot
     * be applied; the 500 ms delay lets the view settle before its scroll is stopped and the
     * moving flags are cleared.
     */
    private AnimationEndListener animEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd() {
            cancelAnimation();
            timeBar.setAnimation(false);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeBar.stopScroll();
                    if (scaleChanging) {
                        timelineMoving = false;
                        scaleChanging = false;
                    }
                }
            }, 500);
        }
    };

    private void scheduleScale1Hour_post() {
    }

    /**
     * Posts applyScale1Hour to the UI thread; onNewIntent uses these postApply variants after a
     * 500 ms delay.
     */
    private void postApplyScale1Hour() {
        runOnUiThread(() -> runApplyScale1Hour());
    }

    /**
     * Cancelling the old task and timer first keeps a single ClockTask ticking; the first tick
     * comes one second after start, then one every second on the Timer's own thread.
     */
    private void startClockTimer() {
        try {
            if (clockTask != null) {
                clockTask.cancel();
                clockTask = null;
            }
            if (clockTimer != null) {
                clockTimer.cancel();
                clockTimer = null;
            }
            clockTask = new ClockTask();
            clockTimer = new Timer();
            clockTimer.scheduleAtFixedRate(clockTask, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 서비스 타입별 클라우드 보관 기간 및 타임라인 표시 설정
    private void refreshCloudState() {
        try {
            if (content.getServiceType() == -1) {
                cloudDays = 0;
            } else if (content.getServiceType() == 11) {
                cloudDays = 1;
            } else if (content.getServiceType() == 6) {
                cloudDays = content.getServiceTime() + 1;
            } else if (content.getServiceType() == 2) {
                cloudDays = (content.getServiceTime() * 30) + 1;
            } else if (content.getServiceType() == 1) {
                cloudDays = (content.getServiceTime() * 365) + 1;
            } else {
                cloudDays = 0;
            }

            if (content.isCvr() == false) {
                timelineEnabled = true;
                // initTimeline also registers the listener and issues the first reloadEvents, so
                // every call here requests timeline data again.
                initTimeline();
                updateScaleLabel();

                timeBar.setEnabled(true);
                timeBar.setVisibility(View.VISIBLE);
                if (appData.getPageIndex() >= 10) {
                    timelineArea.setVisibility(View.VISIBLE);
                } else {
                    timelineArea.setVisibility(View.VISIBLE);
                }
                timeBar.setEnabled(true);

                LinearLayout.LayoutParams fixedParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                fixedParams.weight = 1;
            } else if (cloudDays == 0) {
                timelineEnabled = false;
                timeBar.setEnabled(false);
                timeBar.setVisibility(View.GONE);
                timelineArea.setVisibility(View.VISIBLE);
            } else {
                timelineEnabled = true;
                initTimeline();
                updateScaleLabel();

                timeBar.setEnabled(true);
                timeBar.setVisibility(View.VISIBLE);
                timelineArea.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postApplyScale6Hour() {
        runOnUiThread(() -> runApplyScale6Hour());
    }

    /**
     * Must run after bindViews, because every listener is attached to a view field that bindViews
     * fills in.
     */
    private void setUpListeners() {
        attachClickListeners();
    }

    private void attachClickListeners() {
        // 날짜 시간 텍스트 클릭 (달력 열기)
        this.findViewById(R.id.view_date_text_area).setOnClickListener(v -> onDateTextClicked(v));

        // 이전/다음 이벤트 버튼
        prevEventButton.setOnClickListener(v -> onPrevEventClicked(v));
        nextEventButton.setOnClickListener(v -> onNextEventClicked(v));

        // The filter icon and eventFilterButton run the same logic, so either one opens the
        // event-type picker or loads its list first.
        this.findViewById(R.id.view2).findViewById(R.id.iv_event_filter_select2).setOnClickListener(v -> onEventFilterClicked(v));

        // 이벤트 유형 필터
        eventFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (eventFilters != null) {
                        Intent eventFilterIntent = new Intent(PosDetailActivity.this, ZoneSelectActivity.class);
                        eventFilterIntent.putExtra("vtype", 3);
                        eventFilterIntent.putExtra("type", "pos_event_sel");
                        eventFilterIntent.putExtra("zone", eventFilters);
                        // The picker's all_check extra is false only when not all types are
                        // checked and a filter text exists; "3,5," with allEventsChecked false
                        // gives false, and every other case gives true.
                        eventFilterIntent.putExtra("all_check", ((allEventsChecked == false) && (eventFilterText.length() > 0)) ? false : true);
                        startActivityForResult(eventFilterIntent, 1223);
                    } else {
                        // 목록 없음 — 응답 후 필터 화면을 열기 위해 플래그 설정
                        if (content.getPosData() == null) {
                            showMessage(getResources().getString(R.string.toast_message_error));
                            return;
                        }
                        // With the list still missing, the flag asks the 604 response handler to
                        // open the picker as soon as the list arrives.
                        pendingFilterOpen = true;
                        taskDispatcher.requestPosEventTypeList604(content.getShopId(), content.getPosData().getPosId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // POS 선택
        posFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // In effect the picker opens directly only when posList is non-null and
                    // non-empty; otherwise the list is loaded with a progress indicator and
                    // pendingPosLoad set.
                    if (posList != null && (posList == null || posList.size() != 0)) {
                        onPosListRefresh();
                    } else {
                        pendingPosLoad = true;  // POS 목록이 로드되면 선택 화면을 연다.
                        showProgress(true);
                        loadPosListData(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 시간 순 정렬
        timeFilterButton.setOnClickListener((otherView) -> {
            onTimeFilterClicked(otherView);
        });

        // 매출액 순 정렬
        payFilterButton.setOnClickListener((otherView) -> {
            onPayFilterClicked(otherView);
        });

        // 라이브 복귀
        goLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goLive();
                reloadEvents();
            }
        });

        // 스케일 전환
        scaleToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!timelineMoving) {
                    reloadCurrentScale();
                } else {
                    showMessage(getResources().getString(R.string.msg_detail_timeline_loading));
                }
            }
        });

        // appData and content are looked up again if missing, because messages can arrive after
        // scroll, jump or live transitions at any later time.
        liveHandler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if (appData == null) {
                    appData = AppStateManager.getInstance();
                }
                if (content == null) {
                    content = appData.getCurrentContent();
                }
                try {
                    // Live source is the content's RTMP URL with the token as a query parameter;
                    // startPlayback then rewrites the string as needed.
                    startPlayback(content.getRtmpUrl() + "?token=" + content.getToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        playbackHandler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if (appData == null) {
                    appData = AppStateManager.getInstance();
                }
                try {
                    // Playback source appends the token and the current display time in
                    // milliseconds to the media stream URL.
                    startPlayback(content.getMediaStreamUrl() + "/token=" + content.getToken() + "&time=" + getCurrentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        filterTabText.setOnClickListener((view) -> onDetailTabClick(view));
        listTabText.setOnClickListener((view) -> onEventListTabClicked(view));
        // 클릭이 아래 뷰로 전달되지 않도록 막는다.
        this.findViewById(R.id.view_timeline_date_area).setOnClickListener(view -> {
        });
    }

    private void postApplyScale24Hour() {
        runOnUiThread(() -> runApplyScale24Hour());
    }

    //18V pos_detail_9api_event ver.
    private void onEventItemClicked(View v) {
        openBillDetail((EventSummary) v.getTag());
    }

    // 타임라인 초기화, 타임존 설정, 줌 도움말 표시
    private void initTimeline() {
        try {
            if (!timelineEnabled) return;
            if (timeBar == null) {
                timeBar = findViewById(R.id.view_time_bar);
                timelineArea = findViewById(R.id.view_timeline_area);
                // Only on the lazy path is the bar positioned at the current time, since bindViews
                // has not run yet in that case.
                timeBar.moveToTime(isLive, new Date().getTime());
            }

            if (content == null) {
                content = AppStateManager.getInstance().getCurrentContent();
            }
            animHandler = new Handler();
            timeBar.setListener(timelineListener);
            updateTimeZone();
            reloadEvents();

            if (zoomGuideArea != null) {
                zoomGuideArea.setLayoutTransition(new LayoutTransition());
            }
            // 가이드는 첫 1회만 1초 뒤에 2초간 표시한다.
            if (zoomGuideScheduled == false) {
                zoomGuideScheduled = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() == true)
                            return;

                        if (timelineEnabled == false) {
                            return;
                        }

                        if (zoomGuideVisible == false) {
                            zoomGuideVisible = true;
                            if (cloudDays != 0 && zoomGuideImage.isShown() == false) {
                                zoomGuideImage.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (zoomGuideVisible == true) {
                                            zoomGuideVisible = false;
                                            zoomGuideImage.setVisibility(View.GONE);
                                        }
                                    }
                                }, 2000);
                            }
                        }
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A separate try block lets the live header still update even if the setup above failed;
        // the calendar's millis equal the current instant, and showDisplayedTime applies the zone
        // when formatting.
        try {
            if (isLive) {
                Calendar gregorianCalendar = GregorianCalendar.getInstance();
                gregorianCalendar.setTimeZone(TimeZone.getTimeZone(content.getUtcTimeKey()));
                gregorianCalendar.setTime(new Date());
                showDisplayedTime(gregorianCalendar.getTimeInMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the header to the push time or now and switches to live mode; setLiveMode also moves
     * the bar to displayedTime and updates the zone of the list time format.
     */
    private void loadInitialState() {
        if (appData == null) {
            appData = AppStateManager.getInstance();
        }
        if (content == null) {
            content = appData.getCurrentContent();
        }
        if (content == null) {
            finish();
        }
        setDisplayedDate(pushTime == 0 ? new Date() : new Date(pushTime));
        setLiveMode(true);
    }

    /**
     * Used by handleChangeScaleIntent; each schedule variant runs the matching applyScale method
     * on the UI thread.
     */
    private void scheduleScale10Min() {
        runOnUiThread(() -> runScheduleScale10Min());
    }

    /**
     * Runs from onDestroy: zeroes the content's saved CVR play time, cancels and purges the Timer
     * so no further ticks run, and stops any scale animation.
     */
    private void releaseResources() {
        try {
            clockTask = null;
            timersStopped = true;
            if (content != null) {
                content.setCvrPlayTime(0);
            }
            timersStopped = true;

            if (clockTask != null) {
                clockTask.cancel();
                clockTask = null;
            }

            if (clockTimer != null) {
                clockTimer.cancel();
                clockTimer.purge();
                clockTimer = null;
            }
            cancelAnimation();
            exiting = false;
        } catch (Exception esub) {
            esub.printStackTrace();
        }
    }

    /**
     * Runs from onPause and onPosTabExit: clearing filterTabVisible idles ClockTask and removing
     * refreshTask stops repainting. In playback the centre time is saved in appData, and a
     * cancelled date picker returns to it, while 0 is saved in live mode, which moveTo turns into
     * now.
     */
    private void saveTimelinePosition() {
        filterTabVisible = false;
        try {
            setUpdatesEnabled(false);
            refreshHandler.removeCallbacks(refreshTask);
            if (appData == null) {
                appData = AppStateManager.getInstance();
            }
            if (isLive == false) {
                appData.setLastUpdateTime(timeBar.getCenterTime());
            } else {
                appData.setLastUpdateTime(0);
            }

            if (destroyed) return;
        } catch (Exception e) {
            refreshHandler.removeCallbacks(refreshTask);
            e.printStackTrace();
        }
    }

    private void scheduleScale1Hour() {
        runOnUiThread(() -> runScheduleScale1Hour());
    }

    private void verifyLoginOnRestart() {
        try {
            if (exiting) return;
            if (UserConfig.INSTANCE.getUserId(this).trim().length() < 4) return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleScale6Hour() {
        runOnUiThread(() -> runScheduleScale6Hour());
    }

    /**
     * Called from onStop; with filterTabVisible false every ClockTask tick returns early until
     * onStart or onResume sets it again while the filter view is visible.
     */
    private void pauseUpdates() {
        try {
            filterTabVisible = false;
        } catch (Exception e) {
            refreshHandler.removeCallbacks(refreshTask);
            e.printStackTrace();
        }
    }

    ////////////////이벤트 리스트로직//////////////
    private void showEventList(ArrayList<EventSummary> playedEventList) {
        try {
            eventListContainer.removeAllViews(); // 기존 뷰 제거

            if (playedEventList != null && playedEventList.size() > 0) {
                for (int j = 0; j < playedEventList.size(); j++) {
                    EventSummary lite = playedEventList.get(j);

                    View itemView = getLayoutInflater().inflate(R.layout.item_pos_event_list, null, false);

                    // 줄마다 배경색을 번갈아 설정
                    if (j % 2 == 0) {
                        itemView.setBackgroundColor(getResources().getColor(R.color.n_col_0));
                    } else {
                        itemView.setBackgroundColor(getResources().getColor(R.color.n_col_f5));
                    }

                    TextView tv_type = itemView.findViewById(R.id.tv_type);
                    TextView tv_name = itemView.findViewById(R.id.tv_name);
                    TextView tv_time = itemView.findViewById(R.id.tv_time);
                    TextView tv_c_number = itemView.findViewById(R.id.tv_c_number);

                    if (lite != null) {
                        tv_type.setText(lite.getTypeName());
                        tv_name.setText(getPosName(lite.getTitle()));
                        // Start times are formatted by eventTimeFormat, whose zone setLiveMode
                        // sets to the content's UTC key.
                        tv_time.setText(eventTimeFormat.format(Long.valueOf(lite.getStartTime())));

                        // A count of "-" is shown as is; any other count is placed into the
                        // msg_underline format and rendered through Html.fromHtml.
                        if ("-".equalsIgnoreCase(lite.getCountText())) {
                            tv_c_number.setText(lite.getCountText());
                        } else {
                            tv_c_number.setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_underline), lite.getCountText())));
                        }

                        // 타입과 수량에 이벤트 색상 적용
                        try {
                            // An unparsable colour only leaves the default text colours; the row
                            // is still tagged, clickable and added.
                            int colorInt = Color.parseColor(lite.getColor());
                            tv_type.setTextColor(colorInt);
                            tv_c_number.setTextColor(colorInt);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        itemView.setTag(lite);
                        itemView.setOnClickListener(v -> onEventItemClicked(v));
                    }

                    this.eventListContainer.addView(itemView);
                }

                loadingEventsView.setVisibility(View.GONE);
                if (eventListContainer.getChildCount() > 0) {
                    noEvent3hrView.setVisibility(View.GONE);
                    noEventTimeView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleScale24Hour() {
        runOnUiThread(() -> runScheduleScale24Hour());
    }

    /**
     * Clears the server search flag and any pending jump together, so ClockTask resumes normal
     * updates on its next tick.
     */
    private void resetEventSearch() {
        eventSearching = false;
        playbackTime = 0;
    }

    /**
     * The list is emptied and put into the loading state before the search starts, so the old
     * events are not shown for the new position.
     */
    private void onNextEventClicked(View v) {
        releaseEventFilterAndCancel();
        searchNextEvent();
    }

    /**
     * Depends on initPlayerState having created eventTimeFormat; in setLiveMode a missing format
     * is caught by the surrounding try.
     */
    private void updateTimeZoneFormat() {
        eventTimeFormat.setTimeZone(TimeZone.getTimeZone(content.getUtcTimeKey()));
    }

    /**
     * Only stores the scale; the label, animation and data reload are handled by the callers.
     */
    private void setScaleType(int scale) {
        timeScale = scale;
    }

    private void onEventFilterClicked(View v) {
        try {
            if (eventFilters != null) {
                Intent eventFilterIntent = new Intent(this, ZoneSelectActivity.class);
                eventFilterIntent.putExtra("vtype", 3);
                eventFilterIntent.putExtra("type", "pos_event_sel");
                eventFilterIntent.putExtra("zone", eventFilters);
                eventFilterIntent.putExtra("all_check", ((allEventsChecked == false) && (eventFilterText.length() > 0)) ? false : true);
                startActivityForResult(eventFilterIntent, 1223);
            } else {
                // 목록 없음 — 응답 후 필터 화면을 열기 위해 플래그 설정
                if (content.getPosData() == null) {
                    showMessage(getResources().getString(R.string.toast_message_error));
                    return;
                }
                pendingFilterOpen = true;
                taskDispatcher.requestPosEventTypeList604(content.getShopId(), content.getPosData().getPosId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 이벤트 시간으로 이동하고 해당 이벤트 목록을 요청한다.
    private void seekToEventTime(long time) {
        setUpdatesEnabled(false);
        setCenterTime(time);
        timeBar.setPlayTime(time);

        lastPlaybackUpdate = new Date().getTime();
        playbackTime = time;
        try {
            if (timelineMoving || timelineLoading) {                       // 타임라인 이동 중 갱신 안함
                try {
                    NormalTaskParam stateParam = new NormalTaskParam(-1);
                    stateParam.valInt1 = 66;
                    EventBus.getDefault().post(stateParam);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }

            if (!isLive) {                     // 라이브 모드이면 미표시
                String eventTitle = timeBar.getEventTitleAt(timeScale, time);
                if (eventTitle.trim().length() <= 0) {
                    try {
                        NormalTaskParam stateParam = new NormalTaskParam(-1);
                        stateParam.valInt1 = 65;
                        EventBus.getDefault().post(stateParam);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        NormalTaskParam stateParam = new NormalTaskParam(-1);
                        stateParam.valInt1 = 66;
                        EventBus.getDefault().post(stateParam);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    taskDispatcher.requestPosTimeline(content.getShopId(), eventTitle, selectedPosSelId, eventFilterText, sortKey, sortDesc);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sort order toggles in every mode, but events reload at once only in live mode; the current
     * POS and event filters are then pushed to the bar again.
     */
    private void onTimeFilterClicked(View v) {
        toggleTimeSort();
        if (isLive == true) {
            reloadEvents();
        }
        try {
            timeBar.setPosFilterSetting(selectedPosSelId);
            timeBar.setZoneFilterSetting(eventFilterActive);
            timeBar.setFilter(eventFilterIds, eventFilterText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the wall-clock moment as well, which ClockTask uses to extrapolate the playback
     * position forward from this time.
     */
    private void setPendingTime(long newPendingTime) {
        pendingTime = newPendingTime;
        pendingTimeSetAt = new Date().getTime();
    }

    private void onPayFilterClicked(View v) {
        togglePaySort();
        if (isLive == true) {
            reloadEvents();
        }
        try {
            timeBar.setPosFilterSetting(selectedPosSelId);
            timeBar.setZoneFilterSetting(eventFilterActive);
            timeBar.setFilter(eventFilterIds, eventFilterText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The date uses the date_str_10 pattern in the content's time zone, while the time string
     * comes from TimeFormatter.formatTime, which is given no zone here.
     */
    private void showDisplayedTime(long milliseconds) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_10));
        dateFormat.setTimeZone(TimeZone.getTimeZone(content.getUtcTimeKey()));
        dateText2.setText(dateFormat.format(milliseconds));
        timeText.setText(TimeFormatter.formatTime(milliseconds));
    }

    /**
     * Shows the daily view and, like the sort buttons, reloads only in live mode before reapplying
     * the filters to the bar.
     */
    private void onDetailTabClick(View v) {
        showDailyEvents();
        if (isLive) {
            reloadEvents();
        }
        try {
            timeBar.setPosFilterSetting(selectedPosSelId);
            timeBar.setZoneFilterSetting(eventFilterActive);
            timeBar.setFilter(eventFilterIds, eventFilterText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onEventListTabClicked(View v) {
        showWeeklyEvents();
    }

    /**
     * Keeps the flag that gates list requests in onTimeChanged in step with the view's own loading
     * indicator.
     */
    private void setTimelineLoading(boolean loadingFlag) {
        timelineLoading = loadingFlag;
        timeBar.setTimelineLoading(loadingFlag);
    }

    // 받아온 타임라인 구간을 DB에 기록한다.
    private void saveTimelineData(int scale, long start, long end) {
        CamDataHelper.getInstance(getApplicationContext()).saveTimeRange(content.getIpcamId(), start, end, scale);
    }

    /**
     * Keeps the screen on, requests the camera configuration, computes cloudDays like
     * refreshCloudState, and creates eventTimeFormat. Recent camera activity is requested only
     * when the state code is not 3 and cloud days exist.
     */
    private void initPlayerState(boolean needReload) {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            if (appData == null) {
                appData = AppStateManager.getInstance();
            }
            AnimationUtils.loadAnimation(this, R.anim.view_anim_left_in);
            AnimationUtils.loadAnimation(this, R.anim.view_anim_left_out);

            if (content != null) {
                try {
                    // A failure of the configuration request is ignored so the rest of the setup
                    // still runs.
                    this.taskDispatcher.requestCameraConfig(content.getContentType(), content.getIpcamId());
                } catch (Exception e) {
                }

                if (content.getServiceType() == -1) {
                    cloudDays = 0;
                } else if (content.getServiceType() == 11) {
                    cloudDays = 1;
                } else if (content.getServiceType() == 6) {
                    cloudDays = content.getServiceTime() + 1;
                } else if (content.getServiceType() == 2) {
                    cloudDays = (content.getServiceTime() * 30) + 1;
                } else if (content.getServiceType() == 1) {
                    cloudDays = (content.getServiceTime() * 365) + 1;
                } else {
                    cloudDays = 0;
                }

                content.isStateMedia();
                if (content.getStateCode() != 3 && cloudDays != 0) {
                    requestCloudEvents();
                }
            }

            new SimpleDateFormat(this.getResources().getString(R.string.date_str_6));
            new SimpleDateFormat(this.getResources().getString(R.string.msg_gcm_noti_timezone));
            new SimpleDateFormat(this.getResources().getString(R.string.date_str_7));
            new SimpleDateFormat(this.getResources().getString(R.string.date_str_17));
            eventTimeFormat = new SimpleDateFormat(this.getResources().getString(R.string.date_str_9));

            // On the first setup this runs before bindViews, so timeBar is still null and nothing
            // is cleared.
            if (timeBar != null) {
                timeBar.clearAllData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDateTextClicked(View v) {
        openDatePicker();
    }

    /**
     * The scale extra defaults to 6 and is applied 500 ms later, after the 300 ms setup runnable
     * from onFilterChanged, because both are posted to the same main looper; values other than 10,
     * 1, 24 and 6 change nothing.
     */
    private void handleChangeScaleIntent() {
        int scaleType;
        try {
            scaleType = getIntent().getIntExtra("change_scale", 6);
        } catch (Exception e) {
            e.printStackTrace();
            scaleType = 6;
        }

        try {
            switch (scaleType) {
                case 10:
                    new Handler().postDelayed(() -> scheduleScale10Min(), 500);
                    break;
                case 1:
                    new Handler().postDelayed(() -> scheduleScale1Hour(), 500);
                    break;
                case 24:
                    new Handler().postDelayed(() -> scheduleScale24Hour(), 500);
                    break;
                case 6:
                    new Handler().postDelayed(() -> scheduleScale6Hour(), 500);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The calendar is seeded from the timeline centre in the content's zone and with the Korean
     * locale before the picker opens.
     */
    private void prepareDatePicker(Date now) {
        pickerCalendar = Calendar.getInstance(Locale.KOREA);
        pickerCalendar.setTimeInMillis(timeBar.getCenterTime());
        pickerCalendar.setTimeZone(TimeZone.getTimeZone(content.getUtcTimeKey()));
        launchTimelinePickActivity();
    }

    /**
     * Loading is marked and the bar's range set before the request, so onTimeChanged and
     * seekToEventTime skip list requests until the 602 answer clears the flag.
     */
    private void requestTimeline(int scale, long start, long end) {
        setTimelineLoading(true);
        timeBar.setRange(scale, start, end);

        Logger.debug("1 selectedPosIds : " + selectedPosSelId);
        taskDispatcher.requestTimeline(shop.getShopId(), content, scale, start, end, selectedPosSelId, eventFilterText);
    }

    private void onPrevEventClicked(View v) {
        releaseEventFilterAndCancel();
        searchPrevEvent();
    }

    // 이벤트 목록을 비우고 로딩 상태로 표시한다.
    private void releaseEventFilterAndCancel() {
        try {
            eventListContainer.removeAllViews();
            NormalTaskParam stateParam = new NormalTaskParam(-1);
            stateParam.valInt1 = 66;
            EventBus.getDefault().post(stateParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 목표 스케일까지 타임라인 범위를 애니메이션으로 변경한다.
    private void changeScale(int targetScale) {
        if (animator == null) {
            if (targetScale == timeScale) scaleChanging = true;

            if (targetScale == 10) {
                this.animSpan = 600000.0F;
            } else if (targetScale == 1) {
                this.animSpan = 3.6E06F;
            } else if (targetScale == 6) {
                this.animSpan = 2.16E07F;
            } else if (targetScale == 24) {
                this.animSpan = 8.64E07F;
            }

            timelineMoving = true;
            timeBar.setAnimation(true);
            // The target range is centred on the current centre, so zooming keeps the viewed
            // moment in the middle.
            animRangeStart = timeBar.getCenterTime() - (long) (this.animSpan / 2.0F);
            animRangeEnd = timeBar.getCenterTime() + (long) (this.animSpan / 2.0F);

            float currentSpan = timeBar.getCurrentSpan();
            float animSpan = this.animSpan;
            int duration;
            boolean increase;
            if (currentSpan < animSpan) {
                duration = 800;
                increase = true;
            } else {
                duration = 640;
                increase = false;
            }
            float stepSize = Math.abs(animSpan - timeBar.getCurrentSpan()) / (duration / 20 + 1);

            animator = new TimelineAnimator(true, increase, stepSize, animEndListener);
            animator.start();
        } else {
            showMessage(getResources().getString(R.string.msg_detail_timeline_loading));
        }
    }

    /**
     * Server search by direction "previous" or "next", with scale, base time and a search range of
     * "7" sent as strings, plus the current content's POS id and event filter; its answer arrives
     * as 605 with the direction in valString4.
     */
    private void requestAdjacentEvent(boolean prev, long time) {
        taskDispatcher.requestEventGroupList2(shop.getShopId(), prev ? "previous" : "next",        //검색방향
                "" + timeScale,
                "" + time,                      //기준시간
                "7",                            //검색범위
                content.getPosData().getPosId(),
                eventFilterText);
    }

    private void runApplyScale10Min() {
        applyScale10Min();
    }

    /**
     * Stopping the thread's loop and clearing the field is what lets changeScale start a new
     * animation.
     */
    private void cancelAnimation() {
        if (animator != null) {
            animator.stopAnimation();
            animator = null;
        }
    }

    /**
     * Runs from finish(): the exiting, destroyed and timersStopped flags make any tick still in
     * progress return, and the Timer is cancelled and purged.
     */
    private void stopAllTimers() {
        exiting = true;
        destroyed = true;
        timersStopped = true;
        if (clockTask != null) {
            clockTask.cancel();
            clockTask = null;
        }
        if (clockTimer != null) {
            clockTimer.cancel();
            clockTimer.purge();
            clockTimer = null;
        }
        AppStateManager.getInstance().initialized = true;
    }

    /**
     * Values outside the four scales leave the label unchanged.
     */
    private void updateScaleLabel() {
        if (timeScale == 1) {
            scaleToggleText.setText(getResources().getString(R.string.msg_1hour));
        } else if (timeScale == 6) {
            scaleToggleText.setText(getResources().getString(R.string.msg_6hour));
        } else if (timeScale == 10) {
            scaleToggleText.setText(getResources().getString(R.string.msg_10minute));
        } else if (timeScale == 24) {
            scaleToggleText.setText(getResources().getString(R.string.msg_24hour));
        }
    }

    private void runScheduleScale10Min() {
        applyScale10Min();
    }

    // 타임라인 새로고침 필요 여부 판단
    private void checkAutoRefresh() {
        long interval = timeScale == 10 ? 10000 : timeScale == 1 ? 30000 : timeScale == 6 ? 60000 : timeScale == 24 ? 600000 : 80000;
        // Now is passed through toZoneTime before it is compared with the bar's visible bounds.
        long currentTime = timeBar.toZoneTime(new Date().getTime());
        if (lastTimelineUpdate != 0 && currentTime >= timeBar.getLefts() && currentTime <= timeBar.getRights()
                && Math.abs(lastTimelineUpdate - new Date().getTime()) > interval) {
            reloadEvents();
            lastTimelineUpdate = new Date().getTime();
        }
    }

    // DB에서 인접 이벤트 시간을 찾는다. 없으면 -1
    private long queryEventTime(long time, boolean next) {
        CamDataHelper camBizHelper = CamDataHelper.getInstance(this.getApplicationContext());
        long eventTime = -1;
        try {
            Cursor cursor;
            if (next) {
                cursor = camBizHelper.queryNextPev(content.getPosData().getPosId(), content.getShopId(), time, timeScale);
            } else {
                cursor = camBizHelper.queryPreviousEvent(content.getPosData().getPosId(), content.getShopId(), time, timeScale);
            }

            if (cursor != null) {
                long foundTime;
                if (cursor.moveToFirst()) {
                    try {
                        foundTime = cursor.getLong(0);
                        cursor.getLong(1);
                        EventSummary.formatGroupName(cursor.getString(3));
                        if (eventFilterActive && eventFilterIds.size() > 0) {
                            lastEventId = cursor.getString(2);
                            eventFound = isEventInFilter(lastEventId);
                        } else {
                            eventFound = true;
                            lastEventId = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        foundTime = -1;
                    }
                } else {
                    foundTime = -1;
                }
                cursor.close();
                eventTime = foundTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventTime;
    }

    // 서버에 가장 가까운 이벤트를 요청한다.
    private void requestNearestEvent(long time, boolean prev) {
        taskDispatcher.requestTimelineAround(shop.getShopId(), content, time, selectedPosSelId, eventFilterText, prev);
    }

    private void runScheduleScale1Hour() {
        applyScale1Hour();
    }

    /**
     * A failure while reading extras leaves push handling off; pushTime keeps whatever value it
     * had.
     */
    private void getIntentExtras() {
        try {
            openedFromPush = getIntent().getBooleanExtra("push", false);
            pushTime = getIntent().getLongExtra("push_time", 0L);
        } catch (Exception e) {
            openedFromPush = false;
        }
    }

    private void runApplyScale1Hour() {
        applyScale1Hour();
    }

    private void runScheduleScale6Hour() {
        applyScale6Hour();
    }

    private void runScheduleScale24Hour() {
        applyScale24Hour();
    }

    private void runApplyScale6Hour() {
        applyScale6Hour();
    }

    private void runApplyScale24Hour() {
        applyScale24Hour();
    }

    private void postApplyScale10Min() {
        runOnUiThread(() -> runApplyScale10Min());
    }

    /*----------------------------------TIME LINE 부분------------------------------------------*/

    public void goLive() {
        eventAnchorTime = -3;
        lastEventTime = -3;
        setUpdatesEnabled(false);

        setDisplayedDate(new Date());
        setLiveMode(true);
        reloadEvents(); //이벤트 리스트 로딩
        // Stops the view's scroll when it reports state 2, so a running fling cannot pull the bar
        // away from now.
        if (timeBar.getTimeineMoving() == 2) {
            timeBar.stopScroll();
        }
        moveTo(new Date().getTime());
        if (isLive) {
            liveHandler.sendEmptyMessage(0);
        } else {
            playbackHandler.sendEmptyMessage(0);
        }
        setUpdatesEnabled(true);
    }

    @Override
    public void onPosListRefresh() {
        try {
            Intent intent = new Intent(this, PosEventZoneActivity.class);
            intent.putExtra("type", "pos_sel");
            intent.putExtra("arr_pos_sel", posList);
            intent.putExtra("arr_pos_sel_id", selectedPosSelId);
            startActivityForResult(intent, 1223);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pendingTime is now in live mode and currentDate in playback. In playback, when the local
     * store has no timeline for that time at this scale, the method sets retryTimeline, reloads
     * and returns, and the 602 answer replays it.
     */
    public void startPlayback(String url) {
        try {
            setPendingTime(isLive ? new Date().getTime() : getCurrentTimeMillis());
            if (!isLive) {
                // 해당 시간의 타임라인 정보가 없으면 다시 요청한다.
                if (!CamDataHelper.getInstance(this.getApplicationContext()).hasTimeAt(content.getIpcamId(), timeScale, pendingTime)) {
                    retryTimeline = true;
                    reloadEvents();
                    return;
                }
                timeBar.setPlayTime(pendingTime);
            }

            finishIfPushed(false);
            new Date().getTime();
            if (url.contains("flvplayback") == false) {
                url = url.replace("token=", "flvplayback/token=");
            }
            if ((content.isCvr() == false) && (url.startsWith("rtmps:"))) {
                url = url.replace("rtmps:", "rtmp:");
            }

            new Date();
            // With no cloud days there is no playback jump to wait for, so updates resume at once.
            if (cloudDays == 0) {
                setUpdatesEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before setUpListeners and before any timeline work. It fills every view field,
     * hides the zoom guide, reloads content from AppStateManager, resets the scale to 6 and
     * recomputes cloudDays; an exception midway leaves the later fields null.
     */
    public void bindViews() {
        try {
            dateText2 = findViewById(R.id.TextView_Date);
            timeText = findViewById(R.id.TextView_Time);
            goLiveButton = findViewById(R.id.bt_goLive);
            timeBar = findViewById(R.id.view_time_bar);
            timelineArea = findViewById(R.id.view_timeline_area);
            scaleToggleButton = this.findViewById(R.id.relative_scale_toggle_button);
            findViewById(R.id.view_full_calendar);
            scaleToggleText = findViewById(R.id.textview_scale_toggle);

            noEvent3hrView = findViewById(R.id.view_no_event_3hr);
            noEventTimeView = findViewById(R.id.view_no_event_time);
            loadingEventsView = findViewById(R.id.view_events_loading);

            eventListContainer = findViewById(R.id.pos_detail_addview);

            //이벤트 유형 선택 버튼
            eventFilterButton = this.findViewById(R.id.view2).findViewById(R.id.view_event_filter_select2);
            //POS 선택 버튼
            posFilterButton = this.findViewById(R.id.view2).findViewById(R.id.view_pos_filter_select2);
            //시간/금액 순 정렬
            timeFilterButton = this.findViewById(R.id.view2).findViewById(R.id.view_pos_filter_time);
            payFilterButton = this.findViewById(R.id.view2).findViewById(R.id.view_pos_filter_pay);

            TextView tv = this.findViewById(R.id.view2).findViewById(R.id.tv_event_filter_select2);
            tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            TextView tv2 = this.findViewById(R.id.view2).findViewById(R.id.tv_pos_filter_select2);
            tv2.setPaintFlags(tv2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            prevEventButton = this.findViewById(R.id.img_prev_event);
            nextEventButton = this.findViewById(R.id.img_next_event);

            zoomGuideArea = findViewById(R.id.rel_timeline_zoom_guide_area);
            zoomGuideImage = findViewById(R.id.img_timeline_zoom_guide);
            zoomGuideVisible = false;
            zoomGuideImage.setVisibility(View.GONE);
            zoomGuideArea.setLayoutTransition(new LayoutTransition());

            appData = AppStateManager.getInstance();
            content = appData.getCurrentContent();
            timeScale = 6;

            if (content.getServiceType() == -1) {
                cloudDays = 0;
            } else if (content.getServiceType() == 11) {
                cloudDays = 1;
            } else if (content.getServiceType() == 6) {
                cloudDays = content.getServiceTime() + 1;
            } else if (content.getServiceType() == 2) {
                cloudDays = (content.getServiceTime() * 30) + 1;
            } else if (content.getServiceType() == 1) {
                cloudDays = (content.getServiceTime() * 365) + 1;
            } else {
                cloudDays = 0;
            }

            new SimpleDateFormat(this.getResources().getString(R.string.msg_gcm_noti_timezone));
            filterTabText = findViewById(R.id.view2_1_tab1);
            listTabText = findViewById(R.id.view2_1_tab2);

            refreshContentIfNeeded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshContentIfNeeded() {
        if (content.isOwner()) {
            content.getContentType();
        }
    }

    /**
     * The bar is repositioned only when the timeline is enabled, but the go-live button and the
     * list time zone are always updated for the new mode.
     */
    public void setLiveMode(boolean live) {
        try {
            this.isLive = live;

            if (timelineEnabled) {
                timeBar.moveToTime(live, displayedTime);
            }
            updateGoLiveVisibility();
            if (isLive) {
                goLiveButton.setVisibility(View.GONE);
            } else {
                goLiveButton.setVisibility(View.VISIBLE);
            }
            updateTimeZoneFormat();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early while exiting or when the stored user id is shorter than 4 characters.
     * Otherwise it reloads content, reapplies the cloud state and time zone on change, restarts
     * the repaint loop and, in live mode, snaps the centre and play marker to now.
     */
    public void reloadContent() {
        appData = AppStateManager.getInstance();
        try {
            if (findViewById(R.id.view2).getVisibility() == View.VISIBLE) {
                filterTabVisible = true;
            }
            if (exiting) return;
            if (UserConfig.INSTANCE.getUserId(this).trim().length() < 4) return;

            content = appData.getCurrentContent();
            refreshCloudState();
            if (!timeZoneId.equalsIgnoreCase(content.getUtcTimeKey())) {
                timeZoneId = content.getUtcTimeKey();
                updateTimeZone();
            }
            // Calling run() directly repaints at once and queues the next 250 ms repaint;
            // saveTimelinePosition is what stops the loop.
            refreshTask.run();
            try {
                if (timelineEnabled && isLive && timeBar != null) {
                    setCenterTime(new Date().getTime());
                    timeBar.setPlayTime(new Date().getTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A zone key of 4 characters or fewer after trimming is ignored and the bar keeps its previous
     * zone; the bar is redrawn either way.
     */
    public void updateTimeZone() {
        if (content.getUtcTimeKey().trim().length() > 4) {
            timeBar.setTimeZone(TimeZone.getTimeZone(content.getUtcTimeKey().trim()));
        }
        timeBar.invalidate();
    }

    public void updateGoLiveVisibility() {
        try {
            if (isLive) {
                goLiveButton.setVisibility(View.GONE);
            } else {
                goLiveButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes only when called with true while exiting is already set.
     */
    public void finishIfPushed(boolean flag) {
        if (flag == true) {
            if (exiting == true) {
                finish();
            }
        }
    }

    /**
     * displayedTime keeps the raw value, but a zero or negative time shows the current date in the
     * header.
     */
    public void setCenterTime(long milliseconds) {
        displayedTime = milliseconds;
        setDisplayedDate(milliseconds <= 0 ? new Date() : new Date(milliseconds));
    }

    /**
     * Does nothing while the timeline is disabled; a null date is treated as now.
     */
    public void setDisplayedDate(Date date) {
        if (!timelineEnabled) return;
        if (date == null) {
            date = new Date();
        }
        currentDate = date;

        showDisplayedTime(date.getTime());                // 날짜와 시간 텍스트 설정
    }

    public void refreshScale(boolean updatesEnabled) {
        if (!timelineEnabled) return;
        setUpdatesEnabled(updatesEnabled);
        updateScaleLabel();
    }

    /**
     * The first call builds the screen; the 300 ms runnable then applies the cloud state, which
     * runs initTimeline and its first reload, sets the label, enables updates unless the state
     * code is 3, and reloads again. onActivityResult calls this again after a POS choice, which
     * then only runs reloadContent.
     */
    @Override
    public void onFilterChanged() {
        try {
            if (firstLoad == true) {
                firstLoad = false;
                // Without content nothing can be set up, so the screen closes with an error
                // message.
                if (content == null) {
                    showMessage(getResources().getString(R.string.toast_message_error));
                    finish();
                    return;
                }

                initPlayerState(true);
                getIntentExtras();          // 푸시 정보 추출
                bindViews();
                setUpListeners();
                loadInitialState();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshCloudState();
                        refreshScale(false);
                        if (content.getStateCode() != 3) {
                            setUpdatesEnabled(true);
                        }
                        reloadEvents();
                    }
                }, 300);

                startClockTimer();
                handleChangeScaleIntent();
                reloadContent();
            } else {
                reloadContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example with now 12:00:00: 0 moves to now, 11:59:50 is 10 s back and stays live, 11:59:40 is
     * 20 s back and switches to playback. A time before earliestTime moves to 10 s after it
     * instead.
     */
    public void moveTo(long time) {
        Date now = new Date();
        if (time <= 0) time = now.getTime();
        if (time < earliestTime) time = earliestTime + 10000;

        if (now.getTime() - 13000 > time) isLive = false;
        else isLive = true;

        displayedTime = time;
        timeBar.moveToTime(isLive, time);
        setCenterTime(time);
        updateGoLiveVisibility();
    }

    public void setUpdatesEnabled(boolean enabled) {
        updatesEnabled = enabled;
    }

    /**
     * The Date argument is passed on, while the picker's start time comes from the timeline
     * centre.
     */
    public void openDatePicker() {
        prepareDatePicker(getCurrentDate());
    }

    /**
     * Timers stop before the activity finishes, so no tick runs against a closing screen.
     */
    @Override
    public void finish() {
        stopAllTimers();
        super.finish();
    }

    /**
     * Clears any pending search and jump, then opens the picker with the start time, cloud days,
     * camera registration time and cloud end under request code 1330; the flags reuse an existing
     * picker instance.
     */
    public void launchTimelinePickActivity() {
        resetEventSearch();
        Intent intent = new Intent(getApplicationContext(), TimelinePickActivity.class);
        intent.putExtra("time", pickerCalendar.getTimeInMillis());
        intent.putExtra("cloud", cloudDays);
        intent.putExtra("add", content.getCameraRegDate().getTime());
        intent.putExtra("end", content.getEffectiveCloudEnd());
        intent.putExtra("type", 11);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1330);
    }

    /**
     * Leaving the POS tab saves the position and pauses updates the same way onPause does.
     */
    @Override
    public void onPosTabExit() {
        saveTimelinePosition();
    }

    // 24시간 → 6시간 → 1시간 → 10분 → 24시간 순으로 스케일을 바꾼다.
    public void reloadCurrentScale() {
        if (timeScale == 10) {
            applyScale24Hour();
        } else if (timeScale == 1) {
            applyScale10Min();
        } else if (timeScale == 6) {
            applyScale1Hour();
        } else {
            // Reached for 24 and for any value outside the four known scales, which both go to 6
            // hours.
            applyScale6Hour();
        }
    }

    /**
     * Showing the filter view re-enables clock updates and marks the first tab active; the list
     * view is hidden.
     */
    @Override
    public void showDailyEvents() {
        setUpdatesEnabled(true);
        filterTabVisible = true;
        findViewById(R.id.view2).setVisibility(View.VISIBLE);
        findViewById(R.id.view2_eventlist).setVisibility(View.GONE);
        filterTabText.setTextColor(getResources().getColor(R.color.n_col_e));
        listTabText.setTextColor(getResources().getColor(R.color.n_col_6));
    }

    /**
     * Showing the list view disables updates and filterTabVisible, so ClockTask pauses until the
     * filter tab returns.
     */
    @Override
    public void showWeeklyEvents() {
        setUpdatesEnabled(false);
        filterTabVisible = false;
        findViewById(R.id.view2).setVisibility(View.GONE);
        findViewById(R.id.view2_eventlist).setVisibility(View.VISIBLE);
        filterTabText.setTextColor(getResources().getColor(R.color.n_col_6));
        listTabText.setTextColor(getResources().getColor(R.color.n_col_e));
    }

    //////////////////////// Activity Lifecycle //////////////////////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 1223) {
                if (resultCode == RESULT_OK) {
                    if (data.getStringExtra("type").equalsIgnoreCase("pos_sel")) {
                        // Choosing all POS clears the selection; choosing one makes the latest
                        // content for that POS's camera current, sets its shop id and POS data,
                        // and reruns onFilterChanged.
                        if (data.getBooleanExtra("all_check", false)) {
                            updateFilterColor(1, false);
                            selectedPosSelId = "";
                        } else {
                            PosData posData = (PosData) data.getSerializableExtra("pos_data");
                            updateFilterColor(1, true);
                            selectedPosSelId = posData.getPosId();
                            ContentData selectedContent = AppStateManager.getInstance().findLatestContent(posData.getCameraId());
                            selectedContent.setShopId(resolveText(selectedContent.getIpcamId()));
                            selectedContent.setPosData(posData);
                            AppStateManager.getInstance().setCurrentContent(selectedContent);
                            onFilterChanged();
                        }
                        timeBar.setPosFilterSetting(selectedPosSelId);
                    } else if (data.getStringExtra("type").equalsIgnoreCase("pos_event_sel")) {
                        // Example: zones 3 and 7 selected and 5 not give "3,7," with allChecked
                        // false, so the filter becomes active with ids [3, 7]; split drops the
                        // trailing empty field. When all are selected, the text is emptied after
                        // the bar gets it, so later requests carry no filter.
                        ArrayList<EventFilter5Data> zones = (ArrayList<EventFilter5Data>) data.getSerializableExtra("zone");
                        StringBuffer buffer = new StringBuffer();
                        boolean allChecked = true;
                        for (int i = 0; i < zones.size(); i++) {
                            if (zones.get(i).isSelect()) {
                                buffer.append(zones.get(i).getZoneId());
                                buffer.append(",");
                            } else {
                                allChecked = false;
                            }
                        }
                        allEventsChecked = allChecked;
                        eventFilterText = buffer.toString();
                        if (allEventsChecked) {
                            eventFilterActive = false;
                            updateFilterColor(2, false);
                        } else {
                            eventFilterActive = true;
                            updateFilterColor(2, true);
                        }
                        eventFilterIds.clear();
                        if (!eventFilterText.isEmpty()) {
                            eventFilterIds.addAll(Arrays.asList(eventFilterText.split(",")));
                        }
                        timeBar.setZoneFilterSetting(eventFilterActive);
                        timeBar.setFilter(eventFilterIds, eventFilterText);
                        try {
                            eventFilters.clear();
                            eventFilters.addAll(zones);
                            if (allEventsChecked) {
                                eventFilterText = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Only live mode reloads at once; the filter is then reapplied to the bar,
                    // this time with the possibly emptied text.
                    if (isLive) {
                        reloadEvents();
                    }
                    try {
                        timeBar.setPosFilterSetting(selectedPosSelId);
                        timeBar.setZoneFilterSetting(eventFilterActive);
                        timeBar.setFilter(eventFilterIds, eventFilterText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                reloadContent();
                reloadEvents();
            } else if (requestCode == 1330) {
                if (appData == null) {
                    appData = AppStateManager.getInstance();
                }
                if (resultCode == RESULT_OK) {
                    long selectedTime = data.getLongExtra("select", 0L);
                    if (selectedTime > 1000L) {
                        moveTo(selectedTime);
                        setPendingTime(selectedTime);
                        timeBar.setPlayTime(selectedTime);
                    }
                } else {
                    moveTo(appData.getLastUpdateTime());
                }
                if (findViewById(R.id.view2).getVisibility() == View.VISIBLE) {
                    filterTabVisible = true;
                    setUpdatesEnabled(true);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (content != null) {
                content.setCvrPlayTime((configSeekTime <= 0) ? displayedTime : configSeekTime);
            }
            configSeekTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskParam) {
        super.onMessageEvent(taskParam);

        if (taskParam == null) {
            return;
        }
        try {
            int funtinType;
            if (taskParam.getType() == 41) {            // 요청 실패
                funtinType = taskParam.getFuntinType();
                switch (funtinType) {
                    // A failed event list request shows the "no events" state.
                    case 612:
                        try {
                            NormalTaskParam stateParam = new NormalTaskParam(-1);
                            stateParam.valInt1 = 67;
                            EventBus.getDefault().post(stateParam);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 604: // 이벤트 필터 로드 실패
                        pendingFilterOpen = false;
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                    // A failed event search clears the search state and re-enables updates so the
                    // screen is not left frozen.
                    case 605:
                    case 606:
                    case 607:
                        resetEventSearch();
                        setUpdatesEnabled(true);
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                    default:
                        break;
                }
                return;
            }

            funtinType = taskParam.getFuntinType();

            if (funtinType == -1) {
                try {
                    // State 66 shows the loading view only when the container is empty, so rows
                    // already shown stay visible during a refresh.
                    switch (((NormalTaskParam) taskParam).valInt1) {
                        case 65:
                            eventListContainer.removeAllViews();
                            noEvent3hrView.setVisibility(View.GONE);
                            noEventTimeView.setVisibility(View.VISIBLE);
                            loadingEventsView.setVisibility(View.GONE);
                            break;
                        case 66:
                            if (eventListContainer.getChildCount() <= 0) {
                                loadingEventsView.setVisibility(View.VISIBLE);
                                noEvent3hrView.setVisibility(View.GONE);
                                noEventTimeView.setVisibility(View.GONE);
                            }
                            break;
                        case 67:
                            eventListContainer.removeAllViews();
                            noEventTimeView.setVisibility(View.GONE);
                            noEvent3hrView.setVisibility(View.VISIBLE);
                            loadingEventsView.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            switch (funtinType) {
                case 602: {             // 타임라인 데이터
                    // The time of this answer drives checkAutoRefresh's interval; recorded ranges
                    // and events are drawn and the loading flag cleared before the store is
                    // updated.
                    lastTimelineUpdate = new Date().getTime();
                    TimelineTaskParam timelineParam = (TimelineTaskParam) taskParam;
                    timeBar.setDrawCVRData(timelineParam.cvrArray);
                    timeBar.addEvents(timelineParam.scale, timelineParam.posEventArray);

                    setTimelineLoading(false);
                    // Only answers that update the store and carry a positive range are recorded,
                    // and a playback waiting on startPlayback's retry is replayed 500 ms later.
                    if (timelineParam.needUpdateDB && timelineParam.callStartTime > 0 && timelineParam.callEndTime > 0) {
                        try {
                            saveTimelineData(timelineParam.scale, timelineParam.callStartTime, timelineParam.callEndTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (retryTimeline) {
                            retryTimeline = false;
                            playbackHandler.sendEmptyMessageDelayed(0, 500);
                        }
                    }

                    // 현재 스케일과 일치할 때만 drawType 반영
                    if (timelineParam.scale == timeScale && timelineParam.posEventArray.size() > 0) {
                        timeBar.setDrawType(timeScale);
                    }
                    break;
                }
                case 603: {             // 이벤트 목록 조회
                    ArrayList<EventSummary> evlist = new ArrayList<EventSummary>();
                    // An answer of 4 characters or fewer counts as a failure. "salesTm" is
                    // optional, tested by a substring search of the whole item, and any item that
                    // fails to parse is skipped.
                    if (taskParam.jsonString.trim().length() > 4) {
                        try {
                            JSONObject rootData = new JSONObject(taskParam.jsonString);
                            if ("ok".equalsIgnoreCase(rootData.getString("code"))) {
                                JSONArray arrdata = rootData.getJSONArray("events");
                                for (int i = 0; i < arrdata.length(); i++) {
                                    JSONObject decdata = arrdata.getJSONObject(i);
                                    try {
                                        EventSummary evItem = new EventSummary(decdata.getString("posId")
                                                , (decdata.toString().contains("salesTm")) ? decdata.getString("salesTm") : ""
                                                , decdata.getLong("start")
                                                , decdata.getLong("end")
                                                , decdata.getString("billNo")
                                                , decdata.getString("eventTp")
                                                , decdata.getString("eventNm")
                                                , decdata.getString("color")
                                                , 0
                                                , decdata.getString("sime"));
                                        evlist.add(evItem);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                showEventList(evlist);
                            } else if (rootData.getString("msg").trim().length() > 1) {
                                showMessage(rootData.getString("msg"));
                            } else {
                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        }
                    } else {
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                    }
                    break;
                }
                case 604: {             // 이벤트 필터 목록 조회
                    try {
                        // The list is reset before parsing, so a failed parse leaves it empty and
                        // the next filter tap still has a list object to show.
                        if (eventFilters == null) {
                            eventFilters = new ArrayList<EventFilter5Data>();
                        }
                        eventFilters.clear();

                        JSONObject rootData = new JSONObject(taskParam.jsonString);
                        if (rootData.getString("code").equalsIgnoreCase(okLabel)) {
                            JSONArray eventCodes = rootData.getJSONArray("eventCodes");

                            if (eventCodes.length() > 0) {
                                for (int j = 0; j < eventCodes.length(); j++) {
                                    JSONObject eventCode = eventCodes.getJSONObject(j);
                                    String colorTag = (eventCode.toString().contains("color")) ? eventCode.getString("color") : "";
                                    // posEventCodeId is read once as int and twice as string;
                                    // colour is optional, and every type starts selected.
                                    EventFilter5Data filter = new EventFilter5Data(eventCode.getInt("posEventCodeId"), eventCode.getString("posEventCodeId"), eventCode.getString("posEventCodeId"), eventCode.getString("posEventCodeName"), colorTag, true);
                                    eventFilters.add(filter);
                                }

                                // 목록 대기 중이었으면 필터 화면을 연다.
                                if (pendingFilterOpen) {
                                    pendingFilterOpen = false;
                                    Intent filterIntent = new Intent(this, ZoneSelectActivity.class);
                                    filterIntent.putExtra("vtype", 3);
                                    filterIntent.putExtra("type", "pos_event_sel");
                                    filterIntent.putExtra("zone", eventFilters);
                                    startActivityForResult(filterIntent, 1223);
                                }
                            } else {
                                showMessage(getResources().getString(R.string.toast_message_error));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 605: {             // 서버의 이전/다음 이벤트 검색 결과
                    try {
                        // valString4 carries the search direction; a result that arrives after the
                        // search was cancelled is ignored.
                        if (((PosTaskParam) taskParam).valString4.equalsIgnoreCase("previous")) {
                            if (!eventSearching) {
                                return;
                            }
                            if (taskParam.jsonString.trim().length() > 0) {
                                try {
                                    JSONObject eventGroup = new JSONObject(taskParam.jsonString).getJSONObject("eventGroup");
                                    long startTime;
                                    if (eventGroup.toString().contains("startTime")) {
                                        startTime = eventGroup.getLong("startTime");
                                    } else {
                                        startTime = 0L;
                                    }
                                    // A missing or non-positive start time means nothing further
                                    // back; the list is refreshed at the current centre and the
                                    // left-edge message shown.
                                    if (!eventGroup.toString().contains("startTime") || startTime <= 0L) {
                                        resetEventSearch();
                                        seekToEventTime(timeBar.getCenterTime());
                                        showMessage(getResources().getString(R.string.msg_detail_event_move_left));
                                        return;
                                    }
                                    seekToEventTime(startTime);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            eventSearching = false;
                            return;
                        }
                        if (!eventSearching) {
                            return;
                        }
                        if (taskParam.jsonString.trim().length() > 0) {
                            try {
                                JSONObject eventGroup = new JSONObject(taskParam.jsonString).getJSONObject("eventGroup");
                                long startTime;
                                if (taskParam.jsonString.contains("startTime")) {
                                    startTime = eventGroup.getLong("startTime");
                                } else {
                                    startTime = 0L;
                                }
                                // Same end-of-data handling as the previous branch, with the
                                // right-edge message.
                                if (!eventGroup.toString().contains("startTime") || startTime <= 0L) {
                                    resetEventSearch();
                                    seekToEventTime(timeBar.getCenterTime());
                                    showMessage(getResources().getString(R.string.msg_detail_event_move_right));
                                    return;
                                }
                                // 필터에 맞지 않으면 그 시간부터 다시 검색한다.
                                if (eventFilterActive && !isEventInFilter(AppStateManager.getInstance().convertCategoryIds(eventGroup.getString("eventTps")))) {
                                    lastEventTime = eventGroup.getLong("startTime");
                                    eventSearching = false;
                                    searchNextEvent();
                                    return;
                                }
                                seekToEventTime(startTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        eventSearching = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 606: {             // 주변 이벤트 검색 결과
                    TimelineTaskParam timelineParam = (TimelineTaskParam) taskParam;
                    boolean prev = timelineParam.bool1;
                    // An empty answer falls back to the server's adjacent search; for the next
                    // direction it first checks whether the requested end reaches at least 1 s
                    // past now, in which case nothing later exists.
                    if (timelineParam.posEventArray.size() <= 0) {
                        if (prev) {
                            try {
                                requestAdjacentEvent(true, timelineParam.centerTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            if (timelineParam.callEndTime >= new Date().getTime() + 1000L) {
                                resetEventSearch();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showMessage(getResources().getString(R.string.msg_detail_event_move_right));
                                        setUpdatesEnabled(true);
                                    }
                                });
                                return;
                            }
                            requestAdjacentEvent(false, timelineParam.centerTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    // Previous direction jumps to 100 ms before the start of the last event
                    // returned.
                    if (prev) {
                        try {
                            ArrayList<EventSummary> posEventArray = timelineParam.posEventArray;
                            long startTime;
                            if (posEventArray.get(posEventArray.size() - 1).getEndTime() > timelineParam.centerTime) {
                                startTime = posEventArray.get(posEventArray.size() - 1).getStartTime();
                            } else {
                                startTime = posEventArray.get(posEventArray.size() - 1).getStartTime();
                            }
                            long targetTime = startTime - 100L;
                            resetEventSearch();
                            seekToEventTime(targetTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (timelineParam.posEventArray.get(0).getStartTime() <= timelineParam.centerTime) {
                                timelineParam.posEventArray.get(0).getEndTime();
                            } else {
                                timelineParam.posEventArray.get(0).getEndTime();
                            }
                            long nextStartTime;
                            // Next direction jumps to the second event's start; with only one
                            // event it falls back to the server's adjacent search.
                            if (timelineParam.posEventArray.size() > 1) {
                                nextStartTime = timelineParam.posEventArray.get(1).getStartTime();
                            } else {
                                nextStartTime = 0L;
                            }
                            if (nextStartTime > 0L) {
                                resetEventSearch();
                                seekToEventTime(nextStartTime);
                            } else {
                                requestAdjacentEvent(false, timelineParam.centerTime);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Any answer with a positive range is recorded in the store, so later
                        // playback checks find it covered.
                        if (timelineParam.callStartTime > 0 && timelineParam.callEndTime > 0) {
                            saveTimelineData(timelineParam.scale, timelineParam.callStartTime, timelineParam.callEndTime);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 607: {             // 가까운 이벤트 검색 결과
                    resetEventSearch();

                    // The search state is cleared first; an empty answer only re-enables updates.
                    EvTimelineTaskParam nearParam = (EvTimelineTaskParam) taskParam;
                    try {
                        if (nearParam.posEventArray.size() <= 0) {
                            setUpdatesEnabled(true);
                            return;
                        }

                        if (nearParam.isPrev) {
                            long lastStartTime = nearParam.posEventArray.get(nearParam.posEventArray.size() - 1).getStartTime();
                            // When the last event starts at or before earliestTime, the jump goes
                            // to 3 s after earliestTime if the event ends later, otherwise only
                            // the left-edge message is shown.
                            if (lastStartTime <= earliestTime) {
                                long lastEndTime = nearParam.posEventArray.get(nearParam.posEventArray.size() - 1).getEndTime();
                                if (lastEndTime <= earliestTime) {
                                    setUpdatesEnabled(true);
                                    showMessage(getResources().getString(R.string.msg_detail_event_move_left));
                                } else {
                                    // 가장 이른 녹화 시간으로 이동한다.
                                    seekToEventTime(earliestTime + TimeUnit.SECONDS.toMillis(3));
                                }
                            } else {
                                seekToEventTime(lastStartTime);
                            }
                        } else {
                            long eventStartTime = nearParam.posEventArray.get(0).getStartTime();
                            isEventInFilter(nearParam.posEventArray.get(0).getZoneIds());
                            // Example: centre at 12:00:00 and first event starting at 11:59:58
                            // already passed, so the second event's start is used, then nextTime,
                            // and with neither a server search starts and no jump happens.
                            if (eventStartTime <= nearParam.centerTime) {
                                if (nearParam.posEventArray.size() > 1) {
                                    eventStartTime = nearParam.posEventArray.get(1).getStartTime();
                                } else if (nearParam.nextTime > 0) {
                                    eventStartTime = nearParam.nextTime;
                                } else {
                                    eventSearching = true;
                                    requestAdjacentEvent(false, nearParam.centerTime);
                                }
                            }
                            if (!eventSearching) {
                                seekToEventTime(eventStartTime);
                            }
                        }

                        // The returned events are drawn and their range recorded even when no jump
                        // happens.
                        timeBar.addEvents(nearParam.scale, nearParam.posEventArray);

                        if (nearParam.callStartTime > 0 && nearParam.callEndTime > 0) {
                            saveTimelineData(nearParam.scale, nearParam.callStartTime, nearParam.callEndTime);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 612: {             // 해당 시간 이벤트 목록
                    ArrayList<EventSummary> evlist = new ArrayList<EventSummary>();
                    // The container is emptied first, so the old rows are gone even when this
                    // answer is empty or fails.
                    eventListContainer.removeAllViews();
                    if (taskParam.jsonString.trim().length() > 4) {
                        try {
                            JSONObject rootData = new JSONObject(taskParam.jsonString);
                            if ("ok".equalsIgnoreCase(rootData.getString("code"))) {
                                JSONArray arrdata = rootData.getJSONArray("events");
                                for (int i = 0; i < arrdata.length(); i++) {
                                    JSONObject decdata = arrdata.getJSONObject(i);
                                    try {
                                        EventSummary evItem = new EventSummary(decdata.getString("posId")
                                                , (decdata.toString().contains("salesTm")) ? decdata.getString("salesTm") : ""
                                                , decdata.getLong("start")
                                                , decdata.getLong("end")
                                                , decdata.getString("billNo")
                                                , decdata.getString("eventTp")
                                                , decdata.getString("eventNm")
                                                , decdata.getString("color")
                                                , 0
                                                , decdata.getString("sime"));
                                        evlist.add(evItem);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (evlist.size() > 0) {
                                    showEventList(evlist);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 표시할 이벤트가 없다.
                    try {
                        NormalTaskParam stateParam = new NormalTaskParam(-1);
                        stateParam.valInt1 = 67;
                        EventBus.getDefault().post(stateParam);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            openedFromPush = intent.getBooleanExtra("push", false);
            pushTime = intent.getLongExtra("push_time", 0);

            if (openedFromPush) {
                switchTab(2);
                getIntent().removeExtra("push");
            }

            int scaleType;
            try {
                scaleType = intent.getIntExtra("change_scale", 1);
            } catch (Exception e) {
                e.printStackTrace();
                scaleType = 1;
            }
            try {
                switch (scaleType) {
                    case 10:
                        new Handler().postDelayed(() -> postApplyScale10Min(), 500);
                        break;
                    case 1:
                        new Handler().postDelayed(() -> postApplyScale1Hour(), 500);
                        break;
                    case 24:
                        new Handler().postDelayed(() -> postApplyScale24Hour(), 500);
                        break;
                    case 6:
                        new Handler().postDelayed(() -> postApplyScale6Hour(), 500);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            loadInitialState();
            moveTo(pushTime == 0 ? new Date().getTime() : pushTime);       //푸시 시간으로 이동
        } catch (Exception e) {
            openedFromPush = false;
        }
    }

    @Override
    public void onPause() {
        // Saving the position here is what a cancelled date picker returns to.
        super.onPause();
        saveTimelinePosition();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        verifyLoginOnRestart();
    }

    @Override
    public void onResume() {
        // Restores filterTabVisible only while the filter view is visible, but re-enables updates
        // unconditionally.
        super.onResume();
        if (findViewById(R.id.view2).getVisibility() == View.VISIBLE) {
            filterTabVisible = true;
        }
        setUpdatesEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (findViewById(R.id.view2).getVisibility() == View.VISIBLE) {
            filterTabVisible = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseUpdates();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    //////////////////////// Activity Lifecycle //////////////////////////

    public void requestCloudEvents() {
        taskDispatcher.requestCameraLastActivity(content.getIpcamId());
    }

    /**
     * Nothing is searched when the centre is within the last 3 s before now, when an animation is
     * running, when an active filter has no ids, or when a server search is already running.
     * Updates stay off until a jump is applied or the search gives up.
     */
    public void searchNextEvent() {
        long centerTime = timeBar.getCenterTime();
        long nowTime = new Date().getTime();
        // 현재 시각 3초 이내이면 다음 이벤트가 없다.
        if (centerTime >= nowTime - TimeUnit.SECONDS.toMillis(3) && centerTime <= nowTime) {
            showMessage(getResources().getString(R.string.msg_detail_event_move_right));
            seekToEventTime(timeBar.getCenterTime());
            return;
        }

        if (timelineMoving) {
            showMessage(getResources().getString(R.string.msg_detail_timeline_loading));
            return;
        }

        if (eventFilterActive && eventFilterIds.size() == 0) {
            showMessage(getResources().getString(R.string.msg_detail_event_move_right));
            return;
        }

        if (eventSearching) {
            showMessage(getResources().getString(R.string.msg_detail_timeline_moved));
            return;
        }
        timeBar.stopScroll();
        setUpdatesEnabled(false);

        long fromTime = timeBar.getCenterTime();
        long foundTime;
        boolean notFound;
        // With filter ids, the search continues from lastEventTime and stores each hit there, so
        // repeated taps walk forward; a miss keeps the old value and marks the search as not
        // found.
        if (eventFilterIds.size() > 0) {
            if (lastEventTime == -3) {
                foundTime = queryEventTime(fromTime, true);
            } else {
                foundTime = queryEventTime(lastEventTime, true);
            }
            if (foundTime != -1) {
                lastEventTime = foundTime;
                notFound = false;
            } else {
                foundTime = lastEventTime;
                notFound = true;
            }
        } else {
            foundTime = queryEventTime(fromTime, true);
            notFound = foundTime == -1;
        }

        // A hit rejected by the filter triggers another search, which starts after it because
        // lastEventTime has advanced; after 30 rejections the search stops without moving.
        if (!eventFound && !notFound) {
            // 필터에 맞지 않으면 그 다음 이벤트를 찾는다.
            if (++searchRetryCount < 30) {
                searchNextEvent();
            } else {
                searchRetryCount = 0;
                setUpdatesEnabled(true);
            }
        } else {
            searchRetryCount = 0;
            // -3 can only remain when the filtered search missed with no anchor yet, so the centre
            // is used.
            if (foundTime == -3) {
                foundTime = fromTime;
            }
            if (!notFound) {
                seekToEventTime(foundTime);
            } else {
                // A local miss goes to the server: with a filter it searches from lastEventTime,
                // replacing sentinel values -3, -2 or 0 with centre plus 500 ms; without a filter
                // it asks for the nearest events.
                eventSearching = true;
                if (eventFilterActive && eventFilterIds.size() > 0) {
                    if (lastEventTime == -3 || lastEventTime == -2 || lastEventTime == 0) {
                        lastEventTime = 500 + fromTime;
                    }
                    requestAdjacentEvent(false, lastEventTime);
                } else {
                    requestNearestEvent(fromTime, false);
                }
            }
        }
    }

    /**
     * Mirror of searchNextEvent without the near-now check, walking back through eventAnchorTime;
     * fromTime lies 500 ms before the centre so an event starting exactly at the centre is not
     * found again.
     */
    public void searchPrevEvent() {
        if (timelineMoving) {
            showMessage(getResources().getString(R.string.msg_detail_timeline_loading));
            return;
        }

        if (eventFilterActive && eventFilterIds.size() == 0) {
            showMessage(getResources().getString(R.string.msg_detail_event_move_left));
            return;
        }

        if (eventSearching) {
            showMessage(getResources().getString(R.string.msg_detail_timeline_moved));
            return;
        }
        timeBar.stopScroll();
        setUpdatesEnabled(false);
        try {
            long fromTime = timeBar.getCenterTime() - 500;
            long foundTime;
            boolean notFound;
            if (eventFilterIds.size() > 0) {
                if (eventAnchorTime == -3) {
                    foundTime = queryEventTime(fromTime, false);
                } else {
                    foundTime = queryEventTime(eventAnchorTime, false);
                }
                if (foundTime != -1) {
                    eventAnchorTime = foundTime;
                    notFound = false;
                } else {
                    foundTime = eventAnchorTime;
                    notFound = true;
                }
            } else {
                foundTime = queryEventTime(fromTime, false);
                notFound = foundTime == -1;
            }

            if (!eventFound && !notFound) {
                // 필터에 맞지 않으면 그 이전 이벤트를 찾는다.
                if (++searchRetryCount < 30) {
                    searchPrevEvent();
                } else {
                    searchRetryCount = 0;
                    setUpdatesEnabled(true);
                }
            } else {
                searchRetryCount = 0;
                if (foundTime == -3) {
                    foundTime = fromTime;
                }
                if (!notFound) {
                    seekToEventTime(foundTime);
                } else {
                    eventSearching = true;
                    if (eventFilterActive && eventFilterIds.size() > 0) {
                        // Sentinel anchors -3, -2 or 0 are replaced with the start point before
                        // the server search starts.
                        if (eventAnchorTime == -3 || eventAnchorTime == -2 || eventAnchorTime == 0) {
                            eventAnchorTime = fromTime;
                        }
                        requestAdjacentEvent(true, eventAnchorTime == -3 ? fromTime - 500 : eventAnchorTime);
                    } else {
                        requestNearestEvent(fromTime, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 화면 범위 앞뒤로 여유를 두고 타임라인 데이터를 요청한다.
    public void reloadEvents() {
        if (!timelineEnabled) return;

        float range = 8.64E07F;
        if (timeScale == 10) {
            range = 5.7024004E07F;
        } else if (timeScale != 1) {
            if (timeScale == 6) {
                range = 1.728E08F;
            } else if (timeScale == 24) {
                range = 3.456E08F;
            }
        }
        float lefts = timeBar.getLefts();
        float halfRange = range / 2.0F;
        long start = (long) (lefts - halfRange);

        rangeStartText = integerFormat.format(timeBar.getLefts() - halfRange);
        rangeEndText = integerFormat.format(timeBar.getRights() + halfRange);

        // When earliestTime is later than the computed start, the window starts there and spans
        // range from it.
        if (earliestTime > Long.valueOf(rangeStartText)) {
            start = earliestTime;
            rangeStartText = integerFormat.format(start);
            rangeEndText = integerFormat.format(earliestTime + range);
        }

        try {
            // The start is raised to the time of the nearest stored event before the left edge
            // whenever that time is later; a store error keeps the start as it is.
            Cursor cursor = CamDataHelper.getInstance(this.getApplicationContext())
                    .queryPreviousEvent(content.getPosData().getPosId(), content.getShopId(), timeBar.getLefts(), timeScale);
            long callStart = 0;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    try {
                        callStart = cursor.getLong(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
            }
            rangeStartText = integerFormat.format(Math.max(start, callStart));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Times after now are never requested, so the end is capped at the current time.
        if (Long.valueOf(rangeEndText) > new Date().getTime()) {
            rangeEndText = integerFormat.format(new Date().getTime());
        }

        requestTimeline(timeScale, Long.valueOf(rangeStartText), Long.valueOf(rangeEndText));
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public long getCurrentTimeMillis() {
        return currentDate.getTime();
    }

    // 이벤트 필터 매칭 확인
    public boolean isEventInFilter(String eventTypes) {
        try {
            String fullEvents = "," + eventTypes + ",";
            for (int i = 0; i < eventFilterIds.size(); i++) {
                if (fullEvents.contains("," + (String) eventFilterIds.get(i) + ",")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //////////////// 스케일 변경 //////////////////
    public void applyScale10Min() {
        try {
            if (eventSearching) {
                showMessage(getResources().getString(R.string.msg_detail_timeline_moved));
                return;
            }
            setScaleType(10);
            changeScale(timeScale);
            refreshScale(false);
            setUpdatesEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyScale1Hour() {
        if (eventSearching) {
            showMessage(getResources().getString(R.string.msg_detail_timeline_moved));
            return;
        }
        setScaleType(1);
        changeScale(timeScale);
        refreshScale(false);
        setUpdatesEnabled(true);
    }

    public void applyScale24Hour() {
        if (eventSearching) {
            showMessage(getResources().getString(R.string.msg_detail_timeline_moved));
            return;
        }
        setScaleType(24);
        changeScale(timeScale);
        refreshScale(false);
        setUpdatesEnabled(true);
    }

    public void applyScale6Hour() {
        if (eventSearching) {
            showMessage(getResources().getString(R.string.msg_detail_timeline_moved));
            return;
        }
        setScaleType(6);
        changeScale(timeScale);
        refreshScale(false);
        setUpdatesEnabled(true);
    }
    //////////////// 스케일 변경 //////////////////

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    // 20ms마다 타임라인 범위를 목표 범위까지 넓히거나 좁힌다.
    class TimelineAnimator extends Thread {
        private boolean running = false;
        private AnimationEndListener listener = null;
        boolean forward = true;
        float stepSize = 0.0F;

        public TimelineAnimator(boolean flag, boolean increase, float stepSize, AnimationEndListener ev) {
            running = flag;
            forward = increase;
            this.stepSize = stepSize;
            listener = ev;
            if (animHandler == null) animHandler = new Handler();
        }

        /**
         * Growing widens by half a step on each side and shrinking narrows the same way; when the
         * next step would pass either target edge, or the view rejects the range, the target range
         * is set exactly and the animation ends. Example: 6 h to 1 h moves each side about 272727
         * ms per step, about 33 steps.
         */
        private void moveTimelineStep() {
            if (forward) {
                if ((long) (timeBar.getLefts() - stepSize / 2.0) <= animRangeStart ||
                        (long) (timeBar.getRights() + stepSize / 2.0) >= animRangeEnd) {
                    timeBar.setVisibleRange(animRangeStart, animRangeEnd);
                    timeBar.postInvalidate();
                    listener.onAnimationEnd();
                } else {
                    if (!timeBar.setVisibleRange((long) (timeBar.getLefts() - stepSize / 2.0), (long) (timeBar.getRights() + stepSize / 2.0))) {
                        timeBar.setVisibleRange(animRangeStart, animRangeEnd);
                        timeBar.postInvalidate();
                        listener.onAnimationEnd();
                    }
                    timeBar.postInvalidate();
                }
            } else {
                if ((long) (timeBar.getLefts() + stepSize / 2.0) >= animRangeStart ||
                        (long) (timeBar.getRights() - stepSize / 2.0) <= animRangeEnd) {
                    timeBar.setVisibleRange(animRangeStart, animRangeEnd);
                    timeBar.postInvalidate();
                    listener.onAnimationEnd();
                } else {
                    if (!timeBar.setVisibleRange((long) (timeBar.getLefts() + stepSize / 2.0), (long) (timeBar.getRights() - stepSize / 2.0))) {
                        timeBar.setVisibleRange(animRangeStart, animRangeEnd);
                        timeBar.postInvalidate();
                        listener.onAnimationEnd();
                    }
                    timeBar.postInvalidate();
                }
            }
        }

        /**
         * The loop exits after its current sleep, and any step still queued is skipped.
         */
        public void stopAnimation() {
            running = false;
        }

        @Override
        public void run() {
            super.run();

            while (running == true) {
                try {
                    Thread.sleep(20);
                    animHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing() == false && running == true) {
                                moveTimelineStep();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (isFinishing() == true)
                        cancelAnimation();
                }
            }
        }
    }

    /**
     * 시계 태스크 - 1초마다 날짜/시간 갱신 + 자동 새로고침
     */
    private class ClockTask extends TimerTask {
        @Override
        public void run() {
            // cancel() stops later runs only, so this tick still reaches the checks below, which
            // return when exiting or destroyed is also set.
            if (timersStopped) {
                cancel();
            }
            if (!filterTabVisible || destroyed || exiting) {
                return;
            }

            // 이벤트 시간으로 이동 요청이 있으면 반영
            try {
                // A jump queued by seekToEventTime is applied once at least 100 ms have passed,
                // and the list is reloaded at the new position.
                if (playbackTime > 0 && lastPlaybackUpdate + 100 < new Date().getTime()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setPendingTime(playbackTime);
                            moveTo(playbackTime);
                            timeBar.setPlayTime(playbackTime);
                            playbackTime = 0;
                            reloadEvents();
                            setUpdatesEnabled(true);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // While a jump is still pending or a server search is running, the rest of the tick is
            // skipped so the marker does not drift.
            if (playbackTime > 10) return;
            if (eventSearching) return;      //이벤트 검색 중이면 갱신하지 않는다.
            // With updates disabled, the tick only checks whether timeline data should be
            // refreshed.
            if (!updatesEnabled) {
                if (timelineEnabled)
                    runOnUiThread(() -> checkAutoRefresh());
                return;
            }
            if (appData == null) {
                appData = AppStateManager.getInstance();
            }

            // 10초에 한 번 카메라 정보 갱신
            if (lastCvrCheck + TimeUnit.SECONDS.toMillis(10) < new Date().getTime()) {
                lastCvrCheck = new Date().getTime();
                taskDispatcher.requestCameraConfig(content.getContentType(), content.getIpcamId());
            }

            new Date();
            Date date;
            // Live ticks use the current time; playback ticks extrapolate from pendingTime by the
            // time elapsed since it was set.
            if (isLive) {
                displayedTime = 0;
                date = new Date();
                liveTimestamp = date.getTime();
            } else {
                date = new Date(pendingTime + (new Date().getTime() - pendingTimeSetAt));
                displayedTime = date.getTime();
            }

            try {
                if (timelineEnabled) {
                    final long playTime = date.getTime();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The play marker moves only while the view reports state 3.
                                if (timeBar.getTimeineMoving() == 3) {
                                    timeBar.setPlayTime(playTime);
                                }
                                checkAutoRefresh();               // 일정 시간 후 타임라인 새로고침
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // With the timeline disabled the header shows liveTimestamp, which only
                    // advances on live ticks.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDisplayedTime(liveTimestamp);     // 날짜/시간 텍스트 갱신
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
