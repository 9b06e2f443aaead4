/*
 * Wraps the aiService calls for shop AI settings and enqueues them with callbacks that hand the
 * caller an AIShopSetting or null. Both update methods call setShopSetting, and their callbacks
 * refetch afterwards, so a caller receives either a freshly fetched setting or null, never the
 * save reply itself.
 */
package com.milevo.toastcambiz.activity.ai.setting

import com.milevo.toastcambiz.api.aiService
import com.milevo.toastcambiz.api.model.AIShopSetting
import com.milevo.toastcamcore.net.API

object ShopSettingApi {
    fun fetchShopSetting(shopId: String, callback: (AIShopSetting?) -> Unit) {
        API.aiService
            .getShopSetting(shopId)
            .enqueue(ShopSettingFetchCallback(callback))
    }

    fun updateShopSetting(
        shopId: String,
        shopSize: String?,
        employeeCount: String?,
        maxTableCount: String?,
        maxPeopleCount: String?,
        is24Hours: Boolean?,
        openTime: Int?,
        closeTime: Int?,
        callback: (AIShopSetting?) -> Unit
    ) {
        API.aiService
            .setShopSetting(
                shopID = shopId,
                is24Hours = is24Hours,
                openTime = openTime,
                closeTime = closeTime,
                shopSize = shopSize.takeUnless { it.isNullOrBlank() }?.toIntOrNull(),
                employeeCount = employeeCount.takeUnless { it.isNullOrBlank() }?.toIntOrNull(),
                maxTableCount = maxTableCount.takeUnless { it.isNullOrBlank() }?.toIntOrNull(),
                maxPeopleCount = maxPeopleCount.takeUnless { it.isNullOrBlank() }?.toIntOrNull()
            )
            .enqueue(ShopSettingSaveCallback(shopId, callback))
    }

    /**
     * Sends only the hours fields and passes no count arguments.
     */
    fun updateBusinessHours(shopId: String, setting: AIShopSetting, callback: (AIShopSetting?) -> Unit) {
        API.aiService
            .setShopSetting(
                shopID = shopId,
                is24Hours = setting.is24Hours,
                openTime = setting.openTime,
                closeTime = setting.closeTime
            )
            .enqueue(ShopSettingUpdateCallback(shopId, callback))
    }
}
