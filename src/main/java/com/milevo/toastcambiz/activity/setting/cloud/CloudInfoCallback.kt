/*
 * Turns the Retrofit callback for the save-end-date request into lambdas, so the view model gets
 * either the parsed info or a failure signal.
 */
package com.milevo.toastcambiz.activity.setting.cloud

import com.milevo.toastcamcore.net.model.CameraSaveEndDateInfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CloudInfoCallback internal constructor(
        private val onSuccess: (CameraSaveEndDateInfo) -> Unit,
        private val onError: () -> Unit
) : Callback<CameraSaveEndDateInfo> {

    override fun onResponse(call: Call<CameraSaveEndDateInfo>, response: Response<CameraSaveEndDateInfo>) {
        if (response.isSuccessful) {
            val info = response.body()
            // Both checks must pass: HTTP status, then the body's own isSuccessful flag. Any other
            // outcome, including an empty body, reaches onError.
            if (info != null && info.isSuccessful) {
                onSuccess(info)
                return
            }
        }
        onError()
    }

    override fun onFailure(call: Call<CameraSaveEndDateInfo>, t: Throwable) {
        onError()
    }

}
