/*
 * Bridges a data binding seek bar progress event to a shared callback, adding the position fixed
 * at construction so one callback can tell many seek bars apart.
 */
package com.milevo.toastcamui.listener;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class ProgressListener implements SeekBarBindingAdapter.OnProgressChanged {
    final ProgressCallback callback;
    final int position;

    public ProgressListener(ProgressCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar, progress and fromUser pass through unchanged, so the callback can still
        // separate user drags from programmatic changes.
        callback._internalCallbackOnProgressChanged(position, seekBar, progress, fromUser);
    }

    public interface ProgressCallback {
        void _internalCallbackOnProgressChanged(int position, SeekBar seekBar, int progress, boolean fromUser);
    }
}
