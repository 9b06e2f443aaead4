/*
 * Adapts a Retrofit callback for daily TempHumid data into two lambdas: onSuccess receives the
 * body, and onFail receives no error details.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

import com.milevo.toastcambiz.api.model.TempHumid
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DayDataCallback (
    private val onSuccess: (data: TempHumid) -> Unit,
    private val onFail: () -> Unit
) : Callback<TempHumid> {

    override fun onFailure(call: Call<TempHumid>, t: Throwable) {
        onFail()
    }

    override fun onResponse(call: Call<TempHumid>, response: Response<TempHumid>) {
        // A successful status with a null body is still treated as a failure, the same as an error
        // status or a network error.
        if (response.isSuccessful && response.body() != null) {
            val res = response.body()!!
            onSuccess(res)
        } else {
            // 실패
            onFail()
        }
    }
}
