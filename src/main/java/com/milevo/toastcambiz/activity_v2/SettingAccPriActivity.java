/*
 * A settings screen with three tappable areas, each of which starts WebActivity with its own
 * "go_view" extra: view_area1 sends 1, view_area2 sends 2 and view_area_geo sends 5. The back icon
 * finishes the screen. onCreate sets the layout and action bar, runs the inherited initViews, and
 * only then attaches the area listeners.
 */
package com.milevo.toastcambiz.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.milevo.toastcambiz.R;

public class SettingAccPriActivity extends GpsSettingActivity {

    private void onBackClicked(View view) {
        finish();
    }

    private void openTermsPage(View view) {
        // The extra value is the only difference between the three launches; each one starts a new
        // WebActivity.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("go_view", 1);
        startActivity(intent);
    }

    private void openPrivacyPage(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("go_view", 2);
        startActivity(intent);
    }

    private void openGeoPolicyPage(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("go_view", 5);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_activity_setting_pri);
        initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.setting_account_setting_pri));
        getIconView().setOnClickListener(this::onBackClicked);

        initViews();

        findViewById(R.id.view_area1).setOnClickListener(this::openTermsPage);
        findViewById(R.id.view_area2).setOnClickListener(this::openPrivacyPage);
        findViewById(R.id.view_area_geo).setOnClickListener(this::openGeoPolicyPage);
    }
}
