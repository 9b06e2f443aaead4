/*
 * Reduces a Retrofit call that returns Empty to a success flag passed to a lambda.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import com.milevo.toastcamcore.net.model.Empty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EmptyCallback(
        private val function: (isSuccess: Boolean) -> Unit
) : Callback<Empty> {
    override fun onFailure(call: Call<Empty>, t: Throwable) {
        function.invoke(false)
    }

    override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
        // Uses the body's isSuccessful field, not the HTTP status. A missing body counts as false.
        function.invoke(response.body()?.isSuccessful == true)
    }
}
