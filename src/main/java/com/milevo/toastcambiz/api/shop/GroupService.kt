/*
 * Wraps the group and group-sharing REST calls: creating, editing and deleting groups and
 * sub-groups, listing own and shared groups, and handling share receivers, options and rejection.
 * Two listings are declared twice on the same path, once as a raw String Call and once as an
 * RxJava Single of Group lists. The Single forms need an RxJava call adapter on the Retrofit
 * instance and send their request on subscription.
 */
package com.milevo.toastcambiz.api.shop

import com.milevo.toastcambiz.api.model.Group

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface GroupService {

    @GET("group/myGroups")
    fun getMyGroups(): Call<String>

    /**
     * Same path as getMyGroups, but parsed into a list of Group and wrapped in Single rather than a
     * raw String Call.
     */
    @GET("group/myGroups")
    fun getAll(): io.reactivex.Single<List<Group>>

    @DELETE("group/myGroups/{id}")
    fun deleteMyGroup(@Path("id") shardId: String): Call<String>

    /**
     * cameraIds is a single String field, so several ids must already be joined into one value
     * before the call.
     */
    @FormUrlEncoded
    @POST("group")
    fun createGroup(
            @Field("groupName") groupName: String,
            @Field("cameraIds") cameraIds: String
    ): Call<String>

    @GET("group/share/sharedGroups")
    fun getSharedGroups(): Call<String>
    /**
     * Typed Single counterpart of getSharedGroups on the same path.
     */
    @GET("group/share/sharedGroups")
    fun observeSharedGroups(): io.reactivex.Single<List<Group>>

    @DELETE("group/share/{id}/reject")
    fun rejectShare(@Path("id") shardId: String): Call<String>

    @FormUrlEncoded
    @POST("group/{id}/subGroup")
    fun createSubGroup(
            @Path("id") groupId: String,
            @Field("groupName") groupName: String,
            @Field("cameraIds") cameraIds: String
    ): Call<String>

    @GET("group/share/{id}/receiver")
    fun getShareReceiver(@Path("id") groupId: String): Call<String>

    /**
     * Receiver name, receiver id and share options go as three form fields, and shareOptions is
     * one String here too.
     */
    @FormUrlEncoded
    @POST("group/share/{id}")
    fun createShare(
            @Path("id") groupId: String,
            @Field("receiverName") name: String,
            @Field("receiverId") receiverId: String,
            @Field("shareOptions") option: String
    ): Call<String>

    /**
     * PUT to the shareOption subpath of a share that sends only the options field.
     */
    @FormUrlEncoded
    @PUT("group/share/{id}/shareOption")
    fun updateShareOption(
            @Path("id") shopId: String,
            @Field("shareOptions") options: String
    ): Call<String>

    @FormUrlEncoded
    @PUT("group/{id}")
    fun updateGroup(
            @Path("id") groupId: String,
            @Field("groupName") name: String,
            @Field("cameraIds") cameraIds: String
    ): Call<String>

    @DELETE("group/{id}")
    fun deleteGroup(@Path("id") groupId: String): Call<String>

}
