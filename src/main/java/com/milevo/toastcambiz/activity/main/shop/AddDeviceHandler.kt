/*
 * Shows a bottom sheet of add-device choices and handles a pick by routing on the chosen item's
 * icon. Each choice either signals the view model or starts an activity. Activities are launched
 * for result with the fragment's camera request code, so their results return to the fragment. As
 * a (ShopDetailViewModel, Unit) -> Unit function it can be stored and called like a lambda. The
 * Unit argument carries no data.
 */
package com.milevo.toastcambiz.activity.main.shop

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.common.BaseActivity
import com.milevo.toastcamui.util.MessageHelper
import com.milevo.toastcamui.util.MessageHelper.BottomSheetItem

internal class AddDeviceHandler(private val fragment: ShopDetailFragment) :
    (ShopDetailViewModel, Unit) -> Unit {
    override fun invoke(model: ShopDetailViewModel, unit: Unit) {
        showAddDeviceSheet(model, unit)
    }

    private fun showAddDeviceSheet(
        model: ShopDetailViewModel,
        unit: Unit
    ) {
        // requireContext throws if the fragment is not attached, so the handler must run while it
        // is attached.
        val context = fragment.requireContext()
        // The order of adding sets the order shown in the sheet. Each icon must stay unique and
        // paired with its label, because the callback matches on the icon alone.
        val items = ArrayList<BottomSheetItem>().apply {
            add(BottomSheetItem(R.drawable.ic_device_add_cam, fragment.getString(R.string.msg_add_shop_device_cam)))
            add(BottomSheetItem(R.drawable.ic_device_add_iot_hub, fragment.getString(R.string.draw_menus5_array_16)))
            add(BottomSheetItem(R.drawable.ic_device_add_sensor, fragment.getString(R.string.msg_add_shop_device_sensor)))
            add(BottomSheetItem(R.drawable.ic_device_add_doorlock, fragment.getString(R.string.msg_add_shop_device_dlock)))
            add(BottomSheetItem(R.drawable.ic_device_add_did, fragment.getString(R.string.msg_add_shop_device_did)))
        }

        // The callback gets the tapped item, which may be null, and a function that dismisses the
        // sheet. trySaveShopData runs first, with false, for every pick, even one that matches no
        // branch.
        MessageHelper.showBottomSheetDialog(context, items) { menu, closeSheet ->
            ShopDetailFragment.trySaveShopData(fragment, false)
            // The selected entry is identified by its icon resource
            when (menu?.icon) {
                // The camera and IoT hub entries share one path: nothing is launched here, and the
                // model's addCameraEvent is set instead.
                R.drawable.ic_device_add_cam,
                R.drawable.ic_device_add_iot_hub -> {
                    model.addCameraEvent.value = Unit
                }
                R.drawable.ic_device_add_work -> {
                    val intent = BaseActivity.createEnterSettingIntent(fragment.context, 1)
                    if (intent != null) {
                        fragment.startActivityForResult(intent, ShopDetailFragment.getCameraRequestCode(fragment))
                    }
                }
                R.drawable.ic_device_add_sensor -> {
                    val intent = BaseActivity.createAddSensorIntent(fragment.context)
                    // Each intent factory may return null. In that case nothing is started, but
                    // the sheet still closes below.
                    if (intent != null) {
                        fragment.startActivityForResult(intent, ShopDetailFragment.getCameraRequestCode(fragment))
                    }
                }
                R.drawable.ic_device_add_pos -> {
                    val intent = BaseActivity.createPosDetailIntent(fragment.context)
                    if (intent != null) {
                        fragment.startActivityForResult(intent, ShopDetailFragment.getCameraRequestCode(fragment))
                    }
                }
                R.drawable.ic_device_add_doorlock -> {
                    val intent = BaseActivity.createDoorlockAddIntent(fragment.activity)
                    if (intent != null) {
                        fragment.startActivityForResult(intent, ShopDetailFragment.getCameraRequestCode(fragment))
                    }
                }
                R.drawable.ic_device_add_did -> {
                    val sourceActivity = fragment.activity
                    // The DID path requires selectedShop to hold a value, because the !! throws if
                    // it is null.
                    val shopId = model.selectedShop.value!!.shopId
                    val shopName = model.selectedShop.value!!.shopName
                    // The DID screen also receives the selected shop's id and name, plus the fixed
                    // tag "list".
                    val didIntent = BaseActivity.createAddDidIntent(sourceActivity, shopId, shopName, "list")
                    if (didIntent != null) {
                        fragment.startActivityForResult(didIntent, ShopDetailFragment.getCameraRequestCode(fragment))
                    }
                }
            }
            // Runs after every branch, matched or not, so choosing any item dismisses the sheet.
            closeSheet(true)
        }
    }
}
