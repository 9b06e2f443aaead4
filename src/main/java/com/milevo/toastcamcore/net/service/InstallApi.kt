/*
 * Drives device installation: recorder status, sensor support, reading and setting the sensor
 * controller mode, camera and recorder registration, and sensor install status. Each call returns
 * String text for the caller to parse. Every input is non-null, so each query or form field is
 * always sent.
 */
package com.milevo.toastcamcore.net.service

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface InstallApi {

    // GET
    @GET("install/recorders/status")
    fun getRecorderStatus(@Query("serialNo") serialNo: String): Call<String>

    @GET("install/cameras/isSensorSupport")
    fun getInstallSensorSupport(@Query("shopId") shopId: String): Call<String>

    /**
     * This read identifies the mode by controller and sensor type. updateSensorControllerMode
     * instead sets it by shop and controller, with no sensor type.
     */
    @GET("install/sensors/controller/mode")
    fun getSensorControllerMode(
        @Query("controllerId") controllerId: String,
        @Query("controllerType") controllerType: String,
        @Query("type") sensorType: String
    ): Call<String>

    // POST
    @FormUrlEncoded
    @POST("cameras")
    fun registerCamera(@Field("serialNo") serialNo: String): Call<String>

    /**
     * recorderInfo goes as one form field, and the caller builds its content.
     */
    @FormUrlEncoded
    @POST("install/recorders")
    fun registerRecorder(@Field("recorderInfo") recorderInfo: String): Call<String>

    @FormUrlEncoded
    @POST("install/sensors/controller/mode")
    fun updateSensorControllerMode(
        @Field("shopId") shopId: String,
        @Field("mode") mode: String,
        @Field("controllerId") controllerId: String,
        @Field("controllerType") controllerType: String
    ): Call<String>

    // PUT
    @FormUrlEncoded
    @PUT("install/sensors/installStatus")
    fun updateSensorInstallStatus(
        @Field("sensorSerialNo") sensorSerialNo: String,
        @Field("sensorId") sensorId: String,
        @Field("sensorType") sensorType: String,
        @Field("controllerId") controllerId: String,
        @Field("controllerType") controllerType: String,
        @Field("installStatus") installStatus: String
    ): Call<String>
}
