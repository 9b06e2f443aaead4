/*
 * Holds the screen state for a shop's event timeline as LiveData: the day shown, the flattened
 * list of headers and their visible children, loading and filter flags, and one-shot signals for
 * reloads, scrolling and clicks. init must run first, because it sets the timestamp and, when the
 * shop has hidden types, picks the visible types from the filter fetch. fetchShopEvent then asks
 * the repository for that day and flattens the result. onHeaderClick later inserts or removes a
 * header's children in place.
 */
package com.milevo.toastcambiz.activity.shop.event

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.main.MainEventHelper
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventHeader
import com.milevo.toastcambiz.activity.shop.event.model.ShopEventItem
import java.text.SimpleDateFormat

class ShopEventListViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    val timestamp = MutableLiveData<Long>()
    val isToday = MutableLiveData<Boolean>().apply { value = true }

    /**
     * A mixed list of ShopEventHeader objects, each followed, when open, by its children (padding
     * rows and event items).
     */
    val eventItems = MutableLiveData<List<Any>>().apply { value = emptyList() }
    val loading = MutableLiveData<Boolean>().apply { value = true }
    val filterEmpty = MutableLiveData<Boolean>().apply { value = true }

    /**
     * An empty list sends no type restriction. When filterEmpty is false, however, an empty list
     * means every type is hidden, and fetchShopEvent then skips the request.
     */
    private var selectedEventTypes: List<String> = emptyList()

    private val apiDateFormatter = SimpleDateFormat("yyyyMMdd")
    val displayDateFormatter = SimpleDateFormat("yyyy.MM.dd(E)")

    val cameraEvent = MutableLiveData<ShopEventItem>()
    val eventClick = MutableLiveData<ShopEventItem>()

    val selectedHeaderPosition = MutableLiveData<Int>()

    val reloadTrigger = MutableLiveData<Unit>()
    val scrollToToday = MutableLiveData<Unit>()
    val scrollToSelected = MutableLiveData<Unit>()

    fun requestReload() {
        reloadTrigger.value = Unit
    }

    fun requestScrollToToday() {
        scrollToToday.value = Unit
    }

    fun requestScrollToSelected() {
        scrollToSelected.value = Unit
    }

    fun onHeaderClick(item: ShopEventHeader) {
        val listItems = eventItems.value?.toMutableList() ?: mutableListOf()
        item.isOpen = !item.isOpen
        selectedHeaderPosition.value = listItems.indexOf(item)

        if (item.isOpen) {
            // Children are inserted directly after the header; for example, a header at index 3
            // puts its first padding row at 4.
            listItems.addAll(selectedHeaderPosition.value!! + 1, item.children)
        } else {
            // Removes every list entry equal to one of this header's children, wherever it sits.
            listItems.removeAll { item.children.contains(it) }
        }

        eventItems.value = listItems
    }

    fun onItemClick(item: ShopEventItem) {
        when (item.landingPage) {
            "event" -> {
                eventClick.value = item
            }

            "camera" -> {
                cameraEvent.value = item
            }
        }
    }

    fun shiftDate(isNext: Boolean) {
        // Steps one day back or forward. The clamp stops a forward step at the current moment, so
        // pressing next while viewing today stays on today.
        val t = timestamp.value!! + (if (isNext) 1 else -1) * DateUtils.DAY_IN_MILLIS

        // 현재 시간 넘으면 안됨
        timestamp.value = Math.min(t, System.currentTimeMillis())
        isToday.value = DateUtils.isToday(timestamp.value!!)
    }

    fun setSelectedEventTypes(types: List<String>) {
        selectedEventTypes = types
    }

    fun fetchShopEvent(shopId: String, selectedEventId: String?) {
        eventItems.value = emptyList()
        // Hidden types exist but none remain selected, so an empty list is shown without calling
        // the server.
        if (filterEmpty.value == false && selectedEventTypes.isEmpty()) {
            loading.value = false
            return
        }

        loading.value = true
        ShopEventRepository.fetchEvents(apiDateFormatter.format(timestamp.value), shopId, selectedEventId, selectedEventTypes) { dateString, items ->

            if (isToday.value!!) {
                MainEventHelper.saveEventTime(getApplication(), shopId)
            }

            if (items.isNullOrEmpty()) {
                eventItems.value = emptyList()
            } else {
                val adapterItems = mutableListOf<Any>()

                // 헤더가 열린것이 없으면 첫번째 열기
                if (items.none { it.isOpen }) {
                    // A fresh fetch therefore always shows at least one section expanded.
                    items[0].isOpen = true
                }

                items.forEach { header ->
                    adapterItems.add(header)
                    if (header.isOpen) {
                        adapterItems.addAll(header.children)
                    }
                }

                eventItems.value = adapterItems
            }

            loading.value = false
        }
    }

    fun init(shopId: String) {
        filterEmpty.value = ShopEventFilterStore.loadHiddenEventIds(getApplication(), shopId).isEmpty()

        fun setTimestamp() {
            // Keeps an existing timestamp, so running init again after a date change does not jump
            // back to today.
            timestamp.value = timestamp.value ?: System.currentTimeMillis()
        }

        if (filterEmpty.value == true) {
            // 필터에 아무것도 숨기지 않는 경우는, 서버로 부터 필터정보를 로드할 필요가 없다
            selectedEventTypes = emptyList()
            setTimestamp()
        } else {
            // 필터 로드가 끝나면 선택된 이벤트 타입과 타임스탬프를 설정한다
            ShopEventFilterStore.fetchFilter(getApplication(), shopId, true) { filter ->
                setSelectedEventTypes(filter?.mapNotNull { it.shopEventType } ?: emptyList())
                setTimestamp()
            }
        }
    }
}
