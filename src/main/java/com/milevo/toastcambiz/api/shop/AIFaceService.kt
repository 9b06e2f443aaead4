/*
 * Declares the Retrofit endpoints for face recognition: account and sharing settings, person
 * groups, registered persons and their face pool images, entry event history, and links from
 * doorlocks to cameras and persons. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. Paths are relative, so they resolve against the Retrofit
 * instance's base URL. User, group, person, face and camera ids from one response go back in as
 * path segments or form fields of later calls. List arguments are sent by repeating the field or
 * query name once per element, and null arguments are left out of the request.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcambiz.api.model.AIFaceAccounts
import com.milevo.toastcambiz.api.model.AIFaceCameras
import com.milevo.toastcambiz.api.model.AIFaceDoorlockInfo
import com.milevo.toastcambiz.api.model.AIFaceEvent
import com.milevo.toastcambiz.api.model.AIFaceEventGroups
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.milevo.toastcambiz.api.model.AIFaceEventsByPivot
import com.milevo.toastcambiz.api.model.AIFaceGroup
import com.milevo.toastcambiz.api.model.AIFaceManage
import com.milevo.toastcambiz.api.model.AIFacePerson
import com.milevo.toastcambiz.api.model.AIFacePoolImages
import com.milevo.toastcambiz.api.model.AIFaceSetting
import com.milevo.toastcambiz.api.model.AIFaceShare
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

interface AIFaceService {

    // 기기설정 사용자 - START
    @GET("ai/face/settings?snippet=product,cameraCount,cameraDetectArea")
    fun getSettings(): Call<AIFaceSetting>

    /**
     * Same path as getSettings; only the fixed snippet query differs, so this call asks for the
     * accounts part and parses it as AIFaceShare.
     */
    @GET("ai/face/settings?snippet=accounts")
    fun getShareSettings(): Call<AIFaceShare>

    @GET("ai/face/accounts")
    fun getAccounts(): Call<AIFaceAccounts>

    /**
     * POST with no body; the user id in the path is the only input, and the response is parsed as
     * AIFaceSetting.
     */
    @POST("ai/face/user/{id}/enable")
    fun enableFaceUser(@Path("id") usetId: String): Call<AIFaceSetting>
    // 기기설정 사용자 - END

    // 설정관리자 - START
    @GET("ai/cameras")
    fun getCameras(): Call<AIFaceCameras>

    /**
     * Sent as a form-encoded body with name and account fields; the response body is parsed into
     * Empty.
     */
    @FormUrlEncoded
    @PUT("ai/face/sharedAccount")
    fun setSharedAccount(
        @Field("name") name: String,
        @Field("account") account: String
    ): Call<Empty>

    @DELETE("ai/face/sharedAccount/{id}")
    fun deleteSharedAccount(@Path("id") usetId: String): Call<Empty>

    // 설정관리자 - END

    // 인식카메라설정 - START
    @GET("ai/face/user/{id}/manage")
    fun getUserManage(@Path("id") userId: String): Call<AIFaceManage>

    /**
     * When addIds is null, the personIds field is dropped and only the name is sent.
     */
    @POST("ai/face/user/{id}/group")
    @FormUrlEncoded
    fun createGroup(@Path("id") usetId: String,
                    @Field("name") label: String,
                    @Field("personIds") addIds: List<String>?
    ): Call<AIFaceGroup>

    /**
     * Partial update: every field defaults to null, and null fields are left out. A Kotlin call
     * that passes only label therefore renames the group without touching its members. addIds and
     * deleteIds each repeat their key once per id.
     */
    @FormUrlEncoded
    @PUT("ai/face/user/{id}/group/{groupId}")
    fun setGroup(@Path("id") usetId: String, @Path("groupId") groupId: String,
                 @Field("name") label: String? = null,
                 @Field("addIds") addIds: List<String>? = null,
                 @Field("deleteIds") deleteIds: List<String>? = null
    ): Call<AIFaceGroup>

    /**
     * groupIds goes into the query string as repeated parameters; for example, ids a and b give
     * groupIds=a&groupIds=b.
     */
    @DELETE("ai/face/user/{id}/groups")
    fun removeGroups(@Path("id") usetId: String, @Query("groupIds") groupIds: List<String>
    ): Call<Empty>

    @GET("ai/face/user/{id}/cameras")
    fun getUserCameras(@Path("id") userId: String
    ): Call<AIFaceCameras>

    @GET("ai/shop/{id}/cameras")
    fun getShopCameras(@Path("id") shopId: String
    ): Call<AIFaceCameras>

    /**
     * Deletes several persons in one request; personIds is repeated in the query once per id.
     */
    @DELETE("ai/face/user/{id}/person")
    fun removePersons(@Path("id") userId: String,
                   @Query("personIds") personIds: List<String>
    ): Call<Empty>

    /**
     * faceIds is sent as one faceIds field per face, and masterFaceId goes as a separate single
     * field.
     */
    @FormUrlEncoded
    @POST("ai/face/user/{id}/person")
    fun createPerson(@Path("id") userId: String,
                     @Field("name") label: String,
                     @Field("faceIds") faceIds: List<String>,
                     @Field("masterFaceId") masterFaceId: String
    ): Call<AIFacePerson>

    /**
     * The person id travels as a form field, not in the path. As in setGroup, null arguments are
     * dropped, so only the given changes reach the server.
     */
    @FormUrlEncoded
    @PUT("ai/face/user/{id}/person")
    fun setPerson(@Path("id") userId: String, @Field("personId") personId: String,
                      @Field("name") name: String? = null,
                      @Field("masterFaceId") masterFaceId: String? = null,
                      @Field("addPoolIds") addPoolIds: List<String>? = null,
                      @Field("deleteIds") deleteIds: List<String>? = null): Call<AIFacePerson>

    /**
     * A null pageToken is left out of the query. cameraIds is sent under the filterIds name, and
     * maxResults is 100 when a Kotlin caller leaves it out.
     */
    @GET("ai/face/user/{id}/pool")
    fun getPoolImages(@Path("id") userId: String,
                       @Query ("date") date: Long,
                       @Query ("filterIds") cameraIds: List<String>? = null,
                       @Query ("pageToken") pageToken: String? = null,
                       @Query ("maxResults") maxResults: Int = 100): Call<AIFacePoolImages>

    /**
     * Two path ids, userId and id, are each bound by name to their own placeholder.
     */
    @GET("ai/face/user/{userId}/person/{id}")
    fun getPerson(@Path("userId") userId: String,
                  @Path("id") id: String
    ): Call<AIFacePerson>

    // 인식카메라설정 - END

    // 출입 히스토리 - START
    @GET("ai/face/shop/{id}/eventsByHourly")
    fun getHourlyEvents(@Path("id") shopId: String, @Query("date") timestamp: Long,
                        @Query("filterIds") filterIds: List<String>?
    ): Call<AIFaceEvents>

    /**
     * Unlike getEventsByRangeForPerson, filterIds has no default here, so Kotlin callers must pass
     * it; a null value still leaves it out of the query.
     */
    @GET("ai/face/shop/{id}/eventsByRange")
    fun getEventsByRange(@Path("id") shopId: String,
                                     @Query("startDate") startDate: Long,
                                     @Query("endDate") endDate: Long,
                                    @Query("filterIds") filterIds: List<String>?
    ): Call<AIFaceEvents>

    /**
     * Person-scoped form of getEventsByRange; filterIds defaults to null and is then omitted.
     */
    @GET("ai/face/persons/{id}/eventsByRange")
    fun getEventsByRangeForPerson(@Path("id") personsId: String,
                                  @Query("startDate") startDate: Long,
                                  @Query("endDate") endDate: Long,
                                  @Query("filterIds") filterIds: List<String>? = null
    ): Call<AIFaceEvents>

    /**
     * Fetches events relative to the event named by pivotId. The direction string is sent
     * unchanged, and count is 30 when a Kotlin caller leaves it out.
     */
    @GET("ai/face/shop/{id}/eventsByPivot")
    fun getEventsByPivot(@Path("id") shopId: String,
                         @Query("pivotId") pivotId: String,
                         @Query("direction") direction: String,
                         @Query("count") count: Int = 30
    ): Call<AIFaceEventsByPivot>

    /**
     * Same query shape as getEventsByPivot, but keyed by person id instead of shop id.
     */
    @GET("ai/face/persons/{id}/eventsByPivot")
    fun getEventsByPivotForPerson(@Path("id") personId: String,
                         @Query("pivotId") pivotId: String,
                         @Query("direction") direction: String,
                         @Query("count") count: Int = 30
    ): Call<AIFaceEventsByPivot>

    @GET("ai/face/shop/{id}/eventGroups")
    fun getEventGroups(@Path("id") shopId: String, @Query("date") timestamp: Long,
                       @Query("filterIds") filterIds: List<String>?
    ): Call<AIFaceEventGroups>

    @GET("ai/face/shop/{id}/event/{eventId}")
    fun getEvent(@Path("id") shopId: String, @Path("eventId") eventId: String
    ): Call<AIFaceEvent>
    // 출입 히스토리 - END

    // 도어락 - START
    @GET("ai/face/doorlocks/{id}")
    fun getDoorlockInfo(@Path("id") doorlockId: String): Call<AIFaceDoorlockInfo>

    /**
     * Removes several cameras from a doorlock by repeating cameraIds in the query, while
     * setDoorlockCameras sends the same key as form fields.
     */
    @DELETE("ai/face/doorlocks/{id}/cameras")
    fun removeDoorlockCameras(@Path("id") doorlockId: String,
                   @Query("cameraIds") cameraIds: List<String>
    ): Call<Empty>

    @FormUrlEncoded
    @PUT("ai/face/doorlocks/{id}/cameras")
    fun setDoorlockCameras(@Path("id") doorlockId: String,
                 @Field("cameraIds") cameraIds: List<String>
    ): Call<Empty>

    /**
     * The argument is named cameraIds but is sent under the personIds key, so it must hold person
     * ids.
     */
    @DELETE("ai/face/doorlocks/{id}/persons")
    fun removePersonsFromDoorlock(@Path("id") doorlockId: String,
                          @Query("personIds") cameraIds: List<String>
    ): Call<Empty>

    @FormUrlEncoded
    @PUT("ai/face/doorlocks/{id}/persons")
    fun setDoorlockPersons(@Path("id") doorlockId: String,
                           @Field("personIds") cameraIds: List<String>
    ): Call<Empty>

    /**
     * isUse is form-encoded through its string form, true or false.
     */
    @FormUrlEncoded
    @PUT("ai/face/doorlocks/{id}/isUse")
    fun setDoorlockUse(@Path("id") doorlockId: String,
                           @Field("isUse") isUse: Boolean
    ): Call<Empty>


    // 도어락 - END
}
