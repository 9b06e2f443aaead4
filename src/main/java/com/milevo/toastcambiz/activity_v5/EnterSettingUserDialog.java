/*
 * Shows a portrait screen that parses the "u_info" JSON extra, shows its nickName, and hands the
 * unchanged JSON string back to the caller with a menu type of 1, 2 or 3 before finishing. Parse
 * failures are caught, so the screen still opens with every button bound. Menu 1 is refused while
 * no userId was read. Close finishes without setting a result, so the caller gets Android's
 * default cancelled result.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class EnterSettingUserDialog extends BaseActivity {
    /**
     * Raw extra string; it is returned as-is in every result, even when parsing it failed.
     */
    String userInfo;
    /**
     * Starts empty and gets a value only after shopId and paycoId parse, so any earlier parse
     * failure leaves menu 1 refused.
     */
    private String userId = "";

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.v5_dialog_enter_setting_user);
        try {
            Intent intent = getIntent();
            userInfo = intent.getStringExtra("u_info");
            JSONObject object = new JSONObject(userInfo);
            // Required keys; throws when missing
            object.getString("shopId");
            object.getString("paycoId");
            // userId is optional. Its key is looked up at the top level, so when it is
            // absent userId stays empty and menu 1 is refused.
            if(object.has("userId")){
                userId = object.getString("userId");
            } else {
                userId = "";
            }
            // A missing nickName throws after userId is already set, so menu 1 can still work
            // while the name label keeps its layout text.
            String nickName = object.getString("nickName");

            TextView userNameView = findViewById(R.id.tv_user_name);

            userNameView.setText(nickName);
        } catch(Exception e){
            e.printStackTrace();
        }
        // Bound outside the try so the buttons work even when the extra is missing or malformed.
        bindClickListeners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(TaskParam param) {

    }

    private void bindClickListeners() {
        findViewById(R.id.iv_close).setOnClickListener(view -> onCloseClick(view));
        findViewById(R.id.tv_menu1).setOnClickListener(view -> onMenu1Click(view));
        findViewById(R.id.tv_menu2).setOnClickListener(view -> onMenu2Click(view));
        findViewById(R.id.tv_menu3).setOnClickListener(view -> onMenu3Click(view));
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onMenu1Click(View view) {
        if(userId.isEmpty()){
            showMessage(getResources().getString(R.string.msg_enter_noit_user_error));
        } else {
            // The caller tells the three menus apart by the "type" extra; "u_info" lets it reuse
            // the same user data.
            Intent resultData = new Intent();
            resultData.putExtra("u_info", userInfo);
            resultData.putExtra("type", 1);
            setResult(Activity.RESULT_OK, resultData);
            finish();
        }
    }

    private void onMenu2Click(View view) {
        Intent resultData = new Intent();
        resultData.putExtra("u_info", userInfo);
        resultData.putExtra("type", 2);
        setResult(Activity.RESULT_OK, resultData);
        finish();
    }

    private void onMenu3Click(View view) {
        Intent resultData = new Intent();
        resultData.putExtra("u_info", userInfo);
        resultData.putExtra("type", 3);
        setResult(Activity.RESULT_OK, resultData);
        finish();
    }
}
