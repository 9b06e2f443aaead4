/*
 * Shows the camera product list and sends a tapped entry either to a purchase inquiry screen or to
 * the cloud settings screen. onCreate sets the layout, asks for sensor-portrait orientation, and
 * then sets up the toolbar and the list. The click handler reads entries through the adapter
 * inherited from the base class. A chosen entry is stored as the current content in the shared app
 * data before the cloud settings screen starts.
 */
package com.milevo.toastcambiz.activity_v2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.setting.cloud.SettingCloudActivity;
import com.milevo.toastcambiz.common.ActivityNavigator;
import com.milevo.toastcambiz.data.ContentData;

public class CamProductActivity extends CameraListBaseActivity {

    private void closeScreen(View view) {
        finish();
    }

    private void setupToolbar() {
        initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.title_cam_product));
        // Tapping the toolbar icon finishes this activity.
        getIconView().setOnClickListener(view -> closeScreen(view));
    }

    @Override
    public void setupListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Any exception from the item lookup or the navigation, such as an invalid
                    // position, is caught and printed, so a tap does not end the screen.
                    ContentData contentData = adapter.getItem(position);

                    if (contentData.isDvrNotUse()) {
                        // 구매한 DVR 이 없을 경우, 구매문의 하기로 이동
                        ActivityNavigator.openAgencyOrCustomer(CamProductActivity.this, CustomerActivity.TYPE_INQUIRY_JA);
                    } else {
                        // 구매한 DVR 이 정상적이면, cloud setting activity 화면으로 이동
                        CamProductActivity.this.appData.setCurrentContent(contentData);

                        Intent intent = new Intent(CamProductActivity.this, SettingCloudActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing
                        // SettingCloudActivity in the task and removes the activities above it,
                        // instead of stacking a new instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        CamProductActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void bindViews() {
        loadingView = findViewById(R.id.view_progress_area);
        // loadingView is assigned first, so showProgress(true) has a view to display.
        CamProductActivity.this.showProgress(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_activity_cam_prod);
        try {
            // Locks the screen to sensor portrait. Any exception from this request is swallowed,
            // so the rest of setup still runs.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } catch (Exception e) {
        }

        // Runs after setContentView, so the inflated layout is in place for the toolbar and list
        // setup.
        setupToolbar();
        setupListView();
    }
}
