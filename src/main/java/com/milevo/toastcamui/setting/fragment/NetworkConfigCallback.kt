/*
 * Turns a Retrofit callback into one lambda that receives the networkConfig item of the body. It
 * receives null on call failure, on an error status, or when the body has no item.
 */
package com.milevo.toastcamui.setting.fragment

import com.milevo.toastcamcore.net.model.NetworkConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkConfigCallback(private val callback: (NetworkConfig.Item?) -> Unit) :
    Callback<NetworkConfig> {
    override fun onResponse(call: Call<NetworkConfig>, response: Response<NetworkConfig>) {
        callback(response.body()?.networkConfig)
    }

    override fun onFailure(call: Call<NetworkConfig>, t: Throwable) {
        callback(null)
    }
}
