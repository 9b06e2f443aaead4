/*
 * Reports an Empty call's success flag to one lambda, together with the server's message.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import com.milevo.toastcamcore.net.model.Empty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EmptyWithMessageCallback(
        private val function: (isSuccess: Boolean, msg: String?) -> Unit
) : Callback<Empty> {
    override fun onFailure(call: Call<Empty>, t: Throwable) {
        // A transport failure carries no message, so msg is null.
        function.invoke(false, null)
    }

    override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
        function.invoke(response.body()?.isSuccessful == true, response.body()?.msg)
    }
}
