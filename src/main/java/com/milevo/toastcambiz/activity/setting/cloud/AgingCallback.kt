/*
 * Turns the Retrofit callback for a CameraAging request into two plain lambdas, so callers only
 * get a parsed success value or a bare failure signal.
 */
package com.milevo.toastcambiz.activity.setting.cloud

import com.milevo.toastcamcore.net.model.CameraAging

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgingCallback internal constructor(
        private val onSuccess: (CameraAging) -> Unit,
        private val onError: () -> Unit
) : Callback<CameraAging> {

    override fun onResponse(call: Call<CameraAging>, response: Response<CameraAging>) {
        if (response.isSuccessful) {
            val aging = response.body()
            // An HTTP success is not enough. The body must be present and its own isSuccessful
            // flag must be set; otherwise the call falls through to onError.
            if (aging != null && aging.isSuccessful) {
                onSuccess(aging)
                return
            }
        }
        onError()
    }

    override fun onFailure(call: Call<CameraAging>, t: Throwable) {
        onError()
    }

}
