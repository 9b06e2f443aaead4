/*
 * Declares Retrofit endpoints for DIDs: listing all of them, those of one shop or the pre-install
 * ones, and reading, deleting, renaming or installing one from a pool by serial. Every method
 * returns the raw body as a String.
 */
package com.milevo.toastcambiz.api.shop

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

// DID service
interface DIDService {

    @GET("dids")
    fun getAll(): Call<String>

    @GET("shops/{id}/dids")
    fun getDids(@Path("id") shopID: String): Call<String>

    @GET("shops/{id}/dids/{didID}")
    fun getDid(@Path("id") shopID: String, @Path("didID") didID: String): Call<String>

    @GET("preInstallDidList")
    fun getPreInstallDids(): Call<String>

    @DELETE("shops/{id}/dids/{didID}")
    fun deleteDid(@Path("id") shopID: String, @Path("didID") didID: String): Call<String>

    @FormUrlEncoded
    @PUT("shops/{id}/dids/{didID}")
    fun setDidName(@Path("id") shopID: String, @Path("didID") didID: String, @Field("didName") name: String): Call<String>

    /**
     * Installs by serial rather than by DID id, and sets the name through the didName form field.
     */
    @FormUrlEncoded
    @POST("shops/{id}/pooledDids/{didSerial}/install")
    fun installPooledDid(@Path("id") shopID: String, @Path("didSerial") didSerial: String, @Field("didName") name: String): Call<String>

}
