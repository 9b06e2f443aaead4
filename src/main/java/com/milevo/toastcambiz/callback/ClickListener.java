/*
 * Forwards a view click to a Callback along with the position fixed at construction, so one
 * handler can serve many views, such as list rows, and tell which one was clicked.
 */
package com.milevo.toastcambiz.callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    /**
     * event handler.
     */
    public interface Callback {
        void _internalCallbackOnClick(int position, View source);
    }

    final Callback callback;
    final int position;

    public ClickListener(Callback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(position, view);
    }
}
