/*
 * Fetches customer center information through the etc service with Retrofit's asynchronous
 * enqueue, and turns the result into exactly one callback: onSuccess with the Agency, or onError.
 */
package com.milevo.toastcambiz.activity.setting.agency

import com.milevo.toastcambiz.api.etcService
import com.milevo.toastcambiz.api.model.Agency
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AgencyRepository {
    fun fetchAgency(onSuccess: (Agency) -> Unit, onError: () -> Unit) {
        API.etcService.getCustomerCenterInfo().enqueue(
            AgencyCallback(onSuccess, onError)
        )
    }

    class AgencyCallback(
        private val onSuccess: (Agency) -> Unit,
        private val onError: () -> Unit
    ) : Callback<Agency> {

        override fun onFailure(call: Call<Agency>, t: Throwable) {
            onError()
        }

        override fun onResponse(call: Call<Agency>, response: Response<Agency>) {
            // An HTTP error or a missing body goes to onError. A body whose own isSuccessful is
            // true goes to onSuccess, and a false or null flag goes to onError.
            if (!response.isSuccessful || response.body() == null) {
                onError()
            } else if (response.body()?.isSuccessful == true) {
                onSuccess(response.body()!!)
            } else {
                onError()
            }
        }
    }
}
