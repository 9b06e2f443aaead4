/*
 * Holds the response to reading the user's staff card: shop-level fields plus a nullable list of
 * per-staff Item entries.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

/**
 * 내 직원 카드 읽기 응답 데이터
 */
@Keep
data class ShopStaff(
    val code: String?,
    val type: String?,
    val officeGoingAlarmOn: String?,
    val shopName: String?,
    val regDate: Long?,
    val list: List<Item>?
) {
    /**
     * Treats a null list the same as an empty one, and is computed once on first access.
     */
    val isEmpty: Boolean by lazy { list.isNullOrEmpty() }

    @Keep
    data class Item(
        val shopId: String?,
        val beaconId: String?,
        val cameraId: String?,
        val paycoId: String?,
        val nickName: String?,
        val userId: String?,
        val lbsAgreed: String?,
        val bleStatus: String?,
        val regDate: Boolean?,
        val enterStatus: String?
    )
}
