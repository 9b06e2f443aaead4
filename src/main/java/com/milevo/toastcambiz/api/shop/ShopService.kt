/*
 * Declares Retrofit HTTP endpoints for shops: camera lists, creating, updating, deleting and
 * ordering shops, dashboards, events, staff working times and notification settings. Each method
 * only builds a Call; nothing is sent until the caller runs execute() or enqueue() on it. Every
 * path resolves against the base URL of whichever Retrofit instance creates the service. Many
 * endpoints return Call<String>, which leaves the raw body for the caller to read, while others
 * name a model type such as AICameraList or MainShopDetail to be filled. Form-encoded methods put
 * @Field values in the request body, while @Path and @Query values go into the URL.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcambiz.api.NotifyConfigType
import com.milevo.toastcambiz.api.TrueFalse
import com.milevo.toastcambiz.api.model.AICameraList
import com.milevo.toastcambiz.api.model.AIDashboard
import com.milevo.toastcambiz.api.model.CameraList
import com.milevo.toastcambiz.api.model.MainShop
import com.milevo.toastcambiz.api.model.MainShopAIInfo
import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcambiz.api.model.MainShopEvent
import com.milevo.toastcambiz.api.model.ShopControllerStatus
import com.milevo.toastcambiz.api.model.ShopEventList
import com.milevo.toastcambiz.api.model.ShopNotityStatus
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.model.ShopV2
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopService {
    /**
     * Retrofit fills {id} with shopId and URL-encodes it, and the same substitution happens for
     * every {id} in this interface.
     */
    @GET("shops/{id}/controllerstatus")
    fun getShopControllerStatus(@Path("id") shopId: String): Call<ShopControllerStatus>

    @GET("shops/{id}/ai/cameras")
    fun getAiCameras(@Path("id") shopId: String): Call<AICameraList>

    @GET("shops/{id}/cameras")
    fun getShopCameraList(@Path("id") shopId: String): Call<CameraList>

    /**
     * No model type is named, so the body comes back as text for the caller to parse.
     */
    @GET("shops")
    fun getShops(): Call<String>

    /**
     * This uses the older shop/{id} path and returns text, whereas getShopV2 below targets
     * v2/shop/{id} and returns a parsed ShopV2.
     */
    @GET("shop/{id}")
    fun getShop(@Path("id") shopId: String): Call<String>

    @GET("v2/shop/{id}")
    fun getShopV2(@Path("id") shopId: String): Call<ShopV2>

    @GET("shop/cameras")
    fun getShopCameras(): Call<String>

    @DELETE("shop/{id}")
    fun deleteShop(@Path("id") shopId: String): Call<String>

    /**
     * All six fields are required and go in the form body. Camera ids and hub ids each travel as
     * one string, so several ids must be joined by the caller first.
     */
    @FormUrlEncoded
    @POST("v2/shop")
    fun createShop(@Field("shopName") name: String,
                   @Field("zipCode") zipCode: String,
                   @Field("address1") address1: String,
                   @Field("address2") address2: String,
                   @Field("cameraIds") cameraIds: String,
                   @Field("iotHubIds") iotHubIds: String): Call<String>

    @FormUrlEncoded
    @PUT("v2/shop/{id}")
    fun updateShop(@Path("id") shopId: String,
                   @Field("shopName") name: String? = null,
                   @Field("zipCode") zipCode: String? = null,
                   @Field("address1") address1: String? = null,
                   @Field("address2") address2: String? = null,
                   @Field("cameraIds") cameraIds: String? = null,
                   @Field("iotHubIds") iotHubIds: String? = null): Call<String>

    /**
     * This sends the camera order of one shop as a single cameraIds string, and postShopOrder
     * below sends the order of shops the same way with PUT.
     */
    @FormUrlEncoded
    @PUT("shop/{id}/order")
    fun updateShopOrder(@Path("id") shopId: String, @Field("cameraIds") cameraIds: String): Call<String>

    @FormUrlEncoded
    @PUT("shop/order")
    fun postShopOrder(@Field("shopIds") shopIds: String): Call<String>

    @GET("app/dashboard/shops")
    fun getMainShops(): Call<MainShop>


    /**
     * shopEventLimit defaults to 5 when a Kotlin caller omits it; because it is a non-null Int, it
     * is always sent in the query.
     */
    @GET("dashboard/ai/face/shop/{id}/events")
    fun getFaceDetectEvents(
        @Path("id") shopId: String,
        @Query("shopEventLimit") shopEventLimit: Int = 5
    ): Call<AIDashboard.FaceDetect>


    @GET("shop/{id}/staff/dashboard")
    fun getStaffDashboard(@Path("id") shopId: String): Call<String>



    @DELETE("shop/{id}/staff/{staffId}/workingTimeSettings")
    fun getStaffWorkingTimes(
        @Path("id") shopId: String,
        @Path("staffId") staffId: String,
        @Query("dayOfWeekIds") week: String
    ): Call<String>


    @GET("shop/{id}/staff/{staffId}/enterStatus")
    fun getStaffEnterStatus(@Path("id") shopId: String,
                            @Path("staffId") staffId: String
    ): Call<String>



    /**
     * A null filter is left out of the query string by Retrofit, so only date is sent, exactly as
     * given.
     */
    @GET("event/shop/{id}")
    fun getShopEvents(@Path("id") shopId: String,
                      @Query("date") date: String,
                      @Query("filter") filter: String?
    ): Call<ShopEventList>


    /**
     * The OnOff value is form-encoded in its string form, which by default comes from toString,
     * next to posNotifyType.
     */
    @FormUrlEncoded
    @PUT("shop/{id}/notifyConfig2/posNotify")
    fun updatePosNotify(@Path("id") shopId: String,
                        @Field("posNotifyOn") isOn: OnOff,
                        @Field("posNotifyType") type: String
    ): Call<String>

    /**
     * All notifyConfig2 settings go in one request and every parameter is required. A caller
     * changing one switch must still pass the current values of all the others.
     */
    @FormUrlEncoded
    @PUT("shop/{id}/notifyConfig2")
    fun updateShopNotifySettings(@Path("id") shopId: String,
                                 @Field("posNotifyType") posNotifyType: String,
                                 @Field("notifySettingType") notifySettingType : String,
                                 @Field("repeatOn") repeatOn: String,
                                 @Field("startAt") startAt: Long,
                                 @Field("stopAt") stopAt: Long,
                                 @Field("secNotifyOn") secNotifyOn: OnOff,
                                 @Field("inoutNotifyOn") inoutNotifyOn: OnOff,
                                 @Field("faceDetectNotifyOn") faceDetectNotifyOn: OnOff,
                                 @Field("posNotifyOn") posNotifyOn: OnOff,
                                 @Field("airNotifyOn") airNotifyOn: OnOff,
                                 @Field("plugNotifyOn") plugNotifyOn: OnOff,
                                 @Field("pushOn") pushOn: OnOff,
                                 @Field("notifyAutoOn") notifyAutoOn: OnOff
    ): Call<String>




    @FormUrlEncoded
    @PUT("shop/{id}/notifyConfig2/icon")
    fun updateNotifyIcon(@Path("id") shopId: String,
                         @Field("currentPushOn") type: String
    ): Call<String>



    /**
     * getNotifyConfig and getNotifyConfigStatus call the same URL: the first returns the raw text,
     * and the second has the body parsed into ShopNotityStatus.
     */
    @GET("shop/{id}/notifyConfig2/{configType}")
    fun getNotifyConfig(@Path("id") shopId: String,
                        @Path("configType") apiType: NotifyConfigType
    ): Call<String>

    @GET("shop/{id}/notifyConfig2/{configType}")
    fun getNotifyConfigStatus(@Path("id") shopId: String,
                              @Path("configType") apiType: NotifyConfigType
    ): Call<ShopNotityStatus>


    /**
     * Unlike getBoardShopDetail, aifaceEventLimit has no default here, so every caller passes it
     * along with interval and scale.
     */
    @GET("dashboard/v2/shops/{id}/ai")
    fun getShopAIDashboard(
        @Path("id") shopId: String,
        @Query("aifaceEventLimit") aifaceEventLimit: Int,
        @Query("interval") interval: Int,
        @Query("scale") scale: String
    ): Call<MainShopAIInfo>


    /**
     * Only warningEventLimit has a default, which is 1; timestamp is a Long and is written into
     * the query as decimal text.
     */
    @GET("dashboard/v2/shops/{id}/events")
    fun getBoardShopEvent(
        @Path("id") shopId: String,
        @Query("timestamp") timestamp: Long,
        @Query("warningEventLimit") warningEventLimit: Int = 1
    ): Call<MainShopEvent>


    /**
     * aifaceEventLimit defaults to 5 here, the same default that getFaceDetectEvents uses for its
     * own limit.
     */
    @GET("dashboard/v5/shops/{id}")
    fun getBoardShopDetail(
        @Path("id") shopId: String,
        @Query("aifaceEventLimit") aifaceEventLimit: Int = 5
    ): Call<MainShopDetail>


    /**
     * This calls the older notifyConfig path, and start and stop are Strings here, unlike the Long
     * startAt and stopAt that updateShopNotifySettings sends.
     */
    @FormUrlEncoded
    @PUT("shop/{id}/notifyConfig")
    fun updateShopNotifyConfig(@Path("id") shopId: String,
                               @Field("alarmOn") isOn: OnOff,
                               @Field("alarmAlways") isAlways: OnOff,
                               @Field("startAt") start: String,
                               @Field("stopAt") stop: String,
                               @Field("repeatOn") isRepeat: String,
                               @Field("notifyEventType") notifyEventType: String
    ): Call<String>

    /**
     * This reads from the workingTimes path, while updateStaffWorkingTime writes to the
     * workingTimeSettings path, which is a different resource.
     */
    @GET("shop/{id}/staff/{staffId}/workingTimes")
    fun getStaffWorkingTime(@Path("id") shopId: String,
                            @Path("staffId") staffId: String
    ): Call<String>

    @GET("shop/{id}/notifyConfig2")
    fun getShopNotifyConfigs(@Path("id") shopId: String): Call<String>

    /**
     * Both form fields are plain strings, and their formats are left to the caller.
     */
    @FormUrlEncoded
    @PUT("shop/{id}/staff/{staffId}/workingTimeSettings")
    fun updateStaffWorkingTime(@Path("id") shopId: String,
                               @Path("staffId") staffId: String,
                               @Field("dayOfWeekIds") dayOfWeekIds: String,
                               @Field("officeGoingTime") officeGoingTime: String
    ): Call<String>

    /**
     * open24Hours is sent as the string form of the TrueFalse value, next to the integer workTime.
     */
    @FormUrlEncoded
    @PUT("shop/{id}/worktime")
    fun updateShopWorktime(@Path("id") shopId: String,
                           @Field("workTime") workTime: Int,
                           @Field("open24Hours") is24Hours: TrueFalse
    ): Call<String>

    @FormUrlEncoded
    @PUT("shop/{id}/staff/{staffId}/workingTimeSettings/officeGoingAlarmOn")
    fun updateStaffOfficeGoingAlarm(@Path("id") shopId: String,
                                    @Path("staffId") staffId: String,
                                    @Field("dayOfWeekIds") dayOfWeekIds: String,
                                    @Field("alarmOn") isAlarm: OnOff
    ): Call<String>


    @FormUrlEncoded
    @PUT("shop/{id}/inOut")
    fun updateShopInOut(@Path("id") shopId: String, @Field("beaconCameraId") cameraId: String): Call<String>

    /**
     * This method is not form-encoded, so all three values go in the query string and the PUT has
     * no body. The query key id is separate from the {id} path segment that carries shopId.
     */
    @PUT("shop/{id}/notifyConfig2/{configType}")
    fun updateNotifyConfig(@Path("id") shopId: String,
                           @Path("configType") apiType: NotifyConfigType,
                           @Query("id") queryId: String,
                           @Query("type") type: String,
                           @Query("notifyOn") isNotify: String
    ): Call<String>

    @FormUrlEncoded
    @PUT("shop/{id}/officeGoingAlarmOn")
    fun updateShopOfficeGoingAlarm(@Path("id") shopId: String,
                                   @Field("officeGoingAlarmOn") isEnabled: OnOff
    ): Call<String>


    /**
     * This is a POST with two required form fields, receiver and userId, and the body comes back
     * as text.
     */
    @FormUrlEncoded
    @POST("shop/{id}/lbsAgree/resendPush")
    fun resendLbsAgreePush(@Path("id") shopId: String,
                           @Field("receiver") receiver: String,
                           @Field("userId") userId: String
    ): Call<String>
}
