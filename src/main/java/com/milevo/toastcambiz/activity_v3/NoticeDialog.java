/*
 * Shows one of two notices chosen by the "notice_type" extra: "all_notice" shows title and HTML
 * content from the intent with a registration date, and "low_version_notice" shows fixed texts
 * from resources. The OK button stores the "don't show" checkbox in one of two camera options and
 * saves them. The close icon leaves the options untouched. Because finish is overridden, both ways
 * return RESULT_OK.
 */
package com.milevo.toastcambiz.activity_v3;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeDialog extends BaseActivity {
    private String title = "";
    private String content = "";
    /**
     * 0 for "all_notice", 1 for "low_version_notice"; it selects both the layout variant and which
     * option saveSettings writes.
     */
    private int noticeType = 0;
    private long regDate = 0;

    private CheckBox dontShowCheckBox = null;

    /**
     * Writes the checkbox to option A for type 0 or option B for type 1, then persists through
     * saveCameraData. appData is fetched here if it was never set.
     */
    private void saveSettings() {
        if (appData == null) {
            appData = AppStateManager.getInstance();
        }

        if (noticeType == 0) {
            appData.setCameraOptionA(dontShowCheckBox.isChecked());
        } else if (noticeType == 1) {
            appData.setCameraOptionB(dontShowCheckBox.isChecked());
        }
        appData.saveCameraData(getApplicationContext());
    }


    private void initViews() {

        dontShowCheckBox = findViewById(R.id.checkview1);

        String titleText = this.title;
        SimpleDateFormat dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_16));

        ((TextView) findViewById(R.id.tv_dialog_message)).setText(Html.fromHtml(content));
        ((TextView) findViewById(R.id.tv_dialog_message)).setMovementMethod(new ScrollingMovementMethod());

        if (noticeType == 0) {
            ((TextView) findViewById(R.id.tv_dialog_message2)).setText(getResources().getString(R.string.msg_shop_reg_date) + dateFormat.format(regDate));

            findViewById(R.id.tv_dialog_msg1).setVisibility(View.GONE);
        } else if (noticeType == 1) {
            findViewById(R.id.tv_dialog_message2).setVisibility(View.GONE);

            // The dialog title uses the short resource text, and the longer title moves into the
            // msg1 line.
            titleText = getResources().getString(R.string.msg_low_version_notice_title_short);
            ((TextView) findViewById(R.id.tv_dialog_msg1)).setText(title);
            findViewById(R.id.tv_dialog_msg1).setVisibility(View.VISIBLE);
        }

        ((TextView) findViewById(R.id.tv_dialog_title)).setText(titleText);

        findViewById(R.id.iv_close).setOnClickListener(v->onCloseClick(v));
        findViewById(R.id.bt_ok).setOnClickListener(v->onOkClick(v));
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onOkClick(View v) {
        saveSettings();
        finish();
    }

    /**
     * Every exit, including the close icon and the early finishes in onCreate, reports RESULT_OK.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v3_dialog_notice);

        try {
            // An unrecognised type keeps noticeType 0 with empty title and content. A missing type
            // calls finish, but initViews below still runs, since finish only schedules closing.
            if (getIntent().getStringExtra("notice_type") != null) {
                if (getIntent().getStringExtra("notice_type").equalsIgnoreCase("all_notice")) {
                    noticeType = 0;
                    title = getIntent().getStringExtra("msg_title");
                    // The first regex matches a literal backslash followed by 'n', the second
                    // matches a real newline, so "a\nb" in either form becomes "a<br>b" for
                    // Html.fromHtml. A missing content extra throws into the catch.
                    content = getIntent().getStringExtra("content").replaceAll("\\\\n", "<br>").replaceAll("\\n", "<br>");
                    getIntent().getStringExtra("userId");
                    regDate = getIntent().getLongExtra("regDate", 0);
                    getIntent().getStringExtra("hit");
                } else if (getIntent().getStringExtra("notice_type").equalsIgnoreCase("low_version_notice")) {
                    noticeType = 1;
                    title = getResources().getString(R.string.msg_low_version_notice_title);
                    content = getResources().getString(R.string.msg_low_version_notice_content);
                }
            } else {
                finish();
            }
        } catch (Exception err) {
            err.printStackTrace();
            finish();
        }

        initViews();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TaskParam taskParam) {
    }
}
