package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.Empty
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every setter here PUTs to the same cameras/{id}/config path. Each request carries only the
 * fields its method names, so one call sends one setting or a small group. Methods returning Empty
 * have no body to read as text. The others return the raw body as String.
 */
interface CameraConfigApi {

  /**
   * Set camera name
   * @param cameraId, id of camera
   * @param name, new camera name
   * @return String
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setName (@Path("id") cameraId: String,
              @Field("name") name: String): Call<String>

  /**
   * Set wifi config
   * @param cameraId, id of camera
   * @param ssId, ssid
   * @param password, password
   * @param type, auth type
   * @param setup, wifi setup flag
   * @return String
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setWifi(@Path("id") cameraId: String,
              @Field("ssid") ssId: String,
              @Field("wifiPassword") password: String,
              @Field("wifiAuthMethod") type: String,
              @Field("isWifiSetup") setup: String): Call<String>

  /**
   * scheduleOn is typed OnOff, but repeatOn, startAt and stopAt are plain strings. The caller
   * formats them.
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setSchedule(@Path("id") cameraId: String,
                  @Field("scheduleOn") isEnable: com.milevo.toastcamcore.net.OnOff,
                  @Field("startAt") start: String,
                  @Field("stopAt") stop: String,
                  @Field("repeatOn") isRepeat: String): Call<String>

  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setAlertSound(@Path("id") cameraId: String,
                    @Field("alertSound") isEnable: com.milevo.toastcamcore.net.OnOff): Call<String>

  /**
   * Sends motionDetect and audioDetect in one request. setMotionDetect and setAudioDetect each
   * send just one of them.
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setDetections(@Path("id") cameraId: String,
                    @Field("motionDetect") isMotionEnable: com.milevo.toastcamcore.net.OnOff,
                    @Field("audioDetect") isAudioEnable: com.milevo.toastcamcore.net.OnOff): Call<String>

  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setMotionDetect(@Path("id") cameraId: String,
                      @Field("motionDetect") isEnable: com.milevo.toastcamcore.net.OnOff): Call<String>

  /**
   * aiType is sent as an integer form value, and the response is read as Empty.
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setAiType(@Path("id") cameraId: String,
                @Field("aiType") aiType: Int): Call<Empty>

  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setAudioDetect(@Path("id") cameraId: String,
                     @Field("audioDetect") isEnable: com.milevo.toastcamcore.net.OnOff): Call<String>

  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setLedLight(@Path("id") cameraId: String,
                  @Field("ledLight") status: String): Call<String>

  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setResolution(@Path("id") cameraId: String,
                    @Field("resolution") resolution: String): Call<String>

  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setFramerate(@Path("id") cameraId: String,
                   @Field("framerate") framerate: String): Call<String>

  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setStreamStatus(@Path("id") cameraId: String,
                      @Field("streamStatus") status: String): Call<String>

  /**
   * Same streamStatus field as setStreamStatus, but typed OnOff and read as Empty instead of
   * String.
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setStreamStatusAck(@Path("id") cameraId: String,
                         @Field("streamStatus") status: com.milevo.toastcamcore.net.OnOff): Call<Empty>

  /**
   * Set exposure mode
   * @param cameraId, id of camera
   * @param status, status of mode
   * @return String
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setExposureMode(@Path("id") cameraId: String,
                      @Field("exposureMode") status: String): Call<String>

  /**
   * Set mic
   * @param cameraId, id of camera
   * @param status, status of mic
   * @return String
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setMic(@Path("id") cameraId: String,
                      @Field("mic") status: String): Call<String>


  /**
   * Set nightvision mode
   * @param cameraId, id of camera
   * @param status, status of mode
   * @return String
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setNightvision(@Path("id") cameraId: String,
                     @Field("nightvision") status: String): Call<String>

  /**
   * Set recording stop in home mode
   * @param cameraId, id of camera
   * @param isEnable, stop in home
   * @return String
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setRecStopInHome(@Path("id") cameraId: String,
                       @Field("recStopInHome") isEnable: com.milevo.toastcamcore.net.OnOff):
      Call<String>

  /**
   * The timezone string is sent unchanged. getTimezone below reads a top-level path, not one
   * scoped to a camera.
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setTimezone(@Path("id") cameraId: String,
                  @Field("timezone") timezone: String): Call<String>


  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setMicVolume(@Path("id") cameraId: String,
              @Field("micVolume") status: String): Call<String>


  /**
   * Same endpoint as getConfigRaw. This one parses the body into CameraConfig; getConfigRaw
   * returns it as String.
   */
  @GET("cameras/{id}/config")
  fun getCameraConfig(@Path("id") cameraId: String): Call<CameraConfig>

  @GET("cameras/{id}/config")
  fun getConfigRaw(@Path("id") cameraId: String): Call<String>

  @GET("timezone")
  fun getTimezone(): Call<String>

  /**
   * rotation is sent as a string, not a number.
   */
  @FormUrlEncoded
  @PUT("cameras/{id}/config")
  fun setRotation(@Path("id") cameraId: String,
                  @Field("rotation") rotation: String): Call<String>

}
