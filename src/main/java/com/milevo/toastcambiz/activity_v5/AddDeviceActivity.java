/*
 * Popup for choosing a kind of device to add; the choice goes back to the caller as an int
 * "select" extra with RESULT_OK, then the popup closes. DeviceFeatures checks decide which
 * optional rows and their divider lines are shown, while the camera row is never hidden.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceActivity extends BaseActivity
{
    /**
     * The option handlers differ only in the code they return: camera 1, sensor 2, enter 3, POS 5,
     * dlock 6, DID 7.
     */
    private void onCameraSelected (View view)
    {
        Intent intent   = new Intent();
        intent.putExtra("select",  1);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onSensorSelected (View view)
    {
        Intent intent   = new Intent();
        intent.putExtra("select",  2);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onEnterSelected (View view)
    {
        Intent intent   = new Intent();
        intent.putExtra("select",  3);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onPosSelected (View view)
    {
        Intent intent   = new Intent();
        intent.putExtra("select",  5);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onDlockSelected (View view)
    {
        Intent intent   = new Intent();
        intent.putExtra("select",  6);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onDidSelected (View view)
    {
        Intent intent   = new Intent();
        intent.putExtra("select",  7);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v5_popup_add_device);

        // Each optional row is shown or hidden together with its divider line, so a hidden option
        // leaves no stray separator.
        if (DeviceFeatures.isPosEnabled())
        {
            findViewById(R.id.view_pos_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_pos).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.view_pos_area).setVisibility(View.GONE);
            findViewById(R.id.view_line_pos).setVisibility(View.GONE);
        }

        if (DeviceFeatures.isEnterEnabled())
        {
            findViewById(R.id.view_enter_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_enter).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.view_enter_area).setVisibility(View.GONE);
            findViewById(R.id.view_line_enter).setVisibility(View.GONE);
        }

        if (DeviceFeatures.isDlockEnabled())
        {
            findViewById(R.id.view_dlock_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_dlock).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.view_dlock_area).setVisibility(View.GONE);
            findViewById(R.id.view_line_dlock).setVisibility(View.GONE);
        }

        if (DeviceFeatures.isDidEnabled())
        {
            findViewById(R.id.view_did_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_did).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.view_did_area).setVisibility(View.GONE);
            findViewById(R.id.view_line_did).setVisibility(View.GONE);
        }

        if (DeviceFeatures.isSensorEnabled())
        {
            findViewById(R.id.view_sensor_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line_sensor).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.view_sensor_area).setVisibility(View.GONE);
            findViewById(R.id.view_line_sensor).setVisibility(View.GONE);
        }
        (findViewById(R.id.view_camera_area)).setOnClickListener((View view) -> onCameraSelected(view));
        (findViewById(R.id.view_sensor_area)).setOnClickListener((View view) -> onSensorSelected(view));
        (findViewById(R.id.view_enter_area)).setOnClickListener((View view) -> onEnterSelected(view));
        (findViewById(R.id.view_pos_area)).setOnClickListener((View view) -> onPosSelected(view));
        (findViewById(R.id.view_dlock_area)).setOnClickListener((View view) -> onDlockSelected(view));
        (findViewById(R.id.view_did_area)).setOnClickListener((View view) -> onDidSelected(view));
    }

    /**
     * No events are handled here; every message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(TaskParam param)
    {

    }
}
