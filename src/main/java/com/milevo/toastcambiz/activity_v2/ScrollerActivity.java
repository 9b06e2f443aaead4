/*
 * A web-view screen whose title comes from a numeric mode and whose back icon can step back
 * through web history before it closes. onCreate sets the layout and action bar, wires the back
 * icon, then hands the launching intent to initFromIntent. readIntentExtras maps the inherited
 * mode value to a title string. finish hides the soft keyboard and then blocks the calling thread
 * for 300 ms. The event-bus subscriber accepts TaskParam events and does nothing with them.
 */
package com.milevo.toastcambiz.activity_v2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScrollerActivity extends WebViewActivity {

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void readIntentExtras() {

        // Modes 3 and 5 share a title, and any unlisted value (for example 1, 4 or 9) falls back
        // to the app name; for example, mode 7 gives the remove-camera title.
        if (mode == 2) {
            setTitleRes(R.string.tcui_label_change_password);
        } else if (mode == 3) {
            setTitleRes(R.string.title_ckeck_payco_account);
        } else if(mode == 5) {
            setTitleRes(R.string.title_ckeck_payco_account);
        } else if(mode == 6) {
            setTitleRes(R.string.setting_account_camera_store2);
        } else if(mode == 7) {
            setTitleRes(R.string.actoin_remove_camera);
        } else if(mode == 8) {
            setTitleRes(R.string.msg_cloud_v3_notuse_title);
        } else if(mode == 10) {
            setTitleRes(R.string.msg_family_access_guide_title);
        } else if(mode == 11) {
            setTitleRes(R.string.setting_account_delete_payco_account);
        } else {
            setTitleRes(R.string.app_name);
        }

    }

    @Override
    public void finish() {
        // Any exception from hiding the keyboard or from the sleep is caught and printed, so
        // finish never throws to its caller.
        super.finish ();

        try {
            View view = ScrollerActivity.this.getCurrentFocus();
            if(view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow (view.getWindowToken(), 0);
            }

            // Sleeps on whatever thread called finish; when finish comes from the back icon, that
            // is the UI thread.
            TimeUnit.MILLISECONDS.sleep(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView(R.layout.n_activity_customer);
        initActionBar (R.drawable.icon_top_arrow, getResources().getString(R.string.app_name));
        getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In modes 2 and 3 the back icon navigates the web history first
                if(mode == 2 || mode == 3) {

                    // History navigation is skipped when the URL is null or contains the
                    // pay_info_msg text, so those pages close the screen at once.
                    if(webView.getUrl() != null && !webView.getUrl().contains(getResources().getString(R.string.pay_info_msg))) {

                        WebView view = webView;
                        // When no history is left, control falls through to finish below.
                        if (null != view && view.canGoBack()) {
                            webView.goBack();
                            return;
                        }
                    }
                }

                finish();
            }
        });

        // The click listener reads mode when it is clicked, not when it is set up, so it sees
        // whatever value initFromIntent sets here.
        initFromIntent(getIntent());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TaskParam params) {
    }

}
