/*
 * Reports true only when the body's prime notify schedule has alarmOn exactly "off"; a network
 * failure, an error response with no body, a missing field or any other value reports false.
 */
package com.milevo.toastcamui.player

import com.milevo.toastcamcore.net.model.CameraNotify
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotifyOffCallback(
        private val onResult: (Boolean) -> Unit
) : Callback<CameraNotify> {
    override fun onFailure(call: Call<CameraNotify>, t: Throwable) {
        onResult(false)
    }

    override fun onResponse(call: Call<CameraNotify>, response: Response<CameraNotify>) {
        onResult(response.body()?.primeNotifySchedule?.alarmOn == "off")
    }
}
