/*
 * Base activity that gives subclasses a network check through DialogUtils and a network error
 * dialog through AuthJsonUtil, in the given language.
 */
package com.pridalio.android.paycoid.ui;

import android.app.Activity;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.util.AuthJsonUtil;
import com.pridalio.android.paycoid.util.DialogUtils;

public class BaseActivity extends Activity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public boolean isAvailable() {
        // Uses the activity itself as the Context for the check.
        return DialogUtils.isNetworkConnected(this);
    }

    public void showNetworkErrorDialog(LangType lang) {
        AuthJsonUtil.showErrorDialog(this, lang);
    }
}
