/*
 * Shows one shop's dashboard and turns its row events into navigation. onCreateView binds
 * ShopDetailViewModel, attaches a CameraScrollListener and registers the view model as a lifecycle
 * observer. onViewCreated hands the shop item to the view model, requests the detail and observes
 * the view model's events, each of which starts a screen, many of them for a result, and any
 * result requests the detail again. Before some screens open, and on each resume, trySaveShopData
 * copies the shop into AppStateManager's currentShop. The companion exposes the request codes, the
 * view model and these helpers to the handler classes.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.activity.ai.camera.list.AICameraListActivity
import com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeActivity
import com.milevo.toastcambiz.activity.ai.chart.AIChartActivity
import com.milevo.toastcambiz.activity.ai.face.event.list.AiFaceEventListActivity
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerActivity
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageActivity
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolActivity
import com.milevo.toastcambiz.activity.ai.monitor.AiMonitorActivity
import com.milevo.toastcambiz.activity.ai.setting.AISettingActivity
import com.milevo.toastcambiz.activity.camera.AddCameraActivity
import com.milevo.toastcambiz.activity.camera.list.CameraListActivity
import com.milevo.toastcambiz.activity.shop.event.ShopEventListActivity
import com.milevo.toastcambiz.api.model.MainShop
import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.common.BaseActivity
import com.milevo.toastcambiz.common.PlayerActivityUtil
import com.milevo.toastcambiz.activity_v5.DIDDetailActivity
import com.milevo.toastcambiz.activity_v5.EmptyGuideActivity
import com.milevo.toastcambiz.data.PosData
import com.milevo.toastcambiz.data.ShopData
import com.milevo.toastcambiz.databinding.FragmentMainShopDetailBinding
import com.milevo.toastcamcore.net.Sensor

/**
 * The dashboard of one shop (a page of ShopFragment): the rows ShopDetailViewModel builds from
 * dashboard/v5/shops/{id}, with the screens their clicks open.
 */
internal class ShopDetailFragment : ShopChildFragment() {

    /**
     * Scoped to the fragment, so each shop page has its own view model.
     */
    private val viewModel: ShopDetailViewModel by viewModels()

    /**
     * A required argument set by newInstance. The !! fails at first use if the fragment was
     * created without it.
     */
    private val shopItem: MainShop.Item by lazy { requireArguments().getParcelable<MainShop.Item>(ARG_ITEM)!! }

    /**
     * Lazy, so one listener is built per fragment and reused when the view is recreated.
     */
    private val cameraScrollListener by lazy { CameraScrollListener(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMainShopDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.addOnScrollListener(cameraScrollListener)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the shop before asking for its dashboard. This runs on each view creation, so a
        // recreated view loads again.
        viewModel.selectedShop.value = shopItem
        viewModel.requestDetail()

        val owner = viewLifecycleOwner
        viewModel.sensorChanges.observe(owner, Observer<Sensor> { OnSensorHandler(this)(viewModel, it) })
        viewModel.cameraChanges.observe(owner, Observer { CameraHandler(this)(viewModel, it) })
        viewModel.aiCameraEvent.observe(owner, Observer { AICameraHandler(viewModel, it) })
        viewModel.addDeviceEvent.observe(owner, Observer { AddDeviceHandler(this)(viewModel, Unit) })
        viewModel.addCameraEvent.observe(owner, Observer {
            startActivityForResult(Intent(requireContext(), AddCameraActivity::class.java), CAMERA_REQUEST_CODE)
        })
        // true makes the scroll listener refresh its camera items after each load.
        viewModel.loadedEvent.observe(owner, Observer { cameraScrollListener.updateCameraItems(true) })
        viewModel.faceEvent.observe(owner, Observer {
            // SHOP type with this shop as both trigger and shop, so the player pages this shop's
            // events around the tapped event.
            startActivityForResult(AiFaceEventPlayerActivity.createIntent(requireContext(), AiFaceEventPlayerActivity.Type.SHOP,
                shopItem.shopId, shopItem.shopName, shopItem.shopId, shopItem.shopName, isShared(), it.event), EVENT_REQUEST_CODE)
        })
        viewModel.faceEventListEvent.observe(owner, Observer {
            startActivity(AiFaceEventListActivity.createIntent(requireContext(), shopItem.shopId, shopItem.shopName, isShared()))
        })
        viewModel.userPairEvent.observe(owner, Observer {
            startActivity(AiFaceManageActivity.createIntent(requireContext(), it.first, it.second))
        })
        viewModel.faceManageEvent.observe(owner, Observer {
            startActivity(AiFaceManageActivity.createIntent(requireContext()))
        })
        viewModel.userIdEvent.observe(owner, Observer {
            startActivity(AiFacePoolActivity.createIntent(requireContext(), AiFacePoolActivity.Mode.VIEW, it))
        })
        viewModel.aiCameraSettingEvent.observe(owner, Observer {
            startActivityForResult(AiCameraModeActivity.createIntent(requireContext(), null, shopItem.shopId), SETTING_REQUEST_CODE)
        })
        viewModel.aiSettingEvent.observe(owner, Observer {
            startActivityForResult(AISettingActivity.createIntent(requireContext(), shopItem.shopId), SETTING_REQUEST_CODE)
        })
        viewModel.aiCameraListEvent.observe(owner, Observer {
            startActivity(AICameraListActivity.createIntent(requireContext(), shopItem.shopId, shopItem.shopName))
        })
        viewModel.aiChartEvent.observe(owner, Observer {
            // Requires a non-null shopId here. A missing registration date becomes 0.
            startActivity(AIChartActivity.createIntent(requireContext(), shopItem.shopId!!, shopItem.regDate ?: 0L))
        })
        viewModel.aiMonitorEvent.observe(owner, Observer {
            // The monitor takes the owner flag, the inverse of isShared.
            startActivity(AiMonitorActivity.createIntent(requireContext(), shopItem.shopId, !isShared()))
        })
        viewModel.cameraListEvent.observe(owner, Observer {
            startActivityForResult(CameraListActivity.createIntent(requireContext(), isShared(), shopItem.shopId, shopItem.shopName), CAMERA_REQUEST_CODE)
        })
        viewModel.enterEvent.observe(owner, Observer {
            // The enter settings screen reads the current shop, so it opens only after the shop is
            // saved. The loaded detail is not required.
            if (trySaveShopData(this, false)) {
                // createEnterSettingIntent can return null, and then nothing opens.
                BaseActivity.createEnterSettingIntent(requireContext(), 0)?.let { startActivityForResult(it, SETTING_REQUEST_CODE) }
            }
        })
        // Each new dashboard refreshes the saved current shop, but only while this page is
        // resumed, so a page that is not resumed does not overwrite the shown shop.
        viewModel.shopData.observe(owner, Observer { if (isResumed) trySaveShopData(this, false) })
        viewModel.sensorDataChanges.observe(owner, Observer { type ->
            if (trySaveShopData(this, false)) {
                startActivityForResult(Intent(requireContext(), EmptyGuideActivity::class.java).putExtra("type", type)
                    .putExtra("shopId", shopItem.shopId), CAMERA_REQUEST_CODE)
            }
        })
        viewModel.posEvent.observe(owner, Observer { cameraId ->
            val shop = viewModel.shopData.value?.shop
            // Needs a camera id and a loaded shop. needDetail is true, so the saved shop carries
            // the dashboard's camera list.
            if (cameraId.isNullOrEmpty() || shop == null || !trySaveShopData(this, true)) return@Observer
            // trySaveShopData has just replaced currentShop, so posData is set on the new object.
            AppStateManager.getInstance().currentShop.posData = PosData(shop.posId, shop.posName, cameraId)
            BaseActivity.createPosDetailIntent(requireContext())?.let { startActivityForResult(it, SETTING_REQUEST_CODE) }
        })
        viewModel.didItemSelectedEvent.observe(owner, Observer {
            startActivityForResult(Intent(requireContext(), DIDDetailActivity::class.java).putExtra("shop_id", shopItem.shopId)
                .putExtra("shop_own", !isShared()).putExtra("data_name", it.labelName).putExtra("data_id", it.didId), SETTING_REQUEST_CODE)
        })
        mainViewModel.shopEventRequest.observe(owner, Observer {
            // Only the page for the requested shop, and only while resumed, handles the request.
            // Clearing the value keeps it from firing again on re-subscription.
            if (it?.first == shopItem.shopId && isResumed) {
                mainViewModel.shopEventRequest.value = null
                openEventList(shopItem.shopId, it.second, shopItem.shopName, isShared())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // the page shown is the app's current shop (the side menu's and guides' screens read it)
        trySaveShopData(this, false)
        // Publishes this page's item as the main screen's current shop.
        mainViewModel.currentShopItem.value = shopItem
        // the shop's title in place of the logo the add-shop page shows (ShopBlankFragment)
        mainViewModel.isShopOpen.value = false
        // the main toolbar's title (its binding shows messageText)
        mainViewModel.messageText.value = shopItem.shopName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its code or outcome, reloads the dashboard.
        viewModel.requestDetail()
    }

    override fun onShopCleared() {
        viewModel.requestDetail()
    }

    /**
     * A null myShop counts as owned; only an explicit false means shared.
     */
    private fun isShared() = shopItem.myShop == false

    fun openEventList(shopId: String?, eventId: String?, shopName: String?, isShared: Boolean) {
        startActivityForResult(ShopEventListActivity.newIntent(context, shopId, shopName, isShared, eventId), EVENT_REQUEST_CODE)
    }

    /**
     * A camera of this shop opens its player; any other id is taken for a face event of the shop.
     */
    fun openEventPlayer(id: String?) {
        id ?: return
        // A shortcut or push can come before the dashboard that lists the shop's cameras
        if (viewModel.shopData.value?.shop == null) {
            // Until a dashboard with a shop arrives, this observer (owned by the fragment, not the
            // view) waits, removes itself on the first one and retries.
            viewModel.shopData.observe(this, object : Observer<MainShopDetail> {
                override fun onChanged(detail: MainShopDetail?) {
                    if (detail?.shop != null) viewModel.shopData.removeObserver(this).also { openEventPlayer(id) }
                }
            })
            return
        }
        // An id found among the shop's cameras opens the camera player.
        if (viewModel.shopData.value?.shop?.cameraList?.any { it.id == id } == true) {
            PlayerActivityUtil.startNewInstance(requireActivity(), id, shopItem.shopId, shopItem.shopName,
                isShared = isShared(), fragment = this, activityRequestCode = PLAYER_REQUEST_CODE)
        } else {
            // Any other id is passed as eventId, and the player looks up the event itself.
            startActivityForResult(AiFaceEventPlayerActivity.createIntent(requireContext(), AiFaceEventPlayerActivity.Type.SHOP,
                shopItem.shopId, shopItem.shopName, shopItem.shopId, shopItem.shopName, isShared(), eventId = id), EVENT_REQUEST_CODE)
        }
    }

    /**
     * Returns null before the view exists or after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        private const val ARG_ITEM = "ITEM"
        private const val PLAYER_REQUEST_CODE = 0x301
        private const val CAMERA_REQUEST_CODE = 0x302
        private const val SETTING_REQUEST_CODE = 0x303
        private const val EVENT_REQUEST_CODE = 0x304

        fun newInstance(item: MainShop.Item) = ShopDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_ITEM, item) }
        }

        // Returns the shared constant, which is the same for every instance.
        fun getPlayerRequestCode(fragment: ShopDetailFragment) = PLAYER_REQUEST_CODE

        fun getCameraRequestCode(fragment: ShopDetailFragment) = CAMERA_REQUEST_CODE

        fun getSettingRequestCode(fragment: ShopDetailFragment) = SETTING_REQUEST_CODE

        fun getEventRequestCode(fragment: ShopDetailFragment) = EVENT_REQUEST_CODE

        fun viewModelOf(fragment: ShopDetailFragment) = fragment.viewModel

        /**
         * Makes the page's shop the current shop of the app (the screens it opens read it there);
         * false when the shop is not known yet ([needDetail]: its dashboard has not loaded).
         */
        fun trySaveShopData(fragment: ShopDetailFragment, needDetail: Boolean): Boolean {
            val item = fragment.shopItem
            val shop = fragment.viewModel.shopData.value?.shop
            // Example: with needDetail false and no dashboard yet, only the name, owner flag and
            // date are saved. With needDetail true and no dashboard, it returns false and saves
            // nothing.
            if (item.shopId == null || (needDetail && shop == null)) return false
            // Replaces the whole currentShop object each time, so anything set on the previous
            // one, such as posData, is dropped.
            AppStateManager.getInstance().currentShop = ShopData(item.shopId).apply {
                setShopName(item.shopName)
                setMyShop(item.myShop == false)
                item.regDate?.let { setRegDate(it) }
                shop?.let {
                    setZipCode(it.zipCode)
                    setAddress1(it.address1)
                    setAddress2(it.address2)
                    setCameraIds(it.cameraIds)
                    // Converts each dashboard camera to ContentData and stores them in a new
                    // ArrayList.
                    setContentList(ArrayList(it.cameraList.map(ShopCameraMapper::toContentData)))
                }
            }
            return true
        }

        /** The sensor extras the sensor screens read (SensorErrorActivity, DoorlockKeyActivity, ...). */
        fun putSensorExtras(fragment: ShopDetailFragment, intent: Intent, sensor: Sensor, shopId: String) {
            intent.putExtra("shop_id", shopId)
            intent.putExtra("_id", sensor.sensorInfo?.id)
            intent.putExtra("_name", sensor.deviceName)
            intent.putExtra("_status", sensor.eventStatus)
            intent.putExtra("_statusStr", sensor.eventStatusText)
            intent.putExtra("_detect", sensor.eventStatusDetailText)
            intent.putExtra("_type", sensor.sensorInfo?.sensorType)
            // With no event date, the current time is used.
            intent.putExtra("_time", sensor.eventRegDate ?: System.currentTimeMillis())
            intent.putExtra("_seStatus", sensor.sensorInfo?.sensorStatus)
            // Only the exact string "on" gives true; null or any other value gives false.
            intent.putExtra("_controller", sensor.sensorInfo?.controllerStatus == "on")
        }
    }
}
