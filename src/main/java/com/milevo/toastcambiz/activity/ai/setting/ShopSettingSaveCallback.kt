/*
 * Turns the String reply to a count save into a refetch of the setting. Any HTTP response,
 * including an error status, starts the refetch, while a transport failure gives null.
 */
package com.milevo.toastcambiz.activity.ai.setting

import com.milevo.toastcambiz.api.model.AIShopSetting
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopSettingSaveCallback(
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
