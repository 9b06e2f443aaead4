package com.milevo.toastcamcore.net.service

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

/**
 * Clip endpoints, with paths relative to the Retrofit base URL. createClip and createClipAck send
 * the same form fields to the same path. They differ only in how the response is read: raw String
 * or Empty. start and end are sent as Long form values.
 */
interface ClipApi {

  /**
   * Create the Clip object
   * @param cameraId, cameraId
   * @param name(labelName), name of the clip
   * @param start, start time of the clip
   * @param end, end time of the clip
   * @param type, type of the clip creation
   * @param isOverlay(timeOverlay), time overlay flag
   * @param speed(speedx), speed of the clip
   * @return String
   */
  @POST("clips")
  @FormUrlEncoded
  fun createClip(@Field("cameraId") cameraId: String,
                 @Field("labelName") name: String,
                 @Field("start") start: Long,
                 @Field("end") end: Long,
                 @Field("type") type: Int,
                 @Field("timeOverlay") isOverlay: String,
                 @Field("speedx") speed: String): Call<String>

  /**
   * Create the Clip object
   * @param cameraId, cameraId
   * @param name(labelName), name of the clip
   * @param start, start time of the clip
   * @param end, end time of the clip
   * @param type, type of the clip creation
   * @param isOverlay(timeOverlay), time overlay flag
   * @param speed(speedx), speed of the clip
   * @return Empty
   */
  @POST("clips")
  @FormUrlEncoded
  fun createClipAck(@Field("cameraId") cameraId: String,
                    @Field("labelName") name: String,
                    @Field("start") start: Long,
                    @Field("end") end: Long,
                    @Field("type") type: Int,
                    @Field("timeOverlay") isOverlay: String,
                    @Field("speedx") speed: String): Call<Empty>

  /**
   * Get the list of clips
   * @param groupId, groupId
   * @return String
   */
  @GET("clips")
  fun getClips(@Query("group") groupId: String): Call<String>

  /**
   * Update clip label
   * @param clipId, ID of the Clip object
   * @param ladel, new label
   * @return String
   */
  @PUT("clips/{id}")
  @FormUrlEncoded
  fun updateClipLabel(@Path("id") clipId: String,
                        @Field("labelName") ladel: String): Call<String>

  /**
   * Delete the Clip object
   * @param clipId, ID of the Clip object
   * @return String
   */
  @DELETE("clips/{id}")
  fun deleteClip(@Path("id") clipId: String): Call<String>

  /**
   * All ids travel as one clipIds query value. The caller builds that combined string.
   */
  @DELETE("clips")
  fun deleteClips(@Query("clipIds") clipIds: String): Call<String>
}
