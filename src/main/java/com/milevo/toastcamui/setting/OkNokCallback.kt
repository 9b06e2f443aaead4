/*
 * Turns an Empty response into a true or false result. True means the body reports success.
 */
package com.milevo.toastcamui.setting

import com.milevo.toastcamcore.net.model.Empty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class OkNokCallback(private val callback: ((Boolean?) -> Unit)) : Callback<Empty> {
    override fun onFailure(call: Call<Empty>, t: Throwable) =
        callback.invoke(false)

    /**
     * An error status has a null body in Retrofit, so it gives false.
     */
    override fun onResponse(call: Call<Empty>, response: Response<Empty>) =
        callback.invoke(response.body()?.isSuccessful == true)
}
