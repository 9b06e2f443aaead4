/*
 * Decides which ShopCamera items in the shop detail grid count as selected and reports each one's
 * state to the fragment's view model. A camera is selected only while scrolling and while its
 * position is inside the GridLayoutManager's visible range. The adapter and layout manager are
 * read from the fragment's RecyclerView on the first ready update and then cached, and the data
 * observer is registered at that same moment. If the RecyclerView, its adapter or its layout
 * manager is missing, the same arguments go to an AttachStateListener instead. The user's
 * auto-play setting gates every update.
 */
package com.milevo.toastcambiz.activity.main.shop

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity.main.shop.model.ShopCamera
import com.milevo.toastcambiz.common.NetworkChecker
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamui.adapter.DataBindingAdapter

class CameraScrollListener internal constructor(internal val fragment: ShopDetailFragment) :
    RecyclerView.OnScrollListener() {
    /**
     * Set at most once, because the data observer is registered on it at the same time and
     * registering again is avoided by the null check.
     */
    private var adapter: DataBindingAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Inclusive adapter positions; for example, first visible 3 and last visible 8 give 3..8.
     */
    private var visibleRange: IntRange = IntRange(0, 0)
    private val adapterDataObserver: RecyclerView.AdapterDataObserver = CameraListDataObserver(this)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only vertical movement triggers an update, so horizontal scrolling leaves the selection
        // as it is.
        if (dy != 0) {
            updateCameraItems(true)
        }
    }

    /**
     * Passing isScrolling = false marks every camera as not selected, because selection needs
     * isScrolling to be true. forceUpdate goes to selectCamera unchanged.
     */
    fun updateCameraItems(isScrolling: Boolean, forceUpdate: Boolean = false) {
        if (!isCameraAvailable())
            return

        if (!isRecyclerViewReady()) {
            // adapter 세팅이 나중에 될수 있으므로.
            fragment.view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.addOnChildAttachStateChangeListener(
                AttachStateListener(this, isScrolling, forceUpdate)
            )
            return
        }

        initAdapterAndLayoutManager()

        visibleRange = gridLayoutManager!!.let { layoutManager ->
            layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
        }

        with(adapter!!) {
            // Every item is visited, not only the visible ones, so cameras outside the range are
            // explicitly reported as not selected; with range 3..8, item 10 gets false.
            for (i in 0 until itemCount) {
                (getItem(i) as? ShopCamera)?.let { camera ->
                    val selected = isScrolling &&
                            visibleRange.contains(i) &&
                            isPositionVisible(i)
                    ShopDetailFragment.viewModelOf(fragment).selectCamera(camera, selected, forceUpdate)
                }
            }
        }
    }

    /**
     * A setting of 1 depends on the Wi-Fi connection, 2 disables updates, and any other value
     * enables them. requireContext throws when the fragment is detached, and that case, like any
     * other exception here, yields false.
     */
    private fun isCameraAvailable(): Boolean {
        try {
            when (UserConfig.getHomeAutoPlay(fragment.requireContext())) {
                1 -> return NetworkChecker(fragment.requireContext()).isWifiConnected()
                2 -> return false
                else -> return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Uses !! on the view, so it must run only after isRecyclerViewReady has returned true.
     */
    private fun initAdapterAndLayoutManager() {
        adapter?.let {
        } ?: run {
            adapter =
                fragment.view?.findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter as DataBindingAdapter
            adapter!!.registerAdapterDataObserver(adapterDataObserver)
        }

        gridLayoutManager?.let {
        } ?: run {
            gridLayoutManager =
                fragment.view?.findViewById<RecyclerView>(ViewIds.recyclerView)!!.layoutManager as GridLayoutManager
        }
    }

    private fun isRecyclerViewReady(): Boolean = fragment.view?.findViewById<RecyclerView>(ViewIds.recyclerView) != null &&
            fragment.view?.findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter != null &&
            fragment.view?.findViewById<RecyclerView>(ViewIds.recyclerView)!!.layoutManager != null

    /**
     * Returns true whenever the layout manager currently holds a view for the position, and false
     * once that view is gone.
     */
    private fun isPositionVisible(position: Int): Boolean {
        val view = (gridLayoutManager!!.findViewByPosition(position)
            ?: return false)

        view.height

        return true
    }
}
