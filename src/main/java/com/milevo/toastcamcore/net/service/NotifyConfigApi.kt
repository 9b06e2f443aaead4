/*
 * Declares Retrofit endpoints that read and update a camera's notification settings. Each setter
 * sends a form-encoded PUT of one or a few fields to the camera's notifyConfig path. The two
 * getters read that same path, either as a parsed CameraNotify or as a raw string.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.CameraNotify
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotifyConfigApi {

  /**
   * Sends the alarm switch, the always-on flag and the schedule window together in one request.
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/notifyConfig")
  fun setAlarm(@Path("id") cameraId: String,
               @Field("alarmOn") isEnable: com.milevo.toastcamcore.net.OnOff,
               @Field("alarmAlways") isAlways: com.milevo.toastcamcore.net.OnOff,
               @Field("startAt") start: String,
               @Field("stopAt") stop: String,
               @Field("repeatOn") isRepeat: String): Call<String>

  @FormUrlEncoded
  @PUT("cameras/{id}/notifyConfig")
  fun setNotifyOn(@Path("id") cameraId: String,
                  @Field("notifyOn") isEnable: String): Call<String>

  /**
   * The enum value becomes the field text through Retrofit's string conversion, which falls back
   * to toString() unless a converter is registered.
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/notifyConfig")
  fun setNotifyEventType(@Path("id") cameraId: String,
                         @Field("notifyEventType")
                         type: com.milevo.toastcamcore.net.NotifyEventType):
      Call<String>

  @FormUrlEncoded
  @PUT("cameras/{id}/notifyConfig")
  fun setNotifyScheduleOn(@Path("id") cameraId: String,
                          @Field("scheduleOn") isEnable: com.milevo.toastcamcore.net.OnOff):
      Call<String>

  /**
   * Sends the same field as setPrimeScheduleOnV1, but to the v2 path.
   */
  @FormUrlEncoded
  @PUT("v2/cameras/{id}/notifyConfig")
  fun setPrimeScheduleOn(@Path("id") cameraId: String,
                         @Field("primeScheduleOn") isEnable: com.milevo.toastcamcore.net.OnOff):
      Call<String>

  @FormUrlEncoded
  @PUT("cameras/{id}/notifyConfig")
  fun setPrimeScheduleOnV1(@Path("id") cameraId: String,
                           @Field("primeScheduleOn") isEnable: com.milevo.toastcamcore.net.OnOff):
      Call<String>

  /**
   * Unlike setPrimeScheduleOn, this sets the prime switch together with its start, stop and repeat
   * values in one PUT.
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/notifyConfig")
  fun setPrimeSchedule(@Path("id") cameraId: String,
                       @Field("primeScheduleOn") isEnable: com.milevo.toastcamcore.net.OnOff,
                       @Field("primeStartAt") start: String,
                       @Field("primeStopAt") stop: String,
                       @Field("primeRepeatOn") isRepeat: String):
      Call<String>

  @GET("cameras/{id}/notifyConfig")
  fun getNotifyConfig(@Path("id") cameraId: String): Call<CameraNotify>

  /**
   * Uses the same URL as getNotifyConfig, but the body comes back unparsed as a String.
   */
  @GET("cameras/{id}/notifyConfig")
  fun getNotifyConfigRaw(@Path("id") cameraId: String): Call<String>

}
