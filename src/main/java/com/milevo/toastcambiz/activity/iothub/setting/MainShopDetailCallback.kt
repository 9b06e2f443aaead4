/*
 * Delivers a shop detail to a lambda, or null when the call fails at the transport level.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import com.milevo.toastcambiz.api.model.MainShopDetail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MainShopDetailCallback(
        private val function: (shop: MainShopDetail?) -> Unit
) : Callback<MainShopDetail> {
    override fun onFailure(call: Call<MainShopDetail>, t: Throwable) {
        function.invoke(null)
    }

    override fun onResponse(call: Call<MainShopDetail>, response: Response<MainShopDetail>) {
        // Needs both a 2xx status and a parsed body. Anything else yields null.
        if(response.isSuccessful && response.body() != null) {
            function.invoke(response.body())
        } else {
            function.invoke(null)
        }
    }
}
