/*
 * Debounces adapter insertions. Each insert cancels the pending job and launches a new one that
 * waits 250 ms and then forces a camera-item refresh, so a burst of inserts yields one refresh.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.api.model.MainShop
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraListDataObserver(private val scrollListener: CameraScrollListener) : RecyclerView.AdapterDataObserver() {
    /**
     * Holds the pending refresh coroutine. It is null until the first insert.
     */
    private var job: Job? = null

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Needs fragment arguments holding an "ITEM" MainShop.Item. A missing bundle or a wrong
        // type throws.
        val arguments = scrollListener.fragment.arguments!!
        val shopName = (arguments.getParcelable<Parcelable>("ITEM") as MainShop.Item).shopName
        job?.cancel()
        // lifecycleScope cancels this job when the fragment is destroyed.
        job = scrollListener.fragment.lifecycleScope.launch {
            delay(250)
            scrollListener.updateCameraItems(isScrolling = true, forceUpdate = true)
        }
    }
}
