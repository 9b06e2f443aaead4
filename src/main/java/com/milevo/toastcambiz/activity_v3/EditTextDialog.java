/*
 * Collects an email address and asks for an access-record export to be sent to it, optionally
 * bounded by the start and end times passed in the intent. OK checks the address with
 * isValidEmail, sends requestExportAccessEmail and closes at once, while the close icon and cancel
 * button just close. Replies for function 205 are handled in onMessageEvent, which reports success
 * or asks the user to retry.
 */
package com.milevo.toastcambiz.activity_v3;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class EditTextDialog extends BaseActivity {

	private View clearButton;
	private EditText inputField;
	/**
	 * Milliseconds from the start and end extras; 0 means no bound and is sent as an empty string.
	 */
	private long startDate = 0;
	private long endDate = 0;
	
	private void initViews() {
		clearButton = findViewById(R.id.view_clear1);
		inputField = findViewById(R.id.edit_1);
		inputField.addTextChangedListener(textWatcher);

		clearButton.setOnClickListener(v -> onClearClicked(v));
		((TextView) findViewById(R.id.tv_dialog_title)).setText(getResources().getString(R.string.action_view_enterlist_down_excel));
		findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClicked(v));
		findViewById(R.id.bt_cancel2).setOnClickListener(v -> onCancelClicked(v));
		findViewById(R.id.bt_ok2).setOnClickListener(v -> onOkClicked(v));
	}

	// ===== Click Listener =====

	private void onClearClicked(View v) {
		inputField.setText("");
	}

	private void onCloseClicked(View v) {
		finish();
	}

	private void onCancelClicked(View v) {
		finish();
	}

	private void onOkClicked(View v) {
		if(isValidEmail(inputField.getText().toString())) {
			// Both bounds are formatted as yyyyMMdd in the default time zone; for example,
			// startDate 0 and a set endDate send an empty start and an eight-digit end.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			taskDispatcher.requestExportAccessEmail(inputField.getText().toString(), startDate == 0 ? "" : simpleDateFormat.format(startDate)
					, endDate == 0 ? "" : simpleDateFormat.format(endDate));

			// The screen closes right after the request, without waiting for the 205 reply.
			finish();
		} else {
			showMessage(this.getResources().getString(R.string.msg_chare_check_email));
		}
	}

	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The clear button is shown only while there is text; INVISIBLE keeps its space in the
			// layout, so the field does not shift.
			if (s.length() >= 1) clearButton.setVisibility(View.VISIBLE);
			else {
				clearButton.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			startDate = getIntent().getLongExtra("start", 0);
			endDate = getIntent().getLongExtra("end", 0);
		} catch (Exception E) {
			E.printStackTrace();
		}


		setContentView(R.layout.v3_dialog_edittext_1);
		initViews();
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam param) {
		if (param == null) {
		    return;
        }


        // Type 41 marks a failed request, and only a failed 205 is reported.
        if (param.getType() == 41) {
            if (param.getFuntinType() == 205) {
                setLoading(false);
                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
            }
            return;
        }

        if (param.getFuntinType() == 205) {
            setLoading(false);
            // A blank reply body is skipped without any message.
            if (param.jsonString.trim().length() > 0) {
                try {
                    JSONObject json = new JSONObject(param.jsonString);
                    // The code is compared with the base class's okLabel, ignoring case; any other
                    // code asks the user to retry.
                    String code = json.getString(codeLabel);
                    if (code.equalsIgnoreCase(okLabel)) {
                        showMessage(getResources().getString(R.string.msg_send_excel_complite));
                    } else {
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
	}

	public void setLoading(boolean loading) {
	}
}
