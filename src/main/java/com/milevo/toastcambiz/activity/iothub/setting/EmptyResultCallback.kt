/*
 * Turns an Empty response into a success flag for a lambda. Transport failures report false.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import com.milevo.toastcamcore.net.model.Empty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EmptyResultCallback(
        private val function: (isSuccess: Boolean) -> Unit
) : Callback<Empty> {
    override fun onFailure(call: Call<Empty>, t: Throwable) {
        function.invoke(false)
    }

    override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
        // A null body, which Retrofit gives for error statuses, maps to false through the elvis.
        function.invoke(response.body()?.isSuccessful ?: false)
    }
}
