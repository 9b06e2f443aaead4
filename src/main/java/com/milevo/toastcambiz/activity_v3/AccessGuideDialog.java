/*
 * Shows a guide screen held in sensor portrait, with its guide text built from a string resource
 * through toSpanned. The close icon ends the screen with RESULT_CANCELED, while the guide button
 * opens ScrollerActivity with the go_view extra set to 10 and leaves this screen open underneath.
 * Bus events reach onMessageEvent and are ignored.
 */
package com.milevo.toastcambiz.activity_v3;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v2.ScrollerActivity;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccessGuideDialog extends BaseActivity {


	private void initViews() {
		try {
			((TextView)findViewById(R.id.textview_guide1)).setText(toSpanned(getResources().getString(R.string.msg_family_access_guide0)));
			findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClicked(v));
			findViewById(R.id.bt_2).setOnClickListener(v -> onGuideButtonClicked(v));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ===== Click Listener =====

	private void onCloseClicked(android.view.View v) {
		setResult(RESULT_CANCELED);
		finish();
	}

	private void onGuideButtonClicked(android.view.View v) {
		try {
			Intent intent = new Intent(this, ScrollerActivity.class);
			intent.putExtra("go_view", 10);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A failure to lock the orientation is only logged, so the content view is still set and
		// the buttons still get wired.
		try {
			setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT  );
		} catch (Exception E)
		{
			E.printStackTrace();
		}

		setContentView(R.layout.v3_dialog_access_guide);

		initViews();
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam param) {
	}

}
