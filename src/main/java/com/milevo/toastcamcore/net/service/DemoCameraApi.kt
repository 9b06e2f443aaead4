/*
 * Reads demo cameras. The list is parsed into Camera objects, while a single demo camera comes
 * back as text.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.Camera

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DemoCameraApi {
    @GET("demo/cameras")
    fun getAll(): Call<List<Camera>>

    @GET("demo/cameras/{id}")
    fun getDemoCamera(@Path("id") cameraId: String): Call<String>
}
