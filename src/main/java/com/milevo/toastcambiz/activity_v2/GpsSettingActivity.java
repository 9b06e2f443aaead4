package com.milevo.toastcambiz.activity_v2;

import android.content.pm.ActivityInfo;

import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the policy and location-terms settings screens: initViews holds them in portrait, as the
 * web pages they open are.
 */
public class GpsSettingActivity extends BaseActivity {

    public void initViews() {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } catch (Exception e) {
        }
    }

    /**
     * These screens send no requests, so replies are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam param) {
    }
}
