/*
 * Reports whether the request got an HTTP success status. The string body is ignored.
 */
package com.milevo.toastcamui.setting

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StringResultCallback(private val callback: ((Boolean?) -> Unit)) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        callback.invoke(false)
    }
    
    override fun onResponse(call: Call<String>, response: Response<String>) {
        callback.invoke(response.isSuccessful)
    }
}
