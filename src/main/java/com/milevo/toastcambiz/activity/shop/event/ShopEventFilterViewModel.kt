/*
 * Holds the rows of the shop event filter list, which mixes filter items and dividers, and each
 * row's selected state. loadEvents must run first, since it sets the lateinit shopId that save
 * needs. It fetches the shop's event types and marks each one selected unless its type is among
 * the hidden ids already stored. toggleItem and toggleAll change selection in place and publish
 * the affected positions through changedIndices. save stores the unselected ids and posts true to
 * finished.
 */
package com.milevo.toastcambiz.activity.shop.event

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventFilterDivider
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventFilterItem

class ShopEventFilterViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Starts as an empty list, so the non-null reads below do not fail before the first load.
     */
    private val _items = MutableLiveData<List<Any>>().apply { value = arrayListOf() }
    val items: LiveData<List<Any>>
        get() = _items
    /**
     * Holds positions within items whose selection changed in the latest toggle. Divider positions
     * are never included.
     */
    val changedIndices = MutableLiveData<List<Int>>().apply { value = emptyList() }
    val allSelected = MutableLiveData<Boolean>().apply { value = true }
    val finished = MutableLiveData<Boolean>()

    private lateinit var shopId: String

    private fun updateAllSelected() {
        // all is true for an empty list, so a shop with no event types reports everything
        // selected.
        allSelected.value = _items.value!!.filterIsInstance<ShopEventFilterItem>().all { it.selected }
    }

    fun loadEvents(shopId: String) {

        this.shopId = shopId

        ShopEventFilterStore.fetchFilter(getApplication(), shopId, excludeHidden = false) { serverTypes ->

            val hiddenEventIds = ShopEventFilterStore.loadHiddenEventIds(getApplication(), shopId)
            val newItems = arrayListOf<Any>()

            // A null server result leaves the list empty.
            serverTypes?.forEach {
                val selected = !hiddenEventIds.contains(it.shopEventType)
                newItems += ShopEventFilterItem(it.shopEventType.orEmpty(), it.shopEventName.orEmpty(), selected)

                // A divider closes each of these event groups
                when(it.shopEventType) {
                    "CAMERA_MOTION", "ACCESS_EXIT", "DOORLOCK_EVENT" -> newItems += ShopEventFilterDivider()
                    else -> {}
                }
            }

            _items.value = newItems
            updateAllSelected()
        }
    }
    fun resetFinished() {
        finished.value = false
    }

    fun toggleItem(item: ShopEventFilterItem) {
        val index = _items.value!!.indexOf(item)
        item.selected = !item.selected
        changedIndices.value = listOf(index)
        updateAllSelected()
    }


    fun save() {
        // For example, items A selected and B unselected save just [B.id].
        val hiddenEventIds = _items.value!!.filterIsInstance<ShopEventFilterItem>().filterNot { it.selected }.map { it.id }

        ShopEventFilterStore.saveHiddenEventIds(getApplication(), shopId, hiddenEventIds)

        finished.value = true
    }

    fun toggleAll() {
        // Flips relative to allSelected. If every item is selected, all become unselected. If even
        // one is unselected, all become selected.
        val toggledSelected = !allSelected.value!!
        val changedIndices = mutableListOf<Int>()

        _items.value!!.forEachIndexed { index, item ->
            if(item is ShopEventFilterItem) {
                item.selected = toggledSelected
                changedIndices += index
            }
        }

        this.changedIndices.value = changedIndices
        this.allSelected.value = toggledSelected
    }
}
