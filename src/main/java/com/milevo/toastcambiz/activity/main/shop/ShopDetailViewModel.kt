/*
 * Backs a shop detail list whose rows are a mixed List<Any> held in _items and exposed as items.
 * requestDetail builds that list from ShopDetailRepository.getShopDetail through ShopItemFactory,
 * then starts follow-up requests for the POS summary, AI data and notify status, which change
 * single rows or swap them for new ones. requestSensor and requestCamera fetch the detail again
 * and replace only the sensor or camera rows whose compared fields differ. AI data is polled by a
 * coroutine that schedules itself again every 10 seconds until onStop clears job. Row clicks call
 * the select/on methods, which post to MutableLiveData fields for the observing screen, and most
 * methods assume selectedShop and its shopId are already set.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainEventHelper
import com.milevo.toastcambiz.activity.main.shop.model.ShopAICamera
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIChart
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceHeader
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceSummary
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEventMapper
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIHeader
import com.milevo.toastcambiz.activity.main.shop.model.ShopAISummary
import com.milevo.toastcambiz.activity.main.shop.model.ShopAiCameraSetting
import com.milevo.toastcambiz.activity.main.shop.model.ShopCamera
import com.milevo.toastcambiz.activity.main.shop.model.ShopCameraHeader
import com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensor
import com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensorHeader
import com.milevo.toastcambiz.activity.main.shop.model.ShopPos
import com.milevo.toastcambiz.activity.main.shop.model.ShopSensor
import com.milevo.toastcambiz.activity.main.shop.model.ShopSensorHeader
import com.milevo.toastcambiz.activity.main.shop.viewholder.createCameraIntent
import com.milevo.toastcambiz.activity.main.shop.viewholder.createEventIntent
import com.milevo.toastcambiz.api.model.AICamera
import com.milevo.toastcambiz.api.model.MainShop
import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcambiz.api.model.ShopDashboardMapper
import com.milevo.toastcambiz.api.model.ShopItemFactory
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.Sensor
import com.milevo.toastcamcore.net.model.Shop
import com.milevo.toastcamui.display.replaceElement

import java.text.SimpleDateFormat

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShopDetailViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Used only in requestAi to compare face header update times at hour:minute resolution, so a
     * newer time within the same minute does not replace the row.
     */
    val dateFormat = SimpleDateFormat("HH:mm")
    /**
     * The current AI poll coroutine; requestAi cancels it before starting another, and a null
     * value tells a finished fetch not to schedule the next poll.
     */
    private var job: Job? = null


    /**
     * These six are posted only with Unit by the matching select methods, except
     * sensorDataChanges, which carries the id of a tapped ShopEmptySensor.
     */
    val closeEvent = MutableLiveData<Unit>()
    val resetEvent = MutableLiveData<Unit>()
    val backEvent = MutableLiveData<Unit>()
    val sensorDataChanges = MutableLiveData<Int>()
    val notifyEventData = MutableLiveData<Unit>()
    val updateEvent = MutableLiveData<Unit>()

    /** 선택된 매장 정보 */
    val selectedShop = MutableLiveData<MainShop.Item>()

    /** 데이터 로딩 중 여부 */
    val loading = MutableLiveData<Boolean>().apply {
        // requestDetail sets this true before fetching and false again on both success and
        // failure.
        value = false
    }

    /** 상세 정보 데이터 */
    private val _items = MutableLiveData<List<Any>>().apply {
        // Starts empty; requestSensor and requestCamera return at once on an empty list, so they
        // only act after requestDetail has filled it.
        value = emptyList()
    }
    val items: LiveData<List<Any>>
        get() = _items

    /** 데이터 로드 처리 여부 정보 */
    val loadedEvent = MutableLiveData<Unit>()

    /** 갱신된 항목 위치 */
    val selectedItemIndex = MutableLiveData<Int>().apply {
        // -1 until a sensor header's notify icon changes; then it holds that header's index so the
        // view can redraw that one row.
        value = -1
    }

    /** 항목 변경 처리 */
    val itemChanges = MutableLiveData<List<Int>>().apply {
        // Indices of rows that were changed in place, posted by requestPos and
        // selectExternalSensor.
        value = emptyList()
    }

    val sensorHeaderSelectedEvent = MutableLiveData<Unit>()

    val posEvent = MutableLiveData<String>()

    val didItemSelectedEvent = MutableLiveData<MainShopDetail.DID.Item>()

    val sensorChanges = MutableLiveData<Sensor>()

    val recommendEvent = MutableLiveData<Unit>()

    val clickEvent = MutableLiveData<Unit>()

    val userIdEvent = MutableLiveData<String>()
    val userPairEvent = MutableLiveData<Pair<String, String>>()
    val confirmEvent = MutableLiveData<Unit>()
    /** 매장 정보 데이터 */
    val shopData = MutableLiveData<MainShopDetail>()

    val isHourly = MutableLiveData<Boolean>().apply {
        // Passed to every AI fetch; setHourlyMode changes it and forces a refetch.
        value = true
    }
    val cameraChanges = MutableLiveData<Shop.Camera>()
    val footerEvent = MutableLiveData<Unit>()

    val reloadEvent = MutableLiveData<Unit>()

    val aiCameraEvent = MutableLiveData<AICamera>()
    val aiRefreshEvent = MutableLiveData<Unit>()

    val aiCameraSettingEvent = MutableLiveData<ShopAiCameraSetting>()

    val faceEvent = MutableLiveData<ShopAIFaceEvents.Item>()

    // Rows whose clicks open another screen; ShopDetailFragment opens it.
    val addCameraEvent = MutableLiveData<Unit>()
    val addDeviceEvent = MutableLiveData<Unit>()
    val faceEventListEvent = MutableLiveData<Unit>()
    val aiSettingEvent = MutableLiveData<Unit>()
    val aiCameraListEvent = MutableLiveData<Unit>()
    val aiChartEvent = MutableLiveData<Unit>()
    val aiMonitorEvent = MutableLiveData<Unit>()
    val cameraListEvent = MutableLiveData<Unit>()
    val faceManageEvent = MutableLiveData<Unit>()
    val enterEvent = MutableLiveData<Unit>()

    /** Pos 정보 데이터 요청 */
    private fun requestPos(shopId: String) {
        // Changes only the first ShopPos row, in place; with no such row, or on failure, nothing
        // is posted.
        ShopDetailRepository.getPosData(shopId, { summary ->
            _items.value
                ?.find { it is ShopPos }
                ?.let { it as ShopPos }
                ?.also { it.setPosSummary(getApplication(), summary) }?.also {
                    // The ShopPos row is mutated in place; posting its index lets the view refresh
                    // just that row. It goes by itemChanges: the notify status's answer, which
                    // comes at the same time, posts its header's index by selectedItemIndex, and
                    // the view reads each once a frame.
                    itemChanges.value = listOf(_items.value!!.indexOf(it))
                }
        }, {
        })
    }

    /** Sensor 정보 변경 여부 확인 */
    private fun isSensorChanged(new: Sensor, old: Sensor): Boolean {
        // Only these three fields count; a change in any other sensor field leaves the old row in
        // the list.
        return new.deviceType != old.deviceType || new.deviceName != old.deviceName || new.eventStatus != old.eventStatus
    }

    private fun isCameraChanged(new: Shop.Camera, old: Shop.Camera): Boolean {
        // As with sensors, other camera fields are ignored when deciding whether to replace a row.
        return new.id != old.id
                || new.controlStatus != old.controlStatus
                || new.streamStatus != old.streamStatus
    }

    /** AI 정보 데이터 요청 */
    private fun requestAi(shopId: String, delay: Long, shouldRefresh: Boolean = false) {
        // Cancelling first keeps a single poll loop running, whichever caller starts it.
        job?.cancel()
        job = viewModelScope.launch {
            // requestData passes 0 for an immediate fetch; requestDetail and the reschedule below
            // pass 10000.
            delay(delay)
            ShopDetailRepository.getAIInfo(shopId, isHourly.value!!) {
                // Works on a copy so all AI changes are published together by the single
                // assignment further down.
                val newItems = _items.value!!.toMutableList()
                // 혼잡도 AI 관련
                it?.peopleCount?.also {
                    // Without a ShopAIHeader row the whole people-count block ends here, so
                    // summary and chart are not updated either.
                    val headerAI = newItems.find { it is ShopAIHeader } ?: return@also
                    val shop = selectedShop.value!!
                    // myShop == false is passed as the manager flag, the same test requestDetail
                    // uses for isManagerShop.
                    val aiItems = ShopDashboardMapper.buildPeopleCountItems(it, shop.myShop == false)
                    aiItems.find { it is ShopAIHeader }
                        ?.also { item ->
                            if (item != headerAI || shouldRefresh) {
                                newItems.replaceElement<Any>(headerAI, item)
                            }
                        }

                    // A missing summary row is skipped without ending the block, unlike a missing
                    // header or chart row.
                    val aiSummary = newItems.find { it is ShopAISummary }?.let { it as ShopAISummary }
                    if (aiSummary != null) {
                        aiItems.find { it is ShopAISummary }
                            ?.also { item ->
                                if (item != aiSummary || shouldRefresh) {
                                    newItems.replaceElement<Any>(aiSummary, item)
                                }
                            }
                    }

                    val chartAI = newItems.find { it is ShopAIChart }?.let { it as ShopAIChart }
                        ?: return@also
                    aiItems.find { it is ShopAIChart }
                        ?.also { item ->
                            if (item != chartAI || shouldRefresh) {
                                newItems.replaceElement<Any>(chartAI, item)
                            }
                        }
                }

                // Face AI 관련
                it?.faceDetect?.also {
                    newItems.find { it is ShopAIFaceHeader }
                        ?.let { it as ShopAIFaceHeader }
                        ?.also { header ->
                            val headerFormat = dateFormat.format(header.updateDate)
                            val updateFormat = dateFormat.format(it.updateDate)
                            if (headerFormat != updateFormat) {
                                newItems.replaceElement<Any>(
                                    header,
                                    header.copy(updateDate = it.updateDate)
                                )
                            }
                        }

                    newItems.find { it is ShopAIFaceSummary }
                        ?.also { summary ->
                            if ((summary as ShopAIFaceSummary).detectRegistCount != it.detectRegistCount || summary.detectUnRegistCount != it.detectUnRegistCount) {
                                val item = ShopAIFaceSummary(
                                    it.detectRegistCount,
                                    it.detectUnRegistCount,
                                    summary.hasConfigPermission,
                                    summary.userId
                                )
                                newItems.replaceElement<Any>(summary, item)
                            }
                        }

                    // Face events are not put into the list; they are mapped and sent as a local
                    // broadcast on every poll that has events, whether or not they changed.
                    it.events?.let {
                        val events = ArrayList<ShopAIFaceEvents.Item>()
                        it.forEach {
                            val item = ShopAIFaceEventMapper.toShopItem(it)
                            events.add(item)
                        }
                        val intent = createEventIntent(shopId, events)
                        LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent)
                    }
                }

                // Assigned even when no row was replaced, so observers hear from every successful
                // poll.
                _items.value = newItems
                if (loadedEvent.value == null) {
                    loadedEvent.value = Unit
                }

                // Schedules the next poll in 10 seconds; onStop sets job to null, which ends this
                // loop.
                if (job != null) {
                    requestAi(shopId, 10000)
                }
            }
        }
    }

    /** 데이터 요청 */
    private fun requestData(shouldRefresh: Boolean = false) {
        // Returns silently until a shop is selected and requestDetail has stored shopData.
        val selectedShop = selectedShop.value ?: return
        val shopId = selectedShop.shopId ?: return
        val shopData = shopData.value ?: return
        // Polling starts only when face AI or people-count AI is turned on for the shop.
        if (shopData.ai?.isFaceAi != true && shopData.ai?.isPeopleCountAi != true) {
            return
        }

        requestAi(shopId, 0, shouldRefresh)
    }

    /** Sensor 정보 요청 */
    fun requestSensor() {
        // Works on a copy of the current rows and publishes it only if both lists have a sensor
        // header.
        val oldItems = _items.value!!.toMutableList()
        if (oldItems.isEmpty()) return

        val shopId = selectedShop.value!!.shopId!!
        ShopDetailRepository.getShopDetail(shopId, 0, {
            val recentSensorTime = System.currentTimeMillis()
            // All display flags are false here, so the new list can have other rows than the shown
            // one; that is why sensors are matched by their offset from the header, not by
            // absolute index.
            val newItems = ShopItemFactory.getShopItems(
                it, recentSensorTime,
                selectedShop.value!!.myShop == false,
                false, false, false, false, false
            )
            if (newItems.isEmpty()) return@getShopDetail

            val newHeaderIdx = newItems.indexOfFirst { it is ShopSensorHeader }
            val headerPos = oldItems.indexOfFirst { it is ShopSensorHeader }

            // Example: old header at 4 and a sensor at 6 give offset 2; with the new header at 2
            // the sensor is compared with new row 4, and replaced only if that row is a ShopSensor
            // whose type, name or event status differ.
            if (newHeaderIdx != -1 && headerPos != -1) {
                val count = oldItems.size
                for (i in headerPos until count) {
                    if (!(oldItems[i] is ShopSensor)) continue

                    val posOffset = i - headerPos
                    val newSensorPos = newHeaderIdx + posOffset
                    if (newItems.getOrNull(newSensorPos) is ShopSensor) {
                        val newSensor = newItems[newSensorPos] as ShopSensor
                        val oldSensor = oldItems[i] as ShopSensor
                        if (isSensorChanged(newSensor.sensor, oldSensor.sensor)) {
                            oldItems.replaceElement<Any>(oldSensor, newSensor)
                        }
                    }
                }

                // shopData is updated only on this path; if either header is missing the response
                // is dropped.
                _items.value = oldItems
                shopData.value = it
            }
        }, {
        })
    }

    /**
     * Same matching scheme as requestSensor, using the camera header, ShopCamera rows and
     * isCameraChanged.
     */
    fun requestCamera() {
        val oldItems = _items.value!!.toMutableList()
        if (oldItems.isEmpty()) return

        val shopId = selectedShop.value!!.shopId!!
        ShopDetailRepository.getShopDetail(shopId, 0, {
            val recentSensorTime = System.currentTimeMillis()
            val newItems = ShopItemFactory.getShopItems(
                it, recentSensorTime,
                selectedShop.value!!.myShop == false,
                false, false, false, false, false
            )
            if (newItems.isEmpty()) return@getShopDetail

            val newHeaderIdx = newItems.indexOfFirst { it is ShopCameraHeader }
            val headerPos = oldItems.indexOfFirst { it is ShopCameraHeader }

            if (newHeaderIdx != -1 && headerPos != -1) {
                val count = oldItems.size
                for (i in headerPos until count) {
                    if (!(oldItems[i] is ShopCamera)) continue

                    val posOffset = i - headerPos
                    val newCameraPos = newHeaderIdx + posOffset
                    if (newItems.getOrNull(newCameraPos) is ShopCamera) {
                        val newCamera = newItems[newCameraPos] as ShopCamera
                        val oldCamera = oldItems[i] as ShopCamera
                        if (isCameraChanged(newCamera.camera, oldCamera.camera)) {
                            oldItems.replaceElement<Any>(oldCamera, newCamera)
                        }
                    }
                }

                // As in requestSensor, the list and shopData are only updated when both camera
                // headers were found.
                _items.value = oldItems
                shopData.value = it
            }
        }, {
        })
    }

    /** DID 항목 선택 처리 */
    fun selectDidItem(item: MainShopDetail.DID.Item) {
        didItemSelectedEvent.value = item
    }

    /** Sensor 정보 선택 처리 */
    fun toggleEmptySensorHeader(item: ShopEmptySensorHeader) {
        // A new header object with isOpen flipped takes the old one's place, so the list holds a
        // different instance at that index.
        val items = _items.value?.toMutableList()!!

        val newItem = ShopEmptySensorHeader(item.title).also {
            it.isOpen = !item.isOpen
            it.child = item.child
        }
        val itemIndex = items.indexOf(item)
        if (itemIndex != -1) {
            items.removeAt(itemIndex)
            items.add(itemIndex, newItem)
        }

        // Opening puts the child row directly under the header, for example header at 5 and child
        // at 6; closing removes that child row again, and child must be set in both cases.
        if (newItem.isOpen) {
            items.add(items.indexOf(newItem) + 1, newItem.child!!)
        } else {
            items.remove(newItem.child!!)
        }
        _items.value = items
    }

    /** Pos 항목 선택 처리 */
    fun selectPosItem(item: ShopPos) {
        val shopId = selectedShop.value!!.shopId!!
        // Posts the POS camera result, or an empty string when the request fails, so the observer
        // always gets a value.
        ShopDetailRepository.getPosCamera(shopId, {
            posEvent.value = it
        }, {
            posEvent.value = ""
        })
    }

    /**
     * 상세 정보 데이터 요청.
     * 내부 및 외부 sensor 들에 대한 최신 정보를 요청한다.
     */
    fun requestDetail() {
        // 최초 데이터 없음
        if (selectedShop.value == null) return
        loading.value = true
        val shopId = selectedShop.value!!.shopId!!
        ShopDetailRepository.getShopDetail(shopId, 3, {
            // A null posExists counts as no POS.
            val posEnable = this.selectedShop.value!!.posExists ?: false
            val isManagerShop = this.selectedShop.value!!.myShop == false
            // The stored time is read before building rows and is updated below only when sensor
            // rows exist, so the rows are built with the previous time.
            val recentExternalSensorTime = ShopDetailRepository.getRecentSensorTime(getApplication(), this.selectedShop.value!!.shopId!!)
            val items = ShopItemFactory.getShopItems(it, recentExternalSensorTime, isManagerShop, posEnable, AppStateManager.getInstance().isShowToolbar, AppStateManager.getInstance().isShowMenu, AppStateManager.getInstance().isShowFooter, AppStateManager.getInstance().isShowBanner)
            _items.value = items
            shopData.value = it
            loading.value = false
            if (items.any { it is ShopSensor }) {
                ShopDetailRepository.setRecentSensorTime(getApplication(), this.selectedShop.value!!.shopId!!)
            }
            if (posEnable) {
                requestPos(this.selectedShop.value!!.shopId!!)
            }

            // The first AI fetch after a full load waits 10 seconds; onStart through requestData
            // fetches at once instead.
            if (it.ai?.isPeopleCountAi == true || it.ai?.isFaceAi == true) {
                requestAi(this.selectedShop.value!!.shopId!!, 10000)
            }
            requestNotifyStatus()
        }, {
            // On failure the list is emptied, so requestSensor and requestCamera do nothing until
            // a later load succeeds.
            shopData.value = null
            loading.value = false
            _items.value = emptyList()
        })
    }

    fun requestNotifyStatus() {
        val shopId = selectedShop.value!!.shopId!!
        // Sets the icon on the header row in place, using -1 when the status has none, and posts
        // the header's index; failures are ignored.
        MainEventHelper.fetchShopNotify(shopId, { status ->
            _items.value?.find { it is ShopSensorHeader }
                ?.let { it as ShopSensorHeader }
                ?.also {
                    it.notityIcon = status.notifyIcon ?: -1
                    selectedItemIndex.value = _items.value!!.indexOf(it)
                }
        }) {
        }
    }

    /** Sensor 정보 관련 항목 선택 처리 */
    fun selectSensorHeader() {
        sensorHeaderSelectedEvent.value = Unit
    }

    /** Sensor 정보 관련 항목 선택 처리 */
    fun selectExternalSensor(item: Sensor) {
        // Every ShopSensor row gets the same current time, not only the tapped sensor's row, and
        // all their indices are posted.
        sensorChanges.value = item
        val changedItems = ArrayList<Int>()
        val currentTimeMillis = System.currentTimeMillis()
        _items.value!!.filterIsInstance<ShopSensor>()
            .onEach {
                it.sensorTime = currentTimeMillis
                changedItems.add(_items.value!!.indexOf(it))
            }
        itemChanges.value = changedItems
    }

    /** 내부 Sensor 정보 관련 항목 선택 처리 */
    fun selectEmptySensor(item: ShopEmptySensor) {
        sensorDataChanges.value = item.id
    }

    /** Footer 메시지 항목 선택 처리 */
    fun selectFooter() {
        footerEvent.value = Unit
    }

    /** Reload 메시지 항목 선택 처리 */
    fun selectReload() {
        reloadEvent.value = Unit
    }


    /** Sensor 정보 관련 항목에 대한 상태 선택 처리 */
    fun selectShopSensorHeader(header: ShopSensorHeader) {
        val item = selectedShop.value ?: return
        // Only icon values 1 and 2 can be toggled; any other value, such as -1 after a null
        // status, is ignored.
        if (header.notityIcon != 1 && header.notityIcon != 2) return
        val shopId = item.shopId!!
        // The value sent depends on whether the icon is 1; on success the icon flips between 1 and
        // 2 in place and the header's index is posted, while a failure leaves it as it was.
        ShopDetailRepository.setNotityStatus(shopId, OnOff.fromValue(header.notityIcon == 1).toString()
            , {
                _items.value?.also {
                    val newItems = it.toMutableList()
                    header.notityIcon =
                        ((if (header.notityIcon == 1) 2 else 1))
                    selectedItemIndex.value = newItems.indexOf(header)
                }
            }, {})
    }

    /** 내부 Camera 항목 선택 처리 */
    fun selectCamera(item: ShopCamera, play: Boolean, force: Boolean = false) {
        // Play is attempted only when the camera has no error; otherwise the stop branch runs.
        if (play && !item.cameraError.hasError) {
            // Unless forced, play starts only from IDEL, so repeated taps while loading are
            // ignored.
            if (item.state != ShopCamera.State.IDEL && !force) return

            item.state = ShopCamera.State.URL_LOADING
            // myShop?.not()!! gives true when myShop is false and throws if myShop is null.
            ShopDetailRepository.getCameraUrl(selectedShop.value!!.myShop?.not()!!, item.id!!, {
                // If a stop set the state back to IDEL while the URL was loading, the play
                // broadcast is not sent.
                if (item.state == ShopCamera.State.URL_LOADING) {
                    val intent = createCameraIntent(item.id, true, it)
                    LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent)
                }
            }, {
                // On failure the state returns to IDEL and a stop broadcast is sent.
                item.state = ShopCamera.State.IDEL
                val intent = createCameraIntent(
                    item.id,
                    false
                )
                LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent)
            })
        } else {
            // A forced stop on a camera that is already IDEL does nothing; an unforced stop always
            // sends a broadcast.
            if (item.state == ShopCamera.State.IDEL && force) return
            item.state = ShopCamera.State.IDEL
            val intent = createCameraIntent(
                item.id!!,
                false
            )
            LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent)
        }
    }

    fun setHourlyMode(hourlyMode : Boolean) {
        // The same mode does nothing; a new one calls requestData with shouldRefresh, which still
        // returns early if AI is off.
        if (this.isHourly.value == hourlyMode) return

        this.isHourly.value = hourlyMode
        requestData(true)
    }

    fun getStartMessage(id: Int): String {
        // Id 7 chooses the shop setting guide text; any other id chooses msg_start.
        return getApplication<Application>().getString(
            if (id == 7) {
                R.string.guide_setting_shop
            } else {
                R.string.msg_start
            }
        )
    }

    fun selectAICamera(item: ShopAICamera) {
        aiCameraEvent.value = item.camera
    }

    fun selectClose() {
        closeEvent.value = Unit
    }

    fun selectReset() {
        resetEvent.value = Unit
    }

    fun selectBack() {
        backEvent.value = Unit
    }

    fun selectUpdate() {
        updateEvent.value = Unit
    }


    /**
     * These handlers run only while the view model is added as an observer to a lifecycle; onStart
     * restarts AI polling at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        requestData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Setting job to null also stops a fetch that is still running from scheduling the next
        // poll.
        job?.cancel()
        job = null
    }

    fun selectFaceEvent(item: ShopAIFaceEvents.Item) {
        faceEvent.value = item
    }

    fun selectClick() {
        clickEvent.value = Unit
    }

    fun selectUserId(userId: String) {
        userIdEvent.value = userId
    }

    fun selectUserId(userId: String, userEmail: String) {
        userPairEvent.value = userId to userEmail
    }

    fun selectNotify() {
        notifyEventData.value = Unit
    }

    fun selectConfirm() {
        confirmEvent.value = Unit
    }

    fun selectAiCameraSetting(ai: ShopAiCameraSetting) {
        aiCameraSettingEvent.value = ai
    }

    fun onCameraChanged(item: ShopCamera) {
        cameraChanges.value = item.camera
    }

    fun onRecommend() {
        recommendEvent.value = Unit
    }

    fun onCamera(item: ShopCamera) {
        // Plays without force, so it does nothing unless the camera is IDEL.
        selectCamera(item, true)
    }

    fun onAIRefresh() {
        aiRefreshEvent.value = Unit
    }

    fun onAddCameraClicked() {
        addCameraEvent.value = Unit
    }

    fun onAddDeviceClicked() {
        addDeviceEvent.value = Unit
    }

    fun onMoreClick() {
        faceEventListEvent.value = Unit
    }

    fun onAiConfigClick() {
        aiSettingEvent.value = Unit
    }

    fun onAiSummaryClick() {
        aiCameraListEvent.value = Unit
    }

    fun onChartClick() {
        aiChartEvent.value = Unit
    }

    fun onFirstAiButtonClick() {
        aiMonitorEvent.value = Unit
    }

    fun onSecondAiButtonClick() {
        // Posts the same aiChartEvent as onChartClick.
        aiChartEvent.value = Unit
    }

    fun onEnterClick() {
        enterEvent.value = Unit
    }

    fun onCameraHeaderClick() {
        cameraListEvent.value = Unit
    }

    fun onRegisteredCountClick() {
        faceManageEvent.value = Unit
    }

    /**
     * Posts the same faceManageEvent as onRegisteredCountClick.
     */
    fun onSettingClick() {
        faceManageEvent.value = Unit
    }

    fun onUnregisteredCountClick(userId: String?) {
        // A null userId posts nothing; otherwise the one-argument selectUserId posts it to
        // userIdEvent.
        userId?.let { selectUserId(it) }
    }
}
