/*
 * Shows a camera security-password dialog whose behavior depends on the integer viewType taken
 * from the "vtype" extra: a yes/no prompt, setting a new password, checking one, or checking and
 * then changing a password or toggling secure mode. onCreate applies the mode's layout and then
 * loads the camera record from the owned or shared camera API into contentData. Only after that
 * load does setupViews wire the buttons and fields, so every submit path can rely on contentData.
 * Requests go out through CameraTasks carrying requestToken, and replies return as EventBus
 * TaskParam events that onMessageEvent filters by that token before updating contentData,
 * AppStateManager and CVRSecureManager.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.model.CameraConfig;
import com.milevo.toastcamui.player.util.CVRSecureManager;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SecurityPassDialog extends BaseActivity {

	/**
	 * Camera record built from the API response in onCreate. It stays null until that response
	 * arrives, which is why the button listeners are only attached later in setupViews.
	 */
	private ContentData contentData = null;
	
	/**
	 * Screen mode, kept at 1 when the launching intent has no nonzero "vtype". The modes used are
	 * 1, 2, 3, 5, 6 and 11, and both applyViewTypeLayout and submitPassword branch on this value.
	 */
	private int viewType = 1;
	
	private Button okButton = null;
	private Button cancelButton = null;
	
	/**
	 * Single button shown instead of ok and cancel for non-owners in mode 1 and always in mode 11.
	 * It only closes the activity.
	 */
	private Button confirmButton = null;
	
	private EditText pass1Edit = null;	
	private EditText pass2Edit = null;
	private EditText pass3Edit = null;

	private View clearPass1View = null;
	private View clearPass2View = null;
	private View clearPass3View = null;
	
	/**
	 * Sent with each CameraTasks request and compared with valInt1 of each reply event, so a reply
	 * carrying a different token is ignored.
	 */
	private int requestToken = 0;
	
	/**
	 * Shows the clear icon beside the first field while it holds at least one character, and hides
	 * it while keeping its space when the field is empty. The next two watchers do the same for
	 * fields two and three.
	 */
	TextWatcher pass1Watcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.length() >= 1) {
				clearPass1View.setVisibility(View.VISIBLE);
			} else {
				clearPass1View.setVisibility(View.INVISIBLE);
			}
		}
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		public void afterTextChanged(Editable s) {
		}
	};
	TextWatcher pass2Watcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.length() >= 1) {
				clearPass2View.setVisibility(View.VISIBLE);
			} else {
				clearPass2View.setVisibility(View.INVISIBLE);
			}
		}
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		public void afterTextChanged(Editable s) {
		}
	};
	TextWatcher pass3Watcher = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.length() >= 1) {
				clearPass3View.setVisibility(View.VISIBLE);
			} else {
				clearPass3View.setVisibility(View.INVISIBLE);
			}
		}
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		public void afterTextChanged(Editable s) {
		}
	};
	
	/**
	 * Replaces any inserted chunk that is not made up entirely of ASCII letters and digits with an
	 * empty string, while returning null keeps the input. A paste such as "ab-1" is dropped whole,
	 * not reduced to "ab1".
	 */
	protected InputFilter passwordFilter = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			Pattern ps = Pattern.compile("^[a-zA-Z0-9]+$");
			if (!ps.matcher(source).matches()) {
				return "";
			}
			return null;
		}
	};
	
	/**
	 * Set when the reset screen returns RESULT_OK. onResume consumes it once to request a fresh
	 * secure status.
	 */
	private boolean pendingSecureRefresh = false;
	
	/**
	 * Both network paths in onCreate call this once contentData is ready, so the views get their
	 * listeners and mode texts only after the camera data exists.
	 */
	private void reloadViews() {
		setupViews();
	}
	
	/**
	 * Checks the new password and reports the first rule it fails: empty, the word null in any
	 * case, or fewer than 4 characters after trimming. Each failure moves focus to the first
	 * field. Together with the field filters, a typed password that passes has 4 to 8 letters or
	 * digits.
	 */
	private boolean validatePassword(final String txt) {
		if (txt.length() <= 0) {
			showMessage(getResources().getString(R.string.msg_security_change_re));
			pass1Edit.requestFocus();
			return false;
		}
		if (txt.trim().equalsIgnoreCase("null")) {
			showMessage(getResources().getString(R.string.msg_security_change_re));
			pass1Edit.setText("");
			pass1Edit.requestFocus();
			return false;
		}
		if (txt.trim().length() < 4) {
			showMessage(getResources().getString(R.string.msg_security_length_ck));
			pass1Edit.requestFocus();
			return false;
		}
		// passwordFilter keeps spaces from being typed. If one is present anyway, the field is
		// cleared and refocused without a message.
		if (txt.contains(" ")) {
			pass1Edit.setText("");
			pass1Edit.requestFocus();
			return false;
		}
		return true;
	}
	
	/*
	 * Returns true when the response token does not match this dialog's request token
	 */
	private boolean isPasswordChanged(NormalTaskParam np) {
		// A null event counts as a match, so the caller goes on to process it.
		if (np == null) return false;
		try {
			if (np.valInt1 != requestToken) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while reading the token counts as a mismatch, so the event is skipped.
			return true;
		}
		return false;
	}
	
	/**
	 * Runs on OK or on the IME action of the second or third field, and dispatches on viewType.
	 * Mode 1 reopens the dialog in a follow-up mode. Modes 2 and 6 (add stage) validate and set a
	 * new password. Modes 3, 5 and 6 (check stage) send the third field for checking. Mode 11 does
	 * nothing. Results arrive later in onMessageEvent.
	 */
	private void submitPassword() {
		Log.e("TC_CORE", " viewType : " + viewType + "/" + requestToken);
		String pw1 = null;
		String pw2 = null;
		switch (viewType) {
		case 1:
			// The stored password picks the next mode. If its trimmed length is at most 1, for
			// example when it is empty, mode 2 opens to set a password; otherwise mode 6 opens to
			// check it and then change it.
			String passwordForCheckSame = contentData.getUseSecPass().trim();
			this.finish();
			if (passwordForCheckSame.length() <= 1) {
				// The relaunched instance reads cam_id, cam_owner and vtype in its own onCreate
				// and computes its own requestToken.
				Intent cvrt = new Intent(this.getApplicationContext(), SecurityPassDialog.class);
				cvrt.putExtra("cam_id", contentData.getIpcamId());
				cvrt.putExtra("cam_owner", contentData.isOwner());
				cvrt.putExtra("vtype", 2);
				cvrt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(cvrt);
			} else {
				Intent cvrt = new Intent(this.getApplicationContext(), SecurityPassDialog.class);
				cvrt.putExtra("cam_id", contentData.getIpcamId());
				cvrt.putExtra("cam_owner", contentData.isOwner());
				cvrt.putExtra("vtype", 6);
				cvrt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(cvrt);
			}
			break;
		case 2:
			pw1 = pass1Edit.getText().toString();
			pw2 = pass2Edit.getText().toString();
			// The second field only has to equal the first and is not validated on its own. A
			// mismatch shows a message and clears neither field.
			if (validatePassword(pw1)) {
				if (pw1.equals(pw2)) {
					CameraTasks.setSecurePassword(contentData.getIpcamId(), pw1, requestToken);
				} else {
					showMessage(getResources().getString(R.string.msg_join_check_pw));
				}
			}
			break;
		case 3:
			pw2 = pass3Edit.getText().toString();
			CameraTasks.checkSecurePassword(contentData.getIpcamId(), pw2, requestToken);
			break;
		case 5:
			pw2 = pass3Edit.getText().toString();
			CameraTasks.checkSecurePassword(contentData.getIpcamId(), pw2, requestToken);
			break;
		case 6:
			// Mode 6 has two stages on one screen. While the check area is visible, the old
			// password is verified. After a successful check, onMessageEvent swaps in the add
			// area, so the next submit sets the new password.
			if (findViewById(R.id.view_pass_ck_area).getVisibility() == View.VISIBLE) {
				pw2 = pass3Edit.getText().toString();
				CameraTasks.checkSecurePassword(contentData.getIpcamId(), pw2, requestToken);
			} else {
				pw1 = pass1Edit.getText().toString();
				pw2 = pass2Edit.getText().toString();
				if (validatePassword(pw1)) {
					if (pw1.equals(pw2)) {
						CameraTasks.setSecurePassword(contentData.getIpcamId(), pw1, requestToken);
					} else {
						showMessage(getResources().getString(R.string.msg_join_check_pw));
					}
				}
			}
			break;
		case 11:
			break;
		}
	}
	
	/*
	 * Setup View Listener
	 */
	private void setupViews() {
		// addTextChangedListener adds to a field's list instead of replacing it, so each further
		// call to this method registers the watchers again.
		pass1Edit = findViewById(R.id.edit_pass1);
		pass2Edit = findViewById(R.id.edit_pass2);
		pass3Edit = findViewById(R.id.edit_pass3);
		
		clearPass1View = findViewById(R.id.view_clear_pass1);
		clearPass2View = findViewById(R.id.view_clear_pass2);
		clearPass3View = findViewById(R.id.view_clear_pass3);
		
		// Each field accepts at most 8 characters, letters and digits only. The filters run in
		// array order: the character check first, then the length limit.
		pass1Edit.setFilters(new InputFilter[] { passwordFilter, new InputFilter.LengthFilter(8) });
		pass2Edit.setFilters(new InputFilter[] { passwordFilter, new InputFilter.LengthFilter(8) });
		pass3Edit.setFilters(new InputFilter[] { passwordFilter, new InputFilter.LengthFilter(8) });
		
		pass1Edit.addTextChangedListener(pass1Watcher);
		pass2Edit.addTextChangedListener(pass2Watcher);
		pass3Edit.addTextChangedListener(pass3Watcher);
		
		clearPass1View.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pass1Edit.setText("");
				pass1Edit.requestFocus();
			}
		});
		clearPass2View.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pass2Edit.setText("");
				pass2Edit.requestFocus();
			}
		});
		clearPass3View.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pass3Edit.setText("");
				pass3Edit.requestFocus();
			}
		});
		
		// Because these buttons are wired here and not in onCreate, they do nothing until the
		// camera record has loaded.
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submitPassword();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		// The IME action on the first field only moves focus to the second field; the second and
		// third fields submit directly.
		pass1Edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				pass2Edit.requestFocus();
				return true;
			}
		});
		pass2Edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				submitPassword();
				return true;
			}
		});
		pass3Edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				submitPassword();
				return true;
			}
		});
		
		// Sets the mode texts that need contentData. In mode 1, owners get a yes/no question
		// naming the camera nickname, while non-owners see only the confirm button. In mode 3, the
		// prompt differs for owners and non-owners.
		switch (viewType) {
		case 1:
			if (contentData.isOwner()) {
				((TextView) findViewById(R.id.tv_msg_long_sub)).setText(String.format(getResources().getString(R.string.security_dialog_msg_2), contentData.getIpcamNickName()));
				((TextView) findViewById(R.id.tv_msg_long_sub)).setVisibility(View.VISIBLE);

				okButton.setText(getResources().getString(R.string.msg_button_yes));
				cancelButton.setText(getResources().getString(R.string.msg_button_no));
			} else {

				((TextView) findViewById(R.id.tv_msg_long_sub)).setVisibility(View.GONE);

				okButton.setVisibility(View.GONE);
				cancelButton.setVisibility(View.GONE);

				confirmButton.setVisibility(View.VISIBLE);
			}
			break;
		case 3:
			if (contentData.isOwner()) {
				((TextView) findViewById(R.id.tv_msg_check_pass)).setText(getResources().getString(R.string.msg_security_view));
			} else {
				((TextView) findViewById(R.id.tv_msg_check_pass)).setText(getResources().getString(R.string.msg_security_view2));
			}
			break;
		}
	}
	
	/**
	 * Called in onCreate before any camera data exists, so it uses only resources and views. It
	 * hides all three content areas first, then shows the one for the current mode and sets the
	 * title, keyboard and button labels. Any mode not listed leaves every area hidden.
	 */
	private void applyViewTypeLayout() {

		findViewById(R.id.view_text_area).setVisibility(View.GONE);
		findViewById(R.id.view_pass_add_area).setVisibility(View.GONE);
		findViewById(R.id.view_pass_ck_area).setVisibility(View.GONE);
		switch (viewType) {
		case 1:
			((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.security_dialog_title));
			// In the text-only modes 1 and 11, the fields are disabled and the keyboard hidden.
			// The case-0 branch of onMessageEvent re-enables the fields when the window gains
			// focus.
			findViewById(R.id.edit_pass1).setEnabled(false);
			findViewById(R.id.edit_pass2).setEnabled(false);
			findViewById(R.id.edit_pass3).setEnabled(false);
			hideKeyboard((EditText) findViewById(R.id.edit_pass1));
			findViewById(R.id.view_text_area).setVisibility(View.VISIBLE);
			break;
		case 2: // set secret pass
			((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.security_dialog_title));
			findViewById(R.id.view_pass_add_area).setVisibility(View.VISIBLE);
			showKeyboard((EditText) findViewById(R.id.edit_pass1));
			okButton.setText(getResources().getString(R.string.msg_button_ok));
			cancelButton.setText(getResources().getString(R.string.msg_button_cancel));
			break;
		case 3: // check pass
			((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.security_dialog_title2));
			findViewById(R.id.view_pass_ck_area).setVisibility(View.VISIBLE);
			showKeyboard((EditText) findViewById(R.id.edit_pass3));
			okButton.setText(getResources().getString(R.string.msg_button_ok));
			cancelButton.setText(getResources().getString(R.string.msg_button_cancel));
			break;
		// Mode 5 leaves the title from the layout and only changes the prompt above the check
		// field.
		case 5: // change key
			((TextView) findViewById(R.id.tv_msg_check_pass)).setText(getResources().getString(R.string.msg_security_ckeck));
			findViewById(R.id.view_pass_ck_area).setVisibility(View.VISIBLE);
			showKeyboard((EditText) findViewById(R.id.edit_pass3));
			okButton.setText(getResources().getString(R.string.msg_button_ok));
			cancelButton.setText(getResources().getString(R.string.msg_button_cancel));
			break;
		case 6: // change key - 2
			((TextView) findViewById(R.id.tv_msg_check_pass)).setText(getResources().getString(R.string.msg_security_change1));
			findViewById(R.id.view_pass_ck_area).setVisibility(View.VISIBLE);
			showKeyboard((EditText) findViewById(R.id.edit_pass3));
			okButton.setText(getResources().getString(R.string.msg_button_ok));
			cancelButton.setText(getResources().getString(R.string.msg_button_cancel));
			break;
		case 11:
			((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.security_dialog_title));
			findViewById(R.id.edit_pass1).setEnabled(false);
			findViewById(R.id.edit_pass2).setEnabled(false);
			findViewById(R.id.edit_pass3).setEnabled(false);
			hideKeyboard((EditText) findViewById(R.id.edit_pass1));
			findViewById(R.id.view_text_area).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_msg_long_sub)).setVisibility(View.GONE);
			okButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			// Mode 11 repeats the mode-1 setup but always uses the confirm-only layout, then falls
			// into default, which does nothing more.
			confirmButton.setVisibility(View.VISIBLE);
		default:
			break;
		}
	}
	
	/**
	 * Shown when a check reply in onMessageEvent is not ok. Both variants offer retry, which
	 * clears and refocuses the check field. Owners may instead open the reset screen, while
	 * non-owners can only cancel and close.
	 */
	private void showPasswordErrorDialog() {
		if (contentData.isOwner()) {
			AlertDialog.Builder adBuilder = new AlertDialog.Builder(this);
			adBuilder.setTitle(getResources().getString(R.string.msg_security_pass_err_title));
			adBuilder.setMessage(getResources().getString(R.string.msg_security_pass_err));
			adBuilder.setPositiveButton(getResources().getString(R.string.act_diaolg_retry), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					pass3Edit.setText("");
					pass3Edit.requestFocus();

				}
			});
			adBuilder.setNegativeButton(getResources().getString(R.string.act_dialog_reset), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					hideKeyboard(pass3Edit);
					Intent setSecureIp = null;
					// Both branches open ScrollerActivity; only the go_view value differs, 12 or
					// 5, depending on the country check in UserConfig.
					if (UserConfig.instance.isJapanCountry(SecurityPassDialog.this)) {
						setSecureIp = new Intent(SecurityPassDialog.this, ScrollerActivity.class);
						setSecureIp.putExtra("go_view", 12);
					} else {
						setSecureIp = new Intent(SecurityPassDialog.this, ScrollerActivity.class);
						setSecureIp.putExtra("go_view", 5);
					}
					// Request code 13605 ties this launch to the matching test in
					// onActivityResult.
					startActivityForResult(setSecureIp, 13605);
				}
			});
			adBuilder.show();
		} else {
			AlertDialog.Builder adBuilder = new AlertDialog.Builder(this);
			adBuilder.setTitle(getResources().getString(R.string.msg_security_pass_err_title));
			adBuilder.setMessage(getResources().getString(R.string.msg_security_pass_err2));
			adBuilder.setPositiveButton(getResources().getString(R.string.act_diaolg_retry), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					pass3Edit.setText("");
					pass3Edit.requestFocus();

				}
			});
			adBuilder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			adBuilder.show();
		}
	}
	
	/**
	 * Shared by the success paths of the reply handler. The message is shown before the activity
	 * closes, and any exception is only logged.
	 */
	private void showSuccessAndFinish() {
		try {
			showMessage(getResources().getString(R.string.msg_security_setting_ok));
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a RESULT_OK reply to the reset request is handled here: the camera is dropped from
		// CVRSecureManager and a status refresh is queued for onResume, which Android runs after
		// this callback. Other results go to the base class.
		if (resultCode == Activity.RESULT_OK && requestCode == 13605) {
			CVRSecureManager.INSTANCE.removeSecureCameraId(contentData.getIpcamId());
			pendingSecureRefresh = true;
		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.n_dialog_security_pass);
		
		appData = AppStateManager.getInstance();
		
		// The token is the sum of the current hour, minute, second and millisecond, each read from
		// a fresh Calendar. At 14:30:05.250 it is 14 + 30 + 5 + 250 = 299, and it ranges from 0 to
		// 23 + 59 + 59 + 999 = 1140.
		requestToken = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) 
				+ Calendar.getInstance().get(Calendar.MINUTE) 
				+ Calendar.getInstance().get(Calendar.SECOND) 
				+ Calendar.getInstance().get(Calendar.MILLISECOND);
		
		// An absent or zero vtype keeps the default mode 1.
		int vtype = getIntent().getIntExtra("vtype", 0);
		if (vtype != 0) {
			viewType = vtype;
		}
		
		// A failure in these lookups is only logged. The buttons are used later by
		// applyViewTypeLayout and setupViews.
		try {
			findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					finish();
				}
			});
			okButton = findViewById(R.id.bt_ok);
			cancelButton = findViewById(R.id.bt_cancel);
			confirmButton = findViewById(R.id.bt_conf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String id = getIntent().getStringExtra("cam_id");
		boolean ownercamera = getIntent().getBooleanExtra("cam_owner", false);

		// The layout is applied at once, so the dialog shows its mode while the camera request is
		// in flight.
		applyViewTypeLayout();
		
		// Owned cameras load from the camera service and then from the camera config. Shared
		// cameras load from the shared-camera service only, so their secure mode is not read here.
		if (ownercamera) {
			APIKt.getCameraService(API.INSTANCE)
					.getCameraRaw(id).enqueue(new retrofit2.Callback<String>() {
				@Override
				public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
					if (response.isSuccessful() &&
							response.body() != null) {
						try {
							String apiResult = response.body();
							JSONObject jsonObject = new JSONObject(apiResult);
							// The event flag is true when streamStatus is "on" or recordType is
							// "event". A missing streamStatus leaves it false before the
							// recordType test runs.
							boolean motionCheck = false;
							try {
								if ("on".equalsIgnoreCase(jsonObject.getString("streamStatus").trim())) {
									motionCheck = true;
								}
							} catch (Exception e) {
								motionCheck = false;
							}
							String preType = "";
							try {
								if (jsonObject.has("recordType")) {
									preType = jsonObject.getString("recordType");
								}
								if (preType.equalsIgnoreCase("event")) {
									motionCheck = true;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							boolean phoneEvent = motionCheck;
							
							// controlStatus sets two flags. "on", "CS" and "rds" make connection
							// and PTZ true, "rde" makes both false, any other value gives
							// connection false and PTZ true, and a missing key makes both false.
							boolean phoneConn = false;
							boolean ptzCheck = false;
							try {
								if ("on".equalsIgnoreCase(jsonObject.getString("controlStatus").trim())
										|| "CS".equalsIgnoreCase(jsonObject.getString("controlStatus").trim())) {
									phoneConn = true;
									ptzCheck = true;
								} else if ("rde".equalsIgnoreCase(jsonObject.getString("controlStatus").trim())) {
									phoneConn = false;
									ptzCheck = false;
								} else if ("rds".equalsIgnoreCase(jsonObject.getString("controlStatus").trim())) {
									phoneConn = true;
									ptzCheck = true;
								} else {
									phoneConn = false;
									ptzCheck = true;
								}
							} catch (Exception e) {
								phoneConn = false;
								ptzCheck = false;
							}
							boolean phoneSound = false;
							try {
								phoneSound = "on".equalsIgnoreCase(jsonObject.getString("streamStatusConfig").trim());
							} catch (Exception e) {
								phoneSound = false;
							}
							
							String serviceType = "";
							// This test searches the whole serialized JSON text, not only its
							// keys. If the word appears without a top-level serviceType key,
							// getString throws, and the outer catch closes the dialog with the
							// retry message.
							if (jsonObject.toString().contains("serviceType")) {
								serviceType = jsonObject.getString("serviceType");
							}

							long cloudExpireTime = 0;
							if (jsonObject.has("saveEndDate")) {
								cloudExpireTime = jsonObject.getLong("saveEndDate");
							}
							// When cloud is false, the service type becomes "n/a" and the expiry
							// becomes 0, whatever was read above.
							if (jsonObject.has("cloud") && jsonObject.getBoolean("cloud") == false) {
								serviceType = "n/a";
								cloudExpireTime = 0;
							}
							
							// id, labelName and regDate are required, and a missing one throws
							// into the outer catch. A regDate of 0 or less is replaced by the
							// current time.
							contentData = new ContentData(jsonObject.getString("id"), 
									jsonObject.getString("labelName"), 
									jsonObject.toString().contains("thumbnailPath") ? jsonObject.getString("thumbnailPath") : "",
									phoneEvent, 
									phoneConn, 
									phoneSound, 
									ptzCheck, 
									1, 
									true, 
									serviceType, 
									cloudExpireTime,
									jsonObject.getLong("regDate") > 0 ? new Date(jsonObject.getLong("regDate")) : new Date());						
							
							if (jsonObject.has("isBleSupport")) {
								contentData.setUsesBle(jsonObject.getInt("isBleSupport") == 1);
							} 
							// serialNo is used only when it is longer than 4 characters after
							// trimming. "AB12" has 4, so it falls back to the camera id.
							if (jsonObject.has("serialNo") && jsonObject.getString("serialNo").trim().length() > 4) {
								contentData.setSerialId(jsonObject.getString("serialNo"));
							} else {
								contentData.setSerialId(contentData.getIpcamId());
							}
							String deviceMode = "";
							if (jsonObject.has("recordType")) {
								deviceMode = jsonObject.getString("recordType");
							}
							// Without recorderType, the recording type defaults to "cvr" with an
							// empty mode, and any recordType is ignored.
							if (jsonObject.has("recorderType")) {
								contentData.setRecType(jsonObject.getString("recorderType"), deviceMode);
							} else {
								contentData.setRecType("cvr", "");
							}
						} catch (Exception e) {
							e.printStackTrace();
							showMessage(getString(R.string.tcui_msg_loading_wait_retry));
							finish();
							return;
						}
						// This second request runs only after contentData was built. It sets the
						// secure flag, and the views load whether it succeeds or fails.
						APIKt.getCameraConfigService(API.INSTANCE)
								.getCameraConfig(id).enqueue(new retrofit2.Callback<CameraConfig>() {
							@Override
							public void onResponse(retrofit2.Call<CameraConfig> call, retrofit2.Response<CameraConfig> response) {
								try {
									// secureMode "ON" in any case enables security. The id is
									// added to CVRSecureManager whenever this line completes,
									// whether the mode is on or off. A null body or missing
									// secureMode throws, so the flag is cleared and the id
									// removed.
									contentData.setUseSec(response.body().getSecureMode().equalsIgnoreCase("ON") ? true : false);
									CVRSecureManager.INSTANCE.addSecureCameraId(id);
								} catch (Exception e) {
									contentData.setUseSec(false);
									CVRSecureManager.INSTANCE.removeSecureCameraId(id);
								}
								reloadViews();
							}
							@Override
							public void onFailure(retrofit2.Call<CameraConfig> call, Throwable t) {
								// On failure, the secure flag is left as the ContentData
								// constructor set it.
								reloadViews();
							}
						});
					} else {
						showMessage(getString(R.string.tcui_msg_loading_wait_retry));
						finish();
					}
				}
				@Override
				public void onFailure(retrofit2.Call<String> call, Throwable t) {
					showMessage(getString(R.string.tcui_msg_loading_wait_retry));
					finish();
				}
			});
		} else {
			// The shared-camera parse matches the owned-camera parse above field for field, then
			// loads the views directly without a config request.
			APIKt.getSharedCameraService(API.INSTANCE)
					.getSharedCameraString(id).enqueue(new retrofit2.Callback<String>() {
				@Override
				public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
					if (response.isSuccessful() &&
							response.body() != null) {
						try {
							String apiResult = response.body();
							JSONObject jsonObject = new JSONObject(apiResult);
							boolean motionCheck = false;
							try {
								if ("on".equalsIgnoreCase(jsonObject.getString("streamStatus").trim())) {
									motionCheck = true;
								}
							} catch (Exception e) {
								motionCheck = false;
							}
							String preType = "";
							try {
								if (jsonObject.has("recordType")) {
									preType = jsonObject.getString("recordType");
								}
								if (preType.equalsIgnoreCase("event")) {
									motionCheck = true;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							boolean phoneEvent = motionCheck;
							
							boolean phoneConn = false;
							boolean ptzCheck = false;
							try {
								if ("on".equalsIgnoreCase(jsonObject.getString("controlStatus").trim())
										|| "CS".equalsIgnoreCase(jsonObject.getString("controlStatus").trim())) {
									phoneConn = true;
									ptzCheck = true;
								} else if ("rde".equalsIgnoreCase(jsonObject.getString("controlStatus").trim())) {
									phoneConn = false;
									ptzCheck = false;
								} else if ("rds".equalsIgnoreCase(jsonObject.getString("controlStatus").trim())) {
									phoneConn = true;
									ptzCheck = true;
								} else {
									phoneConn = false;
									ptzCheck = true;
								}
							} catch (Exception e) {
								phoneConn = false;
								ptzCheck = false;
							}
							boolean phoneSound = false;
							try {
								phoneSound = "on".equalsIgnoreCase(jsonObject.getString("streamStatusConfig").trim());
							} catch (Exception e) {
								phoneSound = false;
							}
							
							String serviceType = "";
							if (jsonObject.toString().contains("serviceType")) {
								serviceType = jsonObject.getString("serviceType");
							}

							long cloudExpireTime = 0;
							if (jsonObject.has("saveEndDate")) {
								cloudExpireTime = jsonObject.getLong("saveEndDate");
							}
							if (jsonObject.has("cloud") && jsonObject.getBoolean("cloud") == false) {
								serviceType = "n/a";
								cloudExpireTime = 0;
							}
							
							contentData = new ContentData(jsonObject.getString("id"), 
									jsonObject.getString("labelName"), 
									jsonObject.toString().contains("thumbnailPath") ? jsonObject.getString("thumbnailPath") : "",
									phoneEvent, 
									phoneConn, 
									phoneSound, 
									ptzCheck, 
									1, 
									true, 
									serviceType, 
									cloudExpireTime,
									jsonObject.getLong("regDate") > 0 ? new Date(jsonObject.getLong("regDate")) : new Date());
							if (jsonObject.has("isBleSupport")) {
								contentData.setUsesBle(jsonObject.getInt("isBleSupport") == 1);
							}
							if (jsonObject.has("serialNo") && jsonObject.getString("serialNo").trim().length() > 4) {
								contentData.setSerialId(jsonObject.getString("serialNo"));
							} else {
								contentData.setSerialId(contentData.getIpcamId());
							}
							
							String deviceMode = "";
							if (jsonObject.has("recordType")) {
								deviceMode = jsonObject.getString("recordType");
							}
							if (jsonObject.has("recorderType")) {
								contentData.setRecType(jsonObject.getString("recorderType"), deviceMode);
							} else {
								contentData.setRecType("cvr", "");
							}
						} catch (Exception e) {
							e.printStackTrace();
							showMessage(getString(R.string.tcui_msg_loading_wait_retry));
							finish();
							return;
						}
						reloadViews();
					} else {
						showMessage(getString(R.string.tcui_msg_loading_wait_retry));
						finish();
					}
				}
				@Override
				public void onFailure(retrofit2.Call<String> call, Throwable t) {
					showMessage(getString(R.string.tcui_msg_loading_wait_retry));
					finish();
				}
			});
		}
	}
	
	/**
	 * Receives task results on the main thread. Type-41 events for functions 56 to 59 only show
	 * the retry message. Other events dispatch on their function type, and for 56 to 59 are
	 * skipped unless the token matches and jsonString is not blank. A reply counts as ok when its
	 * codeLabel field equals okLabel, ignoring case.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam event) {
		if (event != null) {
			try {
				if (event.getType() == 41) {
					switch (event.getFuntinType()) {
					case 56:
					case 57:
					case 58:
					case 59:
						showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						break;
					default:
						break;
					}
					return;
				}
				switch (event.getFuntinType()) {
				case 56:
					// The cast expects a NormalTaskParam. Any other TaskParam subclass throws
					// ClassCastException, which the outer catch logs.
					if (isPasswordChanged((NormalTaskParam) event)) break;

					if (event.jsonString.trim().length() > 0) {
						try {
							JSONObject jsonO = new JSONObject(event.jsonString);
							if (jsonO.getString(codeLabel).equalsIgnoreCase(okLabel)) {
								// onoff picks the direction. On marks the camera secure in
								// contentData, CVRSecureManager and the current content, and
								// stores false under the camera id. Off only removes the secure
								// marking from the manager and contentData.
								if (((NormalTaskParam) event).onoff) {
									contentData.setUseSec(true);
									CVRSecureManager.INSTANCE.addSecureCameraId(contentData.getIpcamId());
									AppStateManager.getInstance().getCurrentContent().setUseSec(true);
									AppStateManager.getInstance().putBoolean(contentData.getIpcamId(), false);
								} else {
									CVRSecureManager.INSTANCE.removeSecureCameraId(contentData.getIpcamId());
									contentData.setUseSec(false);
								}
								showSuccessAndFinish();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case 57:
					if (isPasswordChanged((NormalTaskParam) event)) break;

					if (event.jsonString.trim().length() > 0) {
						try {
							JSONObject jsonO = new JSONObject(event.jsonString);
							if (jsonO.getString(codeLabel).equalsIgnoreCase(okLabel)) {
								// An ok reply stores valString as the password on
								// AppStateManager's current content, not on contentData. A non-ok
								// reply shows the mismatch message and keeps the dialog open.
								AppStateManager.getInstance().getCurrentContent().setUseSecPass(event.valString);
								AppStateManager.getInstance().getCurrentContent().setUseSec(true);
								AppStateManager.getInstance().putBoolean(contentData.getIpcamId(), false);
								showSuccessAndFinish();
							} else {
								showMessage(getResources().getString(R.string.msg_join_check_pw));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case 58:
					if (isPasswordChanged((NormalTaskParam) event)) break;

					if (event.jsonString.trim().length() > 0) {
						try {
							JSONObject jsonO = new JSONObject(event.jsonString);
							if (jsonO.getString(codeLabel).equalsIgnoreCase(okLabel)) {
								// An ok check continues by mode: mode 3 returns RESULT_OK and
								// closes, mode 5 sends the secure-mode toggle, and mode 6 switches
								// to the new-password stage. Other modes do nothing.
								switch (viewType) {
								case 3:
									AppStateManager.getInstance().putBoolean(contentData.getIpcamId(), false);
									showMessage(getResources().getString(R.string.msg_security_setting_ok));
									setResult(Activity.RESULT_OK);
									finish();
									break;
								case 5:
									// secureOn is the inverse of isUseSec(), so a camera currently
									// secured is switched off and an unsecured one switched on.
									boolean secureOn = true;
									if (contentData.isUseSec()) {
										secureOn = false;
									}
									// Forwards the event's valString as the password argument with
									// this dialog's token; the reply comes back through the
									// case-56 branch.
									CameraTasks.setSecureMode(contentData.getIpcamId(), event.valString, secureOn, requestToken);
									break;
								case 6:
									((TextView) findViewById(R.id.tv_msg_add_pass)).setText(getResources().getString(R.string.msg_security_change2));
									findViewById(R.id.view_pass_ck_area).setVisibility(View.GONE);
									findViewById(R.id.view_pass_add_area).setVisibility(View.VISIBLE);
									break;
								}
							} else {
								// A non-ok check opens the error dialog in every mode.
								showPasswordErrorDialog();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case 59:
					if (isPasswordChanged((NormalTaskParam) event)) break;

					if (event.jsonString.trim().length() > 0) {
						try {
							JSONObject jsonO = new JSONObject(event.jsonString);
							if (jsonO.getString(codeLabel).equalsIgnoreCase(okLabel)) {
								// An ok reply clears the stored password on the current content
								// and closes the dialog. A non-ok reply changes nothing and leaves
								// the dialog open.
								AppStateManager.getInstance().putBoolean(contentData.getIpcamId(), false);
								AppStateManager.getInstance().getCurrentContent().setUseSecPass("");
								showSuccessAndFinish();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				// The 500 ms sleep runs on the main thread before the fields are re-enabled. This
				// undoes the disabling done in onPause and in modes 1 and 11.
				case 0:
					try {
						TimeUnit.MILLISECONDS.sleep(500);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						findViewById(R.id.edit_pass1).setEnabled(true);
						findViewById(R.id.edit_pass2).setEnabled(true);
						findViewById(R.id.edit_pass3).setEnabled(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The fields stay disabled while the activity is paused and are re-enabled only by the
		// case-0 event.
		findViewById(R.id.edit_pass1).setEnabled(false);
		findViewById(R.id.edit_pass2).setEnabled(false);
		findViewById(R.id.edit_pass3).setEnabled(false);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (pendingSecureRefresh) {
				CameraTasks.requestSecureStatus(contentData.getIpcamId(), requestToken);
			}
			// The flag is cleared on every resume, whether or not the request was sent or threw.
			pendingSecureRefresh = false;
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Posts a NormalTaskParam built with 0 on every focus gain. The case-0 branch of
			// onMessageEvent is the handler that re-enables the fields.
			EventBus.getDefault().post(new NormalTaskParam(0));
		}
	}
}
