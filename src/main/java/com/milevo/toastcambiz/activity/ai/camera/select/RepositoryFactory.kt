/*
 * Picks the repository for the screen type. The doorlock type requires a doorlock uuid and throws
 * NullPointerException when it is null.
 */
package com.milevo.toastcambiz.activity.ai.camera.select

fun create(type: AiCameraSelectActivity.Type, shopId: String, doorlockUuid: String?): AiCameraSelectRepository {
    return when (type) {
        AiCameraSelectActivity.Type.SHOP -> AiCameraSelectRepositoryForShop(shopId)
        AiCameraSelectActivity.Type.DOORLOCK -> {
            if (doorlockUuid == null) throw NullPointerException()
            AiCameraSelectRepositoryForDoorlock(shopId, doorlockUuid)
        }
    }
}
