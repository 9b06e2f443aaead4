/*
 * Reports the isSuccessful flag from the Empty body rather than the HTTP status, so a failed call,
 * a missing body or a false or null flag all report false.
 */
package com.milevo.toastcamui.player

import com.milevo.toastcamcore.net.model.Empty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuccessCallback(
        private val onResult: (Boolean) -> Unit
) : Callback<Empty> {
    override fun onFailure(call: Call<Empty>, t: Throwable) {
        onResult(false)
    }

    override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
        onResult(response.body()?.isSuccessful == true)
    }
}
