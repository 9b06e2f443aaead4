/*
 * Declares the sensor and event endpoints: sensor lists and renames, shop event feeds, sensor
 * status and camera links, temperature and humidity series, event filters, event details and air
 * notification settings. Several URLs are declared more than once, either with different response
 * types (raw String versus SensorLastEvent, SensorInfo, ShopFilter or EventDetail) or with
 * different parameters. This lets the same server resource be read as text or as a parsed model.
 * Retrofit drops a nullable query argument from the URL when it is null, which is how the optional
 * limit, duration, sensorId and eventType filters are left off.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcambiz.api.OpenClose
import com.milevo.toastcambiz.api.model.EventDetail
import com.milevo.toastcambiz.api.model.SensorInfo
import com.milevo.toastcambiz.api.model.SensorLastEvent
import com.milevo.toastcambiz.api.model.ShopFilter
import com.milevo.toastcambiz.api.model.TempHumid
import com.milevo.toastcamcore.net.OnOff

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SensorService {

    @GET("sensors")
    fun getAll(): Call<String>

    /**
     * Parsed into SensorLastEvent; getLastEventRaw below hits the same URL and returns the body as
     * a String.
     */
    @GET("sensors/{id}/event")
    fun getLastEvent(@Path("id") sensorId: String): Call<SensorLastEvent>

    @GET("sensors/{id}/event")
    fun getLastEventRaw(@Path("id") sensorId: String): Call<String>

    @FormUrlEncoded
    @POST("sensor/{id}")
    fun renameSensor(
            @Path("id") sensorId: String,
            @Field("sensorName") name: String
    ): Call<String>

    /**
     * With limit null and duration 30, the query carries date, filter, sensorId and duration=30
     * but no limit key at all.
     */
    @GET("event/shop/{id}")
    fun getShopEvents(
            @Path("id") shopId: String,
            @Query("date") date: String,
            @Query("limit") limit: Int?,
            @Query("filter") filter: String,
            @Query("sensorId") sensorId: String,
            @Query("duration") duration: Int?
    ): Call<String>

    /**
     * Same query keys as getShopEvents on the widget subpath, appended in this declaration order
     * with filter last.
     */
    @GET("event/shop/{id}/widget")
    fun getWidgetEvents(
            @Path("id") shopId: String,
            @Query("date") date: String,
            @Query("limit") limit: Int?,
            @Query("sensorId") sensorId: String,
            @Query("duration") duration: Int?,
            @Query("filter") filter: String
    ): Call<String>

    /**
     * No form fields or body are declared, so Retrofit sends this PUT with an empty body and both
     * ids travel only in the path.
     */
    @PUT("sensor/{id}/camera/{cameraId}")
    fun updateSensorCamera(
            @Path("id") sensorId: String,
            @Path("cameraId") cameraId: String
    ): Call<String>

    /**
     * updateSensorStatus and updateSensorOpenClose PUT the same URL under the same field name, one
     * with an OpenClose value and one with OnOff.
     */
    @FormUrlEncoded
    @PUT("shops/{id}/sensors/{sensorId}")
    fun updateSensorStatus(
            @Path("id") shopId: String,
            @Path("sensorId") sensorId: String,
            @Field("status") status: OpenClose
    ): Call<String>

    @FormUrlEncoded
    @PUT("shops/{id}/sensors/{sensorId}")
    fun updateSensorOpenClose(
            @Path("id") shopId: String,
            @Path("sensorId") sensorId: String,
            @Field("status") status: OnOff
    ): Call<String>

    /**
     * getSensorInfoRaw returns this URL's body as a String, and getSensorInfo below parses the
     * same response into SensorInfo.
     */
    @GET("shops/{id}/sensors/{sensorId}")
    fun getSensorInfoRaw(
            @Path("id") shopId: String,
            @Path("sensorId") sensorId: String
    ): Call<String>

    @GET("shops/{id}/sensors/{sensorId}")
    fun getSensorInfo(
            @Path("id") shopId: String,
            @Path("sensorId") sensorId: String
    ): Call<SensorInfo>

    @GET("shops/{id}/sensors/{sensorId}/data")
    fun getSensorData(
            @Path("id") shopId: String,
            @Path("sensorId") sensorId: String,
            @Query("date") date: String
    ): Call<String>

    /**
     * The two Longs go out as decimal query text; the daily, monthly and minute variants differ by
     * subpath and by which time parameters they send.
     */
    @GET("shops/{id}/sensors/{sensorId}/data/daily")
    fun getDailyTempHumid(
            @Path("id") shopId: String,
            @Path("sensorId") sensorId: String,
            @Query("startTime") timeStart: Long,
            @Query("endTime") timeEnd: Long
    ): Call<TempHumid>

    @GET("shops/{id}/sensors/{sensorId}/data/monthly")
    fun getMonthlyTempHumid(
            @Path("id") shopId: String,
            @Path("sensorId") sensorId: String,
            @Query("yearToTime") year: Long
    ): Call<TempHumid>

    @GET("shops/{id}/sensors/{sensorId}/data/minute")
    fun getMinuteTempHumid(
            @Path("id") shopId: String,
            @Path("sensorId") sensorId: String,
            @Query("dayToTime") timeStart: Long
    ): Call<TempHumid>

    /**
     * getFilter parses event/filter into ShopFilter, while getEventFilter below returns the same
     * response as a String.
     */
    @GET("event/filter")
    fun getFilter(): Call<ShopFilter>

    @GET("event/filter")
    fun getEventFilter(): Call<String>

    @GET("event/shop/{id}/sensors/{sensorId}")
    fun getSensorEvents(
            @Path("id") shopId: String,
            @Path("sensorId") sensorId: String,
            @Query("date") date: String
    ): Call<String>

    /**
     * Four methods share this URL. This one and getEventDetailRaw search by time, find and
     * sensorId, while getEventDetailByType and getShopEvent pass eventType instead. A null
     * sensorId here omits that key.
     */
    @GET("event/shop/{id}/events/{eventId}")
    fun getEventDetail(
            @Path("id") shopId: String,
            @Path("eventId") eventId: String,
            @Query("time") time: String,
            @Query("find") direction: String,
            @Query("sensorId") sensorId: String?
    ): Call<EventDetail>

    @GET("event/shop/{id}/events/{eventId}")
    fun getEventDetailByType(
            @Path("id") shopId: String,
            @Path("eventId") eventId: String,
            @Query("eventType") eventType: String?
    ): Call<EventDetail>

    @GET("event/shop/{id}/events/{eventId}")
    fun getEventDetailRaw(
            @Path("id") shopId: String,
            @Path("eventId") eventId: String,
            @Query("time") time: String,
            @Query("find") direction: String,
            @Query("sensorId") sensorId: String
    ): Call<String>

    @GET("event/shop/{id}/events/{eventId}")
    fun getShopEvent(
            @Path("id") shopId: String,
            @Path("eventId") eventId: String,
            @Query("eventType") eventType: String
    ): Call<String>

    @GET("sensors/{id}/airNotifyConfig")
    fun getAirNotifyConfig(@Path("id") sensorId: String): Call<String>

    /**
     * Each map entry becomes a form field of the PUT body, and Retrofit rejects a null map, key or
     * value.
     */
    @FormUrlEncoded
    @PUT("sensors/{id}/airNotifyConfig")
    fun updateAirNotifyConfig(@Path("id") sensorId: String, @FieldMap airNotifyConfig: Map<String, String>): Call<String>
}
