/*
 * Declares the Retrofit endpoints for door locks: GETs list all locks, one shop's locks, one lock,
 * or one lock's status, and three form-encoded PUTs all hit the same shop-scoped lock URL,
 * differing only in the form fields they send. Each method returns an unstarted Call, so no
 * request goes out until the caller executes or enqueues it.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcambiz.api.PasswordEnable
import com.milevo.toastcambiz.api.PasswordLimitEnable

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface DoorLockService {

    @GET("doorlocks")
    fun getDoorLocks(): Call<String>

    @GET("shops/{id}/doorlocks")
    fun getShopDoorLocks(
            @Path("id") shopId: String
    ): Call<String>

    @GET("doorLocks/{id}")
    fun getDoorLock(
            @Path("id") doorLockId: String
    ): Call<String>

    @GET("doorLocks/{id}/status")
    fun getDoorLockStatus(
            @Path("id") doorLockId: String
    ): Call<String>

    /**
     * Sends the code together with a PasswordEnable status; the two methods below reuse this URL
     * with other fields.
     */
    @FormUrlEncoded
    @PUT("shops/{id}/doorlock/{doorLockId}")
    fun updatePassword(
            @Path("id") shopId: String,
            @Path("doorLockId") doorLockId: String,
            @Field("code") doorLockPass: String,
            @Field("status") status: PasswordEnable
    ): Call<String>

    @FormUrlEncoded
    @PUT("shops/{id}/doorlock/{doorLockId}")
    fun updatePasswordStatus(
            @Path("id") shopId: String,
            @Path("doorLockId") doorLockId: String,
            @Field("status") status: PasswordLimitEnable
    ): Call<String>

    /**
     * Both times go into the form body as decimal text, next to a PasswordLimitEnable status.
     */
    @FormUrlEncoded
    @PUT("shops/{id}/doorlock/{doorLockId}")
    fun updatePasswordValidTime(
            @Path("id") shopId: String,
            @Path("doorLockId") doorLockId: String,
            @Field("status") status: PasswordLimitEnable,
            @Field("startValidTime") timeStart: Long,
            @Field("endValidTime") timeEnd: Long
    ): Call<String>

}
