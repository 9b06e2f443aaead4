/*
 * Shows a GPS message layout as a window anchored near the bottom of the screen. Only the first
 * button sets RESULT_OK. The close icon and the second button just finish, so the caller receives
 * the activity default, RESULT_CANCELED.
 */
package com.milevo.toastcambiz.activity_v3;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.milevo.toastcambiz.R;

public class MessageGpsDialog extends Activity {

    private void onCloseClick(View v) {
        finish();
    }

    private void onButton1Click(View v) {
        setResult(RESULT_OK);
        finish();
    }

    private void onButton2Click(View v) {
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        // Runs once the decor view has window layout params. With BOTTOM gravity, y lifts the
        // window 150 pixels above the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.y = 150;
        getWindowManager().updateViewLayout(decorView, layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_message_gps);

        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.bt_1).setOnClickListener(v -> onButton1Click(v));
        findViewById(R.id.bt_2).setOnClickListener(v -> onButton2Click(v));
    }
}
