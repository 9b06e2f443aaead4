package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

/**
 * 클립 공유 모델
 */
@Keep
data class ClipShare(
	val shortUrl: String?,
	val cdn: String?
)
