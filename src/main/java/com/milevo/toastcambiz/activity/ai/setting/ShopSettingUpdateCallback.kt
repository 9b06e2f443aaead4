/*
 * Used for hours-only saves. Like the count save, it discards the reply body, refetches the
 * setting on any HTTP response, and reports null when the call fails.
 */
package com.milevo.toastcambiz.activity.ai.setting

import com.milevo.toastcambiz.api.model.AIShopSetting
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopSettingUpdateCallback(
    private val shopId: String,
    private val callback: (AIShopSetting?) -> Unit
) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        callback(null)
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        ShopSettingApi.fetchShopSetting(shopId, callback)
    }
}
