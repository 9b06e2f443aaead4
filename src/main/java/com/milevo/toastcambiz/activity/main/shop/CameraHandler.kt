/*
 * Opens the player for a tapped camera of the current shop. It returns silently if the camera, the
 * model's shop data or that data's shop is null.
 */
package com.milevo.toastcambiz.activity.main.shop

import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcambiz.common.PlayerActivityUtil
import com.milevo.toastcamcore.net.model.Shop

internal class CameraHandler(private val fragment: ShopDetailFragment) :
    (ShopDetailViewModel, Shop.Camera?) -> Unit {
    override fun invoke(model: ShopDetailViewModel, camera: Shop.Camera?) {
        openCameraPlayer(model, camera)
    }

    private fun openCameraPlayer(model: ShopDetailViewModel, camera: Shop.Camera?) {
        if (camera == null) return
        val detail = model.shopData.value ?: return
        val shop = detail.shop ?: return
        val activity = fragment.requireActivity()
        // camera.id!! throws if the camera has no id. The player is started for result with the
        // fragment's player request code, plus a callback that calls fragment.onShopCleared().
        PlayerActivityUtil.startNewInstance(
            activity,
            camera.id!!,
            shop.shopId,
            shop.shopName,
            fragment = fragment,
            activityRequestCode = ShopDetailFragment.getPlayerRequestCode(fragment)
        ) { fragment.onShopCleared() }
    }
}
