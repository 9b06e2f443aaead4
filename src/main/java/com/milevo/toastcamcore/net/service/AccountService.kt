/*
 * Declares the Retrofit endpoints for the signed-in user's account: reading and deleting the
 * profile, the location-agreement flag, push device-token registration, cookie login and two
 * logout paths. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.OkNok
import com.milevo.toastcamcore.net.PhoneTablet
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamcore.net.model.LoginResult
import com.milevo.toastcamcore.net.model.User
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AccountService {

    /**
     * This uses the same URL as getCurrentUser below, but it is declared to return the body as a
     * String instead of a User.
     */
    @GET("v2/users/me")
    fun getCurrentUserRaw(): Call<String>

    /**
     * The OkNok value goes into the form body as the field isAgreed, and the raw and typed
     * versions both send to the same path.
     */
    @FormUrlEncoded
    @PUT("users/me/lbsAgreed")
    fun updateLbsAgreedRaw(@Field("isAgreed") isAgreed: OkNok): Call<String>

    @GET("logout")
    fun logout(): Call<String>

    @GET("v2/users/me")
    fun getCurrentUser(): Call<User>

    @FormUrlEncoded
    @PUT("users/me/lbsAgreed")
    fun updateLbsAgreed(@Field("isAgreed") isAgreed: OkNok): Call<Empty>

    @FormUrlEncoded
    @POST("deviceToken/register")
    fun registerDeviceToken(@Field("deviceToken") token: String, @Field("version") osVersion: String, @Field("deviceType") deviceType: PhoneTablet): Call<String>

    @FormUrlEncoded
    @POST("deviceToken/unregister")
    fun unregisterDeviceToken(@Field("deviceToken") token: String, @Field("version") osVersion: String, @Field("deviceType") deviceType: PhoneTablet): Call<String>

    /**
     * The token and deviceType go in the query string, and each agreedMap entry is appended as its
     * own query parameter, so an empty map adds none.
     */
    @GET("handyLogin/cookie")
    fun loginWithCookie(@Query("accessToken") token: String, @Query("deviceType") deviceType: PhoneTablet, @QueryMap agreedMap: Map<String, String>): Call<LoginResult>

    @GET("bizToastcamUser/logout")
    fun bizLogout(): Call<String>

    @DELETE("v2/users/me")
    fun deleteCurrentUser(): Call<String>

}
