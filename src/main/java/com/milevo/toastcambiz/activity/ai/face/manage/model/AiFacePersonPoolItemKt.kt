package com.milevo.toastcambiz.activity.ai.face.manage.model

import com.milevo.toastcambiz.api.model.AIFaceManage

internal fun AIFaceManage.Pool?.toPoolImageUrl(): String? {
    if (this == null) return null
    return imageUrl
}

/**
 * Pools map from the bottom up: two pools give thumb3 from index 0, thumb2 from index 1 and a
 * null thumb1. Entries past index 2 are ignored.
 */
internal fun List<AIFaceManage.Pool?>?.toPersonPoolItem(): AiFacePersonPoolItem {
    return AiFacePersonPoolItem(
        thumb1 = if ((this?.size ?: 0) >= 3) this?.get(2)?.toPoolImageUrl() else null,
        thumb2 = if ((this?.size ?: 0) >= 2) this?.get(1)?.toPoolImageUrl() else null,
        thumb3 = if ((this?.size ?: 0) >= 1) this?.get(0)?.toPoolImageUrl() else null
    )
}
