/*
 * Reads geo data and creates, updates or fetches a shop's geofence. The create (POST) and update
 * (PUT) calls share one path and send the same two form fields, so they differ only by HTTP verb.
 */
package com.milevo.toastcambiz.api.shop

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface GEOService {

    @GET("geo")
    fun getGeo(): Call<String>

    @FormUrlEncoded
    @POST("shop/{id}/geofence")
    fun createGeofence(
            @Path("id") shopId: String,
            @Field("position") position: String,
            @Field("distance") distance: String
    ): Call<String>

    @FormUrlEncoded
    @PUT("shop/{id}/geofence")
    fun updateGeofence(
            @Path("id") shopId: String,
            @Field("position") position: String,
            @Field("distance") distance: String
    ): Call<String>

    /**
     * GET on the same path as create and update, sending only the shop id.
     */
    @GET("shop/{id}/geofence")
    fun getGeofence(
            @Path("id") shopId: String
    ): Call<String>
}
