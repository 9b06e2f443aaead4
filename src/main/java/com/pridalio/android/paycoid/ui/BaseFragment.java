/*
 * Fragment helpers that act through the hosting activity only while ActivityUtils reports it as
 * not finished, so toasts and error dialogs are skipped once the host is going away.
 */
package com.pridalio.android.paycoid.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.util.ActivityUtils;
import com.pridalio.android.paycoid.util.AuthJsonUtil;
import com.pridalio.android.paycoid.util.DialogUtils;
import com.pridalio.android.paycoid.widget.ToastHelper;

public class BaseFragment extends Fragment {
    public void showToast(String message) {
        Activity activity = getActivity();
        if(!ActivityUtils.isFinished(activity)) {
            ToastHelper.makeToast(activity, message).show();
        }
    }

    public boolean isAvailable() {
        Activity activity = getActivity();
        // A finished host counts as unavailable without the network being checked.
        if(ActivityUtils.isFinished(activity)) return false;

        // Returns DialogUtils' verdict on network connectivity, with the host activity as context.
        boolean isNetworkAvailable = DialogUtils.isNetworkConnected(activity);
        return isNetworkAvailable;
    }

    public void showNetworkErrorDialog(LangType lang) {
        Activity activity = getActivity();
        if(!ActivityUtils.isFinished(activity)) {
            AuthJsonUtil.showErrorDialog(activity, lang);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // setUserVisibleHint exists only from API 15, hence the version gate and the NewApi
        // suppression.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // 상태 저장 후에도 프레그먼트를 사용자에게 보이는 상태로 표시한다
            setUserVisibleHint(true);
        }
    }
}
