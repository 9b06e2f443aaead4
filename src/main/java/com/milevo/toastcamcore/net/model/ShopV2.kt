/*
 * Holds one shop's nullable counts, dates, address and controllers, and lazily derives the subset
 * of controllers flagged as beacons.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class ShopV2(
        val shareCount: Int?,
        val posCnt: Int?,
        val didCnt: Int?,
        val staffCnt: Int?,
        val sharedDate: Long?,
        val shopId: String?,
        val shopName: String?,
        val regDate: Long?,
        val workTime: Int?,
        val open24Hours: Boolean?,
        val zipCode: String?,
        val address1: String?,
        val address2: String?,
        val beaconId: String?,
        val controllerList: List<Controller>?
) {
    /**
     * Filtered once on first read; a null isBeacon is excluded, and a null controllerList gives
     * null rather than an empty list.
     */
    val beaconControllerList: List<Controller>? by lazy {
        controllerList?.filter { it.isBeacon == true }
    }
}
