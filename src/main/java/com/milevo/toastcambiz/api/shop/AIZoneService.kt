/*
 * Declares one Retrofit GET that loads a camera's alarm zones of a given zone type.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcambiz.api.model.AIZone

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AIZoneService {

    @GET("cameras/{id}/alarmZones/{zoneType}")
    fun getAlarmZone(@Path("id") cameraId: String, @Path("zoneType") type: String): Call<AIZone>

}
