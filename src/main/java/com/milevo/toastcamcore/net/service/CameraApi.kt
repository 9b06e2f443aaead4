/*
 * Declares the Retrofit endpoints for single cameras and the camera list: secure mode and its
 * password, alarm zones, PTZ moves, extra streams, event groups, timeline, CVR lookups, tokens and
 * deletion. Retrofit builds the implementation from these annotations. Each method only describes
 * a request; nothing is sent until the caller executes or enqueues the returned Call, or
 * subscribes to the returned Single. Many endpoints are declared twice with the same path and
 * inputs. The copies differ only in whether the reply comes back as a model object, as Empty, or
 * as String text that the caller parses itself.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.INOUT
import com.milevo.toastcamcore.net.NEXTPREV
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraAging
import com.milevo.toastcamcore.net.model.CameraGeofence
import com.milevo.toastcamcore.net.model.CameraSaveEndDateInfo
import com.milevo.toastcamcore.net.model.CameraToken
import com.milevo.toastcamcore.net.model.Cvr
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamcore.net.model.EventGroups
import com.milevo.toastcamcore.net.model.EventsGroup
import com.milevo.toastcamcore.net.model.MediaExtraInfo
import com.milevo.toastcamcore.net.model.Timeline
import com.milevo.toastcamcore.net.model.Zone
import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path here is relative, so it resolves against the base URL of the Retrofit instance that
 * creates this interface. Each {id} value is percent-encoded into its own path segment.
 */
interface CameraApi {

    @GET("v2/cameras")
    fun getAll(): Call<List<Camera>>

    /**
     * Sends the same request as getAll, but the String result hands the response body back as text
     * instead of a Camera list.
     */
    @GET("v2/cameras")
    fun getCamerasRaw(): Call<String>

    /**
     * Unlike the list calls, this path has no v2 prefix.
     */
    @GET("cameras/{id}")
    fun getCamera(@Path("id") cameraId: String): Call<Camera>

    @GET("cameras/{id}")
    fun getCameraRaw(@Path("id") cameraId: String): Call<String>

    /**
     * Here the camera id travels as a query parameter, not in the path, and the reply comes back
     * as text.
     */
    @GET("cameras/isFromToastMarket")
    fun checkIsFromToastMarket(@Query("cameraId") cameraId: String): Call<String>

    /**
     * Sends the same request as setSecurePassword; only the declared response type differs, so
     * choose the one that matches how the caller reads the result.
     */
    @FormUrlEncoded
    @POST("cameras/{id}/securePassword")
    fun setSecurePasswordEmpty(@Path("id") cameraId: String, @Field("securePassword") password: String): Call<Empty>

    @FormUrlEncoded
    @POST("cameras/{id}/securePassword")
    fun setSecurePassword(@Path("id") cameraId: String, @Field("securePassword") password: String): Call<String>

    /**
     * Returns a Single rather than a Call, so the request runs on subscribe and needs an RxJava
     * call adapter on the Retrofit instance. The POST carries no form fields.
     */
    @POST("cameras/{id}/stopExtraStream")
    fun stopExtraStream(@Path("id") cameraId: String): Single<Empty>

    /**
     * All three stream fields are required, so each one is always written into the form body.
     */
    @FormUrlEncoded
    @POST("cameras/{id}/startExtraStream")
    fun startExtraStream(
        @Path("id") cameraId: String,
        @Field("broadcastId") broadcastId: String,
        @Field("streamKey") streamKey: String,
        @Field("streamUrl") streamUrl: String
    ): Single<Empty>

    /**
     * A copy of enableSecure that expects Empty instead of text; it uses the same path and the
     * same field.
     */
    @FormUrlEncoded
    @POST("cameras/{id}/secure")
    fun enableSecureEmpty(@Path("id") cameraId: String, @Field("securePassword") password: String): Call<Empty>

    @FormUrlEncoded
    @POST("cameras/{id}/secure")
    fun enableSecure(@Path("id") cameraId: String, @Field("securePassword") password: String): Call<String>

    @FormUrlEncoded
    @POST("cameras/{id}/alarmZones")
    fun createAlarmZone(@Path("id") cameraId: String, @Field("labelName") zoneName: String): Call<String>

    /**
     * The three numbers are sent unchanged. Nothing in this interface checks them against ptzCmd.
     */
    @FormUrlEncoded
    @POST("ptz/{id}/control")
    fun controlPtz(
        @Path("id") cameraId: String,
        @Field("ptzCmd") ptzCmd: String,
        @Field("para1") para1: Int,
        @Field("para2") para2: Int,
        @Field("para3") para3: Int
    ): Call<String>

    /**
     * The mode is written straight after "areaZoom" in the same path segment, with no slash. The
     * string form of the INOUT value therefore picks the endpoint name, while the rectangle and
     * frame size go in the form body.
     */
    @FormUrlEncoded
    @POST("ptz/{id}/areaZoom{mode}")
    fun areaZoom(
        @Path("id") cameraId: String,
        @Path("mode") inOut: INOUT,
        @Field("centerPointX") centerPointX: Int,
        @Field("centerPointY") centerPointY: Int,
        @Field("lengthX") lengthX: Int,
        @Field("lengthY") lengthY: Int,
        @Field("width") width: Int,
        @Field("height") height: Int
    ): Call<String>

    /**
     * Makes a PUT to the same secure resource as updateSecureMode, but this one also sends the
     * password alongside the mode.
     */
    @FormUrlEncoded
    @PUT("cameras/{id}/secure")
    fun updateSecureWithPassword(
        @Path("id") cameraId: String,
        @Field("secureMode") mode: OnOff,
        @Field("securePassword") password: String
    ): Call<String>

    /**
     * Sends only the mode with no password, and expects Empty back.
     */
    @FormUrlEncoded
    @PUT("cameras/{id}/secure")
    fun updateSecureMode(
        @Path("id") cameraId: String,
        @Field("secureMode") mode: OnOff
    ): Call<Empty>

    /**
     * Null arguments are left out of the form body, so passing only the fields to change gives a
     * partial update. It is a copy of updateAlarmZone that expects Empty back.
     */
    @FormUrlEncoded
    @PUT("cameras/{id}/alarmZones/{zoneIndex}")
    fun updateAlarmZoneEmpty(
        @Path("id") cameraId: String,
        @Path("zoneIndex") zoneIndex: String,
        @Field("labelName") zoneName: String?,
        @Field("coordinate") areaDot: String?,
        @Field("status") status: OnOff?
    ): Call<Empty>

    @FormUrlEncoded
    @PUT("cameras/{id}/alarmZones/{zoneIndex}")
    fun updateAlarmZone(
        @Path("id") cameraId: String,
        @Path("zoneIndex") zoneIndex: String,
        @Field("labelName") zoneName: String?,
        @Field("coordinate") areaDot: String?,
        @Field("status") status: OnOff?
    ): Call<String>

    /**
     * Unlike most camera calls, the camera id goes in the form body rather than in the path.
     */
    @FormUrlEncoded
    @POST("cameras/firmwareUpgrade")
    fun upgradeFirmware(
        @Field("cameraId") cameraId: String,
        @Field("silence") silence: OnOff
    ): Call<String>

    /**
     * All ids go in one form field as a single string, and the caller decides its layout.
     */
    @FormUrlEncoded
    @PUT("v2/cameras/sortedCameras")
    fun updateSortedCameras(@Field("sortedCameras") cameraIds: String): Call<String>

    /**
     * A PUT with no fields, yet the reply is parsed as CameraAging.
     */
    @PUT("cameras/{id}/aging")
    fun updateAging(@Path("id") cameraId: String): Call<CameraAging>

    /**
     * The first five queries are required. shopId, detectType and zones default to null, and a
     * null query is dropped from the URL, so callers can leave out any of the three.
     */
    @GET("v2/cameras/{id}/eventGroups")
    fun getEventGroupList(
        @Path("id") cameraId: String,
        @Query("mode") mode: String,
        @Query("scale") scale: String,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("shopId") shopId: String? = null,
        @Query("detectType") detectType: String? = null,
        @Query("zones") zones: String? = null
    ): Call<EventGroups>

    /**
     * Takes the same parameters and defaults as getEventGroupList but calls the v3 path.
     */
    @GET("v3/cameras/{id}/eventGroups")
    fun getEventGroupListForB2C(
        @Path("id") cameraId: String,
        @Query("mode") mode: String,
        @Query("scale") scale: String,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("shopId") shopId: String? = null,
        @Query("detectType") detectType: String? = null,
        @Query("zones") zones: String? = null
    ): Call<EventGroups>

    @GET("cameras/{id}/eventGroups/{groupId}/summary")
    fun getEventGroupSummary(@Path("id") cameraId: String, @Path("groupId") groupId: String): Call<EventGroups.Item>

    /**
     * The v3 counterpart of getEventGroupSummary, with the same path shape and the same result
     * type.
     */
    @GET("v3/cameras/{id}/eventGroups/{groupId}/summary")
    fun getEventGroupSummaryV3(@Path("id") cameraId: String, @Path("groupId") groupId: String): Call<EventGroups.Item>

    /**
     * Here the v2 segment sits after the camera id rather than at the start of the path. The
     * timeline comes back as text.
     */
    @GET("cameras/{id}/v2/timeline")
    fun getTimeline(
        @Path("id") cameraId: String,
        @Query("shopId") shopId: String,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("scale") scale: String
    ): Call<String>

    /**
     * time fills a path segment and direction fills the find query. getCvrRaw sends the identical
     * request but returns text.
     */
    @GET("cameras/{id}/cvr/{time}")
    fun getCvr(@Path("id") cameraId: String, @Path("time") time: String, @Query("find") direction: String): Call<Cvr>

    @GET("cameras/{id}/cvr/{time}")
    fun getCvrRaw(@Path("id") cameraId: String, @Path("time") time: String, @Query("find") direction: String): Call<String>

    @GET("cameras/{id}/events/daily")
    fun getDailyEvents(@Path("id") cameraId: String, @Query("date") date: String, @Query("shopId") shopId: String): Call<EventsGroup>

    @GET("cameras/{id}/events/daily")
    fun getDailyEventsRaw(@Path("id") cameraId: String, @Query("date") date: String, @Query("shopId") shopId: String): Call<String>

    /**
     * As in areaZoom, the string form of the direction is placed directly in front of
     * "EventWithRange" within one segment. Every query is non-null and always sent, including
     * filters, which the ByDirection variant does not have.
     */
    @GET("cameras/{id}/{direction}EventWithRange")
    fun getEventWithRange(
        @Path("id") cameraId: String,
        @Path("direction") direction: NEXTPREV,
        @Query("scale") scale: String,
        @Query("queryTime") queryTime: String,
        @Query("range") range: Int,
        @Query("filters") filters: String,
        @Query("detectType") detectType: String,
        @Query("zones") zones: String,
        @Query("shopId") shopId: String
    ): Call<Timeline.Event>

    /**
     * Takes the direction as a plain String instead of NEXTPREV, so any text lands in the path. It
     * sends no filters query and returns text.
     */
    @GET("cameras/{id}/{direction}EventWithRange")
    fun getEventWithRangeByDirection(
        @Path("id") cameraId: String,
        @Path("direction") direction: String,
        @Query("scale") scale: String,
        @Query("queryTime") queryTime: String,
        @Query("range") range: Int,
        @Query("shopId") shopId: String,
        @Query("detectType") detectType: String,
        @Query("zones") zones: String
    ): Call<String>

    /**
     * newOne is a fixed segment, so this path never takes a zone index.
     */
    @GET("cameras/{id}/alarmZones/newOne")
    fun getNewAlarmZone(@Path("id") cameraId: String): Call<Zone>

    @GET("cameras/{id}/alarmZones")
    fun getAlarmZones(@Path("id") cameraId: String, @Query("shopId") shopId: String): Call<String>

    @GET("cameras/{id}/token")
    fun getCameraToken(@Path("id") cameraId: String): Call<CameraToken>

    @GET("cameras/{id}/token")
    fun getCameraTokenRaw(@Path("id") cameraId: String): Call<String>

    @GET("cameras/{id}/geofence")
    fun getGeofence(@Path("id") cameraId: String): Call<CameraGeofence>

    @GET("cameras/{id}/mediaExtraInfo")
    fun getMediaExtraInfo(@Path("id") cameraId: String): Call<MediaExtraInfo>

    @GET("cameras/{id}/lastActivity")
    fun getLastActivity(@Path("id") cameraId: String): Call<String>

    @GET("cameras/{id}/saveEndDateInfo")
    fun getSaveEndDateInfo(@Path("id") cameraId: String): Call<String>

    /**
     * Sends the same request as getSaveEndDateInfo, but parses the reply into
     * CameraSaveEndDateInfo instead of returning text.
     */
    @GET("cameras/{id}/saveEndDateInfo")
    fun getSaveEndDateInfoDetail(@Path("id") cameraId: String): Call<CameraSaveEndDateInfo>

    @GET("cameras/{id}/permission")
    fun getPermission(@Path("id") cameraId: String): Call<String>

    // DELETE
    @DELETE("cameras/{id}")
    fun deleteCameraResult(@Path("id") cameraId: String): Call<Empty>

    /**
     * Targets only the securePassword sub-resource, not the camera itself.
     */
    @DELETE("cameras/{id}/securePassword")
    fun deleteSecurePassword(@Path("id") cameraId: String): Call<String>

    /**
     * Sends the same DELETE as deleteCameraResult, but returns the reply as text.
     */
    @DELETE("cameras/{id}")
    fun deleteCamera(@Path("id") cameraId: String): Call<String>

    @DELETE("cameras/{id}/alarmZones/{zoneIndex}")
    fun deleteAlarmZoneResult(@Path("id") cameraId: String, @Path("zoneIndex") zoneIndex: String): Call<Empty>

    /**
     * zoneIndex is a String path segment here, matching updateAlarmZone.
     */
    @DELETE("cameras/{id}/alarmZones/{zoneIndex}")
    fun deleteAlarmZone(@Path("id") cameraId: String, @Path("zoneIndex") zoneIndex: String): Call<String>
}
