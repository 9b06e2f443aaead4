/*
 * Reports whether the server answered with a 2xx status and ignores the String body; a network
 * failure reports false.
 */
package com.milevo.toastcamui.player

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StringResponseCallback(
        private val onResult: (Boolean) -> Unit
) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        onResult(false)
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        onResult(response.isSuccessful)
    }
}
