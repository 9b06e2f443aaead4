/*
 * Groups unrelated Retrofit endpoints: customer center info, the camera list, address search,
 * gateway camera updates and token login. Agency, CameraList and Empty responses are converted by
 * the Retrofit instance's converters, and the rest are typed as String.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcambiz.api.model.Agency
import com.milevo.toastcambiz.api.model.CameraList
import com.milevo.toastcamcore.net.model.Empty

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ETCService {

    @GET("customerCenterInfo")
    fun getCustomerCenterInfo(): Call<Agency>

    @GET("v3/cameras")
    fun getCameras(): Call<CameraList>

    @GET("common/address")
    fun searchAddress(
            @Query("q") query: String,
            @Query("startRank") rank: Int,
            @Query("returnCount") count: Int,
            @Query("country") contry: String
    ): Call<String>

    /**
     * Each map entry becomes one form field; Retrofit rejects a null map, key or value.
     */
    @FormUrlEncoded
    @PUT("gateway/cameras")
    fun updateGatewayCameras(
            @FieldMap cameras: Map<String, String>
    ): Call<String>

    @FormUrlEncoded
    @POST("token/login")
    fun login(@Field("token") token: String): Call<Empty>

}
