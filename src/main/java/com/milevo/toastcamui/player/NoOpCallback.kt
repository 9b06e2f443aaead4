/*
 * Retrofit callback for String calls that ignores both the response and any failure, for requests
 * whose outcome nothing waits on.
 */
package com.milevo.toastcamui.player

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoOpCallback : Callback<String> {

    override fun onFailure(call: Call<String>, t: Throwable) {
        // do nothing
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // do nothing
    }
}
