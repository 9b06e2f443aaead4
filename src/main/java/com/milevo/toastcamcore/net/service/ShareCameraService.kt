/*
 * Lists the endpoints for cameras shared between users: reading a received camera's data, listing
 * received cameras and their receivers, and creating, changing and removing shares. The paths are
 * fixed under share rather than picked by a prefix, and several URLs are declared twice, once
 * returning a raw String and once parsed into a model.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraToken
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShareCameraService {
    @GET("share/cameras/received/config")
    fun getReceivedConfig(@Query("cameraId") cameraId: String): Call<String>

    /**
     * This sends the same request as getShareToken, but this form returns the body as a String.
     */
    @GET("share/cameras/{id}/token")
    fun getShareTokenString(@Path("id") cameraId: String): Call<String>

    @GET("share/cameras/{id}/token")
    fun getShareToken(@Path("id") cameraId: String): Call<CameraToken>

    @GET("share/cameras/{id}/alarmZones")
    fun getShareAlarmZones(@Path("id") cameraId: String, @Query("shopId") shopId: String): Call<String>

    @GET("share/cameras/{id}/config")
    fun getShareConfig(@Path("id") cameraId: String): Call<String>

    /**
     * The path has the same shape as the owner timeline, but the query values are taken in the
     * order shopId, start, end, scale, so callers must pass arguments in that order.
     */
    @GET("share/cameras/{id}/v2/timeline")
    fun getShareTimeline(@Path("id") cameraId: String, @Query("shopId") shopId: String, @Query("start") start: String, @Query("end") end: String, @Query("scale") scale: String): Call<String>

    @GET("share/cameras/received")
    fun getAll(): Call<List<Camera>>

    @GET("share/cameras/{id}/receivers")
    fun getReceivers(@Path("id") cameraId: String): Call<String>

    @GET("share/cameras/{id}")
    fun getSharedCameraInfo(@Path("id") cameraId: String): Call<Camera>

    @GET("share/cameras/{id}")
    fun getSharedCameraString(@Path("id") cameraId: String): Call<String>

    /**
     * All camera ids travel in the single sortedCameras field, and the caller decides how they are
     * joined into that one string.
     */
    @FormUrlEncoded
    @PUT("share/cameras/sortedCameras")
    fun updateSortOrder(@Field("sortedCameras") cameraIds: String): Call<String>

    /**
     * Sent as a form body with four fields, one of which is shareOptions.
     */
    @FormUrlEncoded
    @POST("share/cameras")
    fun shareCamera(@Field("cameraId") cameraId: String, @Field("receiverName") receiverName: String, @Field("receiverId") receiverId: String, @Field("shareOptions") shareOptions: String): Call<String>

    @DELETE("share/{id}")
    fun unshareCamera(@Path("id") cameraId: String): Call<String>

    /**
     * Unlike shareCamera, this call puts shareOptions in the query string rather than in a form
     * body.
     */
    @PUT("share/cameras/{id}/shareOptions")
    fun updateShareOptions(@Path("id") cameraId: String, @Query("shareOptions") shareOptions: String): Call<String>

    /**
     * Removes a single receiver, identified by its share UID, from the given camera.
     */
    @DELETE("share/cameras/{id}/{uId}")
    fun deleteReceiver(@Path("id") cameraId: String, @Path("uId") shareUID: String): Call<String>
}
