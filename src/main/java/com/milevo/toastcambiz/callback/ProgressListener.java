/*
 * Relays data-binding SeekBar progress changes to a Callback and adds the position fixed at
 * construction, so one handler can serve several seek bars.
 */
package com.milevo.toastcambiz.callback;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class ProgressListener implements SeekBarBindingAdapter.OnProgressChanged {

    /**
     * event handler.
     */
    public interface Callback {
        void _internalCallbackOnProgressChanged(int position, SeekBar source,
                                                int progress, boolean fromUser);
    }

    final Callback callback;
    final int position;

    public ProgressListener(Callback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is passed on as given, so the handler can tell a drag by the user from progress
        // set in code.
        callback._internalCallbackOnProgressChanged(position, seekBar, progress, fromUser);
    }
}
