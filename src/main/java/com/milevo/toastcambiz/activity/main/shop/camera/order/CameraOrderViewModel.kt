/*
 * Holds the current camera order as LiveData for the reorder screen and mediates between the
 * activity and CameraOrderRepository. Call loadShop first, because saveOrder sends whatever shopId
 * is stored, which starts empty.
 */
package com.milevo.toastcambiz.activity.main.shop.camera.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem

@Suppress("MemberVisibilityCanBePrivate", "CanBeVal")
class CameraOrderViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    private val items = MutableLiveData<List<CameraOrderItem>>()
    private var shopId = ""
    private var shopName = ""

    val viewHolderEvent = MutableLiveData<RecyclerView.ViewHolder>()
    val saveDone = MutableLiveData<Unit>()

    fun getItems(): LiveData<List<CameraOrderItem>> = items
    fun getShopName(): String = shopName

    init {
        // Starting with an empty list keeps items.value non-null, so saveOrder's force-unwrap
        // holds even before the load completes.
        items.value = ArrayList()
    }

    fun loadShop(shopId: String, shopName: String) {
        this.shopId = shopId
        this.shopName = shopName
        CameraOrderRepository.loadItems(shopId) {
            items.value = it
        }
    }

    fun saveOrder() {
        CameraOrderRepository.saveOrder(shopId, items.value!!) {
            // A failed save emits nothing, so the screen stays open.
            if (it)
                saveDone.value = Unit
        }
    }

    /**
     * Posts to viewHolderEvent, which the activity turns into a startDrag call.
     */
    fun notifySwipe(viewHolder: RecyclerView.ViewHolder) {
        viewHolderEvent.value = viewHolder
    }

    /**
     * Swaps the two positions rather than shifting the items between them; for example, [a,b,c]
     * with 0→2 gives [c,b,a]. A fresh copy is assigned so that observers receive a new list.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        items.value?.run {
            val copy = toMutableList()
            val fromItem = copy[fromPosition]
            copy[fromPosition] = copy[toPosition]
            copy[toPosition] = fromItem
            items.value = copy
        }
    }
}
