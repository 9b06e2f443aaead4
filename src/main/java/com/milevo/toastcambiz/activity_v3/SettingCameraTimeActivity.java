/*
 * Configures a shared schedule screen for several settings, chosen by the inherited viewType, on
 * top of ScheduleSettingActivity. onCreate sets the layout, stores itself in activity and calls
 * initView. setupLayout binds the parent's view fields, such as the time labels, radio groups,
 * toggle, notify area, buttons and day check boxes, and sets captions and visibility per viewType.
 * Only viewType 3 attaches a listener to alarmGroup, which routes to onAreaChecked to show or hide
 * the schedule area.
 */
package com.milevo.toastcambiz.activity_v3;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.milevo.toastcambiz.R;

public class SettingCameraTimeActivity extends ScheduleSettingActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initView; the findViewById lookups in setupLayout need this layout in place.
		setContentView(R.layout.v3_activity_setting_camera_time);
		activity = this;
		initView();
	}

	@Override
	public void setupLayout(){
		// These four locals only receive per-type captions; the fields assigned below belong to
		// ScheduleSettingActivity.
		TextView dialogMsgTextView = findViewById(R.id.tv_dialog_sub_msg);
		TextView onOffMsgTextView = findViewById(R.id.tv_onoff_msg);

		TextView timeTopMsgTextView = findViewById(R.id.tv_time_top);
		TextView timeBottomMsgTextView = findViewById(R.id.tv_time_bottom);

		startTimeText = (TextView) findViewById(R.id.TextView_Top);
		stopTimeText = (TextView) findViewById(R.id.TextView_Bottom);

		headerArea = findViewById(R.id.LinearLayout_Auto_Off1);
		scheduleArea = findViewById(R.id.LinearLayout_Below);

		alarmGroup = (RadioGroup) findViewById(R.id.Radio_Area);
		notifyGroup = (RadioGroup) findViewById(R.id.Radio_Area2);

		alwaysRadio = (RadioButton) findViewById(R.id.radio_1);
		scheduleRadio = (RadioButton) findViewById(R.id.radio_2);

		onRadio = (RadioButton)findViewById(R.id.radio_21);
		offRadio = (RadioButton)findViewById(R.id.radio_22);

		toggleImage = (ImageView) findViewById(R.id.ImageView_Switch_OnOff);
		notifyArea = findViewById(R.id.view_pos_alarm);

		// The POS alarm area is hidden until type 4's toggle or its loaded setting shows it.
		notifyArea.setVisibility(View.GONE);

		saveButton = (Button)findViewById(R.id.bt_setting);
		cancelButton = (Button)findViewById(R.id.bt_cancel);

		// A viewType with no case, such as 1 or 2, gets only the shared lookups, with captions and
		// visibility left as the layout defines them.
		switch (viewType){
			case 0:
				initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.setting_cam_cam_sleep));
				dialogMsgTextView.setText(getResources().getString(R.string.msg_schedule_onoff_cam));
				onOffMsgTextView.setText(getResources().getString(R.string.msg_schedule_auto_off));
				timeTopMsgTextView.setText(getResources().getString(R.string.msg_schedule_off));
				timeBottomMsgTextView.setText(getResources().getString(R.string.msg_schedule_on));
				break;
			// Types 4 and 5 hide the sub message and the radio area and keep the layout's own time
			// captions.
			case 4:
				initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.msg_pos_setting));
				dialogMsgTextView.setVisibility(View.GONE);
				onOffMsgTextView.setText(getResources().getString(R.string.msg_pos_setting2));
				findViewById(R.id.view_radio_area).setVisibility(View.GONE);
				break;
			case 5:
				initActionBar(R.drawable.icon_top_arrow, getString(R.string.msg_set_shop_close_time));
				dialogMsgTextView.setVisibility(View.GONE);
				onOffMsgTextView.setText(getString(R.string.msg_set_shop_close_time_24hr));
				findViewById(R.id.view_radio_area).setVisibility(View.GONE);
				break;
			case 3:
				initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.msg_enterlist_setting));
				dialogMsgTextView.setVisibility(View.GONE);
				onOffMsgTextView.setText(getResources().getString(R.string.msg_enterlist));
				timeTopMsgTextView.setText(getResources().getString(R.string.msg_notify_on));
				timeBottomMsgTextView.setText(getResources().getString(R.string.msg_notify_off));
				findViewById(R.id.view_radio_area).setVisibility(View.VISIBLE);
				findViewById(R.id.view_no_content_area).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// 클릭효과만 추가해서 뒤에 깔리는 영역과 클릭영역이 같아 안눌리게 함
					}
				});

				// The listener is attached only here, so onAreaChecked runs for no type other than
				// 3.
				alarmGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(final RadioGroup group, final int checkedId) {
						onAreaChecked(group, checkedId);
					}
				});
				break;
			// Type 6 has no radio choice or weekdays, so the schedule area is shown directly
			// instead of through onAreaChecked.
			case 6:
				initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.title_set_plug_timer));
				dialogMsgTextView.setText(getResources().getString(R.string.msg_plug_timer_sub));
				onOffMsgTextView.setText(getString(R.string.msg_plug_timer));
				timeTopMsgTextView.setText(getResources().getString(R.string.msg_plug_timer_on));
				timeBottomMsgTextView.setText(getResources().getString(R.string.msg_plug_timer_off));
				findViewById(R.id.view_radio_area).setVisibility(View.GONE);
				findViewById(R.id.view_week_area).setVisibility(View.GONE);
				scheduleArea.setVisibility(View.VISIBLE);
				break;
		}

		// The action bar icon closes the screen, the same as leaving without pressing saveButton.
		getIconView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		});

		// Check boxes 0 to 6 map Sunday to Saturday; they are bound after the switch, which never
		// uses them.
		sundayCheck = (CheckBox) findViewById(R.id.check_box_0);
		mondayCheck = (CheckBox) findViewById(R.id.check_box_1);
		tuesdayCheck = (CheckBox) findViewById(R.id.check_box_2);
		wednesdayCheck = (CheckBox) findViewById(R.id.check_box_3);
		thursdayCheck = (CheckBox) findViewById(R.id.check_box_4);
		fridayCheck = (CheckBox) findViewById(R.id.check_box_5);
		saturdayCheck = (CheckBox) findViewById(R.id.check_box_6);
	}

	/**
	 * INVISIBLE hides the schedule area but keeps its space, so the views below it do not shift
	 * when the choice changes.
	 */
	private void onAreaChecked(final RadioGroup radioGroup, final int checkedId) {
		switch(checkedId) {
			case R.id.radio_1:     // 항시
				scheduleArea.setVisibility(View.INVISIBLE);
				break;
			case R.id.radio_2:     // 설정
				scheduleArea.setVisibility(View.VISIBLE);
				break;
			// Any other id hides the area; for example, clearCheck() reports -1 and lands here.
			default:
				scheduleArea.setVisibility(View.INVISIBLE);
				break;
		}
	}
}
