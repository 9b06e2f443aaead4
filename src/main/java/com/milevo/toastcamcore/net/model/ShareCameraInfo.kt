package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

/**
 * 라이브 카메라 링크 공유하기 모델
 */
@Keep
data class ShareCameraInfo(
    val mediaStreamURL: String?
)
