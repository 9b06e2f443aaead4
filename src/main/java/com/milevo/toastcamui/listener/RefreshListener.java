/*
 * Forwards a swipe-to-refresh gesture to a shared callback; the event carries no arguments of its
 * own, so the callback receives only the position fixed at construction.
 */
package com.milevo.toastcamui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshCallback callback;
    final int position;

    public RefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback._internalCallbackOnRefresh(position);
    }

    public interface RefreshCallback {
        void _internalCallbackOnRefresh(int position);
    }
}
