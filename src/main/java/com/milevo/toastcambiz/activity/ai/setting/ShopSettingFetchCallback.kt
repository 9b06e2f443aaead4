/*
 * Adapts a Retrofit fetch to a nullable callback. A network or conversion failure gives null, and
 * so does an error status, since body() is null for responses outside 2xx.
 */
package com.milevo.toastcambiz.activity.ai.setting

import com.milevo.toastcambiz.api.model.AIShopSetting
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopSettingFetchCallback(
    private val callback: (AIShopSetting?) -> Unit
) : Callback<AIShopSetting> {
    override fun onFailure(call: Call<AIShopSetting>, t: Throwable) {
        callback(null)
    }

    override fun onResponse(call: Call<AIShopSetting>, response: Response<AIShopSetting>) {
        callback(response.body())
    }
}
