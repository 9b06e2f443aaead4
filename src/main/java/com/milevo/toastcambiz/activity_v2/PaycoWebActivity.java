/*
 * Web screen built on WebViewActivity. Its title is picked from the inherited mode value, and its
 * back icon steps back through web history in some modes before closing. Its finish also hides the
 * soft keyboard and pauses briefly. The inherited event handler is overridden with an empty one.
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

public class PaycoWebActivity extends WebViewActivity {

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Modes 2 and 22 share the change-password title, and modes 3 and 5 share the account-check
     * title. Any mode not listed falls back to app_name.
     */
    @Override
    public void readIntentExtras() {
        if(mode == 2) {
            setTitleRes(R.string.tcui_label_change_password);
        } else if(mode == 22) {
            setTitleRes(R.string.tcui_label_change_password);
        } else if(mode == 3) {
            setTitleRes(R.string.title_ckeck_payco_account);
        } else if(mode == 5) {
            setTitleRes(R.string.title_ckeck_payco_account);
        } else if(mode == 6) {
            setTitleRes(R.string.setting_account_camera_store2);
        } else if(mode == 7) {
            setTitleRes(R.string.actoin_remove_camera);
        } else if(mode == 8) {
            setTitleRes(R.string.msg_cloud_v3_notuse_title);
        } else {
            setTitleRes(R.string.app_name);
        }
    }

    /**
     * super.finish() runs first. The keyboard is then hidden using the focused view's window
     * token, and the thread sleeps 300 ms. Any exception along the way is only printed.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            TimeUnit.MILLISECONDS.sleep(300);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_activity_customer);

        initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.app_name));
        // In modes 2 and 3 the icon goes back through web history if there is history and the URL
        // is known and does not contain the pay_info_msg string. Every other case finishes the
        // screen.
        getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 모드 2, 3 에서는 결제정보 페이지가 아니면 웹뷰 히스토리를 먼저 되돌림
                if(((mode == 2) || (mode == 3))
                        && webView.getUrl() != null
                        && !webView.getUrl().contains(getResources().getString(R.string.pay_info_msg))) {
                    WebView currentWebView = webView;
                    if(currentWebView != null && currentWebView.canGoBack()) {
                        webView.goBack();
                        return;
                    }
                }
                finish();
            }
        });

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

    /**
     * The handler runs on the main thread and has an empty body, so TaskParam events have no
     * effect on this screen.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskParam) {
    }
}
