/*
 * Shows a ViewPager of shops and links two view models: the activity-scoped MainViewModel shared
 * with the host and a fragment-scoped ShopViewModel that loads the shop list. onViewCreated
 * creates the pager adapter, registers observers on both models and then asks for the shop items
 * with the launch shopId. When items arrive, the adapter is refilled, the page of the shop that
 * was showing is restored, and a ShopPager list with one more entry than there are shops is
 * published. Launch arguments are applied once the requested shop's page is current, and each key
 * is removed after use so it acts only once. Other screens are started for a result under three
 * request codes, and onActivityResult turns their replies into reloads or further navigation.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity.main.MainViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopPager
import com.milevo.toastcambiz.activity_v2.SettingShopActivity
import com.milevo.toastcambiz.activity_v2.ShopShareSettingActivity
import com.milevo.toastcambiz.activity_v5.MainShopSelectActivity
import com.milevo.toastcambiz.activity_v5.ShopSetting5Activity
import com.milevo.toastcambiz.api.model.MainShop
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.data.ShopData
import com.milevo.toastcambiz.databinding.FragmentMainShopBinding
import com.milevo.toastcamui.util.MessageHelper

class ShopFragment : Fragment() {

    companion object Factory {
        /**
         * shopId is always stored, even when null. The other values are stored only when
         * meaningful, so -1 or a null or blank string leaves the key absent, and later code tests
         * for it with containsKey. Example: newInstance("s1", settingTab = -1) stores only shopId.
         */
        fun newInstance(
            shopId: String? = null, settingTab: Int? = null,
            eventId: String? = null, eventTime: Long? = null,
            posCameraId: String? = null, aiFaceEventId: String? = null): ShopFragment {

            val fragment = ShopFragment()
            val args = Bundle()
            args.putString("shopId", shopId)
            if (settingTab != null && settingTab != -1) {
                args.putInt("settingTab", settingTab)
            }
            if (eventTime != null && eventTime != -1L) {
                args.putLong("eventTime", eventTime)
            }
            if (!eventId.isNullOrBlank()) {
                args.putString("eventId", eventId)
            }
            if (!posCameraId.isNullOrBlank()) {
                args.putString("posCameraId", posCameraId)
            }
            if (!aiFaceEventId.isNullOrBlank()) {
                args.putString("aiFaceEventId", aiFaceEventId)
            }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These codes tell onActivityResult which of the three launched screens replied.
     */
    private val settingRequestCode = 1024
    private val selectShopRequestCode = 1025
    private val addShopRequestCode = 1026

    private val activityViewModel: MainViewModel by activityViewModels()
    private val viewModel: ShopViewModel by viewModels()
    private var pagerAdapter: ShopPagerAdapter? = null

    /**
     * Keeps the shared selectedPageIndex in step with the pager and gates pull-to-refresh on the
     * pager's scroll state.
     */
    private val pageChangeListener = object: ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.apply {
                // Refresh is enabled only in SCROLL_STATE_IDLE and is disabled while a page is
                // being dragged or is settling.
                isEnabled = state == ViewPager.SCROLL_STATE_IDLE
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            activityViewModel.selectedPageIndex.value = position
        }
    }

    private fun observeMainViewModel() {
        activityViewModel.isMenuSelected.value = true

        // Each event is reset to null before it is acted on, so a value that LiveData re-delivers
        // to a new observer does not repeat the action.
        activityViewModel.emptyListEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                activityViewModel.emptyListEvent.value = null
                startAddShop()
            }
        })
        // Each change of the current shop gives any pending launch arguments another chance to be
        // applied.
        activityViewModel.currentShopItem.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                applyShopArguments(it)
            }
        })
        activityViewModel.reloadEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                activityViewModel.reloadEvent.value = null
                val intent = Intent(context, MainShopSelectActivity::class.java)
                // The index of the page now showing goes out as the "pos" extra.
                intent.putExtra("pos", requireView().findViewById<ViewPager>(ViewIds.viewPager).currentItem)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivityForResult(intent, selectShopRequestCode)
            }
        })
        activityViewModel.populatedEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                activityViewModel.populatedEvent.value = null
                val intent = Intent(context, MainShopSelectActivity::class.java)
                intent.putExtra("is_show_bi", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivityForResult(intent, selectShopRequestCode)
            }
        })
        // A non-null shopData asks for that shop's settings, and openShopSettings sets it back to
        // null.
        activityViewModel.shopData.observe(viewLifecycleOwner) {shopData ->
            shopData?: return@observe
            openShopSettings(shopData)
        }
        // Rebuilds the ShopPager list so that the entry at index becomes selected and the
        // previously selected entry is cleared. The value -1 is posted when the list is empty and
        // means there is nothing to select.
        activityViewModel.selectedPageIndex.observe(viewLifecycleOwner, Observer { index ->
            if (index == -1) {
                return@Observer
            }

            // The !! requires shopPagers to be set before any index other than -1 is posted. The
            // list is copied, so the published list stays unchanged until the copy is assigned.
            val pagers = activityViewModel.shopPagers.value!!.toMutableList()
            if (pagers.isEmpty()) {
                return@Observer
            }

            pagers.firstOrNull { it.selected }?.also {
                // Entries are replaced with new objects instead of being changed in place.
                // Example: with [0, 1 selected, 2] and index 2, the result is [0, 1, 2 selected].
                val updatedPager = ShopPager(it.id)
                updatedPager.selected = false
                val idx = pagers.indexOf(it)
                if (idx != -1) {
                    pagers.removeAt(idx)
                    pagers.add(idx, updatedPager)
                }
            }

            val updatedPager = ShopPager(index)
            updatedPager.selected = true
            // An index at or beyond pagers.size selects no entry. There is always one more pager
            // than there are shops, so the last valid index is the shop count.
            val idx = pagers.getOrNull(index)?.let { pagers.indexOf(it) } ?: -1
            if (idx != -1) {
                pagers.removeAt(idx)
                pagers.add(idx, updatedPager)
            }

            // Assigning the copy publishes the new selection to observers.
            activityViewModel.shopPagers.value = pagers
        })
    }

    private fun observeShopViewModel() {
        // A null list is ignored, and nothing happens until setupPager has created the adapter.
        viewModel.ShopItems.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer

            pagerAdapter?.also { adapter ->
                if (it.isEmpty()) {
                    activityViewModel.shopPagers.value = emptyList()
                    activityViewModel.selectedPageIndex.value = -1
                    viewModel.loading.value = false
                } else {
                    // Example: with 3 shops this publishes ShopPager(0) to ShopPager(3), four
                    // entries, so each id equals its position.
                    activityViewModel.shopPagers.value = it.indices.map { i ->
                        ShopPager(i)
                    } + ShopPager(it.size)
                    // Assigning the same value fires the selectedPageIndex observer again, so the
                    // selection flags are rebuilt on the new list.
                    activityViewModel.selectedPageIndex.value = activityViewModel.selectedPageIndex.value
                }

                // The shop id is read before setItems replaces the items. The pager then moves to
                // that shop's new position, so the same shop stays visible after a reload.
                val shopId = adapter.shopIdAt(requireView().findViewById<ViewPager>(ViewIds.viewPager).currentItem)
                adapter.setItems(it)

                if (shopId != null) {
                    val index = adapter.indexOfShop(shopId)
                    if (index != -1) {
                        requireView().findViewById<ViewPager>(ViewIds.viewPager).currentItem = index
                    }
                }

                // Calling the listener directly publishes the current index even when no page
                // change happened and so no callback ran.
                pageChangeListener.onPageSelected(requireView().findViewById<ViewPager>(ViewIds.viewPager).currentItem)

                // After a reload, pending launch arguments are tried again against the current
                // shop.
                applyShopArguments(activityViewModel.currentShopItem.value)
            }
        })

        // Moves to the requested shop. An id missing from the loaded items shows a wrong-access
        // toast.
        viewModel.SelectedShopId.observe(viewLifecycleOwner, Observer
        { shopId ->
            if (shopId.isNullOrEmpty()) {
                return@Observer
            }

            pagerAdapter?.also { adapter ->
                viewModel.ShopItems.value?.find { it.shopId == shopId } ?: run {
                   MessageHelper.showToastResource(requireContext(), R.string.msg_wrong_access)
                }

                val index = adapter.indexOfShop(shopId)
                // If the id is not found, or its page is already showing, the page does not
                // change, so loading is cleared here.
                if (index != -1 && requireView().findViewById<ViewPager>(ViewIds.viewPager).currentItem != index) {
                    activityViewModel.selectedPageIndex.value = index
                    requireView().findViewById<ViewPager>(ViewIds.viewPager).currentItem = index
                } else {
                    viewModel.loading.value = false
                }
            }
        })
    }

    private fun setupPager() {
        // Using childFragmentManager makes the page fragments children of this fragment.
        pagerAdapter = ShopPagerAdapter(childFragmentManager)

        val pager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
        pager.addOnPageChangeListener(pageChangeListener)
        pager.adapter = pagerAdapter
    }

    private fun startAddShop() {
        // Opens the shop settings screen in "add_shop" mode, and the reply arrives under
        // addShopRequestCode.
        val intent = Intent(context, SettingShopActivity::class.java)
        intent.putExtra("type", "add_shop")
        startActivityForResult(intent, addShopRequestCode)
    }

    private fun openShopSettings(shopData: ShopData) {
        val intent: Intent
        // The shop is stored in AppStateManager before either settings screen is launched.
        AppStateManager.getInstance().currentShop = shopData
        // Shared shops open a separate screen that gets only the "call" extra.
        if (shopData.isShared) {
            intent = Intent(context, ShopShareSettingActivity::class.java)
            intent.putExtra("call", "mainboard")
        } else {
            intent = Intent(context, ShopSetting5Activity::class.java)
            intent.putExtra("shop_id", shopData.shopId)
            intent.putExtra("shop_name", shopData.shopName)
            intent.putExtra("shop_phone", "")
            intent.putExtra("shop_zipcode", shopData.zipCode)
            intent.putExtra("shop_address1", shopData.address1)
            intent.putExtra("shop_address2", shopData.address2)
            // Bundle.getInt returns 0 when settingTab is absent. The key is removed afterwards so
            // that later openings do not reuse the tab.
            intent.putExtra("page", arguments?.getInt("settingTab"))
            // cameraIds is split on commas and empty pieces are dropped. Example: "a,,b" gives [a,
            // b], and "" gives an empty list.
            intent.putStringArrayListExtra("has_camera_ids", ArrayList(shopData.cameraIds.split(",").filter { it.isNotEmpty() }))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            arguments?.remove("settingTab")
        }
        // Clearing shopData before the launch keeps its observer from opening the settings again
        // when the value is re-delivered.
        activityViewModel.shopData.value = null
        startActivityForResult(intent, settingRequestCode)
    }

    // Consumes the launch arguments once the page of the requested shop is shown.
    private fun applyShopArguments(shopItem: MainShop.Item?) {
        // Runs only for the shop named by the shopId argument. After that key is removed below,
        // any later call for a shop with a non-null id returns here.
        if (shopItem == null) {
            return
        }
        if (shopItem.shopId != arguments?.getString("shopId")) {
            return
        }

        val pager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
        (pagerAdapter!!.instantiateItem(pager, pager.currentItem) as? ShopDetailFragment)?.also {
            arguments!!.remove("shopId")
            if (arguments?.containsKey("settingTab") == true) {
                activityViewModel.openShopSettings()
                arguments!!.remove("settingTab")
            }

            if (arguments?.containsKey("eventTime") == true) {
                val eventId = arguments!!.getString("eventId")
                val eventTime = arguments!!.getLong("eventTime")
                arguments!!.remove("eventId")
                arguments!!.remove("eventTime")

                val pager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
                (pagerAdapter!!.instantiateItem(pager, pager.currentItem) as? ShopDetailFragment)?.also {
                    // The last argument is true only when myShop is exactly false.
                    it.openEventList(shopItem.shopId, eventId, shopItem.shopName, shopItem.myShop == false)
                }
            }

            if (arguments?.containsKey("posCameraId") == true) {
                val cameraId = arguments!!.getString("posCameraId")
                arguments!!.remove("posCameraId")

                val pager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
                (pagerAdapter!!.instantiateItem(pager, pager.currentItem) as? ShopDetailFragment)?.also {
                    // posCameraId is removed before the player opens, so it is used only once.
                    it.openEventPlayer(cameraId)
                }
            }

            if (arguments?.containsKey("aiFaceEventId") == true) {
                val eventId = arguments!!.getString("aiFaceEventId")
                arguments!!.remove("aiFaceEventId")

                val pager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
                (pagerAdapter!!.instantiateItem(pager, pager.currentItem) as? ShopDetailFragment)?.also {
                    // aiFaceEventId is handed to openEventPlayer in the same way as posCameraId.
                    it.openEventPlayer(eventId)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == settingRequestCode) {
            // Returning from either settings screen always refreshes events and sensor status. The
            // shop list is fetched again only for result 1 or RESULT_OK.
            activityViewModel.fetchEventList()
            activityViewModel.fetchSensorControllerStatus()

            if (resultCode == 1 || resultCode == Activity.RESULT_OK) {
                viewModel.fetchShopItems()
            }
        } else if (requestCode == selectShopRequestCode) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return
            }

            // "need_new" sends the user on to add a shop. Otherwise the list is reloaded with the
            // chosen shop id.
            if (data.getBooleanExtra("need_new", false)) {
                startAddShop()
            } else {
                val shopId = data.getStringExtra("shop_id")
                viewModel.fetchShopItems(shopId)
            }
        } else if (requestCode == addShopRequestCode) {
            // The add-shop screen's reply counts only when its result code is 1.
            if (resultCode != 1 || data == null) {
                return
            }

            val shopId = data.getStringExtra("shop_id")
            viewModel.fetchShopItems(shopId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMainShopBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // ShopViewModel is registered on the fragment's own lifecycle, not on the view lifecycle
        // used by the observers.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // pagerAdapter is null before onViewCreated. On resume, the current page is published
        // again through the listener.
        pagerAdapter?.also {
            val pager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
            if (pager.currentItem != -1)
                pageChangeListener.onPageSelected(pager.currentItem)
        }
    }

    override fun onStop() {
        val pager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
        // Tells the current page that the shop is cleared before the fragment stops. The as cast
        // requires that page to be a ShopChildFragment.
        val shop = pagerAdapter!!.instantiateItem(pager, pager.currentItem) as ShopChildFragment
        shop.onShopCleared()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observers run, because they skip their work while
        // pagerAdapter is null. The fetch comes last so that its results reach registered
        // observers.
        setupPager()
        observeMainViewModel()
        observeShopViewModel()

        viewModel.fetchShopItems(arguments?.getString("shopId"))
    }
}
