/*
 * Declares Retrofit endpoints for staff access at shops: per-day staff records, an email export,
 * granting and revoking access, reporting enter and exit events, and resending notifications. Most
 * methods return the raw body as a String for the caller to parse, while a few return typed
 * models. The access sources path and the accessManager path each have a raw method and a typed
 * method, so callers choose the parsed shape by choosing the method.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcamcore.net.model.AccessPoint
import com.milevo.toastcamcore.net.model.CompareIp
import com.milevo.toastcamcore.net.model.ShopStaff
import com.milevo.toastcamcore.net.model.StaffAccess

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccessService {

    @GET("shop/{id}/access/staffs")
    fun getAccessStaffs(@Path("id") shopId: String, @Query("searchDate") date: String): Call<String>

    @GET("shop/access/staffs/excel/email")
    fun sendStaffExcelByEmail(@Query("email") email: String,
                              @Query("startDate") startDate: String,
                              @Query("endDate") endDate: String
    ): Call<String>

    /**
     * Path values are bound by name, so even though type is declared before userId, the URL is
     * still built as {userId}/{type}.
     */
    @GET("shop/{id}/access/staffs/{userId}/{type}")
    fun getUserAccessRecords(@Path("id") shopId: String,
                                      @Path("type") type: String,
                             @Path("userId") userId: String,
                                      @Query("searchDate") date: String
    ): Call<String>

    /**
     * Grants access using the form fields shopId, nickName and paycoId, all sent in the body
     * rather than the path.
     */
    @FormUrlEncoded
    @POST("shop/access")
    fun addShopAccess(@Field("shopId") shopId: String,
                             @Field("nickName") nickName: String,
                             @Field("paycoId") paycoId: String): Call<String>

    /**
     * This DELETE carries its three identifiers as query parameters, because it has no form body.
     */
    @DELETE("shop/access")
    fun deleteShopAccess(@Query("paycoId") paycoId: String, @Query("shopId") shopId: String, @Query("userId") userId: String): Call<String>

    /**
     * Same path as getAccessSources, but the result is parsed into ShopStaff instead of returned
     * raw.
     */
    @GET("shop/{id}/access/sources")
    fun getAccessSourceStaff(@Path("id") shopId: String): Call<ShopStaff>

    @GET("shop/{id}/access/sources")
    fun getAccessSources(@Path("id") shopId: String): Call<String>

    @GET("accessManager")
    fun getAccessManager(): Call<String>

    /**
     * Same endpoint as getAccessManager, parsed into the shops' geofences and beacons.
     */
    @GET("accessManager")
    fun getAccessPoint(): Call<AccessPoint>

    /**
     * Reports one enter or exit. isEnter is sent as true or false and time as a Long, and a null
     * type or beaconUUID is left out of the form.
     */
    @FormUrlEncoded
    @POST("shop/{id}/access/staff")
    fun reportStaffAccess(@Path("id") shopId: String,
                          @Field("isEnter") isEnter: Boolean,
                          @Field("time") time: Long,
                          @Field("type") type: String?,
                          @Field("beaconUUID") beaconUUID: String?): Call<StaffAccess>

    /**
     * beaconId goes in the query string, and the result is parsed as CompareIp.
     */
    @GET("shop/{id}/access/compareIp")
    fun compareIp(@Path("id") shopId: String, @Query("beaconId") beaconId: String): Call<CompareIp>

    /**
     * The argument named time is sent as the inouts field, as a single string.
     */
    @FormUrlEncoded
    @POST("shop/{id}/access/update")
    fun updateAccessInouts(@Path("id") shopId: String,
                           @Field("inouts") time: String): Call<String>

    @FormUrlEncoded
    @POST("shop/{id}/access/resendPush")
    fun resendPush(@Path("id") shopId: String,
                   @Field("receiver") receiver: String,
                   @Field("userId") userId: String
    ): Call<String>

    @FormUrlEncoded
    @POST("shop/{id}/access/resendMessage")
    fun resendMessage(@Path("id") shopId: String,
                   @Field("paycoId") paycoId: String
    ): Call<String>

    @GET("shop/{id}/notifyConfig")
    fun getNotifyConfig(@Path("id") shopId: String): Call<String>

    @GET("shop/access/summary")
    fun getAccessSummary(): Call<String>

}
