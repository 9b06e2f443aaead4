/*
 * Adapts a compound button's checked-state event to one shared callback, adding the position fixed
 * at construction so a single callback object can tell many list items apart.
 */
package com.milevo.toastcamui.listener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int position;

    public CheckedChangeListener(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback._internalCallbackOnCheckedChanged(position, buttonView, isChecked);
    }

    public interface CheckedChangeCallback {
        void _internalCallbackOnCheckedChanged(int position, CompoundButton buttonView, boolean isChecked);
    }
}
