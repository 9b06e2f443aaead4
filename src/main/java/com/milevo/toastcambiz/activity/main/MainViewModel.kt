/*
 * Holds the main screen's state as LiveData and fills it from MainEventHelper and the shop
 * repositories. Fields of type Unit act as signals: assigning Unit tells observers that something
 * happened. A selected shop in currentShopItem drives fetchEventList, fetchSensorControllerStatus
 * and openShopSettings, which read its shop id and publish their results. fetchEventList also
 * checks the current shop again, so a late reply for a previously selected shop does not change
 * the badge. The chosen menu is kept in step with stored preferences.
 */
package com.milevo.toastcambiz.activity.main

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.group.GroupRepository
import com.milevo.toastcambiz.activity.main.group.SortType
import com.milevo.toastcambiz.activity.main.shop.ShopCameraMapper
import com.milevo.toastcambiz.activity.main.shop.ShopDetailRepository
import com.milevo.toastcambiz.activity.main.shop.model.ShopPager
import com.milevo.toastcambiz.api.model.MainShop
import com.milevo.toastcambiz.api.model.ShopEvent
import com.milevo.toastcambiz.data.ContentData
import com.milevo.toastcambiz.data.ShopData
import com.milevo.toastcamcore.net.model.Notice

class MainViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    val shopPagers = MutableLiveData<List<ShopPager>>()
    val selectedPageIndex = MutableLiveData<Int>()
    val currentShopItem = MutableLiveData<MainShop.Item>()
    val shopData = MutableLiveData<ShopData>()
    val messageText = MutableLiveData<String>()

    val selectedMenu = MutableLiveData<Int>()
    val isMenuSelected = MutableLiveData<Boolean>()
    val isShopOpen = MutableLiveData<Boolean>()
    val sensorStatus = MutableLiveData<String?>()

    val isReady = MutableLiveData<Boolean>()

    val messageResId: MutableLiveData<Int> = MutableLiveData()
    val alertMessageResId = MutableLiveData<Int>()

    /**
     * Updates the observed menu and persists it, so init restores the same menu the next time this
     * view model is created.
     */
    val navigationDrawerCallback: (Int) -> Unit = {
        selectedMenu.value = it
        MainEventHelper.saveSelectedMenu(getApplication(), it)
    }

    val oldOsWarningEvent = MutableLiveData<Unit>()
    val noticeData = MutableLiveData<Notice>()
    /**
     * The first value is the badge text from formatBadgeCount. The second marks the badge as
     * changed or pending.
     */
    val eventCountState = MutableLiveData<Pair<String, Boolean>>()
    val warningEvent = MutableLiveData<ShopEvent>()

    val refreshEvent = MutableLiveData<Unit>()
    val emptyListEvent = MutableLiveData<Unit>()
    val populatedEvent = MutableLiveData<Unit>()
    val shopEventRequest = MutableLiveData<Pair<String?, String?>>()
    val sortType = MutableLiveData<SortType>()
    val reloadEvent = MutableLiveData<Unit>()

    init {
        // shopPagers starts as an empty list rather than null, so dispatchListState can read it
        // directly.
        shopPagers.value = emptyList()
        selectedPageIndex.value = -1
        selectedMenu.value = MainEventHelper.getStoredMenu(app)
        // isMenuSelected is true only when the stored menu value is 1.
        isMenuSelected.value = selectedMenu.value == 1
        eventCountState.value = Pair("", false)
    }

    private fun onFailure() {
        messageResId.value = R.string.tcui_msg_loading_wait_retry
    }

    fun emitEmptyListEvent() {
        emptyListEvent.value = Unit
    }

    fun dispatchListState() {
        if (shopPagers.value!!.isEmpty()) {
            emptyListEvent.value = Unit
        } else {
            populatedEvent.value = Unit
        }
    }

    fun clearSensorStatus() {
        sensorStatus.value = null
    }

    /**
     * Does nothing when no shop id is selected. Otherwise it clears and flags the badge, then
     * requests the shop's events. The first warning event's id is passed only when fromEvent is
     * true and a warning is loaded.
     */
    fun requestShopEvent(fromEvent: Boolean) {
        currentShopItem.value?.shopId?.let {
            eventCountState.value = Pair("", true)
            shopEventRequest.value = Pair(it, if (fromEvent) warningEvent.value?.eventId else null)
        }
    }

    fun emitRefreshEvent() {
        // This fires reloadEvent, while emitReloadEvent below fires refreshEvent, so observers
        // must watch the matching field.
        reloadEvent.value = Unit
    }

    fun loadSortType() {
        sortType.value = GroupRepository.getSortType(getApplication())
    }

    fun openShopSettings() {
        currentShopItem.value?.let {
            val shopData = ShopData(it.shopId)
            shopData.setShopName(it.shopName)
            shopData.setMyShop(!it.myShop!!)
            shopData.setRegDate(it.regDate!!)

            // When detail is missing, it is fetched and merged into shopData before publishing.
            // shopData is published even if the reply has no shop. A failed request sets the retry
            // message through onFailure.
            if (shopData.hasDetail()) {
                this.shopData.value = shopData
            } else {
                ShopDetailRepository.getShopDetail(it.shopId!!, 0, {
                    it.shop?.let {
                        shopData.setZipCode(it.zipCode)
                        shopData.setAddress1(it.address1)
                        shopData.setAddress2(it.address2)
                        shopData.setCameraIds(it.cameraIds)
                        val cameraDataList = ArrayList<ContentData>()

                        // Each camera in the reply is converted with ShopCameraMapper before the
                        // list is stored on shopData.
                        it.cameraList.map(ShopCameraMapper::toContentData).apply {
                            cameraDataList.addAll(this)
                        }

                        shopData.setContentList(cameraDataList)
                    }

                    this.shopData.value = shopData
                }, ::onFailure)
            }
        }
    }

    fun emitReloadEvent() {
        refreshEvent.value = Unit
    }

    /**
     * Clears the previous warning and badge, shows the count cached for this shop at once, then
     * fetches events since the stored event time. The reply's count is always cached, but the
     * badge and warning change only if the same shop is still selected. Example: cached 3 and
     * fetched 12 give "9" against "3", so the flag is true. Cached 12 and fetched 15 give "9" both
     * times, so it is false. Errors are ignored.
     */
    fun fetchEventList() {
        warningEvent.value = null
        eventCountState.value = Pair("", false)

        currentShopItem.value?.let { shop ->
            shop.shopId?.let { shopId ->
                val current = formatBadgeCount(getApplication<Application>()
                    .run { MainEventHelper.getEventCount(this, shopId) })
                eventCountState.value = Pair(current, false)

                ShopDetailRepository.getShopEvent(shopId, MainEventHelper.getEventTime(getApplication(), shopId), {
                    MainEventHelper.saveEventCount(getApplication(), shopId, it.eventCount)
                    if (currentShopItem.value?.shopId == shopId) {
                        val fetched = formatBadgeCount(it.eventCount)
                        eventCountState.value = Pair(fetched, fetched != current)
                        warningEvent.value = it.warningEvents?.firstOrNull()
                    }
                }, {})
            }
        }

    }

    fun fetchNotice(noticeId: String) {
        // On API level 18 or lower, a warning event fires before the notice is requested. A null
        // notice leaves noticeData unchanged.
        if (Build.VERSION.SDK_INT <= 18)
            oldOsWarningEvent.value = Unit

        MainEventHelper.fetchNotice(noticeId, {
            it?.let { noticeData.value = it }
        }, {})
    }

    fun fetchSensorControllerStatus() {
        if (currentShopItem.value?.shopId == null) {
            sensorStatus.value = null
            return
        }

        // Sensor status is requested only for the user's own shop. In every other case, including
        // a failed request, it is reset to null.
        if (currentShopItem.value?.myShop == true) {
            val shopId = currentShopItem.value?.shopId!!
            MainEventHelper.fetchSensorStatus(shopId, {
                sensorStatus.value = it
            }, {
                sensorStatus.value = null
            })
        } else {
            sensorStatus.value = null
        }
    }

    /**
     * Caps the badge at one digit: 0 gives an empty string, 1 to 9 give that digit, and anything
     * above 9, such as 27, gives "9".
     */
    private fun formatBadgeCount(count: Int) =
        when {
            count == 0 -> ""
            count > 9 -> "9"
            else -> count.toString()
        }
}
