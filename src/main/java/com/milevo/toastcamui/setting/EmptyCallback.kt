/*
 * Adapts an Empty response to a callback. The callback gets the body, or null on transport
 * failure.
 */
package com.milevo.toastcamui.setting

import com.milevo.toastcamcore.net.model.Empty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EmptyCallback(private val callback: (Empty?) -> Unit) : Callback<Empty> {
    override fun onFailure(call: Call<Empty>, t: Throwable) = callback.invoke(null)
    /**
     * Retrofit gives a null body for an error status, so the callback cannot tell it apart from a
     * failure.
     */
    override fun onResponse(call: Call<Empty>, response: Response<Empty>) = callback.invoke(response.body())
}
