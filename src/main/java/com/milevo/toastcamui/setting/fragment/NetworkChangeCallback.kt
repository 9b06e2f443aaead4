/*
 * Turns a Retrofit callback into one lambda: it passes the response body, which is null for error
 * statuses, and passes null when the call fails.
 */
package com.milevo.toastcamui.setting.fragment

import com.milevo.toastcamcore.net.model.Empty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkChangeCallback(private val callback: (Empty?) -> Unit) : Callback<Empty> {
    override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
        callback(response.body())
    }

    override fun onFailure(call: Call<Empty>, t: Throwable) {
        callback(null)
    }
}
