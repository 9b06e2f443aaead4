/*
 * A one-shot RecyclerView child-attach listener. When a child attaches, it unregisters itself and,
 * 200 ms later, asks the camera scroll listener to refresh the camera items with the flags it was
 * built with.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.ViewIds

class AttachStateListener(
    private val scrollListener: CameraScrollListener,
    private val isScrolling: Boolean,
    private val forceUpdate: Boolean
) : RecyclerView.OnChildAttachStateChangeListener {
    // Runs once: unregisters itself and refreshes the camera items after a short delay
    override fun onChildViewAttachedToWindow(view: View) {
        val fragment = scrollListener.fragment
        (fragment.findCachedViewById(ViewIds.recyclerView) as RecyclerView).removeOnChildAttachStateChangeListener(this)
        (fragment.findCachedViewById(ViewIds.recyclerView) as RecyclerView)
            .postDelayed({
                // Visibility is checked again after the delay, because the fragment may have been
                // hidden during the 200 ms wait.
                if (fragment.isVisible) {
                    scrollListener.updateCameraItems(isScrolling, forceUpdate)
                }
            }, 200)
    }

    override fun onChildViewDetachedFromWindow(view: View) {}
}
