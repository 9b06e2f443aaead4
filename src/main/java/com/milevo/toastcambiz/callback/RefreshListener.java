/*
 * Turns a SwipeRefreshLayout pull-to-refresh into a Callback call that carries only the position
 * fixed at construction, because the refresh event itself brings no arguments.
 */
package com.milevo.toastcambiz.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * event handler.
     */
    public interface Callback {
        void _internalCallbackOnRefresh(int position);
    }

    final Callback callback;
    final int position;

    public RefreshListener(Callback callback,
                                final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback._internalCallbackOnRefresh(position);
    }
}
