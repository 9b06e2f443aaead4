/*
 * Declares Retrofit endpoints for shop and camera people-area statistics, for alarm zone editing
 * and for the shop's AI settings. Alarm zones are addressed by camera id and zone type.
 * createAlarmZone returns an AIZoneId, while setAlarmZone and deleteAlarmZone take a zone index in
 * the path. Timestamps are passed as Long query values, and optional arguments fall back to Kotlin
 * defaults.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcambiz.api.model.AIPeopleAreaChart
import com.milevo.toastcambiz.api.model.AIPeopleAreaCount
import com.milevo.toastcambiz.api.model.AIShopSetting
import com.milevo.toastcambiz.api.model.AIShowRecent
import com.milevo.toastcambiz.api.model.AIZoneId
import com.milevo.toastcamcore.net.model.Empty

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AIService {

    @GET("shops/{id}/ai/recentCountSummary")
    fun getRecentCountSummary(@Path("id") shopId: String): Call<AIShowRecent>

    /**
     * untilDays is 7 when a Kotlin caller leaves it out.
     */
    @GET("shops/{id}/ai/peopleArea/daily")
    fun getDailyPeopleArea(@Path("id") shopId: String,
                           @Query("startTime") timestamp: Long,
                           @Query("untilDays") days: Int = 7
    ): Call<AIPeopleAreaChart>

    @GET("shops/{id}/ai/peopleArea/minute")
    fun getShopPeopleAreaChart(@Path("id") shopId: String,
                                     @Query("dayToTime") timestamp: Long,
                                     @Query("interval") interval: Int): Call<AIPeopleAreaChart>

    /**
     * Same endpoint as getPeopleAreaCount. The fields query, peopleArea by default, selects what
     * the response carries, and this method parses the result as a chart.
     */
    @GET("cameras/{id}/ai/peopleArea/minute")
    fun getPeopleAreaChart(@Path("id") cameraId: String,
                                       @Query("dayToTime") timestamp: Long,
                                       @Query("scale") scale: String,
                                       @Query("interval") interval: Int = 60,
                                       @Query("fields") fields: String = "peopleArea"): Call<AIPeopleAreaChart>

    /**
     * By default this asks for the aiThumbnailPath and aiCountSummary fields, with scale IN_HOUR
     * and interval 5, and parses the result as AIPeopleAreaCount.
     */
    @GET("cameras/{id}/ai/peopleArea/minute")
    fun getPeopleAreaCount(@Path("id") cameraId: String,
                                       @Query("dayToTime") timestamp: Long,
                                       @Query("scale") scale: String = "IN_HOUR",
                                       @Query("interval") interval: Int = 5,
                                       @Query("fields") fields: String = "aiThumbnailPath,aiCountSummary"
    ): Call<AIPeopleAreaCount>

    /**
     * Replaces the coordinate string of an existing zone picked out by its type and index.
     */
    @FormUrlEncoded
    @PUT("cameras/{id}/alarmZones/{zoneType}/{zoneIndex}")
    fun setAlarmZone(@Path("id") cameraId: String,
                          @Path("zoneType") type: String,
                          @Path("zoneIndex") zoneIndex: String,
                          @Field("coordinate") coordinate: String
    ): Call<Empty>

    @FormUrlEncoded
    @POST("cameras/{id}/alarmZones/{zoneType}")
    fun createAlarmZone(@Path("id") cameraId: String,
                          @Path("zoneType") type: String,
                          @Field("color") color: String,
                          @Field("coordinate") coordinate: String
    ): Call<AIZoneId>

    @DELETE("cameras/{id}/alarmZones/{zoneType}/{zoneIndex}")
    fun deleteAlarmZone(@Path("id") cameraId: String,
                        @Path("zoneType") type: String,
                        @Path("zoneIndex") zoneIndex: String): Call<Empty>

    @GET("shops/{id}/ai")
    fun getShopSetting(@Path("id") shopID: String): Call<AIShopSetting>

    /**
     * Every setting is nullable and defaults to null. Null fields are left out of the form body,
     * so only the passed settings are sent. The response comes back as a raw String.
     */
    @FormUrlEncoded
    @PUT("shops/{id}/ai")
    fun setShopSetting(
            @Path("id") shopID: String,
            @Field("is24Hours") is24Hours: Boolean? = null,
            @Field("openTime") openTime: Int? = null,
            @Field("closeTime") closeTime: Int? = null,
            @Field("shopSize") shopSize: Int? = null,
            @Field("employeeCount") employeeCount: Int? = null,
            @Field("maxTableCount") maxTableCount: Int? = null,
            @Field("maxPeopleCount") maxPeopleCount: Int? = null
    ): Call<String>
}
