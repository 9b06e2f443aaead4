/*
 * Forwards a long click to a Callback along with the position fixed at construction, so one
 * handler can serve many views.
 */
package com.milevo.toastcambiz.callback;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {

    /**
     * event handler.
     */
    public interface Callback {
        boolean _internalCallbackOnLongClick(int position, View source);
    }

    final Callback callback;
    final int position;

    public LongClickListener(Callback callback,
                                  final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // The callback's result goes straight back to Android, where true marks the long click as
        // consumed.
        return callback._internalCallbackOnLongClick(position, view);
    }
}
