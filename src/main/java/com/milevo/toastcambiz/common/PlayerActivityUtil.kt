package com.milevo.toastcambiz.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamui.player.PlayerActivity
import com.milevo.toastcamui.player.model.CameraInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * PlayerActivity 호출을 위한 유틸.
 *
 * toastcambiz 특화 (getShop 기반 shop/cameraList 로드 후 CameraInfo 리스트 생성).
 */
object PlayerActivityUtil {

    /**
     * 상가의 카메라 리스트 로드 및 CameraInfo 변환.
     *
     * @param shopId 상가 ID
     * @param cameraId 선택된 카메라 ID
     * @param timestamp 재생 시작 시각
     * @param callback (Shop?, List<CameraInfo>?) 결과 콜백
     */
    private fun loadShopCameras(
        shopId: String?,
        cameraId: String?,
        timestamp: Long?,
        callback: (MainShopDetail.Shop?, List<CameraInfo>?) -> Unit
    ) {
        // A blank id skips the request and reports (null, null) at once, on the caller's thread.
        if (shopId.isNullOrBlank()) {
            callback(null, null)
            return
        }
        API.shopService.getBoardShopDetail(shopId)
            .enqueue(object : Callback<MainShopDetail> {
                override fun onResponse(
                    call: Call<MainShopDetail>,
                    response: Response<MainShopDetail>
                ) {
                    // A response without a body gives a null shop and ends in (null, null).
                    val shop = response.body()?.shop
                    val list = shop?.cameraList
                    if (shop == null || list.isNullOrEmpty()) {
                        callback(null, null)
                        return
                    }
                    // Only the first camera's isShared is checked, and a null there rejects the
                    // whole list.
                    if (list[0].isShared == null) {
                        callback(null, null)
                        return
                    }
                    // Every camera is mapped with the same selected id and start time.
                    val cameraInfoList = list.map { camera ->
                        CameraInfoBuilder.buildCameraInfo(
                            camera, cameraId, timestamp
                        )
                    }
                    callback(shop, cameraInfoList)
                }

                // Request failures are not passed on. Callers see the same (null, null) as an
                // empty shop.
                override fun onFailure(call: Call<MainShopDetail>, t: Throwable) {
                    callback(null, null)
                }
            })
    }

    /**
     * 카메라 재생 화면 Intent 생성.
     *
     * @param context Context
     * @param cameraId 카메라 ID
     * @param shopId 상가 ID
     * @param title 상가명 또는 카메라명
     * @param timestamp 재생 시작 시각
     * @param isShared 공유 카메라 여부
     * @param cameraIdList 카메라 ID 리스트
     * @param callback Intent 생성 콜백
     */
    fun newInstance(
        context: Context,
        cameraId: String?,
        shopId: String?,
        title: String?,
        timestamp: Long?,
        isShared: Boolean?,
        cameraIdList: List<String>?,
        callback: (Intent) -> Unit
    ) {
        // The callback may run immediately, when shopId is blank, or later, after the request
        // finishes.
        loadShopCameras(shopId, cameraId, timestamp) { shop, cameras ->
            if (cameras.isNullOrEmpty()) {
                // Fallback: a single camera titled with title, with no shop id, carrying
                // cameraIdList.
                val cameraName = title
                val intent = PlayerActivity.createIntent(
                    context,
                    cameraId,
                    isShared ?: false,
                    false,
                    true,
                    null,
                    cameraName,
                    timestamp,
                    false,
                    cameraIdList?.let { ArrayList(it) }
                )
                callback(intent)
            } else {
                // An explicit title takes precedence over the shop's own name.
                val shopName = title ?: shop?.shopName
                val intent = PlayerActivity.createIntent(
                    context,
                    cameraId,
                    isShared ?: false,
                    false,
                    true,
                    shopId,
                    shopName,
                    timestamp,
                    false,
                    null,
                    ArrayList(cameras)
                )
                callback(intent)
            }
        }
    }

    /**
     * 카메라 재생 화면 Activity 실행.
     *
     * @param activity Activity
     * @param cameraId 카메라 ID
     * @param shopId 상가 ID
     * @param shopName 상가명 (선택)
     * @param timestamp 재생 시작 시각 (선택)
     * @param isShared 공유 카메라 여부 (선택)
     * @param fragment 반환 받을 fragment (선택)
     * @param activityRequestCode 반환 Result 요청 code (선택)
     * @param callback 결과 콜백 (성공 여부)
     */
    fun startNewInstance(
        activity: Activity,
        cameraId: String?,
        shopId: String?,
        shopName: String? = null,
        timestamp: Long? = null,
        isShared: Boolean? = null,
        fragment: Fragment? = null,
        activityRequestCode: Int? = null,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Every path launches the player and reports true, including a failed or empty lookup.
        loadShopCameras(shopId, cameraId, timestamp) { shop, cameras ->
            if (cameras.isNullOrEmpty()) {
                PlayerActivity.startNewInstance(
                    activity,
                    cameraId,
                    isShared ?: false,
                    false,
                    true,
                    null,
                    shopName,
                    timestamp,
                    false,
                    null,
                    null,
                    fragment,
                    activityRequestCode
                )
                callback?.invoke(true)
            } else {
                val shopCameras = ArrayList(cameras)
                // The shop's camera list is passed only if it holds cameraId. Otherwise the player
                // opens for cameraId alone, with no shop id or name.
                val containsCameraId = cameras.any { it.info.id == cameraId }
                if (containsCameraId) {
                    PlayerActivity.startNewInstance(
                        activity,
                        cameraId,
                        isShared ?: false,
                        false,
                        true,
                        shopId,
                        shopName,
                        timestamp,
                        false,
                        null,
                        shopCameras,
                        fragment,
                        activityRequestCode
                    )
                } else {
                    PlayerActivity.startNewInstance(
                        activity,
                        cameraId,
                        isShared ?: false,
                        false,
                        true,
                        null,
                        null,
                        timestamp,
                        false,
                        null,
                        null,
                        fragment,
                        activityRequestCode
                    )
                }
                callback?.invoke(true)
            }
        }
    }
}
