/*
 * Shows shops and their IoT hubs in a data-bound list driven by IotHubListViewModel.
 * initDataBinding wires up the adapter and the view model's events. A finish event closes the
 * screen, and a setting event opens IotHubSettingActivity. A loaded shop detail is turned into
 * ShopData, stored as the current shop and used to open ShopSetting5Activity. Both child screens
 * come back through onActivityResult, which reloads the list with fetchItems.
 */
package com.milevo.toastcambiz.activity.iothub.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemDiffCallback
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingActivity
import com.milevo.toastcambiz.activity_v5.ShopSetting5Activity
import com.milevo.toastcambiz.activity.main.shop.ShopCameraMapper
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.data.ContentData
import com.milevo.toastcambiz.data.ShopData
import com.milevo.toastcambiz.databinding.ActivityIothubListBinding
import com.milevo.toastcamui.adapter.DataBindingAdapter

class IotHubListActivity : AppCompatActivity(), LifecycleOwner {

    /**
     * Request codes 0x400 (1024) and 0x401 (1025) tell the two child screens apart in
     * onActivityResult.
     */
    private val shopSettingRequestCode: Int = 0x400
    private val iotHubSettingRequestCode: Int = 0x401
    private val viewModel: IotHubListViewModel by viewModels()

    private fun initDataBinding() {
        val dataBinding = DataBindingUtil.setContentView<ActivityIothubListBinding>(this, R.layout.activity_iothub_list)

        val translucentWrapperAdapter = DataBindingAdapter(IotHubItemDiffCallback())
        dataBinding.recyclerView.adapter = translucentWrapperAdapter
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this
        // Registers the view model as an observer of this activity's lifecycle.
        dataBinding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        viewModel.finishEvent.observe(this, Observer {
            finish()
        })
        viewModel.settingEvent.observe(this, Observer { item ->
            item?.let {
                // The setting screen receives the item's isMyShop flag and its id.
                startActivityForResult(IotHubSettingActivity.createIntent(this, it.isMyShop, it.id), iotHubSettingRequestCode)
            }
        })
        viewModel.shopDetail.observe(this, Observer sub@ { shop ->
            shop ?: return@sub

            val regData = shop.regDate
            // A shop without a registration date returns here, so the settings screen is not
            // opened.
            regData ?: return@sub

            val cameraList = arrayListOf<ContentData>()
            // Each camera of the shop is mapped to ContentData for the ShopData kept in
            // AppStateManager.
            shop.cameraList.forEach { camera ->
                cameraList.add(ShopCameraMapper.toContentData(camera))
            }
            val shopData = ShopData(false, "", shop.shopId, shop.shopName, shop.zipCode,
                shop.address1, shop.address2, regData, 0, cameraList, "")

            // The shop becomes the app-wide current shop before the settings screen is started.
            AppStateManager.getInstance().currentShop = shopData

            val intent = Intent(this, ShopSetting5Activity::class.java)
            intent.putExtra("shop_id", shop.shopId)
            intent.putExtra("shop_name", shop.shopName)
            intent.putExtra("shop_phone", "")
            intent.putExtra("shop_zipcode", shopData.zipCode)
            intent.putExtra("shop_address1", shopData.address1)
            intent.putExtra("shop_address2", shopData.address2)
            // Camera ids are copied into an ArrayList because putStringArrayListExtra requires
            // that type.
            intent.putStringArrayListExtra("has_camera_ids", ArrayList(shop.cameraIds))

            startActivityForResult(intent, shopSettingRequestCode)
        })

        // Loading starts only after every observer is registered.
        viewModel.fetchItems()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            iotHubSettingRequestCode -> when (resultCode) {
                // After the hub setting screen, the list reloads only on RESULT_OK; after the shop
                // setting screen it always reloads.
                Activity.RESULT_OK -> viewModel.fetchItems()
            }
            shopSettingRequestCode -> {
                viewModel.fetchItems()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
    }
}
