/*
 * Reads and changes a device addressed by a DeviceType and a device id, both placed in the path.
 * It covers management and config reads, firmware upgrade, config and Wi-Fi updates, and deletion.
 * The type-specific reads give the type a default, so callers pass only the id; the write methods
 * must name the type explicitly.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.model.DeviceConfig
import com.milevo.toastcamcore.net.model.DeviceManage
import com.milevo.toastcamcore.net.model.Empty

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceApi {

    // GET
    @GET("devices/{deviceType}/manage")
    fun getIotHubManage(@Path("deviceType") deviceType: DeviceType = DeviceType.IOT_HUB): Call<DeviceManage>

    /**
     * Placeholders are matched by name, so the parameter order need not follow the path order. The
     * type defaults to IOT_HUB.
     */
    @GET("devices/{deviceType}/{deviceId}/config")
    fun getIotHubConfig(
        @Path("deviceId") deviceId: String,
        @Path("deviceType") deviceType: DeviceType = DeviceType.IOT_HUB
    ): Call<DeviceConfig>

    /**
     * The type defaults to CAMERA. This reads the networkInfo path, yet the reply is parsed into
     * the same DeviceConfig type as getIotHubConfig.
     */
    @GET("devices/{deviceType}/{deviceId}/networkInfo")
    fun getCameraConfig(
        @Path("deviceId") deviceId: String,
        @Path("deviceType") deviceType: DeviceType = DeviceType.CAMERA
    ): Call<DeviceConfig>

    // POST
    @POST("devices/{deviceType}/{deviceId}/firmwareUpgrade")
    fun upgradeDeviceFirmware(
        @Path("deviceType") deviceType: DeviceType,
        @Path("deviceId") deviceId: String
    ): Call<Empty>

    // PUT
    @FormUrlEncoded
    @PUT("devices/{deviceType}/{deviceId}/config")
    fun updateDeviceConfig(
        @Path("deviceType") deviceType: DeviceType,
        @Path("deviceId") deviceId: String,
        @Field("labelName") labelName: String?,
        @Field("ledLight") ledLight: OnOff?
    ): Call<Empty>

    /**
     * Sends Wi-Fi credentials as form fields to the same config endpoint as updateDeviceConfig.
     * isWifiSetup defaults to YES. The e field defaults to null and a null field is left out, so
     * it is sent only when eap is non-null.
     */
    @FormUrlEncoded
    @PUT("devices/{deviceType}/{deviceId}/config")
    fun setWiFi(
        @Path("deviceType") deviceType: DeviceType,
        @Path("deviceId") deviceId: String,
        @Field("ssid") ssid: String,
        @Field("wifiPassword") password: String,
        @Field("wifiAuthMethod") wifiAuthMethod: String,
        @Field("isWifiSetup") setup: String = "YES",
        @Field("e") eap: String? = null
    ): Call<Empty>

    // DELETE
    @DELETE("devices/{deviceType}/{deviceId}")
    fun deleteDevice(
        @Path("deviceType") deviceType: DeviceType,
        @Path("deviceId") deviceId: String
    ): Call<Empty>
}
