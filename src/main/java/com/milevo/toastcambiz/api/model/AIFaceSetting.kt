/*
 * Models a server response with a status code, error fields and message, product usage and expiry,
 * camera counts and per-camera detection details; isSuccessful reads only the code.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFaceSetting(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    val msg: String?,
    val product: Product?,
    val cameraCount: CameraCount?,
    val cameraDetectArea: List<CameraDetectArea>?
) {
    /**
     * Evaluated once on first read; true only for a case-insensitive "ok", so null gives false.
     */
    val isSuccessful: Boolean by lazy {
        code?.equals("ok", true) ?: false
    }

    @Keep
    data class Product(
        val serviceType: String?,
        val usageState: String?,
        val usagePercent: Long,
        /**
         * API 개발 테스터 사용자인 경우 응답값이 0입니다.
         */
        val expirationDate: Long
    ) {
        /**
         * Both flags are fixed when built: 432,000,000 ms is five days, so an expiry four days
         * ahead warns; an expiry of 0 makes both true.
         */
        val iaBetaTester: Boolean = expirationDate == 0L

        /**
         * 알림 표시를 위한 값으로, 사용 만료 5일 전부터 알림을 표시해야함
         */
        val hasWarning: Boolean = expirationDate - 432_000_000L < System.currentTimeMillis()
    }

    @Keep
    data class CameraCount(
        val facedetect: Int,
        val peoplecount: Int,
        val none: Int
    )

    @Keep
    data class CameraDetectArea(
        val id: String?,
        val aiType: Int,
        val thumbnailPath: String?,
        val shopId: String?,
        val shopName: String?,
        val label: String?,
        // 카메라 별 탐지 영역 개수
        val detectAreaCount: Int = 1
    )
}
