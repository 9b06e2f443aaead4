/*
 * Shows one door-lock sensor: its lock state, a lock/unlock key, up to three of today's lock
 * events, and a link to a linked camera's live view. onCreate rebuilds the sensor from intent
 * extras and sends three requests. The replies arrive on the main thread as TaskParam events in
 * onMessageEvent, which fills in the views according to each reply's function type. Pressing the
 * key sends the opposite of isDoorOpen and spins a progress ring. The spinning stops when a 2012
 * reply reports a changed door state, or when the 500 ms refresh timer finds that the 15-second
 * wait has run out. The timer thread and the UI thread share isWaitingUnlock and lastUnlockTime,
 * which is why both are volatile, and the timer runs only for shops that are not read-only.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.PlayerActivityUtil;
import com.milevo.toastcambiz.common.SensorErrorActivity;
import com.milevo.toastcambiz.common.image.CircleProgress;
import com.milevo.toastcambiz.common.image.CircleProgressAnimation;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.data_v5.SensorListItem;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.ImageLoader;
import com.milevo.toastcamui.util.GlideHelper;
import com.milevo.toastcamui.util.MessageHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class DoorlockKeyActivity extends SensorErrorActivity {
	/**
	 * Formats today's date as year, month and day digits. It is sent as the day key of every
	 * event-page request.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat ( "yyyyMMdd" );
	/**
	 * Last door state read from a 2012 reply. It starts false, so the first updateLockState call
	 * shows the locked icon until a reply arrives.
	 */
	boolean isDoorOpen = false;
	private boolean hasCamera = false;
	private ImageView lockIcon = null;
	private ImageView keyButton = null;
	private TimerTask refreshTimerTask = null;
	private Timer refreshTimer = null;
	/**
	 * Set by an unlock press and cleared by a state change or the timeout. While it is true the
	 * ring animation keeps restarting itself.
	 */
	private volatile boolean isWaitingUnlock = false;
	/**
	 * Epoch milliseconds of the last unlock press. The timer compares it against unlockTimeoutMs.
	 */
	private volatile long lastUnlockTime = 0;
	/**
	 * Example: with a press at 1,000,000 ms, the tick at 1,015,000 fails the strict test and the
	 * tick at 1,015,500 ends the wait. The ring therefore stops between 15.0 and 15.5 seconds
	 * after the press.
	 */
	private static int unlockTimeoutMs = 15000;
	private CircleProgress circleProgress;
	private CircleProgressAnimation circleAnimation;
	/**
	 * Ring bar colours in ARGB form. updateLockState uses unlockedColor when passed true and
	 * lockedColor when passed false.
	 */
	private int lockedColor = 0xFF3568C2;
	private int unlockedColor = 0xFFDE0C51;
	private Vibrator vibrator = null;
	/**
	 * eventRegDate from the latest 2012 reply, or 0 if the reply has none. The title-bar event
	 * list opens with this value as "nowtime".
	 */
	private long eventRegDate = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v5_activity_doorlock_key);
		shopData= DeviceFeatures.getCurrentShop();
		if (shopData == null) {
			finish();
		} else {
			// Works on a copy of the current shop. If cloning throws, the shared instance stays in
			// use.
			try { shopData = (ShopData) shopData.clone(); }
			catch(CloneNotSupportedException e){
				e.printStackTrace();
			}
		}
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Uses the same extra keys that openSensorEvent writes. The time defaults to now, and the
		// boolean controller flag is turned into the string "alive" or "dead".
		sensorItem = new SensorListItem(getIntent().getStringExtra("_id"), getIntent().getStringExtra("_name"),
				getIntent().getStringExtra("_status"), getIntent().getStringExtra("_statusStr"),
				getIntent().getStringExtra("_detect"), getIntent().getStringExtra("_type"), 
				getIntent().getLongExtra("_time", new Date().getTime()), 
				getIntent().getStringExtra("_seStatus"),
				getIntent().getBooleanExtra("_controller", false)?"alive":"dead");
		
		// The views must be looked up before any reply handler writes into them.
		initTitleBar();
		initViews();
		// If any of the three requests throws, the screen shows a retry toast and closes. The
		// event-page request's trailing 3 must match the valInt1 check in the 2002 branch, or its
		// reply is ignored.
		try{
			taskDispatcher.requestSensorInfo(shopData.getShopId(), sensorItem.getSensorId());
			taskDispatcher.requestSensorEventList4(sensorItem.getSensorId());
			taskDispatcher.requestSensorEventListPage(shopData.getShopId(), dateFormat.format (new Date ()), "DOORLOCK_EVENT", 3, sensorItem.getSensorId(), 3);
		}catch(Exception e){
			MessageHelper.INSTANCE.showToastResource(this, R.string.tcui_msg_loading_wait_retry);
			finish();
			return;
		}
		// Read-only shops get no key listener and no polling. Their lock icon is set to the
		// disabled images in the 2012 branch instead.
		if(!shopData.isReadOnly()){
			updateLockState(isDoorOpen);
			startRefreshTimer();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopRefreshTimer();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the controller is off and the overlay is hidden, the first Back press shows the
		// overlay and consumes the key. The next press goes through to the normal back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(!sensorItem.isControllerOn() && findViewById(R.id.view_sensor_off_area).getVisibility() != View.VISIBLE){
				findViewById(R.id.view_sensor_off_area).setVisibility(View.VISIBLE);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Same rule as Back, except that the else branch closes the screen directly.
	 */
	private void onSensorAreaClick(View view){
		if(!sensorItem.isControllerOn() && findViewById(R.id.view_sensor_off_area).getVisibility() != View.VISIBLE){
			findViewById(R.id.view_sensor_off_area).setVisibility(View.VISIBLE);
		}else{
			finish();
		}
	}
	
	/**
	 * Opens the event screen with no event id, using the reg date from the last 2012 reply.
	 */
	private void onEventListClick(View view){
		showProgress(true);
		openSensorEvent(eventRegDate, "");
	}
	
	private void onDetailClick(View view){
		// hasCamera is set only by the 738 branch, so this does nothing until that reply has
		// arrived.
		if(hasCamera){
			showProgress(true);
			openMonitoring();
		}
	}
	
	private void onOffEventClick(View view){
		showProgress(true);
		// Reg date 0 and an empty event id are passed.
		openSensorEvent(0, "");
	}
	
	private void onUnlockClick(View view){
		try{
			// Order matters here: the press time and the wait flag are set before the request. So
			// if the request throws, the timer's timeout still re-enables the disabled key and
			// hides the ring.
			vibrator.vibrate(700);
			lastUnlockTime = new Date().getTime();
			keyButton.setEnabled(false);
			isWaitingUnlock = true;
			circleProgress.setVisibility(View.VISIBLE);
			circleProgress.startAnimation(circleAnimation);
			// Asks for the opposite of the last known state. The UI changes only when a later
			// reply changes isDoorOpen, or when the wait times out.
			taskDispatcher.requestSetSensorsState2(shopData.getShopId(), sensorItem.getSensorId(), !isDoorOpen);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void onEventItem1Click(View view){
		try{
			// The tag is the event JSON stored by the 2002 branch. A missing regDate or eventId
			// throws, is logged, and nothing opens.
			JSONObject eventData = (JSONObject) view.getTag();
			openSensorEvent(eventData.getLong("regDate"), eventData.getString("eventId"));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void onEventItem2Click(View view){
		try{
			JSONObject eventData = (JSONObject) view.getTag();
			openSensorEvent(eventData.getLong("regDate"), eventData.getString("eventId"));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void onEventItem3Click(View view){
		try{
			JSONObject eventData = (JSONObject) view.getTag();
			openSensorEvent(eventData.getLong("regDate"), eventData.getString("eventId"));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void initTitleBar(){
		try{
			// The title is the sensor name followed by its type name. The 738 branch sets it again
			// once the server name is known.
			initActionBar(R.drawable.icon_top_arrow, sensorItem.getName() + getSensorTypeName(sensorItem.getType()));
			getIconView().setOnClickListener((View view) -> {
				onSensorAreaClick(view);
			});
			headerView = addMenuButton(R.drawable.btn_title_eventlist);
			headerView.setOnClickListener((View view) -> {
				onEventListClick(view);
			});
			setupSettingButton();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void initViews(){
		lockIcon = findViewById(R.id.iv_lock_icon);
		keyButton =  findViewById(R.id.iv_key_bt);
		// errorView is an inherited field that this screen points at its low-battery view.
		errorView = findViewById(R.id.view_low_battery);
		
		circleProgress = findViewById(R.id.circle);
		// The ring starts empty and hidden. Each animation run sweeps 360 degrees in 1000 ms.
		circleProgress.setAngle(0);
		circleProgress.setVisibility(View.INVISIBLE);
		circleAnimation = new CircleProgressAnimation(circleProgress, 360);
		circleAnimation.setDuration(1000);
		circleAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				try{
					// Restarts from zero while a press is pending, so the ring spins once per
					// second. It stops once updateLockState clears the animation or the wait flag
					// drops.
					if(isWaitingUnlock){
						circleProgress.setAngle(0);
						circleProgress.startAnimation(animation);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
	    });
		
		// Only writable shops can press the key. Without this listener, read-only users get no
		// unlock action.
		if(shopData != null && !shopData.isReadOnly()){
			keyButton.setOnClickListener((View view) -> {
				onUnlockClick(view);
			});
		}
		findViewById(R.id.view_go_detail).setOnClickListener((View view) -> {
			onDetailClick(view);
		});
		// An empty click listener still makes the overlay clickable, so taps on it do not reach
		// the views beneath.
		findViewById(R.id.view_sensor_off_area).setOnClickListener((View view) -> {
			
		});
		findViewById(R.id.view_go_off_event).setOnClickListener((View view) -> {
			onOffEventClick(view);
		});
	}
	
	private void updateLockState(boolean useLock){
		// Every call ends any pending spin and re-enables the key, whatever the new state.
		circleProgress.setVisibility(View.INVISIBLE);
		circleProgress.clearAnimation();
		keyButton.setEnabled(true);
		if(useLock){
			circleProgress.setBarColor(unlockedColor);
			lockIcon.setImageResource(R.drawable.btn_easymode_unlock);
		}else{
			circleProgress.setBarColor(lockedColor);
			lockIcon.setImageResource(R.drawable.btn_easymode_lock);
		}
	}
	
	private void startRefreshTimer(){
		// Stops any existing timer first, so only one poller runs at a time.
		if (refreshTimer != null || refreshTimerTask != null){
			stopRefreshTimer();
		}
		refreshTimerTask = new TimerTask () {
			private void refreshLockUi(){
				updateLockState(isDoorOpen);
			}
			@Override
			public void run(){
				taskDispatcher.requestSensorEventList4(sensorItem.getSensorId());
				if(isWaitingUnlock && lastUnlockTime + unlockTimeoutMs < new Date().getTime()){
					// The flag is cleared on the timer thread before posting, so the ring stops
					// restarting even before the UI update runs. The view changes themselves are
					// posted to the main thread.
					isWaitingUnlock = false;
					DoorlockKeyActivity.this.runOnUiThread(() -> {
						refreshLockUi();
					});
				}
			};
		};
		
		refreshTimer = new Timer ();
		refreshTimer.schedule (refreshTimerTask, 500, 500);
	}
	
	private void stopRefreshTimer(){
		try{
			if (refreshTimer != null){
				// Both references are set to null so that startRefreshTimer's check sees a stopped
				// state. Exceptions are only logged.
				refreshTimer.purge ();
				refreshTimer.cancel ();
				refreshTimer = null;
			}
			if (refreshTimerTask != null) {
				refreshTimerTask.cancel ();
				refreshTimerTask = null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private ContentData connectedContent = null;
	private void openMonitoring(){
		// Reached when no content was resolved for the linked camera. The screen then closes with
		// a retry message instead of opening the player.
		if (connectedContent == null) {
			showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
			finish();
		} else {
			DeviceFeatures.setCurrentContent(connectedContent);
			// The player's callback is passed true when it closes, which also closes this screen.
			PlayerActivityUtil.INSTANCE.startNewInstance(this, connectedContent.getIpcamId(), shopData.getShopId(), shopData.getShopName(), null, null, null, null, (Boolean closed) -> onPlayerClosed(closed));
		}
	}
	
	private void openSensorEvent(long regDate, String eventId){
		// Copies the sensor back into the extra keys that onCreate reads. It adds the shop, the
		// event id, and the reg date as "nowtime".
		Intent eventIntent = new Intent(this, SensorOneEventActivity.class);
		eventIntent.putExtra("shop_id", shopData.getShopId());
		eventIntent.putExtra("event", eventId);
		eventIntent.putExtra("_id", sensorItem.getSensorId());
		eventIntent.putExtra("_name", sensorItem.getName());
		eventIntent.putExtra("_status", sensorItem.getStatus());
		eventIntent.putExtra("_statusStr", sensorItem.getStatusStr());
		eventIntent.putExtra("_detect", sensorItem.getDetect());
		eventIntent.putExtra("_type", sensorItem.getType());
		eventIntent.putExtra("_time", sensorItem.getEventTime());
		eventIntent.putExtra("nowtime", regDate);
		eventIntent.putExtra("_seStatus", sensorItem.getSensorStatus());
		eventIntent.putExtra("_controller", sensorItem.getStController());
		startActivity(eventIntent);
	}
	
	/**
	 * Returns Unit because the player callback is a Kotlin function type.
	 */
	private kotlin.Unit onPlayerClosed(Boolean closed){
		if (closed) {
			finish ();
		}
		return Unit.INSTANCE;
	}
	
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam data) {
		try{
			// Runs on the main thread through EventBus, so every branch may touch views directly.
			// Any exception not handled inside a branch is caught and logged at the end.
			if(data == null) { 
				return;
			}
			// Task type 41 only resets the progress and the event list
			if(data.getType() == 41){
				// For 2002 all three rows are hidden and the empty view is shown. For 738, 806 and
				// 2012 only the progress is hidden.
				switch(data.getFuntinType()){
				case 2002:
					findViewById(R.id.view_item1).setVisibility(View.GONE);
					findViewById(R.id.view_item2).setVisibility(View.GONE);
					findViewById(R.id.view_item3).setVisibility(View.GONE);
					findViewById(R.id.view_empty).setVisibility(View.VISIBLE);
					break;
				case 738:
				case 806:
				case 2012:
					showProgress(false);
					break;
				}
				return;
			}
			switch(data.getFuntinType()){
			case 806:
				showProgress(false);
				try{
					// A body of four characters or fewer counts as a failure. An "ok" code with a
					// nonzero errorCode shows the server's msg, or the default text if there is
					// none. Any other code or parse error shows the default failure text.
					if(data.jsonString.length() > 4){
						JSONObject rsClose = new JSONObject(data.jsonString);
						if("ok".equalsIgnoreCase(rsClose.getString("code"))){
							if(rsClose.has("errorCode") && rsClose.getInt("errorCode") != 0) {
								showMessage(rsClose.has("msg") ? rsClose.getString("msg") : getResources().getString(R.string.msg_dlock_key_action_fail));
							}
						}else{
							showMessage(getResources().getString(R.string.msg_dlock_key_action_fail));
						}
					}else{
						showMessage(getResources().getString(R.string.msg_dlock_key_action_fail));
					}
				}catch(Exception e){
					e.printStackTrace();
					showMessage(getResources().getString(R.string.msg_dlock_key_action_fail));
				}
				break;
				
			case 2002:
				if(data.jsonString.length() > 4){
					// Only accepts replies for this sensor (valString3) and this shop (valString)
					// whose valInt1 is 3. Any other reply returns and leaves the list as it was.
					if(!sensorItem.getSensorId().equalsIgnoreCase(data.valString3) || !shopData.getShopId().equalsIgnoreCase(data.valString) || ((NormalTaskParam)data).valInt1 != 3){
						return;
					}
					try{
						JSONObject eventList = new JSONObject(data.jsonString);
						if( "ok".equalsIgnoreCase( eventList.getString( "code" ) ) ){
							JSONArray sensorEvents = eventList.getJSONArray("shopEvents");
							
							// All rows and the empty view are hidden first. Then rows for indexes
							// 0 to 2 are filled, and any later events fall outside the switch and
							// are ignored.
							findViewById(R.id.view_item1).setVisibility(View.GONE);
							findViewById(R.id.view_item2).setVisibility(View.GONE);
							findViewById(R.id.view_item3).setVisibility(View.GONE);
							findViewById(R.id.view_empty).setVisibility(View.GONE);
							
							int eventCount = sensorEvents.length();
							if(eventCount > 0){
								for(int i = 0; i < eventCount; i++){
									// Each row has its own try, so one malformed event hides only
									// its row and the others still show.
									try{
										JSONObject itemEvent = sensorEvents.getJSONObject(i);
										switch(i){
										// First row: the aosMessage is shown as HTML with its time
										// text, and the event JSON is stored as the tag for the
										// click handler. A status of "DLC" picks the lock icon;
										// any other value picks the unlock icon.
										case 0:
											((TextView) findViewById(R.id.tv_event1)).setText(Html.fromHtml(itemEvent.getString("aosMessage")));
											((TextView) findViewById(R.id.tv_time1)).setText(itemEvent.getString("detectTimeText"));
											findViewById(R.id.view_item1).setTag(itemEvent);
											findViewById(R.id.view_item1).setOnClickListener((View view) -> {
												onEventItem1Click(view);
											});
											if(itemEvent.has("status")){
												((ImageView) findViewById(R.id.iv_icon1)).setImageResource("DLC".equalsIgnoreCase(itemEvent.getString("status")) ? R.drawable.ic_doorlock_event_lock : R.drawable.ic_doorlock_event_unlock);
											}
											// The face thumbnail URL is the web domain followed by
											// the person's masterFace imageUrl. Without a person,
											// the thumbnail is hidden so that an older image does
											// not remain.
											if(itemEvent.has("person")){
												JSONObject person = itemEvent.getJSONObject("person");
												String url = API.Configuration.INSTANCE.getWebDomain() + person.getJSONObject("masterFace").getString("imageUrl");
												GlideHelper.getRequestManager(findViewById(R.id.thumb_event1))
													.asBitmap().load(url).centerCrop()
													.into((ImageView)findViewById(R.id.thumb_event1));
												findViewById(R.id.thumb_event1).setVisibility(View.VISIBLE);
											}else{
												findViewById(R.id.thumb_event1).setVisibility(View.GONE);
											}
											findViewById(R.id.view_item1).setVisibility(View.VISIBLE);
											break;
											
										// Same filling as the first row, using the second row's
										// views.
										case 1:
											((TextView) findViewById(R.id.tv_event2)).setText(Html.fromHtml(itemEvent.getString("aosMessage")));
											((TextView) findViewById(R.id.tv_time2)).setText(itemEvent.getString("detectTimeText"));
											findViewById(R.id.view_item2).setTag(itemEvent);
											findViewById(R.id.view_item2).setOnClickListener((View view) -> {
												onEventItem2Click(view);
											});
											if(itemEvent.has("status")){
												((ImageView) findViewById(R.id.iv_icon2)).setImageResource("DLC".equalsIgnoreCase(itemEvent.getString("status")) ? R.drawable.ic_doorlock_event_lock : R.drawable.ic_doorlock_event_unlock);
											}
											if(itemEvent.has("person")){
												JSONObject person = itemEvent.getJSONObject("person");
												String url = API.Configuration.INSTANCE.getWebDomain() + person.getJSONObject("masterFace").getString("imageUrl");
												GlideHelper.getRequestManager(findViewById(R.id.thumb_event2))
													.asBitmap().load(url).centerCrop()
													.into((ImageView)findViewById(R.id.thumb_event2));
												findViewById(R.id.thumb_event2).setVisibility(View.VISIBLE);
											}else{
												findViewById(R.id.thumb_event2).setVisibility(View.GONE);
											}
											findViewById(R.id.view_item2).setVisibility(View.VISIBLE);
											break;
											
										// Same filling as the first row, using the third row's
										// views.
										case 2:
											((TextView) findViewById(R.id.tv_event3)).setText(Html.fromHtml(itemEvent.getString("aosMessage")));
											((TextView) findViewById(R.id.tv_time3)).setText(itemEvent.getString("detectTimeText"));
											findViewById(R.id.view_item3).setTag(itemEvent);
											findViewById(R.id.view_item3).setOnClickListener((View view) -> {
												onEventItem3Click(view);
											});
											if(itemEvent.has("status")){
												((ImageView) findViewById(R.id.iv_icon3)).setImageResource("DLC".equalsIgnoreCase(itemEvent.getString("status")) ? R.drawable.ic_doorlock_event_lock : R.drawable.ic_doorlock_event_unlock);
											}
											if(itemEvent.has("person")){
												JSONObject person = itemEvent.getJSONObject("person");
												String url = API.Configuration.INSTANCE.getWebDomain() + person.getJSONObject("masterFace").getString("imageUrl");
												GlideHelper.getRequestManager(findViewById(R.id.thumb_event3))
													.asBitmap().load(url).centerCrop()
													.into((ImageView)findViewById(R.id.thumb_event3));
												findViewById(R.id.thumb_event3).setVisibility(View.VISIBLE);
											}else{
												findViewById(R.id.thumb_event3).setVisibility(View.GONE);
											}
											findViewById(R.id.view_item3).setVisibility(View.VISIBLE);
											break;
										}
									}catch(Exception e){
										e.printStackTrace();
									}
								}
								// Returning here keeps the empty view hidden once at least one
								// event was processed.
								return;
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				// Reached when the body is short, the code is not "ok", the array is empty, or
				// parsing fails.
				findViewById(R.id.view_empty).setVisibility(View.VISIBLE);
				break;
				
			case 2012:
				showProgress(false);
				try{
					if(data.jsonString.length() > 4){
						// Replies for other sensors leave everything unchanged, apart from the
						// progress already being hidden.
						if(!data.valString.equalsIgnoreCase(sensorItem.getSensorId())){
							break;
						}
						JSONObject sensor = new JSONObject(data.jsonString);
						if("ok".equalsIgnoreCase(sensor.getString("code"))){
							sensorItem.setStController(sensor.getString("controllerStatus"));
							if(sensorItem.isControllerOn()){
								if("DOORLOCK".equalsIgnoreCase(sensor.getString("sensorType"))){
									((TextView) findViewById(R.id.view_state_oc)).setText(sensor.getString("status"));
									// A trimmed detect time longer than 12 characters goes in the
									// first message line and clears the second. For example, 13
									// characters go to line one and 12 go to line two.
									if(sensor.getString("detectTime").trim().length() > 12){
										((TextView) findViewById(R.id.tv_top_message2)).setText("");
										((TextView) findViewById(R.id.tv_top_message1)).setText(sensor.getString("detectTime"));
									}else{
										((TextView) findViewById(R.id.tv_top_message1)).setText("");
										((TextView) findViewById(R.id.tv_top_message2)).setText(sensor.getString("detectTime"));
									}
								}
								boolean oldOpened = isDoorOpen;
								// A missing eventStatus counts as "close". Only the value "open",
								// in any case, marks the door as open.
								isDoorOpen = "open".equalsIgnoreCase(sensor.has("eventStatus") ? sensor.getString("eventStatus") : "close");
								eventRegDate = sensor.has("eventRegDate") ? sensor.getLong("eventRegDate") : 0;
								
								if(isDoorOpen){
									((TextView) findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_redfill);
								}else{
									((TextView) findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_bluefill);
								}
								
								if(!shopData.isReadOnly()){
									// Acts only when the state actually changes. It ends the
									// pending wait, redraws the key and ring, and asks again for
									// sensor info and today's events.
									if(isDoorOpen != oldOpened){
										isWaitingUnlock = false;
										updateLockState(isDoorOpen);
										try{
											taskDispatcher.requestSensorInfo(shopData.getShopId(), sensorItem.getSensorId());
											taskDispatcher.requestSensorEventListPage(shopData.getShopId(), dateFormat.format (new Date ()), "DOORLOCK_EVENT", 3, sensorItem.getSensorId(), 3);
										}catch(Exception e){
											e.printStackTrace();
										}
									}
								}else{
									// Read-only shops only swap between the disabled lock images
									// and the red or blue backgrounds.
									if(isDoorOpen){
										lockIcon.setImageResource(R.drawable.btn_easymode_unlock_disable);
										((TextView) findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_redfill);
									}else{
										lockIcon.setImageResource(R.drawable.btn_easymode_disable);
										((TextView) findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_bluefill);
									}
								}
							}else{
								((TextView) findViewById(R.id.view_state_oc)).setBackgroundResource(R.drawable.v6_bg_item_sensor_st_grayfill);
								if("DOORLOCK".equalsIgnoreCase(sensor.getString("sensorType"))){
									((TextView) findViewById(R.id.view_state_oc)).setText(sensor.getString("status"));
									if(sensor.getString("detectTime").trim().length() > 12){
										((TextView) findViewById(R.id.tv_top_message2)).setText("");
										((TextView) findViewById(R.id.tv_top_message1)).setText(sensor.getString("detectTime"));
										((TextView) findViewById(R.id.tv_top_message1)).setTextColor(getResources().getColor(R.color.n_col_c));
									}else{
										((TextView) findViewById(R.id.tv_top_message1)).setText("");
										((TextView) findViewById(R.id.tv_top_message2)).setText(sensor.getString("detectTime"));
										((TextView) findViewById(R.id.tv_top_message2)).setTextColor(getResources().getColor(R.color.n_col_c));
									}
								}
								// Controller-off path: true is passed as the third flag. Missing
								// fields default to an empty status message, controller type
								// "CAMERA" and battery 0.
								showSensorOffState(sensorItem.isControllerOn(), sensorItem.getSensorStatusCode(), true, sensor.has("statusMessage") ? sensor.getString("statusMessage") : "", sensor.has("controllerType") ? sensor.getString("controllerType") : "CAMERA", sensor.has("battery") ? sensor.getInt("battery") : 0);
							}
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				break;
				
			case 738:
				showProgress(false);
				try{
					if(data.jsonString.length() > 4){
						JSONObject sensor = new JSONObject(data.jsonString);
						if("ok".equalsIgnoreCase(sensor.getString("code"))){
							String connectedCamId = "";
							String camThumb = "";
							sensor.getJSONObject("sensor").getString("controllerId");
							sensor.getJSONObject("sensor").getString("controllerType");
							
							// A camera counts as linked only when there is a thumbnail and the
							// camera id is not "-". The thumbnail host is prefixed with https.
							if(sensor.getJSONObject("sensor").has("connectedCameraId")) {
								connectedCamId = sensor.getJSONObject("sensor").getString("connectedCameraId");
							}
							if(sensor.getJSONObject("sensor").has("connectedCameraThumbnail")){
								camThumb = "https://" + sensor.getJSONObject("sensor").getString("connectedCameraThumbnail");
							}
							if(!camThumb.isEmpty() && !connectedCamId.equalsIgnoreCase("-")){
								try{
									if(!shopData.isReadOnly()){
										// Writable shops look the camera up through
										// DeviceFeatures. Read-only shops scan their own contents,
										// where the last match wins. If neither finds it,
										// connectedContent stays null and openMonitoring closes
										// the screen.
										connectedContent = DeviceFeatures.findContent(connectedCamId);
									}else{
										for(int i = 0; i < shopData.getContents().size(); i++){
											ContentData cam = shopData.getContents().get(i);
											if(connectedCamId.equalsIgnoreCase(cam.getIpcamId())){
												connectedContent = cam;
											}
										}
									}
									// The thumbnail loads asynchronously, and setThumbnail
									// receives the bitmap.
									ImageLoader.INSTANCE.loadBitmap(camThumb, (Bitmap bitmap) -> { setThumbnail(bitmap); return kotlin.Unit.INSTANCE; });
								}catch(Exception e1){
									e1.printStackTrace();
								}
								// Set even if the lookup above threw. The failure is only logged.
								hasCamera = true;
								((TextView)findViewById(R.id.tv_monitor_cam_info)).setText(R.string.msg_dlock_go_camera);
							}else{
								hasCamera = false;
								((TextView)findViewById(R.id.tv_monitor_cam_info)).setText(R.string.msg_no_monitoring_camera);
								((TextView)findViewById(R.id.tv_monitor_cam_info)).setCompoundDrawables(null, null, null, null);
							}
							// Refreshes the title with the server's sensor name.
							sensorItem.setName(sensor.getJSONObject("sensor").getString("sensorName"));
							setTitleText(sensorItem.getName() + getSensorTypeName(sensorItem.getType()));
							// isReady is an inherited field. It is replaced only when the reply
							// carries isUseBattery, and is then passed negated as the third flag.
							if(sensor.getJSONObject("sensor").has("isUseBattery")){
								isReady = sensor.getJSONObject("sensor").getBoolean("isUseBattery");
							}
							sensorItem.setStController(sensor.getJSONObject("sensor").getString("controllerStatus"));
							// Unlike the 2012 branch, a missing status message defaults to "-".
							showSensorOffState(sensorItem.isControllerOn(), sensorItem.getSensorStatusCode(), !isReady, sensor.has("statusMessage") ? sensor.getString("statusMessage") : "-", sensor.getJSONObject("sensor").has("controllerType")?sensor.getJSONObject("sensor").getString("controllerType"):"CAMERA", sensor.has("battery")?sensor.getInt("battery"):0);
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	    
	private Void setThumbnail (Bitmap image) {
		// A null image clears the thumbnail to transparent, so an old picture does not remain.
		if (image != null) {
			((ImageView)findViewById (R.id.niv_thumb)).setImageBitmap(image);
		} else {
			((ImageView)findViewById (R.id.niv_thumb)).setImageResource (android.R.color.transparent);
		}
		return null;
	}

	@Override
	protected void onRestart(){
		super.onRestart();
		try{
			// Repeats onCreate's three requests after the screen returns. The timer is restarted
			// for writable shops because onStop stopped it. Failures here are only logged and the
			// screen stays open.
			taskDispatcher.requestSensorInfo(shopData.getShopId(), sensorItem.getSensorId());
			taskDispatcher.requestSensorEventList4(sensorItem.getSensorId());
			taskDispatcher.requestSensorEventListPage(shopData.getShopId(), dateFormat.format (new Date ()), "DOORLOCK_EVENT", 3, sensorItem.getSensorId(), 3);
			if(!shopData.isReadOnly()){
				startRefreshTimer();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onStop () {
		super.onStop ();
		// Stops polling while the screen is not visible. onRestart starts it again.
		stopRefreshTimer();
	}
}
