/*
 * Drives several schedule and notification settings screens from one activity, choosing each
 * behaviour by the integer viewType (0, 3, 4, 5 or 6) taken from the launching intent. A subclass
 * supplies setupLayout, which must assign the view fields before initView binds click handlers and
 * loads the current settings, either by a request through AccessRequester or, for type 5, from the
 * shop data held by DataRepository. Replies arrive in onMessageEvent on the main thread, which
 * parses the JSON, fills the time strings, hour and minute fields and day checkboxes, and updates
 * toggles. The save button rebuilds repeatDays from the checkboxes and sends a save request; a
 * matching result code in the reply shows a message and closes the screen.
 */
package com.milevo.toastcambiz.activity_v3;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.MinuteStepTimePickerDialog;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Subclasses only provide setupLayout; every other step is shared here and branches on viewType.
 */
public abstract class ScheduleSettingActivity extends BaseActivity {
	
	/**
	 * Context passed to the start and stop TimePickerDialogs; this class never assigns it, so it
	 * stays null unless set elsewhere.
	 */
	public Activity activity =null;
 	/**
	 * Which settings screen is shown; read from the "view_type" intent extra.
	 */
	public int viewType = -1;
	/**
	 * Shared ContentData from DataRepository; type 0 reads and flips its auto-off flag and sends
	 * its camera id and content type.
	 */
	public ContentData content =null;
	/**
	 * headerArea is given a click handler for every listed type, so setupLayout must assign it
	 * along with saveButton, cancelButton and toggleImage before bindListeners runs.
	 */
	public View headerArea = null;
	public View notifyArea = null;
	/**
	 * Shown for types 0 and 3 only while their switch is on; hidden with INVISIBLE, so the row
	 * keeps its space.
	 */
	public View scheduleArea;
	/**
	 * alarmGroup is set from the notify schedule reply; notifyGroup from the POS notify reply.
	 */
	public RadioGroup alarmGroup = null;
	public RadioGroup notifyGroup = null;

	/**
	 * alwaysRadio and scheduleRadio serve type 3; onRadio and offRadio serve type 4.
	 */
	public RadioButton alwaysRadio;
	public RadioButton scheduleRadio;
	public RadioButton onRadio;
	public RadioButton offRadio = null;
	public ImageView toggleImage = null;
	
	/**
	 * For type 0 a checked box means the day is listed in repeatDays; for type 3 the meaning is
	 * inverted and a checked box means the day is left out.
	 */
	public CheckBox sundayCheck;
	public CheckBox mondayCheck;
	public CheckBox tuesdayCheck;
	public CheckBox wednesdayCheck;
	public CheckBox thursdayCheck;
	public CheckBox fridayCheck;
	public CheckBox saturdayCheck;

	public TextView startTimeText;
	public TextView stopTimeText;

	public Button saveButton;
	public Button cancelButton;

	/**
	 * Times are "HH:mm" strings; repeatDays is a comma-separated list of three-letter day codes
	 * such as "MON,WED", or empty.
	 */
	public String startTime = "";
	public String stopTime = "";
	public String repeatDays = "";
	
	/**
	 * Fallback shown and stored when a reply has no usable start or stop time.
	 */
	public String defaultTime = "00:00";
	
	/**
	 * Seed values for the time pickers, updated by the picker listeners and by parsing "HH:mm"
	 * from replies.
	 */
	public int stopHour = 1;
	public int stopMinute = 0;
	public int startHour = 1;
	public int startMinute = 0;
	
	/**
	 * Shop close time as minutes since midnight, e.g. 22:30 is 22*60+30 = 1350.
	 */
	int shopCloseMinutes = 0;
	
	/**
	 * Every close, including the cancel button and a successful save, reports RESULT_OK to the
	 * caller.
	 */
	@Override
	public void finish()
	{
		this.setResult(RESULT_OK);
		super.finish();
	}	

	/**
	 * Stores the chosen start time and zero-pads each part by checking the length of its decimal
	 * string, so hour 9 and minute 5 become "09:05".
	 */
	private TimePickerDialog.OnTimeSetListener startTimeListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

			startHour = hourOfDay;
			startMinute = minute;
			
			startTime = ("" + hourOfDay).length() == 1 ? "0" + hourOfDay : "" + hourOfDay;
			startTime = startTime + ":" + (("" + minute).length() == 1 ? "0" + minute : "" + minute);

			startTimeText.setText(startTime);
		}
	};

	/**
	 * Same padding as the start listener, e.g. 18 and 0 give "18:00".
	 */
	private TimePickerDialog.OnTimeSetListener stopTimeListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

			stopHour = hourOfDay;
			stopMinute = minute;

			stopTime = "" + (("" + hourOfDay).length() == 1 ? "0" + hourOfDay : "" + hourOfDay);
			stopTime += ":" + (("" + minute).length() == 1 ? "0" + minute : "" + minute);

			stopTimeText.setText(stopTime);
		}
	};
	
	/**
	 * alarmOn is the type 3 master switch; toggleOn is the switch for types 4, 5 and 6.
	 */
	private boolean alarmOn = false;
	private boolean toggleOn = false;
	
	/**
	 * Only reads the shared content and the screen type; no views are touched here, and initView
	 * is not called by this class.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		content = DataRepository.getContentData();
		Intent intent = getIntent();
		viewType = intent.getIntExtra("view_type", -1);
		if(viewType == 0)
			content.isAutoOff();
	}
	
	public abstract void setupLayout();

	/**
	 * Order matters: setupLayout creates the views that bindListeners dereferences, and
	 * loadSettings writes to toggleImage for type 5 and sends requests whose replies update the
	 * views.
	 */
	public void initView() {
		setupLayout();
		bindListeners();
		loadSettings();
	}

	/**
	 * Flips the switch for the current screen and updates its image and dependent area; types
	 * without a case do nothing.
	 */
	private void toggleOnOff() {
		switch (viewType) {			
		case 0:
			content.setAutoOff(!content.isAutoOff());
			setToggleImage(content.isAutoOff());
			break;

		case 4:
			// The assignment inside the condition flips toggleOn first and then tests the new
			// value.
			if (toggleOn = !toggleOn)
			{
				toggleImage.setImageResource(R.drawable.btn_list_toggle_on);
				notifyArea.setVisibility(View.VISIBLE);
			}
			else
			{
				toggleImage.setImageResource(R.drawable.btn_list_toggle_off);
				notifyArea.setVisibility(View.GONE);
			}	
			break;

		case 3:
			// When turned on, the schedule rows appear only if the "always" radio is not checked;
			// turning off always hides them and shows the no-content area.
			if (alarmOn = !alarmOn)
			{
				toggleImage.setImageResource(R.drawable.btn_list_toggle_on);
				findViewById(R.id.view_no_content_area).setVisibility(View.GONE);
				if(alwaysRadio.isChecked())
					scheduleArea.setVisibility(View.INVISIBLE);
				else
					scheduleArea.setVisibility(View.VISIBLE);
			}
			else
			{
				toggleImage.setImageResource(R.drawable.btn_list_toggle_off);
				findViewById(R.id.view_no_content_area).setVisibility(View.VISIBLE);
				scheduleArea.setVisibility(View.INVISIBLE);
			}			
			break;

		case 5:
			if(toggleOn = !toggleOn)
			{
				toggleImage.setImageResource(R.drawable.btn_list_toggle_on);
				findViewById(R.id.view_enter_end).setVisibility(View.GONE);
			}
			else
			{
				toggleImage.setImageResource(R.drawable.btn_list_toggle_off);
				findViewById(R.id.view_enter_end).setVisibility(View.VISIBLE);
			}
			break;

		// Flips the flag and reuses setToggleImage, so scheduleArea must be assigned for type 6
		// too.
		case 6:
			setToggleImage(toggleOn = !toggleOn);
		default:
			break;
		}
	}

	/**
	 * Returns true at once when the days do not matter: type 0 with auto-off off, or type 3 with
	 * the alarm off or the schedule radio unchecked. Otherwise at least one day must be checked,
	 * or a warning is shown and false is returned.
	 */
	private boolean validateRepeatDays()
	{
		switch (viewType) {			
		case 0:
			if(!content.isAutoOff())
				return true;
			break;

		case 3:
			if (!alarmOn)
				return true;
			
			if(!scheduleRadio.isChecked())
				return true;
			break;				
		default:
			break;
		}

		if (sundayCheck.isChecked() || mondayCheck.isChecked() || tuesdayCheck.isChecked()
				|| wednesdayCheck.isChecked() || thursdayCheck.isChecked() || fridayCheck.isChecked()
				|| saturdayCheck.isChecked()) {
			return true;
		} else {
			String Warning = getResources().getString(R.string.msg_setting_time_must_week);
			showMessage(Warning);
			return false;
		}
	}
	
//========================================================================
	
	private void loadSettings() {
		// Types 0, 3 and 4 only send a request and wait for the reply in onMessageEvent. Type 6
		// just sets toggleOn without changing the image. Type 5 reads the stored close settings
		// directly and draws the switch and end-row state.
		switch (viewType) {			
		case 0:
			AccessRequester.requestCameraSchedule(content.getContentType(),
					content.getIpcamId());
			break;

		case 4:
			AccessRequester.requestPosNotify(DataRepository.getShopData().getShopId());
			break;

		case 3:
			AccessRequester.requestNotifySchedule(DataRepository.getShopData().getShopId());
			break;

		case 6:
			toggleOn = true;
			break;
		case 5:
			shopCloseMinutes = DataRepository.getShopData().getShopCloseMinutes();
			toggleOn = DataRepository.getShopData().isShopCloseOn();
			
			TextView timeText = findViewById(R.id.TextView_Top3);
			timeText.setText(DataRepository.getShopData().getShopCloseTimeText());

			if(toggleOn)
			{
				toggleImage.setImageResource(R.drawable.btn_list_toggle_on);
				findViewById(R.id.view_enter_end).setVisibility(View.GONE);
			}
			else
			{
				toggleImage.setImageResource(R.drawable.btn_list_toggle_off);
				findViewById(R.id.view_enter_end).setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}
	
	private void bindListeners() {
		// Each type wires its own header switch and time rows; types 0, 3 and 6 use the top row
		// for the start time and the bottom row for the stop time, type 5 uses a single close-time
		// row.
		switch (viewType) {			
		case 0:
			headerArea.setOnClickListener( (v) -> onMainToggleClick(v));
			findViewById(R.id.LinearLayout_Top).setOnClickListener( (v) -> onStartTimeClick(v));
			findViewById(R.id.LinearLayout_Bottom).setOnClickListener( (v) -> onBottomRowClick(v));
			break;

		case 4:
			headerArea.setOnClickListener( (v) -> onViewToggleClick(v));
			break;

		case 3:
			headerArea.setOnClickListener( (v) -> onScheduleToggleClick(v));
			findViewById(R.id.LinearLayout_Top).setOnClickListener( (v) -> onScheduleStartClick(v));
			findViewById(R.id.LinearLayout_Bottom).setOnClickListener( (v) -> onScheduleStopClick(v));
			break;

		case 6:
			headerArea.setOnClickListener( (v) -> onEnterToggleClick(v));
			findViewById(R.id.LinearLayout_Top).setOnClickListener( (v) -> onTopClick(v));
			findViewById(R.id.LinearLayout_Bottom).setOnClickListener( (v) -> onBottomClick(v));

			break;
		case 5:
			headerArea.setOnClickListener( (v) -> onTop3ToggleClick(v));
			findViewById(R.id.LinearLayout_Top3).setOnClickListener( (v) -> onTop3Click(v));
			break;

		default:
			break;
		}
		
		// Types 4 and 5 save without any day check; the others must first pass validateRepeatDays.
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (viewType == 4) {
					saveShopSettings();
					return;
				}

				if (viewType == 5) {
					saveShopTime();
					return;
				}

				if (!validateRepeatDays()) return;

				switch (viewType) {
				case 0:
					updateRepeatDays();
					saveNotifySettings();
					break;

				// Saves only when one of the two radios is checked; the case then runs into the
				// type 6 break, and type 6 sends nothing.
				case 3:

					if (alwaysRadio.isChecked() || scheduleRadio.isChecked()) {
						// Type 3 sends the unchecked days, e.g. Monday to Friday checked gives
						// "SUN,SAT".
						updateRepeatDaysInverted();
						saveScheduleSettings();
					}

				case 6:
					break;

				default:
					break;
				}
			}
		});
		// Leaves without saving, though finish still reports RESULT_OK.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

//========================================================================	

	private void setToggleImage(boolean isAutoOff) {
		// The parameter drives both the image and the schedule rows for types 0 and 6.
		if(isAutoOff)
		{
			toggleImage.setImageResource(R.drawable.btn_list_toggle_on);
			scheduleArea.setVisibility(View.VISIBLE);
		}
		else
		{
			toggleImage.setImageResource(R.drawable.btn_list_toggle_off);
			scheduleArea.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The click handlers below only forward to toggleOnOff or to one of the two time pickers.
	 */
	private void onMainToggleClick(View v) {
		toggleOnOff();
	}

	private void onStartTimeClick(View v) {
		showStartTimePicker();
	}

	private void onTopClick(View v) {
		showStartTimePicker();
	}

	private void onBottomClick(View v) {
		showStopTimePicker();
	}

	private void onBottomRowClick(View v) {
		showStopTimePicker();
	}

	private void onScheduleToggleClick(View v) {
		toggleOnOff();
	}

	private void onScheduleStartClick(View v) {
		showStartTimePicker();
	}

	private void onScheduleStopClick(View v) {
		showStopTimePicker();
	}

	private void onViewToggleClick(View v) {
		toggleOnOff();
	}

	private void onTop3ToggleClick(View v) {
		toggleOnOff();
	}

	/**
	 * The picker always opens at hour 24, minute 0 instead of the stored shopCloseMinutes.
	 */
	private void onTop3Click(View v) {

		int hour = 24;
		int min = 0;
		boolean bHourOnly = false;

		MinuteStepTimePickerDialog timePickerDlg = new MinuteStepTimePickerDialog( this, shopTimeListener, hour, min, bHourOnly);
		timePickerDlg.show();
	}

	private void onEnterToggleClick(View v) {
		toggleOnOff();
	}

	/**
	 * Only updates the local minutes and label, e.g. 21:30 gives 1290 and "21:30"; nothing is
	 * stored until save.
	 */
	TimePickerDialog.OnTimeSetListener shopTimeListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

			shopCloseMinutes = hourOfDay*60 + minute;

			TextView timeText = findViewById(R.id.TextView_Top3);
			timeText.setText(String.format("%02d",hourOfDay) + ":" + String.format("%02d",minute));
		}
	};

//========================================================================
	
	private void saveNotifySettings() {
		// startTime and stopTime are still "" if no reply filled them and no picker was used.
		AccessRequester.saveCameraSchedule(content.getIpcamId(), content.isAutoOff(),
				startTime, stopTime, repeatDays);
	}

	/**
	 * bAlwaysOn is false only when the schedule radio is checked and the always radio is not.
	 * stopTime is passed before startTime, mirroring the swapped mapping when the notify schedule
	 * reply is parsed.
	 */
	private void saveScheduleSettings() {
		boolean bAlwaysOn = false;
		
		if(alwaysRadio.isChecked())
			bAlwaysOn = true;
		else if(!scheduleRadio.isChecked())
			bAlwaysOn = true;

		AccessRequester.saveNotifySchedule(DataRepository.getShopData().getShopId(),
				alarmOn, bAlwaysOn, stopTime, startTime,
				repeatDays);
	}

	/**
	 * Sends the close minutes and the switch state; local shop data is only updated when the reply
	 * with function type 206 reports success.
	 */
	private void saveShopTime() {
		AccessRequester.saveShopCloseTime(
				DataRepository.getShopData().getShopId(),
				shopCloseMinutes, toggleOn);
	}
	
	/**
	 * bAlwaysOn is false only when offRadio is checked and onRadio is not.
	 */
	private void saveShopSettings() {
		boolean bAlwaysOn = false;
	
		if(onRadio.isChecked())
			bAlwaysOn = true;
		else if(!offRadio.isChecked())
			bAlwaysOn = true;
					
		AccessRequester.savePosNotify(
				DataRepository.getShopData().getShopId(),
				toggleOn, bAlwaysOn);
	}
	//========================================================================

	private void updateRepeatDays() {
		// Lists the checked days in Sunday-first order and drops the trailing comma, e.g. Sunday
		// and Wednesday give "SUN,WED," then "SUN,WED".
		if (sundayCheck.isChecked() || mondayCheck.isChecked() || tuesdayCheck.isChecked()
				|| wednesdayCheck.isChecked() || thursdayCheck.isChecked() || fridayCheck.isChecked()
				|| saturdayCheck.isChecked()) {

			StringBuilder sb = new StringBuilder();
			sb.append("");

			if (sundayCheck.isChecked())
				sb.append("SUN,");
			if (mondayCheck.isChecked())
				sb.append("MON,");
			if (tuesdayCheck.isChecked())
				sb.append("TUE,");
			if (wednesdayCheck.isChecked())
				sb.append("WED,");
			if (thursdayCheck.isChecked())
				sb.append("THU,");
			if (fridayCheck.isChecked())
				sb.append("FRI,");
			if (saturdayCheck.isChecked())
				sb.append("SAT,");

			String days = sb.toString();
			if (days.lastIndexOf(",") != -1)
				days = days.substring(0, days.lastIndexOf(","));
			repeatDays = days;
		} else {
			repeatDays = "";
		}

	}

	/**
	 * All seven checked gives "", which the notify schedule reply turns back into all seven
	 * checked; otherwise the unchecked days are listed in Sunday-first order without the trailing
	 * comma.
	 */
	private void updateRepeatDaysInverted() {

		if (sundayCheck.isChecked() && mondayCheck.isChecked() && tuesdayCheck.isChecked()
				&& wednesdayCheck.isChecked() && thursdayCheck.isChecked() && fridayCheck.isChecked()
				&& saturdayCheck.isChecked()) {
			repeatDays = "";
		} 
		else 
		{
			StringBuilder sb = new StringBuilder();
			sb.append("");

			if (!sundayCheck.isChecked())
				sb.append("SUN,");
			if (!mondayCheck.isChecked())
				sb.append("MON,");
			if (!tuesdayCheck.isChecked())
				sb.append("TUE,");
			if (!wednesdayCheck.isChecked())
				sb.append("WED,");
			if (!thursdayCheck.isChecked())
				sb.append("THU,");
			if (!fridayCheck.isChecked())
				sb.append("FRI,");
			if (!saturdayCheck.isChecked())
				sb.append("SAT,");

			String days = sb.toString();
			if (days.lastIndexOf(",") != -1)
				days = days.substring(0, days.lastIndexOf(","));
			repeatDays = days;
		}
	}

	/**
	 * Opens a 12-hour picker seeded from stopHour and stopMinute; cancelling does nothing, so the
	 * stored stop time stays as it was.
	 */
	private void showStopTimePicker()
	{
		TimePickerDialog tmDialog = new TimePickerDialog(activity,
				TimePickerDialog.THEME_HOLO_LIGHT, stopTimeListener, stopHour,
				stopMinute, false);
		tmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
	
			}
		});
	
		tmDialog.show();
	}
	
	/**
	 * Same as the stop picker but seeded from and writing to the start fields.
	 */
	private void showStartTimePicker()
	{
		TimePickerDialog tmDialog = new TimePickerDialog(activity,
				TimePickerDialog.THEME_HOLO_LIGHT, startTimeListener, startHour,
				startMinute, false);
		tmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				
			}
		});
	
		tmDialog.show();
	}

	/**
	 * EventBus calls this on the main thread, so views can be updated directly; the outer catch
	 * swallows any failure, such as a null body, without a message.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam param) {
		try {
			if (param != null) {
				// a failed request: ask the user to try again
				if (param.getType() == 41) {
					// Only these function types get the retry message; every type-41 event returns
					// before any body is parsed.
					switch (param.getFuntinType()) {
					case 61:
					case 63:
					case 182:
					case 206:
					case 622:
					case 512:
					case 513:
					case 609:
					case 610:
						showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						break;
					default:
						break;
					}
					return;
				}
				// Each remaining case parses param.jsonString for one function type; types not
				// listed are ignored.
				switch (param.getFuntinType()) {
				case 206:
				case 609:
					// These two read the literal "code" key; if it is missing, getString throws
					// and the outer catch drops the event with no message.
					JSONObject jsonObject_ok = new JSONObject(param.jsonString);
					String strResultOk = jsonObject_ok.getString("code");
					if (strResultOk.equalsIgnoreCase(okLabel))
						showMessage(getResources().getString(R.string.msg_setting_set_ok));
					else
						showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));

					// Shop data is updated from the on-screen toggle and close time, not from the
					// response, and only when the code matched.
					if (strResultOk.equalsIgnoreCase(okLabel))
					switch (param.getFuntinType()) {
					// Only 206 writes back the shop data; 609 only shows the message.
					case 206:
						ShopData shopData = DataRepository.getShopData();
						String message = getString(R.string.msg_set_shop_close_time_24hr);
						shopData.setShopCloseTime(toggleOn, shopCloseMinutes, message);
					
						DataRepository.setShopData(shopData);
						break;
					
					default:
						break;							
					}
					break;
											
				case 61:

					// An empty body neither shows a message nor closes the screen. A non-empty
					// body closes it only when the code matches; otherwise a retry message is shown.
					if (param.jsonString.trim().length() > 0) {

						// A body that fails to parse or lacks the code key counts as not saved and
						// gets the retry message.
						boolean saved = false;
						try {
							JSONObject jsonObject = new JSONObject(param.jsonString);
							String strResult = jsonObject.getString(codeLabel);
							if (strResult.equalsIgnoreCase(okLabel)){
								showMessage(getResources().getString(
										R.string.msg_setting_save_ok));
								saved = true;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (saved)
							finish();
						else
							showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
					}
					break;
					
				// Handled exactly like 61: close on a matching code, otherwise show retry.
				case 182:

					if (param.jsonString.trim().length() > 0) {
						boolean saved = false;
						try {
							JSONObject jsonObject = new JSONObject(param.jsonString);
							String strResult = jsonObject.getString(codeLabel);
							if (strResult.equalsIgnoreCase(okLabel)) {
								showMessage(getResources().getString(
											R.string.msg_setting_save_ok));
								saved = true;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (saved)
							finish();
						else
							showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
					}
					break;
					
				// Same handling as 61 and 182.
				case 622:
				case 513:
					if (param.jsonString.trim().length() > 0) {
						boolean saved = false;
						try {
							JSONObject jsonObject = new JSONObject(param.jsonString);
							String strResult = jsonObject.getString(codeLabel);
							if (strResult.equalsIgnoreCase(okLabel)) {
								showMessage(getResources().getString(
											R.string.msg_setting_save_ok));
								saved = true;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (saved)
							finish();
						else
							showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
					}
					break;

				// Fills the type 0 screen from the cameraSchedule object; any parse error leaves
				// the views partly updated.
				case 21:
					if (param.jsonString.trim().length() > 0) {

						try {

							JSONObject jsonObject = new JSONObject(param.jsonString);
							// The switch is on only when scheduleOn equals onLabel, ignoring case.
							boolean isAlwaysOn = jsonObject.getJSONObject("cameraSchedule")
									.getString("scheduleOn").equalsIgnoreCase(onLabel) ? true: false;
							content.setAutoOff(isAlwaysOn);
							setToggleImage(content.isAutoOff());

							// A key counts as present when its name occurs anywhere in the
							// object's JSON text, and a value equal to nullLabel is treated as
							// absent.
							if(jsonObject.getJSONObject("cameraSchedule").toString().contains("startAt") 
									&& !jsonObject.getJSONObject("cameraSchedule").getString("startAt").trim().equalsIgnoreCase(nullLabel)) 
							{
								startTime = jsonObject.getJSONObject("cameraSchedule").getString("startAt").trim();							
								startTimeText.setText(startTime.length() > 0 ? startTime : defaultTime);
							}
							else {
								startTime = defaultTime;
								startTimeText.setText(startTime);
							}

							try {
								// "07:30" splits into 7 and 30; a malformed value makes the inner
								// catch keep the previous startHour and startMinute.
								String Start_[] = startTime.trim().split(":");
								startHour = Integer.valueOf(Start_[0]);
								startMinute = Integer.valueOf(Start_[1]);
							} 
							catch (Exception e) {
								e.printStackTrace();
							}
							
							if(jsonObject.getJSONObject("cameraSchedule").toString().contains("stopAt") 
									&& !jsonObject.getJSONObject("cameraSchedule").getString("stopAt").trim().equalsIgnoreCase(nullLabel)) 
							{
								stopTime = jsonObject.getJSONObject("cameraSchedule").getString("stopAt").trim();									
								stopTimeText.setText(stopTime.length() > 0 ? stopTime : defaultTime);
							}
							else {
								stopTime = defaultTime;
								stopTimeText.setText(stopTime);
							}
							
							try {
								String Stop_[] = stopTime.trim().split(":");
								stopHour = Integer.valueOf(Stop_[0]);
								stopMinute = Integer.valueOf(Stop_[1]);;
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							if(jsonObject.getJSONObject("cameraSchedule").toString().contains("repeatOn") 
									&& !jsonObject.getJSONObject("cameraSchedule").getString("repeatOn").trim().equalsIgnoreCase(nullLabel)) 
							{
								// Each day box is checked if its code occurs in repeatOn, e.g.
								// "MON,FRI" checks only Monday and Friday.
								repeatDays = jsonObject.getJSONObject("cameraSchedule").getString("repeatOn");											
								sundayCheck.setChecked(repeatDays.contains("SUN"));
								mondayCheck.setChecked(repeatDays.contains("MON"));
								tuesdayCheck.setChecked(repeatDays.contains("TUE"));
								wednesdayCheck.setChecked(repeatDays.contains("WED"));
								thursdayCheck.setChecked(repeatDays.contains("THU"));
								fridayCheck.setChecked(repeatDays.contains("FRI"));
								saturdayCheck.setChecked(repeatDays.contains("SAT"));								
							}
							else
							{
								repeatDays = "";
								sundayCheck.setChecked(false);
								mondayCheck.setChecked(false);
								tuesdayCheck.setChecked(false);
								wednesdayCheck.setChecked(false);
								thursdayCheck.setChecked(false);
								fridayCheck.setChecked(false);
								saturdayCheck.setChecked(false);
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
					
				case 512:
					if (param.jsonString.trim().length() > 0) 
					{
						try {								
							JSONObject jsonObject = new JSONObject(param.jsonString);								
							// The alarm switch is on only when alarmOn equals onLabel, ignoring
							// case.
							alarmOn =  jsonObject.getJSONObject("notifySchedule").getString("alarmOn").equalsIgnoreCase(onLabel) ? true : false;
							
							if (alarmOn) {
								toggleImage.setImageResource(R.drawable.btn_list_toggle_on);
								findViewById(R.id.view_no_content_area).setVisibility(View.GONE);
							}
							else{
								toggleImage.setImageResource(R.drawable.btn_list_toggle_off);
								findViewById(R.id.view_no_content_area).setVisibility(View.VISIBLE);
							}
							boolean alwaysOn = jsonObject.getJSONObject("notifySchedule").getString("alarmAlways").equalsIgnoreCase(onLabel) ? true : false;
							
							if (alwaysOn)
							{
								alarmGroup.check(R.id.radio_1);
							}
							else 
							{
								alarmGroup.check(R.id.radio_2);
							}
							
							// Runs after alarmGroup.check so the radio state read here reflects
							// the value just received.
							if(alarmOn && scheduleRadio.isChecked())
								scheduleArea.setVisibility(View.VISIBLE);
							else 
								scheduleArea.setVisibility(View.INVISIBLE);

							// the notify schedule's startAt fills the stop-time fields and its stopAt the start-time fields
							if(jsonObject.getJSONObject("notifySchedule").toString().contains("startAt") 
									&& !jsonObject.getJSONObject("notifySchedule").getString("startAt").trim().equalsIgnoreCase(nullLabel)) 
							{
								// Picker seeds are parsed from the stored string, so an invalid
								// time keeps the old hour and minute.
								stopTime = jsonObject.getJSONObject("notifySchedule").getString("startAt").trim();									
								stopTimeText.setText(stopTime.length() > 0 ? stopTime : defaultTime);
							}
							else
							{
								stopTime = defaultTime;
								stopTimeText.setText(stopTime);
							}
							
							try {
								String Stop_[] = stopTime.trim().split(":");
								stopHour = Integer.valueOf(Stop_[0]);
								stopMinute = Integer.valueOf(Stop_[1]);;
							} 
							catch (Exception e) {
								e.printStackTrace();
							}

							if(jsonObject.getJSONObject("notifySchedule").toString().contains("stopAt") 
									&& !jsonObject.getJSONObject("notifySchedule").getString("stopAt").trim().equalsIgnoreCase(nullLabel)) 
							{
								startTime = jsonObject.getJSONObject("notifySchedule").getString("stopAt").trim();							
								startTimeText.setText(startTime.length() > 0 ? startTime : defaultTime);
							}
							else
							{
								startTime = defaultTime;
								startTimeText.setText(startTime);
							}
							
							try {
								String Start_[] = startTime.trim().split(":");
								startHour = Integer.valueOf(Start_[0]);
								startMinute = Integer.valueOf(Start_[1]);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							if(jsonObject.getJSONObject("notifySchedule").toString().contains("repeatOn") 
									&& !jsonObject.getJSONObject("notifySchedule").getString("repeatOn").trim().equalsIgnoreCase(nullLabel)) 
							{
								repeatDays = jsonObject.getJSONObject("notifySchedule").getString("repeatOn");										
								// Inverted: a day listed in repeatOn is unchecked, so an empty
								// repeatOn checks all seven, matching what
								// updateRepeatDaysInverted sends.
								sundayCheck.setChecked(!repeatDays.contains("SUN"));
								mondayCheck.setChecked(!repeatDays.contains("MON"));
								tuesdayCheck.setChecked(!repeatDays.contains("TUE"));
								wednesdayCheck.setChecked(!repeatDays.contains("WED"));
								thursdayCheck.setChecked(!repeatDays.contains("THU"));
								fridayCheck.setChecked(!repeatDays.contains("FRI"));
								saturdayCheck.setChecked(!repeatDays.contains("SAT"));
							}
							else
							{
								repeatDays = "";
								sundayCheck.setChecked(false);
								mondayCheck.setChecked(false);
								tuesdayCheck.setChecked(false);
								wednesdayCheck.setChecked(false);
								thursdayCheck.setChecked(false);
								fridayCheck.setChecked(false);
								saturdayCheck.setChecked(false);
							}					
							
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
					break;
					
				// Unlike the others this case does not check for an empty body; a parse failure is
				// caught and shows nothing.
				case 610:
					try {
						JSONObject jsonObject = new JSONObject(param.jsonString);
						if (jsonObject.getString("code").equalsIgnoreCase(okLabel))
						{
							// Compared with the literal "on" rather than onLabel; it sets both
							// toggleOn and the visibility of notifyArea.
							boolean posOn = jsonObject.getString("posNotifyOn").equalsIgnoreCase("on") ? true : false;
							if (posOn) 
							{
								toggleOn = true;
								toggleImage.setImageResource(R.drawable.btn_list_toggle_on);
								notifyArea.setVisibility(View.VISIBLE);
							}
							else{
								toggleOn = false;
								toggleImage.setImageResource(R.drawable.btn_list_toggle_off);
								notifyArea.setVisibility(View.GONE);
							}
							// "all" selects radio_21; any other value selects radio_22.
							boolean enterOn = jsonObject.getString("posNotifyType").equalsIgnoreCase("all") ? true : false;
							if (enterOn) 
							{
								notifyGroup.check(R.id.radio_21);
							} 
							else 
							{
								notifyGroup.check(R.id.radio_22);
							}
						}
						else
						{
							showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						}
						
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
					break;

				default:
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
