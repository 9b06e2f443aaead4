/*
 * Reads controller lists from three GET endpoints, and each result is parsed into Controllers. One
 * endpoint returns every controller, one returns those installed for a DeviceType (its string form
 * fills the path), and one reports sensor support for a shop.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.Controllers

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ControllerApi {
    @GET("controllers")
    fun getAll(): Call<Controllers>

    @GET("controllers/{deviceType}/installed")
    fun getInstalledController(@Path("deviceType") deviceType: DeviceType): Call<Controllers>

    @GET("controllers/isSensorSupport")
    fun getSensorSupport(@Query("shopId") shopId: String): Call<Controllers>
}
