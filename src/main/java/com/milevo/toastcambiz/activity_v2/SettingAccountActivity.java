/*
 * An account settings screen. It has a firmware-upgrade toggle stored in PlayerPreferences,
 * password and account-deletion entries whose flow depends on UserConfig's Japan check, a privacy
 * entry, and a cloud/product entry routed by the view's tag. onCreate sets the layout, sets up the
 * toggle, calls refreshSettings and then binds listeners, including ones on the inherited
 * deleteAccountLayout and cameraProductInfoLayout. onActivityResult offers each result to
 * AuthManager before passing it to the superclass.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.setting.cloud.SettingCloudActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamui.auth.AuthManager;
import com.milevo.toastcamui.player.util.PlayerPreferences;

public class SettingAccountActivity extends AccountSettingActivity {

	/**
	 * Assigned in initFirmwareToggle; updateToggleImage dereferences it, so it must not run before
	 * that.
	 */
	private ImageView firmwareToggle;

	private void onPaycoUserClick(View v){
		// In Japan, AuthManager runs the password change itself. Otherwise PaycoWebActivity opens
		// with go_view 2 and request code 13590, and its result comes back through
		// onActivityResult.
		if(UserConfig.instance.isJapanCountry(SettingAccountActivity.this)){
			AuthManager.INSTANCE.startPasswordChange(SettingAccountActivity.this);
		} else {
			Intent intent = new Intent(SettingAccountActivity.this, PaycoWebActivity.class);
			intent.putExtra("go_view", 2);
			startActivityForResult(intent,13590);
		}
	}

	private void onPaycoPrivacyClick(View v){
		Intent intent = new Intent(SettingAccountActivity.this, SettingAccPriActivity.class);
		startActivity(intent);
	}

	private void updateToggleImage(){
		// The image is derived from the stored preference each time, not from a cached field, so
		// it always matches what was last saved.
		firmwareToggle.setImageResource(
			PlayerPreferences.INSTANCE.getFirmwareUpgrade(this)
				? R.drawable.btn_list_toggle_on
				: R.drawable.btn_list_toggle_off);
	}

	private void initFirmwareToggle() {
		firmwareToggle = findViewById(R.id.ImageView_FirmwareUpgrade_OnOff);
		updateToggleImage();
		firmwareToggle.setOnClickListener(this::onToggleClick);
	}
	
	private void bindClickListeners2() {
		deleteAccountLayout.setOnClickListener(this::onAccountClick);
		cameraProductInfoLayout.setOnClickListener(this::onCloudClick);
		findViewById(R.id.LinearLayout_Payco_User).setOnClickListener(this::onPaycoUserClick);
		findViewById(R.id.LinearLayout_Payco_privacy).setOnClickListener(this::onPaycoPrivacyClick);
	}

	private void onToggleClick(View v) {
		// Reads, inverts, writes, then redraws; for example, a stored true is written as false and
		// the off image is shown.
		boolean enabled = PlayerPreferences.INSTANCE.getFirmwareUpgrade(this);
		PlayerPreferences.INSTANCE.setFirmwareUpgrade(this, !enabled);

		updateToggleImage();
	}

	private void onAccountClick(View v) {
		if(!UserConfig.instance.isJapanCountry(SettingAccountActivity.this)){
			// Outside Japan, account deletion is delegated to ScrollerActivity with go_view 3 and
			// request code 13594.
			Intent intent = new Intent(SettingAccountActivity.this, ScrollerActivity.class);
			intent.putExtra("go_view", 3);
			startActivityForResult(intent, 13594);
		} else {
			// In Japan, a password check with request code 1024 comes first. On success a
			// confirmation dialog appears: the positive button calls finishLogout and cancel only
			// dismisses it. On failure nothing happens.
			AuthManager.INSTANCE.checkPassword(this, 1024, new AuthManager.OnAuthListener() {
				@Override
				public void onSuccess() {
					AlertDialog.Builder builder = new AlertDialog.Builder(SettingAccountActivity.this);
					builder.setTitle(getResources().getString(R.string.setting_account_delete_payco_account));
					String message = getResources().getString(R.string.setting_account_delete_account_m3);
					// Html.fromHtml renders any HTML markup contained in the resource text.
					builder.setMessage(Html.fromHtml(String.format(message)));
					builder.setPositiveButton(getResources().getString(R.string.setting_account_delete_payco_account), (dialog, whichButton) -> {
						finishLogout();
					});
					builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
					builder.show();
				}

				@Override
				public void onFailure() {
					return;
				}
			});
		}
	}

	private void onCloudClick(View v) {
		try {
			Object tag = v.getTag();

			if(tag != null) {
				// A tag of any other type throws ClassCastException, which is caught below and
				// printed, so no screen opens.
				ContentData data = (ContentData) tag;
				// The tapped content is stored on appData before any activity is started.
				appData.setCurrentContent(data);

				if(data.isServiceNotUsed()) {
					Intent i = new Intent(this, SettingCloudActivity.class);
					// With SINGLE_TOP plus CLEAR_TOP, an existing instance in the task has the
					// activities above it cleared and receives this intent instead of a new copy
					// being created.
					i.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP );
					startActivity(i);
				} else {
					Intent i = new Intent(this, SettingCloudActivity.class);
					i.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP );
					startActivity(i);
				}
			} else {
				// When the layout carries no tag, the product screen opens instead of the cloud
				// settings.
				Intent i = new Intent(this, CamProductActivity.class);
				i.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP );
				startActivity(i);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// AuthManager returns true when the result belongs to it; in that case the superclass
		// never sees the result.
		if (AuthManager.INSTANCE.onActivityResult(requestCode, resultCode, data)) {
			return;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.n_activity_setting);
		initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.setting_account_my_account));
		getIconView().setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The toggle is set up before refreshSettings, and listeners are bound last, after the
		// layouts they use are in place.
		initFirmwareToggle();
        refreshSettings();
		bindClickListeners2();
	}
	
	
}
