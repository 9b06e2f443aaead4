/*
 * Wraps an API AIFaceEvents.Event in a ShopAIFaceEvents.Item, callable statically from Java.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import com.milevo.toastcambiz.api.model.AIFaceEvents

object ShopAIFaceEventMapper {

    @JvmStatic
    fun toShopItem(event: AIFaceEvents.Event): ShopAIFaceEvents.Item {
        return ShopAIFaceEvents.Item(event)
    }
}
