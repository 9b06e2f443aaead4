package com.milevo.toastcambiz.activity_v2;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the settings screens that hold the location (GPS) terms row, view_area_geo: initViews
 * shows it with the other rows. Task replies are not used by these screens.
 */
public abstract class GpsSettingActivity extends BaseActivity {

    public void initViews() {
        findViewById(R.id.view_area_geo).setVisibility(android.view.View.VISIBLE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam params) {
    }
}
