/*
 * Calls back with null on every outcome, so the callback marks only that the request finished.
 */
package com.milevo.toastcamui.setting

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UnitCallback<T>(private val callback: ((Unit?) -> Unit)) : Callback<T> {
    override fun onFailure(call: Call<T>, t: Throwable) = callback.invoke(null)
    override fun onResponse(call: Call<T>, response: Response<T>) = callback.invoke(null)
}
