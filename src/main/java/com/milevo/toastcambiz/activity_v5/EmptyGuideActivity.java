/*
 * Shows one of several guide screens, picked by the int extra "type" (default 1), each with its
 * own title, image, two message lines and start-button target. Types 1 to 7 each set their own
 * content and choose which of the video, more and sensor option views appear. Any other value
 * falls back to the first type's text with all options hidden and a start button that only reports
 * no service. The option views open guide videos or a scroller screen and keep this activity open,
 * while the start buttons launch the next screen and finish this one.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.setting.AISettingActivity;
import com.milevo.toastcambiz.activity.iothub.add.IotHubAddActivity;
import com.milevo.toastcambiz.activity_v2.ScrollerActivity;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmptyGuideActivity extends BaseActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_empty_guide);
        
        // A missing "type" extra yields 1, so the final else runs only for values outside 1 to 7.
        int guideType = getIntent().getIntExtra("type", 1);
        
        // The toolbar starts with an empty title, and each branch below then sets its own title
        // resource.
        setupToolbar();
        if(guideType == 1){
        	setTitleRes(R.string.act_guide_enter_title);
        	
        	((ImageView)findViewById(R.id.iv_guide_img)).setImageResource(R.drawable.img_info_work_detail);
        	
        	((TextView)findViewById(R.id.tv_guide_title)).setText(getResources().getString(R.string.msg_guide_enter_title));
        	((TextView)findViewById(R.id.tv_message1)).setText(getResources().getString(R.string.msg_guide_enter_msg1));
        	((TextView)findViewById(R.id.tv_message2)).setText(getResources().getString(R.string.msg_guide_enter_msg2));
        	
        	// Type 1 shows the video and more options with the same background and hides the
        	// sensor option.
        	findViewById(R.id.view_video).setBackgroundResource(R.drawable.bt_guide_rount_lb);
        	findViewById(R.id.view_more).setBackgroundResource(R.drawable.bt_guide_rount_lb);
        	findViewById(R.id.view_video).setVisibility(View.VISIBLE);
        	findViewById(R.id.view_more).setVisibility(View.VISIBLE);
        	findViewById(R.id.view_sensor).setVisibility(View.GONE);
        	
        	
        	// Video opens guide video 1, more opens the scroller screen, and start goes through
        	// createEnterSettingIntent with argument 1.
        	findViewById(R.id.view_video).setOnClickListener((v) -> openGuideVideo1(v));
        	findViewById(R.id.view_more).setOnClickListener((v) -> openScrollerView(v));
        	findViewById(R.id.bt_start).setOnClickListener((v) -> openHomeTab(v));
        }else if(guideType == 2){
        	setTitleRes(R.string.act_guide_sensor_title);
        	
        	((ImageView)findViewById(R.id.iv_guide_img)).setImageResource(R.drawable.img_info_sensor_detail);
        	
        	
        	((TextView)findViewById(R.id.tv_guide_title)).setText(getResources().getString(R.string.msg_guide_sensor_title));
        	((TextView)findViewById(R.id.tv_message1)).setText(getResources().getString(R.string.msg_guide_sensor_msg1));
        	((TextView)findViewById(R.id.tv_message2)).setText(getResources().getString(R.string.msg_guide_sensor_msg2));
        	
        	// Type 2 swaps the more option for the sensor option, and both visible options share
        	// the bt_guide_rount_gr background.
        	findViewById(R.id.view_video).setBackgroundResource(R.drawable.bt_guide_rount_gr);
        	findViewById(R.id.view_sensor).setBackgroundResource(R.drawable.bt_guide_rount_gr);
        	findViewById(R.id.view_video).setVisibility(View.VISIBLE);
        	findViewById(R.id.view_more).setVisibility(View.GONE);
        	findViewById(R.id.view_sensor).setVisibility(View.VISIBLE);
        	
        	// Both options open guide videos (2 and 3), and start opens the add-sensor screen.
        	findViewById(R.id.view_video).setOnClickListener((v) -> openGuideVideo2(v));
        	findViewById(R.id.view_sensor).setOnClickListener((v) -> openGuideVideo3(v));
        	findViewById(R.id.bt_start).setOnClickListener((v) -> openHome(v));
        	
        }else if(guideType == 3){
        	setTitleRes(R.string.act_guide_pos_title);
        	
        	((ImageView)findViewById(R.id.iv_guide_img)).setImageResource(R.drawable.img_info_pos_detail);
        	((TextView)findViewById(R.id.tv_guide_title)).setTextColor(Color.WHITE);
        	((TextView)findViewById(R.id.tv_guide_title)).setText(getResources().getString(R.string.msg_guide_pos_title));
        	((TextView)findViewById(R.id.tv_message1)).setText(getResources().getString(R.string.msg_guide_pos_msg1));
        	((TextView)findViewById(R.id.tv_message2)).setText(getResources().getString(R.string.msg_guide_pos_msg2));
        	
        	// Type 3 shows only the video option, which opens guide video 4; its title is drawn in
        	// white.
        	findViewById(R.id.view_video).setBackgroundResource(R.drawable.bt_guide_rount_lg);
        	findViewById(R.id.view_video).setVisibility(View.VISIBLE);
        	findViewById(R.id.view_more).setVisibility(View.GONE);
        	findViewById(R.id.view_sensor).setVisibility(View.GONE);
    		
        	findViewById(R.id.view_video).setOnClickListener((v) -> openGuideVideo4(v));
        	findViewById(R.id.bt_start).setOnClickListener((v) -> openShopPage(v));

        }else if(guideType == 4){
        	setTitleRes(R.string.act_guide_dlock_title);
        	
        	((ImageView)findViewById(R.id.iv_guide_img)).setImageResource(R.drawable.img_info_doorlock_detail);
        	((TextView)findViewById(R.id.tv_guide_title)).setTextColor(Color.WHITE);
        	((TextView)findViewById(R.id.tv_guide_title)).setText(getResources().getString(R.string.msg_guide_dlock_title));
        	((TextView)findViewById(R.id.tv_message1)).setText(getResources().getString(R.string.msg_guide_dlock_msg1));
        	((TextView)findViewById(R.id.tv_message2)).setText(getResources().getString(R.string.msg_guide_dlock_msg2));
        	
        	// Types 4, 5 and 6 hide every option, so the start button is the only action: door
        	// lock add, the list opened by createAddDidIntent, and IoT hub add respectively.
        	findViewById(R.id.view_video).setVisibility(View.GONE);
        	findViewById(R.id.view_more).setVisibility(View.GONE);
        	findViewById(R.id.view_sensor).setVisibility(View.GONE);
        	
        	findViewById(R.id.bt_start).setOnClickListener((v) -> openDevicePage(v));
        }else if(guideType == 5){
        	setTitleRes(R.string.act_guide_did_title);
        	
        	((ImageView)findViewById(R.id.iv_guide_img)).setImageResource(R.drawable.img_info_did_detail);
        	
        	((TextView)findViewById(R.id.tv_guide_title)).setText(getResources().getString(R.string.msg_guide_did_title));
        	((TextView)findViewById(R.id.tv_message1)).setText(getResources().getString(R.string.msg_guide_did_msg1));
        	((TextView)findViewById(R.id.tv_message2)).setText(getResources().getString(R.string.msg_guide_did_msg2));
        	
        	findViewById(R.id.view_video).setVisibility(View.GONE);
        	findViewById(R.id.view_more).setVisibility(View.GONE);
        	findViewById(R.id.view_sensor).setVisibility(View.GONE);
        	
        	findViewById(R.id.bt_start).setOnClickListener((v) -> openDidList(v));
        }else if(guideType == 6){
        	setTitleRes(R.string.draw_menus5_array_16);
        	
        	((ImageView)findViewById(R.id.iv_guide_img)).setImageResource(R.drawable.img_info_iot_hub_detail);
        	((ImageView)findViewById(R.id.iv_guide_img)).setBackgroundColor(Color.parseColor("#eef4f5"));

        	((TextView)findViewById(R.id.tv_guide_title)).setText(getResources().getString(R.string.msg_guide_iothub_title));
        	((TextView)findViewById(R.id.tv_message1)).setText(getResources().getString(R.string.msg_guide_iothub_msg1));
        	((TextView)findViewById(R.id.tv_message2)).setText(getResources().getString(R.string.msg_guide_iothub_msg2));
        	
        	findViewById(R.id.view_video).setVisibility(View.GONE);
        	findViewById(R.id.view_more).setVisibility(View.GONE);
        	findViewById(R.id.view_sensor).setVisibility(View.GONE);
        	
        	findViewById(R.id.bt_start).setOnClickListener((v) -> openIotHubAdd(v));
        	
        }else if(guideType == 7){
        	setTitleRes(R.string.act_guide_ai_title);
        	
        	((ImageView)findViewById(R.id.iv_guide_img)).setImageResource(R.drawable.img_info_ai_service_detail);
        	
        	((TextView)findViewById(R.id.tv_guide_title)).setTextColor(Color.WHITE);
        	((TextView)findViewById(R.id.tv_guide_title)).setText(getResources().getString(R.string.msg_guide_ai_title));
        	((TextView)findViewById(R.id.tv_message1)).setText(getResources().getString(R.string.msg_guide_ai_msg1));
        	((TextView)findViewById(R.id.tv_message2)).setText(getResources().getString(R.string.msg_guide_ai_msg2));
        	
        	findViewById(R.id.view_video).setVisibility(View.GONE);
        	findViewById(R.id.view_more).setVisibility(View.GONE);
        	findViewById(R.id.view_sensor).setVisibility(View.GONE);
        	// Type 7 also relabels the start button with guide_setting_shop before pointing it at
        	// the AI settings screen.
        	Button btStart = findViewById(R.id.bt_start);
        	btStart.setText(getResources().getString(R.string.guide_setting_shop));
        	btStart.setOnClickListener((v) -> openAiSetting(v));
        	
        }else{
        	//run default
        	setTitleRes(R.string.act_guide_enter_title);
        	
        	((ImageView)findViewById(R.id.iv_guide_img)).setImageResource(R.drawable.img_info_work_detail);
        	
        	((TextView)findViewById(R.id.tv_guide_title)).setText(getResources().getString(R.string.msg_guide_enter_title));
        	((TextView)findViewById(R.id.tv_message1)).setText(getResources().getString(R.string.msg_guide_enter_msg1));
        	((TextView)findViewById(R.id.tv_message2)).setText(getResources().getString(R.string.msg_guide_enter_msg2));
        	
        	// The fallback keeps type 1's text but hides all options.
        	findViewById(R.id.view_video).setVisibility(View.GONE);
        	findViewById(R.id.view_more).setVisibility(View.GONE);
        	findViewById(R.id.view_sensor).setVisibility(View.GONE);
        	
        	findViewById(R.id.bt_start).setOnClickListener((v) -> showNoService(v));
        }
    }

	/**
	 * Each guide-video opener passes a different "path" value, 1 to 4, to WebGuideVodActivity.
	 * CLEAR_TOP with SINGLE_TOP brings an existing instance in the task to the front with the new
	 * intent instead of stacking a second copy, and this activity stays open, so back returns
	 * here.
	 */
	private void openGuideVideo1(View v) {
		Intent intent = new Intent(getApplicationContext(), WebGuideVodActivity.class);
		intent.putExtra("path", 1);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void openGuideVideo2(View v) {
		Intent intent = new Intent(getApplicationContext(), WebGuideVodActivity.class);
		intent.putExtra("path", 2);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void openGuideVideo3(View v) {
		Intent intent = new Intent(getApplicationContext(), WebGuideVodActivity.class);
		intent.putExtra("path", 3);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void openGuideVideo4(View v) {
		Intent intent = new Intent(getApplicationContext(), WebGuideVodActivity.class);
		intent.putExtra("path", 4);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the new screen, so a
	 * caller that started the guide for a result gets it from the next screen; finish() then drops
	 * the guide from the back stack. The other start-button openers follow the same pattern.
	 */
	private void openHomeTab(View v) {
		Intent intent = BaseActivity.createEnterSettingIntent(EmptyGuideActivity.this, 1);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}
	private void openScrollerView(View v) {
		// Not finished here, so back from the scroller screen returns to the guide; "go_view" 10
		// is passed along as the screen to show.
		Intent intent = new Intent(getApplicationContext(), ScrollerActivity.class);
		intent.putExtra("go_view", 10);
		startActivity(intent);
	}

	private void openHome(View v) {
		Intent intent = BaseActivity.createAddSensorIntent(EmptyGuideActivity.this);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}
	
	private void openDevicePage(View v) {
		Intent intent = BaseActivity.createDoorlockAddIntent(EmptyGuideActivity.this);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}
	private void openDidList(View v) {
		// Passes null for the two leading arguments and "list" as the last one.
		Intent intent = BaseActivity.createAddDidIntent(EmptyGuideActivity.this, null, null, "list");
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}
	
	private void openShopPage(View v) {
		Intent intent = BaseActivity.createPosDetailIntent(EmptyGuideActivity.this);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}

	/**
	 * Unlike the other start targets, this one adds no FORWARD_RESULT flag, so a result requested
	 * from this guide is not passed on to the caller.
	 */
	private void openIotHubAdd(View v) {
		startActivity(new Intent(this, IotHubAddActivity.class));
		finish();
	}

	private void openAiSetting(View v) {
		// Reads "shopId" from this activity's intent at click time; getStringExtra returns null
		// when the extra is absent, and that null is passed on unchanged.
		String shopId = getIntent().getStringExtra("shopId");
		startActivity(AISettingActivity.Companion.createIntent(this, shopId));
		finish();
	}

	private void showNoService(View v) {
		// Shows the message and closes at once, since the fallback branch offers no other action.
		showMessage(getResources().getString(R.string.msg_no_service));
		finish();
	}

	/**
	 * The back arrow only finishes the activity, and failures while setting up the action bar are
	 * only logged.
	 */
	private void setupToolbar() {
		try{
			initActionBar(R.drawable.icon_top_arrow, "");
	        getIconView().setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                finish();
	            }
	        });
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Overrides the base handler with an empty body, so task events delivered to this screen are
	 * ignored.
	 */
	@Override
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam event) {
	}
}
