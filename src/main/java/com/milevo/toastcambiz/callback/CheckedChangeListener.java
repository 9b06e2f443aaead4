/*
 * Forwards a CompoundButton checked change to a Callback along with the position fixed at
 * construction. One handler can then serve many buttons, such as one per list row, and tell them
 * apart.
 */
package com.milevo.toastcambiz.callback;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * event handler.
     */
    public interface Callback {
        void _internalCallbackOnCheckedChanged(int position, CompoundButton source, boolean isChecked);
    }

    final Callback callback;
    final int position;

    public CheckedChangeListener(Callback callback,
                                         final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The source button and its new state pass through unchanged.
        callback._internalCallbackOnCheckedChanged(position, compoundButton, isChecked);
    }
}
