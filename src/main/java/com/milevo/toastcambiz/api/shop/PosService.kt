/*
 * Defines the POS and sales endpoints for a shop: POS lists, event types, notification settings,
 * event and timeline queries, bills and sales figures. Almost every path is scoped by the shop id.
 * The POS list and the sales summary URLs each appear twice, once as a raw String Call and once
 * parsed into POSList or PosSummary. Retrofit appends the query parameters in declaration order.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcambiz.api.YesNo
import com.milevo.toastcambiz.api.model.POSList
import com.milevo.toastcambiz.api.model.PosSummary
import com.milevo.toastcamcore.net.OnOff

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PosService {

    @GET("shop/{id}/posList")
    fun getPosList(@Path("id") shopId: String, @Query("install") installed: YesNo): Call<String>

    /**
     * Same request as getPosList; only the response type differs, since the body is parsed into
     * POSList.
     */
    @GET("shop/{id}/posList")
    fun getPosListInfo(@Path("id") shopId: String, @Query("install") installed: YesNo): Call<POSList>

    @GET("shop/{id}/pos/{posId}/eventTypes")
    fun getPosEventTypes(@Path("id") shopId: String, @Path("posId") posId: String): Call<String>

    @GET("posManager")
    fun getPosManager(): Call<String>

    @GET("shop/{id}/notify")
    fun getNotifySettings(@Path("id") shopId: String): Call<String>

    /**
     * For shopId s1 the URL becomes shop/s1/currentEvents, followed by the posId, sortField,
     * sorting and eventTps query parameters in that order.
     */
    @GET("shop/{id}/currentEvents")
    fun getCurrentEvents(
            @Path("id") shopId: String,
            @Query("posId") posId: String, @Query("sortField") sort: String,
            @Query("sorting") sorting: String, @Query("eventTps") eventType: String
    ): Call<String>

    /**
     * page is passed as an Int and pageSize as a String, but both end up as plain query text.
     */
    @GET("shop/{id}/events")
    fun getEvents(
            @Path("id") shopId: String, @Query("date") date: String, @Query("posId") posId: String,
            @Query("page") page: Int, @Query("pageSize") pageSize: String,
            @Query("sortField") sort: String, @Query("sorting") sorting: String,
            @Query("eventTps") eventType: String
    ): Call<String>

    /**
     * updatePosCamera (PUT) and createPosCamera (POST) share this path and form body, differing
     * only in verb.
     */
    @FormUrlEncoded
    @PUT("shop/{id}/pos/{posId}/camera/{cameraId}")
    fun updatePosCamera(
            @Path("id") shopId: String,
            @Path("posId") posId: String,
            @Path("cameraId") cameraId: String,
            @Field("posName") name: String
    ): Call<String>

    @FormUrlEncoded
    @POST("shop/{id}/pos/{posId}/camera/{cameraId}")
    fun createPosCamera(
            @Path("id") shopId: String,
            @Path("posId") posId: String,
            @Path("cameraId") cameraId: String,
            @Field("posName") name: String
    ): Call<String>

    @FormUrlEncoded
    @PUT("shop/{id}/notify")
    fun updateNotify(
            @Path("id") shopId: String,
            @Field("posNotifyOn") status: OnOff,
            @Field("posNotifyType") posNotifyType: String
    ): Call<String>

    /**
     * Timeline for one camera; start, end, scale, posId and eventTps are passed through as strings
     * with no local parsing.
     */
    @GET("shop/{id}/timeline/camera/{cameraId}")
    fun getCameraTimeline(
            @Path("id") shopId: String,
            @Path("cameraId") cameraId: String,
            @Query("start") start: String,
            @Query("end") end: String,
            @Query("scale") scale: String,
            @Query("posId") posId: String,
            @Query("eventTps") eventTps: String
    ): Call<String>

    @GET("shop/{id}/timeline/events")
    fun getTimelineEvents(
            @Path("id") shopId: String,
            @Query("posId") posId: String,
            @Query("groupIds") groupIds: String,
            @Query("sortField") sort: String,
            @Query("sorting") sorting: String,
            @Query("eventTps") eventTps: String
    ): Call<String>

    @GET("shop/{id}/sales/summary")
    fun getSalesSummaryRaw(@Path("id") shopId: String): Call<String>

    /**
     * Path parameters bind by name, not by position, so type fills {type} even though it is the
     * first argument: getSales("x", "s1", d) requests shop/s1/sales/x?date=d.
     */
    @GET("shop/{id}/sales/{type}")
    fun getSales(@Path("type") path: String, @Path("id") shopId: String, @Query("date") day: String): Call<String>

    /**
     * Typed twin of getSalesSummaryRaw on the same URL, parsed into PosSummary.
     */
    @GET("shop/{id}/sales/summary")
    fun getSalesSummary(@Path("id") shopId: String): Call<PosSummary>

    /**
     * billTime travels as the date query parameter, not in the path.
     */
    @GET("shop/{id}/pos/{posId}/billNo/{billId}")
    fun getBill(@Path("id") shopId: String, @Path("posId") posId: String, @Path("billId") billId: String, @Query("date") billTime: String): Call<String>

    /**
     * Fetches grouped events around queryTime, with direction, scale, range and eventTps passed
     * unchanged as query strings.
     */
    @GET("shop/{id}/findEventGroup/events")
    fun getGroupEvents(@Path("id") shopId: String,
                       @Query("posId") posId: String,
                       @Query("direction") direction: String,
                       @Query("scale") scale: String,
                       @Query("queryTime") queryTime: String,
                       @Query("range") range: String,
                       @Query("eventTps") eventType: String
    ): Call<String>
}
