/*
 * Reads and updates a device's network settings. Reads address the device either by id or by a
 * serial number in a query. Writes PUT form bodies, and the two IP methods share one endpoint,
 * differing only in the ipMode they send.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamcore.net.model.Network
import com.milevo.toastcamcore.net.model.NetworkConfig

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DeviceNetworkApi {

    // GET
    @GET("devices/{deviceType}/{id}/networkConfig")
    fun getNetworkConfig(
        @Path("deviceType") deviceType: DeviceType,
        @Path("id") deviceId: String
    ): Call<NetworkConfig>

    /**
     * bySerialNo is fixed text, not a placeholder, and the serial number travels as a query.
     */
    @GET("devices/{deviceType}/bySerialNo/networkConfig")
    fun getNetworkConfigBySerialNo(
        @Path("deviceType") deviceType: DeviceType,
        @Query("serialNo") serialNo: String
    ): Call<NetworkConfig>

    // PUT
    @FormUrlEncoded
    @PUT("devices/{deviceType}/{id}/networkConfig/selectActive")
    fun selectActiveNetwork(
        @Path("deviceType") deviceType: DeviceType,
        @Path("id") deviceId: String,
        @Field("networkActive") network: Network
    ): Call<Empty>

    /**
     * The default ipMode "dhcp" is the only field sent. Overriding it would send a different mode
     * to the same endpoint.
     */
    @FormUrlEncoded
    @PUT("devices/{deviceType}/{id}/networkConfig/ip")
    fun setDHCP(
        @Path("deviceType") deviceType: DeviceType,
        @Path("id") deviceId: String,
        @Field("ipMode") mode: String = "dhcp"
    ): Call<Empty>

    /**
     * Calls the same endpoint as setDHCP, with ipMode defaulting to "static" plus address, mask
     * and gateway; all of these are required.
     */
    @FormUrlEncoded
    @PUT("devices/{deviceType}/{id}/networkConfig/ip")
    fun setStaticIp(
        @Path("deviceType") deviceType: DeviceType,
        @Path("id") deviceId: String,
        @Field("localIp") ip: String,
        @Field("subnetmask") subnetmask: String,
        @Field("gateway") gateway: String,
        @Field("ipMode") mode: String = "static"
    ): Call<Empty>
}
