/*
 * Runs a step-by-step screen flow that either registers a door-lock sensor on a shop controller
 * (install_mode 1) or removes one (install_mode 0). Each step is a view in one layout, and a
 * transition hides some views and shows the next. In registration, the user picks a controller
 * from a list and the activity sends INSTALL_READY. A reply carrying the controller ids starts a
 * 500 ms timer that polls the sensor status, and each status reply's mode moves the screens
 * forward or to an error screen. Removal follows the same pattern from REMOVE_READY. The flags
 * stopped and waitingResponse are shared by the timer thread, the event handler and the click
 * handlers, and they decide whether a query or stop command goes out.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v2.CustomerActivity;
import com.milevo.toastcambiz.api.model.SensorInfo;
import com.milevo.toastcambiz.common.ActivityNavigator;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.ImageLoader;
import com.milevo.toastcamcore.net.model.Controllers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stepNView fields are sibling screens of one layout. Handlers switch screens only by changing
 * visibility, so showErrorStep and confirmExit infer the current step from which view is visible.
 */
public class DoorlockAdd5Activity extends BaseActivity {
	/**
	 * First registration screen, holding the button that starts loading the controller list.
	 */
	private View step0View;
	/**
	 * Shown after a controller is picked and INSTALL_READY is sent, and hidden on INSTALL_READY
	 * status or when the list loads.
	 */
	private View step2View;
	/**
	 * Shown on INSTALL_READY status. While it is visible, a polling timeout switches showErrorStep
	 * to the sensor reset layout.
	 */
	private View step3View;
	/**
	 * Shown on INSTALL_ING status.
	 */
	private View step5View;
	// 등록 완료 화면
	private View step6View;
	// 컨트롤러 선택 목록 화면
	private View step8View;
	// 에러 처리 화면
	private View errorStepView;
	// 해제 시작 화면
	private View step11View;
	/**
	 * Shown once REMOVE_READY has been sent, and replaced by step13View on REMOVE_ING status.
	 */
	private View step12View;
	private View step13View;
	// 해제 완료 화면
	private View step15View;
	/**
	 * Treated by showErrorStep as a final screen; any handler that restarts the flow hides it.
	 */
	private View resetStepView;
	/**
	 * This area and the two error buttons below are relabelled and rewired for each error type in
	 * showErrorStep.
	 */
	private View retryAreaView;
	private Button errCancelButton;
	private Button errNextButton;

	/**
	 * Created together with refreshTimer in startRefreshTimer and cleared together in
	 * cancelRefreshTimer.
	 */
	private TimerTask refreshTask = null;
	// 상태 확인용 Timer
	private Timer refreshTimer = null;
	// Timer 실행 횟수
	public int refreshCount = 0;

	// 상태 요청에 대한 응답 대기 중
	public boolean waitingResponse = false;

	/**
	 * Filled with the server-assigned name on INSTALL_OK and read by both name-save buttons.
	 */
	private EditText nameEditText = null;

	/**
	 * Taken from the shop_id extra and sent with every mode command and list request.
	 */
	private String shopId = "";
	/**
	 * Comes from the cont_id extra in removal mode, and from the 735 reply's controller object in
	 * registration mode; status replies for another id are ignored.
	 */
	private String controllerId = "";
	private String controllerType = "";
	/**
	 * Set from the INSTALL_OK reply; renaming, the camera picker and the sensor info request all
	 * depend on it.
	 */
	private String sensorId = "";

	// 설치 모드(1) 또는 해제 모드(0)
	private int installMode = -1;

	/**
	 * Controller list shown on step8View, which loadControllers or event 2112 fills.
	 */
	public ListView deviceListView = null;
	public SensorDeviceAdapter deviceAdapter = null;

	/**
	 * Set once the user confirms leaving. From then on, showErrorStep only cancels the timer
	 * instead of switching to an error screen. onRetryClick clears it.
	 */
	boolean exitRequested = false;

	// 이름 변경 후 첫 화면으로 돌아갈지 여부
	private boolean renameMode = false;

	/**
	 * Formats each controller's registration date for the list row.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
	/**
	 * While true, sendStopCommand sends nothing, timer ticks skip the status query and 735 replies
	 * are dropped. Each restart handler clears it.
	 */
	private boolean stopped = false;
	/**
	 * Background drawn behind the fixed IOTHUB thumbnail in list rows.
	 */
	private final int highlightColor = Color.parseColor("#e0e0e0");
	/**
	 * Loaded on the first IOTHUB row and reused for later rows.
	 */
	private Drawable iothubDrawable = null;

	/**
	 * install_mode must be read before initTitle and initViews, because both choose texts and the
	 * first screen from it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v5_activity_sensor_add);
		
		// BaseActivity setting, enabled before any request is sent.
		setKeepRegistered(true);

		// Any value other than 1 or 0 for install_mode, including the default -1, matches neither
		// branch in initViews, so no first screen is shown.
		shopId = getIntent().getStringExtra("shop_id");
		installMode = getIntent().getIntExtra("install_mode", -1);

		// Removal needs a known controller up front. A blank cont_id or cont_type calls finish(),
		// but finish() does not return, so the rest of onCreate still runs.
		if (installMode == 0) {
			try {
				controllerId = getIntent().getStringExtra("cont_id");
				controllerType = getIntent().getStringExtra("cont_type");
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
			if (controllerId.trim().length() < 1 || controllerType.trim().length() < 1) {
				finish();
			}
		}

		initTitle();
		initViews();
		bindClickListeners();

		// Both reset hints become links that open the customer inquiry screen through
		// onCustomerClick.
		setLinkText((TextView) findViewById(R.id.tv_sensor_reset_info), R.string.msg_sensor_add_fail_msg22);
		setLinkText((TextView) findViewById(R.id.tv_sensor_reset_info_d), R.string.msg_sensor_add_fail_msg16);

	}

	/**
	 * Request 351 is the camera picker started by openCameraSelect, and result -1 is
	 * Activity.RESULT_OK. An empty selection shows a fixed no-name label; any other result goes to
	 * the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 351:
				if (resultCode == -1) {
					String selName = data.getStringExtra("sel_name");
					if (selName.isEmpty()) {
						((TextView)findViewById(R.id.tv_camera_name_d)).setText("이름없음");
					} else {
						((TextView)findViewById(R.id.tv_camera_name_d)).setText(selName);
					}
				} else {
					super.onActivityResult(requestCode, resultCode, data);
				}
				break;
				default:
					super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Binds every step view, presets the error title for the mode and shows step0View or
	 * step11View as the first screen. The list adapter starts empty and is filled later.
	 */
	private void initViews() {
		step0View = findViewById(R.id.view_step0_d);
		step2View = findViewById(R.id.view_step2_d);
		step3View = findViewById(R.id.view_step3_d);
		step5View = findViewById(R.id.view_step5_d);
		step6View = findViewById(R.id.view_step6_d);
		step8View = findViewById(R.id.view_step8);
		errorStepView = findViewById(R.id.view_step_err_d);
		step11View = findViewById(R.id.view_step11_d);
		step12View = findViewById(R.id.view_step12_d);
		step13View = findViewById(R.id.view_step13_d);
		step15View = findViewById(R.id.view_step15_d);
		resetStepView = findViewById(R.id.view_step_reset);
		retryAreaView = findViewById(R.id.view_retry_area_c_d);
		errCancelButton = findViewById(R.id.bt_err_cancel_d);
		errNextButton = findViewById(R.id.bt_err_next_d);
		nameEditText = findViewById(R.id.edit_sensor_name_d);

		((TextView) findViewById(R.id.tv_8_1)).setText(getResources().getString(R.string.v5_dlock_install_title_8));
		((TextView) findViewById(R.id.tv_8_2)).setText(getResources().getString(R.string.v5_dlock_install_msg_8));
		((TextView) findViewById(R.id.tv_step3_d_initguide)).setText(Html.fromHtml(getResources().getString(R.string.v5_dlock_install_6_d2)));

		stopped = false;

		if (installMode == 1) {
			// 등록 화면 초기화
			step0View.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_step_err_d)).setText(getResources().getString(R.string.msg_dlock_add_fail));
		} else if (installMode == 0) {
			// 해제 화면 초기화
			step11View.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_step_err_d)).setText(getResources().getString(R.string.msg_dlock_delete_fail));
		}
		((TextView) findViewById(R.id.view_control_area_d)).setText(Html.fromHtml(getResources().getString(R.string.msg_change)));

		deviceListView = findViewById(R.id.view_list);
		deviceAdapter = new SensorDeviceAdapter(getApplicationContext(), new ArrayList<ContentData>());
		deviceListView.setAdapter(deviceAdapter);
		deviceAdapter.clear();

		// Row taps send INSTALL_READY for the chosen controller through onDeviceItemClick.
		deviceListView.setOnItemClickListener((adapterView, view, pos, l) -> onDeviceItemClick(adapterView, view, pos, l));
	}

	/**
	 * Wires the fixed buttons. The error-screen buttons are not wired here, because showErrorStep
	 * rewires them for each error type.
	 */
	private void bindClickListeners() {
		findViewById(R.id.bt_next0_d).setOnClickListener(view -> onNextStepClick(view));
		
		findViewById(R.id.bt_next6_d).setOnClickListener(view -> onAddSensorClick(view));
		
		findViewById(R.id.bt_add6_d).setOnClickListener(view -> onAddSensorRenameClick(view));
		
		findViewById(R.id.bt_next11_d).setOnClickListener(view -> onResetReadyClick(view));
		
		findViewById(R.id.bt_next15_d).setOnClickListener(view -> onFinishResultClick(view));
		
		findViewById(R.id.bt_reset).setOnClickListener(view -> onResetClick(view));
		
		findViewById(R.id.view_control_area_d).setOnClickListener(view -> openCameraSelect(view));
		
		findViewById(R.id.view_edit_clear_d).setOnClickListener(view -> clearNameInput(view));
		findViewById(R.id.bt_refresh8).setOnClickListener(view -> onRefreshClick(view));

	}


	/**
	 * Shows the error screen for a failure type: 0 or any unknown type is generic, 1 is add
	 * failure, 2 is add timeout, 5 is delete failure, 6 is delete timeout and 11 is a
	 * device-reported rejection. A stop command always goes out first, even when the method then
	 * returns because a final screen, an exit, or the reset layout is already up. When enableReset
	 * is true and step3View is visible, the reset layout replaces the normal error screen. The
	 * timer passes true on a timeout while waiting on step3, so that case offers a retry that
	 * re-sends INSTALL_READY.
	 */
	public void showErrorStep(int type, String errMsg, boolean enableReset) {
		// 설치/해제 중지 요청
		sendStopCommand();

		// 이미 등록 실패 화면, 리셋 화면, 해제 완료 화면, 등록 완료 화면이면 ignore
		if (errorStepView.getVisibility() == View.VISIBLE || resetStepView.getVisibility() == View.VISIBLE || step15View.getVisibility() == View.VISIBLE || step6View.getVisibility() == View.VISIBLE) {
			return;
		}

		// 종료 요청 시 타이머만 취소
		if (exitRequested) {
			cancelRefreshTimer();
			return;
		}

		// view_step_err is the sensor reset layout shown by the else branch below, so a second
		// call does not redraw it.
		if (findViewById(R.id.view_step_err).getVisibility() == View.VISIBLE) {
			return;
		}

		// Only the timer timeout passes enableReset true, and it only counts while the device-wait
		// screen (step3View) is up.
		boolean enableSensorReset = false;
		if (step3View.getVisibility() == View.VISIBLE) {
			if (enableReset == true) {
				enableSensorReset = true;
			}
		}

		// Hides every step screen before showing the chosen error layout.
		step0View.setVisibility(View.GONE);
		step2View.setVisibility(View.GONE);
		step3View.setVisibility(View.GONE);
		step5View.setVisibility(View.GONE);
		step6View.setVisibility(View.GONE);
		step8View.setVisibility(View.GONE);
		step11View.setVisibility(View.GONE);
		step12View.setVisibility(View.GONE);
		step13View.setVisibility(View.GONE);
		step15View.setVisibility(View.GONE);
		resetStepView.setVisibility(View.GONE);
		findViewById(R.id.ly_sensor_reset).setVisibility(View.GONE);
		findViewById(R.id.tv_error_message_temp_d).setVisibility(View.GONE);
		if (enableSensorReset == false) {
			findViewById(R.id.ly_temp).setVisibility(View.VISIBLE);
			findViewById(R.id.ly_temp_d).setVisibility(View.VISIBLE);
			// The default branch is placed first but still only catches types with no case of
			// their own, such as 0 from a status reply whose code is not ok.
			switch (type) {
				default:// 기본
				{
					((TextView) findViewById(R.id.tv_step_err_d)).setText((installMode == 1 ? getResources().getString(R.string.msg_dlock_add_fail) : getResources().getString(R.string.msg_dlock_delete_fail)));
					((TextView) findViewById(R.id.tv_error_message_d)).setText(errMsg);
					retryAreaView.setVisibility(View.GONE);
					errCancelButton.setVisibility(View.GONE);
					errNextButton.setText(getResources().getString(R.string.msg_button_cancel));
					errNextButton.setOnClickListener(view -> onCloseClick(view));
				}
				break;
				case 1:// 등록 실패
				{
					((TextView) findViewById(R.id.tv_step_err_d)).setText(getResources().getString(R.string.msg_dlock_add_fail));

					((TextView) findViewById(R.id.tv_error_message_d)).setText(getResources().getString(R.string.msg_dlock_add_fail_msg));
					retryAreaView.setVisibility(View.VISIBLE);
					errCancelButton.setText(getResources().getString(R.string.msg_add_shop_device_cam3));
					errCancelButton.setVisibility(View.VISIBLE);
					errNextButton.setText(getResources().getString(R.string.msg_button_cancel));

					// Add failure: the retry area restarts at the first screen, the middle button
					// opens shop settings and the right button closes.
					retryAreaView.setOnClickListener(view -> onRetryAddClick(view));
					errCancelButton.setOnClickListener(view -> onRetryAgainClick(view));
					errNextButton.setOnClickListener(view -> onCancelClick(view));
				}
				break;
				case 2:// 등록 타임아웃
				{
					((TextView) findViewById(R.id.tv_step_err_d)).setText(getResources().getString(R.string.msg_dlock_add_retry));
					((TextView) findViewById(R.id.tv_error_message_d)).setText(getResources().getString(R.string.msg_dlock_add_retry_msg));
					// errCancelButton and bt_err_cancel_d are the same button, so the lines below
					// leave it visible as a retry that returns to the first screen.
					errCancelButton.setVisibility(View.GONE);
					errNextButton.setText(getResources().getString(R.string.msg_button_ok));
					errNextButton.setOnClickListener(view -> onOkClick(view));
					retryAreaView.setVisibility(View.GONE);
					((Button) findViewById(R.id.bt_err_cancel_d)).setVisibility(View.VISIBLE);
					((Button) findViewById(R.id.bt_err_cancel_d)).setText(getResources().getString(R.string.msg_sensor_retry));
					((Button) findViewById(R.id.bt_err_cancel_d)).setOnClickListener(view -> onRetryDeviceClick(view));
				}
				break;
				case 5:// 삭제 실패
				{
					((TextView) findViewById(R.id.tv_step_err_d)).setText(getResources().getString(R.string.msg_dlock_delete_fail));
					((TextView) findViewById(R.id.tv_error_message_d)).setText(getResources().getString(R.string.msg_dlock_delete_fail_msg));
					retryAreaView.setVisibility(View.GONE);
					// Delete failure: the retry area returns to the removal start screen, the
					// middle button goes to the main screen and the right button closes.
					retryAreaView.setVisibility(View.VISIBLE);
					errCancelButton.setText(getResources().getString(R.string.msg_sensor_delete_fail_cam));
					errCancelButton.setVisibility(View.VISIBLE);
					errNextButton.setText(getResources().getString(R.string.msg_button_cancel));
					retryAreaView.setOnClickListener(view -> onDeleteRetryClick(view));

					errCancelButton.setOnClickListener(view -> onCameraDeleteClick(view));

					errNextButton.setOnClickListener(view -> onDeleteCancelClick(view));
				}
				break;
				case 6:// 삭제 타임아웃
				{
					((TextView) findViewById(R.id.tv_step_err_d)).setText(getResources().getString(R.string.msg_dlock_delete_fail));
					((TextView) findViewById(R.id.tv_error_message_d)).setText(getResources().getString(R.string.msg_dlock_delete_fail_msg2));
					retryAreaView.setVisibility(View.GONE);
					errCancelButton.setText(getResources().getString(R.string.msg_sensor_retry));
					errCancelButton.setVisibility(View.VISIBLE);
					errNextButton.setText(getResources().getString(R.string.msg_button_cancel));

					// Delete timeout: the retry button shows step11View again with stopped
					// cleared.
					errCancelButton.setOnClickListener(view -> showRetryStep(view));
					errNextButton.setText(R.string.msg_button_cancel);
					errNextButton.setOnClickListener(view -> onExitClick(view));
				}
				break;
				case 11: {

					// Example: an INSTALL_NOK reply whose message is empty shows the stock text
					// msg_dlock_add_fail_msg5 instead of a blank line.
					if (!errMsg.isEmpty()) {
						((TextView) findViewById(R.id.tv_error_message_d)).setText(errMsg);
					} else {
						((TextView) findViewById(R.id.tv_error_message_d)).setText(getResources().getString(R.string.msg_dlock_add_fail_msg5));
					}

					errCancelButton.setVisibility(View.GONE);

					errNextButton.setText(getResources().getString(R.string.msg_button_cancel));

					retryAreaView.setVisibility(View.GONE);
					((Button) findViewById(R.id.bt_err_cancel_d)).setVisibility(View.VISIBLE);
					((Button) findViewById(R.id.bt_err_cancel_d)).setText(getResources().getString(R.string.msg_sensor_retry));
					((Button) findViewById(R.id.bt_err_cancel_d)).setOnClickListener(view -> onRetryDeleteClick(view));
					errNextButton.setText(R.string.msg_button_cancel);
					errNextButton.setOnClickListener(view -> onFinishClick(view));

				}
				break;
			}
			// Only the normal layout is revealed here; the reset branch reveals view_step_err
			// instead.
			errorStepView.setVisibility(View.VISIBLE);

		} else {
			((ImageView) findViewById(R.id.iv_sensor_reset)).setImageResource(R.drawable.img_reset_doorlock);
			((TextView) findViewById(R.id.tv_sensor_reset_1)).setText(R.string.msg_sensor_add_fail_msg21);

			((TextView) findViewById(R.id.tv_sensor_reset_2)).setVisibility(View.GONE);

			// 리트라이 영역을 안보여줌(2개 버튼 내용까지 변경)
			findViewById(R.id.tv_error_message).setVisibility(View.GONE);
			findViewById(R.id.tv_error_message_temp).setVisibility(View.GONE);
			findViewById(R.id.ly_sensor_reset).setVisibility(View.VISIBLE);

			findViewById(R.id.ly_temp).setVisibility(View.GONE);
			findViewById(R.id.ly_temp_d).setVisibility(View.GONE);

			((Button) findViewById(R.id.bt_err_next)).setText(getResources().getString(R.string.msg_button_cancel));
			((Button) findViewById(R.id.bt_err_next)).setOnClickListener(view -> onRetryCancelClick(view));
			// The reset retry re-sends INSTALL_READY, so it is offered only during registration;
			// removal gets only the cancel button.
			if (installMode == 1) {
				((Button) findViewById(R.id.bt_err_cancel)).setText(getResources().getString(R.string.msg_sensor_retry));
				((Button) findViewById(R.id.bt_err_cancel)).setOnClickListener(view -> onRetryClick(view));
			} else {
				((Button) findViewById(R.id.bt_err_cancel)).setVisibility(View.GONE);
			}

			((TextView) findViewById(R.id.tv_sensor_error_title)).setText(R.string.msg_sensor_add_fail_msg19);
			((TextView) findViewById(R.id.tv_sensor_error_message)).setText(R.string.msg_sensor_add_fail_msg20);

			findViewById(R.id.view_step_err).setVisibility(View.VISIBLE);

		}

		// 타이머는 취소
		cancelRefreshTimer();
	}

	// 서버에 상태 요청
	public void sendStatusQuery() {
		// The flag is raised before the request so the timer skips further ticks until a 732 event
		// clears it; at most one status query is outstanding.
		waitingResponse = true;
		ShopNotiApi.requestSensorStatus(controllerId, controllerType, "DOORLOCK");
	}

	/**
	 * Opens the purchase inquiry screen and closes this flow. stopped is cleared so finish() still
	 * sends the stop command.
	 */
	private void onCustomerClick(View view) {

		ActivityNavigator.openAgencyOrCustomer(this, CustomerActivity.TYPE_BUY_INQUIRY);
		stopped = false;
		finish();
	}

	/**
	 * Fetches the shop's controllers that support sensors. Retrofit delivers these callbacks on
	 * the main thread, so they may touch views. A failed call, an unsuccessful body or an empty
	 * list shows add-failure type 1; otherwise the rows are added and the list screen replaces
	 * step2View.
	 */
	private void loadControllers() {
		showProgress(true);
		deviceAdapter.clear();
		APIKt.getControllerService(API.INSTANCE).getSensorSupport(shopId).enqueue(new Callback<Controllers>() {
			@Override
			public void onFailure(Call<Controllers> btrCall, Throwable t) {
				showErrorStep(1, "", false);
				showProgress(false);
			}

			@Override
			public void onResponse(Call<Controllers> btrCall, Response<Controllers> btrResponse) {
				if (btrResponse.body() != null && btrResponse.body().isSuccessful() && (btrResponse.body().getList() != null) && !btrResponse.body().getList().isEmpty()) {
					for (int i = 0; i < btrResponse.body().getList().size(); i++) {
						// An item that throws, for example because format rejects a missing
						// registration date, is left out, and the loop goes on with the rest.
						try {
							Controllers.Item ci = btrResponse.body().getList().get(i);
							ContentData cd = new ContentData("", (ci.getThumbnailPath() == null ? "" : ci.getThumbnailPath()), new Date(), ci.getShopName(), ci.getShopId(), ci.getControllerId(), ci.getLabelName());
							cd.setControllerType(ci.getControllerType());
							cd.setRegDateStr(dateFormat.format(ci.getRegDate()));
							deviceAdapter.add(cd);
						} catch (Exception e) {
						}
					}
					deviceAdapter.notifyDataSetChanged();

					step2View.setVisibility(View.GONE);
					step8View.setVisibility(View.VISIBLE);
				} else {
					// 목록이 없으면 에러 표시
					showErrorStep(1, "", false);
				}
				showProgress(false);
			}
		});
	}

	/**
	 * Completes removal. A serialNo in the reply reveals the removed item's serial, and without it
	 * that area stays hidden. Polling stops and the removal done screen is shown.
	 */
	public void onRemoveOk(JSONObject json) {
		if (json.has("serialNo")) {
			try {
				((TextView) findViewById(R.id.tv_serial_no_d)).setText(json.getString("serialNo"));
				findViewById(R.id.view_delete_item_area_d).setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			findViewById(R.id.view_delete_item_area_d).setVisibility(View.GONE);
		}

		cancelRefreshTimer();

		step11View.setVisibility(View.GONE);
		step12View.setVisibility(View.GONE);
		step13View.setVisibility(View.GONE);
		step15View.setVisibility(View.VISIBLE);
		resetStepView.setVisibility(View.GONE);
		errorStepView.setVisibility(View.GONE);

	}

	/**
	 * Resets the tick count and cancels both timer objects. Both are nulled so startRefreshTimer
	 * can build new ones. When nothing is scheduled, only the counter changes.
	 */
	public void cancelRefreshTimer() {
		try {
			refreshCount = 0;
			if (refreshTimer != null) {
				refreshTimer.purge();
				refreshTimer.cancel();
				refreshTimer = null;
			}
			if (refreshTask != null) {
				refreshTask.cancel();
				refreshTask = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Completed and error screens close without a prompt. Any other step asks first, because
	 * leaving mid-step sends a stop command through finish().
	 */
	private void confirmExit() // 뒤로 키, 타이틀 아이콘
	{
		DialogInterface.OnClickListener okOcl = (dialog, which) -> onConfirmExitOk(dialog, which);
		if ((step6View.getVisibility() != View.VISIBLE) && (errorStepView.getVisibility() != View.VISIBLE) && (step15View.getVisibility() != View.VISIBLE)) {

			new AlertDialog.Builder(this).setMessage(installMode == 1 ? getResources().getString(R.string.msg_dlock_add_cancel) : getResources().getString(R.string.msg_dlock_delete_cancel)).setPositiveButton(R.string.msg_button_ok, okOcl).setNegativeButton(R.string.msg_button_cancel, null).show();
		} else {
			finish();
		}
	}

	/**
	 * Unlike confirmExit, the close button always asks, whatever step is showing.
	 */
	private void confirmCancel(View view) { // 타이틀 닫기 버튼
		DialogInterface.OnClickListener okOcl = (dialog, which) -> onConfirmCancelOk(dialog, which);
		String cancelMsg = (installMode == 1 ? getString(R.string.msg_dlock_add_cancel) : getString(R.string.msg_dlock_delete_cancel));

		new AlertDialog.Builder(this).setMessage(cancelMsg).setPositiveButton(R.string.msg_button_ok, okOcl).setNegativeButton(R.string.msg_button_cancel, null).show();
	}

	// Action confirmExit()
	private void onConfirmExitOk(DialogInterface dialog, int which) {
		exitRequested = true;
		finish();
	}

	// Action confirmCancel()
	private void onConfirmCancelOk(DialogInterface dialog, int which) {
		exitRequested = true;
		stopped = false;
		finish();
	}

	/**
	 * Fills the completion screen from the INSTALL_OK status reply. A missing or empty
	 * controllerName or cameraName shows "-". A missing key ends the filling early, but the screen
	 * still advances.
	 */
	public void onInstallOk(JSONObject json) {
		try {
			nameEditText.setText(json.getString("sensorName"));
			sensorId = json.getString("sensorId");
			((TextView) findViewById(R.id.tv_shop_name_d)).setText(json.getString("shopName"));
			((TextView) findViewById(R.id.tv_camera_control_d)).setText(((json.has("controllerName") && !json.getString("controllerName").isEmpty()) ? json.getString("controllerName") : "-"));
			((TextView) findViewById(R.id.tv_camera_name_d)).setText(((json.has("cameraName") && !json.getString("cameraName").isEmpty()) ? json.getString("cameraName") : "-"));
			((TextView) findViewById(R.id.tv_install_sub6_d)).setText(json.getString("message"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Needs sensorId, which the block above has just set, and loads the battery display for
		// the new sensor.
		requestSensorInfo();

		// timer 취소하고 등록 완료 화면으로 이동
		cancelRefreshTimer();

		step0View.setVisibility(View.GONE);
		step2View.setVisibility(View.GONE);
		step3View.setVisibility(View.GONE);
		step5View.setVisibility(View.GONE);
		step6View.setVisibility(View.VISIBLE);

		errorStepView.setVisibility(View.GONE);

	}

	/**
	 * Every exit path runs through here. It sends the stop command unless stopped is set, pauses
	 * the calling thread 300 ms, then cancels polling before the activity closes.
	 */
	@Override
	public void finish() {
		sendStopCommand();
		try {
			try {
				SystemClock.sleep(300);
			} catch (Exception e) {
				e.printStackTrace();
			}
			cancelRefreshTimer();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		cancelRefreshTimer();
		super.onDestroy();
	}
	
	/**
	 * Back is routed to confirmExit. Because it returns false without calling the superclass, the
	 * default back handling does not run for this key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			confirmExit();
			return false;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	// 타이머 다시 시작
	public void startRefreshTimer() {

		if (refreshTimer != null || refreshTask != null) {
			cancelRefreshTimer();
		}

		if (errorStepView.getVisibility() != View.VISIBLE) {
			refreshCount = 0;
			stopped = false;
			refreshTask = new TimerTask() {
				public void run() {
					refreshCount++;
					// 120회(500ms 간격) 초과 시 타임아웃 처리
					if (refreshCount > 120) {

						// The tick runs on the Timer's own thread, so the timeout's view changes
						// are posted to the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								sendStopCommand();
								stopped = true;
								cancelRefreshTimer();
								showErrorStep((installMode == 1 ? 2 : 6), "", true);
							}
						});
					} else {
						// for blocking requests...
						if (waitingResponse) {

						} else if (stopped) {

						} else {
							// Called from the Timer thread; waitingResponse is set here and later
							// cleared on the main thread.
							sendStatusQuery();

						}
					}
				}
			};
			refreshTimer = new Timer();
			refreshTimer.schedule(refreshTask, 100, 500);
		}
	}

	/**
	 * Sends the stop for the current mode. It does not set stopped itself, so each call sends
	 * again until a reply or a handler sets the flag.
	 */
	public void sendStopCommand() {
		if (stopped) {

		} else {
			ShopNotiApi.sendSensorMode(installMode == 1 ? "INSTALL_STOP" : "REMOVE_STOP", shopId, controllerId, controllerType);
		}
	}

	/**
	 * Receives request results on the main thread. Type 41 results are handled first: 732 ends
	 * with a timeout error, 735 shows a retry message and 736 continues as though the rename had
	 * succeeded. Other results are handled by function type: 2112 is a controller list, 736 a
	 * rename reply, 735 a mode command reply and 732 a status reply.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam param) {
		try {
			JSONObject json;

			if (param != null) {

				if (param.getType() == 41) {
					switch (param.getFuntinType()) {
						case 732: {
							// Clearing the flag would let the timer query again, but the timeout
							// error shown next cancels the timer.
							waitingResponse = false;

							showErrorStep((installMode == 1 ? 2 : 6), "", false);

						}
						break;
						case 735: {
							this.showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));

						}
						break;
						case 736: {
							this.showProgress(false);
							// renameMode true returns to the first screen to register another
							// lock; otherwise the activity closes with RESULT_OK.
							if (renameMode) {
								step6View.setVisibility(View.GONE);
								step0View.setVisibility(View.VISIBLE);
							} else {
								setResult(Activity.RESULT_OK);
								finish();
							}
						}
						break;
					}
					return;
				}

				switch (param.getFuntinType()) {
					case 2112: {
						showProgress(false);

						try {
							// Payloads of four characters or fewer count as empty. Example: "[]"
							// (two characters) shows add-failure type 1.
							if (param.jsonString.length() > 4) {
								JSONArray jArr = new JSONArray(param.jsonString);
								if (jArr.length() > 0) {
									for (int i = 0; i < jArr.length(); i++) {
										try {
											json = jArr.getJSONObject(i);
											ContentData cd = new ContentData("", json.getString("thumbnailPath"), new Date(), json.getString("shopName"), json.getString("shopId"), json.getString("id"), json.getString("labelName"));
											cd.setRegDateStr(json.getString("installDate"));
											deviceAdapter.add(cd);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									deviceAdapter.notifyDataSetChanged();

									step2View.setVisibility(View.GONE);
									step8View.setVisibility(View.VISIBLE);
								} else {
									showErrorStep(1, "", false);
								}
							} else {
								showErrorStep(1, "", false);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
					case 736: {
						this.showProgress(false);

						// Whatever the reply code, and even when parsing throws, the flow moves on
						// the same way. A payload of four characters or fewer only hides the
						// progress indicator.
						try {
							if (param.jsonString.length() > 4) {
								json = new JSONObject(param.jsonString);
								if ("ok".equalsIgnoreCase(json.getString("code"))) {
									if (renameMode) {
										step6View.setVisibility(View.GONE);
										step0View.setVisibility(View.VISIBLE);
									} else {
										setResult(Activity.RESULT_OK);
										finish();
									}
								} else {
									if (renameMode) {
										step6View.setVisibility(View.GONE);
										step0View.setVisibility(View.VISIBLE);
									} else {
										setResult(Activity.RESULT_OK);
										finish();
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (renameMode) {
								step6View.setVisibility(View.GONE);
								step0View.setVisibility(View.VISIBLE);
							} else {
								setResult(Activity.RESULT_OK);
								finish();
							}
						}
					}
					break;
					case 735: {
						// A reply arriving after a stop is ignored, so it cannot restart polling.
						if (stopped) {

							return;
						}

						try {
							if (param.jsonString.length() > 4) {
								json = new JSONObject(param.jsonString);
								// An ok reply names the controller being paired. Its id and type
								// are kept and later status replies are matched against them, and
								// polling starts.
								if ("ok".equalsIgnoreCase(json.getString("code")) && json.has("controller")) {
									// 컨트롤러 정보
									json = json.getJSONObject("controller");
									if (json.has("controllerId")) {
										controllerId = json.getString("controllerId");
									}

									if (json.has("controllerType")) {
										controllerType = json.getString("controllerType");
									}
									startRefreshTimer();
								} else if ("nok".equalsIgnoreCase(json.getString("code"))) {
									stopped = true;
									showErrorStep((installMode == 1 ? 1 : 5), json.getString("msg"), false);

								} else {
									// An unexpected code in reply to a stop command only marks the
									// flow stopped; for any other command it is reported as a
									// failure.
									if ("REMOVE_STOP".equalsIgnoreCase(param.valString) || "INSTALL_STOP".equalsIgnoreCase(param.valString)) {
										stopped = true;
									} else {
										showErrorStep((installMode == 1 ? 1 : 5), json.getString("msg"), false);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
					case 732: {
						try {
							if (param.jsonString.length() > 4) {
								// Status replies carry the controller id and type in valString and
								// valString2, so replies for another controller are dropped before
								// the payload is parsed.
								if (controllerId.equalsIgnoreCase(param.valString) && controllerType.equalsIgnoreCase(param.valString2)) {
									json = new JSONObject(param.jsonString);
									if ("ok".equalsIgnoreCase(json.getString("code"))) {

										String mode = json.getString("mode");
										// INSTALL_* modes act only in registration mode and
										// REMOVE_* modes only in removal mode. The
										// SENSOR_CONFIRM_* and SENSOR_NOT_REGISTERED_SERIAL modes
										// show type 11 in either mode.
										if ("INSTALL_READY".equalsIgnoreCase(mode) && installMode == 1) {
											step2View.setVisibility(View.GONE);
											step3View.setVisibility(View.VISIBLE);
										} else if ("INSTALL_STOP".equalsIgnoreCase(mode) && installMode == 1) {
											stopped = true;
											
										} else if ("INSTALL_ING".equalsIgnoreCase(mode) && installMode == 1) {

											step3View.setVisibility(View.GONE);
											step5View.setVisibility(View.VISIBLE);
										} else if ("INSTALL_OK".equalsIgnoreCase(mode) && installMode == 1) {

											onInstallOk(json);

										} else if ("INSTALL_NOK".equalsIgnoreCase(mode) && installMode == 1) {
											showErrorStep(11, json.getString("message"), false);
										} else if ("INSTALL_NORMAL".equalsIgnoreCase(mode) && installMode == 1) {

										} else if ("SENSOR_CONFIRM_OWNER".equalsIgnoreCase(mode)) {
											showErrorStep(11, json.getString("message"), false);

										} else if ("SENSOR_CONFIRM_MODEL".equalsIgnoreCase(mode)) {
											showErrorStep(11, json.getString("message"), false);
										} else if ("SENSOR_NOT_REGISTERED_SERIAL".equalsIgnoreCase(mode)) {
											showErrorStep(11, json.getString("message"), false);
										} else if ("REMOVE_READY".equalsIgnoreCase(mode) && installMode == 0) {
											
										} else if ("REMOVE_STOP".equalsIgnoreCase(mode) && installMode == 0) {
											stopped = true;
											
										} else if ("REMOVE_ING".equalsIgnoreCase(mode) && installMode == 0) {
											
											step12View.setVisibility(View.GONE);
											step13View.setVisibility(View.VISIBLE);
										} else if ("REMOVE_OK".equalsIgnoreCase(mode) && installMode == 0) {

											onRemoveOk(json);

										} else if ("REMOVE_NOK".equalsIgnoreCase(mode) && installMode == 0) {
											showErrorStep(5, json.getString("message"), false);
										} else if ("SENSOR_ALREADY_INSTALLED".equalsIgnoreCase(mode) && installMode == 1) {
											showErrorStep(11, json.getString("message"), false);
										} else if ("SENSOR_CAN_NOT_INSTALL_SENSOR".equalsIgnoreCase(mode) && installMode == 1) {
											showErrorStep(11, json.getString("message"), false);
										} else if (installMode == 1) {
											showErrorStep(11, json.has("message") ? json.getString("message") : "", false);
										}
									} else {
										String msg = "";
										if (json.has("message")) {
											msg = json.getString("message");
										} else if (json.has("msg")) {
											msg = json.getString("msg");
										}
										// Type 0 falls into the default error layout, which shows
										// the message.
										showErrorStep(0, msg, false);

									}
								} else {
									// 다른 컨트롤러의 응답은 무시
									return;
								}
							}
							// Cleared after a handled reply so the next tick sends a new query;
							// the branch that drops other controllers' replies returns before
							// this.
							waitingResponse = false;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 리셋 버튼 클릭
	private void onResetClick(View view) {
		stopped = false;
		step0View.setVisibility(View.GONE);
		step2View.setVisibility(View.GONE);
		step3View.setVisibility(View.GONE);
		step5View.setVisibility(View.GONE);
		step6View.setVisibility(View.GONE);
		step11View.setVisibility(View.GONE);
		step12View.setVisibility(View.GONE);
		step13View.setVisibility(View.GONE);
		step15View.setVisibility(View.GONE);
		resetStepView.setVisibility(View.GONE);
		errorStepView.setVisibility(View.GONE);

		if (installMode == 1) {
			// 등록 화면 초기화
			step0View.setVisibility(View.VISIBLE);
		} else if (installMode == 0) {
			// 해제 화면 초기화
			step11View.setVisibility(View.VISIBLE);
		}
	}

	// 센서 리셋 화면에서 취소 클릭
	private void onRetryCancelClick(View view) {
		stopped = false;
		finish();
	}

	// 센서 리셋 화면에서 재시도: 등록 대기 재요청
	private void onRetryClick(View view) {
		exitRequested = false;
		step0View.setVisibility(View.GONE);
		step2View.setVisibility(View.GONE);
		step3View.setVisibility(View.GONE);
		step5View.setVisibility(View.GONE);
		step6View.setVisibility(View.GONE);
		step11View.setVisibility(View.GONE);
		step12View.setVisibility(View.GONE);
		step13View.setVisibility(View.GONE);
		step15View.setVisibility(View.GONE);
		resetStepView.setVisibility(View.GONE);
		errorStepView.setVisibility(View.GONE);
		step3View.setVisibility(View.VISIBLE);

		findViewById(R.id.view_step_err).setVisibility(View.GONE);

		findViewById(R.id.ly_sensor_reset).setVisibility(View.GONE);
		ShopNotiApi.sendSensorMode("INSTALL_READY", shopId, controllerId, controllerType);

		// 상태 확인 타이머 시작
		startRefreshTimer();

	}

	// 에러 화면에서 첫 화면으로 이동(등록 실패)
	private void onRetryAddClick(View view) {
		stopped = false;
		step0View.setVisibility(View.GONE);
		step2View.setVisibility(View.GONE);
		step3View.setVisibility(View.GONE);
		step5View.setVisibility(View.GONE);
		step6View.setVisibility(View.GONE);
		step11View.setVisibility(View.GONE);
		step12View.setVisibility(View.GONE);
		step13View.setVisibility(View.GONE);
		step15View.setVisibility(View.GONE);
		resetStepView.setVisibility(View.GONE);
		errorStepView.setVisibility(View.GONE);

		if (installMode == 1) {
			// 등록 화면 초기화
			step0View.setVisibility(View.VISIBLE);
		} else if (installMode == 0) {
			// 해제 화면 초기화
			step11View.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Used after a removal timeout: it shows the removal start screen so the user can send
	 * REMOVE_READY again.
	 */
	private void showRetryStep(View view) {
		// Clears stopped like the other restart handlers, so the reply to the next removal
		// request is handled.
		stopped = false;
		step0View.setVisibility(View.GONE);
		step2View.setVisibility(View.GONE);
		step3View.setVisibility(View.GONE);
		step5View.setVisibility(View.GONE);
		step6View.setVisibility(View.GONE);
		step11View.setVisibility(View.VISIBLE);
		step12View.setVisibility(View.GONE);
		step13View.setVisibility(View.GONE);
		step15View.setVisibility(View.GONE);
		resetStepView.setVisibility(View.GONE);
		errorStepView.setVisibility(View.GONE);
	}

	// 에러 화면에서 닫기 버튼 클릭 시
	private void onCloseClick(View view) {
		finish();
	}

	// 에러 화면에서 매장 설정으로 이동(등록 실패)
	private void onRetryAgainClick(View view) {
		openShopSetting(0);
	}

	// 에러 화면에서 취소 클릭 시(등록 실패)
	private void onCancelClick(View view) {
		finish();
	}

	// 에러 화면에서 재시도: 첫 화면으로 이동(등록 타임아웃)
	private void onRetryDeviceClick(View view) {
		stopped = false;
		step0View.setVisibility(View.GONE);
		step2View.setVisibility(View.GONE);
		step3View.setVisibility(View.GONE);
		step5View.setVisibility(View.GONE);
		step6View.setVisibility(View.GONE);
		step11View.setVisibility(View.GONE);
		step12View.setVisibility(View.GONE);
		step13View.setVisibility(View.GONE);
		step15View.setVisibility(View.GONE);
		resetStepView.setVisibility(View.GONE);
		errorStepView.setVisibility(View.GONE);

		if (installMode == 1) {
			// 등록 화면 초기화
			step0View.setVisibility(View.VISIBLE);
		} else if (installMode == 0) {
			// 해제 화면 초기화
			step11View.setVisibility(View.VISIBLE);
		}
	}

	// 에러 화면에서 리트라이 버튼 클릭
	private void onRetryDeleteClick(View view) {
		stopped = false;
		step0View.setVisibility(View.GONE);
		step2View.setVisibility(View.GONE);
		step3View.setVisibility(View.GONE);
		step5View.setVisibility(View.GONE);
		step6View.setVisibility(View.GONE);
		step11View.setVisibility(View.GONE);
		step12View.setVisibility(View.GONE);
		step13View.setVisibility(View.GONE);
		step15View.setVisibility(View.GONE);
		resetStepView.setVisibility(View.GONE);
		errorStepView.setVisibility(View.GONE);

		if (installMode == 1) {
			// 등록 화면 초기화
			step0View.setVisibility(View.VISIBLE);
		} else if (installMode == 0) {
			// 해제 화면 초기화
			step11View.setVisibility(View.VISIBLE);
		}
	}
	
	// 에러 화면에서 취소 클릭 시
	private void onFinishClick(View view) {
		finish();
	}

	// 에러 화면에서 해제 첫 화면으로 이동(해제 실패)
	private void onDeleteRetryClick(View view) {
		stopped = false;
		step0View.setVisibility(View.GONE);
		step2View.setVisibility(View.GONE);
		step3View.setVisibility(View.GONE);
		step5View.setVisibility(View.GONE);
		step6View.setVisibility(View.GONE);
		step11View.setVisibility(View.VISIBLE);
		step12View.setVisibility(View.GONE);
		step13View.setVisibility(View.GONE);
		step15View.setVisibility(View.GONE);
		resetStepView.setVisibility(View.GONE);
		errorStepView.setVisibility(View.GONE);
	}

	// 에러 화면에서 메인으로 이동(해제 실패)
	private void onCameraDeleteClick(View view) {
		stopped = true;
		goToMain();
	}

	// 에러 화면에서 닫기 클릭 시(해제 실패)
	private void onDeleteCancelClick(View view) {
		finish();
	}

	// 에러 화면에서 닫기 클릭 시(해제 타임아웃)
	private void onExitClick(View view) {
		finish();
	}

	/**
	 * Opens the camera picker for this controller and sensor; the choice comes back to
	 * onActivityResult as request 351.
	 */
	private void openCameraSelect(View view) {
		Intent intent = new Intent(this, CameraSelect5Dialog.class);
		intent.putExtra("vod_cam", controllerId);
		intent.putExtra("ss_id", sensorId);
		startActivityForResult(intent, 351);
	}

	private void clearNameInput(View view) {
		nameEditText.setText("");
		nameEditText.requestFocus();
	}

	// 장치 검색 시작 버튼
	private void onNextStepClick(View view) {
		step0View.setVisibility(View.GONE);
		showProgress(true);
		deviceAdapter.clear();
		loadControllers();
		step8View.setVisibility(View.VISIBLE);
	}

	/**
	 * The title gets " - " plus the current shop's name when a shop is selected. The back icon and
	 * the close button both go through a confirmation. A failure here is only logged, so the
	 * activity opens without these controls.
	 */
	private void initTitle() {
		try {
			String shopNameSuffix = appData.getCurrentShop() == null ? "" : " - " + appData.getCurrentShop().getShopName();
			initActionBar(R.drawable.icon_top_arrow, installMode == 1
					? getResources().getString(R.string.msg_dlock_add_title) + shopNameSuffix
					: getResources().getString(R.string.v5_dlock_delete_title_11) + shopNameSuffix);
			((TextView) findViewById(R.id.tv_step_err)).setText(installMode == 1 ? getResources().getString(R.string.msg_dlock_add_fail) : getResources().getString(R.string.msg_dlock_delete_fail));
			getIconView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					confirmExit();
				}
			});
			addMenuButton(R.drawable.btn_title_close).setOnClickListener(view -> confirmCancel(view));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 목록에서 컨트롤러 선택 시 등록 대기 요청
	private void onDeviceItemClick(AdapterView l, View v, int position, long id) {

		ContentData cd;
		try {
			cd = (ContentData) deviceAdapter.getItem(position);
			((TextView) findViewById(R.id.view_tv2)).setText(getResources().getString(R.string.v5_sensor_install_51));
			step8View.setVisibility(View.GONE);
			step2View.setVisibility(View.VISIBLE);
			controllerType = cd.getControllerType();
			ShopNotiApi.sendSensorMode("INSTALL_READY", shopId, cd.getIpcamId(), controllerType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 컨트롤러 목록 새로고침
	private void onRefreshClick(View view) {
		showProgress(true);
		deviceAdapter.clear();
		loadControllers();
	}

	/**
	 * With no current shop, the first content group's shop becomes current. The settings screen
	 * opens at the given page over a cleared back stack, and this flow closes.
	 */
	private void openShopSetting(int option) {
		if (appData.getCurrentShop() == null) {
			appData.setCurrentShop(appData.getContentGroupAt(0).getShop());
		}

		Intent intent = new Intent(this, ShopSetting5Activity.class);
		intent.putExtra("shop_id", appData.getCurrentShop().getShopId());
		intent.putExtra("shop_name", appData.getCurrentShop().getShopName());
		intent.putExtra("shop_phone", "");
		intent.putExtra("arr_shop_cam", appData.getCurrentShop().getContents());
		intent.putExtra("shop_zipcode", appData.getCurrentShop().getZipCode());
		intent.putExtra("shop_address1", appData.getCurrentShop().getAddress1());
		intent.putExtra("shop_address2", appData.getCurrentShop().getAddress2());
		intent.putExtra("page", option);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		this.finish();
	}

	/**
	 * Acts only after INSTALL_OK has set a sensorId of two or more characters. A blank name is
	 * refused with a prompt. renameMode false makes the 736 rename reply close the activity with
	 * RESULT_OK.
	 */
	private void onAddSensorClick(View view) {
		if (sensorId.trim().length() > 1) {
			String sname = nameEditText.getText().toString().trim();
			if (sname.length() < 1) {
				showMessage(getResources().getString(R.string.msg_dlock_add_name));
				nameEditText.setText("");
				nameEditText.requestFocus();
			} else {
				// 이름수정API 호출
				renameMode = false;

				ShopNotiApi.updateSensorName(sensorId, sname);

			}
		}
	}

	/**
	 * Same as onAddSensorClick, but renameMode true makes the rename reply return to the first
	 * screen so another lock can be registered.
	 */
	private void onAddSensorRenameClick(View view) {
		if (sensorId.trim().length() > 1) {
			String sname = nameEditText.getText().toString().trim();
			if (sname.length() < 1) {
				showMessage(getResources().getString(R.string.msg_dlock_add_name));
				nameEditText.setText("");
				nameEditText.requestFocus();
			} else {
				// 이름수정API 호출
				renameMode = true;

				ShopNotiApi.updateSensorName(sensorId, sname);

			}
		}
	}

	/**
	 * OK on the add-timeout screen always returns to the registration start screen, whatever the
	 * mode.
	 */
	private void onOkClick(View view) {
		stopped = false;
		step0View.setVisibility(View.VISIBLE);
		step2View.setVisibility(View.GONE);
		step3View.setVisibility(View.GONE);
		step5View.setVisibility(View.GONE);
		step6View.setVisibility(View.GONE);
		step11View.setVisibility(View.GONE);
		step12View.setVisibility(View.GONE);
		step13View.setVisibility(View.GONE);
		step15View.setVisibility(View.GONE);
		resetStepView.setVisibility(View.GONE);
		errorStepView.setVisibility(View.GONE);
	}

	/**
	 * Starts removal for the controller from the intent. The 735 reply to this command starts
	 * polling.
	 */
	private void onResetReadyClick(View view) {
		ShopNotiApi.sendSensorMode("REMOVE_READY", shopId, controllerId, controllerType);

		step11View.setVisibility(View.GONE);
		step12View.setVisibility(View.VISIBLE);
	}

	/**
	 * Closes with RESULT_OK from the removal done screen.
	 */
	private void onFinishResultClick(View view) {
		setResult(Activity.RESULT_OK);
		DoorlockAdd5Activity.this.finish();
	}
	
	/**
	 * Loads the new sensor's battery state, retrying on any network failure or unsuccessful reply
	 * for as long as the activity is not finishing or destroyed. A reply with no body ends the
	 * retries. Sensors that do not use a battery leave the battery area unchanged.
	 */
	private void requestSensorInfo() {
		if (!isFinishing() && !isDestroyed()) {
			com.milevo.toastcambiz.api.APIKt.getSensorService(API.INSTANCE).getSensorInfo(shopId, sensorId).enqueue(new Callback<SensorInfo>() {
				private void retry()
				{
					requestSensorInfo();
				}
				@Override
				public void onFailure(Call<SensorInfo> btrCall, Throwable t) {
					retry();
				}

				@Override
				public void onResponse(Call<SensorInfo> btrCall, Response<SensorInfo> btrResponse) {
					if (btrResponse.body() == null) {
						return;
					}
					Log.w("TC_CORE", btrResponse.body().toString());
					if (btrResponse.body().isSuccessful() && btrResponse.body().getSensor() != null) {
						SensorInfo.SensorInfoValue sensorData = btrResponse.body().getSensor();
						if (!sensorData.isUseBattery()) {

						} else {
							{
								findViewById(R.id.view_bettery_area_d).setVisibility(View.VISIBLE);
								LinearLayout layout = findViewById(R.id.view_battery_per_area_d);

								if (sensorData.getBatteryIcon().equalsIgnoreCase("low")) {
									layout.setBackgroundColor(getResources().getColor(R.color.n_col_c));
								} else {
									layout.setBackgroundColor(getResources().getColor(R.color.n_col_e));
								}
								// Example: battery 70 with status normal and sensor status
								// connected shows "70%", draws the normal colour and gives the bar
								// weight 70.
								int bat_i = sensorData.getBattery();

								// A low battery status forces the value to 10, so the bar keeps a
								// visible width while the status text replaces the percentage.
								if (sensorData.getBatteryStatus().equalsIgnoreCase("low")) {
									bat_i = 10;
									((TextView) findViewById(R.id.tv_sensor_battery_d)).setText(sensorData.getBatteryStatus());
								} else {
									((TextView) findViewById(R.id.tv_sensor_battery_d)).setText(String.valueOf(bat_i) + "%");
								}
								// 배터리 막대의 weight, 배터리 없음이면 0
								int weight = bat_i;
								// The sensor status is checked last, so its text and colour
								// override those set above.
								if ("connected".equalsIgnoreCase(sensorData.getSensorStatus())) {
									layout.setBackgroundColor(getResources().getColor(R.color.n_col_e));
									((TextView) findViewById(R.id.tv_sensor_battery_d)).setText(String.valueOf(bat_i) + "%");

								} else if ("batteryWarning".equalsIgnoreCase(sensorData.getSensorStatus())) {
									((TextView) findViewById(R.id.tv_sensor_battery_d)).setText("LOW");
									layout.setBackgroundColor(getResources().getColor(R.color.n_col_c));
								} else if ("disconnected".equalsIgnoreCase(sensorData.getSensorStatus())) {
									((TextView) findViewById(R.id.tv_sensor_battery_d)).setText(String.valueOf(bat_i) + "%");
									layout.setBackgroundColor(getResources().getColor(R.color.n_col_e));
								} else if ("noBattery".equalsIgnoreCase(sensorData.getSensorStatus())) {
									((TextView) findViewById(R.id.tv_sensor_battery_d)).setText("-");
									layout.setBackgroundColor(getResources().getColor(R.color.n_col_c));
									findViewById(R.id.view_bettery_area_d).setVisibility(View.VISIBLE);
									((TextView) findViewById(R.id.tv_sensor_battery_title_d)).setTextColor(getResources().getColor(R.color.n_col_c));
									weight = 0;
								}

								// The weight sizes the bar inside its parent, and noBattery leaves
								// it at 0.
								layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, weight));
							}

						}
					} else {
						requestSensorInfo();
					}
				}
			});
		}
	}

	/**
	 * items is the same list the ArrayAdapter was built on, so add and clear through the adapter
	 * change the rows that getView reads.
	 */
	public class SensorDeviceAdapter extends ArrayAdapter<ContentData> {

		private ArrayList<ContentData> items;

		public SensorDeviceAdapter(Context actCtx, ArrayList<ContentData> items) {
			super(actCtx, R.layout.item_install_camera_device, items);
			this.items = items;

		}

		/**
		 * Reuses recycled row views through ViewHolder. The thumbnail's tag records which row item
		 * it currently shows, so a bitmap that arrives after the view has been rebound to another
		 * item is dropped.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			ViewHolder holder;
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.item_install_camera_device, null);
				holder = new ViewHolder();
				holder.thumbnailView = v.findViewById(R.id.NetworkImageView_Thumb);
				holder.titleView = v.findViewById(R.id.tv_content_title);
				holder.dateView = v.findViewById(R.id.tv_content_date);
				v.findViewById(R.id.view_reg).setVisibility(View.VISIBLE);
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) (v.findViewById(R.id.view_reg).getLayoutParams());
				mlp.bottomMargin = 0;
				v.findViewById(R.id.view_reg).setLayoutParams(mlp);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				v = convertView;
			}
			try {
				ContentData cd = items.get(position);
				if (cd != null) {
					holder.titleView.setText(cd.getIpcamNickName());
					holder.dateView.setText(getResources().getString(R.string.msg_camera_regdate) + cd.getRegDateStr());
					try {
						// IOTHUB controllers get the fixed device image on a grey background
						// instead of a downloaded thumbnail.
						if (cd.getIpcamId().contains("IOTHUB_")) {
							if (iothubDrawable == null) {
								iothubDrawable = androidx.core.content.ContextCompat.getDrawable(DoorlockAdd5Activity.this, R.drawable.tcui_iothub_img_device);
							}
							holder.thumbnailView.setTag(R.id.NetworkImageView_Thumb, cd);
							holder.thumbnailView.setBackgroundColor(highlightColor);
							holder.thumbnailView.setImageDrawable(iothubDrawable);

						} else {
							// The old image is cleared before the asynchronous load so a recycled
							// view does not show the previous row's thumbnail.
							holder.thumbnailView.setBackgroundColor(Color.TRANSPARENT);
							holder.thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
							holder.thumbnailView.setImageResource(android.R.color.transparent);
							holder.thumbnailView.setTag(R.id.NetworkImageView_Thumb, cd);
							ImageLoader.INSTANCE.loadBitmap(cd.getThumbUrl(), (bitmap) -> {
								if (holder.thumbnailView.getTag(R.id.NetworkImageView_Thumb) != cd) {
									return null;
								}
								if (bitmap != null) {
									holder.thumbnailView.setImageBitmap(bitmap);
								} else {
									holder.thumbnailView.setImageResource(android.R.color.transparent);
								}
								return null;

							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return v;
		}

		class ViewHolder {
			ImageView thumbnailView;
			TextView titleView;
			TextView dateView;
		}
	}

	/**
	 * Renders the string as HTML and makes the whole text open the customer inquiry flow, which
	 * closes this activity.
	 */
	private void setLinkText(TextView textView, int id)
	{
		textView.setText(Html.fromHtml(getString(id)));
		textView.setOnClickListener(view -> onCustomerClick(view));
	}
}
