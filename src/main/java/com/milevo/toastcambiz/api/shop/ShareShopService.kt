/*
 * Manages shop sharing: reading a shared shop, listing a share's receivers, creating a share,
 * changing its options, and deleting or rejecting it. Create, receiver lookup and option updates
 * take shopId, delete takes shareId and reject takes shardId, all under the shop/share path.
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

interface ShareShopService {

    @GET("shop/shared/{id}")
    fun getSharedShop(@Path("id") shopId: String): Call<String>

    @DELETE("shop/share/{id}")
    fun deleteShopShare(@Path("id") shareId: String): Call<String>

    /**
     * No fields are declared, so this PUT goes out with an empty body.
     */
    @PUT("shop/share/{id}/reject")
    fun rejectShopShare(@Path("id") shardId: String): Call<String>

    @GET("shop/share/{id}/receiver")
    fun getShopShareReceiver(@Path("id") shopId: String): Call<String>

    /**
     * Receiver name, receiver id and options are sent as three form fields, with options as one
     * String.
     */
    @FormUrlEncoded
    @POST("shop/share/{id}")
    fun createShopShare(
            @Path("id") shopId: String,
            @Field("receiverName") name: String,
            @Field("receiverId") receiverId: String,
            @Field("shareOptions") options: String
    ): Call<String>

    @FormUrlEncoded
    @PUT("shop/share/{id}/shareOption")
    fun updateShopShareOption(
            @Path("id") shopId: String,
            @Field("shareOptions") options: String
    ): Call<String>

}
